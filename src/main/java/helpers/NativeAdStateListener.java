package helpers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad listener of the exit dialog's native ad: the progress bar goes once the ad loads or fails, and
 * the frame shows a loaded ad.
 */
public final class NativeAdStateListener extends AdListener {

    public final FrameLayout adFrame;
    public final ProgressBar progressBar;

    public NativeAdStateListener(FrameLayout adFrame, ProgressBar progressBar) {
        this.adFrame = adFrame;
        this.progressBar = progressBar;
    }

    @Override
    public final void onAdLoaded() {
        progressBar.setVisibility(View.GONE);
        adFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        progressBar.setVisibility(View.GONE);
    }
}
