/*
 * Shows a full-screen grid of 100 fixed thumbnails; tapping a cell starts MainActivity with the
 * cell's position as the "ID" extra and counts the tap toward an interstitial ad. Which ad network
 * serves banners and interstitials is picked by AdsUtils.PENGATURAN_IKLAN: "1" uses AdMob, "2"
 * uses the Facebook banner and SplashActivity.interstitialAdfb, and StartApp is the fallback for
 * both. onCreate must build extras before Request_inters, and Request_inters before
 * Inter_prepare_status, because each step reads the previous one's field. The static loadCount is
 * shared by every GridList instance, and pressing back shows a rating dialog instead of closing
 * the screen.
 */
package com.android.wallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

public class GridList extends Activity {

    /**
     * Read only at the start of onCreate: when true, extras gets "npa"="1", which every AdMob
     * request built from extras then carries. Changing it after onCreate affects no request.
     */
    public boolean mShowNonPersonalizedAdRequests = false;

    private static final String TAG = "com.android.wallpaper.MainActivity";
    /**
     * Replaced by each Request_inters call, so a listener set by Inter_prepare_status sits only on
     * the instance that existed at that moment.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Built once in onCreate and attached to both the interstitial and the banner requests.
     */
    private Bundle extras;
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Static, so the tap count is shared by all GridList instances and survives the activity being
     * recreated within the same process.
     */
    private static int loadCount=1;
    private TextView txthpk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Create the extras of every ad request.
        extras = new Bundle();
        // Must run before Request_inters below, because the interstitial request attaches this
        // bundle when it is built.
        if (mShowNonPersonalizedAdRequests) {
            extras.putString("npa", "1");
        }
        // Order matters: Inter_prepare_status dereferences mInterstitialAd, so it would throw a
        // NullPointerException if Request_inters had not run first.
        init_startapp();
        Request_inters();
        Inter_prepare_status();
        // Shows a "Loading..." dialog that closes itself after 3 seconds.
        popup_Wait();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_list);

        txthpk = findViewById(R.id.txthpk);
        txthpk.setText(AdsUtils.HPK_ALIENDROID);

        // Hide the status bar so the grid is shown full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        MobileAds.initialize(this, AdsUtils.ADMOBAPPID);

        // bannerAdContainer receives the Facebook banner and any StartApp fallback banner, while
        // adContainerView holds only the AdMob AdView.
        bannerAdContainer = findViewById(R.id.banner_container);
        adContainerView = findViewById(R.id.ad_view_container);
        // Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adView.setAdUnitId(AdsUtils.ADMOB_BANNER);

        // The AdMob view is added whatever the mode, but it is sized and loaded only when
        // PENGATURAN_IKLAN is "1". Any value other than "1" or "2" loads no banner at all.
        adContainerView.addView(adView);
        if (AdsUtils.PENGATURAN_IKLAN.equals("1")) {
            loadBanner();
        }
        else if (AdsUtils.PENGATURAN_IKLAN.equals("2")) {
            bannerfan();
        }



        GridView gridView = findViewById(R.id.gridview);
        gridView.setAdapter(new MyAdapter(this));

        // position is the index into MyAdapter.items, so the "ID" extra ranges from 0 to 99 in the
        // order the thumbnails were added.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent myIntent = new Intent(GridList.this, MainActivity.class);
                myIntent.putExtra("ID", position);
                GridList.this.startActivity(myIntent);
                Show_inters_backup_Frequent();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // adView is set in every onCreate, whereas bannerAdView exists only after bannerfan has
        // run, hence the null check.
        adView.destroy();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone never closes the activity; only the
        // dialog's Later button calls finish(). When ads_on_exit_dialog is set, an interstitial
        // may open on top of the dialog.
        rating_popup();
        if (AdsUtils.ads_on_exit_dialog) {
            Show_inters_backup();
        }
    }

    /**
     * Builds a cancelable three-button dialog: rate opens this package's store page, Later shows a
     * toast and finishes the activity, and More opens AdsUtils.Url_More_Apps. Cancelling the
     * dialog leaves the activity running.
     */
    public void rating_popup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(GridList.this);
        builder.setCancelable(true);
        builder.setIcon(R.drawable.icon);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(AdsUtils.Exit_Popup_Dialog);
        builder.setPositiveButton(AdsUtils.Rate_Button,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            // Tries the market: scheme first; if no installed app handles it,
                            // startActivity throws ActivityNotFoundException and the web store URL
                            // for the same package is opened instead.
                            Intent i = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + getPackageName()));
                            startActivity(i);

                        } catch (ActivityNotFoundException e) {
                            Intent i = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(
                                            "https://play.google.com/store/apps/details?id=" + getPackageName()));
                            startActivity(i);
                        }

                    }
                });
        builder.setNeutralButton(AdsUtils.Later_Button,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Toast.makeText(getApplicationContext(), "Thankyou for enjoying our apps",
                                Toast.LENGTH_LONG).show();
                        finish();
                    }
                });

        builder.setNegativeButton(AdsUtils.More_Button,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            Intent i = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(AdsUtils.Url_More_Apps));
                            startActivity(i);

                        } catch (ActivityNotFoundException e) {
                            Intent i = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(AdsUtils.Url_More_Apps));
                            startActivity(i);
                        }

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows an interstitial on every FREQUENT_Ads-th tap. With FREQUENT_Ads = 3 and loadCount
     * starting at 1, taps one and two raise it to 2 and then 3, and tap three sees 3 % 3 == 0, so
     * it shows and resets to 1. A value of 1 shows on every tap, and 0 throws ArithmeticException
     * in the modulo.
     */
    public void Show_inters_backup_Frequent() {
        if (loadCount % AdsUtils.FREQUENT_Ads == 0) {
            loadCount = 1;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Show_inters_backup();
                    // Starts a fresh interstitial loading for the next turn, replacing the
                    // instance that was just offered.
                    Request_inters();

                }
            });
        } else {
            loadCount++;
        }
    }

    /**
     * In mode "1", shows the AdMob interstitial if it is loaded, otherwise a StartApp ad. In mode
     * "2", shows the shared SplashActivity interstitial when loaded and reloads it at once;
     * otherwise it reloads it (if it exists) and falls back to StartApp. Any other mode shows
     * nothing.
     */
    public void Show_inters_backup() {
        if (AdsUtils.PENGATURAN_IKLAN.equals("1")) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Show_Startapp();
            }
        }
        else if (AdsUtils.PENGATURAN_IKLAN.equals("2")) {
            if (SplashActivity.interstitialAdfb != null && SplashActivity.interstitialAdfb.isAdLoaded()) {
                SplashActivity.interstitialAdfb.show();
                SplashActivity.interstitialAdfb.loadAd();
            } else {
                if (SplashActivity.interstitialAdfb != null) {
                    SplashActivity.interstitialAdfb.loadAd();
                }
                Show_Startapp();
            }
        }
    }

    /**
     * Does nothing unless ENABLE_STARTAPP is set, so with StartApp off, a missing primary ad means
     * no ad is shown.
     */
    public void Show_Startapp() {
        if (AdsUtils.ENABLE_STARTAPP) {
            StartAppAd.showAd(this);
        }
    }

    /**
     * Each call builds a new InterstitialAd and starts loading it asynchronously; isLoaded stays
     * false until that load completes.
     */
    public void Request_inters() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AdsUtils.ADMOB_INTER);
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build());
    }

    /**
     * Runs before any StartApp ad or banner is requested. The StartApp splash is turned off unless
     * STARTAPP_SPLASH is set.
     */
    public void init_startapp() {
        if (AdsUtils.ENABLE_STARTAPP) {
            StartAppSDK.init(this, AdsUtils.STARTAPPID, true);
            if (!AdsUtils.STARTAPP_SPLASH) {
                StartAppAd.disableSplash();
            }
        }
    }

    /**
     * Requires mInterstitialAd to be non-null, so it must follow Request_inters. It toasts "Ready
     * Ads" once this instance finishes loading.
     */
    public void Inter_prepare_status() {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Toast.makeText(getApplicationContext(), "Ready Ads", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same as the mode "1" path of Show_inters_backup, but with no fallback: if the ad isn't
     * loaded it only logs.
     */
    public void Show_inters() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    public void popup_Wait() {
        final AlertDialog.Builder builder =
                new AlertDialog.Builder(GridList.this);
        builder.setCancelable(true);
        builder.setIcon(R.drawable.icon);
        builder.setTitle(R.string.app_name);
        builder.setMessage("Loading...");

        final AlertDialog alert = builder.create();
        alert.show();
        // The Handler posts to the looper of the thread that called this method. The dialog is
        // cancelable, so the user may close it before the 3000 ms dismiss runs.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                alert.dismiss();
            }
        };
        handler.postDelayed(runnable, 3000);
    }

    /**
     * Builds an AdMob request with five keywords, a test device and the shared extras, sizes the
     * banner to the screen width and loads it. If the load fails, a StartApp banner is added to
     * bannerAdContainer instead.
     */
    private void loadBanner(){
        AdRequest adRequest = new AdRequest.Builder()
                .addKeyword(AdsUtils.ADMOB_HPK1)
                .addKeyword(AdsUtils.ADMOB_HPK2)
                .addKeyword(AdsUtils.ADMOB_HPK3)
                .addKeyword(AdsUtils.ADMOB_HPK4)
                .addKeyword(AdsUtils.ADMOB_HPK5)
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        // The ad size has to be set on the AdView before loadAd is called.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int error) {
                // Each failed load adds another StartApp banner, centred horizontally in
                // bannerAdContainer (a RelativeLayout, as the layout params require).
                Banner startAppBanner = new Banner(GridList.this);
                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bannerAdContainer.addView(startAppBanner, bannerParameters);

            }

            @Override
            public void onAdLoaded() {
            }


            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {}

        });


    }

    /**
     * Converts the display width from pixels to dp for the adaptive banner. For example, 1080 px
     * at density 2.625 gives 411.43, and the int cast truncates that to 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * RelativeLayout shared by the Facebook banner and the StartApp fallback banners.
     */
    private RelativeLayout bannerAdContainer;
    /**
     * Null until bannerfan runs; onDestroy checks it before destroying.
     */
    private com.facebook.ads.AdView bannerAdView;

    /**
     * On the first call from onCreate, bannerAdView is null and the first block is skipped. A
     * later call destroys the old Facebook banner and adds a StartApp banner before a new Facebook
     * banner is created. Tablets, flagged by R.bool.is_tablet, get the 90-high size and others the
     * 50-high size.
     */
    private void bannerfan() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
            Banner startAppBanner = new Banner(GridList.this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerAdContainer.addView(startAppBanner, bannerParameters);
        }
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        bannerAdView =
                new com.facebook.ads.AdView(
                        this, AdsUtils.FAN_BANNER,
                        isTablet ?
                                com.facebook.ads.AdSize.BANNER_HEIGHT_90 :
                                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        bannerAdContainer.addView(bannerAdView);
        bannerAdView.loadAd();

    }

    /**
     * Supplies the grid with a fixed list whose order defines each cell's position, and so the
     * "ID" sent to MainActivity. Every item carries the label "name", so every cell shows the same
     * caption.
     */
    private class MyAdapter extends BaseAdapter {
        private class Item {
            final String name;
            final int drawableId;

            Item(String name, int drawableId) {
                this.name = name;
                this.drawableId = drawableId;
            }
        }

        private List<Item> items = new ArrayList<Item>();
        private LayoutInflater inflater;

        public MyAdapter(Context context) {
            inflater = LayoutInflater.from(context);

            // Thumbnails shown in the grid
            items.add(new Item("name", R.drawable.thumbnail01));
            items.add(new Item("name", R.drawable.thumbnail02));
            items.add(new Item("name", R.drawable.thumbnail03));
            items.add(new Item("name", R.drawable.thumbnail04));
            items.add(new Item("name", R.drawable.thumbnail05));
            items.add(new Item("name", R.drawable.thumbnail06));
            items.add(new Item("name", R.drawable.thumbnail07));
            items.add(new Item("name", R.drawable.thumbnail08));
            items.add(new Item("name", R.drawable.thumbnail09));
            items.add(new Item("name", R.drawable.thumbnail10));
            items.add(new Item("name", R.drawable.thumbnail11));
            items.add(new Item("name", R.drawable.thumbnail12));
            items.add(new Item("name", R.drawable.thumbnail13));
            items.add(new Item("name", R.drawable.thumbnail14));
            items.add(new Item("name", R.drawable.thumbnail15));
            items.add(new Item("name", R.drawable.thumbnail16));
            items.add(new Item("name", R.drawable.thumbnail17));
            items.add(new Item("name", R.drawable.thumbnail18));
            items.add(new Item("name", R.drawable.thumbnail19));
            items.add(new Item("name", R.drawable.thumbnail20));
            items.add(new Item("name", R.drawable.thumbnail21));
            items.add(new Item("name", R.drawable.thumbnail22));
            items.add(new Item("name", R.drawable.thumbnail23));
            items.add(new Item("name", R.drawable.thumbnail24));
            items.add(new Item("name", R.drawable.thumbnail25));
            items.add(new Item("name", R.drawable.thumbnail26));
            items.add(new Item("name", R.drawable.thumbnail27));
            items.add(new Item("name", R.drawable.thumbnail28));
            items.add(new Item("name", R.drawable.thumbnail29));
            items.add(new Item("name", R.drawable.thumbnail30));
            items.add(new Item("name", R.drawable.thumbnail31));
            items.add(new Item("name", R.drawable.thumbnail32));
            items.add(new Item("name", R.drawable.thumbnail33));
            items.add(new Item("name", R.drawable.thumbnail34));
            items.add(new Item("name", R.drawable.thumbnail35));
            items.add(new Item("name", R.drawable.thumbnail36));
            items.add(new Item("name", R.drawable.thumbnail37));
            items.add(new Item("name", R.drawable.thumbnail38));
            items.add(new Item("name", R.drawable.thumbnail39));
            items.add(new Item("name", R.drawable.thumbnail40));
            items.add(new Item("name", R.drawable.thumbnail41));
            items.add(new Item("name", R.drawable.thumbnail42));
            items.add(new Item("name", R.drawable.thumbnail43));
            items.add(new Item("name", R.drawable.thumbnail44));
            items.add(new Item("name", R.drawable.thumbnail45));
            items.add(new Item("name", R.drawable.thumbnail46));
            items.add(new Item("name", R.drawable.thumbnail47));
            items.add(new Item("name", R.drawable.thumbnail48));
            items.add(new Item("name", R.drawable.thumbnail49));
            items.add(new Item("name", R.drawable.thumbnail50));
            items.add(new Item("name", R.drawable.thumbnail51));
            items.add(new Item("name", R.drawable.thumbnail52));
            items.add(new Item("name", R.drawable.thumbnail53));
            items.add(new Item("name", R.drawable.thumbnail54));
            items.add(new Item("name", R.drawable.thumbnail55));
            items.add(new Item("name", R.drawable.thumbnail56));
            items.add(new Item("name", R.drawable.thumbnail57));
            items.add(new Item("name", R.drawable.thumbnail58));
            items.add(new Item("name", R.drawable.thumbnail59));
            items.add(new Item("name", R.drawable.thumbnail60));
            items.add(new Item("name", R.drawable.thumbnail61));
            items.add(new Item("name", R.drawable.thumbnail62));
            items.add(new Item("name", R.drawable.thumbnail63));
            items.add(new Item("name", R.drawable.thumbnail64));
            items.add(new Item("name", R.drawable.thumbnail65));
            items.add(new Item("name", R.drawable.thumbnail66));
            items.add(new Item("name", R.drawable.thumbnail67));
            items.add(new Item("name", R.drawable.thumbnail68));
            items.add(new Item("name", R.drawable.thumbnail69));
            items.add(new Item("name", R.drawable.thumbnail70));
            items.add(new Item("name", R.drawable.thumbnail71));
            items.add(new Item("name", R.drawable.thumbnail72));
            items.add(new Item("name", R.drawable.thumbnail73));
            items.add(new Item("name", R.drawable.thumbnail74));
            items.add(new Item("name", R.drawable.thumbnail75));
            items.add(new Item("name", R.drawable.thumbnail76));
            items.add(new Item("name", R.drawable.thumbnail77));
            items.add(new Item("name", R.drawable.thumbnail78));
            items.add(new Item("name", R.drawable.thumbnail79));
            items.add(new Item("name", R.drawable.thumbnail80));
            items.add(new Item("name", R.drawable.thumbnail81));
            items.add(new Item("name", R.drawable.thumbnail82));
            items.add(new Item("name", R.drawable.thumbnail83));
            items.add(new Item("name", R.drawable.thumbnail84));
            items.add(new Item("name", R.drawable.thumbnail85));
            items.add(new Item("name", R.drawable.thumbnail86));
            items.add(new Item("name", R.drawable.thumbnail87));
            items.add(new Item("name", R.drawable.thumbnail88));
            items.add(new Item("name", R.drawable.thumbnail89));
            items.add(new Item("name", R.drawable.thumbnail90));
            items.add(new Item("name", R.drawable.thumbnail91));
            items.add(new Item("name", R.drawable.thumbnail92));
            items.add(new Item("name", R.drawable.thumbnail93));
            items.add(new Item("name", R.drawable.thumbnail94));
            items.add(new Item("name", R.drawable.thumbnail95));
            items.add(new Item("name", R.drawable.thumbnail96));
            items.add(new Item("name", R.drawable.thumbnail97));
            items.add(new Item("name", R.drawable.thumbnail98));
            items.add(new Item("name", R.drawable.thumbnail99));
            // Last entry, at position 99; inserting or reordering lines here shifts the ID of
            // every later thumbnail.
            items.add(new Item("name", R.drawable.thumbnail100));

        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Returns the drawable resource id rather than the position; the click listener uses
            // position, not this id.
            return items.get(i).drawableId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            ImageView picture;
            TextView name;

            // A recycled view already holds its child views in tags, so findViewById runs only
            // when a new row is inflated. attachToRoot is false because the GridView adds the
            // returned view itself.
            if (v == null) {
                v = inflater.inflate(R.layout.row_grid, parent, false);
                // setTag with a key requires a resource id as the key; R.id values meet that rule,
                // while an arbitrary int would throw IllegalArgumentException.
                v.setTag(R.id.picture, v.findViewById(R.id.picture));
                v.setTag(R.id.text, v.findViewById(R.id.text));
            }

            picture = (ImageView) v.getTag(R.id.picture);
            name = (TextView) v.getTag(R.id.text);

            Item item = (Item) getItem(position);

            picture.setImageResource(item.drawableId);
            name.setText(item.name);

            return v;
        }
    }
}
