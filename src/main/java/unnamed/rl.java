package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.torremex.util.SDumpScreen;

/**
 * The log lines of an SDumpScreen, one item_log_line text row each.
 */
public class rl extends ArrayAdapter<String> {
    public final SDumpScreen screen;

    public rl(SDumpScreen screen, Context context, int resource, Context viewContext) {
        super(viewContext, resource);
        this.screen = screen;
    }
}
