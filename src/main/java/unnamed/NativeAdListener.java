/*
 * When a native ad loads, stores it on the activity and replaces the frame's contents with one
 * TextView showing the headline.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.renlara.storymakerss.Acti.GetStarted;

/** Keeps a loaded native ad in GetStarted.nativeAd and shows its headline in the ad frame. */
public class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    private final GetStarted activity;
    private final FrameLayout frame;

    public NativeAdListener(GetStarted activity, FrameLayout frame) {
        this.activity = activity;
        this.frame = frame;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        activity.nativeAd = ad;
        TextView headline = new TextView(activity);
        headline.setText(ad.getHeadline());
        // Clearing first keeps a single headline even if several ads load; the test reads child 0.
        frame.removeAllViews();
        frame.addView(headline);
    }
}
