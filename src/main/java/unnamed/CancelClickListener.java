package unnamed;

import android.view.View;

import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;

public class CancelClickListener implements View.OnClickListener {
    public final MusicSettingDialog dialog;

    public CancelClickListener(MusicSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
