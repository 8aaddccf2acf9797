/*
 * Collects an age and a gender on the first question screen and sends them through
 * SUserModel.firstQuestion2, or sends -1 with TGender.NONE when the user skips. The ready flag
 * gates every button. A submit or a skip clears it and disables the age field, and while it is
 * false any button press only shows a loading toast. The gender buttons only change the highlight
 * and isMale, which the next button reads when it picks the TGender. The static getAgeEdit and
 * setReady give outside code the age field and a way to reset the flag.
 */
package com.dalranix.audioplayer.view.loginquestions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.GA;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.user.TGender;

import unnamed.QuestionsOneSkipErrorListener;
import unnamed.QuestionsOneSubmitErrorListener;
import unnamed.QuestionsFetchNotify;
import unnamed.QuestionsOneNavigator;

public class QuestionsOneActivity extends QuestionsBaseActivity implements View.OnClickListener{

	public EditText ageEdit = null;
	public ImageView maleSelectorImage = null;
	public ImageView femaleSelectorImage = null;
	
	public ImageView maleIcon = null;
	public ImageView femaleIcon = null;
	public TextView maleLabel = null;
	public TextView femaleLabel = null;
	
	public Button maleButton = null;
	public Button femaleButton = null;
	
	public Button skipButton = null;
	public Button nextButton = null;
	
	/**
	 * Defaults to true, so a user who never taps a gender button is submitted as MALE.
	 */
	public boolean isMale = true;
	public TGender gender = null;
	
	/**
	 * True while no request is in flight. onClick clears it before calling firstQuestion2, and in
	 * this class only setReady sets it again, so until then all four buttons just show the loading
	 * toast.
	 */
	public boolean ready = true;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideMusicSystemUI();
		setContentView(R.layout.activity_questions_one);
		initViews();
		// Runs after setContentView and initViews so the whole inflated tree under questions_root
		// exists when it is scaled.
		SUIDefine.getInstance(QuestionsOneActivity.this).selfAdjustAllView(findViewById(R.id.questions_root));

	}
	
	/**
	 * Must run after setContentView, because findViewById only finds views in the inflated layout;
	 * a missing id would leave a null field and the listener calls below would throw.
	 */
	public final void initViews() {
		ageEdit = (EditText)findViewById(R.id.ques_one_edit_age);
		maleSelectorImage = (ImageView)findViewById(R.id.questions_male_img);
		femaleSelectorImage = (ImageView)findViewById(R.id.questions_female_img);
		maleButton = (Button)findViewById(R.id.questions_male_btn);
		femaleButton = (Button)findViewById(R.id.questions_female_btn);
		skipButton = (Button)findViewById(R.id.ques_one_skip_btn);
		nextButton = (Button)findViewById(R.id.ques_one_next_btn);
		
		maleIcon = (ImageView)findViewById(R.id.img_male);
		femaleIcon = (ImageView)findViewById(R.id.img_female);
		maleLabel = (TextView)findViewById(R.id.tv_male);
		femaleLabel = (TextView)findViewById(R.id.tv_female);
		TextView textView = (TextView)findViewById(R.id.toolbar_title);
		textView.setText(getString(R.string.wellcome_sound_player));
		
		maleButton.setOnClickListener(this);
		femaleButton.setOnClickListener(this);
		skipButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		InputMethodManager inputManager = null;
		Intent intent = new Intent();
		// Fetched on every click but used only by the two gender branches, to hide the keyboard.
		inputManager = (InputMethodManager)QuestionsOneActivity.this.getSystemService(QuestionsOneActivity.this.INPUT_METHOD_SERVICE);
        switch(v.getId()){
        
        case R.id.ques_one_next_btn:
        	String ageStr = ageEdit.getText().toString();
        	// An empty field is rejected before ready is checked, so this error shows even while a
        	// request is running.
        	if(ageStr.length() == 0){
        		vShowToast(getString(R.string.age_err));
        	}else{
        		if(ready){
        			int age = Integer.parseInt(ageStr);
        			// Accepts ages 20 to 117 inclusive: 19 shows the lower tip and 118 the upper
        			// one. Both return before ready is touched, so the user can correct the value
        			// and press again.
        			if(age < 20){
        				vShowToast(getString(R.string.questionOne_tipLowerThen20));
        				return;
        			}else if(age > 117){
        				vShowToast(getString(R.string.questionOne_tipGratterThen117));
        				return;
        			}
        			GA.getInstance().vLog("E10-10-04");
        			
        			// Disabling the field and clearing ready before the request starts stops a
        			// second tap from sending a second submission.
        			ageEdit.setEnabled(false);
        			ready = false;
        			
        			if(isMale == true){
        				gender = TGender.MALE;
        			}else{
        				gender = TGender.FEMALE;
        			}
        			
        			showLoadingDialog();
        			// The navigator and the error listener both get this activity and the same
        			// empty intent created at the top of onClick.
        			SUserModel.firstQuestion2(
        								age, 
        								gender, 
        								new QuestionsOneNavigator(this, intent), 
        								new QuestionsOneSubmitErrorListener(this)
        								);
        		}else{
        			Toast.makeText(this, R.string.app_loading, Toast.LENGTH_SHORT).show();
        		}
        	}
        	break;
        case R.id.ques_one_skip_btn:
        	if(ready){
        		GA.getInstance().vLog("E10-10-02");
        		
        		ageEdit.setEnabled(false);
        		ready = false;
        		
        		showLoadingDialog();
        		// Skipping sends -1 and TGender.NONE, with QuestionsFetchNotify in place of the
        		// navigator used by the next button.
        		SUserModel.firstQuestion2( -1, 
        								   TGender.NONE, 
        								   new QuestionsFetchNotify(this, intent),
        								   new QuestionsOneSkipErrorListener(this)
        								   );
        	}else{
        		Toast.makeText(this, R.string.app_loading, Toast.LENGTH_SHORT).show();
        	}
        	break;
        case R.id.questions_male_btn:
        	if(ready){
        		// Shows the male selector, colours the male icon and label and greys the female
        		// ones; the female branch below is the mirror image.
        		maleSelectorImage.setVisibility(View.VISIBLE);
        		femaleSelectorImage.setVisibility(View.GONE);
        		
        		maleIcon.setImageResource(R.drawable.icon_male);
        		femaleIcon.setImageResource(R.drawable.icon_female_gray);
        		maleLabel.setTextColor(getResources().getColor(R.color.color_gender_white));
        		femaleLabel.setTextColor(getResources().getColor(R.color.color_gender_gray));

        		isMale = true;
        		
        		if(inputManager != null){
        			inputManager.hideSoftInputFromWindow(maleSelectorImage.getWindowToken(), 0);
            	}
        	}else{
        		Toast.makeText(this, R.string.app_loading, Toast.LENGTH_SHORT).show();
        	}
        	 break;
        case R.id.questions_female_btn:
        	if(ready){
        		maleSelectorImage.setVisibility(View.GONE);
        		femaleSelectorImage.setVisibility(View.VISIBLE);
        		
        		maleIcon.setImageResource(R.drawable.icon_male_gray);
        		femaleIcon.setImageResource(R.drawable.icon_female);
        		maleLabel.setTextColor(getResources().getColor(R.color.color_gender_gray));
        		femaleLabel.setTextColor(getResources().getColor(R.color.color_gender_white));
        		
        		if(inputManager != null){
        			inputManager.hideSoftInputFromWindow(maleSelectorImage.getWindowToken(), 0);
        		}
        		isMale = false;
        	}else{
        		Toast.makeText(this, R.string.app_loading, Toast.LENGTH_SHORT).show();
        	}
        	break;
        	
        default:
        	break;
        }
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Static accessor that returns the given activity's age field.
	 */
	public static EditText getAgeEdit(QuestionsOneActivity mainActivity) {
		return mainActivity.ageEdit;
	}

	/**
	 * Writes the flag on the given activity and returns the same value it was passed.
	 */
	public static boolean setReady(QuestionsOneActivity mainActivity, boolean ready) {
		mainActivity.ready = ready;
		return ready;
	}
}
