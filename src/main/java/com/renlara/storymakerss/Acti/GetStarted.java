/*
 * Shows the start screen: a button to continue, a privacy-policy link, a store-listing link and
 * purchase buttons. For users who are not pro it also requests a native ad and shows the pro
 * layout. onCreate wires the views and listeners, stores this activity, then creates a
 * BillingClientImpl and starts its connection with a BillingSetupListener built on this activity.
 * Each onResume queries "subs" purchases through a ResultListener. startPurchase turns a
 * ProductDetails into BillingFlowParams, checks the client's capability flags and, on a zero
 * response code, starts ProxyBillingActivity with the returned BUY_INTENT.
 */
package com.renlara.storymakerss.Acti;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;
import com.safedk.android.utils.Logger;
import com.renlara.storymakerss.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.BillingFlowParams;
import unnamed.BillingResult;
import unnamed.BuyIntentCallable;
import unnamed.ExitFlagResetTask;
import unnamed.TimeoutFallback;
import unnamed.NativeAdListener;
import unnamed.AdLoadListener;
import unnamed.BillingSetupListener;
import unnamed.ServiceRequestCallable;
import unnamed.BillingConfig;
import unnamed.ResultListener;
import unnamed.BillingResults;
import unnamed.ProductDetails;
import unnamed.SingletonIterable;
import unnamed.BillingClient;
import unnamed.BillingClientImpl;

/**
 * Holds the billing client, the loaded product and the back-press flag that the listeners,
 * onResume and startPurchase share, so onCreate must run before any of them use billingClient or
 * activity.
 */
public class GetStarted extends AppCompatActivity {

    public RelativeLayout next;
    public CardView pro, privacy;
    public static final int DEFAULT_FLAGS = 0;
    public NativeAd nativeAd;
    public BillingClient billingClient;
    /**
     * Stays null until assigned, and both purchase buttons do nothing while it is null.
     */
    public ProductDetails productDetails = null;
    public Handler handler;
    /**
     * Set in onCreate; startPurchase reads its launch intent from this activity and starts the
     * purchase screen from it.
     */
    public Activity activity;
    /**
     * True only between a first back press and the ExitFlagResetTask posted two seconds later; a
     * second press while it is true exits.
     */
    public boolean exitPrimed = false;

    /**
     * Builds purchase parameters for a single product and launches the buy flow on this activity.
     * Every failure is reported through clientImpl.reportResult(...) instead of being returned; only
     * the successful path starts an activity.
     */
    public void startPurchase(ProductDetails productDetails) {
        // Build the product details params
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
        paramsBuilder.productDetails = productDetails;
        if (productDetails.oneTimeOffer() != null) {
            paramsBuilder.offerToken = productDetails.oneTimeOffer().offerToken;
        }
        // Requires at least one offer; an empty offers list throws IndexOutOfBoundsException
        // before any billing check runs.
        paramsBuilder.offerToken = productDetails.offers.get(0).offerToken;
        zzm.zzc(paramsBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
        zzm.zzc(paramsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams.");
        BillingFlowParams.ProductDetailsParams productParams = new BillingFlowParams.ProductDetailsParams(paramsBuilder);
        SingletonIterable singleList = new SingletonIterable<>(productParams);
        ArrayList paramsList = new ArrayList<>(singleList);
        boolean hasProducts = !paramsList.isEmpty();
        // An empty list ends the method with an exception, so no billing call or reportResult
        // happens for it.
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        BillingFlowParams.ProductDetailsParams firstParams = (BillingFlowParams.ProductDetailsParams) paramsList.get(0);
        // Every entry after the first must share the first entry's productType unless it is
        // "play_pass_subs". For example, types [inapp, subs] throw, while [subs, play_pass_subs]
        // pass.
        for (int i = 0; i < paramsList.size(); i++) {
            BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) paramsList.get(i);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0 && !params.productDetails.productType.equals(firstParams.productDetails.productType) && !params.productDetails.productType.equals("play_pass_subs")) {
                throw new IllegalArgumentException("All products should have same ProductType.");
            }
        }
        String packageName = firstParams.productDetails.packageName();
        for (BillingFlowParams.ProductDetailsParams params : (ArrayList<BillingFlowParams.ProductDetailsParams>) paramsList) {
            // The package-name rule is skipped whenever either the first or the current entry is
            // "play_pass_subs".
            if (!firstParams.productDetails.productType.equals("play_pass_subs") && !params.productDetails.productType.equals("play_pass_subs") && !packageName.equals(params.productDetails.packageName())) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        BillingFlowParams flowParams = new BillingFlowParams();
        // True when the first product has a non-empty packageName. That alone makes the
        // extra-params check below require api6.
        flowParams.hasPackageName = hasProducts && !((BillingFlowParams.ProductDetailsParams) paramsList.get(0)).productDetails.packageName().isEmpty();
        flowParams.obfuscatedAccountId = null;
        flowParams.obfuscatedProfileId = null;
        // Both inputs are null, so hasOldPurchase is false and the "not both" check below cannot
        // throw in this call.
        boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldPurchase && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
        updateParams.oldPurchaseToken = null;
        updateParams.replacementMode = 0;
        flowParams.subscriptionUpdateParams = updateParams;
        // skuDetailsList is left empty, so the launch step copies an empty list and builds the
        // bundle from productDetailsParamsList in the else branch.
        flowParams.skuDetailsList = new ArrayList<>();
        flowParams.offerPersonalized = false;
        flowParams.productDetailsParamsList = zzu.zzk(paramsList);

        // Launch the billing flow
        Activity launchActivity = this.activity;
        // billingClient must already hold the BillingClientImpl created in onCreate; if it is
        // still null, the n() call throws NullPointerException.
        BillingClientImpl clientImpl = (BillingClientImpl) this.billingClient;
        BillingResult result;
        // When n() returns false, every check is skipped and SERVICE_DISCONNECTED is reported at
        // the end.
        if (clientImpl.n()) {
            ArrayList skuDetailsList = new ArrayList<>();
            skuDetailsList.addAll(flowParams.skuDetailsList);
            List productParamsList = flowParams.productDetailsParamsList;
            SkuDetails skuDetails = (SkuDetails) zzz.zza(skuDetailsList, null);
            BillingFlowParams.ProductDetailsParams firstProductParams = (BillingFlowParams.ProductDetailsParams) zzz.zza(productParamsList, null);
            if (skuDetails != null) {
                throw null;
            }
            ProductDetails firstProduct = firstProductParams.productDetails;
            String productId = firstProduct.productId;
            String productType = firstProduct.productType;
            // The checks run in order and the first failing one picks the result reported below.
            // For example, type "subs" with api3 false gives SUBSCRIPTIONS_NOT_SUPPORTED even if
            // api6 is also false.
            if (productType.equals("subs") && !clientImpl.api3) {
                zzb.zzo("BillingClient", "Current client doesn't support subscriptions.");
                result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
            } else if (!(flowParams.obfuscatedAccountId == null && flowParams.obfuscatedProfileId == null && flowParams.subscriptionUpdateParams.replacementMode == 0 && !flowParams.hasPackageName && !flowParams.offerPersonalized) && !clientImpl.api6) {
                zzb.zzo("BillingClient", "Current client doesn't support extra params for buy intent.");
                result = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
            } else if (skuDetailsList.size() > 1 && !clientImpl.api12) {
                zzb.zzo("BillingClient", "Current client doesn't support multi-item purchases.");
                result = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
            } else {
                // A non-empty product list needs API 17. Without it, control falls through to
                // PRODUCT_DETAILS_NOT_SUPPORTED below.
                if (productParamsList.isEmpty() || clientImpl.api17) {
                    Callable callable;
                    // With api6 a BuyIntentCallable carries a prepared bundle; without it, a
                    // ServiceRequestCallable is built from just the product id, type and the value
                    // 1.
                    if (clientImpl.api6) {
                        Bundle bundle = zzb.zzf(flowParams, clientImpl.api9, clientImpl.api10, clientImpl.api13, clientImpl.version);
                        if (!skuDetailsList.isEmpty()) {
                            ArrayList<String> skuTokens = new ArrayList<>();
                            Iterator iterator = skuDetailsList.iterator();
                            if (iterator.hasNext()) {
                                Objects.requireNonNull((SkuDetails) iterator.next());
                                throw null;
                            }
                            if (!skuTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                            }
                            if (skuDetailsList.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                if (1 < skuDetailsList.size()) {
                                    Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                                    throw null;
                                }
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        } else {
                            // Each entry adds its offerToken. Its detailsToken is added only when
                            // non-empty, and entries from index 1 on add their id and type to the
                            // additional lists. Two products A and B give offerTokens [tA, tB] and
                            // additionalSkus [B]. One product leaves the additional lists empty,
                            // so they are not put.
                            ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                            ArrayList<String> detailsTokens = new ArrayList<>();
                            ArrayList<String> offerTokens = new ArrayList<>();
                            for (int index = 0; index < productParamsList.size(); index++) {
                                BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) productParamsList.get(index);
                                ProductDetails itemDetails = params.productDetails;
                                if (!itemDetails.detailsToken.isEmpty()) {
                                    detailsTokens.add(itemDetails.detailsToken);
                                }
                                offerTokens.add(params.offerToken);
                                if (index > 0) {
                                    additionalSkus.add(((BillingFlowParams.ProductDetailsParams) productParamsList.get(index)).productDetails.productId);
                                    additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) productParamsList.get(index)).productDetails.productType);
                                }
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                            if (!detailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                            }
                            if (!additionalSkus.isEmpty()) {
                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                        }
                        // The else branch above always puts SKU_OFFER_ID_TOKEN_LIST, so on that
                        // path a client without api14 reports OFFER_TOKEN_NOT_SUPPORTED and
                        // returns without launching.
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !clientImpl.api14) {
                            result = BillingResults.OFFER_TOKEN_NOT_SUPPORTED;
                            clientImpl.reportResult(result);
                            return;
                        }
                        if (skuDetails != null) {
                            throw null;
                        }
                        boolean hasSkuPackage;
                        // hasSkuPackage records whether skuPackageName went into the bundle, and
                        // it decides whether API version 15 can be chosen.
                        if (!TextUtils.isEmpty(firstProductParams.productDetails.packageName())) {
                            bundle.putString("skuPackageName", firstProductParams.productDetails.packageName());
                            hasSkuPackage = true;
                        } else {
                            hasSkuPackage = false;
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // When the launching activity's intent carries a PROXY_PACKAGE extra, its
                        // name and installed versionName are added. If that package is not
                        // installed, the version becomes "package not found".
                        Intent intent = launchActivity.getIntent();
                        if (intent == null) {
                            zzb.zzo("BillingClient", "Activity's intent is null.");
                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", proxyPackage);
                            try {
                                bundle.putString("proxyPackageVersion",
                                        clientImpl.f.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // Pick the buy intent API version supported by the client
                        int apiVersion = clientImpl.api17 && !productParamsList.isEmpty() ? 17 : clientImpl.api15 && hasSkuPackage ? 15 : clientImpl.api9 ? 9 : 6;
                        callable = new BuyIntentCallable(clientImpl, apiVersion, productId, productType, flowParams, bundle);
                    } else {
                        callable = new ServiceRequestCallable(clientImpl, productId, productType, 1);
                    }
                    // The returned Future is awaited for at most 5000 ms below.
                    Future future = clientImpl.s(callable, 5000L, null, clientImpl.d);
                    try {
                        // A timeout or cancellation maps to SERVICE_TIMEOUT. Any other exception
                        // maps to SERVICE_DISCONNECTED. Both are reported through
                        // clientImpl.reportResult and end the method.
                        Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                        // A non-zero response code becomes a BillingResult carrying that code and
                        // message, and it is reported without starting any activity.
                        int responseCode = zzb.zzb(bundle, "BillingClient");
                        String debugMessage = zzb.zzk(bundle, "BillingClient");
                        if (responseCode != 0) {
                            zzb.zzo("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            BillingResult errorResult = new BillingResult();
                            errorResult.a = responseCode;
                            errorResult.b = debugMessage;
                            clientImpl.reportResult(errorResult);
                            return;
                        }
                        // On success the PendingIntent under BUY_INTENT is handed to
                        // ProxyBillingActivity, started from the stored activity.
                        Intent buyIntent = new Intent(launchActivity, ProxyBillingActivity.class);
                        buyIntent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                        safedkStartActivity(launchActivity, buyIntent);
                    } catch (TimeoutException | CancellationException e) {
                        zzb.zzp("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                        result = BillingResults.SERVICE_TIMEOUT;
                        clientImpl.reportResult(result);
                        return;
                    } catch (Exception e) {
                        zzb.zzp("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                        result = BillingResults.SERVICE_DISCONNECTED;
                        clientImpl.reportResult(result);
                        return;
                    }
                    return;
                }
                // Reached only when the product list is non-empty and api17 is false.
                zzb.zzo("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                result = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
            }
            clientImpl.reportResult(result);
            return;
        }
        result = BillingResults.SERVICE_DISCONNECTED;
        clientImpl.reportResult(result);
    }

    public CardView proBtn, canBtn;
    public RelativeLayout prolayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is shown fullscreen from its first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.get_started_activity);
        Log.d("TAG", "Pro" + SplashScreen.isPro);
        // The ad request runs only for users who are not pro. NativeAdListener receives the frame
        // that the ad is placed into.
        if (!SplashScreen.isPro) {

            final FrameLayout frameLayout = this.findViewById(R.id.mobadslayout);

            // Uses the application context and the ad unit id from the Admob_Native string
            // resource.
            AdLoader.Builder builder = new AdLoader.Builder(this.getApplication(), this.getString(R.string.Admob_Native));
            builder.forNativeAd(new NativeAdListener(this, frameLayout));

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);


            // AdLoadListener receives this activity and is attached for the loader's load events.
            AdLoader adLoader = builder.withAdListener(new AdLoadListener(this)).build();

            AdRequest request = new AdRequest.Builder().build();

            adLoader.loadAd(request);
        }
        handler = new Handler();
        next = findViewById(R.id.nextmainpage);
        pro = findViewById(R.id.pro);
        privacy = findViewById(R.id.rate);
        privacyPolicyText = findViewById(R.id.privacypolicy);
        proBtn = findViewById(R.id.pro_btn);
        canBtn = findViewById(R.id.can_btn);
        prolayout = findViewById(R.id.pro_layout);

        SharedPreferences.Editor editor = this.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE).edit();
        final SharedPreferences prefs = this.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);


        // Opens MainActivity on top of this screen without finishing it, so back returns here.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                safedkStartActivity(GetStarted.this,
                        new Intent(GetStarted.this, MainActivity.class));


            }
        });
        // Opens the URL held in the privacy string resource with an ACTION_VIEW intent.
        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                safedkStartActivity(GetStarted.this,
                        new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy))));
            }
        });
        // Any exception from startPurchase, including its IllegalArgumentException checks, is
        // caught and ignored here, unlike in the proBtn handler.
        pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{

                    if(productDetails != null) {
                        startPurchase(productDetails);
                    }
                } catch (Exception ignored) {

                }
            }
        });


         // The pro layout appears only for users who are not pro; canBtn hides it again with GONE
         // and makes no purchase.
         if(!SplashScreen.isPro){
             prolayout.setVisibility(View.VISIBLE);
          }
        // Behaves like the pro card, except that exceptions from startPurchase are not caught
        // here.
        proBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(productDetails != null) {
                    startPurchase(productDetails);
                }
            }
        });
        canBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prolayout.setVisibility(View.GONE);
            }
        });

        // The card in the privacy field opens this package's store listing, not the privacy page.
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent google_play = new Intent(android.content.Intent.ACTION_VIEW, uri);

                // These flags open the listing as its own document in a separate task and keep it
                // out of the history.
                google_play.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    safedkStartActivity(GetStarted.this, google_play);
                } catch (ActivityNotFoundException e) {
                    safedkStartActivity(GetStarted.this,
                            new android.content.Intent(android.content.Intent.ACTION_VIEW,
                            android.net.Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });


        // Establish connection to billing client
        activity = GetStarted.this;
        Context applicationContext = getApplicationContext();
        BillingConfig purchasesListener = BillingConfig.PURCHASES_UPDATED_LISTENER;
        // A null application context stops onCreate with an exception before any billing client
        // exists.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        BillingClientImpl clientImpl = new BillingClientImpl(true, applicationContext, purchasesListener);
        billingClient = clientImpl;
        // The setup listener gets this activity, so connection results can reach its fields.
        clientImpl.startConnection(new BillingSetupListener(this));
    }

    public TextView privacyPolicyText;

    /**
     * Logs through Logger.d before starting the activity. A null intent is dropped silently, and
     * being static it can be called from the anonymous listeners with GetStarted.this.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (exitPrimed) {
            // A second press while exitPrimed is true sends the task to the back, kills this
            // process and then calls System.exit(1).
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        } else {
            // The first press arms the flag, shows a short toast and posts an ExitFlagResetTask on
            // the main looper after 2000 ms (1000 * 2).
            exitPrimed = true;
            Toast.makeText(this, "double tap to exit!", Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(new ExitFlagResetTask(this), 1000 * 2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Query the active subscriptions
        BillingClient client = this.billingClient;
        ResultListener purchasesListener = new ResultListener(this);
        BillingClientImpl clientImpl = (BillingClientImpl) client;
        BillingResult result;
        // A false n() sends SERVICE_DISCONNECTED straight to the listener together with the list
        // from zzu.zzl().
        if (!clientImpl.n()) {
            result = BillingResults.SERVICE_DISCONNECTED;
        } else if (TextUtils.isEmpty("subs")) {
            zzb.zzo("BillingClient", "Please provide a valid product type.");
            result = BillingResults.INVALID_PRODUCT_TYPE;
        } else {
            // The query is given 30000 ms and a TimeoutFallback for the same listener. A non-null
            // return ends onResume here without calling onQueryPurchasesResponse; only a null
            // return delivers the result of q() below.
            if (clientImpl.s(new ServiceRequestCallable(clientImpl, "subs", purchasesListener, 0), 30000L,
                    new TimeoutFallback(purchasesListener), clientImpl.o()) != null) {
                return;
            }
            result = clientImpl.q();
        }
        purchasesListener.onQueryPurchasesResponse(result, zzu.zzl());

    }
}
