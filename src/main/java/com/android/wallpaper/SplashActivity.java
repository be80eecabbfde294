/*
 * Shows the splash layout for 2000 ms, then starts GridList and finishes itself so that back does
 * not return here. Only when PENGATURAN_IKLAN is "2" does it first create the Audience Network
 * interstitial and start it loading, leaving it in the static field for later use.
 */
package com.android.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.ads.InterstitialAd;

public class SplashActivity extends Activity {

    // Loaded here so it can be ready by the time GridList shows it
    public static InterstitialAd interstitialAdfb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        if (AdsUtils.PENGATURAN_IKLAN.equals("2")) {
            interstitialAdfb = new InterstitialAd(this, AdsUtils.FAN_INTER);
            interstitialAdfb.loadAd();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, GridList.class));
                finish();
            }
        }, 2000);
    }
}
