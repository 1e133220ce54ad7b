/*
 * Static helpers that work independently: a network check, a short toast, a soft-keyboard request
 * and a banner size taken from the display width.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;

/**
 * Connectivity, message, keyboard and banner size helpers.
 */
public final class KeyboardUtils {

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network, as in airplane mode, counts as offline, and so does a network that is
        // still connecting.
        return network != null && network.isConnected();
    }

    public static void showMessage(View view, Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * A banner as wide as the screen, in dp.
     */
    public static AdSize getAdaptiveAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Divides pixels by density to get dp and truncates: 1080 px at density 2.75 gives 392 dp.
        // The height is always 50.
        return new AdSize((int) (metrics.widthPixels / metrics.density), 50);
    }
}
