/*
 * Builds the device state the screen tests run against: it installs packages with labels and icons
 * in Robolectric's package manager, grants notification-listener access through the secure
 * setting, drops the network, builds status-bar notifications and pumps the main looper. openMain
 * chains seedApps, grantAccess and the CheckNoty flag before building MainActivity and then
 * settles. connectService creates the listener service and calls onListenerConnected itself, since
 * no system binds it.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.renvolin.stickynotifications.Activities.MainActivity;
import com.renvolin.stickynotifications.Services.Notification_HideService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import helpers.AdStatus;
import helpers.AnalyticsLogger;

/** The device's side in tests: its apps, notification access, network, and the loopers run. */
final class TestDevice {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs Calculator, Camera and "music player", and the system apps Clock and Settings. */
    static void seedApps() {
        install("com.example.calculator", "Calculator", false);
        install("com.example.camera", "Camera", false);
        install("org.example.music", "music player", false);
        install("com.android.clock", "Clock", true);
        install("com.android.settings", "Settings", true);
    }

    /**
     * Installing an existing package name again replaces its entry, which is how a test can add
     * one app after seedApps.
     */
    static void install(String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel lets the label load without any string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app().getPackageManager()).installPackage(info);
        // An icon is set for every package because ScreensTest.rowNames asserts each row's icon
        // drawable is not null; gray marks system apps and blue marks user apps.
        shadowOf(app().getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(system ? Color.GRAY : Color.BLUE));
    }

    static void grantAccess() {
        // The setting holds flattened component names; writing this one value replaces any earlier
        // list, leaving Notification_HideService as the only enabled listener.
        Settings.Secure.putString(app().getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app(), Notification_HideService.class).flattenToString());
    }

    static void offline() {
        // A null active network makes connectivity checks report no connection.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper while background loads post back to it. */
    static void settle() throws InterruptedException {
        // 15 rounds of 20 ms give background threads about 300 ms of real time to post back, and
        // each round drains what they posted.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Clears the service's and the ads' shared state that one test leaves for the next. */
    static void reset() {
        // Seven static lists of the service are cleared, together with the native-ad flag.
        for (java.util.List<?> list : java.util.Arrays.asList(Notification_HideService.hiddenIds, Notification_HideService.snoozedOngoing,
                Notification_HideService.snoozedOther, Notification_HideService.pendingOngoing, Notification_HideService.pendingOther,
                Notification_HideService.pendingSnoozeA, Notification_HideService.pendingSnoozeB)) {
            list.clear();
        }
        AdStatus.nativeAdLoaded = false;
    }

    /** MainActivity for a user past the notice who has granted access, with both lists loaded. */
    static ActivityController<MainActivity> openMain() throws InterruptedException {
        seedApps();
        grantAccess();
        AnalyticsLogger.putInt(1, app(), "CheckNoty");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller;
    }

    /** The listener service as the system creates and connects it. */
    static Notification_HideService connectService() throws InterruptedException {
        // Only create() is run; the connect callback is invoked by hand below and then settled so
        // its posted work lands.
        Notification_HideService service = Robolectric.buildService(Notification_HideService.class).create().get();
        service.onListenerConnected();
        settle();
        return service;
    }

    static StatusBarNotification notification(String packageName, String title, String text, boolean ongoing) {
        Notification notification = new Notification.Builder(app(), "test").setContentTitle(title).setContentText(text)
                .setSmallIcon(android.R.drawable.ic_dialog_info).setOngoing(ongoing).build();
        // The id is text.hashCode(), so two notifications from one package with the same text get
        // the same id; the tag is null and the post time is 0.
        return new StatusBarNotification(packageName, packageName, text.hashCode(), null, 0, 0, notification,
                Process.myUserHandle(), null, 0L);
    }
}
