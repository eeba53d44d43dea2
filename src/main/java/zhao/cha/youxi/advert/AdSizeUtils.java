package zhao.cha.youxi.advert;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the ad slots, from the display metrics: widths and heights in px, or in dp.
 */
public class AdSizeUtils {
    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Width and height are in px straight from the display metrics.
     */
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * Divides by density. For example, 1080 px at density 3 gives 360 dp.
     */
    public static float px2dp(Context context, float px) {
        return px / metrics(context).density;
    }

    /**
     * Used for ad slot sizes given in dp.
     */
    public static float getScreenWidthDp(Context context) {
        return px2dp(context, getScreenWidth(context));
    }
}
