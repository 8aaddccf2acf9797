/*
 * Keeps a capped, numbered list of log lines and shows them newest first, one TextView per row.
 * postLog posts a LogPostRunnable to the handler of the static instance; with no instance set, the
 * message is dropped.
 */
package priveno.service.internal;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.LogPostRunnable;

public final class LogAdapter extends BaseAdapter
{
    public static LogAdapter instance;
    public Handler handler;
    public Context context;
    public ArrayList<String> messages;
    public int count;

    /**
     * Synchronized so that the trimming, the counter and the add happen together for concurrent
     * callers.
     */
    public final synchronized void addLog(String message) {
        // Removes the oldest line only when more than 50 are held, so the list peaks at 51
        // entries: at 51, one is removed and the add brings it back to 51.
        if (messages.size() > 50) {
            messages.remove(0);
        }
        // count never resets, so numbering keeps rising after trimming; the first message reads
        // "(1) ...".
        messages.add("(" + (++count) + ") " + message);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return messages.size();
    }

    // Newest message first.
    @Override
    public final Object getItem(int pos) {
        // With 3 messages, position 0 maps to index 2, the most recent.
        return messages.get(messages.size() - pos - 1);
    }

    @Override
    public final long getItemId(int id) {
        return id;
    }


    @Override
    public final View getView(int i, View view, ViewGroup v) {
        View convertView = view;
        // Reuses the recycled row view when the list supplies one.
        if (convertView == null) convertView = new TextView(context);
        final TextView textView = (TextView) convertView;
        textView.setText(getItem(i).toString());
        return convertView;
    }

    public static void postLog(String message)
    {
        final LogAdapter adapter = instance;
        if (adapter == null) return;
        adapter.handler.post(new LogPostRunnable(adapter, message));
    }

    public static void appendLog(LogAdapter adapter, String message) {
        adapter.addLog(message);
    }
}
