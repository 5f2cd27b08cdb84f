package com.dordalin.payment.ubeamclient.view;

import android.view.View;

/**
 * The redirect-status overlay of the send-money page: show(message) puts it up, refresh takes it
 * down once the page has loaded.
 */
public class StatusView extends LoaderView {

    public StatusView(View root, String label) {
        super(root, label);
    }

    public void refresh() {
        hide();
    }
}
