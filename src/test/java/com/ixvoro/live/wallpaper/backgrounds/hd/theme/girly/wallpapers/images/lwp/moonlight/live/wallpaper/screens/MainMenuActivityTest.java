/*
 * Checks the launcher screen under Robolectric. The manifest must launch MainMenuActivity, which
 * builds a toolbar, a five-row gallery and a fresh loaded interstitial. A gallery tap must store
 * the image index and feed the ad counter kept in static Ads state.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.R;
import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.ads.Ads;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    @Test
    public void launcherShowsToolbarAndGalleryAndCreatesInterstitial() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainMenuActivity.class.getName(), launch.getComponent().getClassName());
        // Ads state is static and outlives single tests, so the check is that onCreate replaced
        // whatever instance was there.
        InterstitialAd before = Ads.getInterstitialAd();

        // Built from the launch intent itself, as a launcher would start it.
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar_main_menu);
        assertNotNull(activity.getSupportActionBar());
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        RecyclerView gallery = activity.findViewById(R.id.rv_images);
        // Five rows of two images each.
        assertEquals(5, gallery.getAdapter().getItemCount());
        ImageView first = gallery.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgLeft);
        // Waits up to about 2 s for the first image to load, idling the main looper every 10 ms.
        for (int i = 0; i < 200 && first.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("Glide loaded img_0", first.getDrawable());
        assertNotSame(before, Ads.getInterstitialAd());
        assertTrue(Ads.getInterstitialAd().isLoaded());
    }

    @Test
    public void tapOnImageStoresItsIndexAndCountsTowardsAnAd() {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        RecyclerView gallery = activity.findViewById(R.id.rv_images);
        // Shown and closed at once by the stand-in: the next two counted calls only count down.
        Ads.showObligatoryInterstitialAd();

        // Row 2, right side stores 2*2+1 = 5; this first counted call leaves the ad unavailable.
        gallery.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgRight).performClick();
        assertEquals("5", activity.getSharedPreferences("LiveWallpaperPrefs", 0).getString("prefs_background", null));
        assertFalse(Ads.isInterstitialAdAvailable());

        // Row 0, left side stores 0*2+0 = 0; the second counted call ends the countdown, so the ad
        // reads available again.
        gallery.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgLeft).performClick();
        assertEquals("0", activity.getSharedPreferences("LiveWallpaperPrefs", 0).getString("prefs_background", null));
        assertTrue(Ads.isInterstitialAdAvailable());
    }
}
