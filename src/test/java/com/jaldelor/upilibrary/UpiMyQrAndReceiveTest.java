package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.MyQRCodeActivity;
import com.dordalin.usounddemo.ui.receivescreen.ReceiveTransmissionActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With a UPI account, My QR shows the user's UPI ID as a upi://pay code, and receive money opens. */
@RunWith(RobolectricTestRunner.class)
public class UpiMyQrAndReceiveTest extends UpiTestBase {

    @Test
    public void myQrCarriesTheUpiIdAndReceiveMoneyOpens() throws Exception {
        onboard();

        MyQRCodeActivity myQr = build(MyQRCodeActivity.class, tap(upay, 7, 2));
        Bitmap code = ((BitmapDrawable) ((ImageView) myQr.findViewById(R.id.my_qr_image)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals("upi://pay?pa=" + android.net.Uri.encode(VPA), read);

        ReceiveTransmissionActivity receive = build(ReceiveTransmissionActivity.class, tap(upay, 14, 1));
        idle(300);
        assertFalse("the receive screen closes at once", receive.isFinishing());
    }
}
