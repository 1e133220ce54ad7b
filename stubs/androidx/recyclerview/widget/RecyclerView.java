// Stand-in for AndroidX's RecyclerView: a scrolling list with one bound row per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends ScrollView {
    public final LinearLayout rows;
    public final ArrayList<ViewHolder> holders = new ArrayList<>();
    public Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    /**
     * The layout manager is ignored in this stub, unlike AndroidX, which lays rows out through it.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        rows.setOrientation(LinearLayout.VERTICAL);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        adapter.notifyDataSetChanged();
    }

    public abstract static class Adapter {
        public RecyclerView recyclerView;

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView == null) {
                return;
            }
            recyclerView.rows.removeAllViews();
            recyclerView.holders.clear();
            // Unlike AndroidX, which creates and binds only the rows on screen and recycles them,
            // this stub builds and binds a holder for every item.
            for (int i = 0; i < getItemCount(); i++) {
                ViewHolder holder = onCreateViewHolder(recyclerView.rows, 0);
                onBindViewHolder(holder, i);
                recyclerView.rows.addView(holder.itemView);
                recyclerView.holders.add(holder);
            }
        }

        public final void notifyItemChanged(int position) {
            if (recyclerView != null && position < recyclerView.holders.size()) {
                onBindViewHolder(recyclerView.holders.get(position), position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
