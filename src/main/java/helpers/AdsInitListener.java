package helpers;

/**
 * Callback for the ads initialisation on the main screen; nothing waits on it.
 */
public final class AdsInitListener implements w2.c_2 {
    @Override
    public final void a() {
    }
}
