/*
 * Builds one page of up to three playlist cards from a list of music objects. It inflates the page
 * layout and scales the main container to the screen with SUIDefine, keeping its width-to-height
 * ratio, then rescales the three title texts. Card 1 is always filled; cards 2 and 3 are filled
 * only when the list has enough entries. Each visible card gets its own click listener built from
 * this view and the whole list, and the fragment manager taken from the hosting activity is also
 * reachable through a static getter.
 */
package com.dalranix.audioplayer.view.main;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.view.musiclist.MusicListFragmentPresenter;

import java.util.ArrayList;

import unnamed.BPageCard3ClickListener;
import unnamed.OpenPlaylistClickListener;
import unnamed.PlaylistOpenClickListener;

public class MainTypeBPageView extends RelativeLayout {

    /**
     * Set in the constructor by casting the context to MainActivity, so any other kind of context
     * throws ClassCastException there.
     */
    public FragmentManager fragmentManager = null;

    public MainTypeBPageView(Context context,ArrayList<MusicListFragmentPresenter.MusicOBJ> musicOBJArrayList) {
        super(context);

        fragmentManager = ((MainActivity) context).getSupportFragmentManager();

        View view = LayoutInflater.from(context).inflate(R.layout.layout_main_b_page_content,null);
        addView(view);

        /*
            Scale the layout width with SUIDefine and keep its aspect ratio.
         */
        int tempLayoutWidth = view.findViewById(R.id.rlMain).getLayoutParams().width;
        // The original width is kept because it is the divisor below, so rlMain needs a fixed
        // positive width in the layout.
        view.findViewById(R.id.rlMain).getLayoutParams().width = SUIDefine.getInstance().getLayoutWidth(tempLayoutWidth);
        // New height is the scaled width times the original height, divided by the original width.
        // For example, 300x200 scaled to 450 wide gives 450*200/300 = 300. Multiplying first keeps
        // integer truncation to the final step.
        view.findViewById(R.id.rlMain).getLayoutParams().height = ((view.findViewById(R.id.rlMain).getLayoutParams().width) * view.findViewById(R.id.rlMain).getLayoutParams().height) / tempLayoutWidth;

        /*
            Set text size
         */
        SUIDefine.getInstance(context).setTextSize(((TextView)view.findViewById(R.id.tvTitle1)).getTextSize(),(TextView)view.findViewById(R.id.tvTitle1));
        SUIDefine.getInstance(context).setTextSize(((TextView)view.findViewById(R.id.tvTitle2)).getTextSize(),(TextView)view.findViewById(R.id.tvTitle2));
        SUIDefine.getInstance(context).setTextSize(((TextView)view.findViewById(R.id.tvTitle3)).getTextSize(),(TextView)view.findViewById(R.id.tvTitle3));

        ((TextView)view.findViewById(R.id.tvTitle1)).setText(musicOBJArrayList.get(0).subTitle);
        // Card 1 is filled and made clickable unconditionally, so the list must hold at least one
        // entry or get(0) throws.
        view.findViewById(R.id.cv1).setOnClickListener(new OpenPlaylistClickListener(this,musicOBJArrayList));

        // INVISIBLE keeps the space of cards 2 and 3 in the layout; they are shown below only when
        // there are entries for them.
        view.findViewById(R.id.cv2).setVisibility(INVISIBLE);
        view.findViewById(R.id.cv3).setVisibility(INVISIBLE);

        // A list of size 2 shows card 2 only, and size 3 or more shows both. Entries past the
        // third are not displayed, but every listener still receives the full list.
        if(musicOBJArrayList.size() > 1){
            ((TextView)view.findViewById(R.id.tvTitle2)).setText(musicOBJArrayList.get(1).subTitle);
            view.findViewById(R.id.cv2).setVisibility(VISIBLE);
            view.findViewById(R.id.cv2).setOnClickListener(new PlaylistOpenClickListener(this,musicOBJArrayList));
        }
        if(musicOBJArrayList.size() > 2){
            ((TextView)view.findViewById(R.id.tvTitle3)).setText(musicOBJArrayList.get(2).subTitle);
            view.findViewById(R.id.cv3).setVisibility(VISIBLE);
            view.findViewById(R.id.cv3).setOnClickListener(new BPageCard3ClickListener(this,musicOBJArrayList));
        }
    }

    /**
     * Returns the same instance field that can also be read directly.
     */
    public static FragmentManager getFragmentManager(MainTypeBPageView mainTypeBPageView){
        return mainTypeBPageView.fragmentManager;
    }
}
