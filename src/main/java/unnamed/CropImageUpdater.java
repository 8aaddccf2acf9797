/*
 * Runnable that, for one task of the crop activity, calls invalidate on the object
 * CropImageActivity.b returns. When that object's h holds exactly one entry, it hands that entry
 * back to the activity.
 */
package unnamed;

import com.soundcloud.android.crop.CropImageActivity;

public class CropImageUpdater implements Runnable {
    public final CropImageActivity.a task;

    public CropImageUpdater(CropImageActivity.a task) {
        this.task = task;
    }

    @Override
    public void run() {
        ((CropImageActivity.a) null).a(task);
        CropImageActivity.b(task.this$0).invalidate();
        if (CropImageActivity.b(task.this$0).h.size() == 1) {
            CropImageActivity activity = task.this$0;
            CropImageActivity.a(activity, CropImageActivity.b(activity).h.get(0));
            CropImageActivity.g(task.this$0).a(true);
        }
    }
}
