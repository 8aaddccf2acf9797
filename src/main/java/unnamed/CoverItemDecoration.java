package unnamed;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.view.editblemusiclist.MyMusicCoverListFragment;

/**
 * In landscape the list is pulled up under the fixed cover header (adjustListMargin), so its first
 * row starts below the header.
 */
public class CoverItemDecoration extends RecyclerView.ItemDecoration {
    public final MyMusicCoverListFragment fragment;

    public CoverItemDecoration(MyMusicCoverListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (fragment.orientation == Configuration.ORIENTATION_LANDSCAPE && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = SUIDefine.getInstance().getLayoutHeight(317.0);
        }
    }
}
