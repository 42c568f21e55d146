package charting.utils;

import android.content.res.Resources;

public abstract class Utils {

    /**
     * dp to pixels with the screen density, e.g. 6 on a 2x screen gives 12.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
