package com.dalranix.audioplayer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.controller.setting.VersionCheckService;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;
import com.dalranix.audioplayer.view.main.MainActivity;
import com.torremex.util.permission.OneShotPermissionGranterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** Starts the manifest's launcher activity; returns the screens it starts, in order. */
    private List<Intent> launch(boolean firstUse) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SApplication);
        SUserModel.getUser().setFirstUsetage(firstUse);
        SUserModel.commitUserObject();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity start = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        assertTrue(start.isFinishing());
        List<ComponentName> services = new ArrayList<>();
        for (Intent service : shadowOf(app).getAllStartedServices()) {
            services.add(service.getComponent());
        }
        assertTrue(services.contains(new ComponentName(app, VersionCheckService.class)));
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        return started;
    }

    @Test
    public void firstTimeUserGetsTheQuestionnaire() throws Exception {
        List<Intent> started = launch(true);
        assertEquals(QuestionsActivity.class.getName(), started.get(0).getComponent().getClassName());
        // and the one-time request for the permissions the app needs
        assertEquals(OneShotPermissionGranterActivity.class.getName(), started.get(1).getComponent().getClassName());
    }

    @Test
    public void returningUserGoesHome() throws Exception {
        List<Intent> started = launch(false);
        assertEquals(1, started.size());
        Intent home = started.get(0);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(home.getBooleanExtra("fromQuestionView", true));
    }
}
