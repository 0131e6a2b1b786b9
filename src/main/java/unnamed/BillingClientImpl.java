/*
 * Connects the app to the store's billing service and runs calls to it off the main thread.
 * startConnection binds; onServiceConnected keeps the binder, probes each API version for
 * subscriptions and then reports OK to the setup listener, while a refused bind or a foreign
 * binder reports SERVICE_DISCONNECTED. service is null before that and after a disconnect, so
 * calls must wait for setup. s runs calls on a thread pool under a timeout, and purchase-flow
 * results reach the BillingConfig listener on the main thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * The billing client: binds to the store's billing service, learns what it supports and runs the calls to
 * it off the main thread.
 */
public class BillingClientImpl extends BillingClient implements ServiceConnection {
    /** The library version that the buy intent's extra params name. */
    public final String version = "6.0.1";
    /**
     * Main-thread handler; reportResult posts through it, and o falls back to it on threads that
     * have no looper.
     */
    public final Handler d = new Handler(Looper.getMainLooper());
    public final Context f;
    /**
     * The billing API versions that the service supports: 3 subscriptions, 6 extra params for the buy
     * intent, 12 multi-item purchases, 14 offer tokens, 17 purchases with product details.
     */
    public boolean api3, api6, api9, api10, api12, api13, api14, api15, api17;
    public IInAppBillingService service;
    private final BillingConfig purchasesUpdatedListener;
    private BillingSetupListener setupListener;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /** Pending purchases are always taken, so enablePendingPurchases changes nothing. */
    public BillingClientImpl(boolean enablePendingPurchases, Context context, BillingConfig listener) {
        f = context;
        purchasesUpdatedListener = listener;
    }

    /** Binds to the store's billing service; setupListener hears how it went. */
    public void startConnection(BillingSetupListener setupListener) {
        this.setupListener = setupListener;
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // A false return means no callback will come, so the failure is reported here at once.
        if (!f.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            zzb.zzo("BillingClient", "Connection to the billing service is blocked.");
            setupListener.onBillingSetupFinished(BillingResults.SERVICE_DISCONNECTED);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Only a binder that itself implements the interface, as the in-process BillingService
        // does, is taken; anything else ends setup as disconnected.
        if (!(binder instanceof IInAppBillingService)) {
            zzb.zzo("BillingClient", "No billing service answered the bind.");
            setupListener.onBillingSetupFinished(BillingResults.SERVICE_DISCONNECTED);
            return;
        }
        service = (IInAppBillingService) binder;
        // These are blocking binder calls on the main thread, where onServiceConnected runs; a
        // false flag makes the purchase flow give the matching NOT_SUPPORTED result, as the tests
        // show.
        api3 = supports(3);
        api6 = supports(6);
        api9 = supports(9);
        api10 = supports(10);
        api12 = supports(12);
        api13 = supports(13);
        api14 = supports(14);
        api15 = supports(15);
        api17 = supports(17);
        setupListener.onBillingSetupFinished(BillingResults.OK);
    }

    private boolean supports(int apiVersion) {
        // Response 0 counts as supported; any other code leaves the flag false.
        return service.isBillingSupported(apiVersion, f.getPackageName(), "subs") == 0;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    /** Whether the client is connected and ready. */
    public boolean n() {
        return service != null;
    }

    /** The handler that answers go through: the calling thread's looper, else the main one. */
    public Handler o() {
        // Pool threads have no looper, so calls made from ServiceRequestCallable answer through
        // the main handler.
        return Looper.myLooper() == null ? d : new Handler(Looper.myLooper());
    }

    /** Hands the result of a purchase flow to the purchases listener on the main thread. */
    public void reportResult(BillingResult result) {
        d.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
    }

    /** The result for a call that could not be scheduled. */
    public BillingResult q() {
        return BillingResults.SERVICE_DISCONNECTED;
    }

    /**
     * Runs callable off the main thread; when it has not finished after timeout ms, cancels it and runs
     * onTimeout (if any) on handler. Returns null when the call can't be scheduled.
     */
    public Future s(Callable callable, long timeout, Runnable onTimeout, Handler handler) {
        try {
            Future future = executor.submit(callable);
            // cancel returns false once the call has finished, so onTimeout runs only for a call
            // still pending: a 1000 ms timeout on a 1500 ms call cancels it and runs onTimeout.
            handler.postDelayed(() -> {
                if (future.cancel(true) && onTimeout != null) {
                    onTimeout.run();
                }
            }, timeout);
            return future;
        } catch (RejectedExecutionException e) {
            zzb.zzp("BillingClient", "Can't schedule the billing call.", e);
            return null;
        }
    }
}
