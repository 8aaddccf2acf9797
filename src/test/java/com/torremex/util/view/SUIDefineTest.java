package com.torremex.util.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080 x 1920 px
public class SUIDefineTest {

    @Test
    public void scalesDesignPixelsOfATreeOnceAndSkipsExcludedViews() {
        Context context = RuntimeEnvironment.getApplication();
        SUIDefine.initialize(context, 1440, 2560);
        SUIDefine define = SUIDefine.getInstance(context);
        assertEquals(1080, define.getLayoutWidth(1440));
        assertEquals(0.75f, define.getScaleDensity(), 0.0001f);

        LinearLayout root = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(40, 80, 0, 0);
        root.addView(title, params);
        SeekBar bar = new SeekBar(context);
        root.addView(bar, new LinearLayout.LayoutParams(800, 100));
        FrameLayout excludedById = new FrameLayout(context);
        excludedById.setId(7);
        root.addView(excludedById, new LinearLayout.LayoutParams(200, 200));

        define.addExcludeView(SeekBar.class);
        define.addExcludeView(7);
        define.selfAdjustAllView(root);
        define.selfAdjustAllView(title);

        assertEquals(300, title.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, title.getLayoutParams().height);
        assertEquals(30, params.leftMargin);
        assertEquals(60, params.topMargin);
        assertEquals(36f, title.getTextSize(), 0.01f);
        assertEquals(800, bar.getLayoutParams().width);
        assertEquals(200, excludedById.getLayoutParams().width);
    }
}
