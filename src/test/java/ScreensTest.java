/*
 * Robolectric tests that drive the splash and main screens against the device state TestDevice
 * builds: launch with and without a network, the installed and system app tabs, tab and pager
 * syncing, app-open ads on return to the foreground, and the banner and package receiver across
 * the lifecycle. Each test seeds apps, access and preference ints before building an activity. It
 * then runs the main looper with TestDevice.settle or idleFor, so posted and background work lands
 * before the asserts run.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvolin.stickynotifications.Activities.ActivitySplash;
import com.renvolin.stickynotifications.Activities.MainActivity;
import com.renvolin.stickynotifications.R;
import com.renvolin.stickynotifications.Services.PackageChangeReceiver;
import com.renvolin.stickynotifications.utils.ApplicationClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.apps.InstalledAppsFragment;
import app.apps.SystemAppsFragment;
import helpers.AnalyticsLogger;
import listeners.SplashAdLoader;
import listeners.SplashLoadCallback;
import utils.ProgressDialogHolder;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        TestDevice.reset();
    }

    @Test
    public void onlineLaunchShowsInterstitialThenOpensMainOnceAndResetsAppOpenFlag() throws Exception {
        // Seeded as 1 so that the assertion after setup shows the splash screen itself set it back
        // to 0.
        AnalyticsLogger.putInt(1, TestDevice.app(), "appOpenCheck");
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        assertEquals(0, AnalyticsLogger.getInt(0, TestDevice.app(), "appOpenCheck"));
        TestDevice.settle();
        // The clock has not moved, so only the dismissed interstitial can have opened MainActivity.
        assertNotNull(splash.splashAd);
        // getNextStartedActivity pops one recorded start at a time, so the null check below means
        // no second start was queued.
        ShadowApplication app = shadowOf(TestDevice.app());
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Six seconds moves the clock well past the two-second timer the offline test measures, so
        // a late timer firing would show up as an extra start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void offlineLaunchOpensMainOnlyAfterTwoSeconds() throws Exception {
        // With no active network the splash takes its timed path instead of the interstitial.
        TestDevice.offline();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        TestDevice.settle();
        // 1900 ms is just short of the delay, so nothing may have started; the next 100 ms brings
        // the total to exactly 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        ShadowApplication app = shadowOf(TestDevice.app());
        assertNull(app.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // The timer must start MainActivity only once.
        assertNull(app.getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void installedTabShowsLoadingThenSortedUserAppsAndPicksUpNewPackage() throws Exception {
        TestDevice.seedApps();
        // "apple" is lower-case on purpose: the expected order apple, Calculator, Camera, music
        // player is a case-insensitive sort, whereas a plain String sort would put it after the
        // capitalised names.
        TestDevice.install("com.example.apple", "apple", false);
        TestDevice.grantAccess();
        AnalyticsLogger.putInt(1, TestDevice.app(), "CheckNoty");
        // The activity is not made visible yet, so the loading dialog can be checked before the
        // lists finish loading.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
                .create().start().postCreate(null).resume();
        assertTrue(ProgressDialogHolder.dialog.isShowing());
        TextView loading = ProgressDialogHolder.dialog.findViewById(R.id.loadingMsg);
        assertEquals("Loading....", loading.getText().toString());
        controller.visible();
        TestDevice.settle();
        assertFalse(ProgressDialogHolder.dialog.isShowing());
        // Clock and Settings are installed as system apps and must not appear in this tab.
        assertEquals(Arrays.asList("apple", "Calculator", "Camera", "music player"),
                rowNames(InstalledAppsFragment.installedAppsList));

        // After an app-open ad only the package broadcast makes the list reload on resume.
        AnalyticsLogger.putInt(1, TestDevice.app(), "appOpenCheck");
        // The app is installed while MainActivity is in the background.
        controller.pause();
        TestDevice.install("com.example.zoom", "Zoom", false);
        // The broadcast carries a package: URI, as the system sends for ACTION_PACKAGE_ADDED;
        // idle() below delivers it to any registered receiver.
        TestDevice.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.zoom")));
        shadowOf(Looper.getMainLooper()).idle();
        controller.resume();
        TestDevice.settle();
        // "Zoom" sorts after "music player" because z follows m when case is ignored.
        assertEquals(Arrays.asList("apple", "Calculator", "Camera", "music player", "Zoom"),
                rowNames(InstalledAppsFragment.installedAppsList));
    }

    @Test
    public void loadingDialogClosesWhenResumeStartsNoLoad() throws Exception {
        // The last session ended with an edit dialog open, so "isDialogShow" is still 1 and the
        // pager is built in onCreate.
        AnalyticsLogger.putInt(0, TestDevice.app(), "ForOnce");
        // "ForOnce" is set to 0 beside it so that this path, and not a first-run one, is the one
        // exercised.
        AnalyticsLogger.putInt(1, TestDevice.app(), "isDialogShow");
        // openMain already settles the looper, so by now the dialog must have been dismissed even
        // though resume started no load.
        TestDevice.openMain();
        assertFalse(ProgressDialogHolder.dialog.isShowing());
    }

    @Test
    public void splashAdThatFailsToShowStillOpensMain() throws Exception {
        TestDevice.offline();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // As SplashAdLoader does once an ad has loaded: the timeout goes, then the ad fails to show.
        splash.handler.removeCallbacksAndMessages(null);
        new SplashLoadCallback(new SplashAdLoader(splash)).onAdFailedToShowFullScreenContent(null);
        assertNull(splash.splashAd);
        // No looper idling happens after the failure callback, so MainActivity must be started
        // synchronously within it.
        assertEquals(MainActivity.class.getName(),
                shadowOf(TestDevice.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void systemTabListsSystemAppsWithIconNameAndSwitch() throws Exception {
        MainActivity main = TestDevice.openMain().get();
        // Only the two system apps appear here, Clock before Settings.
        assertEquals(Arrays.asList("Clock", "Settings"), rowNames(SystemAppsFragment.systemAppsList));

        // A reload on resume leaves the rows on screen whole until its own list arrives.
        SystemAppsFragment page = (SystemAppsFragment) main.pagerAdapter.fragmentManager.fragments.get(1);
        // Holds the adapter's current list object; if the reload cleared or refilled that same
        // list, the size check below would fail.
        List<?> shown = page.adapter.apps;
        page.onResume();
        // awaitTermination returns true only once the executor has been shut down and its tasks
        // have ended within five seconds.
        assertTrue(page.executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(2, shown.size());
    }

    @Test
    public void tabsAndPagerFollowEachOther() throws Exception {
        MainActivity main = TestDevice.openMain().get();
        TabLayout tabs = main.tabLayout;
        // Clicking tab 1 must move the pager to page 1, show that page and hide page 0.
        tabs.tabs.get(1).view.performClick();
        assertEquals(1, main.viewPager.current);
        assertEquals(View.VISIBLE, main.viewPager.getChildAt(1).getVisibility());
        assertEquals(View.GONE, main.viewPager.getChildAt(0).getVisibility());
        assertTrue(tabs.tabs.get(1).view.isSelected());

        // The reverse direction: moving the pager must change which tab is selected.
        main.viewPager.setCurrentItem(0);
        assertTrue(tabs.tabs.get(0).view.isSelected());
        assertFalse(tabs.tabs.get(1).view.isSelected());
        assertEquals(View.VISIBLE, main.viewPager.getChildAt(0).getVisibility());
    }

    @Test
    public void returningToForegroundShowsAppOpenAdAndLoadsFreshOne() throws Exception {
        ApplicationClass.showAdOnForeground = true;
        ActivityController<MainActivity> controller = TestDevice.openMain();
        ApplicationClass.AppOpenAdManager manager = ((ApplicationClass) RuntimeEnvironment.getApplication()).adManager;
        // Kept so the test can check that a fresh ad replaced the one just shown.
        Object firstAd = manager.ad;
        assertTrue(manager.isAdAvailable());

        // With one activity, stop then restart takes ProcessLifecycleOwner's started count to 0
        // and back to 1, which sends ON_START again as a return to the foreground.
        controller.pause().stop();
        controller.restart().resume();
        TestDevice.settle();
        // 1 means the app-open ad was shown; showing false below means it has already been
        // dismissed.
        assertEquals(1, AnalyticsLogger.getInt(0, TestDevice.app(), "appOpenCheck"));
        assertNotNull(manager.ad);
        assertNotSame(firstAd, manager.ad);
        assertFalse(manager.showing);
    }

    @Test
    public void appOpenAdOlderThanFourHoursIsNotShown() throws Exception {
        ApplicationClass.showAdOnForeground = true;
        ActivityController<MainActivity> controller = TestDevice.openMain();
        ApplicationClass.AppOpenAdManager manager = ((ApplicationClass) RuntimeEnvironment.getApplication()).adManager;
        // 4 × 3,600,000 = 14,400,000 ms; one more millisecond makes the ad just older than four
        // hours.
        manager.loadTime = System.currentTimeMillis() - 4 * 3600_000L - 1;
        assertFalse(manager.isAdAvailable());

        controller.pause().stop();
        controller.restart().resume();
        TestDevice.settle();
        // Still 0, since an expired ad must not be shown.
        assertEquals(0, AnalyticsLogger.getInt(0, TestDevice.app(), "appOpenCheck"));
    }

    @Test
    public void mainScreenKeepsOneBannerAndOnePackageReceiverUntilDestroyed() throws Exception {
        ActivityController<MainActivity> controller = TestDevice.openMain();
        // Two extra pause and resume cycles: a resume that added a banner or receiver each time
        // would leave more than one.
        controller.pause().resume().pause().resume();
        TestDevice.settle();
        ViewGroup banner = controller.get().findViewById(R.id.Adaptive_Banner);
        assertEquals(1, banner.getChildCount());
        ViewGroup adView = (ViewGroup) banner.getChildAt(0);
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());
        assertEquals(1, packageReceivers());
        controller.pause().stop().destroy();
        // Destroying the activity must unregister its receiver.
        assertEquals(0, packageReceivers());
    }

    private static long packageReceivers() {
        // Counts the registered receivers of the PackageChangeReceiver type.
        return shadowOf(TestDevice.app()).getRegisteredReceivers().stream()
                .filter(w -> w.getBroadcastReceiver() instanceof PackageChangeReceiver).count();
    }

    /** Names of the list's rows, checking each row also has an icon and a switch. */
    private static List<String> rowNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only rows that exist as child views are read, so the result is the rows on screen.
        for (int i = 0; i < list.rows.getChildCount(); i++) {
            View row = list.rows.getChildAt(i);
            assertNotNull(((ImageView) row.findViewById(R.id.ivAppIcon)).getDrawable());
            assertNotNull(((ImageView) row.findViewById(R.id.ivSwitch)).getDrawable());
            names.add(((TextView) row.findViewById(R.id.tvAppName)).getText().toString());
        }
        return names;
    }
}
