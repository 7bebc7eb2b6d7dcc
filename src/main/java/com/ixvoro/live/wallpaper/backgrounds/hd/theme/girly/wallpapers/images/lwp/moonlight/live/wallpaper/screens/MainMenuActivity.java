package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.R;
import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.ads.Ads;

/**
 * Launcher: the gallery of backgrounds. A tap on an image makes it the background; Back leads to
 * the exit screen.
 */
public class MainMenuActivity extends AppCompatActivity implements ImageClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's container adds the GalleryFragment.
        setContentView(R.layout.activity_main_menu);
        setSupportActionBar(findViewById(R.id.toolbar_main_menu));

        Ads.createInterstitialAd(this);
    }

    /**
     * Row and side (0 left, 1 right) as GalleryFragment lays out the images: row 2, side 1 is img_5.
     */
    @Override
    public void imageClickListener(int row, int side) {
        // The store and key that BackgroundsListAdapter reads.
        getSharedPreferences("LiveWallpaperPrefs", MODE_PRIVATE).edit()
                .putString("prefs_background", String.valueOf(row * 2 + side))
                .apply();
        Ads.showInterstitialAd();
    }

    @Override
    public void onBackPressed() {
        // Replaced by the exit screen, as ExitActivity is by this one.
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }
}
