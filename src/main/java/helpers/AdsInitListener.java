package helpers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Callback for the ads initialisation on the main screen; nothing waits on it.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
