/*
 * Runs one account data sync against the payment backend and stores the reply in local tables and
 * preference stores. The static requestManualSync and performManualSync methods ask Android's
 * ContentResolver to schedule a sync, and performSync later runs it. buildSyncRequest packs
 * pending transactions, timestamps and device details into a protobuf request, a blocking Volley
 * call sends it, and applySyncResponse passes the response to many save and update helpers. When a
 * UPI number and VPA are stored and the run is user driven, the result broadcast waits for a bound
 * ViewRegisteredAccountService to list registered accounts and for an acknowledgement broadcast.
 * Static fields carry the user-driven flag and a completion listener from the request to the run.
 */
package com.dordalin.payment.ubeamclient.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.jaldelor.upilibrary.model.UpiAccountModel;
import com.jaldelor.upilibrary.services.ViewRegisteredAccountService;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.callback.DoneListener;
import com.dordalin.payment.ubeamclient.fragment.RechargeConfigSaver;
import com.dordalin.payment.ubeamclient.service.UpiLoggerAlarmReceiver;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.payment.ubeamclient.util.BillerSync;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.ubeamclient.broadcastlisteners.RegisterAccountReceiver;
import com.dordalin.ubeamclient.broadcastlisteners.SyncResultReceiver;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.TelecomOperator;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BankFieldModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CreditLineModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CreditRuleModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.NotificationModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.upay.protocol.ProtoGenericSync;
import com.dordalin.upay.protocol.ProtoGetOfferInfo;
import com.dordalin.upay.protocol.ProtoUPIAccount;

import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.data.sync.Analytics;
import com.jaredrummler.android.device.DeviceName;
import upi.library.helper.KeyManager;
import app.data.sync.UpiUtils;
import app.data.sync.WalletAccountSetup;
import app.upi.codes.TransferScope;
import app.upi.codes.YesNo;
import app.payment.request.RegisteredAccountsResponse;
import app.payment.request.TransactionDetail;
import app.soap.net.ResultCode;
import com.android.volley.DefaultRetryPolicy;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public class AccountSyncManager {

    private final static String TAG = "c";
    /**
     * Static so the flag set by requestManualSync or requestSyncWithListener is still visible when
     * the sync runs and when syncFinishedReceiver decides whether to send the popup event;
     * requestManualSync(Account) passes it on as the isSyncUserDriven extra.
     */
    private static boolean syncUserDriven;
    /**
     * Static listener set by requestSyncWithListener and handed to BillerSync in
     * refreshBillerData; it stays null until that method is first called and keeps the last value
     * given afterward.
     */
    static DoneListener syncListener;
    /**
     * Post-login secure preferences captured in the constructor; they hold the sync timestamps
     * that saveVolumeAndConfig writes and buildSyncRequest reads on the next run, as well as the
     * SMS patterns and the app update interval.
     */
    private SharedPreferences preferences;
    /**
     * Result of the last applySyncResponse, reset to false at the start of runSync; on the
     * deferred path it is read after runSync has returned, by syncFinishedReceiver or
     * ViewAccountTask, when they send the pending result broadcast.
     */
    private boolean syncSucceeded;
    /**
     * Set by saveAccounts when any local bank or card account is deleted; nothing here resets it,
     * so once true it stays true for this instance and every later result broadcast carries the
     * account-update extras.
     */
    private boolean accountUpdated = false;
    /**
     * Message taken from the last response that was applied; broadcastSyncResult sends it only
     * when accountUpdated is true.
     */
    private String updateAccountMsg = "";

    /**
     * Filled in onServiceConnected and used by ViewAccountTask; it is null until the bind
     * completes.
     */
    private ViewRegisteredAccountService viewAccountService;
    /**
     * Tracks whether serviceConnection is bound, so ViewAccountTask unbinds at most once and skips
     * the unbind after a disconnect.
     */
    private boolean serviceBound = false;
    private Context appContext;
    /**
     * Registered on the local broadcast manager for REGISTER_ACCOUNT_ACTION only on the deferred
     * path in runSync, and removed again by unregisterReceiver whenever the sync finishes.
     */
    private BroadcastReceiver registerAccountReceiver = new RegisterAccountReceiver();
    /**
     * syncFinishedReceiver is registered with this filter, so a local broadcast with this action
     * is what ends the deferred path after an account list was shown.
     */
    private final IntentFilter registerAckFilter = new IntentFilter("REGISTER_ACCOUNT_ACK_ACTION");
    /**
     * Ends the deferred result path: it sends the pending sync result, then unregisters itself and
     * registerAccountReceiver so a later broadcast with the same action does not fire this
     * instance a second time.
     */
    private final BroadcastReceiver syncFinishedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // The popup event is sent only for user-driven syncs, judged by the static flag at the
            // moment the acknowledgement arrives rather than when the sync started.
            if (syncUserDriven) {
                UpiUtils.sendHtmlPopupEvent(context, ProtoGetOfferInfo.HtmlPopupData.SOURCE.SYNC,
                        ProtoGetOfferInfo.HtmlPopupData.ACTION.NOT_DEFINED, ProtoGetOfferInfo.HtmlPopupData.STATUS.NA);
            }
            // syncSucceeded here is the value left by the runSync call that registered this
            // receiver.
            broadcastSyncResult(syncSucceeded ? SyncResultReceiver.SyncCallback.SyncResult.SUCCESS : SyncResultReceiver.SyncCallback.SyncResult.FAILED);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(syncFinishedReceiver);
            unregisterReceiver();
        }
    };

    /**
     * Reads the post-login secure preferences once, so the application instance and its
     * preferences must already exist when a manager is created.
     */
    public AccountSyncManager(Context ctx) {
        appContext = ctx;
        preferences = DordaLinApplication.getInstance().getPostLoginSecurePrefs();
    }

    /**
     * Entry point for a sync run: times runSync, logs the account name and duration, and bumps the
     * SyncResult counters by one entry and one update whether or not the run succeeded. The
     * returned value is runSync's result unchanged.
     */
    public boolean performSync(final SyncResult syncResult, final Account account, final Bundle extras) {
        final long syncTime = System.currentTimeMillis();
        final boolean result = runSync(extras);
        final long executionTime = System.currentTimeMillis() - syncTime;
        // Both null checks allow a missing SyncResult or stats object; the counters are then
        // simply skipped.
        if (syncResult != null) {
            if (syncResult.stats != null) {
                syncResult.stats.numEntries++;
                syncResult.stats.numUpdates++;
            }
        }
        Logger.info(TAG, "*  Account synced: " + (account == null ? "null" : account.name) + "\t Duration " + executionTime + " ms");
        return result;
    }

    /**
     * Sends one blocking generic sync request, applies the response, and then decides in the
     * finally block whether the result is broadcast at once or deferred until registered UPI
     * accounts have been listed.
     */
    private boolean runSync(final Bundle extras) {
        Logger.info(TAG, "onPerformSync");
        // Reset so a success from an earlier run on this instance cannot leak into this run's
        // broadcast.
        syncSucceeded = false;
        boolean numberStored = false;
        boolean vpaCreated = false;
        final SharedPreferences postLoginPrefs = DordaLinApplication.getInstance().getPostLoginSecurePrefs();
        try {
            final UserData userData = UserDataManager.getInstance().getUserData();
            // Returning here still runs the finally block below, so listeners get a result
            // broadcast (or the deferred path starts) even though no request was sent.
            if (userData == null) {
                Logger.info(TAG, "User data is null  -- Aborting Sync");
                return false;
            }
            final ProtoGenericSync.Request request = buildSyncRequest(userData);
            Analytics.logEvent("SHORT_SYNC", "STARTED");
            // Both coupon rows are fetched and stamped with an update-initiated time before the
            // request goes out; updateCoupon later compares against this stamp to decide whether
            // the server credit may overwrite the coupon.
            final CouponModel merchantCouponModel = fetchCouponByType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
            final CouponModel genericCouponModel = fetchCouponByType(CouponModel.CouponType.GENERIC_CERDIT);

            // RequestFuture serves as both the success and error listener, so future.get blocks
            // this thread until Volley delivers one of them; it must therefore run off the main
            // thread.
            final RequestFuture<ProtoGenericSync.Response> future = RequestFuture.newFuture();
            final ProtoRequest protoRequest = new ProtoRequest<ProtoGenericSync.Response>(Request.Method.POST,
                    "https://m.payments.example/app_server/customer/generic_sync", request, ProtoGenericSync.Response.getDefaultInstance(), future, future);
            final VolleyManager volleyManager = VolleyManager.getInstance(appContext, ServerEnvironment.PRODUCTION);
            // Timeout of 70 000 ms with zero retries and a zero backoff multiplier, so a slow
            // request fails once after 70 seconds instead of being repeated.
            volleyManager.addRequestWithPolicy(protoRequest, new DefaultRetryPolicy(70 * 1000, 0, 0f));
            try {
                // A Volley error surfaces as ExecutionException and is caught below with no
                // action, leaving syncSucceeded false and updateAccountMsg unchanged.
                final ProtoGenericSync.Response response = future.get();
                syncSucceeded = applySyncResponse(response, merchantCouponModel, genericCouponModel, userData);
                Logger.info(TAG, "Sync Result " + syncSucceeded);
                updateAccountMsg = response.getUpdateAccountMsg();
            } catch (final ExecutionException e) {
            }
            // The last sync time is stamped whenever execution gets here, including after a failed
            // request, but not when another exception jumped to the outer catch.
            final SharedPreferences.Editor editor = postLoginPrefs.edit();
            editor.putLong("LAST_SYNC_TIME", System.currentTimeMillis());
            editor.apply();
        } catch (final Exception ex) {
            Logger.error(TAG, ExceptionUtils.getStackTrace(ex));
        } finally {
            // Both values must be non-empty for the deferred path; a null default from
            // SecureSettings counts as absent.
            if (postLoginPrefs != null) {
                final SecureSettings securePrefs = SecureSettings.getInstance();
                final String returnedNumber = securePrefs.getString("returned_number", null);
                numberStored = !StringUtils.isEmpty(returnedNumber);
                final String createdVpa = securePrefs.getString("CREATED_VPA", null);
                vpaCreated = !StringUtils.isEmpty(createdVpa);
            }
            // Deferred path needs a stored returned number, a created VPA and the user-driven
            // extra. The receivers are registered before the service is bound, so the account-list
            // and acknowledgement broadcasts cannot arrive before something listens. Otherwise the
            // result is broadcast right away.
            if (numberStored && vpaCreated && extras.getBoolean("isSyncUserDriven", false)) {
                LocalBroadcastManager.getInstance(appContext).registerReceiver(syncFinishedReceiver, registerAckFilter);
                registerReceiver();
                bindAccountService();
            } else {
                // Immediate path: a plain success or failure broadcast, with no service binding.
                if (syncSucceeded) {
                    broadcastSyncResult(SyncResultReceiver.SyncCallback.SyncResult.SUCCESS);
                } else {
                    broadcastSyncResult(SyncResultReceiver.SyncCallback.SyncResult.FAILED);
                }
            }
        }
        // On the deferred path this value is returned before the result broadcast has been sent.
        return syncSucceeded;
    }

    /**
     * Runs the registered-account fetch on a background thread, then either broadcasts an account
     * list for registration or finishes the sync with a result broadcast. Every finishing branch
     * unregisters syncFinishedReceiver and registerAccountReceiver first; branches that broadcast
     * an account list leave them registered so the later acknowledgement can end the sync.
     */
    private class ViewAccountTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Blocking call on the AsyncTask worker thread; the service is unbound right after it
            // returns, whatever the outcome.
            RegisteredAccountsResponse transactionDetails = viewAccountService.fetchRegisteredAccounts();
            if (serviceBound) {
                appContext.unbindService(serviceConnection);
                serviceBound = false;
            }
            // A null response skips all branches and finishes the sync in the final else.
            if (transactionDetails != null) {
                ResultCode code = transactionDetails.getResponse().getStatus();
                // Any response code is recorded under VIEW_ACCOUNT_ERROR_CODE before the status
                // switch; a failure while writing it is ignored.
                if (transactionDetails.getResponse().getRescCode() != null) {
                    SecureSettings securePrefs = SecureSettings.getInstance();
                    try {
                        securePrefs.putString("VIEW_ACCOUNT_ERROR_CODE", transactionDetails.getResponse().getRescCode());
                    } catch (Exception e) {
                    }
                }
                switch (code) {
                    case FAILURE:
                        // For these two codes the UPI registration state is torn down: device
                        // verification, profile and VPA flags are cleared, the stored VPA and
                        // verified name are emptied and every UPI-type account row is deleted.
                        if ("016".equalsIgnoreCase(transactionDetails.getResponse().getRescCode()) || "090".equalsIgnoreCase(transactionDetails.getResponse().getRescCode())) {
                            SecureSettings securePrefs = SecureSettings.getInstance();
                            securePrefs.putString("VIEW_ACCOUNT_ERROR_CODE", transactionDetails.getResponse().getRescCode());
                            // Only 090 also broadcasts a cancelable add-account dialog and then
                            // clears the error code it just stored. The build result on this chain
                            // is discarded; broadcastRegisterDialog builds from the same builder
                            // again.
                            if (transactionDetails != null && transactionDetails.getResponse().getRescCode() != null &&
                                    transactionDetails.getResponse().getRescCode().equals("090")) {
                                ProtoUPIAccount.InvokeRegisterAccountDilogue.Builder builder = new ProtoUPIAccount.InvokeRegisterAccountDilogue.Builder();
                                builder.setIsCancelable(true)
                                        .setActionType(ProtoUPIAccount.InvokeRegisterAccountDilogue.ACTION_TYPE.ADD_ACCOUNT)
                                        .build();
                                broadcastRegisterDialog(builder);
                                securePrefs.putString("VIEW_ACCOUNT_ERROR_CODE", "");
                            }
                            securePrefs.putBoolean("IS_DEVICE_VERIFIED", false);
                            securePrefs.putBoolean("upi_is_profile_created", false);
                            securePrefs.putBoolean("upi_is_vpa_created", false);
                            securePrefs.putString("CREATED_VPA", "");
                            securePrefs.putString("CREATED_VPA_VERIFIED_NAME", "");
                            AccountModel.deleteByType(AccountMasterModel.AccountType.UPI);
                        }
                        // Codes 189 and 016 broadcast a null account list, keeping both receivers
                        // registered until the acknowledgement. Every other failure code finishes
                        // here. Example: 090 shows the dialog, resets UPI state, then takes the
                        // else branch and sends the result broadcast.
                        if ("189".equalsIgnoreCase(transactionDetails.getResponse().getRescCode()) || "016".equalsIgnoreCase(transactionDetails.getResponse().getRescCode())) {
                            broadcastAccountList(null, false);
                        } else {
                            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(syncFinishedReceiver);
                            unregisterReceiver();
                            broadcastSyncResult(syncSucceeded ? SyncResultReceiver.SyncCallback.SyncResult.SUCCESS : SyncResultReceiver.SyncCallback.SyncResult.FAILED);
                        }
                        break;
                    case SUCCESS:
                        List<TransactionDetail> items = transactionDetails.getItems();
                        // An empty or missing list finishes the sync; a non-empty one is broadcast
                        // for registration and the result waits for the acknowledgement.
                        if (items == null || items.size() <= 0) {
                            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(syncFinishedReceiver);
                            unregisterReceiver();
                            broadcastSyncResult(syncSucceeded ? SyncResultReceiver.SyncCallback.SyncResult.SUCCESS : SyncResultReceiver.SyncCallback.SyncResult.FAILED);
                        } else {
                            if (items != null && items.size() > 0)
                                broadcastAccountList(items, false);
                        }
                        break;
                    // Any other status finishes the sync without changing stored UPI state.
                    default:
                        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(syncFinishedReceiver);
                        unregisterReceiver();
                        broadcastSyncResult(syncSucceeded ? SyncResultReceiver.SyncCallback.SyncResult.SUCCESS : SyncResultReceiver.SyncCallback.SyncResult.FAILED);
                        break;
                }
            } else {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(syncFinishedReceiver);
                unregisterReceiver();
                broadcastSyncResult(syncSucceeded ? SyncResultReceiver.SyncCallback.SyncResult.SUCCESS : SyncResultReceiver.SyncCallback.SyncResult.FAILED);
            }
            return null;
        }
    }

    /**
     * Applies a sync response through a fixed order of helper calls and returns true only if every
     * one runs without throwing. Each helper commits its own writes, so an exception midway keeps
     * earlier steps, skips later ones, returns false and logs a FAILED analytics event with the
     * stack trace.
     */
    private boolean applySyncResponse(ProtoGenericSync.Response response, CouponModel merchantCouponModel,
                                      CouponModel genericCouponModel, UserData userData) {
        try {
            boolean result = true;

            // A null response and a FAILED status both return false before anything is stored.
            if (response == null) {
                return false;
            }

            if (response.getStatus().equals(ProtoGenericSync.Response.STATUS_CODES.FAILED)) {
                Logger.info(TAG, "Sync  Backend Failed ");
                return false;
            }

            saveP2pLimits(response);
            saveUseOtherUpiApp(response);
            saveShowUpiTrxHistory(response);
            saveShowUpiPendingHistory(response);
            saveDeviceIp(response);

            // Pending statuses, disputes and updated transactions are applied only to transactions
            // already present locally.
            updatePendingTransactions(response.getPendingTransactionsStatusList());
            updateDisputeStatuses(response.getPendingDisputeStatusList());
            refreshBillerData(response.getBillerListModifiedTime());
            saveAppUpdateInterval(response.getAppUpdateDialogIntervalHours());
            saveUpdatedTransactions(response.getUpdatedTransactionsList());
            saveReadSmsPatterns(response.getReadSmsPatternList());
            // Zero or negative stored coordinates fall back to fixed defaults; the chosen pair is
            // passed to every merchant save.
            double latitude = userData.getLatitude() > 0.0 ? userData.getLatitude() : 12.9135084;
            double longitude = userData.getLongitude() > 0.0 ? userData.getLongitude() : 77.6429345;
            Logger.info(TAG, "Saving merchant of size  " + response.getUpdatedMerchantsCount());
            saveMerchants(response.getUpdatedMerchantsList(), latitude, longitude);
            saveBanks(response.getUpdatedAccountMastersList());
            saveAccounts(response.getAccountDataList());
            saveOnlineStatusConfig(response);
            saveMerchantFees(response);
            saveCreditRules(response);
            // default messages sent by the backend
            HashMap<String, Object> defaultMsgsHashMap = new HashMap<String, Object>();
            // Only pairs with a non-empty key and a non-empty value are kept, and a repeated key
            // keeps its last value. If no pair survives, the messages stored by an earlier sync
            // are left untouched rather than cleared.
            if (response.getDefaultMessagesList() != null && response.getDefaultMessagesCount() > 0) {
                for (final ProtoGenericSync.DefaultMessages defaultMessage : response.getDefaultMessagesList()) {
                    if (defaultMessage.hasKey() && !StringUtils.isEmpty(defaultMessage.getKey())) {
                        if (defaultMessage.hasValue() && !StringUtils.isEmpty(defaultMessage.getValue())) {
                            defaultMsgsHashMap.put(defaultMessage.getKey(), defaultMessage.getValue());
                        }
                    }
                }
            }
            if (!defaultMsgsHashMap.isEmpty()) {
                saveDefaultMessages(defaultMsgsHashMap, "DEFAULT_MESSAGES_FROM_BACKEND");
            }
            // The whole peer-to-peer list is logged before it is saved.
            Logger.info("Pending transactions in Sync ", response.getPeertopeerTransactionsList().toString());
            savePeerTransactions(response.getPeertopeerTransactionsList());
            // Regexes are updated only when the response carries the block; saveSmsRegexes then
            // skips any empty member.
            if (response.hasSmsRegex()) {
                saveSmsRegexes(response.getSmsRegex().getTxnSuccessRegex(), response.getSmsRegex().getTxnFailedRegex(), response.getSmsRegex().getVerificationRegex());
            }
            saveUserDetail(response.getUserOfferList());
            saveOfferList(response.getRewardOfferList());
            saveAppUpdateMessage(response.getAppUpdateMessage());
            clearCreditLines(response.getCreditLine());
            if (response.hasRefermsg()) {
                saveReferFriendMsg(response.getRefermsg());
            }
            if (response.hasPromocodetxt()) {
                savePromoCodeDisplay(response.getPromocodetxt());
            }
            // Ids 1 and 2 match the ids fetchCouponByType gives a newly built coupon of each type.
            updateCoupon(merchantCouponModel, CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT, 1, response.getCredit());
            updateCoupon(genericCouponModel, CouponModel.CouponType.GENERIC_CERDIT, 2, response.getGenericCredit());

            // Each bank field is saved as a new model; no lookup for an existing row with the same
            // field id happens here.
            for (final ProtoGenericSync.BankField bankField : response.getBankFieldsList()) {
                Logger.info(TAG, "adding bank field = " + bankField.getFieldId() + ", " + bankField.getFieldDisplayName());
                final BankFieldModel bankFieldModel = new BankFieldModel();
                bankFieldModel.setFieldId(bankField.getFieldId());
                bankFieldModel.setFieldName(bankField.getFieldDisplayName());
                bankFieldModel.save();
            }

            // saveVolumeAndConfig advances the timestamps sent by the next request, so running it
            // after the data above means a failure earlier leaves the old timestamps in place.
            saveVolumeAndConfig(response);
            if (response.hasCreditLine()) {
                saveCreditLine(response.getCreditLine());
            }
            // The full response is handed to RechargeConfigSaver for the recharge settings.
            final RechargeConfigSaver responseProcessor = new RechargeConfigSaver(response, appContext);
            responseProcessor.saveRechargeConfig();

            // History days and support number are written on every sync, so the server value
            // always replaces the previous one.
            final int txnHistoryDays = response.getTxnHistoryDays();
            final SharedPreferences.Editor editor = DordaLinApplication.getInstance().getPostLoginSecurePrefs().edit();
            editor.putInt("TXN_HISTORY_DAYS_VALUE", txnHistoryDays);
            editor.putString("SUPPORT_NUMBER", response.getSupportNumber());
            editor.apply();
            // These three flags are written on every sync, whatever the response holds.
            saveShowP2p(response.getShowP2P());
            saveShowCallMeBack(response.getShowCallMeBack());
            saveShowZeroConvenienceFee(response.getShowZeroConvenienceFee());
            // Free-money-transfer and wallet-load flags are written only when present, so an
            // absent field keeps the previously stored value.
            if (response.hasShowFreeMoneyTransfer()) {
                saveShowFreeMoneyTransfer(response.getShowFreeMoneyTransfer());
            }

            if (response.hasIsWalletLoadAllowed()) {
                saveWalletLoadAllowed(response.getIsWalletLoadAllowed());
            }
            saveNotifications(response.getNotificationDataList());
            // An absent bill sender is stored as an empty string, clearing any earlier value.
            if (response.hasBillSender()) {
                saveBillSenders(response.getBillSender());
            } else {
                saveBillSenders("");
            }
            if (response.hasUpiHandlesForValidation()) {
                saveUpiHandles(response.getUpiHandlesForValidation());
            }
            if (response.hasSenderInfo())
                saveSenderInfo(response.getSenderInfo());
            if (response.hasSenderInfoTimestamp())
                saveSenderTimestamp(response.getSenderInfoTimestamp());
            if (response.hasSenderInfoEndTimestamp())
                saveSenderEndTimestamp(response.getSenderInfoEndTimestamp());

            // Absent inbox-SMS and location fields are stored as false, while an absent
            // compare-pay-error-url field is stored as true.
            if (response.hasCanFetchInboxSms())
                saveCanReadInboxSms(response.getCanFetchInboxSms());
            else saveCanReadInboxSms(false);
            if (response.hasCanAskLocationPermission()) {
                saveCanReadLocation(response.getCanAskLocationPermission());
            } else {
                saveCanReadLocation(false);
            }
            if (response.hasShouldComparePayErrorUrl()) {
                saveComparePayErrorUrl(response.getShouldComparePayErrorUrl());
            } else {
                saveComparePayErrorUrl(true);
            }

            // generateWallet creates a default wallet, a wallet block updates the first wallet
            // row, and when neither is sent every wallet account is deleted. Example:
            // generateWallet false with no block deletes the wallet; generateWallet true with no
            // block creates one and keeps it.
            if (response.getGenerateWallet()) {
                WalletAccountSetup.createDefaultWallet();
            }
            if (response.hasYesBankWallet()) {
                saveYesBankWallet(response);
            } else if (!response.getGenerateWallet()) {
                AccountModel.deleteByType(AccountMasterModel.AccountType.WALLET);
            }
            // Each operator type is saved in its own database transaction.
            saveRechargeOperators(response);
            saveElectricityOperators(response);
            saveDthOperators(response);
            saveLandlineOperators(response);
            saveDataCardOperators(response);
            // The success event is logged only after every step above completed.
            Analytics.logEvent("SHORT_SYNC", "SUCCESS");
            return result;
        } catch (Exception ex) {
            Logger.error(TAG, ex.toString());
            Analytics.logEvent("SHORT_SYNC", "FAILED, " + ExceptionUtils.getStackTrace(ex));
        }
        return false;
    }

    /**
     * Overwrites the stored IP only when the response carries one; otherwise the previous value
     * stays.
     */
    private void saveDeviceIp(ProtoGenericSync.Response response) {
        KeyValueStore keyValueStore = KeyValueStore.getInstance();
        if (response.hasDeviceIpAddress()) {
            keyValueStore.putString("ipAddress", response.getDeviceIpAddress());
        }
    }

    /**
     * The flag is stored as true when the response omits it.
     */
    private void saveUseOtherUpiApp(ProtoGenericSync.Response response) {
        KeyValueStore keyValueStore = KeyValueStore.getInstance();
        if (response.hasUseOtherUpiAccount()) {
            keyValueStore.putBoolean("USE_OTHER_UPI_APP", response.getUseOtherUpiAccount());
        } else {
            keyValueStore.putBoolean("USE_OTHER_UPI_APP", true);
        }
    }

    /**
     * Read-modify-write of the user record under a lock on UserData.class, so another block
     * locking the same class cannot interleave its own update and overwrite these fields. It also
     * advances every sync timestamp that buildSyncRequest sends to the server's current time.
     */
    private void saveVolumeAndConfig(final ProtoGenericSync.Response response) {
        synchronized (UserData.class) {
            final UserDataManager userDataManager = UserDataManager.getInstance();
            final UserData userData = userDataManager.getUserData();
            userData.setVolume(response.getVolume());
            if (response.hasUbeamConfigData()) {
                final int melody = response.getUbeamConfigData().getUMelody();
                final int ack = response.getUbeamConfigData().getUAck();
                final int cred = response.getUbeamConfigData().getUCred();
                Logger.info("Volume", " volume = " + response.getVolume());
                Logger.info("Config", " umelody = " + melody);
                Logger.info("Config", " ack = " + ack);
                Logger.info("Config", " cred = " + cred);
                // each config value must be 0 or 1
                if (melody <= 1 && melody >= 0 && ack <= 1 && ack >= 0 && cred <= 1 && cred >= 0) {
                    userData.setUMelody(melody);
                    userData.setUAck(ack);
                    userData.setUCred(cred);
                    userData.setUbeamParamsSynced(true);
                } else {
                    // Example: melody 1, ack 0 and cred 2 fail the range check, so none of the
                    // three is stored and the synced flag becomes false.
                    userData.setUbeamParamsSynced(false);
                }
            }
            userData.setEnableCreditCard(response.getShowCard());
            // A missing or zero minimum version leaves the stored value unchanged.
            if (response.hasMinVersionSupported() && response.getMinVersionSupported() != 0) {
                userData.setMinSupportedVersion(response.getMinVersionSupported());
            }
            Logger.info(TAG, "Setting Fruit type");
            // An empty value does not overwrite the stored encrypted value; the request always
            // sets getsymk so the server can send one.
            if (StringUtils.isNotEmpty(response.getSymk())) {
                userData.setEncryptedValue(response.getSymk());
            }
            if (response.getRewardDescriptions().hasHomePageRewardDesc()) {
                userData.setDefaultRewardDescription(response.getRewardDescriptions().getHomePageRewardDesc());
            }
            // The same server time is written to all seven timestamp keys that buildSyncRequest
            // reads, so the next request sends this time for each; without a server timestamp the
            // previous stamps stay and the next request repeats them.
            if (response.hasCurrentServerTimestamp()) {
                final SharedPreferences.Editor editor = preferences.edit();
                Logger.warning(TAG, "Putting Merchant update as " + response.getCurrentServerTimestamp());
                editor.putLong("merchantListUpdatedTimestamp", response.getCurrentServerTimestamp());
                editor.putLong("transactionsUpdatedTimestamp", response.getCurrentServerTimestamp());
                editor.putLong("accountMasterUpdatedTimestamp", response.getCurrentServerTimestamp());
                editor.putLong("codConfigUpdatedTimestamp", response.getCurrentServerTimestamp());
                editor.putLong("merchantTxnFeeUpdatedTimestamp", response.getCurrentServerTimestamp());
                editor.putLong("billerTimestamp", response.getCurrentServerTimestamp());
                editor.putLong("lastSyncTime", response.getCurrentServerTimestamp());
                editor.apply();
            }
            // The record is saved before KeyManager loads the key from its decrypted secret, then
            // saved again through the same manager.
            UserDataManager.getInstance().saveUserData(userData);
            KeyManager.getInstance().loadKey(userData.getDecryptedSecret(), true);
            userDataManager.saveUserData(userData);
        }
    }

    /**
     * Updates only the first wallet account found; with none stored it returns without creating
     * one. Wallet fields absent from the block leave the model's columns unchanged.
     */
    private void saveYesBankWallet(final ProtoGenericSync.Response response) {
        List<AccountModel> walletAccounts = AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET);
        if (walletAccounts == null || walletAccounts.isEmpty()) {
            return;
        }
        // Extra data is rebuilt into a fresh map: each of the seven keys comes from the response
        // when present, otherwise from the existing extra data if it has that key. Any other key
        // in the old extra data is not copied into this map.
        Map<String, String> extraData = new HashMap<>();
        AccountModel accountModel = walletAccounts.get(0);
        Map<String, String> existingExtraData = accountModel.getDecryptedExtraData();
        final ProtoGenericSync.YesBankWallet yesBankWallet = response.getYesBankWallet();
        if (yesBankWallet.hasWalletId()) {
            // The wallet id is cast to long and the remaining amount to double before storing.
            accountModel.setAccountId((long) yesBankWallet.getWalletId());
        }
        if (yesBankWallet.hasAmountRemaining()) {
            accountModel.setAmountRemaining((double) yesBankWallet.getAmountRemaining());
        }
        if (yesBankWallet.hasCreatedAt()) {
            // Dates are built from the response's long values as epoch milliseconds.
            accountModel.setCreatedDate(new Date(yesBankWallet.getCreatedAt()));
        }
        if (yesBankWallet.hasModifiedAt()) {
            accountModel.setModifiedDate(new Date(yesBankWallet.getModifiedAt()));
        }
        if (yesBankWallet.hasLastRechargeDate()) {
            accountModel.setLastTransactionDate(new Date(yesBankWallet.getLastRechargeDate()));
        }
        if (yesBankWallet.hasEnabled()) {
            // Booleans are stored as the strings "true" and "false". Example: a block with kycDone
            // false and no enabled field yields IS_KYC_DONE "false" and copies IS_ENABLED from the
            // old data when it had one.
            extraData.put("IS_ENABLED", yesBankWallet.getEnabled() ? "true" : "false");
        } else {
            if (existingExtraData.get("IS_ENABLED") != null) {
                extraData.put("IS_ENABLED", existingExtraData.get("IS_ENABLED"));
            }
        }
        if (yesBankWallet.hasKycDone()) {
            extraData.put("IS_KYC_DONE", yesBankWallet.getKycDone() ? "true" : "false");
        } else {
            if (existingExtraData.get("IS_KYC_DONE") != null) {
                extraData.put("IS_KYC_DONE", existingExtraData.get("IS_KYC_DONE"));
            }
        }
        if (yesBankWallet.hasMonthlyRechargedAmount()) {
            extraData.put("MONTHLY_RECHARGE_AMOUNT", String.valueOf(yesBankWallet.getMonthlyRechargedAmount()));
        } else {
            if (existingExtraData.get("MONTHLY_RECHARGE_AMOUNT") != null) {
                extraData.put("MONTHLY_RECHARGE_AMOUNT", existingExtraData.get("MONTHLY_RECHARGE_AMOUNT"));
            }
        }
        if (yesBankWallet.hasMonthlyRechargedCount()) {
            extraData.put("MONTHLY_RECHARGE_COUNT", String.valueOf(yesBankWallet.getMonthlyRechargedCount()));
        } else {
            if (existingExtraData.get("MONTHLY_RECHARGE_COUNT") != null) {
                extraData.put("MONTHLY_RECHARGE_COUNT", existingExtraData.get("MONTHLY_RECHARGE_COUNT"));
            }
        }
        if (yesBankWallet.hasMonthlyRechargeRemaining()) {
            extraData.put("MONTHLY_RECHARGE_REMAINING", String.valueOf(yesBankWallet.getMonthlyRechargeRemaining()));
        } else {
            if (existingExtraData.get("MONTHLY_RECHARGE_REMAINING") != null) {
                extraData.put("MONTHLY_RECHARGE_REMAINING", existingExtraData.get("MONTHLY_RECHARGE_REMAINING"));
            }
        }
        // The last recharge date is kept both as the model's last transaction date above and as a
        // millisecond string here.
        if (yesBankWallet.hasLastRechargeDate()) {
            extraData.put("LAST_RECHARGE_DATE", String.valueOf(yesBankWallet.getLastRechargeDate()));
        } else {
            if (existingExtraData != null && existingExtraData.get("LAST_RECHARGE_DATE") != null) {
                extraData.put("LAST_RECHARGE_DATE", existingExtraData.get("LAST_RECHARGE_DATE"));
            }
        }
        if (yesBankWallet.hasLastRechargeAmount()) {
            extraData.put("LAST_RECHARGE_AMOUNT", String.valueOf(yesBankWallet.getLastRechargeAmount()));
        } else {
            if (existingExtraData != null && existingExtraData.get("LAST_RECHARGE_AMOUNT") != null) {
                extraData.put("LAST_RECHARGE_AMOUNT", existingExtraData.get("LAST_RECHARGE_AMOUNT"));
            }
        }
        accountModel.setExtraData(extraData);
        accountModel.save();
    }

    /**
     * Saves every recharge operator through SyncPersister inside one ActiveAndroid transaction, so
     * the rows are committed together at endTransaction; the four savers below differ only in the
     * operator type passed.
     */
    private void saveRechargeOperators(final ProtoGenericSync.Response response) {
        if (response.getRechargeOperatorList() == null) {
            return;
        }

        final List<ProtoGenericSync.TelecomOperator> operatorList = response.getRechargeOperatorList();

        ActiveAndroid.beginTransaction();
        for (final ProtoGenericSync.TelecomOperator telecomOperator : operatorList) {
            SyncPersister.getInstance().saveTelecomOperator(telecomOperator.getOperatorname(), telecomOperator.getOperatorid(), TelecomOperator.OperatorType.RECHARGE, telecomOperator.getExtraData(), telecomOperator.getEnabled());
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Same shape as saveRechargeOperators, tagging each row with the ELECTRICITY type.
     */
    private void saveElectricityOperators(final ProtoGenericSync.Response response) {
        if (response.getElectricityOperatorList() == null) {
            return;
        }

        final List<ProtoGenericSync.TelecomOperator> operatorList = response.getElectricityOperatorList();

        ActiveAndroid.beginTransaction();
        for (final ProtoGenericSync.TelecomOperator telecomOperator : operatorList) {
            SyncPersister.getInstance().saveTelecomOperator(telecomOperator.getOperatorname(), telecomOperator.getOperatorid(), TelecomOperator.OperatorType.ELECTRICITY, telecomOperator.getExtraData(), telecomOperator.getEnabled());
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Same shape as saveRechargeOperators, tagging each row with the DTH type.
     */
    private void saveDthOperators(final ProtoGenericSync.Response response) {
        if (response.getDthOperatorList() == null) {
            return;
        }

        final List<ProtoGenericSync.TelecomOperator> operatorList = response.getDthOperatorList();

        ActiveAndroid.beginTransaction();
        for (final ProtoGenericSync.TelecomOperator telecomOperator : operatorList) {
            SyncPersister.getInstance().saveTelecomOperator(telecomOperator.getOperatorname(), telecomOperator.getOperatorid(), TelecomOperator.OperatorType.DTH, telecomOperator.getExtraData(), telecomOperator.getEnabled());
        }

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Same shape as saveRechargeOperators, tagging each row with the LANDLINE type.
     */
    private void saveLandlineOperators(final ProtoGenericSync.Response response) {
        if (response.getLandlineOperatorList() == null) {
            return;
        }

        final List<ProtoGenericSync.TelecomOperator> operatorList = response.getLandlineOperatorList();

        ActiveAndroid.beginTransaction();
        for (final ProtoGenericSync.TelecomOperator telecomOperator : operatorList) {
            SyncPersister.getInstance().saveTelecomOperator(telecomOperator.getOperatorname(), telecomOperator.getOperatorid(), TelecomOperator.OperatorType.LANDLINE, telecomOperator.getExtraData(), telecomOperator.getEnabled());
        }

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Same shape as saveRechargeOperators, tagging each row with the DATACARD type.
     */
    private void saveDataCardOperators(final ProtoGenericSync.Response response) {
        if (response.getDataCardOperatorList() == null) {
            return;
        }

        final List<ProtoGenericSync.TelecomOperator> operatorList = response.getDataCardOperatorList();

        ActiveAndroid.beginTransaction();
        for (final ProtoGenericSync.TelecomOperator telecomOperator : operatorList) {
            SyncPersister.getInstance().saveTelecomOperator(telecomOperator.getOperatorname(), telecomOperator.getOperatorid(), TelecomOperator.OperatorType.DATACARD, telecomOperator.getExtraData(), telecomOperator.getEnabled());
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Both limits are written on every sync, replacing the previous values.
     */
    private void saveP2pLimits(final ProtoGenericSync.Response response) {
        KeyValueStore keyValueStore = KeyValueStore.getInstance();
        keyValueStore.putLong("P2P_PER_TRANSACTION_LIMIT_NON_UPI", response.getP2PPerTransactionLimitNonUpi());
        keyValueStore.putLong("P2P_PER_TRANSACTION_LIMIT_UPI", response.getP2PPerTransactionLimitUpi());
    }

    /**
     * Passes the whole online-status list to SyncPersister in one call.
     */
    private void saveOnlineStatusConfig(final ProtoGenericSync.Response response) {
        SyncPersister.getInstance().saveOnlineStatusConfigs(response.getOnlineStatusConfigList());
    }

    /**
     * Applies dispute fields to transactions found locally by customer reference id; references
     * with no local transaction are skipped, and only fields present in the update overwrite the
     * model before it is saved.
     */
    private void updateDisputeStatuses(List<ProtoGenericSync.UpdatedDisputeStatus> pendingDisputes) {
        for (final ProtoGenericSync.UpdatedDisputeStatus disputeStatus : pendingDisputes) {
            final TransactionModel transactionModel = TransactionModel.findByTransactionDisplayId(disputeStatus.getCustomerRefId());
            Logger.info(TAG, "updating complaint status for customer_ref_id = " + disputeStatus.getCustomerRefId() + ", is = " + transactionModel);
            if (transactionModel == null) {
                continue;
            } else {
                if (disputeStatus.hasDisputeDisplayId()) {
                    transactionModel.setDisputeId(disputeStatus.getDisputeDisplayId());
                }
                if (disputeStatus.hasPartnerDisputeId()) {
                    transactionModel.setPartnerDisputeId(disputeStatus.getPartnerDisputeId());
                }
                if (disputeStatus.hasDisputeDate()) {
                    transactionModel.setDisputeDate(disputeStatus.getDisputeDate());
                }
                if (disputeStatus.hasDisputeStatus()) {
                    transactionModel.setDisputeStatus(disputeStatus.getDisputeStatus());
                }
                if (disputeStatus.hasShouldCheckComplaintStatus()) {
                    transactionModel.setShouldFetchComplaintStatus(disputeStatus.getShouldCheckComplaintStatus());
                }

                transactionModel.save();
            }
        }
    }

    /**
     * Removes every stored credit line; the response's line, when present, is stored again later
     * by saveCreditLine in applySyncResponse.
     */
    private void clearCreditLines(final ProtoGenericSync.CreditLine creditLine) {
        CreditLineModel.deleteAll();
    }

    /**
     * Updates status and optional fields of each locally known pending transaction inside one
     * database transaction; server entries with no local row are skipped.
     */
    private void updatePendingTransactions(final List<ProtoGenericSync.PendingTransactionStatus> pendingTransactions) {
        ActiveAndroid.beginTransaction();

        for (final ProtoGenericSync.PendingTransactionStatus pendingTransaction : pendingTransactions) {
            final TransactionModel transactionModel = TransactionModel.findByTransactionDisplayId(pendingTransaction.getCustomerRefId());
            Logger.info(TAG, "pending transaction for customer_ref_id = " + pendingTransaction.getCustomerRefId() + ", is = " + transactionModel);
            if (transactionModel == null) {
                continue;
            }

            // The status starts as pending, so a server value outside the listed cases leaves the
            // transaction pending. Example: refund_success maps to refund_success, an unlisted
            // value stays pending.
            TransactionModel.TransactionStatus status = TransactionModel.TransactionStatus.pending;
            switch (pendingTransaction.getTransactionStatus()) {
                case success:
                    status = TransactionModel.TransactionStatus.success;
                    break;
                case failed:
                    status = TransactionModel.TransactionStatus.failed;
                    break;
                case cancelled:
                    status = TransactionModel.TransactionStatus.cancelled;
                    break;
                case pending:
                    status = TransactionModel.TransactionStatus.pending;
                    break;
                case refund_eligible:
                    status = TransactionModel.TransactionStatus.refund_eligible;
                    break;
                case refund_success:
                    status = TransactionModel.TransactionStatus.refund_success;
                    break;
                case refund_pending:
                    status = TransactionModel.TransactionStatus.refund_pending;
                    break;
                case refund_failed:
                    status = TransactionModel.TransactionStatus.refund_failed;
                    break;
                case accepted:
                    status = TransactionModel.TransactionStatus.accepted;
                    break;
                default:
                    break;
            }

            if (transactionModel.getRechargeInfo() != null && !transactionModel.getRechargeInfo().isEmpty()) {
                transactionModel.setRechargeInfo(transactionModel.getRechargeInfo());
            }
            // Recharge packs are replaced only when the local row already holds non-empty packs
            // JSON and the server sends packs, so a row without packs never gains them here.
            if (transactionModel.getRechargePacksJson() != null && !transactionModel.getRechargePacksJson().isEmpty()) {
                if (pendingTransaction.hasRechargePacks()) {
                    transactionModel.setRechargePacksJson(pendingTransaction.getRechargePacks());
                }
            }

            // The transaction id and the BBPS and dispute fields overwrite the model only when the
            // server sends them.
            if (pendingTransaction.hasTransactionId())
                transactionModel.setTransactionId(pendingTransaction.getTransactionId());

            if (pendingTransaction.hasIsBbpsTxn()) {
                transactionModel.setBbps(pendingTransaction.getIsBbpsTxn());
            }
            if (pendingTransaction.hasBbpsTxnId()) {
                transactionModel.setBbpsTxnId(pendingTransaction.getBbpsTxnId());
            }
            if (pendingTransaction.hasCanRaiseDispute()) {
                transactionModel.setCanRaiseDispute(pendingTransaction.getCanRaiseDispute());
            }

            // The mapped status is always written and saved, even when unchanged.
            transactionModel.setStatus(status);
            transactionModel.save();
        }

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Only transactions already stored locally are passed to SyncPersister, inside one
     * transaction; server transactions unknown to this device are ignored here.
     */
    private void saveUpdatedTransactions(final List<ProtoGenericSync.Transaction> transactions) {
        final SyncPersister dbPersister = SyncPersister.getInstance();
        ActiveAndroid.beginTransaction();
        for (final ProtoGenericSync.Transaction transaction : transactions) {
            if (TransactionModel.findByTransactionDisplayId(transaction.getCustomerRefId()) == null) {
                continue;
            }
            dbPersister.saveSyncTransaction(transaction);
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * The list becomes a set, dropping duplicates and order, and replaces the stored pattern set;
     * a null list leaves the stored set as it is.
     */
    private void saveReadSmsPatterns(final List<String> patterns) {
        if (patterns != null) {
            final HashSet<String> patternSet = new HashSet<>(patterns);
            final SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putStringSet("READ_SMS_PATTERN", patternSet);
                editor.apply();
            }
        }
    }

    /**
     * Each bank is handed to SyncPersister one by one, without a surrounding transaction.
     */
    private void saveBanks(final List<ProtoGenericSync.Bank> bankList) {
        final SyncPersister dbPersister = SyncPersister.getInstance();

        for (final ProtoGenericSync.Bank bank : bankList) {
            dbPersister.saveSyncBank(bank);
        }
    }

    private void saveCreditLine(final ProtoGenericSync.CreditLine creditLine) {
        final SyncPersister dbPersister = SyncPersister.getInstance();
        dbPersister.saveSyncCreditLine(creditLine);
    }

    /**
     * Fee engines are saved before the per-merchant fee data.
     */
    private void saveMerchantFees(final ProtoGenericSync.Response response) {
        SyncPersister instance = SyncPersister.getInstance();
        instance.saveFeeMerchantEngines(response.getFeeMerchanttxnEngineList());
        instance.saveSyncFeeMerchantData(response.getFeeMerchantTxnDataList());
    }

    /**
     * Deletes local notifications whose ids appear in the response, inside one transaction;
     * nothing is inserted. buildSyncRequest sends every local notification id.
     */
    private void saveNotifications(final List<ProtoGenericSync.NotificationData> notificationList) {
        ActiveAndroid.beginTransaction();

        for (final ProtoGenericSync.NotificationData notificationData : notificationList) {
            NotificationModel.deleteByNotificationId(notificationData.getNotificationId());
        }

        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    private void saveSenderTimestamp(final long sender_time_stamp) {
        KeyValueStore.getInstance().putLong("SENDER_TIME_STAMP_GENERIC", sender_time_stamp);
    }

    private void saveSenderEndTimestamp(final long senderEndTimestamp) {
        KeyValueStore.getInstance().putLong("SENDER_END_TIME_STAMP_GENERIC", senderEndTimestamp);
    }

    /**
     * The sender type is stored as 0 for IN and 1 for any other value; the sender string is
     * written only when a type is present too.
     */
    private void saveSenderInfo(final ProtoGenericSync.SenderInfo senderInfo) {
        if (senderInfo.hasSenderType()) {
            KeyValueStore.getInstance().putInt("senderTypeGeneric", senderInfo.getSenderType().equals(ProtoGenericSync.SenderInfo.SENDER_TYPE.IN) ? 0 : 1);
            if (senderInfo.hasSender()) {
                KeyValueStore.getInstance().putString("sendersGeneric", senderInfo.getSender());
            }
        }
    }

    /**
     * Saves the app update interval from sync; an interval of 0 is stored as 24 hours.
     */
    private void saveAppUpdateInterval(final int intervalInHours) {
        final SharedPreferences.Editor editor = preferences.edit();
        // Example: 6 is stored as 6 and 0 as 24; the value is kept as a long.
        if (intervalInHours != 0) {
            editor.putLong("APP_UPDATE_TIME_INTERVAL", intervalInHours);
        } else {
            editor.putLong("APP_UPDATE_TIME_INTERVAL", 24);
        }
        editor.apply();
    }

    /**
     * Starts a biller refresh when no biller rows exist, or when the server's biller-list time is
     * later than the first sync time stored with the billers. The BillerSync instance is not kept,
     * construction errors are only logged, and the static syncListener is passed along.
     */
    private void refreshBillerData(long serverLatestTime) {
        if (BillerDetail.countAll() == 0) {
            try {
                new BillerSync(appContext, syncListener);
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        } else if (serverLatestTime > BillerDetail.getFirstSyncTime()) {
            try {
                new BillerSync(appContext, syncListener);
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        }
    }

    /**
     * Saves all merchants in one transaction with the coordinates chosen in applySyncResponse and
     * logs the elapsed milliseconds.
     */
    private void saveMerchants(final List<ProtoGenericSync.Merchant> merchants, final double currentLatitude, final double currentLongitude) {
        final SyncPersister instance = SyncPersister.getInstance();
        final long timeStart = System.currentTimeMillis();
        ActiveAndroid.beginTransaction();
        for (final ProtoGenericSync.Merchant merchant : merchants) {
            instance.saveSyncMerchant(merchant, currentLatitude, currentLongitude);
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
        final long timeEnd = System.currentTimeMillis();
        Logger.info(TAG, "Time taken in saving merhant " + (timeEnd - timeStart));
    }

    /**
     * Reconciles local bank and card accounts with the server list. Example: local ids {5, 7} and
     * server ids {7, 9} delete 5 and set accountUpdated; 9 is not created, because the update loop
     * below only touches rows already stored.
     */
    private void saveAccounts(final List<ProtoGenericSync.Account> accounts) {
        final List<AccountModel> accountModels = AccountModel.findAllOrdered();
        List<Long> oldAccounts = new ArrayList<Long>();
        List<Long> newAccounts = new ArrayList<Long>();
        for (AccountModel acc : accountModels) {
            AccountMasterModel.AccountType type = acc.getAccountType();
            if (type == AccountMasterModel.AccountType.BANK || type == AccountMasterModel.AccountType.CREDIT_CARD) {
                oldAccounts.add(acc.getAccountId());
            }
        }
        for (ProtoGenericSync.Account newAccount : accounts) {
            // Ids are boxed as Long so removeAll compares them by value through Long.equals.
            newAccounts.add(new Long(newAccount.getAccountId()));
        }

        // When the server list is empty, removeAll is skipped and every local bank and card
        // account is deleted; wallet and other types are never deleted here.
        if (oldAccounts.size() > 0 && newAccounts.size() > 0) {
            oldAccounts.removeAll(newAccounts);
        }

        if (oldAccounts.size() > 0) {
            for (Long deletedAccount : oldAccounts) {
                accountUpdated = true;
                AccountModel.deleteById(deletedAccount);
            }
        }
        for (final ProtoGenericSync.Account accountData : accounts) {
            AccountMasterModel.AccountType accountTypeEnum = null;

            // Account types other than card, account and wallet are skipped.
            switch (accountData.getAccountType()) {
                case CARD:
                    accountTypeEnum = AccountMasterModel.AccountType.CREDIT_CARD;
                    break;
                case ACCOUNT:
                    accountTypeEnum = AccountMasterModel.AccountType.BANK;
                    break;
                case WALLET:
                    accountTypeEnum = AccountMasterModel.AccountType.WALLET;
                    break;
                default:
                    break;
            }

            if (accountTypeEnum == null) {
                continue;
            }

            // Looked up by id and type name; a server account with no local row is skipped, and
            // only the three tap-pay and OTP flags are updated.
            final AccountModel elem = AccountModel.findByIdAndTypeName(accountData.getAccountId(), accountTypeEnum.toString());
            if (elem == null) {
                continue;
            }
            elem.setTapPay(accountData.getIsTtpSupported());
            elem.setTapPayForRecharge(accountData.getIsRechargeTtpSupported());
            elem.setOnlineOtp(accountData.getIsOnlineOtpSupported());
            elem.save();
        }


    }

    /**
     * Replaces the stored sender string, including with an empty one.
     */
    private void saveBillSenders(final String billSender) {
        final KeyValueStore keyValueStore = KeyValueStore.getInstance();
        keyValueStore.putString("bill_senders", billSender);
    }

    private void saveWalletLoadAllowed(final boolean isWalletLoadAllowed) {
        final KeyValueStore keyValueStore = KeyValueStore.getInstance();
        keyValueStore.putBoolean("is_wallet_load_allowed", isWalletLoadAllowed);
    }

    /**
     * Upserts credit usage rules: one generic row under merchant id 998 and one row per merchant
     * in the specific list. Missing numeric fields are stored as -1 and missing text as an empty
     * string.
     */
    private void saveCreditRules(final ProtoGenericSync.Response response) {
        if (response.hasCreditUsageLimitsGeneric()) {
            // generic rule is stored under merchant id 998

            final CreditRuleModel creditRuleModelGeneric = new Select()
                    .from(CreditRuleModel.class)
                    .where("merchantId = ?", 998)
                    .executeSingle();

            CreditRuleModel creditRuleModel = creditRuleModelGeneric;
            if (creditRuleModel == null) {
                creditRuleModel = new CreditRuleModel();
                creditRuleModel.setMerchantId(998);
            }

            if (response.getCreditUsageLimitsGeneric().hasPercentage()) {
                creditRuleModel.setPercentage(response.getCreditUsageLimitsGeneric().getPercentage());
            } else {
                creditRuleModel.setPercentage(-1);
            }

            if (response.getCreditUsageLimitsGeneric().hasUpperLimit()) {
                creditRuleModel.setUpperLimit(response.getCreditUsageLimitsGeneric().getUpperLimit());
            } else {
                creditRuleModel.setUpperLimit(-1);
            }
            if (response.getCreditUsageLimitsGeneric().hasExplanationText()) {
                creditRuleModel.setExplanationText(response.getCreditUsageLimitsGeneric().getExplanationText());
            } else {
                creditRuleModel.setExplanationText("");
            }
            if (response.getCreditUsageLimitsGeneric().hasTotalAmountPercentage()) {
                creditRuleModel.setTotalAmtPercentage(response.getCreditUsageLimitsGeneric().getTotalAmountPercentage());
            } else {
                creditRuleModel.setTotalAmtPercentage(-1);
            }

            // Day limits go into a TreeMap keyed by days, so they are sorted and a repeated day
            // keeps its last limit. Example: (7, 500), (30, 2000), (7, 600) gives {7=600,
            // 30=2000}. With no entries the map is set to null.
            if (response.getCreditUsageLimitsGeneric().getDaysCreditLimitDataCount() > 0) {
                Map<Integer, Integer> details = new TreeMap<>();
                for (int i = 0; i < response.getCreditUsageLimitsGeneric().getDaysCreditLimitDataCount(); i++) {
                    details.put(response.getCreditUsageLimitsGeneric().getDaysCreditLimitData(i).getDays(),
                            response.getCreditUsageLimitsGeneric().getDaysCreditLimitData(i).getLimit());
                }
                creditRuleModel.setDaysCreditLimitMap(details);
            } else {
                creditRuleModel.setDaysCreditLimitMap((Map<Integer, Integer>) null);
            }
            creditRuleModel.save();


        } else {
            // Without a generic block the generic row is kept, or created, but reset to the -1 and
            // empty sentinels rather than deleted.
            final CreditRuleModel creditRuleModelGeneric = new Select()
                    .from(CreditRuleModel.class)
                    .where("merchantId = ?", 998)
                    .executeSingle();

            CreditRuleModel creditRuleModel = creditRuleModelGeneric;
            if (creditRuleModel == null) {
                creditRuleModel = new CreditRuleModel();
                creditRuleModel.setMerchantId(998);
            }
            creditRuleModel.setPercentage(-1);
            creditRuleModel.setUpperLimit(-1);
            creditRuleModel.setExplanationText("");
            creditRuleModel.setTotalAmtPercentage(-1);
            creditRuleModel.setDaysCreditLimitMap((Map<Integer, Integer>) null);
            creditRuleModel.save();

        }


        // Specific rules are upserted by merchant id; merchants not listed keep their existing
        // rows, and the explanation text of a specific rule is never changed here.
        for (final ProtoGenericSync.CreditUsageLimitsSpecific creditUsageLimitsSpecific : response.getCreditUsageLimitsSpecificList()) {
            final CreditRuleModel mCreditRuleModel = new Select()
                    .from(CreditRuleModel.class)
                    .where("merchantId = ?", creditUsageLimitsSpecific.getMerchantId())
                    .executeSingle();

            CreditRuleModel creditRuleModel = mCreditRuleModel;
            if (creditRuleModel == null) {
                creditRuleModel = new CreditRuleModel();
                creditRuleModel.setMerchantId(creditUsageLimitsSpecific.getMerchantId());
            }

            if (creditUsageLimitsSpecific.hasUpperLimit()) {
                creditRuleModel.setUpperLimit(creditUsageLimitsSpecific.getUpperLimit());
            } else {
                creditRuleModel.setUpperLimit(-1);
            }
            if (creditUsageLimitsSpecific.hasPercentage()) {
                creditRuleModel.setPercentage(creditUsageLimitsSpecific.getPercentage());
            } else {
                creditRuleModel.setPercentage(-1);
            }

            if (creditUsageLimitsSpecific.hasTotalAmountPercentage()) {
                creditRuleModel.setTotalAmtPercentage(creditUsageLimitsSpecific.getTotalAmountPercentage());
            } else {
                creditRuleModel.setTotalAmtPercentage(-1);
            }

            if (creditUsageLimitsSpecific.getDaysCreditLimitDataCount() > 0) {
                Map<Integer, Integer> details = new TreeMap<>();
                for (int i = 0; i < creditUsageLimitsSpecific.getDaysCreditLimitDataCount(); i++) {
                    details.put(creditUsageLimitsSpecific.getDaysCreditLimitData(i).getDays(), creditUsageLimitsSpecific.getDaysCreditLimitData(i).getLimit());
                }
                creditRuleModel.setDaysCreditLimitMap(details);
            } else {
                creditRuleModel.setDaysCreditLimitMap((Map<Integer, Integer>) null);
            }
            creditRuleModel.save();
        }
    }


    /**
     * Each non-empty regex is written and committed synchronously; a null or empty one keeps the
     * stored value.
     */
    private void saveSmsRegexes(final String txnSuccess, final String txnFailed, final String verfication) {
        final SharedPreferences preferences = DordaLinApplication.getInstance().getPostLoginSecurePrefs();
        final SharedPreferences.Editor editor = preferences.edit();
        if (txnSuccess != null && !txnSuccess.isEmpty()) {
            editor.putString("TxnSuccessRegex", txnSuccess);
            editor.commit();
        }

        if (txnFailed != null && !txnFailed.isEmpty()) {
            editor.putString("TxnFailedRegex", txnFailed);
            editor.commit();
        }

        if (verfication != null && !verfication.isEmpty()) {
            editor.putString("VerificationRegex", verfication);
            editor.commit();
        }
    }

    /**
     * Replaces the stored JSON object of default messages as a whole: the old key is removed and
     * applied first, then the new string is put and committed synchronously on the same editor.
     */
    private void saveDefaultMessages(final Map<String, Object> updatedDefaultMessages, final String key) {
        final SharedPreferences prefs = DordaLinApplication.getInstance().getPostLoginSecurePrefs();
        final SharedPreferences.Editor editor = prefs.edit();
        if (prefs != null) {
            JSONObject jsonObject = new JSONObject(updatedDefaultMessages);
            String jsonString = jsonObject.toString();
            editor.remove(key).apply();
            editor.putString(key, jsonString);
            editor.commit();
        }
    }

    /**
     * An empty message leaves the previously saved one in place.
     */
    private void saveAppUpdateMessage(final String appUpdateMessage) {
        if (!StringUtils.isEmpty(appUpdateMessage)) {
            final UserData userData = UserDataManager.getInstance().getUserData();
            userData.setAppUpdateMsg(appUpdateMessage);
            UserDataManager.getInstance().saveUserData(userData);
        }
    }

    /**
     * Writes the server credit into a coupon and saves it. A null coupon is first built with the
     * given id, type, current dates and the credit.
     */
    private void updateCoupon(CouponModel couponModel, CouponModel.CouponType couponType, int couponId, double credit) {
        if (couponModel == null) {
            CouponModel.Builder builder = new CouponModel.Builder();
            builder.withCouponId(couponId);
            builder.withCouponType(couponType);
            builder.withCreatedDate(new Date());
            builder.withModifiedDate(new Date());
            builder.withCouponValue(credit * 1.0);
            couponModel = builder.build();
        }


        final Calendar now = Calendar.getInstance();
        now.setTime(couponModel.getModifiedDate());
        now.add(Calendar.MINUTE, 2);
        // updateInitiatedDate is stamped by fetchCouponByType before the network request. The
        // server credit is applied only if the coupon's modified date is not later than that
        // stamp; if the coupon was modified after the request was built, its value is left as it
        // is, and the row is saved either way.
        if (!couponModel.getModifiedDate().after(couponModel.getUpdateInitiatedDate())) {
            Logger.info(TAG, "updating merchant coupon model");
            couponModel.setModifiedDate(new Date());
            couponModel.setCouponValue(credit * 1.0);
        }
        couponModel.save();
    }

    /**
     * Returns the stored coupon of the type, or a new unsaved one with id 2 for GENERIC_CERDIT and
     * 1 otherwise. Example: a new coupon's modified date is set just before the stamp below, so it
     * is not after it and updateCoupon applies the credit.
     */
    private CouponModel fetchCouponByType(CouponModel.CouponType couponType) {
        CouponModel couponModel = CouponModel.findByCouponType(couponType);
        if (couponModel == null) {
            CouponModel.Builder builder = new CouponModel.Builder();
            builder.withCouponId(couponType == CouponModel.CouponType.GENERIC_CERDIT ? 2 : 1);
            builder.withCouponType(couponType);
            builder.withCreatedDate(new Date());
            builder.withModifiedDate(new Date());
            couponModel = builder.build();
        }

        couponModel.setUpdateInitiatedDate(new Date());

        return couponModel;
    }

    /**
     * Builds the request from stored state: customer id, getsymk set to true, every pending
     * transaction, device name and root status, encoded account emails, the per-data-type
     * timestamps, pending peer-to-peer ids and every stored notification id.
     */
    private ProtoGenericSync.Request buildSyncRequest(final UserData userData) {
        final ProtoGenericSync.Request.Builder builder = ProtoGenericSync.Request.newBuilder();

        builder.setCustomerId(userData.getCustomerId());
        builder.setGetsymk(true);

        final List<TransactionModel> pendingTransactionModels = TransactionModel.getPendingTransactions();
        for (final TransactionModel transactionModel : pendingTransactionModels) {
            // msisdnRecharged comes from the transaction's extra data and is an empty string when
            // absent.
            String msisdnRecharged = "";
            if (transactionModel.getExtraData() != null && transactionModel.getExtraData().containsKey("msisdnRecharged")) {
                msisdnRecharged = (String) transactionModel.getExtraData().get("msisdnRecharged");
            }

            // Account and merchant ids are narrowed to int, so values beyond the int range wrap;
            // the request time is sent as a millisecond string.
            builder.addPendingTransactions(ProtoGenericSync.PendingTransaction.newBuilder()
                    .setCustomerRefId(transactionModel.getTransactionDisplayId())
                    .setAccountId((int) transactionModel.getAccountId())
                    .setMerchantId((int) transactionModel.getMerchantId())
                    .setAccountAmount(transactionModel.getAccountAmount())
                    .setCouponAmount(transactionModel.getCouponAmount())
                    .setTotalAmount(transactionModel.getTotalAmount())
                    .setRequestTime(Long.toString(transactionModel.getRequestTime().getTime()))
                    .setTransactionType(transactionModel.getTransactionType())
                    .setMsisdnRecharged(msisdnRecharged)
                    .build());
        }

        final String deviceName = DeviceName.getDeviceName();
        builder.setDeviceName(deviceName);

        long merchantListTimestamp = preferences.getLong("merchantListUpdatedTimestamp", 0);
        final long accountMasterTimestamp = preferences.getLong("accountMasterUpdatedTimestamp", 0);
        final long transactionsTimestamp = preferences.getLong("transactionsUpdatedTimestamp", 0);
        final long feeMerchantTimestamp = preferences.getLong("merchantTxnFeeUpdatedTimestamp", 0);
        final long codConfigTimestamp = preferences.getLong("codConfigUpdatedTimestamp", 0);
        final long billerTimestamp = preferences.getLong("billerTimestamp", 0);
        final long lastSyncTime = preferences.getLong("lastSyncTime", 0);

        // A zero merchant timestamp, as before any server time has been stored, is replaced by the
        // current time.
        if (merchantListTimestamp == 0) {
            Logger.warning(TAG, "Last Merchant Update Time is 0");
            merchantListTimestamp = System.currentTimeMillis();
        }

        builder.setMerchantListUpdatedTimestamp(merchantListTimestamp);
        builder.setIsRootedDevice(isRooted());

        // Emails are sent only when non-blank, and only after UpiUtils.encodeData.
        String userEmails = UpiUtils.getAccountEmails(appContext);
        if (!StringUtils.isBlank(userEmails)) {
            builder.setEmailId(UpiUtils.encodeData(userEmails));
        }


        KeyValueStore keyValueStore = KeyValueStore.getInstance();
        // When SHOULD_UPDATE_TXNS is set, the current time is sent in place of the stored
        // transactions timestamp.
        if (keyValueStore != null) {
            if (keyValueStore.getBoolean("SHOULD_UPDATE_TXNS", false)) {
                builder.setTransactionUpdatedTimestamp(System.currentTimeMillis());
            } else {
                builder.setTransactionUpdatedTimestamp(transactionsTimestamp);
            }
        } else {
            builder.setTransactionUpdatedTimestamp(transactionsTimestamp);
        }

        builder.setAccountMasterUpdatedTimestamp(accountMasterTimestamp);
        builder.setCodConfigUpdatedTimestamp(codConfigTimestamp);
        builder.setMerchantFeeUpdatedTimestamp(feeMerchantTimestamp);
        builder.setBillerListUpdatedTimestamp(billerTimestamp);

        builder.setLastSyncTime(lastSyncTime);

        // add peer to peer pending transactions
        final List<PeerToPeerTransactionModel> peerToPeerTxns = PeerToPeerTransactionModel.getPendingTransactions();
        // Peer-to-peer transaction ids are sent as strings.
        for (final PeerToPeerTransactionModel peerToPeerTxn : peerToPeerTxns) {
            builder.addPeertopeerPendingTransactionIds(ProtoGenericSync.PeerToPeerPendingTransactionId.newBuilder().setTxnId(String.valueOf(peerToPeerTxn.getTransactionId())).build());
        }

        for (final NotificationModel notificationModel : NotificationModel.getAll()) {
            builder.addNotificationStoreIds(ProtoGenericSync.NotificationStoreId.newBuilder().setNotificationId(notificationModel.getNotificationId()).build());
        }

        return builder.build();
    }

    private void saveCanReadInboxSms(final boolean canReadInboxSms) {
        KeyValueStore.getInstance().putBoolean("CAN_READ_INBOX_SMS", canReadInboxSms);
    }

    private void saveCanReadLocation(final boolean canAskLocation) {
        KeyValueStore.getInstance().putBoolean("CAN_READ_LOCATION_ON_LOGIN", canAskLocation);
    }

    /**
     * Only peer-to-peer transactions already stored locally are passed to SyncPersister, inside
     * one transaction; the time taken is logged.
     */
    private void savePeerTransactions(final List<ProtoGenericSync.PeerToPeerTransaction> pendingTransactions) {
        final SyncPersister dbPersister = SyncPersister.getInstance();
        final long timeStart = System.currentTimeMillis();

        ActiveAndroid.beginTransaction();
        for (final ProtoGenericSync.PeerToPeerTransaction peerToPeerTransaction : pendingTransactions) {
            final PeerToPeerTransactionModel peerToPeerTxnModel = PeerToPeerTransactionModel.findByTransactionId(peerToPeerTransaction.getTxnId());

            if (peerToPeerTxnModel == null) {
                continue;
            }
            dbPersister.saveSyncPeerToPeerTransaction(peerToPeerTransaction);
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();

        final long timeEnd = System.currentTimeMillis();
        Logger.info(TAG, "Time taken in saving peer to peer transactions " + (timeEnd - timeStart));
    }

    private void saveShowUpiTrxHistory(final ProtoGenericSync.Response response) {
        final KeyValueStore keyValueStore = KeyValueStore.getInstance();
        if (response.hasShowUpiTrxHistory()) {
            keyValueStore.putBoolean("SHOW_UPI_TRX_HISTORY", response.getShowUpiTrxHistory());
        } else {
            // shown by default
            keyValueStore.putBoolean("SHOW_UPI_TRX_HISTORY", true);
        }
    }

    private void saveShowUpiPendingHistory(final ProtoGenericSync.Response response) {
        final KeyValueStore keyValueStore = KeyValueStore.getInstance();
        if (response.hasShowUpiPendingHistory()) {
            keyValueStore.putBoolean("SHOW_UPI_PENDING_TRX_HISTORY", response.getShowUpiPendingHistory());
        } else {
            // shown by default
            keyValueStore.putBoolean("SHOW_UPI_PENDING_TRX_HISTORY", true);
        }
    }

    private void saveReferFriendMsg(final String refermsg) {
        final SharedPreferences postLoginPrefs = DordaLinApplication.getInstance().getPostLoginSecurePrefs();
        final SharedPreferences.Editor editor = postLoginPrefs.edit();
        editor.putString("ReferFriendMsg", refermsg);
        editor.commit();
    }

    private void saveShowZeroConvenienceFee(final boolean isZeroConvFeeEnabled) {
        Logger.info("Zero convenience fee display flag ", (isZeroConvFeeEnabled + ""));
        final KeyValueStore keyValueStore = KeyValueStore.getInstance();
        if (keyValueStore != null && isZeroConvFeeEnabled) {
            keyValueStore.putBoolean("show_zero_convenience_fee", true);
        } else {
            keyValueStore.putBoolean("show_zero_convenience_fee", false);
        }
    }

    private void saveShowP2p(final boolean showP2P) {
        Logger.info("Show P2P ", showP2P + "");
        final KeyValueStore keyValueStore = KeyValueStore.getInstance();

        if (keyValueStore != null && showP2P) {
            keyValueStore.putBoolean("is_p2p", true);
        } else {
            keyValueStore.putBoolean("is_p2p", false);
        }
    }

    private void saveShowCallMeBack(final boolean showCallMeBack) {
        Logger.info("Show Call me Back ", showCallMeBack + "");
        final KeyValueStore keyValueStore = KeyValueStore.getInstance();

        if (keyValueStore != null && showCallMeBack) {
            keyValueStore.putBoolean("is_call_me_back", true);
        } else {
            keyValueStore.putBoolean("is_call_me_back", false);
        }
    }

    private void saveComparePayErrorUrl(final boolean shouldCompare) {
        final KeyValueStore keyValueStore = KeyValueStore.getInstance();
        keyValueStore.putBoolean("SHOULD_COMPARE_PAY_ERROR_URL", shouldCompare);
    }

    private void saveUpiHandles(final String handles) {
        final KeyValueStore keyValueStore = KeyValueStore.getInstance();
        keyValueStore.putString("upi_handles", handles);
    }

    private void saveShowFreeMoneyTransfer(final boolean showFreeMoneyTransfer) {
        final KeyValueStore keyValueStore = KeyValueStore.getInstance();
        keyValueStore.putBoolean("show_free_money_transfer", showFreeMoneyTransfer);
    }

    /**
     * A null offer string leaves the user record unchanged; otherwise it is stored on the user
     * data and saved.
     */
    private void saveUserDetail(String userOffers) {
        final SharedPreferences postLoginPrefs = DordaLinApplication.getInstance().getPostLoginSecurePrefs();
        final SharedPreferences.Editor editor = postLoginPrefs.edit();
        if (userOffers != null) {
            UserData user = UserDataManager.getInstance().getUserData();
            user.setUserOffers(userOffers);
            UserDataManager.getInstance().saveUserData(user);
        }
    }

    /**
     * A null list leaves the stored one; otherwise it is committed synchronously.
     */
    private void saveOfferList(String offerList) {
        final SharedPreferences postLoginPrefs = DordaLinApplication.getInstance().getPostLoginSecurePrefs();
        final SharedPreferences.Editor editor = postLoginPrefs.edit();
        if (offerList != null) {
            editor.putString("OfferList", offerList);
            editor.commit();
        }

    }

    private void savePromoCodeDisplay(String promocodetxt) {
        final SharedPreferences postLoginPrefs = DordaLinApplication.getInstance().getPostLoginSecurePrefs();
        final SharedPreferences.Editor editor = postLoginPrefs.edit();
        editor.putString("PromoCodeDisplay", promocodetxt);
        editor.commit();

    }

    /**
     * Broadcasts the fetched UPI accounts for registration.
     */
    private void broadcastAccountList(List<TransactionDetail> items, boolean registerAccount) {

        // Each TransactionDetail field is copied into a fixed UpiAccountModel field, for example
        // the transaction id becomes the account number and the subject the IFSC. A null list
        // sends the intent with no account list.
        ArrayList<UpiAccountModel> accountListToBroadCast = null;
        if (items != null) {
            accountListToBroadCast = new ArrayList<UpiAccountModel>(items.size());

            for (TransactionDetail detail : items) {
                UpiAccountModel account = new UpiAccountModel();
                account.setAccountNo(detail.getTxnId());
                account.setAccountHolderName(detail.getReferenceId());
                account.setIfsc(detail.getSubject());
                account.setAccountType(detail.getMode().toString());

                // ONUS becomes "ONUS" and any other scope "OFFUS"; the two Y/N flags below work
                // the same way, anything but Y giving "N".
                if (detail.getStatusCode().equals(TransferScope.ONUS)) {
                    account.setAccountStatus("ONUS");
                } else {
                    account.setAccountStatus("OFFUS");
                }

                account.setBankName(detail.getRemark());
                account.setDType(detail.getChannel());
                account.setDLength(detail.getRefId());

                // OTP length is set only from a non-empty timestamp field.
                if (!StringUtils.isEmpty(detail.getTimestamp()))
                    account.setOtpLength(detail.getTimestamp());

                if (detail.getTxnType().equals(YesNo.Y)) {
                    account.setMbeba("Y");
                } else {
                    account.setMbeba("N");
                }

                if (detail.getTxnSubType().equals(YesNo.Y)) {
                    account.setAeba("Y");
                } else {
                    account.setAeba("N");
                }
                account.setPayerVirAddr(detail.getTxnNote());

                account.setVerifiedName(detail.getPayerName());
                account.setMmid(detail.getAmount());
                account.setAccRefNumber(detail.getPayeeName());

                accountListToBroadCast.add(account);
            }
        }

        // Sent through the local broadcast manager, where registerAccountReceiver listens; every
        // call shown passes false for isRegisterAccount.
        final Intent intent = new Intent("REGISTER_ACCOUNT_ACTION");
        intent.putParcelableArrayListExtra("acctList", accountListToBroadCast);
        intent.putExtra("isRegisterAccount", registerAccount);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

    }

    /**
     * Sent through Context.sendBroadcast rather than the local broadcast manager, so it reaches
     * receivers registered with the context or manifest; every call also schedules the logger
     * alarm again.
     */
    private void broadcastSyncResult(final SyncResultReceiver.SyncCallback.SyncResult result) {
        Logger.info(TAG, "sending broadcast");

        final Intent intent = new Intent("com.dordalin.filter.FILTER_SYNC_FINISHED");
        intent.putExtra("result", result.toString());
        if (accountUpdated) {
            intent.putExtra("isAccountUpdate", accountUpdated);
            intent.putExtra("updateAccountMsg", updateAccountMsg);
        }
        appContext.sendBroadcast(intent);
        new UpiLoggerAlarmReceiver().scheduleAlarm(appContext);
    }


    /**
     * Bridges binding to the fetch: once connected it stores the service, marks it bound and
     * starts ViewAccountTask, because this callback runs on the main thread and the fetch blocks.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            final ViewRegisteredAccountService.LocalBinder localBinder = (ViewRegisteredAccountService.LocalBinder) service;
            viewAccountService = localBinder.getService();
            serviceBound = true;
            ViewAccountTask viewAccountTask = new ViewAccountTask();
            viewAccountTask.execute();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only clears the flag, so ViewAccountTask skips its unbind afterward.
            serviceBound = false;
        }
    };

    /**
     * Reads the UPI connection values and keys from SecureSettings, each defaulting to an empty
     * string, and passes them with a fresh message id and request type listKey as extras of the
     * bind intent. BIND_AUTO_CREATE starts the service if needed; work continues in
     * serviceConnection.
     */
    private void bindAccountService() {
        final SharedPreferences postLoginPrefs = DordaLinApplication.getInstance().getPostLoginSecurePrefs();
        final String transId = app.upi.account.UpiUtils.generateTxnId();
        final SecureSettings securePrefs = SecureSettings.getInstance();
        String upiUrl = null;
        String channel = null;
        String orgId = null;
        String returnedMobile = null;
        String dek = null;
        String kek = null;
        String upiLuid = null;
        String personCode = null;
        String entityCode = null;

        String bankId = null;
        String subMerchantId = null;
        String merchantId = null;
        String terminalId = null;
        String terminalPsw = null;
        String tranType = "listKey";

        // Each local starts null, so every value here is read from SecureSettings.
        if (upiUrl == null)
            upiUrl = securePrefs.getString("UPI_PSP_URL", "");

        if (channel == null)
            channel = securePrefs.getString("UPI_CHANNEL", "");

        if (orgId == null)
            orgId = securePrefs.getString("UPI_ORG_ID", "");

        if (bankId == null)
            bankId = securePrefs.getString("UPI_BANK_ID", "");

        if (subMerchantId == null)
            subMerchantId = securePrefs.getString("UPI_SUB_MERCHNAT_ID", "");

        if (merchantId == null)
            merchantId = securePrefs.getString("UPI_MERCHANT_ID", "");

        if (terminalId == null)
            terminalId = securePrefs.getString("UPI_TERMINAL_ID", "");

        if (terminalPsw == null)
            terminalPsw = securePrefs.getString("UPI_TERMINAL_PSW", "");

        if (dek == null)
            dek = securePrefs.getString("UPI_DEK", "");

        if (kek == null)
            kek = securePrefs.getString("UPI_KEK", "");

        if (returnedMobile == null)
            returnedMobile = securePrefs.getString("returned_number", "");

        if (upiLuid == null)
            upiLuid = securePrefs.getString("DEVICE_ID", "");

        if (personCode == null)
            personCode = securePrefs.getString("UPI_PERSON_CODE", "");

        if (entityCode == null)
            entityCode = securePrefs.getString("UPI_ENTITY_CODE", "");


        Intent bindIntent = new Intent(appContext, ViewRegisteredAccountService.class);
        bindIntent.putExtra("returnedNumber", returnedMobile);
        bindIntent.putExtra("deviceId", upiLuid);
        bindIntent.putExtra("msgId", transId);
        bindIntent.putExtra("pspUrl", upiUrl);
        bindIntent.putExtra("channel", channel);
        bindIntent.putExtra("orgId", orgId);
        bindIntent.putExtra("bankId", bankId);
        bindIntent.putExtra("subMerchantId", subMerchantId);
        bindIntent.putExtra("merchantId", merchantId);
        bindIntent.putExtra("terminalId", terminalId);
        bindIntent.putExtra("terminalPsw", terminalPsw);
        bindIntent.putExtra("dek", dek);
        bindIntent.putExtra("kek", kek);
        bindIntent.putExtra("versionName", "1.10.52");
        bindIntent.putExtra("reqType", tranType);
        bindIntent.putExtra("UPI_PERSON_CODE", personCode);
        bindIntent.putExtra("UPI_ENTITY_CODE", entityCode);

        appContext.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Uses the static syncUserDriven left by the last call that set it as the user-driven extra.
     */
    public static void requestManualSync(Account account) {
        performManualSync(account, syncUserDriven);
    }

    /**
     * Sets the flag, then requests a sync for the first account of the app's account type; with no
     * such account nothing is requested but the flag stays set.
     */
    public static void requestManualSync(Context context, boolean isSyncUserDriven) {
        syncUserDriven = isSyncUserDriven;
        Account[] accounts = AccountManager.get(context).getAccountsByType("ubona.com");
        if (accounts != null && accounts.length > 0) {
            requestManualSync(accounts[0]);
        }
    }

    /**
     * Same as above, but always as a background, not user-driven, sync.
     */
    public static void requestManualSync(Context context) {
        syncUserDriven = false;
        Account[] accounts = AccountManager.get(context).getAccountsByType("ubona.com");
        if (accounts != null && accounts.length > 0) {
            requestManualSync(accounts[0]);
        }
    }

    /**
     * Stores the listener statically before requesting; BillerSync receives it in
     * refreshBillerData during the run.
     */
    public static void requestSyncWithListener(Context context, boolean isSyncUserDriven, final DoneListener listener) {
        try {
            syncListener = listener;
        } catch (Exception ex) {
            Logger.error(TAG, ex.getMessage());
        }
        syncUserDriven = isSyncUserDriven;
        Account[] accounts = AccountManager.get(context).getAccountsByType("ubona.com");
        if (accounts != null && accounts.length > 0) {
            requestManualSync(accounts[0]);
        }
    }

    /**
     * Removes only registerAccountReceiver; callers unregister syncFinishedReceiver separately.
     */
    private void unregisterReceiver() {
        if (registerAccountReceiver != null) {
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(registerAccountReceiver);
        }
    }

    /**
     * The dialog proto is built here and sent as an intent extra on the local broadcast manager.
     */
    private void broadcastRegisterDialog(ProtoUPIAccount.InvokeRegisterAccountDilogue.Builder builder) {
        final Intent intent = new Intent("INVOKE_UPI_REGISTER_ACCOUNT_ACTION");
        intent.putExtra("invokeRegAccDialogObj", builder.build());
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    private void registerReceiver() {
        LocalBroadcastManager.getInstance(appContext).registerReceiver(registerAccountReceiver, new IntentFilter("REGISTER_ACCOUNT_ACTION"));
    }

    /**
     * Asks ContentResolver for an expedited manual sync with retries disabled, carrying the flag
     * as the isSyncUserDriven extra. The account is first marked syncable with automatic sync on,
     * and any pending or active sync for it is cancelled before the new request.
     */
    public static void performManualSync(Account account, boolean userDataSyncOnly) {
        if (account != null) {
            Logger.verbose(TAG, "Requesting manual sync for account " + account.name
                    + " userDataSyncOnly=" + userDataSyncOnly);
            final Bundle extras = new Bundle();
            extras.putBoolean("isSyncUserDriven", userDataSyncOnly);
            extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            extras.putBoolean(ContentResolver.SYNC_EXTRAS_DO_NOT_RETRY, true);
            ContentResolver.setSyncAutomatically(account, "com.ubona.payment.ubeamclient.sync", true);
            ContentResolver.setIsSyncable(account, "com.ubona.payment.ubeamclient.sync", 1);
            boolean pending = ContentResolver.isSyncPending(account, "com.ubona.payment.ubeamclient.sync");
            if (pending) {
                Logger.verbose(TAG, "Warning: sync is PENDING. Will wait.");
            }

            boolean active = ContentResolver.isSyncActive(account, "com.ubona.payment.ubeamclient.sync");
            if (active) {
                Logger.verbose(TAG, "Warning: sync is ACTIVE. Will wait.");
            }

            // a pending or active sync is cancelled before the new request
            if (pending || active) {
                Logger.verbose(TAG, " previously pending/active sync.");
                Analytics.logEvent("SHORT_SYNC", "ALREADY_WORKING");
                ContentResolver.cancelSync(account, "com.ubona.payment.ubeamclient.sync");
            }
            Logger.verbose(TAG, "Requesting sync now.");
            Analytics.logEvent("SHORT_SYNC", "INITIATED");
            // A failed request is logged to analytics with its message when there is one and is
            // not rethrown.
            try {
                ContentResolver.requestSync(account, "com.ubona.payment.ubeamclient.sync", extras);
            } catch (final Exception e) {
                if (!StringUtils.isEmpty(e.getMessage())) {
                    Analytics.logEvent("SHORT_SYNC", "FAILED " + e.getMessage());
                } else {
                    Analytics.logEvent("SHORT_SYNC", "FAILED");
                }
            }
        } else {
            Logger.verbose(TAG, "Can't request manual sync -- no chosen account.");
        }
    }

    /** True when an su binary is on one of the usual paths or the build carries test keys. */
    private static boolean isRooted() {
        // Build.TAGS can be null, so it is checked before contains is called.
        if (android.os.Build.TAGS != null && android.os.Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"}) {
            if (new java.io.File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
