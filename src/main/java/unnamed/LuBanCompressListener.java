/*
 * Reports Luban compression results back to CompressWithLuBan. On success it marks the first
 * TImage in the result of CompressWithLuBan.a(...) as compressed, with the output path, and passes
 * that same result to onCompressSuccess on the object that b(...) returns. On error it passes the
 * result and a failure message to onCompressFailed.
 */
package unnamed;

import com.jph.takephoto.compress.CompressWithLuBan;
import com.jph.takephoto.model.TImage;

import java.io.File;

import me.shaohui.advancedluban.OnCompressListener;

public class LuBanCompressListener implements OnCompressListener {
    public final CompressWithLuBan compressor;

    public LuBanCompressListener(CompressWithLuBan compressor){
        this.compressor = compressor;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        // Only element 0 is updated, so this path expects a single image; an empty result would
        // throw at get(0).
        TImage image = (TImage) CompressWithLuBan.a(this.compressor).get(0);
        image.setCompressPath(file.getPath());
        image.setCompressed(true);
        CompressWithLuBan.b(this.compressor).onCompressSuccess(CompressWithLuBan.a(this.compressor));
    }

    @Override
    public void onError(Throwable e) {
        // The text is the exception message followed by " is compress failures". A null message
        // appears as "null" because of string concatenation.
        CompressWithLuBan.b(this.compressor).onCompressFailed(CompressWithLuBan.a(this.compressor), e.getMessage() + " is compress failures");
    }
}
