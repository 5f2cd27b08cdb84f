/*
 * Turns the server's reply to adding a bank account or a credit card into stored records on
 * success and into dialogs or toasts on failure. onResponse dispatches on the reply type: each
 * protocol response goes to its own handleAddAccountResponse overload, and anything else is read
 * as an integer failure code. On success, saveAccount records any new reward, saves the
 * AccountModel and the reply's transactions, then shows a dialog that leads to the MPIN dialog or
 * to UPay. The TaskCallback hooks onError, onSuccess and onStatus store the loading dialog, the UI
 * flag and the reward total that the handlers later read.
 */
package com.dordalin.payment.ubeamclient.account;

import com.android.volley.Response;
import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.WebInfoActivity;
import com.dordalin.payment.ubeamclient.task.TaskCallback;
import com.dordalin.payment.ubeamclient.ui.LoadingDialog;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.RewardGivenModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.upay.protocol.ProtoAddAccount;
import com.dordalin.upay.protocol.ProtoCardAdd;

import app.data.sync.Analytics;
import app.data.sync.UpiUtils;
import app.util.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountResponseHandler implements TaskCallback {

    /**
     * Shared parser for transaction times, in the pattern year-month-day followed by 24-hour time;
     * parseDate reads it for every reply transaction.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Static, so one running total is shared by all instances: saveAccount adds each newly granted
     * reward amount, and onStatus overwrites it with the value it is given.
     */
    private static int rewardTotal = 0;
    private String logTag;
    private Context context;
    private LoadingDialog progressDialog;
    /**
     * Passed as the name, together with the account type, to AccountMasterModel.findByNameAndType
     * in saveAccount.
     */
    private String accountRef;
    /**
     * Set at the start of each onResponse call, then stored under CARD_TYPE in the saved account's
     * extra data.
     */
    private String cardType;
    /**
     * Stored as the MMID of bank accounts; card accounts get an empty MMID instead.
     */
    private String alias;
    /**
     * When false, every message falls back to a toast, and the created-account dialog no longer
     * opens UPay on dismiss; onSuccess sets it.
     */
    private boolean uiEnabled = true;
    /**
     * When true, saveAccount also hands the saved account to UpiUtils.saveActiveAccount.
     */
    private boolean shouldNotify;

    /**
     * context should be an Activity: with any other Context only toasts appear, and the success
     * path casts it to Activity.
     */
    public AccountResponseHandler(String logTag, String method, String accountRef, String alias, String PIN, Context context, boolean shouldNotify) {
        this.logTag = logTag;
        this.accountRef = accountRef;
        this.alias = alias;
        this.context = context;
        this.shouldNotify = shouldNotify;
    }

    /**
     * Fixed-text message for a bank account that already exists; it passes goBackOnLeft true, so
     * through ConfirmDialogTask and BackPressListener pressing Okay also runs the activity's back
     * press.
     */
    private void showBankAccountExists() {
        // A dialog is used only when UI is enabled and the context is an Activity, since the
        // dialog is posted through runOnUiThread; otherwise a long, centered toast shows just the
        // body text.
        if (uiEnabled && context instanceof Activity) {
            showConfirmDialog(R.string.accountAlreadyAddedHeader, R.string.accountAlreadyAddedBody, R.string.Okay, R.drawable.error,
                    (Activity) context, true);
        } else {
            showToast(context.getString(R.string.accountAlreadyAddedBody));
        }
        Analytics.logEvent("BANK_ACCOUNT", "USER_EXISTS");
    }

    /**
     * Shows the server-supplied title and message for an invalid card, with the ic_processing icon
     * and no back press on Okay.
     */
    private void showCardErrorDialog(String failureReasonMessage, final String failureReason) {
        if (uiEnabled && context instanceof Activity) {
            showMessageDialog(failureReasonMessage, failureReason, R.string.Okay, R.drawable.ic_processing, (Activity)
                    context, false);
        } else {
            showToast(failureReason);
        }

        Analytics.logEvent("CREDIT_DEBIT_CARD", "INVALID");
    }

    /**
     * Resource-text counterpart of showCardErrorDialog, used when the server's title or message is
     * empty; it logs the same INVALID event.
     */
    private void showInvalidCardError() {
        if (uiEnabled && context instanceof Activity) {
            showConfirmDialog(R.string.invalidCardHeader, R.string.invalidCardBody, R.string.Okay, R.drawable.ic_processing,
                    (Activity) context, false);
        } else {
            showToast(context.getString(R.string.invalidCardBody));
        }
        Analytics.logEvent("CREDIT_DEBIT_CARD", "INVALID");
    }

    /**
     * Resource-text fallback for unrecognised statuses from both reply types; the analytics event
     * is logged under CREDIT_DEBIT_CARD even for bank replies.
     */
    private void showServerError() {
        Logger.info(logTag, "inside else of failed scenario");
        if (uiEnabled && context instanceof Activity) {
            showConfirmDialog(R.string.serverErrorheader, R.string.serverErrorbody, R.string.Okay, R.drawable.error, (Activity) context, false);
        } else {
            showToast(context.getString(R.string.serverErrorbody));
        }
        Analytics.logEvent("CREDIT_DEBIT_CARD", "SERVER_ERROR");
    }

    @Override
    public void onResponse(Object responseObject, Map<String, String> params, String cardType) {
        this.cardType = cardType;
        Logger.info(logTag, "responseAddAccount");
        if (responseObject instanceof ProtoAddAccount.Response) {
            handleAddAccountResponse((ProtoAddAccount.Response) responseObject, params);
        } else if (responseObject instanceof ProtoCardAdd.Response) {
            handleAddAccountResponse((ProtoCardAdd.Response) responseObject, params);
        } else {
            // anything else is a numeric failure code
            int failureType = (int) responseObject;
            // Only codes 5 and 6 are handled: 5 shows the server-error text and 6 the
            // connectivity-failure text, and each cancels the loading dialog. Any other code does
            // nothing, no analytics event is logged, and a null or non-Integer object fails at the
            // cast.
            if (failureType == 5) {
                if (uiEnabled && context instanceof Activity) {
                    showConfirmDialog(R.string.serverErrorheader, R.string.serverErrorbody, R.string.Okay, R.drawable.error, (Activity) context, false);
                } else {
                    showToast(context.getString(R.string.serverErrorbody));
                }
                // progressDialog is only set through onError, so it may still be null here.
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
            } else if (failureType == 6) {
                if (uiEnabled && context instanceof Activity) {
                    showConfirmDialog(R.string.d_setup_connectivity_failure, R.string.d_setup_info_connectivity_failure,
                            R.string.Okay, R.drawable.error, (Activity) context, false);
                } else {
                    showToast(context.getString(R.string.d_setup_info_connectivity_failure));
                }
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
            }
        }
    }

    /**
     * Server-text version of showCreditCardAlreadyAdded; both log USER_EXISTS under
     * CREDIT_DEBIT_CARD.
     */
    private void showCardExistsError(String failureReasonMessage, final String failureReason) {
        if (uiEnabled && context instanceof Activity) {
            showMessageDialog(failureReasonMessage, failureReason, R.string.Okay, R.drawable.error,
                    (Activity) context, false);
        } else {
            showToast(failureReason);
        }
        Analytics.logEvent("CREDIT_DEBIT_CARD", "USER_EXISTS");
    }

    private void showCreditCardAlreadyAdded() {
        if (uiEnabled && context instanceof Activity) {
            showConfirmDialog(R.string.creditCardAlreadyAdded, R.string.creditCardAlreadyAddedBody, R.string.Okay, R.drawable.error,
                    (Activity) context, false);
        } else {
            showToast(context.getString(R.string.creditCardAlreadyAddedBody));
        }
        Analytics.logEvent("CREDIT_DEBIT_CARD", "USER_EXISTS");
    }

    /**
     * Server-text message for an existing bank account; like showBankAccountExists it passes
     * goBackOnLeft true, so Okay also runs the activity's back press.
     */
    private void showBankAccountError(String failureReasonMessage, final String failureReason) {
        if (uiEnabled && context instanceof Activity) {
            showMessageDialog(failureReasonMessage, failureReason, R.string.Okay, R.drawable.error, (Activity) context, true);
        } else {
            showToast(failureReason);
        }
        Analytics.logEvent("BANK_ACCOUNT", "USER_EXISTS");
    }

    /**
     * Long, centered toast; it needs only a Context, so it works whenever the dialog path is
     * unavailable.
     */
    private void showToast(String failureReason) {
        Toast toast = Toast.makeText(context, failureReason, Toast.LENGTH_LONG);
        toast.setText(failureReason);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Card reply: on SUCCESS it converts each transaction and saves the account as CREDIT_CARD,
     * using the reply's credit card id and its isTtpSupported, isRechargeTtpSupported and
     * isOnlineOtpSupported flags. EXISTS, INVALID and every other status show a message and cancel
     * the loading dialog.
     */
    private void handleAddAccountResponse(ProtoCardAdd.Response response, Map<String, String> params) {
        Logger.info(logTag, "ProtoCardAdd.Response = " + response);
        if (response.getStatus().equals(ProtoCardAdd.Response.STATUS_CODES.SUCCESS)) {
            String rewardId = response.getRewardId();
            String rewardDesc = response.getRewardDesc();
            String rewardType = response.getRewardType();
            String rewardAmount = response.getRewardAmount();
            boolean isTtpSupported = response.getIsTtpSupported();
            boolean isRechargeTtpSupported = response.getIsRechargeTtpSupported();
            boolean isOnlineOtpSupported = response.getIsOnlineOtpSupported();

            List<ProtoCardAdd.Response.Transaction> transactionList = response.getTransactionsList();
            List<TransactionInfo> transactionInfoList = new ArrayList<>();
            for (ProtoCardAdd.Response.Transaction transaction : transactionList) {
                // The amount arrives as a string and goes through Float.parseFloat, so a
                // non-numeric amount throws NumberFormatException before saveAccount runs and
                // nothing is saved; an unparseable txnTime becomes the current time instead.
                transactionInfoList.add(new TransactionInfo(transaction.getAccountId(), transaction.getTransactionType(),
                        transaction.getPk(), transaction.getMerchantId(),
                        transaction.getMerchantName(), transaction.getCustomerRefId(), Float.parseFloat(transaction.getAmount()),
                        transaction.getUbonaCreditAmount(), transaction.getStatus(), parseDate(transaction.getTxnTime()),
                        transaction.getOtherMsisdn(), transaction.getTransactionMode()));
            }
            saveAccount(params, rewardId, rewardDesc, rewardType, rewardAmount, transactionInfoList, response.getCreditCardId(),
                    AccountMasterModel.AccountType.CREDIT_CARD, isTtpSupported, isRechargeTtpSupported, isOnlineOtpSupported);
        } else if (response.getStatus().equals(ProtoCardAdd.Response.STATUS_CODES.EXISTS)) {
            // When StringUtils.isEmpty holds for either the title or the message, the fixed resource
            // text is shown. The server's strings are used only when it holds for neither.
            if (StringUtils.isEmpty(response.getFailureReasonTitle()) || StringUtils.isEmpty(response.getFailureReasonMsg())) {
                showCreditCardAlreadyAdded();
            } else {
                showCardExistsError(response.getFailureReasonTitle(), response.getFailureReasonMsg());
            }

            // Here the cancel runs only while the dialog is showing, and an
            // IllegalArgumentException from cancel is caught and dropped.
            if (progressDialog != null && progressDialog.isShowing()) {
                try {
                    progressDialog.cancel();
                } catch (IllegalArgumentException ex) {

                }
            }
        } else if (response.getStatus().equals(ProtoCardAdd.Response.STATUS_CODES.INVALID)) {
            if (StringUtils.isEmpty(response.getFailureReasonTitle()) || StringUtils.isEmpty(response.getFailureReasonMsg())) {
                showInvalidCardError();
            } else {
                showCardErrorDialog(response.getFailureReasonTitle(), response.getFailureReasonMsg());
            }
            if (progressDialog != null) {
                progressDialog.cancel();
            }
        } else {
            // Any status other than SUCCESS, EXISTS or INVALID lands here.
            if (StringUtils.isEmpty(response.getFailureReasonTitle()) || StringUtils.isEmpty(response.getFailureReasonMsg())) {
                showServerError();
            } else {
                showFailure(response.getFailureReasonTitle(), response.getFailureReasonMsg());
            }
            if (progressDialog != null) {
                progressDialog.cancel();
            }
        }
    }

    /**
     * Server-text counterpart of showServerError, shared by both reply types and logged as
     * SERVER_ERROR under CREDIT_DEBIT_CARD.
     */
    private void showFailure(String failureReasonMessage, final String failureReason) {
        Logger.info(logTag, "inside else of failed scenario");
        if (uiEnabled && context instanceof Activity) {
            showMessageDialog(failureReasonMessage, failureReason, R.string.Okay, R.drawable.error, (Activity) context, false);
        } else {
            showToast(failureReason);
        }
        Analytics.logEvent("CREDIT_DEBIT_CARD", "SERVER_ERROR");
    }

    /**
     * Bank reply: it mirrors the card overload but saves with the reply's pk as the account id and
     * type BANK. Only SUCCESS and EXISTS get their own branches, and every other status takes the
     * generic failure path.
     */
    private void handleAddAccountResponse(ProtoAddAccount.Response response, Map<String, String> params) {
        Logger.info(logTag, "ProtoAddAccount.Response = " + response);
        if (response.getStatus().equals(ProtoAddAccount.Response.STATUS_CODES.SUCCESS)) {
            String rewardId = response.getRewardId();
            String rewardDesc = response.getRewardDesc();
            String rewardType = response.getRewardType();
            String rewardAmount = response.getRewardAmount();

            List<ProtoAddAccount.Response.Transaction> transactionList = response.getTransactionsList();
            List<TransactionInfo> transactionInfoList = new ArrayList<>();
            for (ProtoAddAccount.Response.Transaction transaction : transactionList) {
                transactionInfoList.add(new TransactionInfo(transaction.getAccountId(), transaction.getTransactionType(),
                        transaction.getPk(), transaction.getMerchantId(), transaction.getMerchantName(),
                        transaction.getCustomerRefId(), Float.parseFloat(transaction.getAmount()), transaction.getUbonaCreditAmount(),
                        transaction.getStatus(), parseDate(transaction.getTxnTime()),
                        transaction.getOtherMsisdn(), transaction.getTransactionMode()));
            }
            // The three true arguments become the setTapPay, setTapPayForRecharge and setOnlineOtp
            // values of every saved bank account.
            saveAccount(params, rewardId, rewardDesc, rewardType, rewardAmount, transactionInfoList, response.getPk(),
                    AccountMasterModel.AccountType.BANK, true, true, true);
        } else if (response.getStatus().equals(ProtoAddAccount.Response.STATUS_CODES.EXISTS)) {

            if (StringUtils.isEmpty(response.getFailureReasonTitle()) || StringUtils.isEmpty(response.getFailureReasonMsg())) {
                showBankAccountExists();
            } else {
                showBankAccountError(response.getFailureReasonTitle(), response.getFailureReasonMsg());
            }

            // Unlike the card EXISTS branch, this cancel does not check isShowing first.
            if (progressDialog != null) {
                progressDialog.cancel();
            }
        } else {
            if (StringUtils.isEmpty(response.getFailureReasonTitle()) || StringUtils.isEmpty(response.getFailureReasonMsg())) {
                showServerError();
            } else {
                showFailure(response.getFailureReasonTitle(), response.getFailureReasonMsg());
            }

            if (progressDialog != null) {
                progressDialog.cancel();
            }
        }
    }

    /**
     * Persists a successful add in a fixed order: the reward (if new), then the account, then each
     * transaction, and only then cancels the loading dialog and posts the created-account dialog
     * to the UI thread. accountId is the server's id for the new account, while each transaction
     * keeps its own accountId from the reply.
     */
    private void saveAccount(Map<String, String> params, String rewardId, String rewardDesc, String rewardType,
                             String rewardAmount, List<TransactionInfo> transactions, int accountId,
                             AccountMasterModel.AccountType accountType, boolean isTtpSupported, boolean isRechargeTtpSupported,
                             boolean isOnlineOtpSupported) {
        // A reward is processed only for a non-empty rewardId, and rewardAmount must then parse as
        // an int; the parse comes before the duplicate check, so a non-integer amount throws even
        // for a reward already given.
        if (StringUtils.isNotEmpty(rewardId)) {
            int amount = Integer.parseInt(rewardAmount);
            // A non-null result means this reward is already recorded, so the coupon is not
            // credited a second time.
            if (RewardGivenModel.findByRewardId(rewardId) == null) {
                RewardGivenModel.Builder rewardBuilder = new RewardGivenModel.Builder();
                rewardBuilder.withRewardDesc(rewardDesc);
                rewardBuilder.withRewardId(rewardId);
                rewardBuilder.withRewardType(rewardType);
                rewardBuilder.withAmount(Double.parseDouble(rewardAmount));
                // The timestamp is whole seconds as text: for example, 12,345,678 ms becomes
                // "12345".
                rewardBuilder.withTimestamp(Long.toString(System.currentTimeMillis() / 1000));
                rewardBuilder.build().save();
                // A MERCHANT_PAYMENT_CREDIT coupon must exist, as couponModel is used below
                // without a null check.
                CouponModel couponModel = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
                UserDataManager userDataManager = UserDataManager.getInstance();
                // Coupon and user-data updates are made while holding the UserData class lock, and
                // the user is marked as having a first account. Example: a coupon value of 50 and
                // a reward of "20" give 70, and rewardTotal then grows by 20.
                synchronized (UserData.class) {
                    UserData userData = userDataManager.getUserData();
                    userData.setFirstAccount(true);
                    couponModel.setCouponValue(couponModel.getCouponValue() + amount);
                    couponModel.setModifiedDate(new Date());
                    couponModel.save();
                    userDataManager.saveUserData(userData);
                }
                rewardTotal += amount;
            } else {
                Logger.info(logTag, "Already given this reward");
            }
        }
        Logger.info(logTag, "inside success response");

        // The master record must exist for accountRef and this type, since both builders call
        // getAccountType on it.
        AccountMasterModel accountMasterModel = AccountMasterModel.findByNameAndType(accountRef, accountType);
        // F1 from the submitted params becomes the primary number for both types; it is read here,
        // before the card branch overwrites F1 with a masked value.
        String newAccountRef = params.get("F1");
        AccountModel accountModel;
        Map<String, String> cardExtras = new HashMap<>();
        cardExtras.put("CARD_TYPE", cardType);
        if (accountType == AccountMasterModel.AccountType.BANK) {
            AccountModel.AccountBuilder accountBuilder = new AccountModel.AccountBuilder();
            accountBuilder.setAccountType(accountMasterModel.getAccountType());
            accountBuilder.setAccountMaster(accountMasterModel);
            accountBuilder.setAccountType(accountType);
            accountBuilder.setAccountPrimaryNumber(newAccountRef);
            accountBuilder.setInputFieldValues(params);
            accountBuilder.setAccountId((long) accountId);
            // Bank accounts store alias as the MMID and keep the params map unchanged as input
            // field values.
            accountBuilder.setMmid(alias);
            accountBuilder.setExtraData(cardExtras);
            accountBuilder.setTapPay(isTtpSupported);
            accountBuilder.setTapPayForRecharge(isRechargeTtpSupported);
            accountBuilder.setOnlineOtp(isOnlineOtpSupported);
            accountModel = accountBuilder.build();
        } else {
            // The caller's params map is changed in place: F1 and F4 get the masked number and F2
            // and F5 are blanked, so only masked values reach setInputFieldValues, while the
            // primary number and getCardType below still use the unmasked newAccountRef.
            params.put("F1", CardUtils.getMaskedNumber(newAccountRef));
            params.put("F4", CardUtils.getMaskedNumber(newAccountRef));
            params.put("F2", "");
            params.put("F5", "");
            AccountModel.AccountBuilder accountBuilder = new AccountModel.AccountBuilder();
            accountBuilder.setAccountType(accountMasterModel.getAccountType());
            accountBuilder.setAccountMaster(accountMasterModel);
            accountBuilder.setAccountType(accountType);
            accountBuilder.setAccountPrimaryNumber(newAccountRef);
            // Stores the ordinal of the card type detected from the number, so reordering that
            // enum would change the meaning of stored values.
            accountBuilder.setCardType(CardUtils.getCardType(newAccountRef).ordinal());
            accountBuilder.setInputFieldValues(params);
            accountBuilder.setAccountId((long) accountId);
            accountBuilder.setMmid("");
            accountBuilder.setExtraData(cardExtras);
            accountBuilder.setTapPay(isTtpSupported);
            accountBuilder.setTapPayForRecharge(isRechargeTtpSupported);
            accountBuilder.setOnlineOtp(isOnlineOtpSupported);
            accountModel = accountBuilder.build();
        }
        accountModel.save();
        if (shouldNotify) {
            UpiUtils.saveActiveAccount(accountModel);
        }

        //updating into db for each transaction in the list
        for (TransactionInfo transactionInfo : transactions) {
            // Total is the account amount plus the credit amount, for example 100.0 + 15.0 gives
            // 115.0; the two parts are also kept separately as the account amount and the coupon
            // amount.
            float amount = transactionInfo.getAmount() + transactionInfo.getUbonaCreditAmount();
            int typeId = transactionInfo.getTransactionType();
            Map<String, Object> extra = new HashMap<>();
            // msisdnRecharged is added only when otherMsisdn is non-null; otherwise the extra map
            // stays empty.
            if (transactionInfo.getOtherMsisdn() != null) {
                extra.put("msisdnRecharged", transactionInfo.getOtherMsisdn());
            }
            TransactionModel.TransactionBuilder transactionBuilder = new TransactionModel.TransactionBuilder();
            transactionBuilder.withMerchantId((long) transactionInfo.getMerchantId());
            transactionBuilder.withTransactionId(transactionInfo.getPk());
            transactionBuilder.withTotalAmount(amount);
            // Each reply transaction carries one time, so it serves as both the request and the
            // response time.
            transactionBuilder.withResponseTime(transactionInfo.getTxnTime());
            transactionBuilder.withRequestTime(transactionInfo.getTxnTime());
            transactionBuilder.withTransactionDisplayId(transactionInfo.getCustomerRefId());
            transactionBuilder.withStatus(transactionInfo.isSuccess() ? TransactionModel.TransactionStatus.success :
                    TransactionModel.TransactionStatus.failed);
            transactionBuilder.withCouponAmount(transactionInfo.getUbonaCreditAmount().floatValue());
            transactionBuilder.withAccountAmount(transactionInfo.getAmount().floatValue());
            transactionBuilder.withTransactionType(typeId);
            transactionBuilder.withAccountId((long) transactionInfo.getAccountId());
            transactionBuilder.withExtraData(extra);
            transactionBuilder.withMode(transactionInfo.getTransactionMode());
            final TransactionModel transactionModel = transactionBuilder.build();
            transactionModel.save();
        }
        Logger.info(logTag, "bankcard saved, showing toast now");
        Analytics.logEvent("BANK_ACCOUNT", "SUCCESS");

        // The loading dialog is cancelled only after every record has been saved.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        // This path needs an Activity context, since it is cast for runOnUiThread; copying to a
        // final local lets the Runnable capture the account.
        final AccountModel accountModel1 = accountModel;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAccountCreatedDialog(isTtpSupported, accountModel1);
            }
        });
    }

    /**
     * Shows the MPIN notice with two clickable phrases, each opening WebInfoActivity with a url
     * and title extra; dismissing the dialog in any way finishes the Activity.
     */
    private void showMpinDialog(boolean isTTP, final int accountId) {
        String mpinMessage = context.getString(R.string.HDFC_MPIN_Required_info_body);
        SpannableString mpinSpannableString = new SpannableString(mpinMessage);
        ClickableSpan clickableMpin = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent webIntent = new Intent(context, WebInfoActivity.class);
                webIntent.putExtra("url", "https://m.payments.example/hdfc/generate_mpin.html");
                webIntent.putExtra("title", "Generate MPIN");
                context.startActivity(webIntent);
            }
        };

        // Span bounds come from indexOf on fixed phrases in the resource text: the first runs from
        // "Generate your" up to "Once generated", the second from "Change your" up to "before
        // making". If either phrase is absent, indexOf gives -1 and setSpan throws.
        mpinSpannableString.setSpan(clickableMpin, mpinMessage.indexOf("Generate your"), mpinMessage.indexOf("Once generated"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The variable is reassigned only after the first span is attached, so each phrase keeps
        // its own handler.
        clickableMpin = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent webIntent = new Intent(context, WebInfoActivity.class);
                webIntent.putExtra("url", "https://m.payments.example/hdfc/change_mpin.html");
                webIntent.putExtra("title", "Change MPIN");
                context.startActivity(webIntent);
            }
        };

        mpinSpannableString.setSpan(clickableMpin, mpinMessage.indexOf("Change your"), mpinMessage.indexOf("before making"),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        MaterialDialog.Builder mpinDialogBuilder = new MainThreadDialogFactory(context);
        mpinDialogBuilder.iconRes(R.drawable.ic_otp);
        mpinDialogBuilder.title(R.string.title_is_mpin_present);
        mpinDialogBuilder.content(mpinSpannableString);
        mpinDialogBuilder.positiveText(R.string.Okay);
        mpinDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                dialog.dismiss();
                Logger.info(logTag, "onPositive");
            }
        });
        mpinDialogBuilder.dismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }

                    }
                }
        );
        mpinDialogBuilder.show();
    }

    /**
     * Picks the body text: the ttp variant when isTTP and the plain one otherwise, while MPIN
     * accounts get the ttp-only text whatever isTTP is.
     */
    private void showAccountCreatedDialog(boolean isTTP, AccountModel accountModel) {
        int body = isTTP ? R.string.accountcreatedbody_ttp : R.string.accountcreatedbody;
        if (accountModel.getAuthMode().equals(AccountModel.AuthMode.MPIN)) {
            body = R.string.accountcreatedbody_ttp_only;
        }
        MaterialDialog.Builder accountCreatedDialogBuilder = new MaterialDialog.Builder(context);
        accountCreatedDialogBuilder.title(R.string.accountcreatedheader);
        accountCreatedDialogBuilder.content(body);
        accountCreatedDialogBuilder.positiveText(R.string.accountcreatedbottom);

        MaterialDialog dialog = accountCreatedDialogBuilder.build();
        dialog.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // MPIN accounts go on to the MPIN dialog, which finishes the Activity
                        // itself; otherwise, with UI enabled, UPay is started for the new account
                        // and the Activity is finished. With UI disabled and no MPIN, nothing
                        // further happens.
                        if (accountModel.getAuthMode().equals(AccountModel.AuthMode.MPIN)) {
                            showMpinDialog(isTTP, (int) accountModel.getAccountId());
                        } else if(getUiEnabled()) {
                            Intent intent = new Intent(context, UPay.class);
                            intent.putExtra("REWARDS", "Account");
                            intent.putExtra("fetchSuggestion", true);
                            // Each context flag is forwarded only when the current Activity's
                            // intent has it set to true, so a missing or false flag is left out of
                            // the UPay intent.
                            if (((Activity) context).getIntent().hasExtra("sendMoneyContext")
                                    && ((Activity) context).getIntent().getBooleanExtra("sendMoneyContext", false)) {
                                intent.putExtra("sendMoneyContext", true);
                            }
                            if (((Activity) context).getIntent().hasExtra("creditCardPaymentContext")
                                    && ((Activity) context).getIntent().getBooleanExtra("creditCardPaymentContext", false)) {
                                intent.putExtra("creditCardPaymentContext", true);
                            }
                            if (((Activity) context).getIntent().hasExtra("fasTagPaymentContext")
                                    && ((Activity) context).getIntent().getBooleanExtra("fasTagPaymentContext", false)) {
                                intent.putExtra("fasTagPaymentContext", true);
                            }
                            // new_account_id is narrowed from the long account id to int, and
                            // fetchSuggestion ends up both as an intent extra and in the bundle.
                            Bundle bundle = new Bundle();
                            bundle.putInt("new_account_id", (int) accountModel.getAccountId());
                            bundle.putBoolean("fetchSuggestion", true);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            if (context instanceof Activity) {
                                ((Activity) context).finish();
                            }
                        }
                    }
                }
        );
        // The dialog is shown only on a live Activity; for a finishing Activity it is built but
        // never shown, so its dismiss chain never runs.
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * On ParseException it logs and returns the current time, so a bad timestamp does not stop the
     * save.
     */
    private Date parseDate(String txnTime) {
        try {
            return dateFormat.parse(txnTime);
        } catch (ParseException e) {
            Logger.error(logTag, e.getMessage());
            return new Date();
        }
    }

    /**
     * Read by the created-account dialog's dismiss callback to decide whether to open UPay.
     */
    public boolean getUiEnabled() {
        return uiEnabled;
    }

    @Override
    public void onStatus(int value) {
        // Overwrites the static rewardTotal, shared by every instance, with the given value.
        rewardTotal = value;
    }

    @Override
    public void onSuccess(boolean uiEnabled) {
        // Sets the UI flag read by every show helper and by the created-account dialog; it affects
        // only messages shown after this call.
        this.uiEnabled = uiEnabled;
    }

    private void showConfirmDialog(int title, int message, final int buttonText, int iconId, final Activity activity,
                                   final boolean goBackOnLeft) {
        // Posts a resource-based dialog to the Activity's UI thread through ConfirmDialogTask;
        // goBackOnLeft becomes its finishOnBack flag.
        activity.runOnUiThread(new ConfirmDialogTask(this, activity, title, message, buttonText, iconId,
                goBackOnLeft));
    }

    private void showMessageDialog(String title, String message, final int buttonText, int iconId, final Activity activity, final boolean goBackOnLeft) {
        // Like showConfirmDialog, but with literal title and message strings passed through
        // MessageDialogTask.
        activity.runOnUiThread(new MessageDialogTask(this, activity, buttonText, iconId, title, message, goBackOnLeft));
    }

    @Override
    public void onError(LoadingDialog progressDialog) {
        // Stores the loading dialog the handlers later cancel; if this is never called,
        // progressDialog stays null and every cancel is skipped.
        this.progressDialog = progressDialog;
    }

    /**
     * Holder for one reply transaction, filled from either protocol type so that saveAccount can
     * treat card and bank transactions alike.
     */
    private class TransactionInfo {
        private int accountId;
        private int transactionType;
        private int pk;
        private int merchantId;
        private String customerRefId;
        /**
         * Boxed Float values that saveAccount unboxes to add them together.
         */
        private Float amount;
        private Float ubonaCreditAmount;
        /**
         * Carries the reply's status boolean; saveAccount stores true as success and false as
         * failed.
         */
        private boolean success;
        private Date txnTime;
        private String otherMsisdn;
        private TransactionModel.PaymentMode transactionMode;

        public TransactionInfo(int accountId, int transactionType, int pk, int merchantId, String merchantName, String customerRefId, Float amount, Float ubonaCreditAmount, boolean success, Date txnTime, String otherMsisdn, int mode) {
            this.accountId = accountId;
            this.transactionType = transactionType;
            this.pk = pk;
            this.merchantId = merchantId;
            this.customerRefId = customerRefId;
            this.amount = amount;
            this.ubonaCreditAmount = ubonaCreditAmount;
            this.success = success;
            this.txnTime = txnTime;
            this.otherMsisdn = otherMsisdn;
            // mode indexes TransactionModel.PaymentMode.values(), so it must lie between 0 and the
            // enum size minus one, or an ArrayIndexOutOfBoundsException is thrown.
            this.transactionMode = TransactionModel.PaymentMode.values()[mode];
        }

        public int getTransactionType() {
            return transactionType;
        }

        public int getAccountId() {
            return accountId;
        }

        public int getPk() {
            return pk;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public String getCustomerRefId() {
            return customerRefId;
        }

        public Float getAmount() {
            return amount;
        }

        public Float getUbonaCreditAmount() {
            return ubonaCreditAmount;
        }

        public boolean isSuccess() {
            return success;
        }

        public Date getTxnTime() {
            return txnTime;
        }

        public String getOtherMsisdn() {
            return otherMsisdn;
        }

        public TransactionModel.PaymentMode getTransactionMode() {
            return transactionMode;
        }
    }
}
