package com.dordalin.payment.ubeamclient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoPayAir;

import app.data.sync.UpiUtils;
import app.net.request.ProtoRequest;

/**
 * Pays the credit line's EMIs from the active account with an OTP (CreditLineActivity, OTP_PAY).
 * Arguments: the PAY_CLICKED bundle (repayAmount) with convenienceFee added by the host.
 */
public class EmiPayFragment extends Fragment implements View.OnClickListener {

    private int repayAmount;
    private double convenienceFee;
    private EditText otpEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emi_pay, container, false);
        Bundle args = getArguments();
        if (args != null) {
            repayAmount = args.getInt("repayAmount");
            convenienceFee = args.getDouble("convenienceFee");
        }
        ((TextView) view.findViewById(R.id.amount_tv)).setText("\u20B9" + AppUtils.formatAmount(String.valueOf(repayAmount)));
        otpEdit = view.findViewById(R.id.otp_edit);
        Button payButton = view.findViewById(R.id.pay_btn);
        payButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        UserData userData = UserDataManager.getInstance().getUserData();
        AccountModel account = UpiUtils.getActiveAccount();
        AccountMasterModel.AccountType type = account != null ? account.getAccountType() : null;
        ProtoPayAir.PayRequest payRequest = ProtoPayAir.PayRequest.newBuilder()
                .setAmount(repayAmount)
                .setConvenienceFee((int) convenienceFee)
                .setAccountId(account != null ? (int) account.getAccountId() : 0)
                // PayAir's account type, as OnlinePaymentFragment sends it: the id alone doesn't tell a wallet from a bank account
                .setAccountType(type == AccountMasterModel.AccountType.WALLET ? 2 : type == AccountMasterModel.AccountType.BANK ? 4
                        : type == AccountMasterModel.AccountType.CREDIT_CARD ? 3
                        : type == AccountMasterModel.AccountType.UPI || type == AccountMasterModel.AccountType.OTHER_UPI_APP ? 5 : 1)
                .setOtp(otpEdit.getText().toString())
                .build();
        ProtoPayAir.AirRequest request = ProtoPayAir.AirRequest.newBuilder()
                .setCustomerId(userData.getCustomerId())
                .setRequestTime(System.currentTimeMillis())
                .setRefid(UpiUtils.getUniqueTransactionId(userData))
                .setTxnType(ProtoPayAir.AirRequest.TXN_TYPE.LOAN_REPAYMENT)
                .setPayRequest(payRequest)
                .setLoanRepaymentRequest(ProtoPayAir.LoanRepaymentRequest.newBuilder()
                        .setCreditLineId(KeyValueStore.getInstance().getInt("creditLineId", 0)))
                .build();
        AppUtils.showProgressDialog(getActivity(), getString(R.string.please_wait));
        ProtoRequest<ProtoPayAir.AirResponse> payRequestCall = new ProtoRequest<>(Request.Method.POST, "https://m.payments.example/app_server/customer/pay_loan",
                request, ProtoPayAir.AirResponse.getDefaultInstance(), new Response.Listener<ProtoPayAir.AirResponse>() {
            @Override
            public void onResponse(ProtoPayAir.AirResponse response) {
                AppUtils.hideProgressDialog();
                ProtoPayAir.ResponseData.STATUS status = response.getResponseData().getStatus();
                boolean failed = !response.getResponseData().hasStatus() || status == ProtoPayAir.ResponseData.STATUS.FAILED
                        || status == ProtoPayAir.ResponseData.STATUS.CANCELLED;
                Toast.makeText(getActivity(), failed ? "Payment failed" : "Payment done", Toast.LENGTH_LONG).show();
                if (!failed && getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.hideProgressDialog();
                Toast.makeText(getActivity(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
            }
        });
        VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(payRequestCall, new DefaultRetryPolicy(30000, 0, 0f));
    }
}
