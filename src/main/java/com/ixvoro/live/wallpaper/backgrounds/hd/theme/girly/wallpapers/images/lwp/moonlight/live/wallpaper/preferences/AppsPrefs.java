/*
 * Reads and writes two values in the private shared-preferences file named by PREFS: a float
 * rating and a first-run flag. Each call fetches the preferences from the given Context. Writes
 * use apply, which saves in the background.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import static android.content.Context.MODE_PRIVATE;
import static com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.preferences.Constants.IS_FTUE_KEY;
import static com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.preferences.Constants.KEY_RATING;
import static com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.preferences.Constants.PREFS;

public class AppsPrefs {

    public static void setRating (Context context, float rating) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(KEY_RATING, rating);
        editor.apply();
    }

    public static float getRating(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS, MODE_PRIVATE);
        // Returns 0 when no rating has been stored yet.
        return sharedPreferences.getFloat(KEY_RATING, 0);
    }

    public static void setFTUE(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The flag can only be cleared here; nothing in this class sets it back to true.
        editor.putBoolean(IS_FTUE_KEY, false);
        editor.apply();
    }

    public static boolean isFTUE(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS, MODE_PRIVATE);
        // Defaults to true, so a fresh install counts as first run until setFTUE is called.
        return sharedPreferences.getBoolean(IS_FTUE_KEY,true);
    }

}
