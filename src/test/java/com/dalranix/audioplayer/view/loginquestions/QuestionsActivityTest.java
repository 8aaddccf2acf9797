package com.dalranix.audioplayer.view.loginquestions;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.user.TGender;
import com.dalranix.audioplayer.view.PlayerBinding;
import com.dalranix.audioplayer.view.StartActivity;
import com.dalranix.audioplayer.view.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;
import standin.StandInRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: from the app's start a new user answers the questionnaire, which creates the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class, shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class,
        ShadowSessionTransportControls.class})
public class QuestionsActivityTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void bindThePlayer() {
        PlayerBinding.bind();
    }

    @Test
    public void answersCreateTheProfile() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next;
        do {
            // the start also asks for permissions
            next = shadowOf(start).getNextStartedActivity();
        } while (!QuestionsActivity.class.getName().equals(next.getComponent().getClassName()));
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class, next).setup().get();

        standIn.until(() -> questions.btnFemale.getVisibility() == View.VISIBLE);
        questions.btnFemale.performClick();
        standIn.until(() -> questions.findViewById(R.id.btnAge).getVisibility() == View.VISIBLE);

        // ages from 20 to 117 are taken
        questions.editAge.setText("19");
        questions.editAge.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(questions.getString(R.string.questionOne_tipLowerThen20), ShadowToast.getTextOfLatestToast());
        questions.editAge.setText("118");
        questions.editAge.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(questions.getString(R.string.questionOne_tipGratterThen117), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, questions.aniPage3In.getVisibility());
        questions.editAge.setText("30");
        questions.editAge.onEditorAction(EditorInfo.IME_ACTION_DONE);

        standIn.until(() -> questions.findViewById(R.id.btnConfirm).getVisibility() == View.VISIBLE);
        questions.findViewById(R.id.btnPop).performClick();
        questions.findViewById(R.id.btnJess).performClick();
        questions.editAge.setText("");
        questions.findViewById(R.id.btnConfirm).performClick();
        assertTrue("an emptied age is not sent", SUserModel.isFirstUse());
        questions.editAge.setText("30");
        questions.findViewById(R.id.btnConfirm).performClick();
        standIn.until(() -> !SUserModel.isFirstUse());

        JsonObject profile = standIn.backend().profile(SUserModel.getUser().getUuid());
        assertNotNull(profile);
        assertEquals(TGender.FEMALE.getValue(), profile.get("gender").getAsString());
        assertEquals(30, profile.get("age").getAsInt());
        assertEquals("[2,5]", profile.get("eq").toString());

        questions.findViewById(R.id.btnStart).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(questions).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SUserModel.getFirstTrackList().get(0).m_entity.getTitle().isEmpty());
    }
}
