/*
 * Drives ExitActivity under Robolectric: its buttons, its options menu, the share action that
 * writes an image and sends it through a content provider, and the rate dialog's store intents.
 * Each test gets a fresh ExitActivity from the field initializers. Started activities are read
 * from its shadow rather than launched. Share runs off the main thread, so those tests poll with
 * idleMainLooperUntil.
 */
package com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.R;
import com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.preferences.AppsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import static com.ixvoro.live.wallpaper.backgrounds.hd.theme.girly.wallpapers.images.lwp.moonlight.live.wallpaper.preferences.Constants.GP_ADDITIONAL_LINK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    /**
     * JUnit makes a new instance for each test method, so these initializers build a separate
     * activity per test.
     */
    private final ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
    private final String packageName = activity.getPackageName();

    @Test
    public void backFromMainMenuThenButtonsLeaveTheExitScreen() {
        MainMenuActivity mainMenu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        mainMenu.onBackPressed();
        assertTrue(mainMenu.isFinishing());
        assertEquals(ExitActivity.class.getName(), shadowOf(mainMenu).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btnMainMenu).performClick();
        assertEquals(MainMenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A second ExitActivity, because the first is already finishing after its main-menu
        // button.
        ExitActivity other = Robolectric.buildActivity(ExitActivity.class).setup().get();
        other.findViewById(R.id.btnExit).performClick();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void optionsMenuOffersSettingsShareRate() {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar_main_menu)).getMenu();
        // Three items; this class reaches them by the ids actionSettings, actionShare and
        // actionRate.
        assertEquals(3, menu.size());
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.actionSettings)));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareWritesImageAndSendsItThroughFileProvider() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.actionShare);
        // peek leaves the intent queued, so the next line can still take it.
        idleMainLooperUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // share.jpg under the pictures path of the authority formed by the package name plus
        // .provider, the same file checked on disk below.
        assertEquals("content://" + packageName + ".provider/pictures/share.jpg", uri.toString());
        // The share text ends with a space and the web store link for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + GP_ADDITIONAL_LINK + packageName));
        assertTrue(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share.jpg").length() > 0);
    }

    @Test
    public void shareWithoutExternalStorageShowsErrorInsteadOfCrashing() throws Exception {
        // An unknown storage state makes the share fail; the failure must show as a toast with no
        // chooser started.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
        shadowOf(activity).clickMenuItem(R.id.actionShare);
        idleMainLooperUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("An error occured, please try later", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateShowsStoredRatingStoresNewOneAndOpensMarket() {
        // Seeds the store so the bar must show 3 from AppsPrefs rather than a default.
        AppsPrefs.setRating(activity, 3);
        AlertDialog dialog = openRateDialog();
        RatingBar bar = dialog.findViewById(R.id.ratingBar);
        assertEquals(3f, bar.getRating(), 0f);

        bar.setRating(5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog dismiss and its queued work run before the store and the started intent
        // are read.
        ShadowLooper.idleMainLooper();
        assertEquals(5f, AppsPrefs.getRating(activity), 0f);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Robolectric records the first intent without checking that anything handles it, so the
        // market link is the one started.
        assertEquals("market://details?id=" + packageName, intent.getDataString());
    }

    @Test
    public void rateFallsBackToWebPageWithoutMarketApp() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(GP_ADDITIONAL_LINK + packageName));
        // With activity checking on, startActivity throws ActivityNotFoundException for intents
        // nothing resolves. Only the web link is registered, so the market link fails and
        // openStorePage falls back.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());

        openRateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** The share runs on a worker thread: idles the main looper until done, for at most 2 s. */
    private static void idleMainLooperUntil(BooleanSupplier done) throws InterruptedException {
        // Ends early once done holds; on timeout it returns silently, leaving the assertions that
        // follow to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private AlertDialog openRateDialog() {
        shadowOf(activity).clickMenuItem(R.id.actionRate);
        ShadowLooper.idleMainLooper();
        // RateDialog is shown under the tag RateDialog; its AlertDialog exists only after the
        // looper idle above commits the fragment.
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RateDialog")).getDialog();
    }
}
