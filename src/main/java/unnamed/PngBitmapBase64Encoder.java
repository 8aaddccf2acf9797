package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.midero.obuservicebase.base.BitmapBase64Encoder;

import java.io.ByteArrayOutputStream;

/**
 * Encodes an image sent to the car as PNG bytes in Base64 text.
 */
public final class PngBitmapBase64Encoder extends BitmapBase64Encoder {

    public PngBitmapBase64Encoder(Context context) {
    }

    @Override
    public String encode(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
