/*
 * Dialog click listener that ignores every click, for buttons that need a listener but no action.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {

    }
}
