/*
 * An RxJava Action1 that passes each File it receives straight to the listener's onSuccess, one
 * call per emitted file.
 */
package unnamed;

import java.io.File;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import rx.functions.Action1;

public class CompressSuccessAction implements Action1<File> {

    public final Luban compressor;

    public final OnCompressListener listener;

    public CompressSuccessAction(Luban luban, OnCompressListener listener) {
        this.compressor = luban;
        this.listener = listener;
    }

    @Override
    public void call(File file) {
        listener.onSuccess(file);
    }
}
