/*
 * Runs one of several background jobs behind a single Callable, chosen by an integer id given at
 * construction. The ids from 0 to 6 drive a billing service client, covering consuming,
 * acknowledging, product detail lookup, owned purchase and purchase history paging, a raw query,
 * and a billing config request. Ids 7 to 9 add signal parameters to ad click or impression URLs.
 * Id 10 and every higher id use a measurement service, and the higher ids prune and read stored
 * trigger URIs. The three Object fields carry a different type in each case and are cast inside
 * the matching branch, so the constructor arguments must match the id used.
 */
package app.task;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.android.gms.internal.ads.zzawo;
import com.google.android.gms.internal.ads.zzawp;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.internal.ads.zzfgm;
import com.google.android.gms.internal.measurement.zzpd;
import play_billing.zzaa;
import play_billing.zzai;
import play_billing.zzb;
import play_billing.zzs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdUrlSigner;
import adutil.AdLogger;
import core.base.AuthStateUtil;
import coroutine.context.ResponseParser;
import measurement.AppMetadata;
import measurement.LogTag;
import measurement.MeasurementClient;
import measurement.MeasurementDatabase;
import measurement.MeasurementFlags;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.ServiceHolder;
import measurement.TriggerUri;
import request.MeasurementRequest;
import ui.listener.ResponseResult;
import v4.AdConfigHolder;
import wrapper.ViewWrapper;
import wrapper.WrapperUtil;

public final class TaskCallable implements Callable {
    /**
     * Selects the branch in call(); values from 0 to 10 have their own cases, and every other
     * value, negatives included, falls to the default branch.
     */
    public final int taskId;
    /**
     * Object the branch acts on: a billing client for ids 0 to 6, a URL signer for ids 7 to 9, and
     * app metadata in the default branch.
     */
    public final Object taskTarget;
    public final Object taskInput;
    /**
     * Despite the name, this holds a plain input in some branches: the product type string for id
     * 4, a view wrapper for ids 7 and 9, a Bundle for id 8 and the service holder for id 10 and
     * the default branch.
     */
    public final Object taskCallback;

    /**
     * The argument order (target, input, callback, id) differs from the field order; a wrong cast
     * in call() only shows up as a ClassCastException when the task runs.
     */
    public TaskCallable(Object target, Object input, Object callback, int id) {
        taskId = id;
        taskTarget = target;
        taskInput = input;
        taskCallback = callback;
    }

    @Override
    public final Object call() throws Exception {
        // Each case either returns its value, returns null after handing its result to a callback,
        // or throws; the callable result itself is only meaningful for ids 4, 7, 8, 9 and the
        // default branch.
        switch (taskId) {
            // Consumes one purchase by token and reports to the callback exactly once, on both the
            // success path and the exception path, always together with the token.
            case 0: {
                BillingClientImpl client = (BillingClientImpl) this.taskTarget;
                ConsumeParams params = (ConsumeParams) this.taskInput;
                com.revenuecat.purchases.google.usecase.a_2 callback = (com.revenuecat.purchases.google.usecase.a_2) this.taskCallback;
                String purchaseToken = params.purchaseToken;

                try {
                    zzb.zzj("BillingClient", "Consuming purchase with token: " + purchaseToken);
                    final int responseCode;
                    String debugMessage = "";
                    // Two service calls are used: with subscriptionsSupported set, the call takes
                    // an extra bundle and the code and debug message are read from the reply;
                    // otherwise the int code comes back directly and the debug message stays "".
                    if (client.subscriptionsSupported) {
                        zzs service = client.service;
                        String packageName = client.context.getPackageName();
                        boolean subscriptionsSupported = client.subscriptionsSupported;
                        String libraryVersion = client.billingLibraryVersion;
                        Bundle bundle = new Bundle();
                        if (subscriptionsSupported) {
                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                        }
                        Bundle response = service.zze(9, packageName, purchaseToken, bundle);
                        responseCode = response.getInt("RESPONSE_CODE");
                        debugMessage = zzb.zzg(response, "BillingClient");
                    } else {
                        responseCode = client.service.zza(3, client.context.getPackageName(), purchaseToken);
                    }
                    // Code 0 means success; any other code is logged and recorded as a failure
                    // event, but the callback still receives it.
                    BillingResult result = BillingResponses.create(responseCode, debugMessage);
                    if (responseCode == 0) {
                        zzb.zzj("BillingClient", "Successfully consumed purchase.");
                    } else {
                        zzb.zzk("BillingClient", "Error consuming purchase with token. Response code: " + responseCode);
                        client.logEvent(BillingEvents.createFailure(23, 4, result));
                    }
                    callback.d(result, purchaseToken);

                } catch (Exception e) {
                    zzb.zzl("BillingClient", "Error consuming purchase!", e);
                    BillingResult result = BillingResponses.SERVICE_DISCONNECTED;
                    client.logEvent(BillingEvents.createFailure(29, 4, result));
                    callback.d(result, purchaseToken);
                }
                return null;
            }
            // Looks up product details in batches and reports once through
            // onProductDetailsResponse; details gathered from earlier batches are still passed
            // along when a later batch fails.
            case 1: {
                BillingClientImpl client = (BillingClientImpl) this.taskTarget;
                ProductListRequest request = (ProductListRequest) this.taskInput;
                ProductDetailsCallback callback = (ProductDetailsCallback) this.taskCallback;
                // Accumulates across all batches; with an empty product list the loop exits at
                // once with code 0 and this list stays empty.
                List productDetailsList = new ArrayList();
                String productType = request.getProductType();
                List list = request.products;
                int size = list.size();
                int i = 0;
                int responseCode;
                String debugMessage = "";

                // Product details are queried in batches of at most 20 ids.
                batchLoop:
                while (true) {
                    if (i >= size) {
                        responseCode = 0;
                        break;
                    }
                    // Batch end is clamped to the list size, so 45 products give the ranges
                    // [0,20), [20,40) and [40,45).
                    int i2 = i + 20;
                    if (i2 > size) {
                        i2 = size;
                    }
                    // The sublist is copied, so the batch stays valid on its own while later steps
                    // only read product ids and types from it.
                    ArrayList batch = new ArrayList(list.subList(i, i2));
                    ArrayList<String> productIds = new ArrayList<>();
                    for (int k = 0; k < batch.size(); k++) {
                        productIds.add(((ProductRequestItem) batch.get(k)).productId);
                    }
                    Bundle requestBundle = new Bundle();
                    requestBundle.putStringArrayList("ITEM_ID_LIST", productIds);
                    requestBundle.putString("playBillingLibraryVersion", client.billingLibraryVersion);
                    Bundle response;
                    try {
                        zzs service = client.service;
                        // The API level passed to the service depends on extraParamsSupported: 20
                        // when it is set, 17 otherwise.
                        int apiVersion = true != client.extraParamsSupported ? 17 : 20;
                        String packageName = client.context.getPackageName();
                        // Pending purchases for subscriptions are requested only when the client
                        // supports subscription updates and its subscription params enable them.
                        boolean pendingForSubscriptions = client.subscriptionsUpdateSupported && client.subscriptionParams.subscriptionsEnabled;
                        String libraryVersion = client.billingLibraryVersion;
                        if (TextUtils.isEmpty(null)) {
                            client.context.getPackageName();
                        }
                        if (TextUtils.isEmpty(null)) {
                            client.context.getPackageName();
                        }
                        if (TextUtils.isEmpty(null)) {
                            client.context.getPackageName();
                        }
                        Bundle extraParams = new Bundle();
                        extraParams.putString("playBillingLibraryVersion", libraryVersion);
                        extraParams.putBoolean("enablePendingPurchases", true);
                        extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                        if (pendingForSubscriptions) {
                            extraParams.putBoolean("enablePendingPurchaseForSubscriptions", true);
                        }
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> serializedDocIds = new ArrayList<>();
                        boolean hasOfferIdToken = false;
                        boolean hasFirstParty = false;
                        // One entry is appended to offerIdTokens per product so its positions line
                        // up with productIds; first_party products also add an entry to
                        // serializedDocIds.
                        for (int k = 0; k < batch.size(); k++) {
                            ProductRequestItem productRequestItem = (ProductRequestItem) batch.get(k);
                            offerIdTokens.add(null);
                            hasOfferIdToken |= !TextUtils.isEmpty(null);
                            if (productRequestItem.productType.equals("first_party")) {
                                zzaa.zzc(null, "Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                                hasFirstParty = true;
                                serializedDocIds.add(null);
                            }
                        }
                        if (hasOfferIdToken) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }
                        if (!serializedDocIds.isEmpty()) {
                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        if (hasFirstParty && !TextUtils.isEmpty(null)) {
                            extraParams.putString("accountName", null);
                        }
                        // Product type comes from the request as a whole, so every batch is
                        // queried with the same type.
                        response = service.zzl(apiVersion, packageName, productType, requestBundle, extraParams);
                    } catch (Exception e) {
                        zzb.zzl("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                        client.logEvent(BillingEvents.createFailure(43, 7, BillingResponses.INTERNAL_ERROR));
                        debugMessage = "An internal error occurred.";
                        responseCode = 6;
                        break;
                    }
                    // A null bundle is treated as item unavailable (code 4) and ends the loop.
                    if (response == null) {
                        zzb.zzk("BillingClient", "queryProductDetailsAsync got empty product details response.");
                        client.logEvent(BillingEvents.createFailure(44, 7, BillingResponses.ITEM_UNAVAILABLE));
                        debugMessage = "Item is unavailable for purchase.";
                        responseCode = 4;
                        break;
                    }
                    // Without DETAILS_LIST, the code from the bundle is used when non-zero; a zero
                    // code without a list is still reported as 6, so the caller never gets success
                    // for a batch that returned nothing.
                    if (!response.containsKey("DETAILS_LIST")) {
                        responseCode = zzb.zzb(response, "BillingClient");
                        debugMessage = zzb.zzg(response, "BillingClient");

                        if (responseCode != 0) {
                            zzb.zzk("BillingClient", "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + responseCode);
                            client.logEvent(BillingEvents.createFailure(23, 7, BillingResponses.create(responseCode, debugMessage)));
                            break;
                        }
                        zzb.zzk("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
                        client.logEvent(BillingEvents.createFailure(45, 7, BillingResponses.create(6, debugMessage)));
                        responseCode = 6;
                        break;
                    }
                    // The key can be present with a null value, which is handled like a null
                    // bundle with code 4.
                    ArrayList<String> stringArrayList = response.getStringArrayList("DETAILS_LIST");
                    if (stringArrayList == null) {
                        zzb.zzk("BillingClient", "queryProductDetailsAsync got null response list");
                        client.logEvent(BillingEvents.createFailure(46, 7, BillingResponses.ITEM_UNAVAILABLE));
                        debugMessage = "Item is unavailable for purchase.";
                        responseCode = 4;
                        break;
                    }
                    // Each entry is a JSON string parsed into one ProductDetailsInfo; the first
                    // parse failure aborts the whole outer loop with code 6, leaving earlier
                    // entries in the list.
                    for (int k = 0; k < stringArrayList.size(); k++) {
                        String detailsJson = stringArrayList.get(k);
                        ProductDetailsInfo productDetailsInfo;
                        try {
                            productDetailsInfo = new ProductDetailsInfo(detailsJson);
                        } catch (JSONException e) {
                            zzb.zzl("BillingClient", "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e);
                            debugMessage = "Error trying to decode SkuDetails.";
                            client.logEvent(BillingEvents.createFailure(47, 7, BillingResponses.create(6, "Error trying to decode SkuDetails.")));
                            responseCode = 6;
                            break batchLoop;
                        }
                        zzb.zzj("BillingClient", "Got product details: ".concat(productDetailsInfo.toString()));
                        productDetailsList.add(productDetailsInfo);
                    }
                    // Moving to the next batch clears debugMessage, so only a failing batch or the
                    // final state sets the message the callback sees.
                    i = i2;
                    debugMessage = "";
                }
                // responseCode is assigned on every exit from the loop, so it is always defined
                // here.
                callback.onProductDetailsResponse(BillingResponses.create(responseCode, debugMessage), productDetailsList);
                return null;
            }
            // Pages through owned purchases of one item type with a continuation token, then
            // passes the result to an OwnedPurchasesCallback.
            case 2: {
                BillingClientImpl client = (BillingClientImpl) this.taskTarget;
                String itemType = (String) this.taskInput;
                zzb.zzj("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(itemType)));
                ArrayList ownedPurchases = new ArrayList();
                boolean subscriptionsSupported = client.subscriptionsSupported;
                boolean subscriptionsUpdateSupported = client.subscriptionsUpdateSupported;
                PendingPurchaseParams subscriptionParams = client.subscriptionParams;
                // The extra params bundle is built once and reused for every page request.
                Bundle extraParams = zzb.zzc(subscriptionsSupported, subscriptionsUpdateSupported, subscriptionParams.enabled, subscriptionParams.subscriptionsEnabled, client.billingLibraryVersion);
                // Starts as null for the first page; each reply supplies the token for the next
                // request.
                String continuationToken = null;
                PurchasesResult purchasesResult;
                queryLoop:
                while (true) {
                    Bundle purchases;
                    try {
                        // With subscriptionsSupported, the call with extra params is used at API
                        // level 19 if subscription updates are supported, otherwise 9; without it
                        // the older call at level 3 is used.
                        if (client.subscriptionsSupported) {
                            purchases = client.service.zzj(true != client.subscriptionsUpdateSupported ? 9 : 19, client.context.getPackageName(), itemType, continuationToken, extraParams);
                        } else {
                            purchases = client.service.zzi(3, client.context.getPackageName(), itemType, continuationToken);
                        }
                    } catch (Exception e) {
                        BillingResult result = BillingResponses.SERVICE_DISCONNECTED;
                        client.logEvent(BillingEvents.createFailure(52, 9, result));
                        zzb.zzl("BillingClient", "Got exception trying to get purchasesm try to reconnect", e);
                        purchasesResult = new PurchasesResult(result, null, 1);
                        break;
                    }
                    ResponseResult parsed = ResponseParser.parseResponse(purchases, "getPurchase()");
                    BillingResult billingResult = (BillingResult) parsed.value;
                    // Compared by identity with the shared OK instance, so it relies on
                    // ResponseParser returning that exact object on success; anything else ends
                    // paging and drops every purchase already collected.
                    if (billingResult != BillingResponses.OK) {
                        client.logEvent(BillingEvents.createFailure(parsed.code, 9, billingResult));
                        purchasesResult = new PurchasesResult(billingResult, null, 1);
                        break;
                    }
                    ArrayList<String> skuList = purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseDataList = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = purchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean hasEmptyToken = false;
                    // The three lists are read by the same index, so they must have equal length;
                    // only purchaseDataList bounds the loop.
                    for (int i = 0; i < purchaseDataList.size(); i++) {
                        String purchaseData = purchaseDataList.get(i);
                        String signature = signatureList.get(i);
                        zzb.zzj("BillingClient", "Sku is owned: ".concat(String.valueOf((String) skuList.get(i))));
                        Purchase purchase;
                        try {
                            purchase = new Purchase(purchaseData, signature);
                        } catch (JSONException e) {
                            zzb.zzl("BillingClient", "Got an exception trying to decode the purchase!", e);
                            BillingResult result = BillingResponses.INTERNAL_ERROR;
                            client.logEvent(BillingEvents.createFailure(51, 9, result));
                            purchasesResult = new PurchasesResult(result, null, 1);
                            break queryLoop;
                        }
                        // A purchase with an empty or null token is still added to the result;
                        // only a flag is set.
                        if (TextUtils.isEmpty(purchase.getPurchaseToken()))
                        {
                            zzb.zzk("BillingClient", "BUG: empty/null token!");
                            hasEmptyToken = true;
                        }
                        ownedPurchases.add(purchase);
                    }
                    // Logged at most once per page, however many purchases on that page lack a
                    // token.
                    if (hasEmptyToken) {
                        client.logEvent(BillingEvents.createFailure(26, 9, BillingResponses.INTERNAL_ERROR));
                    }
                    // Paging ends only when the reply has no continuation token or an empty one; a
                    // service that keeps returning tokens keeps this loop running.
                    continuationToken = purchases.getString("INAPP_CONTINUATION_TOKEN");
                    zzb.zzj("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    if (TextUtils.isEmpty(continuationToken)) {
                        purchasesResult = new PurchasesResult(BillingResponses.OK, ownedPurchases, 1);
                        break;
                    }
                }
                // Error results carry null items, so the callback then receives zzai.zzk() rather
                // than null.
                List purchaseList = purchasesResult.items;
                if (purchaseList != null) {
                    ((OwnedPurchasesCallback) this.taskCallback).onQueryPurchasesResponse(purchasesResult.result, purchaseList);
                } else {
                    ((OwnedPurchasesCallback) this.taskCallback).onQueryPurchasesResponse(purchasesResult.result, zzai.zzk());
                }
                return null;
            }
            // Pages through purchase history like the owned purchases branch, but first checks
            // that history is supported and hands the result to its callback with items that may
            // be null.
            case 3: {
                BillingClientImpl client = (BillingClientImpl) this.taskTarget;
                String itemType = (String) this.taskInput;
                zzb.zzj("BillingClient", "Querying purchase history, item type: ".concat(String.valueOf(itemType)));
                ArrayList purchaseHistoryList = new ArrayList();
                boolean subscriptionsSupported = client.subscriptionsSupported;
                boolean subscriptionsUpdateSupported = client.subscriptionsUpdateSupported;
                PendingPurchaseParams subscriptionParams = client.subscriptionParams;
                Bundle extraParams = zzb.zzc(subscriptionsSupported, subscriptionsUpdateSupported, subscriptionParams.enabled, subscriptionParams.subscriptionsEnabled, client.billingLibraryVersion);
                PurchasesResult purchasesResult;
                String continuationToken = null;
                historyLoop:
                while (true) {
                    Bundle purchaseBundle;
                    // Without history support, FEATURE_NOT_SUPPORTED is returned before any
                    // service call.
                    if (client.purchaseHistorySupported) {
                        try {
                            purchaseBundle = client.service.zzh(6, client.context.getPackageName(), itemType, continuationToken, extraParams);
                        } catch (RemoteException e) {
                            zzb.zzl("BillingClient", "Got exception trying to get purchase history, try to reconnect", e);
                            BillingResult result = BillingResponses.SERVICE_DISCONNECTED;
                            client.logEvent(BillingEvents.createFailure(59, 11, result));
                            purchasesResult = new PurchasesResult(result, null, 0);
                            break;
                        }
                    } else {
                        zzb.zzk("BillingClient", "getPurchaseHistory is not supported on current device");
                        purchasesResult = new PurchasesResult(BillingResponses.FEATURE_NOT_SUPPORTED, null, 0);
                        break;
                    }
                    // Same OK identity check as the owned purchases branch; a failing page
                    // discards earlier pages.
                    ResponseResult parsed = ResponseParser.parseResponse(purchaseBundle, "getPurchaseHistory()");
                    BillingResult billingResult = (BillingResult) parsed.value;
                    if (billingResult != BillingResponses.OK) {
                        client.logEvent(BillingEvents.createFailure(parsed.code, 11, billingResult));
                        purchasesResult = new PurchasesResult(billingResult, null, 0);
                        break;
                    }
                    ArrayList<String> stringArrayList = purchaseBundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseDataList = purchaseBundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList = purchaseBundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean hasEmptyToken = false;
                    for (int i = 0; i < purchaseDataList.size(); i++) {
                        String purchaseData = purchaseDataList.get(i);
                        String signature = signatureList.get(i);
                        zzb.zzj("BillingClient", "Purchase record found for sku : ".concat(String.valueOf((String) stringArrayList.get(i))));
                        PurchaseHistoryRecord purchaseHistoryRecord;
                        try {
                            purchaseHistoryRecord = new PurchaseHistoryRecord(purchaseData, signature);
                        } catch (JSONException e) {
                            zzb.zzl("BillingClient", "Got an exception trying to decode the purchase!", e);
                            BillingResult result = BillingResponses.INTERNAL_ERROR;
                            client.logEvent(BillingEvents.createFailure(51, 11, result));
                            purchasesResult = new PurchasesResult(result, null, 0);
                            break historyLoop;
                        }
                        // The raw JSON is parsed again to look for the token, which may sit under
                        // either of two keys.
                        JSONObject recordJson = new JSONObject(purchaseHistoryRecord.getOriginalJson());
                        // "token" is checked first with "purchaseToken" as the fallback; for
                        // example JSON with only purchaseToken "abc" counts as non-empty, while
                        // JSON with neither key yields "" and sets the flag.
                        if (TextUtils.isEmpty(recordJson.optString("token", recordJson.optString("purchaseToken")))) {
                            zzb.zzk("BillingClient", "BUG: empty/null token!");
                            hasEmptyToken = true;
                        }
                        purchaseHistoryList.add(purchaseHistoryRecord);
                    }
                    if (hasEmptyToken) {
                        client.logEvent(BillingEvents.createFailure(26, 11, BillingResponses.INTERNAL_ERROR));
                    }
                    continuationToken = purchaseBundle.getString("INAPP_CONTINUATION_TOKEN");
                    zzb.zzj("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    if (TextUtils.isEmpty(continuationToken)) {
                        purchasesResult = new PurchasesResult(BillingResponses.OK, purchaseHistoryList, 0);
                        break;
                    }
                }
                // On any failure the items are null, and they reach the callback unchanged.
                BillingResult billingResult = purchasesResult.result;
                List records = purchasesResult.items;
                ((com.revenuecat.purchases.google.usecase.c_2) this.taskCallback).a(billingResult, records);
                return null;
            }
            // Makes a single synchronous service query and returns the resulting Bundle as the
            // callable result; here taskCallback holds the product type string, not a callback.
            case 4: {
                BillingClientImpl billingClient = (BillingClientImpl) this.taskTarget;
                String productId = (String) this.taskInput;
                String productType = (String) this.taskCallback;
                // No try block, so remote errors propagate to whoever runs this callable.
                return billingClient.service.zzf(3, billingClient.context.getPackageName(), productId, productType, null);
            }
            // Acknowledges one purchase token and reports the outcome through the callback exactly
            // once.
            case 5: {
                BillingClientImpl client = (BillingClientImpl) this.taskTarget;
                AcknowledgeParams acknowledgeParams = (AcknowledgeParams) this.taskInput;
                com.revenuecat.purchases.google.usecase.a_2 callback = (com.revenuecat.purchases.google.usecase.a_2) this.taskCallback;
                Bundle response;
                BillingResult result;

                // The bundle sent to the service carries the library version in every case, unlike
                // the consume branch.
                try {
                    zzs service = client.service;
                    String packageName = client.context.getPackageName();
                    String purchaseToken = acknowledgeParams.purchaseToken;
                    String libraryVersion = client.billingLibraryVersion;
                    Bundle bundle = new Bundle();
                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                    response = service.zzd(9, packageName, purchaseToken, bundle);
                } catch (Exception e) {
                    zzb.zzl("BillingClient", "Error acknowledge purchase!", e);
                    result = BillingResponses.SERVICE_DISCONNECTED;
                    client.logEvent(BillingEvents.createFailure(28, 3, result));
                    callback.c(result);
                    return null;
                }
                // The reply's code and debug message are forwarded as they are, so a non-zero code
                // reaches the callback without a failure event being logged here.
                result = BillingResponses.create(zzb.zzb(response, "BillingClient"), zzb.zzg(response, "BillingClient"));
                callback.c(result);
                return null;
            }
            // Requests the billing config with a listener built from the callback, the purchases
            // updated listener and the handler.
            case 6: {
                BillingClientImpl client = (BillingClientImpl) this.taskTarget;
                Bundle bundle = (Bundle) this.taskInput;
                com.revenuecat.purchases.google.usecase.b_2 callback = (com.revenuecat.purchases.google.usecase.b_2) this.taskCallback;
                BillingResult result;
                try {
                    // On success null is returned at once; this branch reports nothing itself and
                    // leaves the outcome to the listener.
                    client.service.zzp(18, client.context.getPackageName(), bundle, new BillingConfigListener(callback, client.purchasesUpdatedListener, client.handler));
                    return null;
                } catch (DeadObjectException e) {
                    zzb.zzl("BillingClient", "getBillingConfig got a dead object exception (try to reconnect).", e);
                    result = BillingResponses.SERVICE_DISCONNECTED;
                } catch (Exception e) {
                    zzb.zzl("BillingClient", "getBillingConfig got an exception.", e);
                    result = BillingResponses.INTERNAL_ERROR;
                }
                // Reached only on failure; the callback gets the error and null as its second
                // argument.
                client.logEvent(BillingEvents.createFailure(62, 13, result));
                callback.a(result, null);
                return null;
            }
            // Adds signals to a click URL using a view from the wrapper, and returns the URL only
            // when it carries the ms query parameter.
            case 7: {
                AdUrlSigner signer = (AdUrlSigner) this.taskTarget;
                Uri uri = (Uri) this.taskInput;
                ViewWrapper viewWrapper = (ViewWrapper) this.taskCallback;
                try {
                    // When the flag is on and flaggedUrlSigner is present, that signer is used;
                    // otherwise, flag off or signer null, urlSigner is used.
                    if (((Boolean) AdConfigHolder.instance.flags.zza(zzbdz.zzlF)).booleanValue()) {
                        zzfgm flaggedSigner = signer.flaggedUrlSigner;
                        if (flaggedSigner != null) {
                            uri = flaggedSigner.zza(uri, signer.context, (View) WrapperUtil.unwrap(viewWrapper), null);
                        } else {
                            uri = signer.urlSigner.zza(uri, signer.context, (View) WrapperUtil.unwrap(viewWrapper), null);
                        }
                    } else {
                        uri = signer.urlSigner.zza(uri, signer.context, (View) WrapperUtil.unwrap(viewWrapper), null);
                    }
                } catch (zzawp e) {
                    AdLogger.logThrowable("", e);
                }
                // Success is judged only by the presence of ms, so an unsigned URI leads to the
                // exception instead of being returned.
                if (uri.getQueryParameter("ms") != null) {
                    return uri;
                }
                throw new Exception("Failed to append spam signals to click url.");
            }
            // Collects signals on the worker thread by passing the context, four fields of the
            // request and the Bundle from taskCallback to getSignals.
            case 8: {
                AdUrlSigner adUrlSigner = (AdUrlSigner) this.taskTarget;
                zzcat signalRequest = (zzcat) this.taskInput;
                return adUrlSigner.getSignals(adUrlSigner.context, signalRequest.zza, signalRequest.zzb, signalRequest.zzc, signalRequest.zzd, (Bundle) this.taskCallback);
            }
            // Adds the same view signal value as the ms parameter to each matching impression URL
            // and returns the resulting list.
            case 9: {
                AdUrlSigner adUrlSigner = (AdUrlSigner) this.taskTarget;
                List list = (List) this.taskInput;
                ViewWrapper viewWrapper = (ViewWrapper) this.taskCallback;
                zzawo urlSigner = adUrlSigner.urlSigner;
                // Falls back to "" when urlSigner.zzc() returns null, which leads to the failure
                // exception below.
                String viewSignals = urlSigner.zzc() != null ? urlSigner.zzc().zzh(adUrlSigner.context, (View) WrapperUtil.unwrap(viewWrapper), null) : "";
                if (!TextUtils.isEmpty(viewSignals)) {
                    ArrayList arrayList = new ArrayList();
                    // URLs that fail the host and path check are kept unchanged and only logged,
                    // so the output has the same size and order as the input.
                    for (Uri uri : (List<Uri>) list) {
                        if (!AdUrlSigner.isGoogleUrl(uri, adUrlSigner.googleHosts, adUrlSigner.googlePaths)) {
                            AdLogger.logMessage("Not a Google URL: ".concat(String.valueOf(uri)));
                        } else {
                            uri = AdUrlSigner.withQueryParameter(uri, "ms", viewSignals);
                        }
                        arrayList.add(uri);
                    }
                    // Since every input URL is copied, this is empty only when the input list is
                    // empty.
                    if (!arrayList.isEmpty()) {
                        return arrayList;
                    }
                    throw new Exception("Empty impression URLs result.");
                }
                throw new Exception("Failed to get view signals.");
            }
            // Ensures the service is started and the client is registered and on its worker
            // thread, then ends by throwing; this branch never returns normally.
            case 10: {
                ServiceHolder serviceHolder = (ServiceHolder) this.taskCallback;
                serviceHolder.service.ensureStarted();
                MeasurementClient measurementClient = serviceHolder.service.measurementClient;
                MeasurementService.checkRegistered(measurementClient);
                measurementClient.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Every id outside 0 to 10 lands here: prunes stored trigger URIs named in the bundle,
            // then returns all remaining trigger URIs for the app.
            default: {
                ServiceHolder serviceHolder = (ServiceHolder) this.taskCallback;
                serviceHolder.service.ensureStarted();
                MeasurementService measurementService = serviceHolder.service;
                AppMetadata appMetadata = (AppMetadata) this.taskTarget;
                Bundle bundle = (Bundle) this.taskInput;
                measurementService.getScheduler().checkOnWorkerThread();
                // An empty list comes back when either check fails, with no pruning and no query.
                if (!zzpd.zza() || !measurementService.getConfig().isFeatureEnabled(appMetadata.appId, MeasurementFlags.TRIGGER_URIS_ENABLED)) {
                    return new ArrayList();
                }
                String appId = appMetadata.appId;
                if (appId == null) {
                    return new ArrayList();
                }
                // Pruning is optional: a null bundle or missing uriSources skips it, yet the query
                // below still runs.
                if (bundle != null) {
                    int[] intArray = bundle.getIntArray("uriSources");
                    long[] longArray = bundle.getLongArray("uriTimestamps");
                    if (intArray != null) {
                        // The arrays are paired by index, for example sources [1, 2] with
                        // timestamps [100, 200] delete rows of source 1 with timestamps up to 100
                        // and rows of source 2 up to 200; arrays of unequal length skip all
                        // pruning.
                        if (longArray != null && longArray.length == intArray.length) {
                            for (int i = 0; i < intArray.length; i++) {
                                MeasurementDatabase measurementDatabase = measurementService.database;
                                MeasurementService.checkRegistered(measurementDatabase);
                                int source = intArray[i];
                                long timestamp = longArray[i];
                                AuthStateUtil.checkNotEmpty(appId);
                                measurementDatabase.checkOnWorkerThread();
                                measurementDatabase.checkInitialized();
                                try {
                                    // Each delete is scoped to the app id and matches timestamps
                                    // less than or equal to the given value, so a stored URI with
                                    // exactly that timestamp is removed too.
                                    int delete = measurementDatabase.getDatabase().delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", new String[]{appId, String.valueOf(source), String.valueOf(timestamp)});
                                    measurementDatabase.getLogger().detailLog.logWithArgs("Pruned " + delete + " trigger URIs. appId, source, timestamp", appId, Integer.valueOf(source), Long.valueOf(timestamp));
                                } catch (SQLiteException e) {
                                    MeasurementLogger logger = measurementDatabase.getLogger();
                                    LogTag tag = MeasurementLogger.tagAppId(appId);
                                    logger.errorLog.logWithAppId(tag, "Error pruning trigger URIs. appId", e);
                                }
                            }
                        } else {
                            // Logged as an error, but the method still goes on to return the
                            // stored URIs.
                            measurementService.getLogger().errorLog.log("Uri sources and timestamps do not match");
                        }
                    }
                }
                // The same registration, app id and thread checks run again here because this step
                // also runs when pruning was skipped.
                MeasurementDatabase triggerDatabase = measurementService.database;
                MeasurementService.checkRegistered(triggerDatabase);
                AuthStateUtil.checkNotEmpty(appId);
                triggerDatabase.checkOnWorkerThread();
                triggerDatabase.checkInitialized();
                ArrayList triggerUris = new ArrayList();
                Cursor cursor = null;
                try {
                    try {
                        // Rows are ordered by rowid, so the list follows insertion order; column
                        // indexes 0, 1 and 2 below match the order of this projection.
                        cursor = triggerDatabase.getDatabase().query("trigger_uris", new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?", new String[]{appId}, null, null, "rowid", null);
                        if (cursor.moveToFirst()) {
                            do {
                                String string = cursor.getString(0);
                                // A null trigger_uri column becomes "" so each TriggerUri gets a
                                // non-null string.
                                if (string == null) {
                                    string = "";
                                }
                                triggerUris.add(new TriggerUri(string, cursor.getLong(1), cursor.getInt(2)));
                            } while (cursor.moveToNext());
                        }
                    } catch (SQLiteException e) {
                        // A query error returns an empty list and drops any rows already read; the
                        // finally block still closes the cursor.
                        triggerDatabase.getLogger().errorLog.logWithAppId(MeasurementLogger.tagAppId(appId), "Error querying trigger uris. appId", e);
                        return Collections.emptyList();
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return triggerUris;
            }
        }
    }

    /**
     * Stores the service holder as taskCallback and the request as taskTarget, the layout that id
     * 10 and the default branch read.
     */
    public TaskCallable(ServiceHolder serviceHolder, MeasurementRequest request, Object input, int id) {
        taskId = id;
        taskTarget = request;
        taskInput = input;
        taskCallback = serviceHolder;
    }
}
