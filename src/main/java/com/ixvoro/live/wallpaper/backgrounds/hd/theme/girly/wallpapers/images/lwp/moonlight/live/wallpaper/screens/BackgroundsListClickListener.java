/*
 * Callback passing a picked background's radio button and int value to its listener.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens;

import android.widget.RadioButton;

public interface BackgroundsListClickListener {
    public void chooseBackgroundFromList(RadioButton radioButton, int id);
}
