// Host stand-in: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which
// android-all 15 lacks; it is never used beyond being found.
package android.app.wallpaper;

/**
 * Unlike the platform class, this one has no members.
 */
public final class WallpaperDescription {
}
