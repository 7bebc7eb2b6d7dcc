/*
 * Exit screen that shows an adaptive banner and, when a network connection is up, an interstitial
 * through Ads.showObligatoryInterstitialAd, which ignores the click counter. The main-menu button
 * and the back key both start MainMenuActivity and then finish this screen; the exit button only
 * finishes it. The toolbar menu opens settings, the rate dialog or sharing. Sharing runs
 * ShareImageTask, which shows a wait dialog, decodes img_0 off the main thread and shares it as a
 * JPEG with a store link. When the image can't be decoded, it shares the text alone.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.R;
import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.ads.Ads;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import static com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.preferences.Constants.BANNER_ID;
import static com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.preferences.Constants.GP_ADDITIONAL_LINK;
import static com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.preferences.Constants.SHARE_JPG;

public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        setUpBanner();
        setUpToolbar();

        // The interstitial is shown only with an active connection, and only if
        // Ads.createInterstitialAd has loaded one.
        if(isNetworkAvailable()) {
            Ads.showObligatoryInterstitialAd();
        }

        findViewById(R.id.btnMainMenu).setOnClickListener(view -> onBackPressed());

        findViewById(R.id.btnExit).setOnClickListener(view ->
                exit());
    }

    private void setUpBanner(){
        // The banner is built in code, added to the bannerExit container and then loaded; its size
        // follows the screen width from getAdSize.
        final RelativeLayout layoutAdd = findViewById(R.id.bannerExit);

        AdView adView = new AdView(getApplicationContext());
        adView.setAdSize(getAdSize());
        adView.setAdUnitId(BANNER_ID);
        layoutAdd.addView(adView);

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts the screen width to density-independent pixels, which the adaptive banner size
        // needs: for example, 1080 px at density 3.0 gives 360 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onBackPressed() {
        // Starting the main menu before finish puts it on top and removes this screen, so it
        // doesn't stay in the back stack.
        openMainMenu();
        exit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.actionSettings:
                openSettings();
                return true;
            case R.id.actionShare:
                shareApp();
                return true;
            case R.id.actionRate:
                startRate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_main_menu);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    private void openSettings(){
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    private void openMainMenu(){
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    private void exit(){
        finish();
    }

    private void startRate() {
        RateDialog rateDialog = new RateDialog();
        rateDialog.show(getSupportFragmentManager(), "RateDialog");
    }

    private void shareApp(){
        share();
    }

    private void share() {
        ShareImageTask backgroundTask = new ShareImageTask(this, new WaitDialog());
        backgroundTask.execute();
    }

    /**
     * Static nested class that holds the activity through a WeakReference, so the task itself
     * doesn't keep a strong reference to it.
     */
    private static class ShareImageTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<ExitActivity> activityReference;
        private WeakReference<WaitDialog> waitDialogReference;
        private WaitDialog waitDialog;

        ShareImageTask(ExitActivity context, WaitDialog waitDialog) {
            activityReference = new WeakReference<>(context);
            waitDialogReference = new WeakReference<>(waitDialog);
            // The dialog is also kept in a plain field, and that field is what the task's methods
            // use.
            this.waitDialog = waitDialogReference.get();
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the wait dialog is visible while
            // the image is prepared.
            ExitActivity activity = activityReference.get();

            waitDialog.show(activity.getSupportFragmentManager(), "WaitDialog");
        }

        @Override
        protected Void doInBackground(final Void... params) {
            // Worker thread: decoding, file writing and starting the share chooser all happen
            // here.
            shareImage();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Back on the main thread, the wait dialog closes whichever share path was taken,
            // including the early returns in shareWithImg.
            waitDialog.dismiss();
        }

        private void shareImage() {
            ExitActivity activity = activityReference.get();
            // A null bitmap falls back to a text-only share; it comes from running out of memory
            // at every scale or from any other decode error.
            final Bitmap bitmap = loadBitmapSafety(activity, R.drawable.img_0);

            if(bitmap != null) {
                shareWithImg(activity, bitmap);
            } else {
                shareWithoutImg(activity);
            }
        }

        /*
            Returns Bitmap or null (if caught OutOfMemoryError executing task with the largest scale)
        */
        private Bitmap loadBitmapSafety(Context context, int id){
            return loadBitmapSafety(context, id, 1);
        }

        private Bitmap loadBitmapSafety(Context context, int id, int scale){
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // A larger inSampleSize decodes a smaller bitmap.
            options.inSampleSize = scale;

            try {
                return BitmapFactory.decodeResource(context.getResources(), id, options);
            } catch(OutOfMemoryError ex){
                // Sizes 1, 2, 3 and 4 are tried in turn, so at most four decodes are attempted; an
                // OutOfMemoryError at 4 gives up with null.
                if(scale == 4){
                    return null;
                } else {
                    return loadBitmapSafety(context, id, ++scale);
                }
            } catch (Exception ex){
                return null;
            }
        }

        private void shareWithImg(Context context, Bitmap bitmap) {
            final String path;

            try {
                // getExternalFilesDir can return null when shared storage isn't available; calling
                // toString on it then throws the NullPointerException caught below.
                path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
            } catch (NullPointerException ex){
                // This runs on the worker thread, so the toast is posted to the main thread.
                new Handler(Looper.getMainLooper()).post(() ->
                        Toast.makeText(context, "An error occured, please try later", Toast.LENGTH_LONG).show());
                return;
            }

            final File file = new File(path);

            // Nothing is shared if the directory can't be created
            if (!file.exists() && !file.mkdirs()) {
                return;
            }

            final File mainFile = new File(file, SHARE_JPG);
            final String mainPath = mainFile.toString();

            // Try-with-resources closes the stream even if compress or flush throws; quality 100
            // keeps the JPEG at the highest setting.
            try (OutputStream out = new FileOutputStream(mainPath)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                out.flush();
            } catch (Exception ex){
                ex.printStackTrace();
                // Nothing is shared if the image could not be written
                return;
            }

            // The authority must match a FileProvider declared for this app, or getUriForFile
            // throws; the content URI lets the receiving app read the private file.
            Uri uri = FileProvider.getUriForFile(context,
                    "com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images" +
                            ".lwp.moonlight.live.wallpaper.provider",
                    mainFile);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Store web link built from this app's package name and appended to the share text
            // after a space.
            final String link = GP_ADDITIONAL_LINK + context.getPackageName();
            intent.putExtra(Intent.EXTRA_TEXT,
                    context.getResources().getString(R.string.share_text) + " " + link);
            // Wrapping the intent in a chooser shows the app picker on each share instead of a
            // saved default.
            context.startActivity(Intent.createChooser(intent,
                    context.getResources().getString(R.string.share)));

        }

        private void shareWithoutImg(Context context) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Fallback share: plain text only, with the app name as subject and the same text and
            // link as the image share.
            intent.setType("text/plain");

            String link = GP_ADDITIONAL_LINK + context.getPackageName();
            String shareBody = context.getResources().getString(R.string.share_text) + " " + link;

            intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            context.startActivity(Intent.createChooser(intent,
                    context.getResources().getString(R.string.share)));
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
