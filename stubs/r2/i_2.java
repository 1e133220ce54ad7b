// Stand-in for the ads service's base banner view: a(request) shows a plain placeholder with the word "Ad".
package r2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;

public class i_2 extends FrameLayout {
    public String adUnitId;
    public AdSize adSize = new AdSize(320, 50);

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads the banner: a blank ad, on the main looper. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.DKGRAY);
            placeholder.setBackgroundColor(Color.rgb(255, 236, 179));
            removeAllViews();
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT,
                    (int) (adSize.height * getResources().getDisplayMetrics().density)));
        });
    }
}
