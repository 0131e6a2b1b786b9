/*
 * Clears exitPrimed; the tests show it runs 2000 ms after the first back press, ending the exit
 * window.
 */
package unnamed;

import com.renlara.storymakerss.Acti.GetStarted;

/** Disarms the back-press exit of GetStarted. */
public class ExitFlagResetTask implements Runnable {
    private final GetStarted activity;

    public ExitFlagResetTask(GetStarted activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPrimed = false;
    }
}
