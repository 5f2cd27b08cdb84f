package com.dordalin.payment.ubeamclient.adapter;

class DismissConfirmListener extends d.c.a.f_2.e_2 {
    final DismissClickListener outer;

    DismissConfirmListener(DismissClickListener outer) {
        this.outer = outer;
    }

    // Only closes the dialog
    @Override
    public void b(d.c.a.f_2 alert) {
        super.b(alert);
        alert.dismiss();
    }

    // Confirmed: closes the dialog and dismisses the bill
    @Override
    public void d(d.c.a.f_2 alert) {
        super.d(alert);
        alert.dismiss();
        // The progress dialog opens before the request is sent. Both network callbacks close it.
        outer.adapter.showProgress("Please wait...");
        outer.adapter.dismissBill(outer.bill, outer.position);
    }
}
