/*
 * Exercises the main screen under Robolectric: the first-run notice and permission dialog, the app
 * tabs, search, the side drawer, the rate dialog and leaving by back. Each test resets TestDevice,
 * then either builds MainActivity itself or takes one from TestDevice.openMain, clicks views by id
 * and checks visibility, shown texts, toasts and the intents the app started. TestDevice.settle
 * follows steps whose effect is read back, and TestDevice.offline switches on the branches that
 * depend on a network.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.stickynotifications.Activities.ActivityPrivacy_Policy;
import com.renvolin.stickynotifications.Activities.MainActivity;
import com.renvolin.stickynotifications.R;
import com.renvolin.stickynotifications.Services.Notification_HideService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import helpers.AnalyticsLogger;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() {
        TestDevice.reset();
    }

    /**
     * Collects texts depth first in child order: any TextView, EditText included, adds its text,
     * view groups are walked, and other views add nothing; for the tab layout this gives the tab
     * labels in display order.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Texts under the list's rows view in walk order, used as the visible app labels.
     */
    private static List<String> rows(View page, int listId) {
        return texts(((RecyclerView) page.findViewById(listId)).rows);
    }

    /**
     * Resource id the star's drawable was created from, so starfill and starblank can be told
     * apart.
     */
    private static int star(Dialog dialog, int id) {
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstRunShowsNoticeThenPermissionDialogAndStartsServiceOnceGranted() throws Exception {
        // Apps are seeded before the activity is built, so the lists loaded at start contain them.
        TestDevice.seedApps();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TestDevice.settle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());

        // Confirming the notice stores CheckNoty as 1 and shows the permission dialog, which must
        // be the static MainActivity.permissionDialog.
        notice.findViewById(R.id.tv_Ok).performClick();
        assertFalse(notice.isShowing());
        assertEquals(1, AnalyticsLogger.getInt(0, activity, "CheckNoty"));
        Dialog permission = ShadowDialog.getLatestDialog();
        assertSame(MainActivity.permissionDialog, permission);
        assertTrue(permission.isShowing());

        // Grant closes the dialog and opens the notification listener settings screen.
        permission.findViewById(R.id.tv_grant).performClick();
        assertFalse(permission.isShowing());
        Intent settings = shadowOf(TestDevice.app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.getAction());

        // Coming back without access shows the dialog again; cancel closes it and starts nothing,
        // and the null check holds because the settings intent was already taken off the queue
        // above.
        controller.pause().resume();
        assertTrue(permission.isShowing());
        permission.findViewById(R.id.tvCancel).performClick();
        assertFalse(permission.isShowing());
        assertNull(shadowOf(TestDevice.app()).getNextStartedActivity());

        // Once access is granted, resuming starts Notification_HideService, leaves the dialog
        // closed and fills both tabs, page 0 with installed apps and page 1 with system apps.
        TestDevice.grantAccess();
        controller.pause().resume();
        TestDevice.settle();
        Intent service = shadowOf(TestDevice.app()).getNextStartedService();
        assertEquals(Notification_HideService.class.getName(), service.getComponent().getClassName());
        assertFalse(permission.isShowing());
        assertEquals(Arrays.asList("Installed Apps", "System Apps"), texts(activity.findViewById(R.id.tabLayoutMain)));
        ViewGroup pager = activity.findViewById(R.id.viewpager);
        assertEquals(Arrays.asList("Calculator", "Camera", "music player"), rows(pager.getChildAt(0), R.id.recyclerInstall));
        assertEquals(Arrays.asList("Clock", "Settings"), rows(pager.getChildAt(1), R.id.recyclerSystemApps));
    }

    @Test
    public void searchFiltersInstalledAppsAndBackClosesSearch() throws Exception {
        MainActivity activity = TestDevice.openMain().get();
        View page = ((ViewGroup) activity.findViewById(R.id.viewpager)).getChildAt(0);
        // Search swaps the normal toolbar for the search one.
        activity.findViewById(R.id.ivSearch).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.Linear_toolbar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Linear_toolbar1).getVisibility());

        EditText search = activity.findViewById(R.id.et_search);
        // Matching ignores case: lowercase 'ca' keeps Calculator and Camera and drops music
        // player.
        search.setText("ca");
        TestDevice.settle();
        assertEquals(Arrays.asList("Calculator", "Camera"), rows(page, R.id.recyclerInstall));

        // With no match the list is hidden and the not-found text and image are shown instead.
        search.setText("xyz");
        TestDevice.settle();
        assertEquals(View.GONE, page.findViewById(R.id.recyclerInstall).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_opps).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivNotFound).getVisibility());

        // Back while searching clears the query, brings the normal toolbar back and shows the full
        // list again.
        activity.onBackPressed();
        TestDevice.settle();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.Linear_toolbar1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Linear_toolbar).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.recyclerInstall).getVisibility());
        assertEquals(Arrays.asList("Calculator", "Camera", "music player"), rows(page, R.id.recyclerInstall));
    }

    @Test
    public void drawerOpensClosesAndItsItemsPrivacyShareAndVersionWork() throws Exception {
        MainActivity activity = TestDevice.openMain().get();
        View drawer = activity.findViewById(R.id.Nav_View);
        // The drawer is shown and hidden by visibility; ivBack opens it and back closes it without
        // bringing up the exit dialog.
        assertEquals(View.GONE, drawer.getVisibility());
        activity.findViewById(R.id.ivBack).performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, drawer.getVisibility());
        assertFalse(activity.exitDialog.isShowing());
        assertEquals("1.0.2", ((TextView) activity.findViewById(R.id.tvVersionCodex)).getText().toString());

        // Online, privacy opens ActivityPrivacy_Policy.
        activity.findViewById(R.id.linearPrivacy).performClick();
        Intent privacy = shadowOf(TestDevice.app()).getNextStartedActivity();
        assertEquals(ActivityPrivacy_Policy.class.getName(), privacy.getComponent().getClassName());

        // Share wraps an ACTION_SEND text/plain intent carrying some text in a chooser.
        activity.findViewById(R.id.linearShareApp).performClick();
        Intent chooser = shadowOf(TestDevice.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));

        // Offline, privacy only shows the no-connection toast and starts nothing.
        TestDevice.offline();
        activity.findViewById(R.id.linearPrivacy).performClick();
        assertEquals("It seems like internet connection not available!  ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(TestDevice.app()).getNextStartedActivity());
    }

    @Test
    public void rateUsStarsSubmitAndCloseResetRating() throws Exception {
        MainActivity activity = TestDevice.openMain().get();
        // The rate dialog opens with all five stars blank.
        activity.findViewById(R.id.linearRate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        for (int id : new int[] {R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5}) {
            assertEquals(R.drawable.starblank, star(rate, id));
        }

        // Submitting with no star toasts a prompt and keeps the dialog open.
        rate.findViewById(R.id.tv_submit).performClick();
        assertEquals("Please select a rating", ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isShowing());

        // Tapping the third star fills stars one to three and leaves four and five blank.
        rate.findViewById(R.id.iv_3).performClick();
        assertEquals(R.drawable.starfill, star(rate, R.id.iv_1));
        assertEquals(R.drawable.starfill, star(rate, R.id.iv_2));
        assertEquals(R.drawable.starfill, star(rate, R.id.iv_3));
        assertEquals(R.drawable.starblank, star(rate, R.id.iv_4));
        assertEquals(R.drawable.starblank, star(rate, R.id.iv_5));
        // With fewer than five stars, submit thanks the user, closes the dialog and starts no
        // activity; closing also resets isRated, so the next dialog starts unrated.
        rate.findViewById(R.id.tv_submit).performClick();
        TestDevice.settle();
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isShowing());
        assertFalse(activity.isRated);
        assertNull(shadowOf(TestDevice.app()).getNextStartedActivity());

        activity.findViewById(R.id.linearRate).performClick();
        rate = ShadowDialog.getLatestDialog();
        // Five stars open the store page built from the package name, then the dialog closes and
        // both isRated and isFiveStar are reset.
        rate.findViewById(R.id.iv_5).performClick();
        rate.findViewById(R.id.tv_submit).performClick();
        TestDevice.settle();
        Intent market = shadowOf(TestDevice.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.renvolin.stickynotifications", market.getDataString());
        assertFalse(rate.isShowing());
        assertFalse(activity.isRated);
        assertFalse(activity.isFiveStar);
    }

    @Test
    public void backOnMainScreenAsksBeforeExitOnlineAndNeedsDoublePressOffline() throws Exception {
        MainActivity activity = TestDevice.openMain().get();
        // Online, back shows exitDialog with its ad frame visible and holding the text Ad.
        activity.onBackPressed();
        TestDevice.settle();
        Dialog exit = activity.exitDialog;
        assertTrue(exit.isShowing());
        FrameLayout adFrame = exit.findViewById(R.id.adFrame);
        assertEquals(View.VISIBLE, adFrame.getVisibility());
        assertEquals(Arrays.asList("Ad"), texts(adFrame));

        // No closes the dialog and keeps the activity; Yes below finishes it.
        exit.findViewById(R.id.btnNo).performClick();
        TestDevice.settle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        TestDevice.settle();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btnYes).performClick();
        TestDevice.settle();
        assertTrue(activity.isFinishing());

        // Offline there is no dialog: the first back press only toasts, and a second press within
        // the window would finish the activity.
        TestDevice.offline();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestDevice.settle();
        offline.onBackPressed();
        assertEquals("Press once again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(offline.isFinishing());
        // The app reads the wall clock (System.currentTimeMillis is not on Robolectric's clock here).
        Thread.sleep(2100);
        // Once the window has passed, this press counts as a first press again, so only the one
        // after it finishes.
        offline.onBackPressed();
        assertFalse(offline.isFinishing());
        offline.onBackPressed();
        assertTrue(offline.isFinishing());
    }
}
