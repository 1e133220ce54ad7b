package helpers;

/**
 * Whether the exit dialog's native ad has loaded.
 */
public final class AdStatus {
    public static boolean nativeAdLoaded = false;
}
