/*
 * Robolectric tests of the GetStarted screen: the ad and pro panel by pro state, the buttons'
 * intents, the double back press, and the billing flow against an in-process BillingService or
 * with none. Billing tests must call store() before building the activity, since the bind happens
 * during setup; Start.settle then lets pool-thread calls answer on the main looper. Purchase-flow
 * results are checked through the last BillingConfig log line, written as code then message.
 */
package com.renlara.storymakerss.Acti;

import static android.content.Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
import static android.content.Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
import static android.content.Intent.FLAG_ACTIVITY_NO_HISTORY;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
import static unnamed.BillingResults.OFFER_TOKEN_NOT_SUPPORTED;
import static unnamed.BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
import static unnamed.BillingResults.SERVICE_TIMEOUT;
import static unnamed.BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.BillingService;
import com.renlara.storymakerss.R;
import com.renlara.storymakerss.Start;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BillingClientImpl;
import unnamed.BillingResult;
import unnamed.BillingSetupListener;

@RunWith(RobolectricTestRunner.class)
public class GetStartedTest {

    @Before
    public void notPro() {
        // isPro is static and lives on across tests in the same JVM, so a pro test would otherwise
        // leak into the next.
        SplashScreen.isPro = false;
    }

    private static BillingService store() {
        // Without this, no BillingService answers the bind and setup ends as SERVICE_DISCONNECTED.
        return Start.installStore(new BillingService(RuntimeEnvironment.getApplication()));
    }

    private static GetStarted launch() throws InterruptedException {
        // setup() runs the activity through onResume, so the bind and the first purchases query
        // start here.
        GetStarted activity = Robolectric.buildActivity(GetStarted.class).setup().get();
        Start.settle();
        return activity;
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Gives an empty string when nothing was logged under tag, so an assert fails on the
        // message instead of throwing.
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void nonProUserSeesTheAdAndTheProPanel() throws Exception {
        GetStarted activity = launch();
        FrameLayout ad = activity.findViewById(R.id.mobadslayout);
        // With isPro false, the loaded ad's headline is the frame's first child and the panel
        // stays visible.
        assertEquals("Test Ad", ((TextView) ad.getChildAt(0)).getText().toString());
        assertEquals("Test Ad", activity.nativeAd.getHeadline());
        assertEquals(View.VISIBLE, activity.prolayout.getVisibility());
    }

    @Test
    public void proUserGetsNoAdAndNoProPanel() throws Exception {
        SplashScreen.isPro = true;
        GetStarted activity = launch();
        // Pro is set before launch: no ad arrives and the frame stays empty.
        assertNull(activity.nativeAd);
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.mobadslayout)).getChildCount());
        assertEquals(View.GONE, activity.prolayout.getVisibility());
    }

    @Test
    public void nextOpensMainActivity() throws Exception {
        GetStarted activity = launch();
        activity.next.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyOpensThePolicyPage() throws Exception {
        GetStarted activity = launch();
        activity.privacyPolicyText.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(activity.getString(R.string.privacy), sent.getDataString());
    }

    @Test
    public void rateOpensTheAppsStorePageAsItsOwnTask() throws Exception {
        GetStarted activity = launch();
        // privacy, not privacyPolicyText, opens the store page; the three flags make it a new
        // document in its own task, kept out of history.
        activity.privacy.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=com.renlara.storymakerss", sent.getDataString());
        assertEquals(FLAG_ACTIVITY_NO_HISTORY | FLAG_ACTIVITY_NEW_DOCUMENT | FLAG_ACTIVITY_MULTIPLE_TASK, sent.getFlags());
    }

    @Test
    public void cancelHidesTheProPanel() throws Exception {
        GetStarted activity = launch();
        activity.canBtn.performClick();
        assertEquals(View.GONE, activity.prolayout.getVisibility());
    }

    @Test
    public void firstBackArmsTheExitForTwoSeconds() throws Exception {
        GetStarted activity = launch();
        activity.onBackPressed();
        assertEquals("double tap to exit!", ShadowToast.getTextOfLatestToast());
        // 1999 ms leaves the flag set and 1 ms more clears it, pinning the reset delay at exactly
        // 2000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(activity.exitPrimed);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(activity.exitPrimed);
    }

    @Test
    public void buyingProHandsTheStoresBuyIntentOn() throws Exception {
        // Installed before building, so the bind made during setup reaches this service.
        store();
        ActivityController<GetStarted> screen = Robolectric.buildActivity(GetStarted.class).setup();
        Start.settle();
        GetStarted activity = screen.get();
        // After settle, the setup listener has parsed the service's details for the subscription
        // id.
        assertEquals(BillingSetupListener.SUBSCRIPTION_ID, activity.productDetails.productId);
        activity.proBtn.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        // The buy goes through ProxyBillingActivity, carrying the store's PendingIntent as
        // BUY_INTENT.
        assertEquals(ProxyBillingActivity.class.getName(), sent.getComponent().getClassName());
        assertNotNull(sent.getParcelableExtra("BUY_INTENT"));
        // isPro is forced true so that the resume's purchases query, finding nothing owned, is
        // seen resetting it to false.
        SplashScreen.isPro = true;
        screen.pause().resume();
        Start.settle();
        assertFalse(SplashScreen.isPro);
    }

    @Test
    public void anOwnerIsProAndCannotBuyAgain() throws Exception {
        // Owning the subscription before launch makes getPurchases list it and makes
        // getBuyIntentExtraParams refuse with code 7.
        store().own(BillingSetupListener.SUBSCRIPTION_ID, "subs");
        ActivityController<GetStarted> screen = Robolectric.buildActivity(GetStarted.class).setup();
        Start.settle();
        // Still false after setup; only the query made on the next resume sets it.
        assertFalse(SplashScreen.isPro);
        screen.pause().resume();
        Start.settle();
        GetStarted activity = screen.get();
        assertTrue(SplashScreen.isPro);
        assertEquals(View.GONE, activity.prolayout.getVisibility());
        activity.proBtn.performClick();
        shadowOf(getMainLooper()).idle();
        // The store's refusal reaches BillingConfig as code 7 with its message, and no activity
        // starts.
        assertEquals("Purchases updated: 7 Item is already owned.", lastLog("BillingConfig"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutTheStoreNothingIsBoughtAndResumeIsDisconnected() throws Exception {
        GetStarted activity = launch();
        // With no store the bind fails, so productDetails stays null, neither button starts
        // anything and the purchases query logs code -1.
        assertNull(activity.productDetails);
        activity.pro.performClick();
        activity.proBtn.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream()
                .anyMatch(log -> log.msg.startsWith("Purchases query failed: -1 ")));
    }

    @Test
    public void whatTheClientDoesNotSupportIsReported() throws Exception {
        store();
        // Each flag pairs by index with the result whose message the flow logs when that flag is
        // false, so both arrays must keep the same order.
        String[] flags = {"api3", "api6", "api17", "api14"};
        BillingResult[] results = {SUBSCRIPTIONS_NOT_SUPPORTED, EXTRA_PARAMS_NOT_SUPPORTED,
                PRODUCT_DETAILS_NOT_SUPPORTED, OFFER_TOKEN_NOT_SUPPORTED};
        for (int f = 0; f < flags.length; f++) {
            // A fresh activity each round, so only one flag is off at a time.
            GetStarted activity = launch();
            // Reflection clears the public field after setup, since setup set every flag true from
            // the service's answers.
            BillingClientImpl.class.getField(flags[f]).setBoolean(activity.billingClient, false);
            activity.proBtn.performClick();
            shadowOf(getMainLooper()).idle();
            // All four share code -2, so the message shows which check refused.
            assertEquals("Purchases updated: -2 " + results[f].b, lastLog("BillingConfig"));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void aStoreThatDoesNotAnswerInTimeGivesServiceTimeout() throws Exception {
        Start.installStore(new BillingService(RuntimeEnvironment.getApplication()) {
            @Override
            public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
                                                  String developerPayload, Bundle extraParams) {
                // Parks for 5.5 s on the pool thread, longer than the flow allows, so the flow
                // reports SERVICE_TIMEOUT instead of a buy intent.
                LockSupport.parkNanos(5_500_000_000L);
                return super.getBuyIntentExtraParams(apiVersion, packageName, sku, type, developerPayload, extraParams);
            }
        });
        GetStarted activity = launch();
        activity.proBtn.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Purchases updated: -3 " + SERVICE_TIMEOUT.b, lastLog("BillingConfig"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
