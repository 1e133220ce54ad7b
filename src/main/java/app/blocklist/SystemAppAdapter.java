package app.blocklist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.stickynotifications.R;

import java.util.ArrayList;

import app.apps.SystemAppsFragment;
import app.database.HiddenRuleStore;
import model.AppInfo;

/**
 * Shows system apps as RecyclerView rows, each with an icon, a name and an on/off switch that is
 * on when the package is in the list returned by HiddenRuleStore.getSystemPackages(). Binding a
 * row refreshes the shared fields dbHelper, selectedApp and blockedPackages. It also attaches two
 * listeners that keep the row position: ShowSystemEditDialogTask for the text bubble and
 * SystemToggleClickListener for the switch. Those listeners read and overwrite the same shared
 * fields and use the dbHelper set during binding. The nested filter narrows the shown list by app
 * name and switches SystemAppsFragment's static views between the list and an empty-state message.
 */
public final class SystemAppAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Used to inflate rows, look up icons and build a new HiddenRuleStore on each bind; the dialog
     * and the dismiss listener reach it through the adapter.
     */
    public Context context;
    /**
     * One filter instance serves every getFilter() call, so repeated searches share it.
     */
    public SystemAppFilter filter = new SystemAppFilter();
    /**
     * The list currently shown; row positions and getItemCount() refer to it, and publishResults
     * replaces it with each search result.
     */
    public ArrayList<AppInfo> apps = new ArrayList<>();
    /**
     * The full list that every search reads from, so a narrower search can be widened again by
     * typing less.
     */
    public ArrayList<AppInfo> allApps = new ArrayList<>();
    /**
     * Overwritten by every bind, so it holds the last bound row until a click handler resets it
     * from apps.get(position).
     */
    public AppInfo selectedApp;
    /**
     * Replaced with a new HiddenRuleStore on each bind and null before the first bind.
     */
    public HiddenRuleStore dbHelper;
    /**
     * Package names from getSystemPackages(), reloaded on every bind and after every database
     * write made by the listeners.
     */
    public ArrayList<String> blockedPackages = new ArrayList<>();

    /**
     * Both lists are replaced by the given list, so apps and allApps start as the same object
     * until the first publishResults.
     */
    public SystemAppAdapter(ArrayList<AppInfo> apps, Context context) {
        this.apps = apps;
        allApps = apps;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.raw_blockapp, parent, false);
        return new SystemAppViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        SystemAppViewHolder viewHolder = (SystemAppViewHolder) holder;
        // Reloading from the database on each bind lets a switch show writes made from any other
        // row or dialog.
        dbHelper = new HiddenRuleStore(context);
        selectedApp = apps.get(position);
        blockedPackages = dbHelper.getSystemPackages();

        // For example, a package inserted by SystemToggleClickListener is in the reloaded list, so
        // its switch shows switch_on with selected false.
        if (blockedPackages.contains(selectedApp.packageName)) {
            viewHolder.switchView.setSelected(false);
            viewHolder.switchView.setImageResource(R.drawable.switch_on);
        } else {
            viewHolder.switchView.setSelected(true);
            viewHolder.switchView.setImageResource(R.drawable.switch_off);
        }

        viewHolder.appNameView.setText(selectedApp.appName);
        try {
            PackageManager packageManager = context.getPackageManager();
            // getApplicationIcon throws NameNotFoundException when the package cannot be found,
            // for example after it was removed once the list was built.
            Drawable icon = packageManager.getApplicationIcon(selectedApp.packageName);
            viewHolder.appIcon.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A reused row must not keep the previous app's icon.
            viewHolder.appIcon.setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
        }

        // Both listeners keep the position as bound and look it up in apps when clicked, so they
        // read whichever list is shown at that moment.
        viewHolder.bubbleLayout.setOnClickListener(new ShowSystemEditDialogTask(this, position));
        viewHolder.switchView.setOnClickListener(new SystemToggleClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not allApps, so hidden apps get no rows.
        return apps.size();
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    /**
     * Matches app names case-insensitively against the typed text, reading from allApps and
     * writing the result into apps.
     */
    public final class SystemAppFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();
            ArrayList<AppInfo> list = allApps;
            int count = list.size();
            // Sized to the full list, the largest the result can be.
            final ArrayList<AppInfo> nlist = new ArrayList<>(count);
            nlist.clear();
            for (int i = 0; i < count; i++) {
                AppInfo app = list.get(i);
                if (app.appName.toLowerCase().contains(filterString)) {
                    nlist.add(allApps.get(i));
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // results.values is the ArrayList built by performFiltering; this runs on the UI
            // thread, so notifyDataSetChanged can redraw at once.
            apps = (ArrayList<AppInfo>) results.values;
            notifyDataSetChanged();

            // With no match the list is hidden and the empty message and image are shown; any
            // match reverses all three.
            if (apps.isEmpty()) {
                SystemAppsFragment.systemAppsList.setVisibility(View.GONE);
                SystemAppsFragment.emptyMessage.setVisibility(View.VISIBLE);
                SystemAppsFragment.notFoundImage.setVisibility(View.VISIBLE);
            } else {
                SystemAppsFragment.systemAppsList.setVisibility(View.VISIBLE);
                SystemAppsFragment.emptyMessage.setVisibility(View.GONE);
                SystemAppsFragment.notFoundImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the four row views looked up once per created row, so binding does not search the
     * layout again.
     */
    public final class SystemAppViewHolder extends RecyclerView.ViewHolder {

        public ImageView appIcon;
        public ImageView switchView;
        public TextView appNameView;
        public LinearLayout bubbleLayout;

        public SystemAppViewHolder(View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.ivAppIcon);
            switchView = itemView.findViewById(R.id.ivSwitch);
            appNameView = itemView.findViewById(R.id.tvAppName);
            bubbleLayout = itemView.findViewById(R.id.iv_switchBubbleText);
        }
    }
}
