/*
 * Updates a MusicPlayListFragment according to the broadcast action. ACTION_AUTO_SCROLL scrolls to
 * tracks whose source id matches ARG_SOURCE_ID. In LookMore mode, only DATA_RECENTLY_DELETE has an
 * effect, removing the matching track. In other modes, ACTION_DATA_CHANGE_RECOMMEND removes the
 * track only when ARG_FOLDER_PATH equals the folder browser's current path. Any other action
 * except DATA_RECENTLY_DELETE adds the progress view and reloads music data through the presenter.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.view.musiclist.MusicPlayListFragment;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;

public class MusicPlaylistReceiver extends BroadcastReceiver {
	public final MusicPlayListFragment fragment;
	public MusicPlaylistReceiver(MusicPlayListFragment fragment){this.fragment = fragment;}
	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			if(intent.getAction().equals("ACTION_AUTO_SCROLL"))
			{
				String sourceId = intent.getStringExtra("ARG_SOURCE_ID");
				for(int i = 0; i < MusicPlayListFragment.getTracks(fragment).size(); i++)
				{
					if(MusicPlayListFragment.getTracks(fragment).get(i).m_trackEntity.m_musicEntity.getSourceId().equals(sourceId))
					{
						// The data index i is converted to a view index by the adapter. The loop
						// does not stop at the first match, so each matching track triggers a
						// scroll in turn.
						fragment.autoScrollToPosition(MusicPlayListFragment.getAdapter(fragment).getViewIndexByDataIndex(i));
					}
				}
			}
			else
			{
				if (MusicPlayListFragment.getShaitecType(fragment) == ShaitecType.LookMore)
				{
					if (intent.getAction().equals("DATA_RECENTLY_DELETE"))
					{
						String sourceId = intent.getStringExtra("ARG_SOURCE_ID");
						MusicPlayListFragment.removeTrackOf(fragment, sourceId);
					}
				}
				else if ("ACTION_DATA_CHANGE_RECOMMEND".equals(intent.getAction()) &&
						intent.getStringExtra("ARG_FOLDER_PATH") != null)
				{
					String recommendPath = intent.getStringExtra("ARG_FOLDER_PATH");
					String nowPath = MusicPlayListFragment.getFolderBrowser(fragment).getPath();
					if (nowPath != null && nowPath.equals(recommendPath))
					{
						MusicPlayListFragment.removeTrackOf(fragment, intent.getStringExtra("ARG_SOURCE_ID"));

					}
				}
				else if (intent.getAction().equals("DATA_RECENTLY_DELETE"))
				{
					//do nothing
				}
				else
				{
					MusicPlayListFragment.getContainer(fragment).addView(MusicPlayListFragment.getProcessView(fragment));
					MusicPlayListFragment.getPresenter(fragment).getMusicData();
				}
			}
		}
		catch(Exception ex)
		{
			// Exceptions are logged and reported to Crashlytics rather than rethrown, so a failing
			// broadcast does not propagate out of onReceive.
			MusicPlayListFragment.getLogger(fragment).error("MusicPlaylistFragment onReceive exception ," + ex);
			Crashlytics.logException(new RuntimeException("MusicPlaylistFragment onReceive exception",ex));
		}
	}

}
