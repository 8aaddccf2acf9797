/*
 * Swipe-to-refresh listener that passes each pull gesture to the share activity's presenter as a
 * refresh request.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.dalranix.audioplayer.view.sharemusic.SShareMusicActivity;

public class ShareRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  public final SShareMusicActivity activity;

  public ShareRefreshListener(SShareMusicActivity paramSShareMusicActivity)
  {
    this.activity = paramSShareMusicActivity;
  }

  @Override
  public void onRefresh()
  {
    SShareMusicActivity.getPresenter(this.activity).preferRefresh();
  }
}
