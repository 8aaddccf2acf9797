package unnamed;

import android.view.View;

import com.torremex.util.SDumpScreen;

/**
 * The clear button of an SDumpScreen: empties its log.
 */
public class sl implements View.OnClickListener {
    public final SDumpScreen screen;

    public sl(SDumpScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.clear();
    }
}
