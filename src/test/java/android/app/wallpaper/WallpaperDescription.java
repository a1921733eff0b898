package android.app.wallpaper;

/**
 * Test-only stand-in for a class the host lacks: android-all 35 has no WallpaperDescription (it
 * came with API 36), but Robolectric 4.18.1's WallpaperManager shadow names it, so without this
 * class WallpaperManager fails with NoClassDefFoundError on sdk=35.
 */
public final class WallpaperDescription {
}
