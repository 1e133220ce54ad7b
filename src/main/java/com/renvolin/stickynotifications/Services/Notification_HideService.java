/*
 * Snoozes ongoing notifications that match per-package keyword rules loaded from HiddenRuleStore
 * into two static lists. Each posted notification goes through applyHideRules, then
 * applySnoozeRules; a match calls hideOngoing or snoozeOngoing, which snooze it for 63072000000 ms
 * and record it in snoozedOngoing or snoozedOther. On connect, a task checks the ongoing
 * notifications already shown and snoozes entries of pendingSnoozeA and pendingSnoozeB for 100 ms.
 * It then repeats on the main thread every retryDelayMs until the listener disconnects.
 */
package com.renvolin.stickynotifications.Services;

import android.app.Notification;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import model.AppInfo;

import app.database.HiddenRuleStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Notification_HideService extends NotificationListenerService {

    /**
     * Set in onCreate; loadRules dereferences it, so calling loadRules earlier throws
     * NullPointerException.
     */
    public static HiddenRuleStore ruleStore;

    /**
     * Ids appended by hideOngoing, which snoozes a pending entry only if its id is here; nothing
     * removes them.
     */
    public static ArrayList<Integer> hiddenIds = new ArrayList<>();
    /**
     * pendingOngoing and pendingOther hold a notification only while it is being snoozed;
     * pendingSnoozeA and pendingSnoozeB are drained by the connect loop.
     */
    public static ArrayList<StatusBarNotification> snoozedOngoing = new ArrayList<>(), 
    snoozedOther = new ArrayList<>(), pendingOngoing = new ArrayList<>(), pendingOther = new ArrayList<>(), 
    pendingSnoozeA = new ArrayList<>(), pendingSnoozeB = new ArrayList<>();

    public static ArrayList<AppInfo> hideRules = new ArrayList<>();
    public static ArrayList<AppInfo> snoozeRules = new ArrayList<>();

    public ExecutorService hideExecutor, snoozeExecutor, listenerExecutor;

    public long retryDelayMs = 1000;
    /**
     * Bound to the main looper, so every pass after the first runs on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public static void loadRules() {
        hideRules = ruleStore.getInstalledApps();
        snoozeRules = ruleStore.getSystemApps();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        ruleStore = new HiddenRuleStore(getApplicationContext());
        loadRules();
    }

    @Override
    public final void onListenerConnected() {
        super.onListenerConnected();

        // Only the first pass runs on this worker; the runnable reposts itself to handler below.
        listenerExecutor = Executors.newSingleThreadExecutor();
        listenerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Exceptions from the scan and the rule methods are swallowed, so the drains and
                // the repost still run; onNotificationPosted does not catch them.
                try {
                    StatusBarNotification[] activeNotifications = getActiveNotifications();
                    if (activeNotifications != null) {
                        for (StatusBarNotification i : activeNotifications) {
                            // Only ongoing notifications are checked here, and snooze rules run
                            // before hide rules, the reverse of onNotificationPosted.
                            if (i.isOngoing()) {
                                applySnoozeRules(i);
                                applyHideRules(i);
                            }
                        }
                    }
                } catch (Exception e) {}

                // A 100 ms snooze brings the notification back almost at once
                if (!pendingSnoozeA.isEmpty()) {
                    for (int i = 0; i < pendingSnoozeA.size(); i++) {
                        StatusBarNotification sbn = pendingSnoozeA.get(i);
                        if (sbn.isOngoing()) {
                            snoozeNotification(sbn.getKey(), 100);
                            pendingSnoozeA.remove(pendingSnoozeA.get(i));
                        }
                    }
                }
                if (!pendingSnoozeB.isEmpty()) {
                    for (int i = 0; i < pendingSnoozeB.size(); i++) {
                        StatusBarNotification sbn = pendingSnoozeB.get(i);
                        if (sbn.isOngoing()) {
                            snoozeNotification(sbn.getKey(), 100);
                            pendingSnoozeB.remove(pendingSnoozeB.get(i));
                        }
                    }
                }
                // Repeats the scan and drains every retryDelayMs, 1000 ms by default, until the
                // handler is cleared.
                handler.postDelayed(this, retryDelayMs);
            }
        });
        // The first pass is handed over, so the thread ends after it.
        listenerExecutor.shutdown();
    }

    @Override
    public final void onListenerDisconnected() {
        super.onListenerDisconnected();
        // Stops the retry loop; onListenerConnected starts a new one on reconnect.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        // If a hide rule snoozes sbn, the snooze rules still run on it and can snooze it again and
        // add it to snoozedOther.
        applyHideRules(sbn);
        applySnoozeRules(sbn);
    }

    /**
     * Snoozes sbn through the first rule for its package whose title keyword is in EXTRA_TITLE and
     * whose text keyword is in EXTRA_TEXT. A rule whose two keywords are blank after trimming
     * matches any notification from that package; a single blank keyword counts only when the other
     * one is found.
     */
    public final void applyHideRules(StatusBarNotification sbn) {
        Bundle b = sbn.getNotification().extras;

        // Without extras, even a rule with both keywords blank is skipped.
        if (b == null)
            return;

        CharSequence text, text2;

        text = b.getCharSequence(Notification.EXTRA_TEXT);
        String textStr = text != null ? text.toString() : null;

        text2 = b.getCharSequence(Notification.EXTRA_TITLE);
        String textStr2 = text2 != null ? text2.toString() : null;

        if (!hideRules.isEmpty()) {
            for (int i = 0; i < hideRules.size(); i++) {

                AppInfo rule = hideRules.get(i);

                if (!rule.packageName.equals(sbn.getPackageName()))
                    continue;

                // A rule of only spaces counts as blank; a null title or text in the rule throws
                // here.
                String first = rule.title.trim();
                String second = rule.text.trim();

                if (first.equals("") && second.equals("")) {
                    hideOngoing(sbn);
                    break;
                }

                if (textStr2 != null && textStr != null) {
                    // Every string contains the empty keyword, hence the blank checks: with title
                    // "Sync" and text "", a notification titled "Syncing files" matches here
                    // whatever its text, as long as it has one.
                    if (textStr2.contains(first) && second.equals("")) {
                        hideOngoing(sbn);
                        break;
                    } else if (textStr.contains(second) && first.equals("")) {
                        hideOngoing(sbn);
                    } else if (textStr.contains(second) && textStr2.contains(first)) {
                        hideOngoing(sbn);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same matching as applyHideRules, but every matching rule for the package calls
     * snoozeOngoing, not just the first.
     */
    public final void applySnoozeRules(StatusBarNotification sbn) {
        Bundle b = sbn.getNotification().extras;

        if (b == null)
            return;

        CharSequence text, text2;

        text = b.getCharSequence(Notification.EXTRA_TEXT);
        String textStr = text != null ? text.toString() : null;

        text2 = b.getCharSequence(Notification.EXTRA_TITLE);
        String textStr2 = text2 != null ? text2.toString() : null;

        if (!snoozeRules.isEmpty()) {
            for (int i = 0; i < snoozeRules.size(); i++) {

                AppInfo rule = snoozeRules.get(i);

                if (!rule.packageName.equals(sbn.getPackageName()))
                    continue;

                String first = rule.title.trim();
                String second = rule.text.trim();

                // && binds tighter than ||, so a rule matches when both keywords are blank, or
                // when title and text are present and one of the three keyword cases holds.
                if (first.equals("") && second.equals("")
                        || textStr2 != null && textStr != null
                        && (textStr2.contains(first) && second.equals("")
                        || textStr.contains(second) && first.equals("")
                        || textStr.contains(second) && textStr2.contains(first))) {
                    snoozeOngoing(sbn);
                }
            }
        }
    }

    /**
     * Acts only on an ongoing sbn while pendingOngoing is empty, so the list holds just sbn and
     * the HashSet pass and loop handle that one entry; otherwise nothing changes.
     */
    public final void hideOngoing(StatusBarNotification sbn) {
        if (sbn.isOngoing() && pendingOngoing.isEmpty()) {
            pendingOngoing.add(sbn);
            hiddenIds.add(sbn.getId());
            HashSet<StatusBarNotification> ongoings = new HashSet<>(pendingOngoing);
            pendingOngoing.clear();
            pendingOngoing.addAll(ongoings);
            hideExecutor = Executors.newSingleThreadExecutor();
            if (!pendingOngoing.isEmpty()) {
                for (int i = 0; i < pendingOngoing.size(); i++) {
                    StatusBarNotification pending = pendingOngoing.get(i);
                    if (pending.isOngoing() && hiddenIds.contains(pending.getId())) {
                        // Snoozed for about two years
                        snoozeNotification(pending.getKey(), 63072000000l);
                        snoozedOngoing.add(pending);
                        // Emptying pendingOngoing again keeps the next call from being ignored.
                        pendingOngoing.remove(pending);
                    }
                }
            }
        }
    }

    /**
     * Like hideOngoing but with no id check; the HashSet pass removes repeats from snoozedOther
     * before this call adds to it.
     */
    public final void snoozeOngoing(StatusBarNotification sbn) {
        if (sbn.isOngoing() && pendingOther.isEmpty()) {
            pendingOther.add(sbn);
            HashSet<StatusBarNotification> others = new HashSet<>(snoozedOther);
            snoozedOther.clear();
            snoozedOther.addAll(others);
            snoozeExecutor = Executors.newSingleThreadExecutor();
            if (!pendingOther.isEmpty()) {
                for (int i = 0; i < pendingOther.size(); i++) {
                    StatusBarNotification pending = pendingOther.get(i);
                    if (pending.isOngoing()) {
                        // Snoozed for about two years
                        snoozeNotification(pending.getKey(), 63072000000l);
                        snoozedOther.add(pending);
                        pendingOther.remove(pending);
                    }
                }
            }
        }
    }
}
