package com.dordalin.payment.ubeamclient;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import app.util.log.Logger;

/**
 * The user's own payment QR code (navigation id 10); opened only when a UPI account exists. The
 * code is the upi://pay address of the VPA the UPI library created, which ScanAndPayActivity reads.
 */
public class MyQRCodeActivity extends LoginProtectedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_nav_drawer);
        getLayoutInflater().inflate(R.layout.activity_my_qr_code, (ViewGroup) findViewById(R.id.container), true);
        String vpa = SecureSettings.getInstance().getString("CREATED_VPA", "");
        ((TextView) findViewById(R.id.my_qr_vpa)).setText(vpa);
        if (vpa.isEmpty()) {
            return;
        }
        try {
            String payUri = "upi://pay?pa=" + Uri.encode(vpa);
            ((ImageView) findViewById(R.id.my_qr_image)).setImageBitmap(
                    new BarcodeEncoder().encodeBitmap(payUri, BarcodeFormat.QR_CODE, 480, 480));
        } catch (WriterException e) {
            Logger.error("MyQRCodeActivity", e.toString());
        }
    }

    @Override
    protected int currentNavigationId() {
        return 10;
    }
}
