/*
 * Ads SDK initialization callback whose kind chooses which static field it reads: 0 reads
 * ActivitySplash.splashFlag, and any other value reads ApplicationClass.showAdOnForeground.
 */
package listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.renvolin.stickynotifications.Activities.ActivitySplash;
import com.renvolin.stickynotifications.utils.ApplicationClass;

public final class DefaultSplashCallback implements OnInitializationCompleteListener {

    public final int kind;

    public DefaultSplashCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Neither branch stores anything. A static field read makes the JVM initialize that class
        // if it has not been initialized yet, unless the field is a compile-time constant.
        switch (this.kind) {
            case 0:
                int splashFlag = ActivitySplash.splashFlag;
                return;
            default:
                Boolean bool = ApplicationClass.showAdOnForeground;
                return;
        }
    }
}
