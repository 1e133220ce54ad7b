/*
 * Hosts the system-apps list. onViewCreated keeps the views and connects the shared search button
 * and field to this fragment's listeners. onResume may start LoadSystemAppsTask on a new
 * single-thread executor. The task fills systemApps off the main thread and posts back through
 * mainHandler, and SystemAppsSearchWatcher filters through adapter once it is set.
 */
package app.apps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.stickynotifications.Activities.MainActivity;
import com.renvolin.stickynotifications.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.database.HiddenRuleStore;

import app.blocklist.SystemAppAdapter;

import model.AppInfo;

import helpers.AnalyticsLogger;

/**
 * Lists system apps; loading starts from onResume, not when the view is created.
 */
public class SystemAppsFragment extends Fragment {

    /**
     * Replaced on every load; each one is shut down once its load is handed to it.
     */
    public ExecutorService executor;
    public SystemAppAdapter adapter;
    public ArrayList<AppInfo> systemApps = new ArrayList<>();
    public Context appContext;
    /**
     * Static, so it points at the list of whichever fragment view was created last.
     */
    public static RecyclerView systemAppsList;
    /**
     * Main-thread handler that LoadSystemAppsTask posts its result to.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public static TextView emptyMessage;
    public static ImageView notFoundImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_system_apps, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        appContext = view.getContext();
        systemAppsList = view.findViewById(R.id.recyclerSystemApps);
        emptyMessage = view.findViewById(R.id.tv_opps);
        notFoundImage = view.findViewById(R.id.iv_notFound);

        // Replaces the shared search button's click listener. The text watcher is added next to
        // any already on the field, so each created view adds one more.
        MainActivity.searchButton.setOnClickListener(new SystemSearchOpenClickListener(this));
        MainActivity.searchField.addTextChangedListener(new SystemAppsSearchWatcher(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load starts only when both stored flags read 0, the search field is empty and the
        // search toolbar is hidden, so an open search keeps the list it is filtering.
        if(AnalyticsLogger.getInt(0, requireContext(),"appOpenCheck") == 0) {
            Log.e("SystemAppsFragment", "onResume:isDialogShow1 "+ AnalyticsLogger.getInt(0, appContext,"isDialogShow"));
            if (AnalyticsLogger.getInt(0, appContext,"isDialogShow") == 0) {
                if( MainActivity.searchField.getText().length() <= 0) {
                    if (MainActivity.searchToolbarLayout.getVisibility() != View.VISIBLE) {
                        new HiddenRuleStore(getContext());

                        // Each qualifying resume creates a new executor, so loads from successive
                        // resumes can overlap, and each one writes systemApps when it finishes.
                        executor = Executors.newSingleThreadExecutor();
                        executor.execute(new LoadSystemAppsTask(this));
                        // The thread ends once the load has run.
                        executor.shutdown();
                    }
                }
            }
        }
    }
}
