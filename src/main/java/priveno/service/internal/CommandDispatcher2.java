/*
 * Maps command names to BundleTransform handlers and runs the matching one on a parameter Bundle.
 * An unknown command, or a handler that throws, gives an error Bundle with code -1 instead of an
 * exception.
 */
package priveno.service.internal;

import android.os.Bundle;

import java.util.HashMap;

public final class CommandDispatcher2
{
    public HashMap<String, BundleTransform> handlers;

    public CommandDispatcher2() {
        this.handlers = new HashMap<>();
    }

    public final void registerHandler(String cmd, BundleTransform handler)
    {
        // Registering the same command name again replaces the earlier handler.
        this.handlers.put(cmd, handler);
    }

    public final Bundle handleCommand(String command, Bundle params)
    {
        String errStr;

        BundleTransform handler = this.handlers.get(command);
        if (handler != null) {
            try {
                return handler.transform(params);
            }
            catch (Exception e) {
                errStr = e.toString();
            }
        }else{
            errStr = "unsupport cmd:" + command;
        }
        return ServiceUtils.buildErrorBundle(-1, errStr);
    }
}
