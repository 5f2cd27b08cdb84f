package com.dordalin.payment.ubeamclient.view;

import android.view.View;

/**
 * The loading overlay of the online payment page: show(message) puts it up; show() without a
 * message is called when the page under it is ready (a RuPay page starting, or a second after a
 * page finished, as hide() of the wallet top-up page does) and takes it down.
 */
public class LoadingOverlay extends LoaderView {

    public LoadingOverlay(View root, String label) {
        super(root, label);
    }

    public void show() {
        hide();
    }
}
