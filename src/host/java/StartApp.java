// The app's start. Robolectric is the Android host; this program does the device's part and the
// user's taps: it seeds the device with a few installed and system apps, creates the application,
// launches ActivitySplash, runs the looper, launches the activity the app starts next (MainActivity),
// and once notification access is granted creates and connects Notification_HideService as the
// system would. After each step it prints what the screen shows; at the end it saves
// target/screen.png. The user's steps come in -Dapp.do, separated by commas:
//   click:<text or view id>         tap what shows that text, or the view with that id
//   switch:<app name>               tap the block switch on that app's row
//   type:<view id>=<text>           type into a field, e.g. type:et_search=ca
//   back                            press back
//   grant                           in the system settings allow notification access, then return
//   post:<package>/<title>/<text>   another app posts an ongoing notification
//   install:<package>/<label>       an app is installed
//   home                            leave the app, then come back to it
//   offline, online                 the network goes down or up
//   wait:<ms>                       let time pass
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvolin.stickynotifications.Activities.ActivitySplash;
import com.renvolin.stickynotifications.Activities.MainActivity;
import com.renvolin.stickynotifications.Services.Notification_HideService;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs under Robolectric with native graphics so screenshot() draws real pixels. The Config
 * installs DeviceListener as the shadow of every NotificationListenerService, so the service's
 * snooze calls land in snoozedUntil.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StartApp.DeviceListener.class)
public class StartApp {

    /** The device's side of a notification listener: a snooze hides the notification for its time. */
    @Implements(NotificationListenerService.class)
    public static class DeviceListener extends ShadowNotificationListenerService {
        /**
         * Maps a notification key to the uptime at which its snooze ends. It is static, so show()
         * reads it without the service, and a later snooze of the same key overwrites the earlier
         * end: a 60000 ms snooze at uptime 5000 stores 65000.
         */
        static final Map<String, Long> snoozedUntil = new LinkedHashMap<>();

        @Implementation
        protected void snoozeNotification(String key, long durationMs) {
            snoozedUntil.put(key, SystemClock.uptimeMillis() + durationMs);
        }
    }

    Application app;
    /**
     * The activity now on screen. host() swaps in MainActivity's controller once the splash starts
     * it, so every step and print reads this afresh.
     */
    ActivityController<? extends Activity> screen;
    /**
     * Stays null until host() finds notification access granted. Until then, post: steps only
     * record their notifications.
     */
    Notification_HideService service;
    /**
     * Every notification from post: steps, in order. Its size plus one gives each new post its id,
     * and host() replays all of them to the service when it connects.
     */
    final List<StatusBarNotification> posted = new ArrayList<>();
    /**
     * The network present at start, kept so that online can restore it after offline has set none.
     */
    NetworkInfo network;
    /**
     * How many AppOpenAdManager log lines have already been printed, so show() prints only the new
     * ones.
     */
    int logsShown;
    /**
     * The last toast printed. It is compared by identity so that one toast is not printed again
     * after each later step.
     */
    Object toastShown;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Captured before any step runs, so this is the device's original network.
        network = connectivity().getActiveNetworkInfo();
        // Runs before the first activity is built, so the seeded apps already exist when the
        // splash and the screens after it start.
        TestDevice.seedApps();
        // setup() takes the splash through create, start and resume in one call.
        screen = Robolectric.buildActivity(ActivitySplash.class).setup();
        show("start");
        // Without -Dapp.do, the empty default splits into one blank entry, which is skipped. Once
        // the activity is finishing, for example after back on the last screen, the remaining
        // steps are skipped.
        for (String step : System.getProperty("app.do", "").split(",")) {
            if (!step.isBlank() && !screen.get().isFinishing()) {
                step(step.trim());
                show(step.trim());
            }
        }
        screenshot();
    }

    void step(String step) throws Exception {
        // Everything after the first colon is the argument: "type:et_search=ca" gives
        // "et_search=ca". Steps without a colon get an empty argument.
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        // Only post: and install: read these parts; "post:com.x/Title/Body" gives package, title
        // and text.
        String[] parts = arg.split("/");
        if (step.startsWith("click:")) {
            View view = find(arg, false);
            // Climbs from the matched view to the nearest ancestor with a click listener, the way
            // a tap on a row's text reaches the row. If no ancestor has one, the loop stops at the
            // topmost View and clicks that.
            while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        } else if (step.startsWith("switch:")) {
            View row = find(arg, false);
            // Walks up from the matched app name until a container holds an ivSwitch view, which
            // is that app's row. find() returns the first match, so a name shown in two rows picks
            // the first row in tree order.
            while (row.findViewById(id("ivSwitch")) == null) {
                row = (View) row.getParent();
            }
            row.findViewById(id("ivSwitch")).performClick();
        } else if (step.startsWith("type:")) {
            ((EditText) find(arg.substring(0, arg.indexOf('=')), true)).setText(arg.substring(arg.indexOf('=') + 1));
        } else if (step.equals("back")) {
            // A showing dialog takes back before the activity does. The down and up events
            // together make one key press.
            Dialog dialog = topDialog();
            if (dialog != null) {
                dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                // With no dialog, back goes to the activity, which may finish it; start() then
                // runs no further steps.
                screen.get().onBackPressed();
            }
        } else if (step.equals("grant")) {
            // Pausing and stopping matches leaving for the settings screen. Access is granted
            // while the activity is stopped, so the app can see it on restart and resume, and
            // show() connects the listener afterwards.
            screen.pause().stop();
            TestDevice.grantAccess();
            screen.restart().resume();
        } else if (step.startsWith("post:")) {
            // Builds an ongoing notification on channel "host", using parts[1] as title and
            // parts[2] as text.
            Notification notification = new Notification.Builder(app, "host").setContentTitle(parts[1])
                    .setContentText(parts[2]).setSmallIcon(android.R.drawable.ic_dialog_info).setOngoing(true).build();
            // The id is the post's position counting from 1, so two posts from one package still
            // get distinct keys. The package also serves as the op package, and the post time is
            // wall-clock time.
            StatusBarNotification sbn = new StatusBarNotification(parts[0], parts[0], posted.size() + 1, null, 0, 0,
                    notification, Process.myUserHandle(), null, System.currentTimeMillis());
            posted.add(sbn);
            // If the listener is connected, the notification joins its active list before
            // onNotificationPosted, so the service finds it among active notifications. Otherwise
            // host() hands it over on connect.
            if (service != null) {
                ((DeviceListener) Shadow.extract(service)).addActiveNotification(sbn);
                service.onNotificationPosted(sbn);
            }
        } else if (step.startsWith("install:")) {
            TestDevice.install(parts[0], parts[1], false);
            // Sends the package-added broadcast the system would send, with the package as a
            // package: data URI.
            app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + parts[0])));
        } else if (step.equals("home")) {
            // The activity is paused and stopped, a second of looper time passes in settle(), then
            // it restarts and resumes.
            screen.pause().stop();
            settle();
            screen.restart().resume();
        } else if (step.equals("offline") || step.equals("online")) {
            // offline leaves no active network, so KeyboardUtils.isInternetAvailable returns
            // false. online restores the network captured at start.
            shadowOf(connectivity()).setActiveNetworkInfo(step.equals("online") ? network : null);
        } else if (step.startsWith("wait:")) {
            // The app reads both the looper's clock and the wall clock.
            Thread.sleep(Long.parseLong(arg));
            // Advances the looper clock by the same span and runs delayed posts that fall due in
            // it: wait:2000 covers the splash's 2000 ms offline delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
        } else {
            // Any unrecognised step ends the run with this exception.
            throw new IllegalArgumentException("Unknown step: " + step);
        }
    }

    ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Runs the main looper for a second of app time while background loads finish. */
    void settle() throws InterruptedException {
        // Ten rounds of 100 ms looper time, each followed by 30 ms of real sleep. The sleep lets
        // work on other threads post results back before the next round: 1000 ms of looper time
        // and about 300 ms real in total.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** Does what the system does after each step: opens started activities, connects the listener. */
    void host() throws Exception {
        // Settles first so that work begun by the last step can start its activities before they
        // are drained.
        settle();
        Intent started;
        // Drains every activity start recorded since the last call. Only MainActivity is actually
        // created; other starts are just printed.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(MainActivity.class.getName())) {
                System.out.println("  opens MainActivity");
                ActivityController<? extends Activity> previous = screen;
                // The old screen pauses before the new one is set up and is stopped and destroyed
                // after it, the order Android uses when one activity replaces another.
                previous.pause();
                screen = Robolectric.buildActivity(MainActivity.class, started).setup();
                previous.stop().destroy();
                settle();
            } else {
                // Implicit intents, such as the notification access settings, print their action
                // and any data instead of a class name.
                System.out.println("  opens " + (started.getComponent() != null ? started.getComponent().getShortClassName()
                        : started.getAction() + " " + (started.getData() != null ? started.getData() : "")));
            }
        }
        // The secure setting that lists enabled listeners. The service is created once, the first
        // time this setting contains the app's package.
        String granted = Settings.Secure.getString(app.getContentResolver(), "enabled_notification_listeners");
        if (service == null && granted != null && granted.contains(app.getPackageName())) {
            // Only created, not bound. onListenerConnected below does the system's connect.
            service = Robolectric.buildService(Notification_HideService.class).create().get();
            // Every notification posted so far is made active before the connect, so the service
            // sees all of them when it connects.
            for (StatusBarNotification sbn : posted) {
                ((DeviceListener) Shadow.extract(service)).addActiveNotification(sbn);
            }
            service.onListenerConnected();
            System.out.println("  device: notification listener connected");
            settle();
        }
    }

    void show(String title) throws Exception {
        System.out.println("\n== " + title);
        host();
        // The splash may still be waiting on consent, an ad or its delay. host() runs up to ten
        // more times, each with at least a second of looper time, until another activity replaces
        // it: the 5000 ms ad timeout passes by about the fifth round.
        if (screen.get() instanceof ActivitySplash && !screen.get().isFinishing()) {
            for (int i = 0; i < 10 && screen.get() instanceof ActivitySplash; i++) {
                host();
            }
        }
        // A finishing activity is still printed, marked as closed.
        System.out.println("  screen: " + screen.get().getClass().getSimpleName() + (screen.get().isFinishing() ? " (the app closed)" : ""));
        print(screen.get().getWindow().getDecorView(), "  ");
        // Every dialog still showing is printed after the screen and indented deeper.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("  -- dialog");
                print(dialog.getWindow().getDecorView(), "    ");
            }
        }
        // Prints only a toast newer than the one last printed.
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toastShown) {
            toastShown = ShadowToast.getLatestToast();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppOpenAdManager");
        // Starts at logsShown, so only lines added since the previous show are printed.
        for (; logsShown < logs.size(); logsShown++) {
            System.out.println("  app-open ad: " + logs.get(logsShown).msg);
        }
        for (StatusBarNotification sbn : posted) {
            // A notification counts as snoozed only while uptime is before its stored end. A
            // snooze ending at 65000 shows "(showing)" again from uptime 65000 on.
            Long until = DeviceListener.snoozedUntil.get(sbn.getKey());
            System.out.println("  status bar: " + sbn.getPackageName() + " \"" + sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)
                    + "\" / \"" + sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT) + "\""
                    + (until != null && until > SystemClock.uptimeMillis() ? " (snoozed)" : " (showing)"));
        }
    }

    /** Prints the visible texts, fields and images; a horizontal row goes on one line. */
    void print(View view, String indent) {
        // A hidden view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A horizontal row prints as one line of its visible descendants' descriptions, separated
        // by two spaces and trimmed at the ends.
        if (view instanceof LinearLayout && ((LinearLayout) view).getOrientation() == LinearLayout.HORIZONTAL) {
            StringBuilder line = new StringBuilder();
            describeAll(view, line);
            if (line.length() > 0) {
                System.out.println(indent + line.toString().trim());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        } else if (describe(view) != null) {
            System.out.println(indent + describe(view));
        }
    }

    /**
     * Collects descriptions depth first into one line, skipping hidden branches just as print()
     * does.
     */
    void describeAll(View view, StringBuilder line) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describeAll(((ViewGroup) view).getChildAt(i), line);
            }
        } else if (describe(view) != null) {
            line.append(describe(view)).append("  ");
        }
    }

    String describe(View view) {
        // Views without an id (View.NO_ID is -1) get an empty id. Any other id is turned into its
        // resource entry name.
        String id = view.getId() > 0 ? app.getResources().getResourceEntryName(view.getId()) : "";
        // EditText is tested before TextView because it is a subclass. A field always prints, even
        // when empty, as "[id: text]".
        if (view instanceof EditText) {
            return "[" + id + ": " + ((EditText) view).getText() + "]";
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty text prints nothing. A selected view gets a leading "*", for example a
            // selected tab.
            return text.length() == 0 ? null : (view.isSelected() ? "*" : "") + text;
        } else if (view instanceof ImageView && !id.isEmpty()) {
            // Images print only when they have an id. The drawable's source resource name is added
            // when it is known (above 0), otherwise the id alone, as "(ivSwitch)".
            int image = ((ImageView) view).getDrawable() == null ? 0 : shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            return "(" + id + (image > 0 ? ": " + app.getResources().getResourceEntryName(image) : "") + ")";
        }
        return null;
    }

    int id(String name) {
        // getIdentifier returns 0 when the app has no id of that name.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    Dialog topDialog() {
        // The last dialog in shown order that is still showing is taken as the one on top. The
        // result is null when none is showing.
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                top = dialog;
            }
        }
        return top;
    }

    /** The visible view showing the text (or with the id), in the top dialog first. */
    View find(String label, boolean byIdOnly) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                // Inserting at the front searches the latest shown dialog first. The activity's
                // window is added after all dialogs, so it is searched last.
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        roots.add(screen.get().getWindow().getDecorView());
        for (View root : roots) {
            View found = find(root, label, byIdOnly);
            if (found != null) {
                return found;
            }
        }
        // Fails the step instead of returning null, so callers never need a null check.
        throw new IllegalArgumentException("Nothing on the screen shows " + label);
    }

    View find(View view, String label, boolean byIdOnly) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A view matches by its id's entry name or, unless byIdOnly, by its text ignoring case and
        // surrounding spaces. An EditText matches only by id. The search is depth first, so a
        // matching parent wins over its children.
        if ((view.getId() > 0 && app.getResources().getResourceEntryName(view.getId()).equals(label))
                || (!byIdOnly && view instanceof TextView && !(view instanceof EditText)
                && ((TextView) view).getText().toString().trim().equalsIgnoreCase(label))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label, byIdOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void screenshot() throws Exception {
        View decor = screen.get().getWindow().getDecorView();
        // A window not yet laid out has width or height 0. The minimum of 1 keeps createBitmap
        // from rejecting the size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // Dims the screen with black at alpha 140, then draws the top dialog centered: a
            // 600-wide dialog on a 1080-wide bitmap starts at x 240.
            canvas.drawColor(Color.argb(140, 0, 0, 0));
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect. The target directory has to
            // exist already.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("\nscreenshot: target/screen.png");
    }
}
