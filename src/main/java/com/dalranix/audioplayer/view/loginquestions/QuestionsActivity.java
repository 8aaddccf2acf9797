/*
 * Runs a four-page setup questionnaire drawn with Lottie animations: gender, age, music genres,
 * and linking YouTube and Spotify. onCreate looks up the views, passes PointF fields to value
 * callbacks on named animation layers, and attaches listener objects that receive this activity
 * and reach its state through the static accessors. Genre taps go to onClick, which flips one
 * boolean per genre and swaps that genre's image on aniPage3Out; getSelectedGenreIds turns those
 * flags into a list of ids. onActivityResult and onResume both call updateYoutubeState and
 * updateSpotifyState, which swap the link images on aniPage4.
 */
package com.dalranix.audioplayer.view.loginquestions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.TextDelegate;
import com.airbnb.lottie.model.KeyPath;
import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.caltazo.TValidateType;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.api.youtube.SYoutube;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.user.TGender;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.ButtonLayoutAnimationListener;
import unnamed.GenreButtonClickListener;
import unnamed.ButtonLayoutAnimatorListener;
import unnamed.SpotifyPlaylistFetchCallback;
import unnamed.SpotifyPlaylistImportListener;
import unnamed.YoutubePlaylistFetchCallback;
import unnamed.QuestionsFetchCallback;
import unnamed.QuestionsPointValueCallback;
import unnamed.GenderClickListener;
import unnamed.ViewPositionAnimatorListener;
import unnamed.QuestionsFocusClickListener;
import unnamed.QuestionsAnimatorListener;
import unnamed.QuestionsTextWatcher;
import unnamed.AgeInputListener;
import unnamed.YoutubeButtonClickListener;
import unnamed.SpotifyLoginClickListener;
import unnamed.StartButtonClickListener;

public class QuestionsActivity extends QuestionsBaseActivity implements View.OnClickListener {
    /**
     * Each view is assigned in onCreate, so none of these is usable before onCreate has run past
     * its findViewById calls.
     */
    public LottieAnimationView aniPage1In, aniPage1Out, aniPage2In, aniPage2Out, aniPage3In, aniPage3Out, aniPage4;
    public EditText editAge;
    public Button btnMale, btnFemale;
    /**
     * Each PointF is handed to bindTransform together with a layer name, so a callback for that
     * layer's TRANSFORM_POSITION receives the same instance held here.
     */
    public PointF malePosition = new PointF();
    public PointF femalePosition = new PointF();
    public PointF classicalPosition = new PointF();
    public PointF countryPosition = new PointF();
    public PointF electricPosition = new PointF();
    public PointF hipPosition = new PointF();
    public PointF jessPosition = new PointF();
    public PointF metalPosition = new PointF();
    public PointF popPosition = new PointF();
    public PointF randbPosition = new PointF();
    public PointF rockPosition = new PointF();
    public PointF slowrockPosition = new PointF();
    public PointF smoothPosition = new PointF();
    public PointF confirmPosition = new PointF();
    public PointF youtubePosition = new PointF();
    public PointF spotifyPosition = new PointF();
    public PointF startPosition = new PointF();
    public PointF agePosition = new PointF();
    public TextDelegate textDelegate;
    /**
     * Set once in onCreate from SUIDefine after the root view is adjusted, and read by listeners
     * through getScaleDensity.
     */
    public float scaleDensity;
    /**
     * One flag per genre button, all starting unselected; onClick flips them and
     * getSelectedGenreIds reads them, so they are the only record of the genre choice.
     */
    public boolean classicalSelected = false, countrySelected = false, electricSelected = false, hipSelected = false, jessSelected = false, metalSelected = false,
            popSelected = false, randbSelected = false, rockSelected = false, slowrockSelected = false, smoothSelected = false;

    // Static accessors used by the listener classes
    public static TGender getGender(QuestionsActivity activity) {
        return activity.gender;
    }

    /**
     * Stores the gender on the activity and returns the same value, so a caller can assign and use
     * it in one expression.
     */
    public static TGender setGender(QuestionsActivity activity, TGender gender) {
        activity.gender = gender;
        return gender;
    }

    public static LottieAnimationView getAniPage1In(QuestionsActivity activity) {
        return activity.aniPage1In;
    }

    public static LottieAnimationView getAniPage1Out(QuestionsActivity activity) {
        return activity.aniPage1Out;
    }

    public static LottieAnimationView getAniPage2In(QuestionsActivity activity) {
        return activity.aniPage2In;
    }

    public static LottieAnimationView getAniPage2Out(QuestionsActivity activity) {
        return activity.aniPage2Out;
    }

    public static LottieAnimationView getAniPage3In(QuestionsActivity activity) {
        return activity.aniPage3In;
    }

    public static LottieAnimationView getAniPage3Out(QuestionsActivity activity) {
        return activity.aniPage3Out;
    }

    public static LottieAnimationView getAniPage4(QuestionsActivity activity) {
        return activity.aniPage4;
    }

    /**
     * Gives listeners the same ordered id list that getSelectedGenreIds builds from the current
     * flags.
     */
    public static ArrayList<Integer> collectSelectedGenreIds(QuestionsActivity activity) {
        return activity.getSelectedGenreIds();
    }

    public static float getScaleDensity(QuestionsActivity activity) {
        return activity.scaleDensity;
    }

    public static EditText getEditAge(QuestionsActivity activity) {
        return activity.editAge;
    }

    public static TextDelegate getTextDelegate(QuestionsActivity activity) {
        return activity.textDelegate;
    }

    /**
     * showToast, showMessage and showNotice all end in vShowToast, so none of the three looks
     * different from the others.
     */
    public static void showToast(QuestionsActivity activity, String message) {
        activity.vShowToast(message);
    }

    public static void showMessage(QuestionsActivity activity, String message) {
        activity.vShowToast(message);
    }

    public static void showNotice(QuestionsActivity activity, String message) {
        activity.vShowToast(message);
    }

    /**
     * A BitmapDrawable that already holds a bitmap is returned as that bitmap with no drawing. Any
     * other drawable is rendered into a new ARGB_8888 bitmap at its intrinsic size. For example, a
     * 120 by 80 drawable gives a 120 by 80 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables with no intrinsic size report zero or a negative value, for example -1 for a
        // ColorDrawable, and createBitmap would reject those sizes; a 1 by 1 bitmap is used
        // instead.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // The drawable only paints inside its bounds, so they are set to the full canvas before
        // drawing; with the default empty bounds nothing would be drawn.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Handles taps on the eleven genre buttons that setupGenreViews points at this activity. The
     * current flag picks the image to show: an unselected genre gets its tick image and a selected
     * one gets its plain image, and then the flag is flipped. For example, the first tap on
     * classical opens img_classical_tick.png, sets classicalSelected to true and replaces layer
     * image_classical.
     */
    @Override
    public void onClick(View v) {
        try {
            InputStream ims = null;
            Drawable d = null;
            String drawableVar = "";
            // aniPage3In is hidden on every genre tap, so from the first tap onward only
            // aniPage3Out shows the genre images.
            aniPage3In.setVisibility(View.INVISIBLE);
            switch (v.getId()) {
                case R.id.btnClassical:
                    // The asset is opened before the flag is flipped in the next statement, so if
                    // open throws an IOException the flag keeps its old value and the image is not
                    // swapped.
                    ims = (!classicalSelected) ? getAssets().open("ani_img/" + "img_classical_tick.png") : getAssets().open("ani_img/" + "img_classical.png");
                    classicalSelected = (classicalSelected) ? false : true;
                    drawableVar = "image_classical";
                    break;
                case R.id.btnCountry:
                    ims = (!countrySelected) ? getAssets().open("ani_img/" + "img_country_tick.png") : getAssets().open("ani_img/" + "img_country.png");
                    countrySelected = (countrySelected) ? false : true;
                    drawableVar = "image_country";
                    break;
                case R.id.btnElectric:
                    ims = (!electricSelected) ? getAssets().open("ani_img/" + "img_electric_tick.png") : getAssets().open("ani_img/" + "img_electric.png");
                    electricSelected = (electricSelected) ? false : true;
                    drawableVar = "image_electric";
                    break;
                case R.id.btnHip:
                    ims = (!hipSelected) ? getAssets().open("ani_img/" + "img_hip_tick.png") : getAssets().open("ani_img/" + "img_hip.png");
                    hipSelected = (hipSelected) ? false : true;
                    drawableVar = "image_hip";
                    break;
                case R.id.btnJess:
                    ims = (!jessSelected) ? getAssets().open("ani_img/" + "img_jess_tick.png") : getAssets().open("ani_img/" + "img_jess.png");
                    jessSelected = (jessSelected) ? false : true;
                    drawableVar = "image_jess";
                    break;
                case R.id.btnMetal:
                    ims = (!metalSelected) ? getAssets().open("ani_img/" + "img_metal_tick.png") : getAssets().open("ani_img/" + "img_metal.png");
                    metalSelected = (metalSelected) ? false : true;
                    drawableVar = "image_metal";
                    break;
                case R.id.btnPop:
                    ims = (!popSelected) ? getAssets().open("ani_img/" + "img_pop_tick.png") : getAssets().open("ani_img/" + "img_pop.png");
                    popSelected = (popSelected) ? false : true;
                    drawableVar = "image_pop";
                    break;
                case R.id.btnRandB:
                    ims = (!randbSelected) ? getAssets().open("ani_img/" + "img_randb_tick.png") : getAssets().open("ani_img/" + "img_randb.png");
                    randbSelected = (randbSelected) ? false : true;
                    drawableVar = "image_randb";
                    break;
                case R.id.btnRock:
                    ims = (!rockSelected) ? getAssets().open("ani_img/" + "img_rock_tick.png") : getAssets().open("ani_img/" + "img_rock.png");
                    rockSelected = (rockSelected) ? false : true;
                    drawableVar = "image_rock";
                    break;
                case R.id.btnSlowrock:
                    ims = (!slowrockSelected) ? getAssets().open("ani_img/" + "img_slowrock_tick.png") : getAssets().open("ani_img/" + "img_slowrock.png");
                    slowrockSelected = (slowrockSelected) ? false : true;
                    drawableVar = "image_slowrock";
                    break;
                case R.id.btnSmooth:
                    ims = (!smoothSelected) ? getAssets().open("ani_img/" + "img_smooth_tick.png") : getAssets().open("ani_img/" + "img_smooth.png");
                    smoothSelected = (smoothSelected) ? false : true;
                    drawableVar = "image_smooth";
                    break;
            }
            // The stream is closed right after decoding, because createFromStream has already read
            // the image it needs.
            d = Drawable.createFromStream(ims, null);
            ims.close();
            // drawableVar is the layer name in aniPage3Out whose bitmap is replaced, so it must
            // match the image names used in the animation.
            aniPage3Out.updateBitmap(drawableVar, drawableToBitmap(d));
        } catch (IOException ex) {
            // handle exception
            ex.printStackTrace();
        }
    }

    /**
     * Sends each known request code to its own handling. Codes 4000 and 4300 update the YouTube
     * and Spotify state and start a playlist fetch. Codes 4001 and 4303 only show a toast chosen
     * by their result code. Request codes not listed here do nothing beyond the superclass call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4000:
                // For request 4000, any result other than RESULT_OK falls through with no toast
                // and no state change.
                if (resultCode == RESULT_OK) {
                    // The account string arrives in the returned intent's action field and is
                    // classified by TValidateType.identify.
                    String account = data.getAction();
                    TValidateType accType = TValidateType.identify(account);
                    switch (accType) {
                        // PHONE and NONE both mark YouTube as linked and start the same import.
                        // They differ only in the fetch callback, and NONE also shows the welcome
                        // toast first.
                        case PHONE:
                            //OK, Sing in
                            SYoutube.getPlaylistImport(new SpotifyPlaylistImportListener(QuestionsActivity.this))
                                    .fetch(new YoutubePlaylistFetchCallback(QuestionsActivity.this));
                            updateYoutubeState(true);
                            break;
                        case NONE:
                            vShowToast(getString(R.string.welcome));
                            updateYoutubeState(true);
                            SYoutube.getPlaylistImport(new SpotifyPlaylistImportListener(QuestionsActivity.this)).fetch(new QuestionsFetchCallback(QuestionsActivity.this));
                            break;
                        // Every other account type resets the YouTube image to its unlinked state
                        // and shows the Google login error.
                        default:
                            updateYoutubeState(false);
                            vShowToast(getString(R.string.google_login_err));
                            //取得Google account有問題
                    }
                }
                break;
            case 4001:
                switch (resultCode) {
                    // Only result code 4011 gets the welcome toast; every other result code for
                    // this request gets the not-signed-in toast.
                    case 4011:
                        vShowToast(getString(R.string.welcome_to_sing_in));
                        break;
                    default:
                        vShowToast(getString(R.string.singin_not));
                }
                break;
            case 4300:
                switch (resultCode) {
                    // RESULT_OK marks Spotify as linked before starting the playlist import.
                    // RESULT_CANCELED resets it. Any other result code for 4300 changes nothing.
                    case RESULT_OK:
                        updateSpotifyState(true);
                        SSpotify.getPlaylistImport(new SpotifyPlaylistImportListener(QuestionsActivity.this))
                                .fetch(new SpotifyPlaylistFetchCallback(QuestionsActivity.this));
                        break;
                    case RESULT_CANCELED:
                        vShowToast(getString(R.string.singin_not));
                        updateSpotifyState(false);
                        break;
                }
                break;

            case 4303:
                switch (resultCode) {
                    // Only result code 4311 gets the welcome toast; every other result code for
                    // this request gets the not-signed-in toast.
                    case 4311:
                        vShowToast(getString(R.string.welcome_to_sing_in));
                        break;
                    default:
                        vShowToast(getString(R.string.singin_not));
                }
                break;
        }
    }

    /**
     * Swaps the image_youtube layer of aniPage4 between the done image and the plain image. On
     * true it also logs an analytics event and removes the YouTube button's click listener, so a
     * linked account cannot start the login again. The false branch only swaps the image and
     * leaves the listener as it is.
     */
    public final void updateYoutubeState(boolean loginState){
        if(loginState) {
            GA.getInstance().vLog("E10-30-06-22");
            try {
                InputStream ims = getAssets().open("ani_img/" + "img_youtube_done.png");
                Drawable d = Drawable.createFromStream(ims, null);
                ims.close();
                aniPage4.updateBitmap("image_youtube", drawableToBitmap(d));
            } catch(IOException ex) {
                // handle exception
                ex.printStackTrace();
            }
            findViewById(R.id.btnYoutube).setOnClickListener(null);
        }else{
            try {
                InputStream ims = getAssets().open("ani_img/" + "img_youtube.png");
                Drawable d = Drawable.createFromStream(ims, null);
                ims.close();
                aniPage4.updateBitmap("image_youtube", drawableToBitmap(d));
            } catch(IOException ex) {
                // handle exception
                ex.printStackTrace();
            }
        }
    }

    /**
     * Does the same for the image_spotify layer. On true it logs an event and removes the Spotify
     * button's listener. On false it swaps back to the plain image and sets the button clickable.
     */
    public final void updateSpotifyState(boolean loginState){
        if(loginState) {
            GA.getInstance().vLog("E10-30-08-22");
            try {
                InputStream ims = getAssets().open("ani_img/" + "img_spotify_done.png");
                Drawable d = Drawable.createFromStream(ims, null);
                ims.close();
                aniPage4.updateBitmap("image_spotify", drawableToBitmap(d));
            } catch(IOException ex) {
                // handle exception
                ex.printStackTrace();
            }
            findViewById(R.id.btnSpotify).setOnClickListener(null);
        }else{
            try {
                InputStream ims = getAssets().open("ani_img/" + "img_spotify.png");
                Drawable d = Drawable.createFromStream(ims, null);
                ims.close();
                aniPage4.updateBitmap("image_spotify", drawableToBitmap(d));
            } catch(IOException ex) {
                // handle exception
                ex.printStackTrace();
            }
            findViewById(R.id.btnSpotify).setClickable(true);
        }
    }

    /**
     * Registers a callback on aniView for the TRANSFORM_POSITION property of the layer matched by
     * drawableVar, and builds the callback with this activity and the given PointF. Each call adds
     * its own callback, so calling it twice for the same layer registers two.
     */
    public void bindTransform(LottieAnimationView aniView, String drawableVar, PointF pointF) {
        aniView.addValueCallback(
                new KeyPath(drawableVar),
                LottieProperty.TRANSFORM_POSITION,
                new QuestionsPointValueCallback(this, pointF)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before any findViewById below, and SUIDefine adjusts the root
        // before scaleDensity is read from it.
        hideMusicSystemUI();
        setContentView(R.layout.activity_questions);
        SUIDefine.getInstance(this).selfAdjustAllView(findViewById(R.id.rlQuestionsRoot));
        scaleDensity = SUIDefine.getInstance(this).getScaleDensity();
        aniPage1In = findViewById(R.id.aniPage1In);
        aniPage1Out = findViewById(R.id.aniPage1Out);
        aniPage2In = findViewById(R.id.aniPage2In);
        aniPage2Out = findViewById(R.id.aniPage2Out);
        aniPage3In = findViewById(R.id.aniPage3In);
        aniPage3Out = findViewById(R.id.aniPage3Out);
        aniPage4 = findViewById(R.id.aniPage4);
        editAge = findViewById(R.id.editAge);
        aniPage1In.useHardwareAcceleration(true);
        aniPage1Out.useHardwareAcceleration(true);
        aniPage2In.useHardwareAcceleration(true);
        aniPage2Out.useHardwareAcceleration(true);
        aniPage3In.useHardwareAcceleration(true);
        aniPage3Out.useHardwareAcceleration(true);
        aniPage4.useHardwareAcceleration(true);
        //----------page 1-------------
        textDelegate = new TextDelegate(aniPage2Out);
        aniPage2Out.setTextDelegate(textDelegate);
        btnMale = findViewById(R.id.btnMale);
        // genderClickListener is declared further down, but field initializers run when the object
        // is built, so it is already set when onCreate runs.
        btnMale.setOnClickListener(genderClickListener);
        btnFemale = findViewById(R.id.btnFemale);
        btnFemale.setOnClickListener(genderClickListener);
        bindTransform(aniPage1Out, "male", malePosition);
        bindTransform(aniPage1Out, "female", femalePosition);
        // The page 1, page 2, page 3 and page 4 animations each get an animator listener built
        // with this activity, and those listeners get the buttons of their page.
        aniPage1In.addAnimatorListener(new ViewPositionAnimatorListener(this));
        //---------------end-------------

        //----------page 2-------------
        Button btnAge = findViewById(R.id.btnAge);
        btnAge.setOnClickListener(new QuestionsFocusClickListener(this));
        aniPage2In.addAnimatorListener(new QuestionsAnimatorListener(this, btnAge));
        bindTransform(aniPage2Out, "age", agePosition);
        editAge.addTextChangedListener(new QuestionsTextWatcher(this));
        editAge.setOnEditorActionListener(new AgeInputListener(this, btnAge));
        //---------------end-------------

        //----------page 3-------------
        setupGenreViews();


        //---------------end-------------

        //----------page 4-------------
        bindTransform(aniPage4, "youtube", youtubePosition);
        bindTransform(aniPage4, "spotify", spotifyPosition);
        bindTransform(aniPage4, "start", startPosition);

        Button btnYoutube = findViewById(R.id.btnYoutube);
        btnYoutube.setOnClickListener(new YoutubeButtonClickListener(this));
        Button btnSpotify = findViewById(R.id.btnSpotify);
        btnSpotify.setOnClickListener(new SpotifyLoginClickListener(this));
        Button btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new StartButtonClickListener(this));

        aniPage4.addAnimatorListener(new ButtonLayoutAnimationListener(this, btnSpotify, btnStart, btnYoutube));

        //---------------end-------------
    }

    /**
     * Gender starts as MALE and changes only through setGender.
     */
    public TGender gender = TGender.MALE;
    public View.OnClickListener genderClickListener = new GenderClickListener(this);


    @Override
    public void onPause(){
        super.onPause();
    }

    /**
     * Refreshes both link images from SUserModel every time the activity comes to the front, for
     * example after a login screen returns. A login made elsewhere therefore shows here as well.
     */
    @Override
    public void onResume(){
        super.onResume();
        updateSpotifyState(SUserModel.isSpotifyLogin());
        updateYoutubeState(SUserModel.isGoogleLogin());
    }

    @Override
    public void onStop(){
        super.onStop();
        // While the user model reports isFirstUsetage as true, the activity finishes once it stops
        // being visible, so it is not kept in the back stack.
        if(SUserModel.getUser().isFirstUsetage()) {
            finish();
        }
    }

    /**
     * Binds twelve layers of aniPage3In: the eleven genres plus confirm. Each genre button sends
     * its taps to this activity's onClick. The confirm button's listener and aniPage3In's animator
     * listener both get all twelve buttons in the same order.
     */
    public final void setupGenreViews() {
        bindTransform(aniPage3In, "randb", randbPosition);
        bindTransform(aniPage3In, "jess", jessPosition);
        bindTransform(aniPage3In, "hip", hipPosition);
        bindTransform(aniPage3In, "smooth", smoothPosition);
        bindTransform(aniPage3In, "slowrock", slowrockPosition);
        bindTransform(aniPage3In, "electric", electricPosition);
        bindTransform(aniPage3In, "rock", rockPosition);
        bindTransform(aniPage3In, "country", countryPosition);
        bindTransform(aniPage3In, "pop", popPosition);
        bindTransform(aniPage3In, "metal", metalPosition);
        bindTransform(aniPage3In, "classical", classicalPosition);
        bindTransform(aniPage3In, "confirm", confirmPosition);

        Button btnRandB = findViewById(R.id.btnRandB);
        btnRandB.setOnClickListener(this);
        Button btnJess = findViewById(R.id.btnJess);
        btnJess.setOnClickListener(this);
        Button btnHip = findViewById(R.id.btnHip);
        btnHip.setOnClickListener(this);
        Button btnSmooth = findViewById(R.id.btnSmooth);
        btnSmooth.setOnClickListener(this);
        Button btnSlowrock = findViewById(R.id.btnSlowrock);
        btnSlowrock.setOnClickListener(this);
        Button btnElectric = findViewById(R.id.btnElectric);
        btnElectric.setOnClickListener(this);
        Button btnRock = findViewById(R.id.btnRock);
        btnRock.setOnClickListener(this);
        Button btnCountry = findViewById(R.id.btnCountry);
        btnCountry.setOnClickListener(this);
        Button btnPop = findViewById(R.id.btnPop);
        btnPop.setOnClickListener(this);
        Button btnMetal = findViewById(R.id.btnMetal);
        btnMetal.setOnClickListener(this);
        Button btnClassical = findViewById(R.id.btnClassical);
        btnClassical.setOnClickListener(this);
        Button btnConfirm = findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new GenreButtonClickListener(this, btnRandB, btnJess, btnHip, btnSmooth, btnSlowrock, btnElectric, btnRock, btnCountry, btnPop, btnMetal, btnClassical, btnConfirm));
        aniPage3In.addAnimatorListener(new ButtonLayoutAnimatorListener(this, btnRandB, btnJess, btnHip, btnSmooth, btnSlowrock, btnElectric, btnRock, btnCountry, btnPop, btnMetal, btnClassical, btnConfirm));
    }

    /**
     * Builds the ids in a fixed order, pop 2 through smooth 12, no matter what order the genres
     * were tapped in. For example, rock and classical selected give [3, 8]. With no genre selected
     * the result is an empty list, never null. A new list is built on each call.
     */
    public final ArrayList<Integer> getSelectedGenreIds(){
        ArrayList<Integer> genreIds = new ArrayList<>();
        if(popSelected) genreIds.add(2);
        if(rockSelected) genreIds.add(3);
        if(electricSelected) genreIds.add(4);
        if(jessSelected) genreIds.add(5);
        if(hipSelected) genreIds.add(6);
        if(metalSelected) genreIds.add(7);
        if(classicalSelected) genreIds.add(8);
        if(randbSelected) genreIds.add(9);
        if(countrySelected) genreIds.add(10);
        if(slowrockSelected) genreIds.add(11);
        if(smoothSelected) genreIds.add(12);
        return genreIds;
    }
}
