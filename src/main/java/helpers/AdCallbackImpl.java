package helpers;

import com.renvolin.stickynotifications.utils.ApplicationClass;

/**
 * The app open ad callback handed to each show.
 */
public final class AdCallbackImpl implements ApplicationClass.AppOpenAdCallback {
}
