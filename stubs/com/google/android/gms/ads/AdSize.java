/*
 * Stand-in for the AdMob SDK's com.google.android.gms.ads.AdSize (play-services-ads 19.x).
 * Not the real library: the banner sizes this app uses, in dp; SMART_BANNER is full width and
 * 32/50/90 dp high for screens up to 400/720/over 720 dp high.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidthInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return width == FULL_WIDTH ? metrics.widthPixels : Math.round(width * metrics.density);
    }

    public int getHeightInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (height != AUTO_HEIGHT) {
            return Math.round(height * metrics.density);
        }
        float screenHeightDp = metrics.heightPixels / metrics.density;
        return Math.round((screenHeightDp <= 400 ? 32 : screenHeightDp <= 720 ? 50 : 90) * metrics.density);
    }
}
