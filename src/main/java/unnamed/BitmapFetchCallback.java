/*
 * Routes the outcome of an image fetch back through an ObuActionHandler2. A result with code 200
 * sends the fetched image under the stored action, and any other code sends an error under the
 * errorAction string with that code and the exception's message.
 */
package unnamed;

import com.caltazo.obuservicephone.IFetchCallback;
import com.caltazo.obuservicephone.ImageStorage;
import com.caltazo.obuservicephone.ObuActionHandler2;
import com.midero.obuservicebase.action.Action;

public class BitmapFetchCallback implements IFetchCallback<ImageStorage.BitmapFetchResult> {


    @Override
    public void onFetch(ImageStorage.BitmapFetchResult result) {
        int code = result.code;
        if (code == 200) {
            ObuActionHandler2.sendImage(handler, action, result.result);
        } else {
            // For a non-200 result, result.exception must be non-null, or getMessage throws
            // NullPointerException.
            ObuActionHandler2.sendError(handler, errorAction, code, result.exception.getMessage());
        }
    }

    public final ObuActionHandler2 handler;
    public final Action action;
    public final String errorAction;


    public BitmapFetchCallback(ObuActionHandler2 handler, Action action, String errorAction) {
        this.handler = handler;
        this.action = action;
        this.errorAction = errorAction;
    }
}
