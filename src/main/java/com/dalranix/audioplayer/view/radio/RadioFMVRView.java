/*
 * Full-screen voice-input panel that blurs the activity content behind it and shows the recognized
 * speech text. The three-argument constructor inflates the layout, looks up the views and sets up
 * the blur, and the shorter constructors chain into it. Each time the panel becomes visible, its
 * text resets to a loading placeholder until setSpeechText replaces it.
 */
package com.dalranix.audioplayer.view.radio;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

public class RadioFMVRView extends RelativeLayout {
    /**
     * Kept so setupBlur can build the RenderScript blur.
     */
    public Context context;
    public ViewGroup radioRoot;
    public TextView speechText;
    public BlurView blurView;

    public RadioFMVRView(Context context) {
        this(context, null);
    }

    public RadioFMVRView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation, view lookup and blur setup happen in this constructor, which the others call.
     */
    public RadioFMVRView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_radio_vr, this, true);

        radioRoot = (ViewGroup) findViewById(R.id.radioVRRoot);
        blurView = (BlurView) findViewById(R.id.blurView);
        speechText = (TextView) findViewById(R.id.tvSpeechText);

        SUIDefine.getInstance(context).selfAdjustAllView(findViewById(R.id.blurView));

        setupBlur();
    }

    public final void setupBlur() {
        float radius = 2f;

        // The context must be an Activity, since the blur source is that activity window's content
        // view and its background.
        View decorView = ((Activity) getContext()).getWindow().getDecorView();
        ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();

        // Blurs what the content view draws at radius 2, with the window background drawn
        // underneath.
        blurView.setupWith(rootView)
                .windowBackground(windowBackground)
                .blurAlgorithm(new RenderScriptBlur(context))
                .blurRadius(radius)
                .setHasFixedTransformationMatrix(true)
        ;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Android calls this when this view or any of its ancestors changes visibility, so showing
        // a parent also resets the text.
        if (visibility == VISIBLE) {
            speechText.setText("讀取中...");
        }
    }

    public void setSpeechText(String speech) {
        speechText.setText(speech);
    }


}
