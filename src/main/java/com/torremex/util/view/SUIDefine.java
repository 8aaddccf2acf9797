package com.torremex.util.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.SelfAdjustLayoutListener;

/**
 * Scales sizes given in design pixels (a design of designWidth x designHeight, e.g. 1440 wide) to
 * this screen's pixels. selfAdjustAllView rescales a view tree laid out in design pixels: sizes,
 * margins, paddings and text sizes; excluded view types and ids are left alone with their children.
 */
public class SUIDefine {
    public static SUIDefine instance;

    public final DisplayMetrics displayMetrics;
    public final int designWidth;
    public final int designHeight;
    public final float widthScale;
    public final float heightScale;
    public final int statusBarHeight;
    public final boolean adjustAfterLayout;
    public final List<Class<?>> excludeViewTypes = new ArrayList<>();
    public final Set<Integer> excludeViewIds = new HashSet<>();
    // Each view is scaled once, however often it is passed in.
    public final Set<View> adjustedViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public SUIDefine(Resources resources, boolean keepAspectRatio, int designWidth, int designHeight,
                     boolean adjustAfterLayout) {
        this.displayMetrics = resources.getDisplayMetrics();
        this.designWidth = designWidth;
        this.designHeight = designHeight;
        this.widthScale = (float) displayMetrics.widthPixels / designWidth;
        this.heightScale = keepAspectRatio ? widthScale : (float) displayMetrics.heightPixels / designHeight;
        this.adjustAfterLayout = adjustAfterLayout;
        int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
        this.statusBarHeight = statusBarId > 0 ? resources.getDimensionPixelSize(statusBarId) : 0;
    }

    /**
     * Starts a new definition for the screen of context; earlier exclusions are dropped.
     */
    public static void initialize(Context context, int designWidth, int designHeight) {
        initialize(context, false, designWidth, designHeight, false);
    }

    /**
     * keepAspectRatio scales heights by the width ratio too; adjustAfterLayout makes
     * selfAdjustAllView wait until a view has been laid out once.
     */
    public static synchronized void initialize(Context context, boolean keepAspectRatio, int designWidth,
                                               int designHeight, boolean adjustAfterLayout) {
        instance = new SUIDefine(context.getResources(), keepAspectRatio, designWidth, designHeight, adjustAfterLayout);
    }

    public static synchronized SUIDefine getInstance(Context context) {
        if (instance == null) {
            instance = forScreen(context.getResources());
        }
        return instance;
    }

    public static synchronized SUIDefine getInstance() {
        if (instance == null) {
            instance = forScreen(Resources.getSystem());
        }
        return instance;
    }

    // A 1440-wide design keeping the screen's aspect ratio, as the application sets up.
    public static SUIDefine forScreen(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int height = (int) (1440.0 / metrics.widthPixels * metrics.heightPixels);
        return new SUIDefine(resources, false, 1440, height, false);
    }

    public int getLayoutWidth(double designPixels) {
        return (int) Math.round(designPixels * widthScale);
    }

    public int getLayoutHeight(double designPixels) {
        return (int) Math.round(designPixels * heightScale);
    }

    /** Screen pixels per design pixel. */
    public float getScaleDensity() {
        return widthScale;
    }

    public DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }

    public int getScreenWidth() {
        return displayMetrics.widthPixels;
    }

    public int getScreenHeigh() {
        return displayMetrics.heightPixels;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    /** Sets the text size of view to a size given in design pixels. */
    public void setTextSize(float designPixels, TextView view) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, designPixels * widthScale);
    }

    public void addExcludeView(Class<?> viewType) {
        excludeViewTypes.add(viewType);
    }

    public void addExcludeView(int viewId) {
        excludeViewIds.add(viewId);
    }

    public final boolean isExcluded(View view) {
        if (view.getId() != View.NO_ID && excludeViewIds.contains(view.getId())) {
            return true;
        }
        for (Class<?> type : excludeViewTypes) {
            if (type.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rescales view and all its descendants from design pixels to screen pixels.
     */
    public void selfAdjustAllView(View view) {
        if (view == null || isExcluded(view) || adjustedViews.contains(view)) {
            return;
        }
        if (adjustAfterLayout && !ViewCompat.isLaidOut(view)) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new SelfAdjustLayoutListener(this, view));
            return;
        }
        adjustedViews.add(view);
        adjustView(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                selfAdjustAllView(group.getChildAt(i));
            }
        }
    }

    public final void adjustView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // MATCH_PARENT and WRAP_CONTENT are negative and stay as they are.
            if (params.width > 0) {
                params.width = getLayoutWidth(params.width);
            }
            if (params.height > 0) {
                params.height = getLayoutHeight(params.height);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = getLayoutWidth(margins.leftMargin);
                margins.rightMargin = getLayoutWidth(margins.rightMargin);
                margins.topMargin = getLayoutHeight(margins.topMargin);
                margins.bottomMargin = getLayoutHeight(margins.bottomMargin);
                if (margins.isMarginRelative()) {
                    margins.setMarginStart(getLayoutWidth(margins.getMarginStart()));
                    margins.setMarginEnd(getLayoutWidth(margins.getMarginEnd()));
                }
            }
            view.setLayoutParams(params);
        }
        view.setPaddingRelative(getLayoutWidth(view.getPaddingStart()), getLayoutHeight(view.getPaddingTop()),
                getLayoutWidth(view.getPaddingEnd()), getLayoutHeight(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            setTextSize(textView.getTextSize(), textView);
        }
    }
}
