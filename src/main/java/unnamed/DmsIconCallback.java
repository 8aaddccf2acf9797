package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.dalranix.audioplayer.R;

import java.io.ByteArrayOutputStream;

import org.cybergarage.upnp.Icon;

/**
 * The media server's icon: the app's icon drawn as a 120 x 120 PNG when a device asks for it.
 */
public class DmsIconCallback extends Icon {
    public static final int SIZE = 120;
    public final DmsIconRegistrar registrar;

    public DmsIconCallback(DmsIconRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public byte[] getBytes() {
        Drawable drawable = ContextCompat.getDrawable(registrar.service, R.drawable.icon_soundplayer);
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, SIZE, SIZE);
        drawable.draw(new Canvas(bitmap));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }
}
