/*
 * Maps three zzcz constants to case numbers 1, 2 and 3, indexing each by the constant's int value
 * minus one.
 */
package unnamed;

import com.google.android.gms.tagmanager.zzcz;

public final class TagManagerSwitchMap {
    public static final int[] switchMap = new int[zzcz.values$50KLMJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UPRDECNN8OB7DLGMSOB7CLP2UIJFD5N6ASIDC5HN4RP48LPM6OBGCLA7IS357C______0().length];

    static {
        try {
            // The minus one treats the constants as starting at 1. Slots not assigned stay 0.
            switchMap[zzcz.zzbcr - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzcz.zzbcs - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzcz.zzbcq - 1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
