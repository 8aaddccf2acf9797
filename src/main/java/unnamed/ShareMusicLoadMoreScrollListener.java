package unnamed;

import android.support.v7.widget.RecyclerView;

import com.dalranix.audioplayer.view.sharemusic.SShareMusicActivity;

public class ShareMusicLoadMoreScrollListener extends RecyclerView.OnScrollListener {
	public final SShareMusicActivity activity;

	public ShareMusicLoadMoreScrollListener(SShareMusicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// load more once the last visible item is within 7 of the end
		if (SShareMusicActivity.getLayoutManager(this.activity).findLastVisibleItemPosition() >= SShareMusicActivity.getLayoutManager(this.activity).getItemCount() - 7) {
			// With 50 items this runs once the last visible position reaches 43. It runs again on
			// every later scroll event in that range, upward ones too.
			SShareMusicActivity.getPresenter(this.activity).preferMoreData();
		}

	}
}
