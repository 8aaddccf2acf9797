/*
 * Builds divider decorations for the app's lists. Each one draws the line drawable over the rows,
 * with left and right padding passed through SUIDefine's getLayoutWidth. The variants differ only
 * in the padding values and in startOffset.
 */
package com.dalranix.audioplayer.view.refactorviews;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.content.ContextCompat;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.DividerItemDecoration;

public class RecyclerViewUtils {

    /**
     * Uses symmetric 44-unit padding and leaves startOffset at the config default.
     */
    public static DividerItemDecoration obtainDefaultItemDecoration(Context context) {
        DividerItemDecoration.Config config = new DividerItemDecoration.Config();
        config.drawable = ContextCompat.getDrawable(context, R.drawable.line);
        config.drawOver = true;
        config.paddingRight = SUIDefine.getInstance().getLayoutWidth(44);
        config.paddingLeft = SUIDefine.getInstance().getLayoutWidth(44);
        return new DividerItemDecoration(config);
    }

    public static DividerItemDecoration obtainCoverListItemDecoration(Context context) {
        DividerItemDecoration.Config config = new DividerItemDecoration.Config();
        config.drawable = ContextCompat.getDrawable(context, R.drawable.line);
        config.drawOver = true;
        // Portrait sets startOffset to 1; any other orientation sets it to 0.
        int orientaion = context.getResources().getConfiguration().orientation;
        config.startOffset = orientaion == Configuration.ORIENTATION_PORTRAIT ? 1 : 0;
        config.paddingRight = SUIDefine.getInstance().getLayoutWidth(44);
        config.paddingLeft = SUIDefine.getInstance().getLayoutWidth(44);
        return new DividerItemDecoration(config);
    }

    /**
     * Uses a wide left padding of 488 units against 80 on the right, with startOffset 1.
     */
    public static DividerItemDecoration obtainListWithNumberItemDecoration(Context context) {
        DividerItemDecoration.Config config = new DividerItemDecoration.Config();
        config.drawable = ContextCompat.getDrawable(context, R.drawable.line);
        config.drawOver = true;
        config.startOffset = 1;//跳过一个Item
        config.paddingRight = SUIDefine.getInstance().getLayoutWidth(80);
        config.paddingLeft = SUIDefine.getInstance().getLayoutWidth(488);
        return new DividerItemDecoration(config);
    }

    /**
     * Uses the same paddings as the numbered variant above, but with startOffset 0.
     */
    public static DividerItemDecoration obtainListWithNumberItemNoCoverDecoration(Context context) {
        DividerItemDecoration.Config config = new DividerItemDecoration.Config();
        config.drawable = ContextCompat.getDrawable(context, R.drawable.line);
        config.drawOver = true;
        config.startOffset = 0;
        config.paddingRight = SUIDefine.getInstance().getLayoutWidth(80);
        config.paddingLeft = SUIDefine.getInstance().getLayoutWidth(488);
        return new DividerItemDecoration(config);
    }

    /**
     * Same as the previous variant except that the left padding drops to 392 units.
     */
    public static DividerItemDecoration obtainListNoNumberItemNoCoverDecoration(Context context) {
        DividerItemDecoration.Config config = new DividerItemDecoration.Config();
        config.drawable = ContextCompat.getDrawable(context, R.drawable.line);
        config.drawOver = true;
        config.startOffset = 0;
        config.paddingRight = SUIDefine.getInstance().getLayoutWidth(80);
        config.paddingLeft = SUIDefine.getInstance().getLayoutWidth(392);
        return new DividerItemDecoration(config);
    }

    /**
     * Same settings as obtainDefaultItemDecoration, built as a separate instance.
     */
    public static DividerItemDecoration obtainPreviewItemDecoration(Context context) {

        DividerItemDecoration.Config config = new DividerItemDecoration.Config();
        config.drawable = ContextCompat.getDrawable(context, R.drawable.line);
        config.drawOver = true;
        config.paddingRight = SUIDefine.getInstance().getLayoutWidth(44);
        config.paddingLeft = SUIDefine.getInstance().getLayoutWidth(44);

        return new DividerItemDecoration(config);
    }
}
