/*
 * Static helpers that resolve a drawable resource id by name from IMG_PREFIX and an index, and
 * read the screen height in pixels.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.utils;

import android.content.Context;

import static com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.preferences.Constants.IMG_PREFIX;

public class Image {

    public static int getImageSRC(Context context, int srcIndex) {
        String srcName = IMG_PREFIX + srcIndex;
        String packageName = context.getPackageName();
        // For index 3 this looks up IMG_PREFIX followed by "3". getIdentifier returns 0 when no
        // drawable has that name.
        return context.getResources().getIdentifier(srcName, "drawable", packageName);
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
