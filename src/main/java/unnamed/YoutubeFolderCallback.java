/*
 * Applies a folder fetch result to the owner's fragment: loading is cleared first, then either the
 * empty state is shown or the folder list is replaced.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.mymusic.MyYoutubeFragment;

import java.util.List;

public class YoutubeFolderCallback implements IFetchCallback<List<SFolder>>
{
    public final YoutubeFragmentRefresher owner;

    public YoutubeFolderCallback(YoutubeFragmentRefresher owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFetch(List<SFolder> folderList)
    {
        MyYoutubeFragment.setLoading(this.owner.fragment, false);

        // An empty list hides the line2 view and shows the no-data view; the folders already in
        // the fragment are not replaced in that case.
        if (folderList.size() == 0)
        {
            MyYoutubeFragment.getRootView(this.owner.fragment).findViewById(R.id.line2).setVisibility(View.GONE);
            MyYoutubeFragment.getYoutubeNoDataView(this.owner.fragment).setVisibility(View.VISIBLE);
        }
        else
        {
            // Both views are reset here, since an earlier empty result may have left them swapped.
            MyYoutubeFragment.getRootView(this.owner.fragment).findViewById(R.id.line2).setVisibility(View.VISIBLE);
            MyYoutubeFragment.getYoutubeNoDataView(this.owner.fragment).setVisibility(View.GONE);

            MyYoutubeFragment.replaceFolders(this.owner.fragment, folderList);
        }
    }
}
