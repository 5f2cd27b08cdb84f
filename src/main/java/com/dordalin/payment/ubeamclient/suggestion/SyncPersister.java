/*
 * Writes server responses into local database models and a key-value store: register, generic
 * sync, transaction-list, fetch-merchant, wallet and collect-money results. Public save methods
 * take protocol messages and map their status enums onto local enums. They then pass the fields to
 * shared private writers such as saveTransactionModel, saveMerchant, saveBankAccount and
 * saveWalletSnapshot. Several writers look up a row by its server id and update it, creating one
 * only when the lookup returns null, so repeated syncs refresh rows in place. The transaction,
 * peer-to-peer and collect-money writers catch and log exceptions, while the merchant, bank, fee
 * and credit-line writers have no catch of their own.
 */
package com.dordalin.payment.ubeamclient.suggestion;

import android.os.Bundle;

import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.ubeamclient.model.InputParam;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.TelecomOperator;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODConfigModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CreditLineModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantFeeDataModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantFeeEngineModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.OfflineSmsBillGenerationModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PendingCollectRequestModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.upay.protocol.ProtoFetchMerchant;
import com.dordalin.upay.protocol.ProtoGenericSync;
import com.dordalin.upay.protocol.ProtoGetBillInfo;
import com.dordalin.upay.protocol.ProtoGetTransactions;
import com.dordalin.upay.protocol.ProtoPeerToPeerTransactionStatus;
import com.dordalin.upay.protocol.ProtoRegister;
import com.dordalin.upay.protocol.ProtoSendMoney;
import com.dordalin.upay.protocol.ProtoTransactionStatus;
import com.dordalin.upay.protocol.ProtoWalletRedeem;
import com.dordalin.upay.protocol.ProtoWalletTopup;

import app.data.sync.UIUtil;
import app.util.log.Logger;
import com.google.gson.Gson;
import org.apache.commons.lang3.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no instance fields. Each method works only through its arguments, the static model
 * finders and the key-value store, so the shared instance carries nothing from one call to the
 * next.
 */
public class SyncPersister {
    /**
     * Log tag for the Logger.verbose and Logger.error calls in this class. The Logger.info calls
     * pass their own message text as the first argument instead.
     */
    private static final String TAG = "a";
    private static SyncPersister instance;

    private SyncPersister() {
    }

    /**
     * Lazily creates the instance on first call with no synchronization. Because the class holds
     * no state, two callers racing here would at worst get separate instances that behave the
     * same.
     */
    public static SyncPersister getInstance() {
        if (instance == null) {
            instance = new SyncPersister();
        }
        return instance;
    }

    /**
     * Upserts each generic-sync fee engine through saveMerchantFeeEngine, keyed by feeId. An empty
     * list writes nothing. When two entries share a feeId, the later one overwrites the earlier,
     * because each call reads the row again before setting its fields.
     */
    public void saveFeeMerchantEngines(List<ProtoGenericSync.FeeMerchantTxnEngine> feeMerchantTxnEngineList) {
        for (ProtoGenericSync.FeeMerchantTxnEngine feeMerchantTxnEngine : feeMerchantTxnEngineList) {
            saveMerchantFeeEngine(feeMerchantTxnEngine.getFeeId(),
                    feeMerchantTxnEngine.getName(),
                    feeMerchantTxnEngine.getExpression(),
                    feeMerchantTxnEngine.getOutcome(),
                    feeMerchantTxnEngine.getPriority(),
                    feeMerchantTxnEngine.getNamespace(),
                    feeMerchantTxnEngine.getEnabled());
        }
    }

    /**
     * Upserts each config by orderStatusId through saveCodConfig. getModifiedAt is read as epoch
     * milliseconds through new Date(long) and lands in the model's modifiedAt, even though the
     * parameter it travels through is named createdAt. The config's name fills the merchant-name
     * column, its sms variables fill the JSON config column, and its image URL fills imgUrl.
     */
    public void saveOnlineStatusConfigs(List<ProtoGenericSync.OnlineStatusConfig> configs) {
        for (ProtoGenericSync.OnlineStatusConfig config : configs) {
            saveCodConfig(config.getOrderStatusId(),
                          config.getName(),
                          config.getSenderId(),
                          config.getSmsRegex(),
                          config.getSmsVariables(),
                          new Date(config.getModifiedAt()),
                          config.getMerchantId(),
                          config.getImgUrl(), config.getNotificationTitle(), config.getNotificationMessage()
            );
        }
    }

    /**
     * Register-response counterpart of saveSyncFeeMerchantData. Both upsert through
     * saveMerchantFeeData by feeDataId, so for a shared id the one that runs later wins. Each
     * entry's data string must be JSON that Gson can read as a map.
     */
    public void saveRegisterFeeMerchantData(List<ProtoRegister.FeeMerchantTxnData> feeMerchantDataList) {
        for (ProtoRegister.FeeMerchantTxnData feeMerchantData : feeMerchantDataList) {
            saveMerchantFeeData(feeMerchantData.getFeeDataId(),
                    feeMerchantData.getMerchantId(),
                    feeMerchantData.getData(),
                    feeMerchantData.getEnabled());
        }
    }

    /**
     * Same mapping as saveFeeMerchantEngines, but for the register response's engine type. Both
     * methods write the same table keyed by feeId, so either can update rows the other created.
     */
    public void saveRegisterFeeMerchantEngines(List<ProtoRegister.FeeMerchantTxnEngine> feeMerchantTxnEngineList) {
        for (ProtoRegister.FeeMerchantTxnEngine feeMerchantTxnEngine : feeMerchantTxnEngineList) {
            saveMerchantFeeEngine(feeMerchantTxnEngine.getFeeId(),
                    feeMerchantTxnEngine.getName(),
                    feeMerchantTxnEngine.getExpression(),
                    feeMerchantTxnEngine.getOutcome(),
                    feeMerchantTxnEngine.getPriority(),
                    feeMerchantTxnEngine.getNamespace(),
                    feeMerchantTxnEngine.getEnabled());
        }
    }

    /**
     * Stores one transaction from the register response. It derives a local status, makes sure a
     * merchant row exists, then picks the recipient text and extra details by category. It
     * collects the customer input parameters and passes everything to saveTransactionModel.
     * Recharge info and packs come straight from the server here, unlike the sync paths, which
     * reuse the local row's values.
     */
    public void saveRegisterTransaction(ProtoRegister.Response.Transaction transaction) {
        int transactionType = transaction.getTransactionType();
        Map<String, Object> extraDataMap = new HashMap<>();
        // Starts from failed. A transaction whose status codes are present but not SUCCESS,
        // CANCELLED or PENDING ends up failed, and so does one with no codes and a false status
        // flag.
        TransactionModel.TransactionStatus transactionStatus = TransactionModel.TransactionStatus.failed;

        // The status-code enum takes precedence over the boolean status. The boolean is consulted
        // only when hasStatusCodes is false, and then true gives success.
        if (transaction.hasStatusCodes()) {
            if (transaction.getStatusCodes().equals(ProtoRegister.Response.Transaction.STATUS_CODES.SUCCESS)) {
                transactionStatus = TransactionModel.TransactionStatus.success;
            } else if (transaction.getStatusCodes().equals(ProtoRegister.Response.Transaction.STATUS_CODES.CANCELLED)) {
                transactionStatus = TransactionModel.TransactionStatus.cancelled;
            } else if (transaction.getStatusCodes().equals(ProtoRegister.Response.Transaction.STATUS_CODES.PENDING)) {
                transactionStatus = TransactionModel.TransactionStatus.pending;
            }
        } else if (transaction.getStatus()) {
            transactionStatus = TransactionModel.TransactionStatus.success;
        }

        // Inserts a bare merchant row holding only id and name when none exists. A later merchant
        // sync updates that same row through saveMerchant, which looks it up by the same id.
        if (MerchantModel.findByMerchantId(transaction.getMerchantId()) == null) {
            MerchantModel.Builder mBuilder = new MerchantModel.Builder();
            mBuilder.withMerchantId(transaction.getMerchantId());
            mBuilder.withMerchantName(transaction.getMerchantName());
            mBuilder.build().save();
        }

        // The recipient text depends on the category: card number for card bill payments, vehicle
        // number for FASTag, otherMsisdn for everything else. saveTransactionModel stores it under
        // the msisdnRecharged extraData key, where the sync paths read it back.
        String msisdnRecharged = "";
        Map<String, String> cardDetails = null;
        // Card bill payments map status again from a wider set. Example: REFUND_PENDING stays
        // failed after the first mapping for an ordinary transaction, but becomes refund_pending
        // here. With no status codes this block changes nothing, so a true boolean status still
        // gives success.
        if (transactionType == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {
            msisdnRecharged = transaction.getCardNumber();
            if (transaction.hasStatusCodes()) {
                if (transaction.getStatusCodes().equals(ProtoRegister.Response.Transaction.STATUS_CODES.SUCCESS)) {
                    transactionStatus = TransactionModel.TransactionStatus.success;
                } else if (transaction.getStatusCodes().equals(ProtoRegister.Response.Transaction.STATUS_CODES.PENDING)) {
                    transactionStatus = TransactionModel.TransactionStatus.pending;
                } else if (transaction.getStatusCodes().equals(ProtoRegister.Response.Transaction.STATUS_CODES.FAILED)) {
                    transactionStatus = TransactionModel.TransactionStatus.failed;
                } else if (transaction.getStatusCodes().equals(ProtoRegister.Response.Transaction.STATUS_CODES.CANCELLED)) {
                    transactionStatus = TransactionModel.TransactionStatus.cancelled;
                } else if (transaction.getStatusCodes().equals(ProtoRegister.Response.Transaction.STATUS_CODES.REFUND_ELIGIBLE)) {
                    transactionStatus = TransactionModel.TransactionStatus.refund_eligible;
                } else if (transaction.getStatusCodes().equals(ProtoRegister.Response.Transaction.STATUS_CODES.REFUND_SUCCESS)) {
                    transactionStatus = TransactionModel.TransactionStatus.refund_success;
                } else if (transaction.getStatusCodes().equals(ProtoRegister.Response.Transaction.STATUS_CODES.REFUND_PENDING)) {
                    transactionStatus = TransactionModel.TransactionStatus.refund_pending;
                } else if (transaction.getStatusCodes().equals(ProtoRegister.Response.Transaction.STATUS_CODES.REFUND_FAILED)) {
                    transactionStatus = TransactionModel.TransactionStatus.refund_failed;
                } else if (transaction.getStatusCodes().equals(ProtoRegister.Response.Transaction.STATUS_CODES.ACCEPTED)) {
                    transactionStatus = TransactionModel.TransactionStatus.accepted;
                }
            }
            // Card details travel as strings. A missing card type becomes "-1" so that
            // saveTransactionModel can still parse it as an int, while the bank and refund fields
            // are copied as the getters return them.
            cardDetails = new HashMap<>();
            cardDetails.put("CREDIT_CARD_TYPE", transaction.hasCardType() ? Integer.toString(transaction.getCardType()) : "-1");
            cardDetails.put("CARD_ISSUER_BANK_NAME", transaction.getCardIssuerName());
            cardDetails.put("REFUND_BANK_NAME", transaction.getRefundBankName());
            cardDetails.put("REFUND_ACCOUNT_NO", transaction.getRefundAccountNo());

        } else if (transactionType == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()) {
            msisdnRecharged = transaction.getFasTagDetails().hasVehicleNumber() ? transaction.getFasTagDetails().getVehicleNumber() : "";
            if (transaction.getFasTagDetails().hasFastagCardId()) {
                String fastagCardId = transaction.getFasTagDetails().getFastagCardId();
                extraDataMap.put("FASTAG_CARD_ID", fastagCardId);
            }
            if (transaction.getFasTagDetails().hasBankId()) {
                String bankId = transaction.getFasTagDetails().getBankId();
                extraDataMap.put("FASTAG_BANK_ID", bankId);
            }
            if (transaction.getFasTagDetails().hasBankName()) {
                String bankName = transaction.getFasTagDetails().getBankName();
                extraDataMap.put("FASTAG_BANK_NAME", bankName);
            }
            if (transaction.getFasTagDetails().hasVerifiedOwnerName()) {
                String ownerName = transaction.getFasTagDetails().getVerifiedOwnerName();
                extraDataMap.put("FASTAG_OWNER_NAME", ownerName);
            }
        } else {
            msisdnRecharged = transaction.getOtherMsisdn();
        }

        // Customer detail label/value pairs become InputParam objects, later serialized as one
        // JSON array. An empty list serializes to "[]", which isNotBlank accepts, so a string
        // always reaches saveTransactionModel, which then declines to store "[]".
        List<InputParam> input_params = new ArrayList<>();
        List<ProtoRegister.Response.ParamMap> paramMap = transaction.getCustomerDetailsList();
        Gson gson = new Gson();
        if (paramMap != null && paramMap.size() > 0) {
            for (ProtoRegister.Response.ParamMap tempParamMap : paramMap) {
                InputParam inputParam = new InputParam(tempParamMap.getParamLable(), tempParamMap.getParamValue());
                input_params.add(inputParam);
            }
        }

        // Only the ParseException from parsing txnTime with TransactionModel.createDateFormat is
        // caught here. The amount string goes through Double.parseDouble, and a
        // NumberFormatException from it leaves this method. Failures inside saveTransactionModel
        // are logged there and never reach this catch.
        try {
            saveTransactionModel(transactionType,
                    transactionStatus,
                    msisdnRecharged,
                    transaction.getMerchantName(),
                    transaction.getMerchantId(),
                    transaction.getPk(),
                    transaction.getCustomerRefId(),
                    transaction.getAccountId(),
                    transaction.getUbonaCreditAmount(),
                    Double.parseDouble(transaction.getAmount()),
                    transaction.getConvenienceFee(),
                    TransactionModel.createDateFormat().parse(transaction.getTxnTime()),
                    transaction.getTransactionMode(),
                    extraDataMap,
                    transaction.getRechargeInfo(),
                    transaction.getRechargePacks(),
                    cardDetails,
                    transaction.getBillerId(),
                    transaction.getBillerName(),
                    transaction.getBillerLogo(),
                    transaction.getIsBbps(),
                    transaction.getCanRaiseDispute(),
                    transaction.getBbpsTxnId(),
                    transaction.getBillerRefNo(),
                    transaction.getDisputeDisplayId(),
                    transaction.getPartnerDisputeId(),
                    transaction.getDisputeDate(),
                    transaction.getDisputeDescription(),
                    transaction.getDisputeStatus(),
                    transaction.getShouldCheckComplaintStatus(),
                    StringUtils.isNotBlank(gson.toJson(input_params)) ? gson.toJson(input_params) : "");
        } catch (ParseException e) {
            Logger.verbose(TAG, "ParseException in saveTransactionModel: " + e.getMessage());
        }
    }

    /**
     * Stores one wallet movement from the register response. Refund payments go to
     * saveTransactionRecord as WALLET_REFUND; all others go to saveTransactionModel as a top-up or
     * redeem with no merchant name, recipient, biller or dispute data. extraData arrives as a JSON
     * string and is parsed into a HashMap before either call.
     */
    public void saveRegisterWalletTransaction(ProtoRegister.WalletTransaction transaction) {
        // Compares enum ordinals. CREDIT maps to a top-up, and every other transaction type maps
        // to a redeem. The refund branch below ignores this value.
        int transactionType = (transaction.getTransactionType().ordinal() == ProtoRegister.WalletTransaction.TRANSACTION_TYPE.CREDIT.ordinal()) ?
                TransactionModel.TransactionCategory.WALLET_TOPUP_TRANSACTION.getValue() : TransactionModel.TransactionCategory.WALLET_REDEEM_TRANSACTION.getValue();

        // Starts from failed, so any status id other than SUCCESS, CANCELLED or IN_PROGRESS, for
        // example a failure code, is stored as failed.
        TransactionModel.TransactionStatus transactionStatus = TransactionModel.TransactionStatus.failed;

        if (transaction.getTxnStatusId().equals(ProtoRegister.WalletTransaction.STATUS_CODES.SUCCESS)) {
            transactionStatus = TransactionModel.TransactionStatus.success;
        } else if (transaction.getTxnStatusId().equals(ProtoRegister.WalletTransaction.STATUS_CODES.CANCELLED)) {
            transactionStatus = TransactionModel.TransactionStatus.cancelled;
        } else if (transaction.getTxnStatusId().equals(ProtoRegister.WalletTransaction.STATUS_CODES.IN_PROGRESS)) {
            transactionStatus = TransactionModel.TransactionStatus.pending;
        }

        // saveTransactionRecord stores the remarks in extraData and skips the coupon and merchant
        // steps. In the non-refund branch, the wallet category makes saveTransactionModel skip
        // merchant creation. When Gson returns null for the extra data, both callees start a fresh
        // map.
        if (transaction.getPaymentType().equals(ProtoRegister.WalletTransaction.PAYMENT_TYPE.REFUND)) {
            // Payment mode 0 selects the first PaymentMode, and msisdn is empty.
            saveTransactionRecord(TransactionModel.TransactionCategory.WALLET_REFUND.getValue(),
                    transactionStatus,
                    "",
                    transaction.getTransactionRemarks(),
                    transaction.getMerchantId(),
                    transaction.getWalletTransactionId(),
                    transaction.getCustomerRefId(),
                    transaction.getAccountId(),
                    transaction.getCreditAmount(),
                    transaction.getAmount(),
                    transaction.getConvenienceFee(),
                    new Date(transaction.getModifiedAt()),
                    0,
                    new Gson().fromJson(transaction.getExtraData(), HashMap.class));

        } else {
            // Merchant name and msisdn are empty, billerId 0 leaves the biller unset, and the
            // trailing empty, zero and false values leave the BBPS and dispute fields blank.
            saveTransactionModel(transactionType,
                    transactionStatus,
                    "",
                    "",
                    transaction.getMerchantId(),
                    transaction.getWalletTransactionId(),
                    transaction.getCustomerRefId(),
                    transaction.getAccountId(),
                    transaction.getCreditAmount(),
                    transaction.getAmount(),
                    transaction.getConvenienceFee(),
                    new Date(transaction.getModifiedAt()),
                    0,
                    new Gson().fromJson(transaction.getExtraData(), HashMap.class),
                    null,
                    null,
                    null,
                    0,
                    "",
                    "",
                    false,
                    false,
                    "",
                    "",
                    "",
                    "",
                    0,
                    "", "",
                    false, ""
            );
        }
    }

    /**
     * Merges a generic-sync update into the locally stored row with the same display id, the
     * customerRefId. Status, amounts, time, biller and dispute fields come from the server.
     * Recharge info, recharge packs, extraData and card details come from the local row, so values
     * held only on the device survive the sync. The lookup result is used without a null check, so
     * a row for that display id must already exist.
     */
    public void saveSyncTransaction(ProtoGenericSync.Transaction transaction) {
        int transactionType = transaction.getTransactionType();

        // Unlisted statuses, such as failed itself or any value not named below, keep the failed
        // default.
        TransactionModel.TransactionStatus transactionStatus = TransactionModel.TransactionStatus.failed;
        if (transaction.getStatus().equals(ProtoGenericSync.Transaction.STATUS.success))
            transactionStatus = TransactionModel.TransactionStatus.success;
        else if (transaction.getStatus().equals(ProtoGenericSync.Transaction.STATUS.pending))
            transactionStatus = TransactionModel.TransactionStatus.pending;
        else if (transaction.getStatus().equals(ProtoGenericSync.Transaction.STATUS.cancelled))
            transactionStatus = TransactionModel.TransactionStatus.cancelled;
        else if (transaction.getStatus().equals(ProtoGenericSync.Transaction.STATUS.refund_eligible))
            transactionStatus = TransactionModel.TransactionStatus.refund_eligible;
        else if (transaction.getStatus().equals(ProtoGenericSync.Transaction.STATUS.refund_success))
            transactionStatus = TransactionModel.TransactionStatus.refund_success;
        else if (transaction.getStatus().equals(ProtoGenericSync.Transaction.STATUS.refund_pending))
            transactionStatus = TransactionModel.TransactionStatus.refund_pending;
        else if (transaction.getStatus().equals(ProtoGenericSync.Transaction.STATUS.refund_failed))
            transactionStatus = TransactionModel.TransactionStatus.refund_failed;
        else if (transaction.getStatus().equals(ProtoGenericSync.Transaction.STATUS.accepted))
            transactionStatus = TransactionModel.TransactionStatus.accepted;

        // Same placeholder-merchant step as in saveRegisterTransaction: an id-and-name row is
        // created only when no merchant with this id is stored.
        if (MerchantModel.findByMerchantId(transaction.getMerchantId()) == null) {
            MerchantModel.Builder mBuilder = new MerchantModel.Builder();
            mBuilder.withMerchantId(transaction.getMerchantId());
            mBuilder.withMerchantName(transaction.getMerchantName());
            mBuilder.build().save();
        }

        String msisdnRecharged = "";
        Map<String, String> cardDetails = null;
        TransactionModel localTransactionModel = TransactionModel.findByTransactionDisplayId(transaction.getCustomerRefId());

        // Null recharge info or packs on the local row become empty strings, so
        // saveTransactionModel never receives null for these two columns from this path.
        String rechargeDescription = "";
        if (localTransactionModel.getRechargeInfo() != null)
            rechargeDescription = localTransactionModel.getRechargeInfo();

        String rechargePackJSON = "";
        if (localTransactionModel.getRechargePacksJson() != null)
            rechargePackJSON = localTransactionModel.getRechargePacksJson();

        // For card and FASTag payments the recipient is read back from the msisdnRecharged key
        // that an earlier saveTransactionModel call wrote into the local row's extraData. It falls
        // back to an empty string when that key is missing. Other categories take it from the
        // server's otherMsisdn.
        if (transactionType == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {
            if (localTransactionModel.getExtraData() != null) {
                msisdnRecharged = localTransactionModel.getExtraData().get("msisdnRecharged") != null ? localTransactionModel.getExtraData().get("msisdnRecharged").toString() : "";
                // Card details are rebuilt from the local row's columns. The card type goes
                // through Integer.toString, so it always parses back as a number. When the local
                // extraData is null, cardDetails stays null and saveTransactionModel skips every
                // card field.
                cardDetails = new HashMap<>();
                cardDetails.put("CREDIT_CARD_TYPE", Integer.toString(localTransactionModel.getCardType()));
                cardDetails.put("CARD_ISSUER_BANK_NAME", localTransactionModel.getCardIssuerBankName());
                cardDetails.put("REFUND_BANK_NAME", localTransactionModel.getRefundBankName());
                cardDetails.put("REFUND_ACCOUNT_NO", localTransactionModel.getRefundAccountNo());
            }
        } else if (transactionType == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()) {
            if (localTransactionModel.getExtraData() != null) {
                msisdnRecharged = localTransactionModel.getExtraData().get("msisdnRecharged") != null ? localTransactionModel.getExtraData().get("msisdnRecharged").toString() : "";
            }
        } else {
            msisdnRecharged = transaction.getOtherMsisdn();
        }

        // Same input-parameter collection as in saveRegisterTransaction. An empty or null list
        // still produces "[]", which saveTransactionModel declines to store.
        List<InputParam> input_params = new ArrayList<>();
        List<ProtoGenericSync.ParamMap> paramMap = transaction.getCustomerDetailsList();
        Gson gson = new Gson();

        if (paramMap != null && paramMap.size() > 0) {
            for (ProtoGenericSync.ParamMap tempParamMap : paramMap) {
                InputParam inputParam = new InputParam(tempParamMap.getParamLable(), tempParamMap.getParamValue());
                input_params.add(inputParam);
            }
        }

        // Passes the local row's own extraData map, which saveTransactionModel then mutates by
        // writing msisdnRecharged. Here the amount is already numeric and txnTime is epoch
        // milliseconds, unlike the formatted time string parsed in saveRegisterTransaction.
        saveTransactionModel(transactionType,
                transactionStatus,
                msisdnRecharged,
                transaction.getMerchantName(),
                transaction.getMerchantId(),
                transaction.getPk(),
                transaction.getCustomerRefId(),
                transaction.getAccountId(),
                transaction.getUbonaCreditAmount(),
                transaction.getAccountAmount(),
                transaction.getConvenienceFee(),
                new Date(transaction.getTxnTime()),
                transaction.getTransactionMode(),
                localTransactionModel.getExtraData(),
                rechargeDescription,
                rechargePackJSON,
                cardDetails,
                transaction.getBillerId(),
                transaction.getBillerName(),
                transaction.getBillerLogo(),
                transaction.getIsBbps(),
                transaction.getCanRaiseDispute(),
                transaction.getBbpsTxnId(),
                transaction.getBillerRefNo(),
                transaction.getDisputeiDisplayId(),
                transaction.getPartnerDisputeId(),
                transaction.getDisputeDate(),
                transaction.getDisputeDescription(),
                transaction.getDisputeStatus(),
                transaction.getShouldCheckComplaintStatus(),
                StringUtils.isNotBlank(gson.toJson(input_params)) ? gson.toJson(input_params) : "");
    }

    /**
     * Stores one row from the transaction-list response, using the same local-row merge as
     * saveSyncTransaction. It differs in two ways: its status switch also knows action_pending and
     * expired, and it does no merchant step of its own, leaving that to saveTransactionModel for
     * non-wallet categories. A row with the customerRefId display id must already exist locally.
     */
    public void saveGetTransaction(ProtoGetTransactions.Transaction transaction) {
        int transactionType = transaction.getTransactionType();

        TransactionModel.TransactionStatus transactionStatus = TransactionModel.TransactionStatus.failed;

        // Statuses with no case keep the failed default, so new server statuses are stored as
        // failed until a case is added.
        switch (transaction.getStatus()) {
            case success:
                transactionStatus = TransactionModel.TransactionStatus.success;
                break;
            case failed:
                transactionStatus = TransactionModel.TransactionStatus.failed;
                break;
            case cancelled:
                transactionStatus = TransactionModel.TransactionStatus.cancelled;
                break;
            case pending:
                transactionStatus = TransactionModel.TransactionStatus.pending;
                break;
            case refund_eligible:
                transactionStatus = TransactionModel.TransactionStatus.refund_eligible;
                break;
            case refund_success:
                transactionStatus = TransactionModel.TransactionStatus.refund_success;
                break;
            case refund_pending:
                transactionStatus = TransactionModel.TransactionStatus.refund_pending;
                break;
            case refund_failed:
                transactionStatus = TransactionModel.TransactionStatus.refund_failed;
                break;
            case accepted:
                transactionStatus = TransactionModel.TransactionStatus.accepted;
                break;
            case action_pending:
                transactionStatus = TransactionModel.TransactionStatus.action_pending;
                break;
            case expired:
                transactionStatus = TransactionModel.TransactionStatus.expired;
                break;
        }

        String msisdnRecharged = "";
        Map<String, String> cardDetails = null;
        // The recharge, extraData and card values below all come from this local row. It is
        // dereferenced without a null check, just as in saveSyncTransaction.
        TransactionModel localTransactionModel = TransactionModel.findByTransactionDisplayId(transaction.getCustomerRefId());

        String rechargeDescription = "";
        if (localTransactionModel.getRechargeInfo() != null)
            rechargeDescription = localTransactionModel.getRechargeInfo();

        String rechargePackJSON = "";
        if (localTransactionModel.getRechargePacksJson() != null)
            rechargePackJSON = localTransactionModel.getRechargePacksJson();

        if (transactionType == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {
            if (localTransactionModel.getExtraData() != null) {
                msisdnRecharged = localTransactionModel.getExtraData().get("msisdnRecharged") != null ? localTransactionModel.getExtraData().get("msisdnRecharged").toString() : "";
                cardDetails = new HashMap<>();
                cardDetails.put("CREDIT_CARD_TYPE", Integer.toString(localTransactionModel.getCardType()));
                cardDetails.put("CARD_ISSUER_BANK_NAME", localTransactionModel.getCardIssuerBankName());
                cardDetails.put("REFUND_BANK_NAME", localTransactionModel.getRefundBankName());
                cardDetails.put("REFUND_ACCOUNT_NO", localTransactionModel.getRefundAccountNo());
            }
        } else if (transactionType == TransactionModel.TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue()) {
            if (localTransactionModel.getExtraData() != null) {
                msisdnRecharged = localTransactionModel.getExtraData().get("msisdnRecharged") != null ? localTransactionModel.getExtraData().get("msisdnRecharged").toString() : "";
            }
        } else {
            msisdnRecharged = transaction.getOtherMsisdn();
        }

        List<InputParam> input_params = new ArrayList<>();
        Gson gson = new Gson();

        // Checks the count rather than testing the list for null. Either way, no details still
        // produce the empty array "[]".
        if (transaction.getCustomerDetailsCount() > 0) {
            for (ProtoGetTransactions.ParamMap tempParamMap : transaction.getCustomerDetailsList()) {
                InputParam inputParam = new InputParam(tempParamMap.getParamLable(), tempParamMap.getParamValue());
                input_params.add(inputParam);
            }
        }

        // Passes getTransactionType again; it is the same value already held in transactionType
        // and used for the category checks above.
        saveTransactionModel(transaction.getTransactionType(),
                transactionStatus,
                msisdnRecharged,
                transaction.getMerchantName(),
                transaction.getMerchantId(),
                transaction.getPk(),
                transaction.getCustomerRefId(),
                transaction.getAccountId(),
                transaction.getUbonaCreditAmount(),
                transaction.getAccountAmount(),
                transaction.getConvenienceFee(),
                new Date(transaction.getTxnTime()),
                transaction.getTransactionMode(),
                localTransactionModel.getExtraData(),
                rechargeDescription,
                rechargePackJSON,
                cardDetails,
                transaction.getBillerId(),
                transaction.getBillerName(),
                transaction.getBillerLogo(),
                transaction.getIsBbps(),
                transaction.getCanRaiseDispute(),
                transaction.getBbpsTxnId(),
                transaction.getBillerRefNo(),
                transaction.getDisputeiDisplayId(),
                transaction.getPartnerDisputeId(),
                transaction.getDisputeDate(),
                transaction.getDisputeDescription(),
                transaction.getDisputeStatus(),
                transaction.getShouldCheckComplaintStatus(),
                StringUtils.isNotBlank(gson.toJson(input_params)) ? gson.toJson(input_params) : ""
        );
    }

    /**
     * Central writer for transaction rows. It attaches the stored merchant-payment-credit coupon
     * and makes sure a merchant row exists for non-wallet categories. It maps paymentMode by
     * ordinal, copies input params, biller id and card details only when they carry a value, then
     * builds and saves. Exceptions inside the try are logged and dropped, so callers cannot tell
     * whether the row was written.
     */
    private void saveTransactionModel(int transactionType,
                                      TransactionModel.TransactionStatus transactionStatus,
                                      String msisdnRecharged,
                                      String merchantName,
                                      int merchantId,
                                      int transactionId,
                                      String transactionDisplayId,
                                      int accountId,
                                      double couponAmount,
                                      double accountAmount,
                                      double convenienceFee,
                                      Date requestTime,
                                      int paymentMode,
                                      Map<String, Object> extraDataMap,
                                      String rechargeDescription,
                                      String rechargePackJSON,
                                      Map<String, String> cardDetails,
                                      int billerId,
                                      String billerName,
                                      String billerLogo,
                                      boolean isBbps,
                                      boolean canRaiseDispute,
                                      String bbpsTxnId,
                                      String billerRefNo,
                                      String disputeId,
                                      String partnerDisputeId,
                                      long disputeDate,
                                      String disputeDescription,
                                      String disputeStatus,
                                      boolean shouldCheckComplaintStatus,
                                      String inputParamJson) {
        // The coupon lookup runs before the try. Its result is attached to every transaction saved
        // here, whatever the category.
        CouponModel coupon = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
        // A map passed in is changed in place, not copied. In the sync paths it is the local row's
        // own extraData, which gains or overwrites msisdnRecharged. A null map is replaced with a
        // fresh one.
        Map<String, Object> extraDataMapLocal = new HashMap<>();
        if(extraDataMap == null){
            extraDataMapLocal = new HashMap<>();
        } else {
            extraDataMapLocal = extraDataMap;
        }
        extraDataMapLocal.put("msisdnRecharged", msisdnRecharged);

        try {
            // Wallet top-ups and redeems skip the merchant step. For every other category a
            // missing merchant gets an id-and-name row; when the caller already inserted one, the
            // lookup finds it and nothing more is written.
            if (transactionType != TransactionModel.TransactionCategory.WALLET_REDEEM_TRANSACTION.getValue() && transactionType != TransactionModel.TransactionCategory.WALLET_TOPUP_TRANSACTION.getValue()) {
                if (MerchantModel.findByMerchantId(merchantId) == null) {
                    MerchantModel.Builder mBuilder = new MerchantModel.Builder();
                    mBuilder.withMerchantId((long) merchantId);
                    mBuilder.withMerchantName(merchantName);
                    mBuilder.build().save();
                }
            }

            // paymentMode is an index into PaymentMode.values(), so 0 picks the first constant. A
            // negative or too-large value throws ArrayIndexOutOfBoundsException, which the catch
            // below logs, and no transaction row is saved.
            TransactionModel.PaymentMode txnPaymentMode = TransactionModel.PaymentMode.values()[paymentMode];

            TransactionModel.TransactionBuilder builder = new TransactionModel.TransactionBuilder();
            builder.withTransactionId(transactionId);
            builder.withTransactionDisplayId(transactionDisplayId);
            builder.withAccountId((long) accountId);
            builder.withMerchantId((long) merchantId);
            builder.withCouponAmount(couponAmount);
            builder.withAccountAmount(accountAmount);
            builder.withConvenienceFee(convenienceFee);
            // Total is coupon credit plus account amount, and the convenience fee is kept apart.
            // Example: couponAmount 20.0 and accountAmount 80.0 with fee 2.0 give totalAmount
            // 100.0 and convenienceFee 2.0.
            builder.withTotalAmount(couponAmount + accountAmount);
            builder.withCoupon(coupon);
            builder.withRequestTime(requestTime);
            builder.withTransactionType(transactionType);
            builder.withStatus(transactionStatus);
            builder.withMode(txnPaymentMode);
            builder.withRechargeInfo(rechargeDescription);
            builder.withRechargePacksJson(rechargePackJSON);
            builder.withExtraData(extraDataMapLocal);
            builder.withBillerName(billerName);
            builder.withBillerLogoUrl(billerLogo);
            builder.withIsBbps(isBbps);
            builder.withCanRaiseDispute(canRaiseDispute);
            builder.withBbpsTxnId(bbpsTxnId);
            builder.withBillerRefNum(billerRefNo);
            builder.withDisputeId(disputeId);
            builder.withPartnerDisputeId(partnerDisputeId);
            builder.withDisputeDate(disputeDate);
            builder.withDisputeDesc(disputeDescription);
            builder.withDisputeStatus(disputeStatus);
            builder.withShouldFetchComplaintStatus(shouldCheckComplaintStatus);
            // Callers serialize their parameter lists with Gson, so an empty list arrives as "[]".
            // This check leaves the input-params column unset for both blank strings and empty
            // arrays, compared case-insensitively.
            if (StringUtils.isNotBlank(inputParamJson) && !inputParamJson.equalsIgnoreCase("[]")) {
                builder.withInputParamsJson(inputParamJson);
            }

            // Only positive biller ids are stored. Zero or negative leaves whatever default the
            // builder holds.
            if (billerId > 0) {
                builder.withBillerId(billerId);
            }

            // Each card field is copied only when StringUtils.isEmpty is false for its value. CREDIT_CARD_TYPE
            // must parse as an int. The "-1" that saveRegisterTransaction stores for a missing
            // card type parses to -1, while non-numeric text throws and the catch drops the whole
            // row.
            if (cardDetails != null) {
                if (!StringUtils.isEmpty(cardDetails.get("CREDIT_CARD_TYPE")))
                    builder.withCardType(Integer.parseInt(cardDetails.get("CREDIT_CARD_TYPE")));

                if (!StringUtils.isEmpty(cardDetails.get("CARD_ISSUER_BANK_NAME")))
                    builder.withCardIssuerBankName(cardDetails.get("CARD_ISSUER_BANK_NAME"));

                if (!StringUtils.isEmpty(cardDetails.get("REFUND_BANK_NAME")))
                    builder.withRefundBankName(cardDetails.get("REFUND_BANK_NAME"));

                if (!StringUtils.isEmpty(cardDetails.get("REFUND_ACCOUNT_NO")))
                    builder.withRefundAccountNo(cardDetails.get("REFUND_ACCOUNT_NO"));
            }
            // Runs only if every step above succeeded. On failure no transaction row is saved,
            // although a merchant row created earlier in this call stays.
            builder.build().save();
        } catch (Exception e) {
            Logger.error(TAG, "Exception, " + e.getMessage());
        }
    }

    /**
     * Lighter public writer used for wallet refunds. It skips the coupon, merchant, recharge,
     * biller, dispute, input-param and card steps of saveTransactionModel, but uses the same total
     * rule and paymentMode indexing. Both transactionRemarks and msisdnRecharged go into
     * extraData. Exceptions are logged and dropped.
     */
    public void saveTransactionRecord(int transactionType,
                                      TransactionModel.TransactionStatus transactionStatus,
                                      String msisdnRecharged,
                                      String transactionRemarks,
                                      int merchantId,
                                      int transactionId,
                                      String transactionDisplayId,
                                      int accountId,
                                      double couponAmount,
                                      double accountAmount,
                                      double convenienceFee,
                                      Date requestTime,
                                      int paymentMode,
                                      Map<String, Object> extraDataMap) {
        // As in saveTransactionModel, a non-null map is mutated rather than copied, and a null one
        // becomes a fresh HashMap.
        Map<String, Object> extraDataMapLocal = new HashMap<>();
        if(extraDataMap == null){
            extraDataMapLocal = new HashMap<>();
        } else {
            extraDataMapLocal = extraDataMap;
        }

        // These puts overwrite any same-named keys already present in the parsed extra data. With
        // an empty remarks string, the key is still written with "".
        extraDataMapLocal.put("transactionRemarks", transactionRemarks);
        extraDataMapLocal.put("msisdnRecharged", msisdnRecharged);

        try {
            TransactionModel.PaymentMode txnPaymentMode = TransactionModel.PaymentMode.values()[paymentMode];

            TransactionModel.TransactionBuilder builder = new TransactionModel.TransactionBuilder();
            builder.withTransactionId(transactionId);
            builder.withTransactionDisplayId(transactionDisplayId);
            builder.withAccountId((long) accountId);
            builder.withMerchantId((long) merchantId);
            builder.withCouponAmount(couponAmount);
            builder.withAccountAmount(accountAmount);
            builder.withConvenienceFee(convenienceFee);
            builder.withTotalAmount(couponAmount + accountAmount);
            builder.withRequestTime(requestTime);
            builder.withTransactionType(transactionType);
            builder.withStatus(transactionStatus);
            builder.withMode(txnPaymentMode);
            builder.withExtraData(extraDataMapLocal);
            builder.build().save();
        } catch (Exception e) {
            Logger.error(TAG, "Exception, " + e.getMessage());
        }
    }

    /**
     * Updates only the status and bankRRN of a peer-to-peer row that must already exist. Any
     * exception, including one from a missing row, is logged and dropped, and nothing is
     * created.
     */
    public void saveSyncPeerToPeerTransaction(ProtoGenericSync.PeerToPeerTransaction peerToPeerTransaction) {
        try {
            // Any status not listed, including FAILED_SEND_MONEY itself or a new value, keeps
            // failed_send_money.
            PeerToPeerTransactionModel.TransactionStatus transactionStatus = PeerToPeerTransactionModel.TransactionStatus.failed_send_money;

            if (peerToPeerTransaction.getStatus().equals(ProtoGenericSync.PeerToPeerTransaction.STATUS.IN_PROGRESS_SEND_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.pending_send_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoGenericSync.PeerToPeerTransaction.STATUS.SUCCESS_SEND_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.success_send_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoGenericSync.PeerToPeerTransaction.STATUS.CANCELLED_SEND_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.cancelled_send_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoGenericSync.PeerToPeerTransaction.STATUS.SUCCESS_RECEIVE_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.success_receive_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoGenericSync.PeerToPeerTransaction.STATUS.FAILED_RECEIVE_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.failed_receive_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoGenericSync.PeerToPeerTransaction.STATUS.IN_PROGRESS_RECEIVE_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.pending_receive_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoGenericSync.PeerToPeerTransaction.STATUS.IN_PROGRESS_ACCOUNT_INFO))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.pending_account_info;
            else if (peerToPeerTransaction.getStatus().equals(ProtoGenericSync.PeerToPeerTransaction.STATUS.FAILED_ACCOUNT_INFO))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.failed_account_info;
            else if (peerToPeerTransaction.getStatus().equals(ProtoGenericSync.PeerToPeerTransaction.STATUS.SUCCESS_REFUND_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.success_refund_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoGenericSync.PeerToPeerTransaction.STATUS.IN_PROGRESS_REFUND_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.pending_refund_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoGenericSync.PeerToPeerTransaction.STATUS.FAILED_REFUND_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.failed_refund_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoGenericSync.PeerToPeerTransaction.STATUS.CANCELLED_REFUND_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.cancelled_refund_money;

            // The row is found by the server txnId. Only status and the extraData map change, so
            // amounts, parties and times stored by savePeerToPeerRegister stay as they were.
            PeerToPeerTransactionModel model = PeerToPeerTransactionModel.findByTransactionId(peerToPeerTransaction.getTxnId());
            model.setStatus(transactionStatus);

            // Keys already in the row's extraData, such as remarks, are kept and only bankRRN is
            // added or replaced. A row with no extraData gets a new map holding just bankRRN.
            Map<String, Object> extraData = null;
            if (model.getExtraData() != null)
                extraData = model.getExtraData();
            else {
                extraData = new HashMap<>();
            }
            extraData.put("bankRRN", peerToPeerTransaction.getBankRRN());
            model.setExtraData(extraData);
            model.save();
        } catch (Exception e) {
            Logger.error(TAG, "Exception, " + e.getMessage());
        }
    }

    /**
     * Builds a new peer-to-peer row from the register response. Any failure, such as a txnId that
     * is not a decimal long, is logged and dropped, leaving nothing saved.
     */
    public void savePeerToPeerRegister(ProtoRegister.PeerToPeerTransaction peerToPeerTransaction) {
        try {
            // A fresh map is used, so only remarks and bankRRN are stored as extra data for a new
            // row.
            Map<String, Object> extraData = new HashMap<>();
            extraData.put("remarks", peerToPeerTransaction.getRemarks());
            extraData.put("bankRRN", peerToPeerTransaction.getBankRRN());

            // Same status mapping as saveSyncPeerToPeerTransaction, but against the register
            // message's enum; unlisted statuses become failed_send_money.
            PeerToPeerTransactionModel.TransactionStatus transactionStatus = PeerToPeerTransactionModel.TransactionStatus.failed_send_money;

            if (peerToPeerTransaction.getStatus().equals(ProtoRegister.PeerToPeerTransaction.STATUS.IN_PROGRESS_SEND_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.pending_send_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoRegister.PeerToPeerTransaction.STATUS.SUCCESS_SEND_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.success_send_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoRegister.PeerToPeerTransaction.STATUS.CANCELLED_SEND_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.cancelled_send_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoRegister.PeerToPeerTransaction.STATUS.SUCCESS_RECEIVE_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.success_receive_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoRegister.PeerToPeerTransaction.STATUS.FAILED_RECEIVE_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.failed_receive_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoRegister.PeerToPeerTransaction.STATUS.IN_PROGRESS_RECEIVE_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.pending_receive_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoRegister.PeerToPeerTransaction.STATUS.IN_PROGRESS_ACCOUNT_INFO))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.pending_account_info;
            else if (peerToPeerTransaction.getStatus().equals(ProtoRegister.PeerToPeerTransaction.STATUS.FAILED_ACCOUNT_INFO))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.failed_account_info;
            else if (peerToPeerTransaction.getStatus().equals(ProtoRegister.PeerToPeerTransaction.STATUS.SUCCESS_REFUND_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.success_refund_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoRegister.PeerToPeerTransaction.STATUS.IN_PROGRESS_REFUND_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.pending_refund_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoRegister.PeerToPeerTransaction.STATUS.FAILED_REFUND_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.failed_refund_money;
            else if (peerToPeerTransaction.getStatus().equals(ProtoRegister.PeerToPeerTransaction.STATUS.CANCELLED_REFUND_MONEY))
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.cancelled_refund_money;

            // Defaults to a plain transfer; only the refund and merchant-transfer types change it,
            // so any other type is stored as a transfer.
            PeerToPeerTransactionModel.TransactionType transactionType = PeerToPeerTransactionModel.TransactionType.TRANSFER_MONEY_TRANSACTION;

            if (peerToPeerTransaction.getTxnType().equals(ProtoRegister.PeerToPeerTransaction.TXN_TYPE.REFUND_MONEY_TRANSACTION)) {
                transactionType = PeerToPeerTransactionModel.TransactionType.REFUND_MONEY_TRANSACTION;
            } else if (peerToPeerTransaction.getTxnType().equals(ProtoRegister.PeerToPeerTransaction.TXN_TYPE.MERCHANT_TRANSFER_MONEY_TRANSACTION)) {
                transactionType = PeerToPeerTransactionModel.TransactionType.MERCHANT_TRANSFER_MONEY_TRANSACTION;
            }

            PeerToPeerTransactionModel.PeerToPeerTransactionBuilder builder = new PeerToPeerTransactionModel.PeerToPeerTransactionBuilder();
            builder.withTransactionId(Long.parseLong(peerToPeerTransaction.getTxnId()));
            builder.withAccountId(peerToPeerTransaction.getAccountId());
            builder.withPayeeMsisdn(peerToPeerTransaction.getPayeeMsisdn());
            builder.withPayeeNickName(peerToPeerTransaction.getPayeeNickName());
            builder.withCouponAmount(peerToPeerTransaction.getCreditAmount());
            builder.withAccountAmount(peerToPeerTransaction.getAmountFromBank());
            builder.withConvenienceFee(peerToPeerTransaction.getConvenienceFee());
            // Total is credit amount plus bank amount, and the convenience fee is stored on its
            // own. Example: credit 50.0 and bank 150.0 give 200.0.
            builder.withTotalAmount(peerToPeerTransaction.getCreditAmount() + peerToPeerTransaction.getAmountFromBank());
            // creationTime is stored raw as a long and again as the request-time Date. Both hold
            // the same epoch-millisecond value.
            builder.withCreationTime(peerToPeerTransaction.getCreationTime());
            builder.withRequestTime(new Date(peerToPeerTransaction.getCreationTime()));
            builder.withExpiryTime(peerToPeerTransaction.getExpiryTime());
            builder.withStatus(transactionStatus);
            builder.withTransactionType(transactionType);
            builder.withBeneficiaryBankName(peerToPeerTransaction.getPayeeBankName());
            builder.withBeneficiaryAccountNo(peerToPeerTransaction.getPayeeMaskedAccountNo());
            builder.withRefundBankName(peerToPeerTransaction.getRefundBankName());
            builder.withRefundAccountNo(peerToPeerTransaction.getRefundMaskedAccountNo());
            builder.withExtraData(extraData);
            builder.build().save();

        } catch (Exception e) {
            Logger.error(TAG, "Exception, " + e.getMessage());
        }
    }

    /**
     * Unpacks a generic-sync merchant into saveMerchant. The extra data comes from getExtraDate as
     * a JSON string and is parsed only inside saveMerchant.
     */
    public void saveSyncMerchant(ProtoGenericSync.Merchant merchant, double latitude, double longitude) {
        int merchantId = merchant.getMerchantId();
        float merchantLongitude = merchant.getLongitude();
        float merchantLatitude = merchant.getLatitude();
        String merchantAddress = merchant.getAddress();
        String merchantCityName = merchant.getCity();
        String merchantStateName = merchant.getState();
        String merchantName = merchant.getName();
        String merchantMsisdn = merchant.getMsisdn();
        String category = merchant.getCategory();
        String extraData = merchant.getExtraDate();
        boolean enabled = merchant.getEnabled();

        saveMerchant(merchantId,
                merchantLongitude,
                merchantLatitude,
                latitude,
                longitude,
                merchantAddress,
                merchantCityName,
                merchantStateName,
                merchantName,
                merchantMsisdn,
                category,
                extraData,
                enabled);
    }

    /**
     * Same unpacking as saveSyncMerchant for the fetch-merchant message type. Both end in the same
     * upsert keyed by merchant id.
     */
    public void saveFetchedMerchant(ProtoFetchMerchant.Merchant merchant, double latitude, double longitude) {
        int merchantId = merchant.getMerchantId();
        float merchantLongitude = merchant.getLongitude();
        float merchantLatitude = merchant.getLatitude();
        String merchantAddress = merchant.getAddress();
        String merchantCityName = merchant.getCity();
        String merchantStateName = merchant.getState();
        String merchantName = merchant.getName();
        String merchantMsisdn = merchant.getMsisdn();
        String category = merchant.getCategory();
        String extraData = merchant.getExtraDate();
        boolean enabled = merchant.getEnabled();

        saveMerchant(merchantId,
                merchantLongitude,
                merchantLatitude,
                latitude,
                longitude,
                merchantAddress,
                merchantCityName,
                merchantStateName,
                merchantName,
                merchantMsisdn,
                category,
                extraData,
                enabled);
    }

    /**
     * Upserts a merchant by id: it updates the stored row or a fresh builder-made one, overwrites
     * every listed column, then saves. There is no try here, so extra data that Gson cannot read
     * as a map throws to the caller before anything is saved.
     */
    private void saveMerchant(int merchantId,
                              float merchantLongitude,
                              float merchantLatitude,
                              double latitude,
                              double longitude,
                              String merchantAddress,
                              String merchantCityName,
                              String merchantStateName,
                              String merchantName,
                              String merchantMsisdn,
                              String category,
                              String extraData,
                              boolean enabled) {
        // saving merchant data to database...
        MerchantModel existingModel = MerchantModel.findByMerchantId(merchantId);
        // Reuses the row found for this id, including a placeholder holding only id and name
        // created by a transaction save, so this call fills in its remaining columns.
        MerchantModel model = existingModel;
        if (model == null)
            model = new MerchantModel.Builder().build();
        Logger.verbose(TAG, "Saving merchant, merchantName = " + merchantName + " , extraData = " + extraData);

        // Address, city and state are joined with comma and space. Example: "Street 1", "CityA",
        // "StateB" become "Street 1, CityA, StateB". A null part appears as the text "null".
        model.setMerchantAddress(merchantAddress + ", " + merchantCityName + ", " + merchantStateName);
        model.setState(merchantStateName);
        model.setCity(merchantCityName);
        model.setMerchantName(merchantName);
        model.setMerchantLatitude(merchantLatitude);
        model.setMerchantLongitude(merchantLongitude);
        model.setMsisdn(merchantMsisdn);
        model.setMerchantId((long) merchantId);
        model.setCategory(category);
        // Distance is reset to the string "0" on every save, whatever value the row held before.
        model.setMerchantDistance(String.valueOf(0));
        // Gson parses untyped JSON numbers as Double, so {"rank":3} is stored as rank 3.0. A null
        // JSON string gives a null map.
        model.setExtraData(new Gson().fromJson(extraData, HashMap.class));
        model.setEnabled(enabled);
        // Runs after the latitude and longitude setters and before save, so it sees the
        // coordinates set by this call.
        model.computeTrigFields();
        model.save();
    }

    /**
     * Register-response bank mapped field by field into saveBankAccount. Returns the saved master
     * row, which is found again by the same bankId on the next sync.
     */
    public AccountMasterModel saveRegisterBank(ProtoRegister.Response.Bank bank) {
        return saveBankAccount(bank.getBankId(),
                bank.getName(),
                bank.getOtpRegex(),
                bank.getMmidRegex(),
                bank.getType(),
                bank.getOtpRecipient(),
                bank.getMmidRecipient(),
                bank.getMmidSender(),
                bank.getOtpSender(),
                bank.getOtpSendText(),
                bank.getMmidSendText(),
                bank.getMmidInvalidRegex(),
                bank.getRequiredFields(),
                bank.getOtpSmsVars(),
                bank.getMmidSmsVars(),
                bank.getOtpExpiryTime(),
                bank.getOtpInvalidRegex(),
                bank.getHelpMessage(),
                bank.getConsecutiveOtpDelayTime(),
                bank.getOtpRecipientFallback(),
                bank.getIsTtpSupported(),
                bank.getIsRechargeTtpSupported());
    }

    /**
     * Generic-sync counterpart of saveRegisterBank. Both write the same table keyed by bankId, so
     * the later call wins.
     */
    public AccountMasterModel saveSyncBank(ProtoGenericSync.Bank bank) {
        return saveBankAccount(bank.getBankId(),
                bank.getName(),
                bank.getOtpRegex(),
                bank.getMmidRegex(),
                bank.getType(),
                bank.getOtpRecipient(),
                bank.getMmidRecipient(),
                bank.getMmidSender(),
                bank.getOtpSender(),
                bank.getOtpSendText(),
                bank.getMmidSendText(),
                bank.getMmidInvalidRegex(),
                bank.getRequiredFields(),
                bank.getOtpSmsVars(),
                bank.getMmidSmsVars(),
                bank.getOtpExpiryTime(),
                bank.getOtpInvalidRegex(),
                bank.getHelpMessage(),
                bank.getConsecutiveOtpDelayTime(),
                bank.getOtpRecipientFallback(),
                bank.getIsTtpSupported(),
                bank.getIsRechargeTtpSupported());
    }

    /**
     * Upserts an account master row by bankId, overwriting every column, including a freshly built
     * extraData map, and returns the saved model. There is no try, so a failing save throws to the
     * caller.
     */
    private AccountMasterModel saveBankAccount(long bankId,
                                               String bankName,
                                               String otpRegex,
                                               String mmidRegex,
                                               String bankType,
                                               String otpRecipent,
                                               String mmidRecipent,
                                               String mmidSender,
                                               String otpSender,
                                               String otpSendText,
                                               String mmidSendText,
                                               String mmidInvalidRegex,
                                               String requiredFields,
                                               String otpSmsVars,
                                               String mmidSmsVars,
                                               int otpExpiryTime,
                                               String otpInvalidRegex,
                                               String helpMessage,
                                               int consecutiveOtpDelayTime,
                                               String altOtpRecipient,
                                               boolean isTtpSupported, boolean isRechargeTtpSupported
    ) {
        // Extra data is rebuilt from scratch with two keys, so any other key the row held is
        // replaced. The delay is stored as text, for example 30 becomes "30".
        Map<String, String> extraData = new HashMap<>();
        extraData.put("HELP_MESSAGE", helpMessage);
        extraData.put("CONSECUTIVE_OTP_DELAY_TIME", Integer.toString(consecutiveOtpDelayTime));
        AccountMasterModel existingModel = AccountMasterModel.findByAccountId(bankId);

        AccountMasterModel model = existingModel;
        if (model == null)
            model = new AccountMasterModel();

        model.setAccountId(bankId);
        model.setAccountName(bankName);
        model.setOtpRegex(otpRegex);
        model.setMmidRegex(mmidRegex);
        // The type letter from the server is decoded by parseAccountType; an unknown letter yields
        // BANK.
        model.setAccountType(parseAccountType(bankType));
        model.setOtpRecipient(otpRecipent);
        model.setMmidRecipient(mmidRecipent);
        model.setMmidSender(mmidSender);
        model.setOtpSender(otpSender);
        model.setOtpSendText(otpSendText);
        model.setMmidSendText(mmidSendText);
        model.setMmidInvalidRegex(mmidInvalidRegex);
        model.setRequiredFields(requiredFields);
        model.setOtpSmsVars(otpSmsVars);
        model.setMmidSmsVars(mmidSmsVars);
        model.setOtpExpiryTime(otpExpiryTime);
        model.setOtpInvalidRegex(otpInvalidRegex);
        model.setExtraData(extraData);
        model.setOtpRecipientFallback(altOtpRecipient);
        model.setTtpSupported(isTtpSupported);
        model.setRechargeTtpSupported(isRechargeTtpSupported);
        model.save();
        return model;
    }

    /**
     * Matches a one-letter code case-insensitively: W is wallet, C is credit card, U is UPI and O
     * is another UPI app. Anything else, including null or an empty string, yields BANK. Example:
     * "u" gives UPI and "X" gives BANK.
     */
    private AccountMasterModel.AccountType parseAccountType(String input) {
        AccountMasterModel.AccountType accountType = AccountMasterModel.AccountType.BANK;
        if ("W".equalsIgnoreCase(input)) {
            accountType = AccountMasterModel.AccountType.WALLET;
        } else if ("C".equalsIgnoreCase(input)) {
            accountType = AccountMasterModel.AccountType.CREDIT_CARD;
        } else if ("U".equalsIgnoreCase(input)) {
            accountType = AccountMasterModel.AccountType.UPI;
        } else if ("O".equalsIgnoreCase(input)) {
            accountType = AccountMasterModel.AccountType.OTHER_UPI_APP;
        }

        return accountType;
    }

    /**
     * Normalizes the wallet submessage of six response types into one shape. Each field is boxed
     * and stays null when the source reports it absent, so each has method means present in this
     * response rather than non-default. The constructors for the status and peer-to-peer status
     * messages never set lastRechargeAmount, so snapshots from them always report it absent.
     */
    private class WalletSnapshot {

        Integer walletId;
        Integer amountRemaining;
        Integer monthlyRechargedAmount;
        Integer monthlyRechargedCount;
        Integer monthlyRechargeRemaining;
        Boolean enabled;
        Boolean kycDone;
        Long createdAt;
        Long modifiedAt;
        Long lastRechargeDate;
        Integer lastRechargeAmount;

        /**
         * Copies each field only when the source's has flag is set; lastRechargeAmount is not read
         * from this message type and stays null.
         */
        public WalletSnapshot(ProtoTransactionStatus.YesBankWallet ref) {
            walletId = ref.hasWalletId() ? ref.getWalletId() : null;
            amountRemaining = ref.hasAmountRemaining() ? ref.getAmountRemaining() : null;
            monthlyRechargedAmount = ref.hasMonthlyRechargedAmount() ? ref.getMonthlyRechargedAmount() : null;
            monthlyRechargedCount = ref.hasMonthlyRechargedCount() ? ref.getMonthlyRechargedCount() : null;
            monthlyRechargeRemaining = ref.hasMonthlyRechargeRemaining() ? ref.getMonthlyRechargeRemaining() : null;
            enabled = ref.hasEnabled() ? ref.getEnabled() : null;
            kycDone = ref.hasKycDone() ? ref.getKycDone() : null;
            createdAt = ref.hasCreatedAt() ? ref.getCreatedAt() : null;
            modifiedAt = ref.hasModifiedAt() ? ref.getModifiedAt() : null;
            lastRechargeDate = ref.hasLastRechargeDate() ? ref.getLastRechargeDate() : null;
        }

        public Integer getAmountRemaining() {
            return amountRemaining;
        }

        public Long getCreatedAt() {
            return createdAt;
        }

        public Boolean getEnabled() {
            return enabled;
        }

        public Boolean getKycDone() {
            return kycDone;
        }

        public Integer getLastRechargeAmount() {
            return lastRechargeAmount;
        }

        public Long getLastRechargeDate() {
            return lastRechargeDate;
        }

        public Long getModifiedAt() {
            return modifiedAt;
        }

        public Integer getMonthlyRechargeRemaining() {
            return monthlyRechargeRemaining;
        }

        public Integer getMonthlyRechargedAmount() {
            return monthlyRechargedAmount;
        }

        public Integer getMonthlyRechargedCount() {
            return monthlyRechargedCount;
        }

        public Integer getWalletId() {
            return walletId;
        }

        /**
         * Each has method is a null check on its boxed field, which mirrors the source message's
         * has flag at construction time.
         */
        public boolean hasAmountRemaining() {
            return amountRemaining != null;
        }

        public boolean hasCreatedAt() {
            return createdAt != null;
        }

        public boolean hasEnabled() {
            return enabled != null;
        }

        public boolean hasKycDone() {
            return kycDone != null;
        }

        public boolean hasLastRechargeAmount() {
            return lastRechargeAmount != null;
        }

        public boolean hasLastRechargeDate() {
            return lastRechargeDate != null;
        }

        public boolean hasModifiedAt() {
            return modifiedAt != null;
        }

        public boolean hasMonthlyRechargeRemaining() {
            return monthlyRechargeRemaining != null;
        }

        public boolean hasMonthlyRechargedAmount() {
            return monthlyRechargedAmount != null;
        }

        public boolean hasMonthlyRechargedCount() {
            return monthlyRechargedCount != null;
        }

        public boolean hasWalletId() {
            return walletId != null;
        }

        /**
         * Same copying as the transaction-status constructor and, like it, leaves
         * lastRechargeAmount null.
         */
        public WalletSnapshot(ProtoPeerToPeerTransactionStatus.YesBankWallet ref) {
            walletId = ref.hasWalletId() ? ref.getWalletId() : null;
            amountRemaining = ref.hasAmountRemaining() ? ref.getAmountRemaining() : null;
            monthlyRechargedAmount = ref.hasMonthlyRechargedAmount() ? ref.getMonthlyRechargedAmount() : null;
            monthlyRechargedCount = ref.hasMonthlyRechargedCount() ? ref.getMonthlyRechargedCount() : null;
            monthlyRechargeRemaining = ref.hasMonthlyRechargeRemaining() ? ref.getMonthlyRechargeRemaining() : null;
            enabled = ref.hasEnabled() ? ref.getEnabled() : null;
            kycDone = ref.hasKycDone() ? ref.getKycDone() : null;
            createdAt = ref.hasCreatedAt() ? ref.getCreatedAt() : null;
            modifiedAt = ref.hasModifiedAt() ? ref.getModifiedAt() : null;
            lastRechargeDate = ref.hasLastRechargeDate() ? ref.getLastRechargeDate() : null;
        }

        /**
         * This and the following three constructors also copy lastRechargeAmount, so only
         * snapshots built from these four message types can update the stored last recharge
         * amount.
         */
        public WalletSnapshot(ProtoWalletRedeem.YesBankWallet ref) {
            walletId = ref.hasWalletId() ? ref.getWalletId() : null;
            amountRemaining = ref.hasAmountRemaining() ? ref.getAmountRemaining() : null;
            monthlyRechargedAmount = ref.hasMonthlyRechargedAmount() ? ref.getMonthlyRechargedAmount() : null;
            monthlyRechargedCount = ref.hasMonthlyRechargedCount() ? ref.getMonthlyRechargedCount() : null;
            monthlyRechargeRemaining = ref.hasMonthlyRechargeRemaining() ? ref.getMonthlyRechargeRemaining() : null;
            lastRechargeAmount = ref.hasLastRechargeAmount() ? ref.getLastRechargeAmount() : null;
            enabled = ref.hasEnabled() ? ref.getEnabled() : null;
            kycDone = ref.hasKycDone() ? ref.getKycDone() : null;
            createdAt = ref.hasCreatedAt() ? ref.getCreatedAt() : null;
            modifiedAt = ref.hasModifiedAt() ? ref.getModifiedAt() : null;
            lastRechargeDate = ref.hasLastRechargeDate() ? ref.getLastRechargeDate() : null;
        }

        public WalletSnapshot(ProtoWalletTopup.YesBankWallet ref) {
            walletId = ref.hasWalletId() ? ref.getWalletId() : null;
            amountRemaining = ref.hasAmountRemaining() ? ref.getAmountRemaining() : null;
            monthlyRechargedAmount = ref.hasMonthlyRechargedAmount() ? ref.getMonthlyRechargedAmount() : null;
            monthlyRechargedCount = ref.hasMonthlyRechargedCount() ? ref.getMonthlyRechargedCount() : null;
            monthlyRechargeRemaining = ref.hasMonthlyRechargeRemaining() ? ref.getMonthlyRechargeRemaining() : null;
            lastRechargeAmount = ref.hasLastRechargeAmount() ? ref.getLastRechargeAmount() : null;
            enabled = ref.hasEnabled() ? ref.getEnabled() : null;
            kycDone = ref.hasKycDone() ? ref.getKycDone() : null;
            createdAt = ref.hasCreatedAt() ? ref.getCreatedAt() : null;
            modifiedAt = ref.hasModifiedAt() ? ref.getModifiedAt() : null;
            lastRechargeDate = ref.hasLastRechargeDate() ? ref.getLastRechargeDate() : null;
        }

        public WalletSnapshot(ProtoSendMoney.YesBankWallet ref) {
            walletId = ref.hasWalletId() ? ref.getWalletId() : null;
            amountRemaining = ref.hasAmountRemaining() ? ref.getAmountRemaining() : null;
            monthlyRechargedAmount = ref.hasMonthlyRechargedAmount() ? ref.getMonthlyRechargedAmount() : null;
            monthlyRechargedCount = ref.hasMonthlyRechargedCount() ? ref.getMonthlyRechargedCount() : null;
            monthlyRechargeRemaining = ref.hasMonthlyRechargeRemaining() ? ref.getMonthlyRechargeRemaining() : null;
            lastRechargeAmount = ref.hasLastRechargeAmount() ? ref.getLastRechargeAmount() : null;
            enabled = ref.hasEnabled() ? ref.getEnabled() : null;
            kycDone = ref.hasKycDone() ? ref.getKycDone() : null;
            createdAt = ref.hasCreatedAt() ? ref.getCreatedAt() : null;
            modifiedAt = ref.hasModifiedAt() ? ref.getModifiedAt() : null;
            lastRechargeDate = ref.hasLastRechargeDate() ? ref.getLastRechargeDate() : null;
        }

        public WalletSnapshot(ProtoRegister.YesBankWallet ref) {
            walletId = ref.hasWalletId() ? ref.getWalletId() : null;
            amountRemaining = ref.hasAmountRemaining() ? ref.getAmountRemaining() : null;
            monthlyRechargedAmount = ref.hasMonthlyRechargedAmount() ? ref.getMonthlyRechargedAmount() : null;
            monthlyRechargedCount = ref.hasMonthlyRechargedCount() ? ref.getMonthlyRechargedCount() : null;
            monthlyRechargeRemaining = ref.hasMonthlyRechargeRemaining() ? ref.getMonthlyRechargeRemaining() : null;
            lastRechargeAmount = ref.hasLastRechargeAmount() ? ref.getLastRechargeAmount() : null;
            enabled = ref.hasEnabled() ? ref.getEnabled() : null;
            kycDone = ref.hasKycDone() ? ref.getKycDone() : null;
            createdAt = ref.hasCreatedAt() ? ref.getCreatedAt() : null;
            modifiedAt = ref.hasModifiedAt() ? ref.getModifiedAt() : null;
            lastRechargeDate = ref.hasLastRechargeDate() ? ref.getLastRechargeDate() : null;
        }
    }

    /**
     * Each of the six wallet save methods takes its response's wallet submessage, wraps it in a
     * WalletSnapshot and merges it into the stored wallet account. Only a null submessage skips
     * the write.
     */
    public void saveRedeemWallet(ProtoWalletRedeem.ResponseData responseData) {
        ProtoWalletRedeem.YesBankWallet walletRef = responseData.getYesBankWallet();
        WalletSnapshot snapshot = null;
        if (walletRef != null) {
            snapshot = new WalletSnapshot(walletRef);
            saveWalletSnapshot(snapshot);
        }
    }

    /**
     * Snapshots from this response type never carry a last recharge amount, so saveWalletSnapshot
     * keeps the stored one.
     */
    public void saveStatusWallet(ProtoTransactionStatus.StatusResponse responseData) {
        ProtoTransactionStatus.YesBankWallet walletRef = responseData.getYesBankWallet();
        WalletSnapshot snapshot = null;
        if (walletRef != null) {
            snapshot = new WalletSnapshot(walletRef);
            saveWalletSnapshot(snapshot);
        }
    }

    /**
     * Like saveStatusWallet, this response type carries no last recharge amount, so the stored
     * value is carried over.
     */
    public void savePeerStatusWallet(ProtoPeerToPeerTransactionStatus.StatusResponse responseData) {
        ProtoPeerToPeerTransactionStatus.YesBankWallet walletRef = responseData.getYesBankWallet();
        WalletSnapshot snapshot = null;
        if (walletRef != null) {
            snapshot = new WalletSnapshot(walletRef);
            saveWalletSnapshot(snapshot);
        }
    }

    public void saveTopupWallet(ProtoWalletTopup.ResponseData responseData) {
        ProtoWalletTopup.YesBankWallet walletRef = responseData.getYesBankWallet();
        WalletSnapshot snapshot = null;
        if (walletRef != null) {
            snapshot = new WalletSnapshot(walletRef);
            saveWalletSnapshot(snapshot);
        }
    }

    public void saveSendMoneyWallet(ProtoSendMoney.ResponseData responseData) {
        ProtoSendMoney.YesBankWallet walletRef = responseData.getYesBankWallet();
        WalletSnapshot snapshot = null;
        if (walletRef != null) {
            snapshot = new WalletSnapshot(walletRef);
            saveWalletSnapshot(snapshot);
        }
    }

    public void saveRegisterWallet(ProtoRegister.Response responseData) {
        ProtoRegister.YesBankWallet walletRef = responseData.getYesBankWallet();
        WalletSnapshot snapshot = null;
        if (walletRef != null) {
            snapshot = new WalletSnapshot(walletRef);
            saveWalletSnapshot(snapshot);
        }
    }

    /**
     * Merges a snapshot into the first account of type WALLET from findAllByType. That list must
     * not be empty: get(0) on an empty list throws, and nothing here catches it. Account id,
     * amount and date columns change only for fields present in the snapshot.
     */
    private void saveWalletSnapshot(WalletSnapshot walletRef) {
        if (walletRef != null) {
            List<AccountModel> walletList = AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET);
            AccountModel model = walletList.get(0);
            // Read once before any change. When it is null, fields absent from the snapshot get no
            // key at all instead of a carried-over value.
            Map<String, String> existingExtraData = model.getDecryptedExtraData();
            Map<String, String> extraData = new HashMap<>();
            if (walletRef.hasWalletId()) {
                // The boxed Integer is widened to long. Example: wallet id 42 becomes account id
                // 42L, replacing the stored id.
                model.setAccountId((long) walletRef.getWalletId().intValue());
            }

            if (walletRef.hasAmountRemaining()) {
                // The snapshot holds a whole Integer, so the stored balance is always a whole
                // number. Example: 250 becomes 250.0.
                model.setAmountRemaining((double) walletRef.getAmountRemaining().intValue());
            }

            if (walletRef.hasCreatedAt()) {
                model.setCreatedDate(new Date(walletRef.getCreatedAt()));
            }

            if (walletRef.hasModifiedAt()) {
                model.setModifiedDate(new Date(walletRef.getModifiedAt()));
            }

            // lastRechargeDate is used twice: as the account's last transaction Date here, and as
            // its raw epoch-millisecond text under LAST_RECHARGE_DATE below, for example 5000
            // becomes "5000".
            if (walletRef.hasLastRechargeDate()) {
                model.setLastTransactionDate(new Date(walletRef.getLastRechargeDate()));
            }

            // fields missing from the response keep their previously stored value
            if (walletRef.hasEnabled()) {
                extraData.put("IS_ENABLED", walletRef.getEnabled() ? "true" : "false");
            } else if (existingExtraData != null) {
                extraData.put("IS_ENABLED", existingExtraData.get("IS_ENABLED"));
            }

            if (walletRef.hasKycDone()) {
                extraData.put("IS_KYC_DONE", (walletRef.getKycDone() ? "true" : "false"));
            } else if (existingExtraData != null) {
                extraData.put("IS_KYC_DONE", existingExtraData.get("IS_KYC_DONE"));
            }


            if (walletRef.hasMonthlyRechargedAmount()) {
                extraData.put("MONTHLY_RECHARGE_AMOUNT", String.valueOf(walletRef.getMonthlyRechargedAmount()));
            } else if (existingExtraData != null) {
                extraData.put("MONTHLY_RECHARGE_AMOUNT", existingExtraData.get("MONTHLY_RECHARGE_AMOUNT"));
            }

            if (walletRef.hasMonthlyRechargedCount()) {
                extraData.put("MONTHLY_RECHARGE_COUNT", String.valueOf(walletRef.getMonthlyRechargedCount()));
            } else if (existingExtraData != null) {
                extraData.put("MONTHLY_RECHARGE_COUNT", existingExtraData.get("MONTHLY_RECHARGE_COUNT"));
            }

            if (walletRef.hasMonthlyRechargeRemaining()) {
                extraData.put("MONTHLY_RECHARGE_REMAINING", String.valueOf(walletRef.getMonthlyRechargeRemaining()));
            } else if (existingExtraData != null) {
                extraData.put("MONTHLY_RECHARGE_REMAINING", existingExtraData.get("MONTHLY_RECHARGE_REMAINING"));
            }

            if (walletRef.hasLastRechargeDate()) {
                extraData.put("LAST_RECHARGE_DATE", String.valueOf(walletRef.getLastRechargeDate()));
            } else if (existingExtraData != null) {
                extraData.put("LAST_RECHARGE_DATE", existingExtraData.get("LAST_RECHARGE_DATE"));
            }

            if (walletRef.hasLastRechargeAmount()) {
                extraData.put("LAST_RECHARGE_AMOUNT", String.valueOf(walletRef.getLastRechargeAmount()));
            } else if (existingExtraData != null) {
                extraData.put("LAST_RECHARGE_AMOUNT", existingExtraData.get("LAST_RECHARGE_AMOUNT"));
            }
            // The new map holds at most the seven keys set above, so any other key the account
            // held is dropped. Example: enabled absent, kycDone true, stored IS_ENABLED "false"
            // gives IS_ENABLED "false" and IS_KYC_DONE "true".
            model.setExtraData(extraData);
            model.save();
        }
    }

    /**
     * Acts only when id, eligibility and given flags are all present; otherwise it writes nothing
     * and leaves the stored line as it was. Deleting every row first leaves exactly one
     * credit-line row after the save.
     */
    public void saveSyncCreditLine(ProtoGenericSync.CreditLine creditLine) {
        CreditLineModel.Builder creditLineModelBuilder;
        if (creditLine.hasCreditLineId() && creditLine.hasIsEligibleForCreditLine() && creditLine.hasIsCreditLineGiven()) {
            CreditLineModel.deleteAll();

            creditLineModelBuilder = new CreditLineModel.Builder();
            creditLineModelBuilder.withCreditLineId(creditLine.getCreditLineId());
            creditLineModelBuilder.withCreditLineGiven(creditLine.getIsCreditLineGiven());
            creditLineModelBuilder.withEligibleForCreditLine(creditLine.getIsEligibleForCreditLine());

            CreditLineModel creditLineModel = creditLineModelBuilder.build();
            creditLineModel.save();

            Logger.info("Saving generic creditline model ", creditLineModel.toString());
            // All three key-value entries are re-read through CreditLineModel.findEligible rather
            // than taken from the model just built.
            KeyValueStore.getInstance().putInt("creditLineId", CreditLineModel.findEligible().getCreditLineId());
            KeyValueStore.getInstance().putBoolean("isEligibleForCreditLine", CreditLineModel.findEligible().isEligibleForCreditLine());
            KeyValueStore.getInstance().putBoolean("isCreditLineGiven", CreditLineModel.findEligible().isCreditLineGiven());
        }
    }

    /**
     * Upserts one config row by orderStatusId, found with a Select query and executeSingle. The
     * parameter named createdAt fills modifiedAt, and imageUrlIos fills imgUrl, so the column
     * names, not the parameter names, show where each value lands.
     */
    private void saveCodConfig(long orderStatusId,
                               String merchantName,
                               String senderId,
                               String smsRegex, String onlineStatusConfigJson, Date createdAt, long merchantId, String imageUrlIos, String notificationTitle, String notificationMessage) {
        CODConfigModel existingModel = new Select().from(CODConfigModel.class).where("orderStatusId = ?", orderStatusId).executeSingle();
        CODConfigModel model = existingModel;

        if (model == null)
            model = new CODConfigModel.Builder().build();

        model.setOrderStatusId(orderStatusId);
        model.setMerchantName(merchantName);
        model.setSenderId(senderId);
        model.setSmsRegex(smsRegex);
        model.setJsonConfig(onlineStatusConfigJson);
        model.setModifiedAt(createdAt);
        model.setMerchantId(merchantId);
        model.setImgUrl(imageUrlIos);
        model.setNotificationMessage(notificationMessage);
        model.setNotificationTitle(notificationTitle);
        model.save();
    }

    /**
     * Builds and saves a telecom operator without looking up an existing row first, unlike the
     * config and fee writers in this class. The isPrepaid parameter carries the operator type enum
     * as it is.
     */
    public void saveTelecomOperator(String mstrOperator,
                                    int operatorId,
                                    TelecomOperator.OperatorType isPrepaid,
                                    String extras,
                                    boolean enabled) {
        TelecomOperator.TelecomOperatorBuilder telecomOperatorBuilder = new TelecomOperator.TelecomOperatorBuilder();
        telecomOperatorBuilder.setType(isPrepaid);
        telecomOperatorBuilder.setOperatorId(operatorId);
        telecomOperatorBuilder.setOperatorName(mstrOperator);
        telecomOperatorBuilder.setExtras(extras);
        telecomOperatorBuilder.setEnabled(enabled);
        telecomOperatorBuilder.build().save();
    }

    /**
     * Upserts one fee engine by feeId, found with a Select query and executeSingle, overwriting
     * every column before saving. Nothing is caught here.
     */
    private void saveMerchantFeeEngine(long feeId, String name, String expression, String outcome, int priority, String namespace, boolean enabled) {
        MerchantFeeEngineModel merchantFeeEngineModel = (MerchantFeeEngineModel)
                new Select().from(MerchantFeeEngineModel.class).where("feeId = ?", feeId).executeSingle();

        if (merchantFeeEngineModel == null)
            merchantFeeEngineModel = new MerchantFeeEngineModel();

        merchantFeeEngineModel.setFeeId(feeId);
        merchantFeeEngineModel.setName(name);
        merchantFeeEngineModel.setExpression(expression);
        merchantFeeEngineModel.setOutcome(outcome);
        merchantFeeEngineModel.setPriority(priority);
        merchantFeeEngineModel.setNamespace(namespace);
        merchantFeeEngineModel.setEnabled(enabled);
        merchantFeeEngineModel.save();

        Logger.info("Saving merchant fee engine model ", merchantFeeEngineModel.toString());
    }

    /**
     * Generic-sync counterpart of saveRegisterFeeMerchantData; both upsert by feeDataId into the
     * same table.
     */
    public void saveSyncFeeMerchantData(List<ProtoGenericSync.FeeMerchantTxnData> feeMerchantTxnDataList) {
        for (ProtoGenericSync.FeeMerchantTxnData feeMerchantTxnData : feeMerchantTxnDataList) {
            saveMerchantFeeData(feeMerchantTxnData.getFeeDataId(),
                    feeMerchantTxnData.getMerchantId(),
                    feeMerchantTxnData.getData(),
                    feeMerchantTxnData.getEnabled());
        }
    }

    /**
     * Unlike saveSyncCreditLine, this neither checks for present fields nor deletes existing rows
     * before saving. The key-value entries are again read back through findEligible.
     */
    public void saveRegisterCreditLine(ProtoRegister.CreditLine creditLine) {
        CreditLineModel.Builder creditLineModelBuilder = new CreditLineModel.Builder();
        creditLineModelBuilder.withCreditLineId(creditLine.getCreditLineId());
        creditLineModelBuilder.withCreditLineGiven(creditLine.getIsCreditLineGiven());
        creditLineModelBuilder.withEligibleForCreditLine(creditLine.getIsEligibleForCreditLine());

        CreditLineModel creditLineModel = creditLineModelBuilder.build();
        creditLineModel.save();

        Logger.info("Saving creditline model ", creditLineModel.toString());
        KeyValueStore.getInstance().putInt("creditLineId", CreditLineModel.findEligible().getCreditLineId());
        KeyValueStore.getInstance().putBoolean("isEligibleForCreditLine", CreditLineModel.findEligible().isEligibleForCreditLine());
        KeyValueStore.getInstance().putBoolean("isCreditLineGiven", CreditLineModel.findEligible().isCreditLineGiven());
    }

    /**
     * Upserts one fee data row by feeDataId. The data string is parsed by Gson into a Map, where
     * JSON numbers become Double, for example {"rate":2} stores rate 2.0. Malformed JSON throws to
     * the caller before the save.
     */
    private void saveMerchantFeeData(long feeDataId, long merchantId, String data, boolean enabled) {
        MerchantFeeDataModel merchantFeeDataModel = (MerchantFeeDataModel)
                new Select().from(MerchantFeeDataModel.class).where("feeDataId = ?", feeDataId).executeSingle();

        if (merchantFeeDataModel == null)
            merchantFeeDataModel = new MerchantFeeDataModel();

        Map<String, Object> dataMap = new Gson().fromJson(data, Map.class);
        merchantFeeDataModel.setFeeDataId(feeDataId);
        merchantFeeDataModel.setMerchantId(merchantId);
        merchantFeeDataModel.setData(dataMap);
        merchantFeeDataModel.setEnabled(enabled);
        merchantFeeDataModel.save();

        Logger.info("Saving merchant fee data model ", merchantFeeDataModel.toString());
    }

    /**
     * Stores the VPA and UPI mobile number in the key-value store. For each account it writes a
     * UPI account row when a UPI master row with the same bank name exists. Accounts whose bank
     * has no such master row are skipped without any log.
     */
    public void saveUpiInfo(ProtoRegister.UPIInfo upiInfo) {
        if (upiInfo == null) {
            return;
        }
        KeyValueStore.getInstance().putString("CREATED_VPA_FROM_STORAGE", upiInfo.getVpa());
        KeyValueStore.getInstance().putString("RETURNED_NUMBER_FROM_STORAGE", upiInfo.getUpiMobileNumber());
        List<ProtoRegister.AccountData> accountDataList = upiInfo.getAccountDataList();
        String accountType;
        if (accountDataList != null && accountDataList.size() > 0) {
            for (ProtoRegister.AccountData accountData : accountDataList) {
                Map<String, String> extraData = new HashMap<>();
                accountType = (accountData.getUpiAccountType().toString());
                extraData.put("accountType", accountType);
                // Only the ONUS status maps to "ONUS"; every other status, including any new
                // value, is stored as "OFFUS".
                String onUs = accountData.getAccountStatus().equals(ProtoRegister.AccountData.ACCOUNT_STATUS.ONUS) ? "ONUS" : "OFFUS";
                extraData.put("accountStatus", onUs);
                // The two yes/no flags are stored as "Y" or "N" text, not booleans.
                String aeba = accountData.getIsAadhaarPaymentEnabled() ? "Y" : "N";
                extraData.put("aeba", aeba);
                String mbeba = accountData.getIsMpinSet() ? "Y" : "N";
                extraData.put("mbeba", mbeba);
                // PIN type A gives "A" and every other type gives "N". Pin length is stored as
                // text, for example 6 becomes "6".
                String dType = accountData.getPinType().equals(ProtoRegister.AccountData.PIN_TYPE.A) ? "A" : "N";
                extraData.put("accountHolderName", accountData.getAccountHolderName());
                extraData.put("bankName", accountData.getBankName());
                extraData.put("dLength", String.valueOf(accountData.getPinLength()));
                extraData.put("dType", dType);
                extraData.put("ifsc", accountData.getIfsc());
                extraData.put("payerVirAddr", accountData.getPayerVpa());
                // The master lookup matches both bank name and the UPI type, so a bank stored only
                // as another type does not match.
                AccountMasterModel accountMasterModel = AccountMasterModel.findByNameAndType(accountData.getBankName(), AccountMasterModel.AccountType.UPI);
                if (accountMasterModel != null) {
                    AccountModel.AccountBuilder accountBuilder = new AccountModel.AccountBuilder();
                    // Account type is set twice; the later UPI call wins, so the master row's own
                    // type never ends up on the account.
                    accountBuilder.setAccountType(accountMasterModel.getAccountType());
                    accountBuilder.setAccountMaster(accountMasterModel);
                    accountBuilder.setAccountType(AccountMasterModel.AccountType.UPI);
                    accountBuilder.setAccountPrimaryNumber(accountData.getMaskedAccountNumber());
                    accountBuilder.setAccountId(accountData.getAccountId());
                    accountBuilder.setExtraData(extraData);
                    accountBuilder.build().save();
                }
            }
        }
    }

    /**
     * Creates or updates the COLLECT_MONEY row for a UPI transaction id. Every failure is
     * logged and dropped, leaving nothing saved. This includes a missing status or a
     * non-numeric txnRefId or trxAmount.
     */
    public void saveCollectMoneyBundle(Bundle bundle) {
        try {
            // Missing string entries default to empty text, except the status and fromacc entries,
            // which come back null when absent.
            String payeeName = bundle.getString("payeeName", "");
            String payeeVPA = bundle.getString("payeeVirAddress", "");
            String payeeMobileNumber = bundle.getString("payeeMobileNumber", "");
            String trxAmount = bundle.getString("trxAmount", "");
            String trxDate = bundle.getString("trxDate", "");
            String trxId = bundle.getString("txnId", "");
            String trxDisplayId = bundle.getString("txnRefId", "");
            String payeePhoneNumber = bundle.getString("upiPhoneNumber", "");
            String deviceId = bundle.getString("deviceId", "");
            String remarks = bundle.getString("remarks", "");
            String payerAccountNumber = bundle.getString("payerAcctNo", "");
            String payerBankName = bundle.getString("payerBankName", "");
            String payerVirAddress = bundle.getString("payerVirAddress", "");
            String collectUpdationStatus = bundle.getString("COLLECT_MONEY_UPDATION_STATUS");
            String accountNumber = bundle.getString("fromacc");
            String accountEndStr = "NONE";
            long accountId = -1;

            // Takes the last three characters of the debited account only when it is longer than
            // four characters. Example: "00012345" gives "345", while "1234", an empty string or
            // null leave "NONE".
            if (!StringUtils.isEmpty(accountNumber)) {
                if (accountNumber.length() > 4) {
                    accountEndStr = accountNumber.substring(accountNumber.length() - 3);
                } else {
                    accountEndStr = "NONE";
                }
            }

            // pick the UPI account whose number ends with the same digits as the debited account
            List<AccountModel> accountModelList = AccountModel.findAllOrdered();
            // Picks the first UPI account, in findAllOrdered order, whose primary number ends with
            // that suffix. Example: "XXXX2345" ends with "345". With no match, accountId stays -1.
            if (accountModelList != null && accountModelList.size() > 0) {
                for (AccountModel account : accountModelList) {
                    if (account.getAccountType().equals(AccountMasterModel.AccountType.UPI) && account.getAccountPrimaryNumber().endsWith(accountEndStr)) {
                        accountId = account.getAccountId();
                        break;
                    }
                }
            }

            Map<String, Object> extraData = new HashMap<>();
            extraData.put("payeeName", payeeName);
            extraData.put("payeeVPA", payeeVPA);
            extraData.put("payeeMobileNumber", payeeMobileNumber);
            extraData.put("payerBankName", payerBankName);
            extraData.put("payerVirAddress", payerVirAddress);
            extraData.put("trxId", trxId);
            extraData.put("remarks", remarks);

            // Upserts by UPI transaction id, so a second bundle with the same txnId updates the
            // same row.
            TransactionModel model = TransactionModel.findByUpiTransactionId(trxId);
            if (model == null) {
                TransactionModel.TransactionBuilder builder = new TransactionModel.TransactionBuilder();
                builder.withTransactionType(TransactionModel.TransactionCategory.COLLECT_MONEY.getValue());
                // Block takes precedence over decline: isPayeeBlock true gives block whatever
                // isDecline says; otherwise isDecline gives reject, and neither flag gives
                // approve.
                builder.withCollectTransactionType(bundle.getBoolean("isPayeeBlock", false) ? TransactionModel.CollectAction.block :
                        (bundle.getBoolean("isDecline", false)) ? TransactionModel.CollectAction.reject : TransactionModel.CollectAction.approve);
                // The numeric transaction id is parsed from the same txnRefId text that becomes
                // the display id. Example: "98765" gives 98765L.
                builder.withTransactionId(Long.valueOf(trxDisplayId).longValue());
                builder.withUpiTransactionId(trxId);
                builder.withAccountId(accountId);
                builder.withTransactionDisplayId(trxDisplayId);
                // Amounts are parsed from text. The whole amount is treated as account amount with
                // zero coupon, so total equals account amount. Example: "150.50" gives 150.5 for
                // both.
                builder.withTotalAmount(Double.valueOf(trxAmount).doubleValue());
                builder.withCouponAmount(0.0);
                builder.withAccountAmount(Double.valueOf(trxAmount).doubleValue());
                // Status "2" gives pending, "1" gives success, and any other text, such as "0",
                // gives failed.
                builder.withStatus(collectUpdationStatus.equalsIgnoreCase("2") ? TransactionModel.TransactionStatus.pending :
                        (collectUpdationStatus.equalsIgnoreCase("1") ? TransactionModel.TransactionStatus.success : TransactionModel.TransactionStatus.failed));
                // Request time is the device clock at save time, not a value from the bundle.
                builder.withRequestTime(new Date());
                builder.withExtraData(extraData);
                model = builder.build();
            } else {
                // The update path overwrites the same fields as a new row. It replaces extraData
                // wholesale and resets the request time to the current clock.
                model.setTransactionType(TransactionModel.TransactionCategory.COLLECT_MONEY.getValue());
                model.setCollectTransactionType(bundle.getBoolean("isPayeeBlock", false) ? TransactionModel.CollectAction.block :
                        (bundle.getBoolean("isDecline", false)) ? TransactionModel.CollectAction.reject : TransactionModel.CollectAction.approve);
                model.setTransactionId(Long.valueOf(trxDisplayId).longValue());
                model.setUpiTransactionId(trxId);
                model.setAccountId(accountId);
                model.setTransactionDisplayId(trxDisplayId);
                model.setTotalAmount(Double.valueOf(trxAmount).doubleValue());
                model.setCouponAmount(0.0);
                model.setAccountAmount(Double.valueOf(trxAmount).doubleValue());
                model.setStatus(collectUpdationStatus.equalsIgnoreCase("2") ? TransactionModel.TransactionStatus.pending :
                        (collectUpdationStatus.equalsIgnoreCase("1") ? TransactionModel.TransactionStatus.success : TransactionModel.TransactionStatus.failed));
                model.setRequestTime(new Date());
                model.setExtraData(extraData);
            }
            model.save();

        } catch (Exception e) {
            Logger.error(TAG, "Exception, " + e.getMessage());
        }
    }

    /**
     * Copies the given model into a new one through MigrationTask.from and saves that copy. The
     * passed-in model itself is not saved here.
     */
    public void savePendingCollectRequest(PendingCollectRequestModel requestModel) {
        PendingCollectRequestModel.MigrationTask builder = new PendingCollectRequestModel.MigrationTask();
        builder.from(requestModel);
        builder.build().save();
    }

    /**
     * Encodes the bill request with UIUtil.encodeBillRequest and stores the resulting string as
     * the request of a new offline bill row.
     */
    public void saveOfflineBillRequest(ProtoGetBillInfo.Request request){
        String encodeRequest = UIUtil.encodeBillRequest(request);
        OfflineSmsBillGenerationModel.OfflineSmsBillGenerationBuilder offlineSmsBillGenerationBuilder  = new OfflineSmsBillGenerationModel.OfflineSmsBillGenerationBuilder();
        offlineSmsBillGenerationBuilder.withRequest(encodeRequest);
        OfflineSmsBillGenerationModel offlineSmsBillGenerationModel = offlineSmsBillGenerationBuilder.build();
        offlineSmsBillGenerationModel.save();
    }
}
