/*
 * Click handler that records a two-star rating. It sets isRated, clears isFiveStar, fills the
 * first two star ImageViews with starfill and sets the remaining three to starblank.
 */
package listeners;

import android.view.View;
import android.widget.ImageView;

import com.renvolin.stickynotifications.Activities.MainActivity;
import com.renvolin.stickynotifications.R;

public final class TwoStarClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public final ImageView star1;
    public final ImageView star2;

    public final ImageView star3;

    public final ImageView star4;

    public final ImageView star5;

    /**
     * The views are kept in argument order, so callers must pass them left to right for the first
     * two to be the ones filled.
     */
    public TwoStarClickListener(MainActivity mainActivity, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5) {
        this.activity = mainActivity;
        this.star1 = imageView;
        this.star2 = imageView2;
        this.star3 = imageView3;
        this.star4 = imageView4;
        this.star5 = imageView5;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        ImageView imageView = this.star1;
        ImageView imageView2 = this.star2;
        ImageView imageView3 = this.star3;
        ImageView imageView4 = this.star4;
        ImageView imageView5 = this.star5;
        // isRated becomes true and isFiveStar false, matching every star listener other than five
        // stars. DismissResetListener later clears both.
        mainActivity.isRated = true;
        mainActivity.isFiveStar = false;
        imageView.setImageResource(R.drawable.starfill);
        imageView2.setImageResource(R.drawable.starfill);
        // All three trailing views are set explicitly, so a previous higher rating is fully
        // undone. For example, after four stars, star3 and star4 lose their fill.
        imageView3.setImageResource(R.drawable.starblank);
        imageView4.setImageResource(R.drawable.starblank);
        imageView5.setImageResource(R.drawable.starblank);
    }
}
