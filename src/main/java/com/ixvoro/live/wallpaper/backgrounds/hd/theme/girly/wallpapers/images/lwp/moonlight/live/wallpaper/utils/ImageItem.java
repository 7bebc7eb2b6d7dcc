/*
 * Holds the two image sources for one ImageAdapter row, left then right.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.utils;

public class ImageItem {
    int imgLeftSRC;
    int imgRightSRC;

    public ImageItem(int srcLeft, int srcRight) {
        imgLeftSRC = srcLeft;
        imgRightSRC = srcRight;
    }
}
