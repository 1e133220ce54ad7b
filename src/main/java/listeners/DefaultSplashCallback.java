package listeners;

import com.renvolin.stickynotifications.Activities.ActivitySplash;
import com.renvolin.stickynotifications.utils.ApplicationClass;

/**
 * Callback with two kinds; both only read a static field.
 */
public final class DefaultSplashCallback implements w2.c_2 {

    public final int kind;

    public DefaultSplashCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a() {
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
