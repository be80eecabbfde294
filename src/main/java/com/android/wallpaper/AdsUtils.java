/*
 * Holds app-wide ad, dialog and splash settings as public static fields with no methods. Only
 * URL_JSON is final, so any code can reassign every other value at runtime, and later readers see
 * the last write.
 */
package com.android.wallpaper;

public class AdsUtils {

    public static int FREQUENT_Ads = 2;
    public static final String URL_JSON = "####";
    /**
     * A digit kept as a String, so code that reads it must compare text rather than numbers.
     */
    public static String PENGATURAN_IKLAN = "1";

    public static String STARTAPPID = "YOUR_STARTAPP_ID";
    public static boolean STARTAPP_SPLASH = true; // true or False

    public static String FAN_NATIVE = "YOUR_PLACEMENT_ID";
    public static String FAN_INTER = "YOUR_PLACEMENT_ID";
    public static String FAN_BANNER = "YOUR_PLACEMENT_ID";
    public static boolean TESTMODE_FAN = true; // true or False

    public static String ADMOB_BANNER = "####";
    public static String ADMOB_INTER = "####";
    public static String ADMOB_NATIV = "####";

    /**
     * Text and button labels for the exit dialog, which ads_on_exit_dialog can pair with an ad.
     */
    public static String Exit_Popup_Dialog = "help give us a 5 star rating, so we keep the spirit of providing the latest updates";
    public static String Json_popup_Wait = "Loading . . .";
    public static boolean ads_on_exit_dialog = true;
    public static String Rate_Button = "Rate Now";
    public static String Later_Button = "Maybe Later";

    public static String More_Button = "Home";
    public static String Url_More_Apps = "-"; // button more apps

    public static boolean enable_strap_SplahScreen = true;

    /**
     * Plain phrases, not identifiers, unlike the other ADMOB fields.
     */
    public static String ADMOB_HPK1 = "Bank Jenius";
    public static String ADMOB_HPK2 = "Oppo Smartphone" ;
    public static String ADMOB_HPK3 = "Hosting";
    public static String ADMOB_HPK4 = "Pinjaman Online";
    public static String ADMOB_HPK5 = "Pegadaian";
    public static String HPK_ALIENDROID = "Kuota Telkomsel";

    public static String ADMOBAPPID = "####";


    /**
     * Declared apart from STARTAPP_SPLASH, so each flag can be set on its own.
     */
    public static boolean ENABLE_STARTAPP = true;
}
