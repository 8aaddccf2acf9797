/*
 * Bottom tab bar with five tabs, each made of a container, a text label and a Lottie animation.
 * Only the (Context, AttributeSet) constructor inflates and binds these views; with the other two
 * constructors every view field stays null. Each container's id is overwritten with its
 * TabMenuItem ordinal, which is how onClick turns a tapped view back into a TabMenuItem. The
 * current selection lives in a static field shared by every instance. onClick only updates that
 * field and notifies the listener; colors and animations change only when initSelectItem runs.
 */
package com.dalranix.audioplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalranix.audioplayer.R;

public class STabMenu extends LinearLayout implements View.OnClickListener {
    /*小容器*/
    public RelativeLayout mainTab,
            myMusicTab,
            searchTab,
            radioTab,
            settingTab;
    /*底部TAB文字*/
    public TextView mainLabel,
            myMusicLabel,
            searchLabel,
            radioLabel,
            settingLabel;


    /*動畫*/
    public LottieAnimationView mainAnimation,
            myMusicAnimation,
            searchAnimation,
            radioAnimation,
            settingAnimation;

    /*選中場景*/
    public static TabMenuItem selectedItem = TabMenuItem.MAIN;

    /*佔位符畫面*/
    public View placeholderView = null;

    /**
     * Must be set through setSelectListener before the user taps a tab other than the selected
     * one, because onClick calls it without a null check.
     */
    public TabMenuSelectListener selectListener;

    public STabMenu(Context context) {
        super(context);
    }

    public STabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the layout's views under this LinearLayout, which is what lets
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.tabbar, this, true);
        //文字
        mainLabel = (TextView) findViewById(R.id.tvMenuMain);
        myMusicLabel = (TextView) findViewById(R.id.tvMenuMyMusic);
        searchLabel = (TextView) findViewById(R.id.tvMenuSearch);
        radioLabel = (TextView) findViewById(R.id.tvMenuRadio);
        settingLabel = (TextView) findViewById(R.id.tvMenuSetting);

        //容器
        mainTab = (RelativeLayout) findViewById(R.id.rlMenuMain);
        myMusicTab = (RelativeLayout) findViewById(R.id.rlMenuMyMusic);
        searchTab = (RelativeLayout) findViewById(R.id.rlMenuSearch);
        radioTab = (RelativeLayout) findViewById(R.id.rlMenuRadio);
        settingTab = (RelativeLayout) findViewById(R.id.rlMenuSetting);

        //CLICK id
        mainTab.setId(TabMenuItem.MAIN.ordinal());
        // From here on each container's id is 0 to 4 instead of its layout id, so findViewById
        // with the R.id.rlMenu ids no longer returns these containers.
        myMusicTab.setId(TabMenuItem.MYMUSIC.ordinal());
        searchTab.setId(TabMenuItem.SEARCH.ordinal());
        radioTab.setId(TabMenuItem.RADIO.ordinal());
        settingTab.setId(TabMenuItem.SETTING.ordinal());
        //CLICK
        mainTab.setOnClickListener(this);
        myMusicTab.setOnClickListener(this);
        searchTab.setOnClickListener(this);
        radioTab.setOnClickListener(this);
        settingTab.setOnClickListener(this);
        //動畫
        mainAnimation = (LottieAnimationView) findViewById(R.id.aniMain);
        myMusicAnimation = (LottieAnimationView) findViewById(R.id.aniMyMusic);
        searchAnimation = (LottieAnimationView) findViewById(R.id.aniSearch);
        radioAnimation = (LottieAnimationView) findViewById(R.id.aniRadio);
        settingAnimation = (LottieAnimationView) findViewById(R.id.aniSetting);

    }

    public STabMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the static selection without calling the listener. Every animation first returns to
     * frame 0 and every label to the default color, so exactly one tab ends up highlighted. For
     * SEARCH, only searchAnimation plays and only searchLabel takes the selected color.
     */
    public void initSelectItem(TabMenuItem item) {
        selectedItem = item;
        mainAnimation.setProgress(0.0f);
        myMusicAnimation.setProgress(0.0f);
        searchAnimation.setProgress(0.0f);
        radioAnimation.setProgress(0.0f);
        settingAnimation.setProgress(0.0f);

        //初始化顏色
        mainLabel.setTextColor(getResources().getColor(R.color.color_tabbar_text_default));
        myMusicLabel.setTextColor(getResources().getColor(R.color.color_tabbar_text_default));
        searchLabel.setTextColor(getResources().getColor(R.color.color_tabbar_text_default));
        radioLabel.setTextColor(getResources().getColor(R.color.color_tabbar_text_default));
        settingLabel.setTextColor(getResources().getColor(R.color.color_tabbar_text_default));

        switch (item) {
            case MAIN:
                mainAnimation.playAnimation();
                mainLabel.setTextColor(getResources().getColor(R.color.color_tabbar_text_selected));
                break;
            case MYMUSIC:
                myMusicAnimation.playAnimation();
                myMusicLabel.setTextColor(getResources().getColor(R.color.color_tabbar_text_selected));
                break;
            case SEARCH:
                searchAnimation.playAnimation();
                searchLabel.setTextColor(getResources().getColor(R.color.color_tabbar_text_selected));
                break;
            case RADIO:
                radioAnimation.playAnimation();
                radioLabel.setTextColor(getResources().getColor(R.color.color_tabbar_text_selected));
                break;
            case SETTING:
                settingAnimation.playAnimation();
                settingLabel.setTextColor(getResources().getColor(R.color.color_tabbar_text_selected));
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Works because view ids equal ordinals. Example: with selection RADIO (3), a tap on
        // settingTab (id 4) makes getItemByValue(4) return SETTING, which is stored and passed to
        // the listener.
        if (v.getId() == selectedItem.ordinal()) { //如果TAB沒變就不動作
            return;
        }
        selectedItem = TabMenuItem.getItemByValue(v.getId()); //取得TabMenuItem
        selectListener.onTabMenuSelect(selectedItem);

    }

    /*TAB MENU 選單種類*/
    public enum TabMenuItem {

        /**
         * getItemByValue matches on value while the view ids are ordinals, so each value must stay
         * equal to its constant's position.
         */
        MAIN(0), MYMUSIC(1), SEARCH(2), RADIO(3), SETTING(4);

        public int value;

        private TabMenuItem(int value) {
            this.value = value;
        }

        /**
         * Linear scan of the five constants; returns null when no value matches.
         */
        public static TabMenuItem getItemByValue(int value) {
            TabMenuItem[] menuItem = TabMenuItem.values();
            for (TabMenuItem item : menuItem) {
                if (item.value == value) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * 給予外部實作切換TabMenu事件的監聽
     */
    public interface TabMenuSelectListener {
        /**
         * @param item 選中的item 方便判斷呼叫哪一個樣式
         */
        void onTabMenuSelect(TabMenuItem item);
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setSelectListener(TabMenuSelectListener listener) {
        selectListener = listener;
    }
}
