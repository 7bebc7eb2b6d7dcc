package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.ads;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs outside Robolectric so that Ads' static state is fresh. A shown ad is closed at once by the
 * stand-in, which sets the skip counter to 2: an available ad after a call means nothing showed.
 */
public class AdsTest {

    @Test
    public void skipCounterAndObligatoryShow() {
        Ads.showInterstitialAd();
        Ads.showObligatoryInterstitialAd();
        assertNull("nothing to show before createInterstitialAd", Ads.getInterstitialAd());

        Ads.createInterstitialAd(null);
        assertTrue(Ads.getInterstitialAd().isLoaded());
        Ads.showInterstitialAd();
        assertFalse("shown and closed: counter set", Ads.isInterstitialAdAvailable());
        assertTrue("reloaded after close", Ads.getInterstitialAd().isLoaded());

        Ads.showInterstitialAd();
        Ads.showInterstitialAd();
        assertTrue("two calls only count down", Ads.isInterstitialAdAvailable());
        Ads.showInterstitialAd();
        assertFalse("the third shows", Ads.isInterstitialAdAvailable());

        Ads.showInterstitialAd();
        Ads.showObligatoryInterstitialAd();
        Ads.showInterstitialAd();
        assertFalse("obligatory show ignored the counter and reset it", Ads.isInterstitialAdAvailable());
    }
}
