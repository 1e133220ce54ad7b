/*
 * Drives the blocking features end to end under Robolectric: the switches and the keyword dialog
 * in the two app lists, what HiddenRuleStore keeps, and how Notification_HideService reacts.
 * Installed apps go with hideRules, snoozedOngoing and pendingSnoozeA, and system apps with
 * snoozeRules, snoozedOther and pendingSnoozeB. The service keeps these lists in static fields, so
 * every test starts from TestDevice.reset, and most tests connect the service and open the main
 * screen before clicking rows found by their label. Rules are written either through the UI or
 * straight into the store's tables, then checked by reading the store back and by posting
 * notifications to the service.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.stickynotifications.R;
import com.renvolin.stickynotifications.Services.Notification_HideService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.apps.InstalledAppsFragment;
import app.apps.SystemAppsFragment;
import app.database.HiddenRuleStore;
import helpers.AnalyticsLogger;
import model.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class BlockRulesTest {

    /**
     * Two installed packages and one system package; the tests expect the Clock row in the system
     * list and the Calculator and Camera rows in the installed list.
     */
    private static final String CALC = "com.example.calculator", CAMERA = "com.example.camera", CLOCK = "com.android.clock";

    @Before
    public void setUp() {
        // The service's rule and snooze lists are static and outlive any one test, so each test
        // relies on this reset for a clean start.
        TestDevice.reset();
    }

    /**
     * Scans the list's holders in order for the row whose tvAppName text equals appName exactly,
     * case included; the first match wins, and a missing label fails the test with an
     * AssertionError naming it instead of a later null dereference.
     */
    private static View row(RecyclerView list, String appName) {
        for (RecyclerView.ViewHolder holder : list.holders) {
            if (((TextView) holder.itemView.findViewById(R.id.tvAppName)).getText().toString().equals(appName)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + appName);
    }

    /**
     * A switch counts as on only when its drawable was created from R.drawable.switch_on; any
     * other resource reads as off.
     */
    private static boolean switchOn(View row) {
        ImageView ivSwitch = row.findViewById(R.id.ivSwitch);
        return shadowOf(ivSwitch.getDrawable()).getCreatedFromResId() == R.drawable.switch_on;
    }

    /**
     * Reads rules back through a fresh HiddenRuleStore, so assertions see what reached the
     * database rather than what the adapter holds; system picks the system-app table, otherwise
     * the installed-app table.
     */
    private static List<AppInfo> stored(boolean system) {
        HiddenRuleStore store = new HiddenRuleStore(TestDevice.app());
        return system ? store.getSystemApps() : store.getInstalledApps();
    }

    /**
     * Writes a rule row straight into the given table, skipping the UI, with the label set to the
     * package name; tests call this before connectService, so the rule is already stored when the
     * service connects.
     */
    private static void block(String table, String pkg, String title, String text) {
        ContentValues values = new ContentValues();
        values.put("package_Name", pkg);
        values.put("appName", pkg);
        values.put("title", title);
        values.put("text", text);
        new HiddenRuleStore(TestDevice.app()).getWritableDatabase().insert(table, null, values);
    }

    /**
     * Opens the keyword dialog from a row's bubble icon; the result is whichever AlertDialog was
     * shown last, so the click must have shown a new one.
     */
    private static AlertDialog openEditDialog(View row) {
        row.findViewById(R.id.iv_switchBubbleText).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String field(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Preference isDialogShow, read with default 0; the tests expect 1 while the keyword dialog is
     * open and 0 once it is saved or cancelled.
     */
    private static int dialogFlag() {
        return AnalyticsLogger.getInt(0, TestDevice.app(), "isDialogShow");
    }

    /**
     * Builds a notification with the ongoing flag set; the one non-ongoing case builds its
     * notification directly with false.
     */
    private static StatusBarNotification ongoing(String pkg, String title, String text) {
        return TestDevice.notification(pkg, title, text, true);
    }

    @Test
    public void installedSwitchOnStoresEmptyRuleAndOffQueuesThatAppsSnoozedNotifications() throws Exception {
        TestDevice.connectService();
        TestDevice.openMain();
        View calc = row(InstalledAppsFragment.installedAppsList, "Calculator");

        // Switching on with no keywords stores one row with empty title and text and puts a rule
        // into hideRules at once.
        calc.findViewById(R.id.ivSwitch).performClick();
        List<AppInfo> rows = stored(false);
        assertEquals(1, rows.size());
        assertEquals(CALC, rows.get(0).packageName);
        assertEquals("", rows.get(0).title);
        assertEquals("", rows.get(0).text);
        assertTrue(switchOn(calc));
        assertEquals(CALC, Notification_HideService.hideRules.get(0).packageName);

        // Three snoozed Calculator notifications and one Camera one, so switching off can be
        // checked to move only the unblocked app's entries.
        StatusBarNotification calc1 = ongoing(CALC, "Running", "one"), calc2 = ongoing(CALC, "Running", "two");
        StatusBarNotification calc3 = ongoing(CALC, "Running", "three"), camera = ongoing(CAMERA, "Recording", "video");
        Notification_HideService.snoozedOngoing.addAll(Arrays.asList(calc1, calc2, calc3, camera));
        calc.findViewById(R.id.ivSwitch).performClick();
        assertTrue(stored(false).isEmpty());
        assertFalse(switchOn(calc));
        assertTrue(Notification_HideService.hideRules.isEmpty());
        // The moved notifications keep their snoozed order in pendingSnoozeA, and the Camera entry
        // stays snoozed.
        assertEquals(Arrays.asList(calc1, calc2, calc3), Notification_HideService.pendingSnoozeA);
        assertEquals(Arrays.asList(camera), Notification_HideService.snoozedOngoing);
    }

    @Test
    public void systemSwitchOnStoresRuleAndOffQueuesThatAppsSnoozedNotifications() throws Exception {
        TestDevice.connectService();
        TestDevice.openMain();
        View clock = row(SystemAppsFragment.systemAppsList, "Clock");

        // Same cycle on the system list, which feeds snoozeRules instead of hideRules.
        clock.findViewById(R.id.ivSwitch).performClick();
        assertEquals(CLOCK, stored(true).get(0).packageName);
        assertTrue(switchOn(clock));
        assertEquals(CLOCK, Notification_HideService.snoozeRules.get(0).packageName);
        // Keywords edited on the blocked app reach the service at once.
        AlertDialog dialog = openEditDialog(clock);
        ((EditText) dialog.findViewById(R.id.etTitle)).setText("Alarm");
        dialog.findViewById(R.id.tvBlock).performClick();
        // settle lets the deferred work of the save run; the service's rule is read only
        // afterwards.
        TestDevice.settle();
        assertEquals("Alarm", Notification_HideService.snoozeRules.get(0).title);

        // All three Clock notifications are released even though the rule's title is Alarm,
        // because removal does not filter by keyword; Settings is another package and stays
        // snoozed.
        StatusBarNotification alarm = ongoing(CLOCK, "Alarm", "Ringing"), timer = ongoing(CLOCK, "Timer", "Running");
        StatusBarNotification watch = ongoing(CLOCK, "Stopwatch", "Counting"), settings = ongoing("com.android.settings", "Sync", "on");
        Notification_HideService.snoozedOther.addAll(Arrays.asList(alarm, timer, watch, settings));
        clock.findViewById(R.id.ivSwitch).performClick();
        assertTrue(stored(true).isEmpty());
        assertFalse(switchOn(clock));
        assertTrue(Notification_HideService.snoozeRules.isEmpty());
        assertEquals(Arrays.asList(alarm, timer, watch), Notification_HideService.pendingSnoozeB);
        assertEquals(Arrays.asList(settings), Notification_HideService.snoozedOther);
    }

    @Test
    public void editDialogSaveOnUnblockedAppStoresTrimmedKeywordsAndTurnsSwitchOn() throws Exception {
        TestDevice.connectService();
        TestDevice.openMain();
        View camera = row(InstalledAppsFragment.installedAppsList, "Camera");

        // Opening the dialog on an unblocked app shows its label and empty fields and sets the
        // isDialogShow flag to 1.
        AlertDialog dialog = openEditDialog(camera);
        assertTrue(dialog.isShowing());
        assertEquals("Camera", field(dialog, R.id.tvNameApp));
        assertEquals("", field(dialog, R.id.etTitle));
        assertEquals(1, dialogFlag());
        ((EditText) dialog.findViewById(R.id.etTitle)).setText("  Alarm ");
        ((EditText) dialog.findViewById(R.id.etText)).setText(" Ringing  ");
        // Save trims both fields, so '  Alarm ' is stored as 'Alarm' and ' Ringing  ' as
        // 'Ringing', and saving on an unblocked app also blocks it.
        dialog.findViewById(R.id.tvBlock).performClick();
        TestDevice.settle();

        assertFalse(dialog.isShowing());
        assertEquals(0, dialogFlag());
        List<AppInfo> rows = stored(false);
        assertEquals(1, rows.size());
        assertEquals("Alarm", rows.get(0).title);
        assertEquals("Ringing", rows.get(0).text);
        assertTrue(switchOn(camera));
        // The trimmed title reaches the connected service's hideRules too.
        assertEquals("Alarm", Notification_HideService.hideRules.get(0).title);
    }

    @Test
    public void editDialogOnBlockedAppIsPrefilledSaveUpdatesKeywordsAndCancelKeepsThem() throws Exception {
        TestDevice.connectService();
        TestDevice.openMain();
        View calc = row(InstalledAppsFragment.installedAppsList, "Calculator");
        // Blocks with empty keywords first, so the dialog below edits an existing rule.
        calc.findViewById(R.id.ivSwitch).performClick();

        AlertDialog dialog = openEditDialog(calc);
        ((EditText) dialog.findViewById(R.id.etTitle)).setText("Running");
        dialog.findViewById(R.id.tvBlock).performClick();
        TestDevice.settle();
        // Saving updates that row in place: still one row, now titled Running.
        assertEquals(1, stored(false).size());
        assertEquals("Running", stored(false).get(0).title);
        assertTrue(switchOn(calc));

        // Reopening is prefilled from the stored rule; the title edited here is cancelled, so the
        // store and the service's rule must stay unchanged.
        dialog = openEditDialog(calc);
        assertEquals("Running", field(dialog, R.id.etTitle));
        assertEquals("", field(dialog, R.id.etText));
        ((EditText) dialog.findViewById(R.id.etTitle)).setText("Stopped");
        dialog.findViewById(R.id.tvCancel).performClick();
        TestDevice.settle();
        assertFalse(dialog.isShowing());
        assertEquals(0, dialogFlag());
        assertEquals("Running", stored(false).get(0).title);
        assertEquals("Running", Notification_HideService.hideRules.get(0).title);
    }

    @Test
    public void postedOngoingNotificationOfBlockedAppIsSnoozedOthersAreLeftAlone() throws Exception {
        // Calculator is blocked on title keyword Running and Clock on text keyword Ringing, both
        // stored before the service connects.
        block("INSTALLED_APP", CALC, "Running", "");
        block("APP_LIST_SYSTEM", CLOCK, "", "Ringing");
        Notification_HideService service = TestDevice.connectService();

        StatusBarNotification calc = ongoing(CALC, "Running", "Calculating now");
        StatusBarNotification alarm = ongoing(CLOCK, "Alarm", "Ringing");
        // Of the four posts, only the ongoing Calculator and Clock ones match; the third has
        // ongoing false and Camera has no rule.
        service.onNotificationPosted(calc);
        service.onNotificationPosted(alarm);
        service.onNotificationPosted(TestDevice.notification(CALC, "Running", "done", false));
        service.onNotificationPosted(ongoing(CAMERA, "Running", "Recording"));

        // An installed-app match lands in snoozedOngoing and a system-app match in snoozedOther.
        assertEquals(Arrays.asList(calc), Notification_HideService.snoozedOngoing);
        assertEquals(Arrays.asList(alarm), Notification_HideService.snoozedOther);
    }

    @Test
    public void listenerConnectedSnoozesAlreadyPostedAndRetriesPending() throws Exception {
        // Empty-keyword rules for both lists, so any notification from those apps matches.
        block("INSTALLED_APP", CALC, "", "");
        block("APP_LIST_SYSTEM", CLOCK, "", "");
        Notification_HideService service = TestDevice.connectService();
        StatusBarNotification calc = ongoing(CALC, "Running", "Calculating now");
        StatusBarNotification alarm = ongoing(CLOCK, "Alarm", "Ringing");
        // Already-active notifications, plus one leftover entry in each pending list, are what
        // onListenerConnected has to handle.
        shadowOf(service).addActiveNotification(calc);
        shadowOf(service).addActiveNotification(alarm);
        Notification_HideService.pendingSnoozeA.add(ongoing(CAMERA, "Was hidden", "before"));
        Notification_HideService.pendingSnoozeB.add(ongoing("com.android.settings", "Was hidden", "before"));

        service.onListenerConnected();
        // The connect work runs on listenerExecutor; shutdown followed by awaitTermination waits
        // up to five seconds for it, and a false result fails the test instead of asserting on
        // half-done state.
        service.listenerExecutor.shutdown();
        assertTrue(service.listenerExecutor.awaitTermination(5, TimeUnit.SECONDS));

        assertEquals(Arrays.asList(calc), Notification_HideService.snoozedOngoing);
        assertEquals(Arrays.asList(alarm), Notification_HideService.snoozedOther);
        // Both pending lists are drained once retried.
        assertTrue(Notification_HideService.pendingSnoozeA.isEmpty());
        assertTrue(Notification_HideService.pendingSnoozeB.isEmpty());
    }

    @Test
    public void hideAndSnoozeRulesMatchKeywordsAgainstTitleAndText() throws Exception {
        Notification_HideService service = TestDevice.connectService();
        // A blank or whitespace-only keyword matches anything; a title keyword is checked against
        // the title only, so 'Alarm' fails on title 'Timer' even when the text reads 'Alarm at 7';
        // a text keyword is likewise checked against the text only; when both are set both must
        // match; keywords are trimmed, so ' Alarm ' matches title 'Alarm'.
        Object[][] table = {
                // rule title, rule text, notification title, notification text, snoozed
                {"", "", "Anything", "at all", true},
                {"   ", "  ", "Anything", "at all", true},
                {"Alarm", "", "Alarm set", "07:00", true},
                {"Alarm", "", "Timer", "Alarm at 7", false},
                {"", "Ringing", "Clock", "Ringing now", true},
                {"", "Ringing", "Ringing", "silent", false},
                {"Alarm", "Ringing", "Alarm", "Ringing now", true},
                {"Alarm", "Ringing", "Alarm", "Snoozed", false},
                {"Alarm", "Ringing", "Timer", "Ringing", false},
                {" Alarm ", "   ", "Alarm", "silent", true},
        };
        for (Object[] c : table) {
            // Reset on every row, since the snoozed lists would otherwise carry counts over from
            // the row before.
            TestDevice.reset();
            AppInfo hide = new AppInfo(CALC, "Calculator"), snooze = new AppInfo(CLOCK, "Clock");
            // The same keywords go on an installed rule and a system rule, so each row checks
            // hideRules and snoozeRules alike.
            hide.title = snooze.title = (String) c[0];
            hide.text = snooze.text = (String) c[1];
            Notification_HideService.hideRules = new ArrayList<>(Arrays.asList(hide));
            Notification_HideService.snoozeRules = new ArrayList<>(Arrays.asList(snooze));
            service.onNotificationPosted(ongoing(CALC, (String) c[2], (String) c[3]));
            service.onNotificationPosted(ongoing(CLOCK, (String) c[2], (String) c[3]));
            // The row's contents label any failure; the expected count is 1 when the row says
            // snoozed, else 0.
            String label = Arrays.toString(c);
            int expected = (Boolean) c[4] ? 1 : 0;
            assertEquals("hide " + label, expected, Notification_HideService.snoozedOngoing.size());
            assertEquals("snooze " + label, expected, Notification_HideService.snoozedOther.size());
        }
    }
}
