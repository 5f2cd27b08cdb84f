package com.dordalin.usounddemo.ui.receivescreen;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.app.mvp.util.ActivityUtils;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.MerchantDetailActivity;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;

/**
 * The collect-request screen the drawer opens (group 14, child 1): listens for a merchant's
 * ultrasonic request, shows it, then opens that merchant's payment with the amount and reference.
 */
public class ReceiveTransmissionActivity extends BaseDrawerActivity
        implements ReceiveFragment2.ReceiveListener, ReceiveFragment.ReceiveFragmentListener {
    private Toolbar toolbar;
    private androidx.appcompat.app.ActionBar actionBar;

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_transmission);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Request code sent with the permission prompt. Any result handler must match it against
        // 133.
        int MY_PERMISSIONS_RECORD_AUDIO = 133;
        // The prompt appears only when RECORD_AUDIO is not yet granted. It is asynchronous, so
        // setup below continues without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    MY_PERMISSIONS_RECORD_AUDIO);
        }
        ReceiveFragment2 receiveFragment =
                (ReceiveFragment2) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // A new fragment is added only when the contentFrame lookup returns null. This way a
        // recreated activity keeps its existing fragment instead of stacking a second one.
        if (receiveFragment == null) {
            // Create the fragment
            receiveFragment = new ReceiveFragment2();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), receiveFragment, R.id.contentFrame);
        }

        // Create the presenter
        new ReceivePresenter(this, receiveFragment);
    }

    /** No drawer on this screen. */
    @Override
    protected int currentNavigationId() {
        return -1;
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();
        return true;
    }

    /**
     * Shown request: payee address, transaction reference, amount. A merchant known to the app
     * opens its payment screen with the amount fixed; an unknown one leaves the request on screen.
     */
    @Override
    public void onTransactionReceived(String payeeAddress, String referenceId, String amount, int type, long merchantId) {
        MerchantModel merchantModel = MerchantModel.findByMerchantId(merchantId);
        if (merchantModel == null) {
            return;
        }
        Intent intent = new Intent(this, MerchantDetailActivity.class);
        intent.putExtra("merchant", merchantModel);
        intent.putExtra("isFromHomeScreen", true);
        intent.putExtra("isUsoundPay", true);
        intent.putExtra("UsoundMerchantId", merchantId);
        intent.putExtra("isUsoundPayAmount", amount);
        intent.putExtra("isUsoundPayRefID", referenceId);
        startActivity(intent);
        finish();
    }

    /** Only ReceiveFragment's bill dialog calls this; that fragment is not hosted here. */
    @Override
    public void onPaymentConfirmed(String upiId, String amount, String reason, int type) {
    }
}
