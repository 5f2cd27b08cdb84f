/*
 * Downloads the biller catalogue for the stored customer and replaces the locally saved copy. Each
 * constructor starts the request at once and stores at most one of two listener kinds. The
 * response is mapped from proto categories, billers and field details into model objects. These
 * are saved as one BillerDetail row plus one TransactionTypeModel row of category ids to names,
 * and then whichever listener is set is told. The database work and listener calls run on
 * AsyncTask's thread pool, not on the thread that delivered the response.
 */
package com.dordalin.payment.ubeamclient.util;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.content.Context;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.callback.DoneListener;
import com.dordalin.payment.ubeamclient.model.BillerCategory;
import com.dordalin.payment.ubeamclient.model.BillerDataModel;
import com.dordalin.payment.ubeamclient.model.FieldDetailModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionTypeModel;
import com.dordalin.upay.protocol.ProtoBillerList;

import app.data.sync.Analytics;
import app.util.log.Logger;
import app.net.request.ProtoRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillerSync {

    /**
     * Used both as the log tag and as the Volley request tag set before the request is queued.
     */
    public static final String logTag = "j";


    /**
     * Needed to reach VolleyManager; when null, fetchBillers returns without sending anything.
     */
    private Context context;

    /**
     * Set only by the BillerSyncListener constructor, while refreshListener is set only by the
     * DoneListener one, so at most one of the two is non-null.
     */
    private BillerSyncListener syncListener;
    private DoneListener refreshListener;


//    Fetch Billers and create category from categories
    public BillerSync(Context context, BillerSyncListener listener) {
        this.context = context;
        this.syncListener = listener;
        fetchBillers();
    }

    /**
     * Same fetch as above, but completion is reported through DoneListener.onDone.
     */
    public BillerSync(Context context, DoneListener listener) {
        this.context = context;
        this.refreshListener = listener;
        fetchBillers();
    }

    /**
     * Fetches and saves with no listener set, so completion is not reported to the caller.
     */
    public BillerSync(Context context) {
        this.context = context;
        fetchBillers();
    }

//    Frame request to get billers list from server. Skipped when no user is stored or context is null.
//    A business error or network error is only logged.
    private void fetchBillers() {
        UserData userData = UserDataManager.getInstance().getUserData();
        if (userData == null || context == null) return;

        ProtoBillerList.Request request = ProtoBillerList.Request.newBuilder()
                .setCustomerId(userData.getCustomerId())
                .build();

        // Logged before the request is queued, so it counts attempts even when the call later
        // fails.
        Analytics.logEvent("BILLERS_API", "INITIATED");
        Request btpRequest = new ProtoRequest<ProtoBillerList.Response>(Request.Method.POST, "https://m.payments.example/app_server/customer/fetch_bbps_biller", request, ProtoBillerList.Response.getDefaultInstance(), new Response.Listener<ProtoBillerList.Response>() {

//            Replace the stored billers and categories with the response in the background, then notify the listeners
            @Override
            public void onResponse(final ProtoBillerList.Response response) {
                // A null response or any non-SUCCESS code skips saving, so the previously stored
                // billers stay in place.
                if (response != null && response.getResCode().equals(ProtoBillerList.Response.STATUS.SUCCESS)) {
                    // Saving runs on the thread pool, so the listeners below are called from a
                    // background thread; any UI work in them has to be moved to the main thread.
                    android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Old rows are removed before saving, so only the latest response
                                // stays stored. Both run in one transaction, so a failed save keeps
                                // the old rows.
                                ActiveAndroid.beginTransaction();
                                if (BillerDetail.countAll() > 0) {
                                    BillerDetail.deleteAll();
                                }
                                // Billers are saved before categories, and both must succeed
                                // before the commit below.
                                saveBillers(response.getBillerCategoryList(),response.getFilterPropertiesList(), response.getBillerListSyncTime());

                                if (TransactionTypeModel.countAll() > 0) {
                                    TransactionTypeModel.deleteAll();
                                }
                                // Categories come from the same category list as the billers, so
                                // their ids and names match what was just saved.
                                saveCategories(response.getBillerCategoryList());
                                ActiveAndroid.setTransactionSuccessful();
                                ActiveAndroid.endTransaction();
                                // Listeners are told only after the commit, so they read the new
                                // rows.
                                if (syncListener != null) {
                                    syncListener.onBillersSynced();
                                }

                                if (refreshListener != null) {
                                    refreshListener.onDone();
                                }

                            } catch (Exception e) {
                                // The guard matters when the exception comes from a listener: the
                                // transaction has already ended then, and ending it again is
                                // skipped.
                                if (ActiveAndroid.inTransaction()) {
                                    ActiveAndroid.endTransaction();
                                }
                                // Any failure, including a data type the model enum lacks, is only
                                // logged at debug level, and no listener is notified.
                                Logger.debug(logTag, "error fetching billers");
                            }
                        }
                    });

                } else {
                    // Failure codes are logged without notifying the listeners, so a caller
                    // waiting on onDone or onBillersSynced hears nothing.
                    Logger.error(logTag, "Failure response in fetch_bbps_biller API");
                }
            }

//              log the network error message
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors also leave the listeners uncalled and the stored billers
                // unchanged.
                Logger.error(logTag, error.getMessage());
            }
        });
        btpRequest.setTag(logTag);

        // DefaultRetryPolicy(70000, 0, 0.0F) means one attempt with a 70-second timeout and no
        // retries.
        VolleyManager.getInstance(context, ServerEnvironment.PRODUCTION).addRequestWithPolicy(btpRequest, new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    /**
     * Save billers from the server response to the local database
     *
     * @param protoBillerCategoryList - category list
     * @param propertyList            - filter property list from server response
     * @param syncTime                - biller list sync time from server response
     */
    private void saveBillers(List<ProtoBillerList.Response.BillerCategory> protoBillerCategoryList,
                             List<String> propertyList,
                             long syncTime) {

//        Creating new billerCategory list
        List<BillerCategory> billerCategoryList = new ArrayList<>();
        // Builds the model tree in response order: categories hold billers, and billers hold field
        // details.
        for (ProtoBillerList.Response.BillerCategory protoBillerCategory : protoBillerCategoryList) {
            List<BillerDataModel> billerDataModelList = new ArrayList<>();

            for (ProtoBillerList.Response.BillerCategory.BillerData protoBillerData : protoBillerCategory.getBillerListList()) {
                List<FieldDetailModel> fieldDetailModelList = new ArrayList<>();

                for (ProtoBillerList.Response.BillerCategory.BillerData.FieldDetail protoFieldDetail : protoBillerData.getFieldDetailsList()) {
                    FieldDetailModel.FieldDetailModelBuilder fieldDetailModelBuilder = new FieldDetailModel.FieldDetailModelBuilder();
                    fieldDetailModelBuilder.withParamName(protoFieldDetail.getParamName());
                    // The proto data type is converted by name; a name with no matching
                    // FieldDataType constant makes valueOf throw IllegalArgumentException, which
                    // aborts the whole save and rolls it back.
                    fieldDetailModelBuilder.withDataType(FieldDetailModel.FieldDataType.valueOf(protoFieldDetail.getDataType().name()));
                    fieldDetailModelBuilder.withOptional(protoFieldDetail.getIsOptional());
                    fieldDetailModelBuilder.withValidationRegex(protoFieldDetail.getValidationRegex());
                    fieldDetailModelBuilder.withLabel(protoFieldDetail.getLabel());
                    fieldDetailModelBuilder.withPlaceholder(protoFieldDetail.getPlaceholder());
                    fieldDetailModelBuilder.withFieldInfo(protoFieldDetail.getFieldInfo());
                    fieldDetailModelBuilder.withHelpText(protoFieldDetail.getHelpText());
                    fieldDetailModelBuilder.withHelpUrl(protoFieldDetail.getHelpUrl());
                    fieldDetailModelBuilder.withShowContact(protoFieldDetail.getShowContact());
                    // -1 marks an absent crop length; e.g. no cropLength in the proto gives -1,
                    // and cropLength 10 gives 10.
                    fieldDetailModelBuilder.withCropLength(protoFieldDetail.hasCropLength() ? protoFieldDetail.getCropLength() : -1);
                    fieldDetailModelList.add(fieldDetailModelBuilder.build());
                }


                BillerDataModel.BillerDataModelBuilder billerDataModelBuilder = new BillerDataModel.BillerDataModelBuilder();
                billerDataModelBuilder.withBillerId(protoBillerData.getBillerId());
                billerDataModelBuilder.withBillerName(protoBillerData.getBillerName());
                billerDataModelBuilder.withBbpsBiller(protoBillerData.getIsBbpsBiller());
                billerDataModelBuilder.withBillerLogoUrl(protoBillerData.getBillerLogoUrl());
                billerDataModelBuilder.withShouldFetch(protoBillerData.getShouldFetch());
                billerDataModelBuilder.withDisclaimer(protoBillerData.getDisclaimer());
                billerDataModelBuilder.withSearchKeywords(protoBillerData.getSearchKeywordList());
                billerDataModelBuilder.withErrorInfo(protoBillerData.getErrorInfo());
                billerDataModelBuilder.withFieldDetails(fieldDetailModelList);
                billerDataModelBuilder.withCanRaiseDispute(protoBillerData.getCanRaiseDispute());
                // Defaults to showing the checkbox: an unset field gives true, and only an
                // explicit false hides it.
                billerDataModelBuilder.withShowGenerateBillCheckbox(!protoBillerData.hasShowGenerateBillCheckbox() || protoBillerData.getShowGenerateBillCheckbox());
                billerDataModelList.add(billerDataModelBuilder.build());
            }

            BillerCategory.BillerCategoryModelBuilder billerCategoryModelBuilder = new BillerCategory.BillerCategoryModelBuilder();
            billerCategoryModelBuilder.withCategoryId(protoBillerCategory.getCategoryId());
            billerCategoryModelBuilder.withViewPath(protoBillerCategory.getViewPath());
            billerCategoryModelBuilder.withCategoryName(protoBillerCategory.getCategoryName());
            billerCategoryModelBuilder.withBillerList(billerDataModelList);
            billerCategoryList.add(billerCategoryModelBuilder.build());
        }

        // All categories, filter properties and the sync time go into a single BillerDetail row.
        BillerDetail.BillerDetailBuilder billerDetailBuilder = new BillerDetail.BillerDetailBuilder();
        billerDetailBuilder.setBillerCategories(billerCategoryList);
        billerDetailBuilder.setFilterProperties(propertyList);
        billerDetailBuilder.setBillerListSyncTime(syncTime);
        billerDetailBuilder.build().save();
    }


//    Save the biller categories as transaction types, keyed by category id.

    private void saveCategories(List<ProtoBillerList.Response.BillerCategory> protoBillerCategoryList) {

        // LinkedHashMap keeps the response order; a repeated category id keeps its first position
        // but takes the later name, e.g. (3,"Gas") then (3,"LPG") gives {"3":"LPG"}.
        Map<String, String> categories = new LinkedHashMap<>();
        for (ProtoBillerList.Response.BillerCategory protoBillerCategory : protoBillerCategoryList) {
            int id = protoBillerCategory.getCategoryId();
            String name = protoBillerCategory.getCategoryName();
            // Ids are stored as decimal strings, e.g. 7 becomes "7".
            categories.put(String.valueOf(id), name);
        }
        TransactionTypeModel.TransactionTypeModelBuilder transactionTypeModelBuilder = new TransactionTypeModel.TransactionTypeModelBuilder();
        transactionTypeModelBuilder.setTxnType(categories);
        // The whole map is saved through a single model object.
        transactionTypeModelBuilder.build().save();
    }

//    Notified after the billers have been synced and stored.
    public interface BillerSyncListener {
        /**
         * Called on the background thread after the commit, and never called on failure.
         */
        void onBillersSynced();
    }
}
