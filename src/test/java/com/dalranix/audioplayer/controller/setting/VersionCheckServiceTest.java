package com.dalranix.audioplayer.controller.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckServiceTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    /** Runs the check as Android does (a started IntentService) against the released version. */
    private Intent checkAgainst(String released) throws Exception {
        standIn.backend().releasedVersion = released;
        VersionCheckService service = Robolectric.buildService(VersionCheckService.class, new Intent())
                .create().startCommand(0, 1).get();
        standIn.until(() -> shadowOf(service).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void newerReleaseBlocksTheApp() throws Exception {
        Intent block = checkAgainst("SIT201R1T");
        assertEquals(BlockActivity.class.getName(), block.getComponent().getClassName());
        // The prompt can't be dismissed; its exit leaves the app.
        BlockActivity activity = Robolectric.buildActivity(BlockActivity.class, block).setup().get();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(prompt).isCancelable());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sameReleaseLetsTheAppRun() throws Exception {
        assertNull(checkAgainst("SIT200R72T"));
    }
}
