/*
 * Converts dp to pixels and averages two colors one channel at a time.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

public class ViewUtils {

    public static float dpToPx(float dp, Context context) {
        Resources resources = context.getResources();
        // Scales by densityDpi over the 160 dpi baseline, so 10 dp at 480 dpi gives 30 px.
        return dp * (resources.getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Halving before adding keeps each channel within 0–255 but rounds odd values down (255 and
     * 255 give 254); the result is opaque.
     */
    public static int blendColors(int color1, int color2) {
        int red = Color.red(color1) / 2 + Color.red(color2) / 2;
        int green = Color.green(color1) / 2 + Color.green(color2) / 2;
        int blue = Color.blue(color1) / 2 + Color.blue(color2) / 2;
        return Color.rgb(red, green, blue);
    }

}
