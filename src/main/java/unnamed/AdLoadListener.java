/*
 * Logs a warning with the error code when a native ad fails to load; nothing else on the screen
 * changes.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.renlara.storymakerss.Acti.GetStarted;

/** Takes a native ad that failed to load: logs it. */
public class AdLoadListener extends AdListener {
    public AdLoadListener(GetStarted activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.w("AdLoadListener", "Native ad failed to load: " + errorCode);
    }
}
