/*
 * Shows the details of one received payment, all taken from the launching Intent's extras.
 * onCreate binds the views, wires the support button, loads the support number from post-login
 * preferences and then fills the screen. The sender is masked, the instrument is shown as one of
 * two fixed labels, and the account-number and remarks rows appear only when that data exists.
 * Going back also sets a result carrying a pager index for the caller.
 */
package com.dordalin.payment.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordalin.payment.ubeamclient.LoginProtectedActivity;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;

import app.data.sync.UIUtil;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class IndividualReceiveDetailActivity extends LoginProtectedActivity {
    private TextView timestampInfo, txnIdInfo, instrumentInfo, remarksText, senderInfo, amountInfo, statusInfo, accountNumberText;
    private LinearLayout remarksLayout, accountNumberLayout;
    private View remarksDivider, accountNumberDivider;
    private Button supportButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_recieve_detail);

        // The title is set only when an action bar exists, so a layout without one does not fail
        // here.
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("Receive Money Details");
        bindViews();
        setupSupportButton();
        setupNavigationIcon();
        loadSupportNumber();
        populateDetails();
    }

    /**
     * This default is dialled unless loadSupportNumber finds a non-empty SUPPORT_NUMBER in the
     * post-login secure preferences.
     */
    private String supportNumber = "01234567890";

    private void dialSupport() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The tel: URI with ACTION_DIAL opens the dialer with the number filled in; the user must
        // still place the call.
        intent.setData(Uri.parse("tel:" + supportNumber));
        startActivity(intent);
    }

    private void bindViews() {
        senderInfo = findViewById(R.id.sender_info);
        amountInfo = findViewById(R.id.amount_info);
        statusInfo = findViewById(R.id.status_info);
        timestampInfo = findViewById(R.id.timestamp_info);
        txnIdInfo = findViewById(R.id.txn_id);
        instrumentInfo = findViewById(R.id.instrument_info);
        remarksText = findViewById(R.id.remarks);
        remarksLayout = findViewById(R.id.remarks_layout);
        remarksDivider = findViewById(R.id.remarks_liner);
        accountNumberLayout = findViewById(R.id.accountnumber_layout);
        accountNumberDivider = findViewById(R.id.accountnumber_liner);
        accountNumberText = findViewById(R.id.accountnumber_info);
        supportButton = findViewById(R.id.cusomer_support);

    }

    /**
     * An empty or missing preference value leaves the current supportNumber unchanged.
     */
    private void loadSupportNumber() {
        String number = DordaLinApplication.getInstance().getPostLoginSecurePrefs().getString("SUPPORT_NUMBER", "");
        if (!TextUtils.isEmpty(number))
            supportNumber = number;

    }

    private void setupSupportButton() {
        supportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // supportNumber is read at click time, so the value loaded after this listener is
                // set is still the one dialled.
                dialSupport();
            }
        });
    }

    private void setupNavigationIcon() {
        initToolbar().setNavigationIcon(R.drawable.ic_up);
    }

    private void populateDetails() {
        Bundle bundle = getIntent().getExtras();
        String send_by = bundle.getString("sender_info");
        float amount = bundle.getFloat("txn_amount");
        String id = bundle.getString("txn_id");
        String status = bundle.getString("txn_status");
        String timestamp = bundle.getString("txn_timestamp");
        String instrument = bundle.getString("receive_instrument");
        String remarksMsg = bundle.getString("receive_remarks");
        // The account-number row and its divider are hidden when the extra is absent, rather than
        // left showing empty.
        if (getIntent().hasExtra("receive_account_number")) {
            String accountNumber = bundle.getString("receive_account_number");
            accountNumberText.setText(accountNumber);
        } else {
            accountNumberLayout.setVisibility(View.GONE);
            accountNumberDivider.setVisibility(View.GONE);
        }
        // Mask the sender with X's, showing only the last four characters
        String maskNumber = StringUtils.leftPad("", Math.max(send_by.length() - 4, 4), "X") + send_by.substring(send_by.length() - 4);
        // The pad is at least four X's: an 11-character sender gives 7 X's plus the last four, and
        // a 6-character sender still gets 4 X's, so the masked text can be longer than the
        // original.
        senderInfo.setText(maskNumber);
        amountInfo.setText(UIUtil.formatAmount(amount, false));
        statusInfo.setText(WordUtils.capitalizeFully(status));
        timestampInfo.setText(timestamp);
        txnIdInfo.setText(String.valueOf(id));
        // Any instrument other than "ACCOUNT", compared ignoring case, is shown as the wallet
        // label.
        if (!instrument.equalsIgnoreCase("ACCOUNT")) {
            instrumentInfo.setText("PAYAPP WALLET");
        } else {
            instrumentInfo.setText("BANK ACCOUNT");
        }

        // The remarks row and its divider are made visible only for non-empty remarks; this method
        // never hides them.
        if (!TextUtils.isEmpty(remarksMsg)) {
            remarksLayout.setVisibility(View.VISIBLE);
            remarksDivider.setVisibility(View.VISIBLE);
            remarksText.setText(remarksMsg);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every menu item is reported as handled, including ones other than home.
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent();
        intent.putExtra("viewpager_idx",1);
        // The caller receives result code 169 with viewpager_idx set to 1.
        setResult(169,intent);
    }


}
