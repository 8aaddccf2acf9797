/*
 * A fading overlay that lets the user pick one of seven equalizer presets and reports each pick to
 * an optional listener. show() records the preset that was active on entry, highlights it,
 * notifies the listener and fades the overlay in. Tapping a preset row highlights it and notifies
 * the listener at once, so the new preset takes effect before the picker closes. The OK button
 * only fades the picker out. dismissCancelPresetSelect() reselects the preset recorded by show()
 * and then fades out. The opened flag is read through isOpened() and written only through the
 * static setOpened().
 */
package com.dalranix.audioplayer.view.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;

import unnamed.EqualizePickerTouchListener;
import unnamed.EqualizerCancelClickListener;
import unnamed.PickerShowAnimationListener;
import unnamed.PickerHideAnimationListener;

public class SEqualizePicker extends LinearLayout implements View.OnClickListener{

    public interface OnPresetSelectListener{
        void onPresetSelect(TEqualizerPreset preset) ;
    }

    /**
     * Built in onCreate() around the inflated root view; every icon and button lookup goes through
     * it.
     */
    public ViewHolder viewHolder ;
    public boolean opened ;
    /**
     * Cleared in onCreate() and otherwise set only through setOnPresetSelectListener(); while
     * null, picks only change the icons.
     */
    public OnPresetSelectListener presetSelectListener ;
    /**
     * Set only by show(). Picks made inside the picker do not update it, so a cancel restores the
     * preset the picker was opened with.
     */
    public TEqualizerPreset currentPreset ;

    public SEqualizePicker(Context context) {
        super(context);

        onCreate();
    }

    public SEqualizePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SEqualizePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onCreate();
    }

    public SEqualizePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    // Sets the opened flag of the given picker and returns it.
    public static boolean setOpened(SEqualizePicker picker, boolean opened){
        picker.opened = opened ;
        return opened ;
    }

    /**
     * Highlights the preset and then notifies the listener. It runs for user taps, for show() and
     * for cancel, so the listener also hears about the preset being reapplied.
     */
    public final void selectPreset(TEqualizerPreset preset){
        updateIcons(preset);

        notifyPresetSelected(preset);
    }

    /**
     * Resets all seven icons to their plain drawables first, so at most one icon appears selected
     * afterwards. preset must not be null, because a switch on a null enum throws
     * NullPointerException.
     */
    public final void updateIcons( TEqualizerPreset preset ){
        viewHolder.getImageView(R.id.equalizePicker_standardIcon).setImageResource(R.drawable.icon_standard);
        viewHolder.getImageView(R.id.equalizePicker_classicIcon).setImageResource(R.drawable.icon_classic);
        viewHolder.getImageView(R.id.equalizePicker_danceIcon).setImageResource(R.drawable.icon_dance);
        viewHolder.getImageView(R.id.equalizePicker_popIcon).setImageResource(R.drawable.icon_pop);
        viewHolder.getImageView(R.id.equalizePicker_rockIcon).setImageResource(R.drawable.icon_rock_black);
        viewHolder.getImageView(R.id.equalizePicker_operaIcon).setImageResource(R.drawable.icon_opera);
        viewHolder.getImageView(R.id.equalizePicker_jazzIcon).setImageResource(R.drawable.icon_jass);

        switch (preset){
            case CLASSICAL:
                viewHolder.getImageView(R.id.equalizePicker_classicIcon).setImageResource(R.drawable.icon_classic_on);
                break;
            case STANDARD:
                viewHolder.getImageView(R.id.equalizePicker_standardIcon).setImageResource(R.drawable.icon_standard_on);
                break;
            case ROCK:
                viewHolder.getImageView(R.id.equalizePicker_rockIcon).setImageResource(R.drawable.icon_rock_black_on);
                break;
            case POP:
                viewHolder.getImageView(R.id.equalizePicker_popIcon).setImageResource(R.drawable.icon_pop_on);
                break;
            case OPERA:
                viewHolder.getImageView(R.id.equalizePicker_operaIcon).setImageResource(R.drawable.icon_opera_on);
                break;
            case DANCE:
                viewHolder.getImageView(R.id.equalizePicker_danceIcon).setImageResource(R.drawable.icon_dance_on);
                break;
            case JAZZ:
                viewHolder.getImageView(R.id.equalizePicker_jazzIcon).setImageResource(R.drawable.icon_jass_on);
                break;
        }
    }

    /**
     * Applies currentPreset again, which notifies the listener, and then fades out. Call show()
     * first so that currentPreset is set.
     */
    public void dismissCancelPresetSelect(){
        selectPreset( currentPreset );
        hide() ;
    }

    public boolean isOpened(){
        return opened ;
    }

    /**
     * Each of the seven preset rows logs event "E82-22" with the preset's name and selects that
     * preset. OK logs "ok" and only hides, leaving the current highlight and currentPreset as they
     * are.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.equalizePicker_jazz:
                GA.getInstance().vLog("E82-22", "jazz") ;

                selectPreset(TEqualizerPreset.JAZZ);
                break;
            case R.id.equalizePicker_classic:
                GA.getInstance().vLog("E82-22", "classic") ;

                selectPreset(TEqualizerPreset.CLASSICAL);
                break;
            case R.id.equalizePicker_standard:
                GA.getInstance().vLog("E82-22", "standard") ;

                selectPreset(TEqualizerPreset.STANDARD);
                break;
            case R.id.equalizePicker_rock:
                GA.getInstance().vLog("E82-22", "rock") ;

                selectPreset(TEqualizerPreset.ROCK);
                break;
            case R.id.equalizePicker_pop:
                GA.getInstance().vLog("E82-22", "pop") ;

                selectPreset(TEqualizerPreset.POP);
                break;
            case R.id.equalizePicker_opera:
                GA.getInstance().vLog("E82-22", "opera") ;

                selectPreset(TEqualizerPreset.OPERA);
                break;
            case R.id.equalizePicker_dance:
                GA.getInstance().vLog("E82-22", "dance") ;

                selectPreset(TEqualizerPreset.DANCE);
                break;
                
            case R.id.equalizePicker_ok:
                GA.getInstance().vLog("E82-22", "ok") ;

                hide();
                break;
        }
    }

    /**
     * Runs from every constructor, before any caller can attach a listener.
     */
    public void onCreate() {
        presetSelectListener = null;

        setGravity(Gravity.CENTER);
        // attachToRoot is true, so the layout's views become children of this picker and
        // findViewById on this view finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.player_equalize_picker, this, true);
        final View rootView = findViewById(R.id.equalizePicker_rootView);
        try {
            SUIDefine.getInstance(getContext()).selfAdjustAllView(rootView);

            // Makes the root square by copying its width into its height after the size
            // adjustment.
            rootView.getLayoutParams().height = rootView.getLayoutParams().width;
            viewHolder = new ViewHolder(rootView);
        }catch (Exception err){
            Log.w("SEqualizePicker", "initialize: resize view failed");
        }

        // The root view gets its own touch handler, separate from the click handler installed on
        // the picker itself below.
        rootView.setOnTouchListener(new EqualizePickerTouchListener(this, rootView));

        // The picker starts fully transparent; show() animates alpha from here up to 1.
        setAlpha( 0.0f ) ;
        // Handles clicks that land on the picker itself rather than on one of its buttons.
        setOnClickListener(new EqualizerCancelClickListener(this));

        // All eight buttons share onClick(), which tells them apart by view id.
        viewHolder.getView(R.id.equalizePicker_jazz).setOnClickListener(this);
        viewHolder.getView(R.id.equalizePicker_classic).setOnClickListener(this);
        viewHolder.getView(R.id.equalizePicker_standard).setOnClickListener(this);
        viewHolder.getView(R.id.equalizePicker_rock).setOnClickListener(this);
        viewHolder.getView(R.id.equalizePicker_pop).setOnClickListener(this);
        viewHolder.getView(R.id.equalizePicker_opera).setOnClickListener(this);
        viewHolder.getView(R.id.equalizePicker_dance).setOnClickListener(this);
        viewHolder.getView(R.id.equalizePicker_ok).setOnClickListener(this);
    }

    public void setOnPresetSelectListener(OnPresetSelectListener listener){
        this.presetSelectListener = listener ;
    }

    /**
     * Order matters: currentPreset is stored before selectPreset() so that a later cancel can
     * restore it. The view is made visible before the fade starts, so the 100 ms fade from alpha 0
     * to 1 can be seen.
     */
    public void show( TEqualizerPreset preset ){
        this.currentPreset = preset ;
        selectPreset( preset);
        setVisibility(View.VISIBLE);

        // A view's ViewPropertyAnimator holds one listener at a time. show() and hide() each
        // install their own listener before starting, replacing whichever one was set before.
        ViewPropertyAnimator animator = animate() ;
        animator.setListener(new PickerShowAnimationListener(this));
        animator.setDuration(100);
        animator.alpha(1.0f);
    }

    public final void notifyPresetSelected( TEqualizerPreset preset){
        if( presetSelectListener!= null ){
            presetSelectListener.onPresetSelect(preset);
        }
    }

    /**
     * Fades to alpha 0 over 100 ms. Visibility and currentPreset are not changed here.
     */
    public final void hide(){
        ViewPropertyAnimator animator = animate() ;
        animator.setListener(new PickerHideAnimationListener(this));
        animator.setDuration(100);
        animator.alpha(0.0f);
    }
}
