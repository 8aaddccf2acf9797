package unnamed;

import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.BaseActivity;
import com.dalranix.audioplayer.view.radio.RadioFMRecyclerViewAdapter;

/**
 * The AM button of the dial. The stations are all on the FM band, so it only says so.
 */
public class RadioAmClickListener implements View.OnClickListener {
    public final RadioFMRecyclerViewAdapter.RadioBoxViewHolder holder;
    public final RadioFMRecyclerViewAdapter adapter;

    public RadioAmClickListener(RadioFMRecyclerViewAdapter.RadioBoxViewHolder holder, RadioFMRecyclerViewAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) adapter.context).vShowToast(adapter.context.getString(R.string.radio_am_unavailable));
    }
}
