/*
 * Shows the device's non-system apps in a list and reloads it on demand. onViewCreated shows a
 * non-cancelable progress dialog, keeps the views in static fields, registers a local receiver for
 * package changes and hooks up the shared search button and field. onResume decides whether to
 * call refreshAppList, which runs LoadInstalledAppsTask on a fresh single-thread executor. The
 * task builds and sorts the list off the main thread, then posts ShowInstalledAppsRunnable to
 * close the dialog and attach a new adapter. The static fields are shared with
 * AppSearchTextWatcher and the task classes, so the view must be created before any load runs.
 */
package app.apps;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blocklist.InstalledAppAdapter;

import com.renvolin.stickynotifications.Activities.MainActivity;
import com.renvolin.stickynotifications.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.database.HiddenRuleStore;

import model.AppInfo;

import helpers.AnalyticsLogger;
import utils.ProgressDialogHolder;

public class InstalledAppsFragment extends Fragment {
    public Context appContext;
    /**
     * Set by packagesChangedReceiver and cleared by onResume, which then starts a load unless one
     * was already started in the same call.
     */
    public boolean shouldReload = false;

    public static RecyclerView installedAppsList;
    /**
     * Bound to the main looper; the load task posts its result here because views may only be
     * changed on the main thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static TextView emptyMessage;
    public static ImageView notFoundImage;
    /**
     * Null until the first load has been shown; AppSearchTextWatcher checks for null before
     * filtering.
     */
    public static InstalledAppAdapter installedAppsAdapter;
    /**
     * Result of the last load; each load replaces it with a new list rather than clearing it in
     * place.
     */
    public static ArrayList<AppInfo> installedApps = new ArrayList<>();

    /**
     * Only marks a reload; the list is rebuilt on the next onResume call.
     */
    public BroadcastReceiver packagesChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches the action registered in onViewCreated; any other action leaves the flag
            // untouched.
            if (intent.getAction().equals("PackagesChanged")) {
                shouldReload = true;
            }
        }
    };
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        appContext = view.getContext();
        Activity activity = getActivity();
        // The loading dialog is stored in ProgressDialogHolder so that ShowInstalledAppsRunnable
        // and onResume can dismiss it later.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
        ViewGroup root = activity.findViewById(android.R.id.content);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View progressView = inflater.inflate(R.layout.custom_progress, root, false);
        ((TextView) progressView.findViewById(R.id.loadingMsg)).setText("Loading....");
        builder.setView(progressView);
        // Not cancelable, so it stays on screen until code dismisses it.
        builder.setCancelable(false);
        ProgressDialogHolder.dialog = builder.create();
        Window window = ProgressDialogHolder.dialog.getWindow();
        Objects.requireNonNull(window);
        // A transparent window background leaves only the custom layout visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!ProgressDialogHolder.dialog.isShowing()) {
            ProgressDialogHolder.dialog.show();
        }

        // Stored in static fields so static code such as LoadInstalledAppsTask can reach the views
        // without a fragment instance.
        emptyMessage = view.findViewById(R.id.tv_opps);
        notFoundImage = view.findViewById(R.id.ivNotFound);
        installedAppsList = view.findViewById(R.id.recyclerInstall);

        // Constructed only for what its constructor does; the instance is not kept.
        new HiddenRuleStore(getContext());

        IntentFilter filter = new IntentFilter();
        filter.addAction("PackagesChanged");
        // Registered with the local broadcast manager, so only broadcasts sent through it within
        // this app reach the receiver.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(packagesChangedReceiver, filter);

        // The search button and field belong to MainActivity and are shared. This fragment sets
        // its own click listener on the button and adds one more text watcher to the field.
        MainActivity.searchButton.setOnClickListener(new SearchOpenClickListener(this));
        MainActivity.searchField.addTextChangedListener(new AppSearchTextWatcher());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installed_apps, container, false);
    }

    /**
     * Starts an asynchronous reload and returns at once; the list changes when
     * ShowInstalledAppsRunnable later runs on the main thread.
     */
    public void refreshAppList() {
        if (mainHandler != null){
            mainHandler.removeCallbacks(this::refreshAppList);
        }
        try {
            // Each call creates a new executor thread, so overlapping loads can run at once. The
            // executor is shut down after the task is handed over, so its thread ends with it.
            ExecutorService loader = Executors.newSingleThreadExecutor();
            loader.execute(new LoadInstalledAppsTask());
            loader.shutdown();
        } catch (Exception e){
            // A failure to start the load is only logged, and the list keeps its previous
            // contents.
            Log.e("TAG", "FATAL setRecyclerView: App Thread Running fast!!");
        }
    }

    /**
     * Runs on a background thread. It reads installed packages, keeps user apps with a usable
     * label, sorts them by name and hands off to the main thread. It is static and works only
     * through the fragment's static fields.
     */
    static class LoadInstalledAppsTask implements Runnable {
        @Override
        public void run() {
            if(!installedApps.isEmpty()) {
                // A new list, so the adapter on the main thread keeps the rows it shows.
                installedApps = new ArrayList<>();
            }

            // Uses the RecyclerView's context, so onViewCreated must have run before this task
            // starts.
            Context context = installedAppsList.getContext();
            ArrayList<AppInfo> tmp = new ArrayList<>();
            // Flags 0 asks only for basic package info; each entry's applicationInfo supplies the
            // flags, label and package name used below.
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            for(int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                // System packages are left to LoadSystemAppsTask, which keeps only those.
                boolean isSys = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

                if (isSys) {
                    continue;
                }
                else {
                    String appName = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
                    String packageName = packageInfo.applicationInfo.packageName;
                    // The app itself is left out of the list.
                    if (packageName.equals(context.getPackageName())) {
                        continue;
                    }
                    // Apps whose label is exactly this one-character string are skipped, and empty
                    // labels are skipped just below.
                    if (appName.equals("\u2063")) {
                        continue;
                    }
                    if (!appName.isEmpty()) {
                        AppInfo app =  new AppInfo(packageName, appName);
                        tmp.add(app);
                    }
                }
            }
            // The filled list replaces the shared one as a whole.
            installedApps = tmp;
            // Sorted before posting, so the main thread sees only the finished order. Example:
            // "camera", "Bank", "alarm" becomes "alarm", "Bank", "camera".
            Collections.sort(installedApps, new InstalledAppNameComparator());
            mainHandler.post(new ShowInstalledAppsRunnable());
        }
        /**
         * Runs on the main thread after a load. It closes the progress dialog and attaches a new
         * adapter built on the new list, so later search filtering works on the latest data.
         */
        static class ShowInstalledAppsRunnable implements Runnable {
            @Override
            public void run() {
                if(ProgressDialogHolder.dialog != null && ProgressDialogHolder.dialog.isShowing()) {
                    ProgressDialogHolder.dialog.dismiss();
                }
                installedAppsList.setHasFixedSize(true);
                installedAppsList.setNestedScrollingEnabled(false);
                // The layout settings are reapplied on every load because each load sets up the
                // list from scratch.
                installedAppsList.setLayoutManager(new LinearLayoutManager(installedAppsList.getContext()));

                ArrayList<AppInfo> itemDataList = installedApps;
                Context context = installedAppsList.getContext();
                installedAppsAdapter = new InstalledAppAdapter(itemDataList, context);
                installedAppsList.setAdapter(installedAppsAdapter);
                installedAppsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Starts a load when the stored flags appOpenCheck and isDialogShow both read 0 and the search
     * field is empty, or when a package change was flagged. If no load starts, it closes the
     * progress dialog instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Records whether a load was started, so a second load is not started and the dialog is
        // left for that load to close.
        boolean loading = false;
        if(AnalyticsLogger.getInt(0, requireContext(),"appOpenCheck") == 0) {
            if (AnalyticsLogger.getInt(0, appContext,"isDialogShow") == 0) {
                // Example: with "ca" typed in the search field, no load starts here, but a flagged
                // package change below still starts one.
                if(MainActivity.searchField.getText().length() <= 0) {
                    refreshAppList();
                    loading = true;
                }
            }
        }
        if(shouldReload) {
            shouldReload = false;
            // A load started above already reads the changed packages.
            if (!loading) {
                refreshAppList();
                loading = true;
            }
        }
        // With no load started, nothing else would close the progress dialog shown by onViewCreated.
        if (!loading && ProgressDialogHolder.dialog != null && ProgressDialogHolder.dialog.isShowing()) {
            ProgressDialogHolder.dialog.dismiss();
        }
    }
}
