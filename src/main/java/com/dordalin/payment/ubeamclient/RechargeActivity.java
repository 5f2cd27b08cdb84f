package com.dordalin.payment.ubeamclient;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.account.MmidSessionCallback;
import com.dordalin.payment.ubeamclient.adapter.ComboPlan;
import com.dordalin.payment.ubeamclient.fragment.BillPaymentFragment;
import com.dordalin.payment.ubeamclient.fragment.CreditCardPaymentFragment;
import com.dordalin.payment.ubeamclient.fragment.DatacardRechargeFragment;
import com.dordalin.payment.ubeamclient.fragment.FasTagRechargeFragment;
import com.dordalin.payment.ubeamclient.fragment.PhoneRechargeFragment;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment.PaymentMethodCallback;
import com.dordalin.payment.ubeamclient.model.BillerCategory;
import com.dordalin.payment.ubeamclient.model.FasTagAccountsHolder;
import com.dordalin.payment.ubeamclient.model.PaymentAccountsHolder;
import app.net.request.NetworkChecker;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel.TransactionCategory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Recharges and bills (drawer entry 2). The drawer children are the biller categories in
 * BillerDetail.getAllBillerNames order, so "child_position" picks a category (the mobile one, first
 * as home's recharge tile and the suggestions' child 0 expect, is the phone screen); without one the
 * "type" extra (repeat, suggestion, pending bill) picks the screen. The chosen screen hands the
 * payment to the host methods below, which show SelectPaymentMethodFragment and then open
 * OnlinePaymentActivity with the recharge arguments it reads.
 */
public class RechargeActivity extends LoginProtectedActivity implements MmidSessionCallback,
        BaseDrawerActivity.ChildPositionListener, PaymentMethodCallback {

    public static boolean isForeground;
    public static RechargeActivity instance;

    private Bundle extras;
    private Bundle pendingPayment;
    private Serializable paymentAccounts;
    private boolean plansSelected;
    private String recommendedPacks;

    @Override
    protected int currentNavigationId() {
        return 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_nav_drawer);
        instance = this;
        extras = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        if (savedInstanceState == null) {
            showScreen(extras.getInt("child_position", -1));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onChildPositionSelected(int child) {
        extras = new Bundle();
        showScreen(child);
    }

    private void showScreen(int child) {
        List<String> categories = BillerDetail.getAllBillerNames();
        String category = child >= 0 && child < categories.size() ? categories.get(child) : null;
        int type = extras.getInt("type", -1);
        // A repeated bill carries its biller name, and its category id as "type".
        boolean repeatBill = category == null && extras.containsKey("BILLER_NAME");
        for (BillerDetail biller : repeatBill ? BillerDetail.findAll() : new ArrayList<BillerDetail>()) {
            for (BillerCategory billerCategory : biller.getBillerCategories()) {
                if (billerCategory.getCategoryId() == type) {
                    category = billerCategory.getCategoryName();
                }
            }
        }
        String name = category != null ? category.toLowerCase() : "";
        Fragment fragment;
        if (type == TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue() || name.contains("credit card")) {
            fragment = new CreditCardPaymentFragment();
        } else if (type == TransactionCategory.FASTAG_RECHARGE_TRANSACTION.getValue() || name.contains("fastag")) {
            fragment = new FasTagRechargeFragment();
        } else if (type == TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue()
                || type == TransactionCategory.DATACARD_POSTPAID_TRANSACTION.getValue() || name.contains("datacard")) {
            fragment = new DatacardRechargeFragment();
        } else if (category != null && !name.contains("mobile")) {
            fragment = new BillPaymentFragment();
            extras.putString("CATEGORY_NAME", category);
        } else {
            fragment = new PhoneRechargeFragment();
        }
        fragment.setArguments(extras);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1807: the plans chosen in ShowPlansActivity come back as "rechargePacks" and "amount",
        // and the phone screen is built again from them.
        if (requestCode == 1807) {
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                extras.putAll(data.getExtras());
                showScreen(-1);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void markPlanSelectionCancelled() {
        extras.remove("rechargePacks");
    }

    public void markBillBreakupShown() {
        recommendedPacks = null;
    }

    public void setPaymentPending(boolean plansSelected) {
        this.plansSelected = plansSelected;
    }

    public void showRecommendedPlans(String packsJson, List<ComboPlan> plans) {
        recommendedPacks = packsJson;
    }

    private Bundle paymentArguments(String trxType, double amount, int type, String number) {
        Bundle args = new Bundle();
        args.putString("trx_type", trxType);
        args.putDouble("payAmount", amount);
        args.putString("amountToRecharge", String.valueOf((int) amount));
        args.putInt("type", type);
        args.putString("numToRecharge", number);
        args.putInt("mode", TransactionModel.PaymentMode.AIR.ordinal());
        args.putBoolean("showAmount", false);   // the amount is fixed, as CODOrderActivity's is
        args.putString("accountNumber", extras.getString("account_number", ""));
        args.putString("calling-activity", RechargeActivity.class.getSimpleName());
        if (extras.getString("bill_id") != null) {
            args.putString("bill_id", extras.getString("bill_id"));
        }
        if (paymentAccounts != null) {
            args.putSerializable("paymentAccounts", paymentAccounts);
        }
        return args;
    }

    private void showPaymentMethods(Bundle args) {
        pendingPayment = args;
        SelectPaymentMethodFragment fragment = new SelectPaymentMethodFragment();
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void startRecharge(String mobileNumber, int amount, String operator, String circleCode, int transactionType, int topup) {
        Bundle args = paymentArguments("recharge", amount, transactionType, mobileNumber);
        args.putString("networkProvider", operator);
        args.putString("circle_code", circleCode);
        args.putInt("topup", topup);
        String packs = plansSelected && recommendedPacks != null ? recommendedPacks : extras.getString("rechargePacks");
        if (packs != null) {
            args.putString("rechargePacks", packs);
        }
        showPaymentMethods(args);
    }

    @Override
    public void initiatePayment(String cardNumber, int amount, String bankName, String ifscCode, int transactionType, int flags) {
        Bundle args = paymentArguments("credit_card_bill_payment", amount, transactionType, cardNumber);
        args.putString("networkProvider", bankName);
        args.putString("circle_code", ifscCode);
        args.putInt("topup", flags);
        args.putDouble("convenienceFee", extras.getDouble("convenienceFee"));
        args.putDouble("upiConvenienceFee", extras.getDouble("upiConvenienceFee"));
        args.putBoolean("showZeroConvenieceFee", extras.getBoolean("showZeroConvenienceFee"));
        showPaymentMethods(args);
    }

    @Override
    public void initiateRecharge(double amount, String vehicleNumber, String bankId, String bankName, int transactionType, String fastagCardId) {
        Bundle args = paymentArguments("fas_tag_recharge", amount, transactionType, vehicleNumber);
        args.putString("ENCRYPTED_VEHICLE_NUMBER", vehicleNumber);
        args.putString("FASTAG_BANK_ID", bankId);
        args.putString("FASTAG_BANK_NAME", bankName);
        args.putString("FASTAG_CARD_ID", fastagCardId);
        showPaymentMethods(args);
    }

    @Override
    public void onProceedToPay(double total, String inputParamsJson, int categoryId, int billerId, String customerRef,
                               int priorityParamCount, boolean futureBills) {
        Bundle args = paymentArguments("recharge", total, categoryId, customerRef);
        args.putInt("BILLER_ID", billerId);
        args.putString("networkProvider", String.valueOf(billerId));
        args.putString("BILL_INPUT_PARAM_JSON", inputParamsJson);
        showPaymentMethods(args);
    }

    @Override
    public void requestPayment(double amount, SelectPaymentMethodFragment.PaymentMethodCallback.PaymentMode paymentMode) {
        requestPaymentWithChannel(amount, paymentMode, PaymentChannel.AIR);
    }

    @Override
    public void requestPaymentWithChannel(double amount, SelectPaymentMethodFragment.PaymentMethodCallback.PaymentMode paymentMode, PaymentChannel channel) {
        Intent intent = new Intent(this, OnlinePaymentActivity.class);
        intent.putExtras(pendingPayment);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean isConnected() {
        return new NetworkChecker(this).isNetworkAvailable();
    }

    @Override
    public void onOperatorSelected(int operatorId) {
    }

    @Override
    public void onOperatorCodeSelected(int operatorCode) {
    }

    @Override
    public void setExtras(Bundle bundle) {
        extras.putAll(bundle);
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public void setPaymentAccounts(PaymentAccountsHolder paymentAccountsHolder) {
        paymentAccounts = paymentAccountsHolder;
    }

    @Override
    public void setFasTagAccounts(FasTagAccountsHolder fasTagAccountsHolder) {
        paymentAccounts = fasTagAccountsHolder;
    }

    @Override
    public void onStatus(int what) {
    }

    @Override
    public void showPaymentResult(double amount, String status, String message, String txnId, int code, String accountNo) {
    }

    @Override
    public void showPaymentDetails(double amount, String accountNo, int mode, int res, String accountVpa, int bankAccIndex, boolean finalSwipe) {
    }

    @Override
    public void showDialogMessage(String title, int dilaogView, String subTitle, String nofityUrl, int errorCode, int dialogActionType) {
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
