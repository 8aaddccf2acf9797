/*
 * Dialog button listener bound to a fragment; its click handler takes no action on the dialog, the
 * button or the fragment.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.mymusic.MyYoutubeFragment;

public class MyYoutubeDialogListener implements DialogInterface.OnClickListener {
        public final MyYoutubeFragment fragment;

        public MyYoutubeDialogListener(MyYoutubeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }
