/*
 * Forwards the system's package-added and package-fully-removed broadcasts inside the app as one
 * local broadcast with action "PackagesChanged", through LocalBroadcastManager.
 */
package com.renvolin.stickynotifications.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class PackageChangeReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context context, Intent intent) {
        // getAction() is dereferenced, so an intent without an action throws; any other action
        // sends nothing.
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            Intent intent2 = new Intent("PackagesChanged");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent2);
        }
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_FULLY_REMOVED)) {
            Intent intent2 = new Intent("PackagesChanged");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent2);
        }
    }
}
