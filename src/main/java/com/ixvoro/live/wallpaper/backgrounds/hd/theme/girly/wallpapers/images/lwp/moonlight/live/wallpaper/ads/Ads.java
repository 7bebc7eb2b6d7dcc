/*
 * Keeps one app-wide interstitial ad and a static counter that spaces out its showings.
 * createInterstitialAd must run first; until then interstitial is null and the show methods do
 * nothing. After each close the listener sets adCounter to 2 and loads the next ad, so
 * showInterstitialAd skips two calls and shows on the third. showObligatoryInterstitialAd ignores
 * the counter.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import static com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.preferences.Constants.INTERSTITIAL_ID;

public class Ads {

    private static InterstitialAd interstitial;
    private static int adCounter;

    public Ads(){

    }

    public static void createInterstitialAd(Context context){
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(INTERSTITIAL_ID);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() { //next showing after 3 clicks
                // Example: from 2, the first call makes it 1, the second makes it 0, and the third
                // shows the ad if one is loaded.
                adCounter = 2;
                interstitial.loadAd(new AdRequest.Builder().build());
            }
        });
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    public static InterstitialAd getInterstitialAd(){return interstitial;}

    public static void showInterstitialAd(){
        if(adCounter > 0){
            --adCounter;
        } else {
            if (interstitial != null && interstitial.isLoaded()) {
                interstitial.show();
            }
        }
    }

    public static void showObligatoryInterstitialAd(){
        if(interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public static boolean isInterstitialAdAvailable(){
        // True once the counter reaches zero; it does not check whether an ad is loaded.
        return (adCounter <=0);
    }

    public static void decrementAdCounter(){
        if(adCounter > 0){
            --adCounter;
        }
    }
}
