/*
 * A full-size frame that shows log lines in a scrolling list and keeps the newest line in view.
 * Every constructor runs initViews, which builds the list with its adapter and overlays a button
 * in the bottom-end corner, so adapter and listView are set before clear or info can be used.
 */
package com.torremex.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import unnamed.rl;
import unnamed.sl;

public class SDumpScreen extends FrameLayout {

    public ArrayAdapter<String> adapter;

    public ListView listView;

    public SDumpScreen(Context context) {
        super(context);
        initViews(context);
    }

    public SDumpScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SDumpScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(21)
    public SDumpScreen(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    // Gives outside classes access to the log adapter.
    public static ArrayAdapter getAdapter(SDumpScreen screen) {
        return screen.adapter;
    }

    public void clear() {
        adapter.clear();
    }

    /**
     * Appends a line, refreshes the list and selects the last row, so the list scrolls to show the
     * line just added.
     */
    public void info(String str) {
        adapter.add(str);
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }

    public final void initViews(Context context) {
        listView = new ListView(context);
        // The adapter is built from this screen, the context and the item_log_line layout id.
        adapter = new rl(SDumpScreen.this, context, R.layout.item_log_line, context);
        listView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        listView.setAdapter(adapter);
        addView(listView);
        Button closeButton = new Button(context);
        // The button is added after the list, so it draws on top; Gravity.END puts it on the right
        // in left-to-right layouts and on the left in right-to-left ones.
        closeButton.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        closeButton.setText("清除");
        closeButton.setOnClickListener(new sl(SDumpScreen.this));
        addView(closeButton);
    }
}
