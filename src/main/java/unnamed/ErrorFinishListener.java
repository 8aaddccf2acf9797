/*
 * On a Volley error, ends the held activity with an UNKNOWN validation result.
 */
package unnamed;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.caltazo.TValidateType;

public class ErrorFinishListener implements Response.ErrorListener {
    public final ActivityHolder activityHolder;

    public ErrorFinishListener(ActivityHolder task) {
        this.activityHolder = task;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Result code -1 is Activity.RESULT_OK, so the outcome is carried only by the intent
        // action "UNKNOWN"; setResult has to come before finish to be delivered.
        this.activityHolder.owner.activity.setResult(-1, new Intent(TValidateType.UNKNOWN.name()));
        this.activityHolder.owner.activity.finish();
    }
}
