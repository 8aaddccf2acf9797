/*
 * Receives the paths picked in the file-picker dialog and shows the fragment's loading dialog. It
 * then posts a SAVE_PETS_MUSIC storage event carrying those paths on the default EventBus for a
 * subscriber to act on.
 */
package unnamed;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.dalranix.audioplayer.event.PetsMusicStorageEvent;
import com.dalranix.audioplayer.view.setting.PetsMusicSettingFragment;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

public class PetsMusicFileSelectListener implements DialogSelectionListener
{
    public final PetsMusicSettingFragment fragment;

    public PetsMusicFileSelectListener(PetsMusicSettingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSelectedFilePaths(String[] files)
    {
        // The array is copied into a new list in selection order. An empty selection still shows
        // the loading dialog and posts an event with an empty list.
        ArrayList<String> target = new ArrayList<>();
        Collections.addAll(target, files);
        fragment.showLoadingDialog();
        EventBus.getDefault().post(new PetsMusicStorageEvent(PetsMusicStorageEvent.Type.SAVE_PETS_MUSIC).setList(target));
    }
}
