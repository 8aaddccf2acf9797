package com.dalranix.audioplayer.view.loginquestions;

import android.content.Intent;

import com.dalranix.audioplayer.FreshSApplication;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.user.TGender;
import com.dalranix.audioplayer.view.PlayerBinding;
import com.dalranix.audioplayer.view.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mediasession.ShadowSessionMediaController;
import mediasession.ShadowSessionMediaSession;
import mediasession.ShadowSessionTransportControls;
import standin.StandInRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J4: the three-step onboarding: age and gender, three liked songs, then done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSApplication.class, shadows = {ShadowSessionMediaSession.class, ShadowSessionMediaController.class,
        ShadowSessionTransportControls.class})
public class QuestionsOneActivityTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void bindThePlayer() {
        PlayerBinding.bind();
    }

    @Test
    public void threeStepsCreateTheProfileAndFinish() throws Exception {
        QuestionsOneActivity one = Robolectric.buildActivity(QuestionsOneActivity.class).setup().get();
        one.ageEdit.setText("25");
        one.femaleButton.performClick();
        one.nextButton.performClick();
        standIn.until(one::isFinishing);
        JsonObject profile = standIn.backend().profile(SUserModel.getUser().getUuid());
        assertEquals(TGender.FEMALE.getValue(), profile.get("gender").getAsString());
        assertEquals(25, profile.get("age").getAsInt());

        Intent two = shadowOf(one).getNextStartedActivity();
        QuestionsTwoActivity songs = Robolectric.buildActivity(QuestionsTwoActivity.class, two).setup().get();
        assertEquals(12, songs.allSlots.size());
        for (int i = 0; i < 3; i++) {
            songs.allSlots.get(i).cover.performClick();
        }
        assertEquals(3, songs.selectedSlots.size());
        songs.findViewById(R.id.ques_two_next_btn).performClick();
        standIn.until(songs::isFinishing);

        Intent three = shadowOf(songs).getNextStartedActivity();
        assertEquals(FinishQuestionsActivity.class.getName(), three.getComponent().getClassName());
        FinishQuestionsActivity finish = Robolectric.buildActivity(FinishQuestionsActivity.class, three).setup().get();
        finish.findViewById(R.id.toolbar_done).performClick();
        assertFalse(SUserModel.isFirstUse());
        assertEquals(MainActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
    }
}
