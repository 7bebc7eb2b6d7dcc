/*
 * Checks AppsPrefs defaults on a fresh Robolectric application: the first-run flag starts true and
 * the rating at 0, and one setFTUE call turns the flag false.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.preferences;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppsPrefsTest {

    @Test
    public void freshInstallThenFirstRunEnds() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AppsPrefs.isFTUE(context));
        // A rating that was never stored reads as exactly 0.
        assertEquals(0f, AppsPrefs.getRating(context), 0f);

        AppsPrefs.setFTUE(context);
        assertFalse(AppsPrefs.isFTUE(context));
    }
}
