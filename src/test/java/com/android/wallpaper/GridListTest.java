/*
 * Drives the app through Robolectric from the launcher to the grid, tapping cells, pressing back
 * and clicking dialog buttons, and checks what each step starts, shows or logs. The static helpers
 * are shared with the other test classes: openGrid lets the splash delay pass and starts the
 * activity the splash asked for, and tap and click idle the main looper before reading the next
 * started intent. Ad outcomes are read from the log lines the ad SDK classes write, and are
 * switched by AdsUtils settings and the testFill flags, which restoreSettings puts back after
 * every test.
 */
package com.android.wallpaper;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.sdk.ads.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GridListTest {

    @After
    public void restoreSettings() {
        // These fields are static, so a value one test sets would otherwise leak into the tests
        // that run after it; each goes back to the value the other tests assume.
        AdsUtils.PENGATURAN_IKLAN = "1";
        AdsUtils.STARTAPP_SPLASH = true;
        com.google.android.gms.ads.InterstitialAd.testFill = false;
        com.facebook.ads.InterstitialAd.testFill = false;
        // Cleared so that an interstitial left by a mode "2" test is not seen by
        // splashOpensGridAfterItsDelay, which expects null.
        SplashActivity.interstitialAdfb = null;
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; its class is loaded by name, so any activity the app
        // asks for can be built.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume and makes the window visible, so views are laid out
        // on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity startLauncher() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so this follows the manifest's
        // launcher entry.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the app as its launcher does and lets the splash hand over. */
    static GridList openGrid() throws ClassNotFoundException {
        Activity splash = startLauncher();
        // Two seconds is the splash's postDelayed delay, after which it has asked for GridList.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return (GridList) start(shadowOf(splash).getNextStartedActivity());
    }

    static Intent tap(GridList grid, int position) {
        GridView gridView = grid.findViewById(R.id.gridview);
        // No cell view is passed; the id is the cell's drawable id, as the thumbnail test checks.
        gridView.performItemClick(null, position, gridView.getItemIdAtPosition(position));
        // Runs whatever the click posted before the started intent is read; null comes back if
        // nothing was started.
        shadowOf(getMainLooper()).idle();
        return shadowOf(grid).getNextStartedActivity();
    }

    static int logs(String tag, String message) {
        // Counts every line under the tag whose message contains the text.
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(message)).count();
    }

    static AlertDialog exitDialog(GridList grid) {
        grid.onBackPressed();
        // Takes the dialog built last, which is the exit dialog when onBackPressed has just made
        // one.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static Intent click(GridList grid, AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(grid).getNextStartedActivity();
    }

    @Test
    public void splashOpensGridAfterItsDelay() throws Exception {
        Activity splash = startLauncher();
        assertTrue(splash instanceof SplashActivity);
        // At 100 ms short of the splash delay nothing has started yet; the next 100 ms reaches
        // 2000.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(GridList.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The default mode "1" never creates the Audience Network interstitial.
        assertNull(SplashActivity.interstitialAdfb);
    }

    @Test
    public void gridShowsTheHundredThumbnailsInSquareCellsFullScreen() throws Exception {
        GridList grid = openGrid();
        // Once the grid is up, the loading dialog is the latest dialog shown.
        AlertDialog loading = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Loading...", shadowOf(loading).getMessage().toString());
        assertTrue(loading.isShowing());

        GridView gridView = grid.findViewById(R.id.gridview);
        assertEquals(100, gridView.getCount());
        for (int i = 0; i < 100; i++) {
            // Each cell's item id is a drawable id whose entry name follows the thumbnail order,
            // so cell 99 must be "thumbnail100".
            String name = grid.getResources().getResourceEntryName((int) gridView.getItemIdAtPosition(i));
            assertEquals(String.format("thumbnail%02d", i + 1), name);
        }
        ImageView first = gridView.getChildAt(0).findViewById(R.id.picture);
        assertEquals(R.drawable.thumbnail01, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertTrue(first.getWidth() > 0);
        assertEquals(first.getWidth(), first.getHeight());
        assertEquals(AdsUtils.HPK_ALIENDROID, ((TextView) grid.findViewById(R.id.txthpk)).getText().toString());
        assertTrue((grid.getWindow().getAttributes().flags & FLAG_FULLSCREEN) != 0);

        // The loading dialog must be gone within 3000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(loading.isShowing());
    }

    @Test
    public void tappingCellOpensViewerWithItsIndex() throws Exception {
        Intent viewer = tap(openGrid(), 7);
        assertEquals(MainActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(7, viewer.getIntExtra("ID", -1));
    }

    @Test
    public void everySecondTapShowsAFreshAdMobInterstitial() throws Exception {
        com.google.android.gms.ads.InterstitialAd.testFill = true;
        GridList grid = openGrid();
        // loadCount outlives a GridList, so four taps show exactly two, wherever it stood
        for (int i = 0; i < 4; i++) {
            tap(grid, i);
        }
        assertEquals(2, logs("InterstitialAd", "AdMob interstitial shown"));
        // With an AdMob ad loaded each time, the StartApp fallback is never used.
        assertEquals(0, logs("StartAppAd", "showAd"));
    }

    @Test
    public void withNoAdMobAdTheInterstitialFallsBackToStartApp() throws Exception {
        GridList grid = openGrid();
        tap(grid, 0);
        tap(grid, 1);
        // AdMob never fills here, so the one interstitial due in two taps falls back to StartApp.
        assertEquals(1, logs("StartAppAd", "showAd"));
    }

    @Test
    public void modeTwoShowsTheLoadedAudienceNetworkInterstitialAndLoadsAnother() throws Exception {
        AdsUtils.PENGATURAN_IKLAN = "2";
        com.facebook.ads.InterstitialAd.testFill = true;
        openGrid().Show_inters_backup();
        assertEquals(1, logs("InterstitialAd", "Audience Network interstitial shown"));
        // show() clears the loaded flag, so this reads true only because a new ad was loaded after
        // the one shown.
        assertTrue(SplashActivity.interstitialAdfb.isAdLoaded());
        assertEquals(0, logs("StartAppAd", "showAd"));
    }

    @Test
    public void modeTwoWithNoAudienceNetworkAdFallsBackToStartApp() throws Exception {
        AdsUtils.PENGATURAN_IKLAN = "2";
        openGrid().Show_inters_backup();
        // Without testFill the Audience Network ad never loaded, so StartApp is shown instead.
        assertEquals(1, logs("StartAppAd", "showAd"));
    }

    @Test
    public void anotherModeShowsNoAds() throws Exception {
        AdsUtils.PENGATURAN_IKLAN = "0";
        GridList grid = openGrid();
        grid.Show_inters_backup();
        assertEquals(0, logs("StartAppAd", "showAd"));
        // No banner is added either.
        assertEquals(0, ((ViewGroup) grid.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void backAsksForRatingAndLaterFinishes() throws Exception {
        GridList grid = openGrid();
        AlertDialog dialog = exitDialog(grid);
        assertEquals(R.drawable.icon, shadowOf(dialog).getIconId());
        assertEquals(grid.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals(AdsUtils.Exit_Popup_Dialog, shadowOf(dialog).getMessage().toString());
        assertEquals(AdsUtils.Rate_Button, dialog.getButton(BUTTON_POSITIVE).getText().toString());
        assertEquals(AdsUtils.More_Button, dialog.getButton(BUTTON_NEGATIVE).getText().toString());
        // Opening the exit dialog already shows one StartApp ad.
        assertEquals(1, logs("StartAppAd", "showAd"));

        // The neutral button starts nothing; it thanks the user and finishes the grid.
        assertNull(click(grid, dialog, BUTTON_NEUTRAL));
        assertEquals("Thankyou for enjoying our apps", ShadowToast.getTextOfLatestToast());
        assertTrue(grid.isFinishing());
    }

    @Test
    public void rateOpensTheStoreAppElseItsWebPage() throws Exception {
        GridList grid = openGrid();
        // No activity check is on yet, so Robolectric records the market intent without resolving
        // it.
        assertEquals("market://details?id=com.android.wallpaper",
                click(grid, exitDialog(grid), BUTTON_POSITIVE).getDataString());

        // Nothing handles market:// but a browser handles the web page
        shadowOf(grid.getApplication()).checkActivities(true);
        // With checkActivities(true), starting an intent nothing resolves throws, so only the web
        // page registered below can open and the market attempt has to fall through to it.
        String web = "https://play.google.com/store/apps/details?id=com.android.wallpaper";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(grid.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        assertEquals(web, click(grid, exitDialog(grid), BUTTON_POSITIVE).getDataString());
    }

    @Test
    public void homeOpensMoreApps() throws Exception {
        GridList grid = openGrid();
        assertEquals(AdsUtils.Url_More_Apps, click(grid, exitDialog(grid), BUTTON_NEGATIVE).getDataString());
    }

    @Test
    public void modeOneAdaptiveBannerFallsBackToStartAppBanner() throws Exception {
        GridList grid = openGrid();
        // The first AdView log line is the banner request: 320 is the width the app passed, 50 is
        // the fixed height of the AdMob AdSize used here, and the keywords print as a list in the
        // order they were added.
        String request = ShadowLog.getLogsForTag("AdView").get(0).msg;
        assertTrue(request.startsWith("banner 320x50 keywords [" + String.join(", ", AdsUtils.ADMOB_HPK1,
                AdsUtils.ADMOB_HPK2, AdsUtils.ADMOB_HPK3, AdsUtils.ADMOB_HPK4, AdsUtils.ADMOB_HPK5) + "]"));
        assertTrue(((ViewGroup) grid.findViewById(R.id.ad_view_container)).getChildAt(0)
                instanceof com.google.android.gms.ads.AdView);
        // The AdMob banner reports no fill, so the StartApp banner is expected in banner_container
        // as the fallback.
        assertTrue(((ViewGroup) grid.findViewById(R.id.banner_container)).getChildAt(0) instanceof Banner);
    }

    static int audienceNetworkBannerHeight() throws Exception {
        AdsUtils.PENGATURAN_IKLAN = "2";
        ViewGroup container = openGrid().findViewById(R.id.banner_container);
        // The Audience Network AdView sets its minimum height to the banner's dp times the display
        // density; these tests expect 50 or 90 pixels.
        return ((com.facebook.ads.AdView) container.getChildAt(0)).getMinimumHeight();
    }

    @Test
    public void modeTwoBannerIsFiftyHighOnPhones() throws Exception {
        assertEquals(50, audienceNetworkBannerHeight());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void modeTwoBannerIsNinetyHighOnTablets() throws Exception {
        // The sw600dp qualifier must make the grid choose the 90 dp banner.
        assertEquals(90, audienceNetworkBannerHeight());
    }

    @Test
    public void adsStartUpInitialisesTheSdksAndToastsWhenTheInterstitialIsReady() throws Exception {
        AdsUtils.STARTAPP_SPLASH = false;
        com.google.android.gms.ads.InterstitialAd.testFill = true;
        openGrid();
        // Each SDK's start-up log line carries its app id; STARTAPP_SPLASH set to false adds the
        // disable call.
        assertEquals(1, logs("StartAppSDK", AdsUtils.STARTAPPID));
        assertEquals(1, logs("StartAppAd", "splash disabled"));
        assertEquals(1, logs("MobileAds", AdsUtils.ADMOBAPPID));
        // The toast comes from the loaded AdMob interstitial, which testFill lets load.
        assertEquals("Ready Ads", ShadowToast.getTextOfLatestToast());
    }
}
