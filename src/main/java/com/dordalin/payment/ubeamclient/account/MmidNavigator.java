/*
 * Operations a flow calls on its screen: stepping forward or back, messages, progress, refresh and
 * finish. It also exposes the Application and a SendCredentialsAnimationFragment2 picked by flow
 * and type.
 */
package com.dordalin.payment.ubeamclient.account;

import android.app.Application;

import com.dordalin.payment.ubeamclient.fragment.SendCredentialsAnimationFragment2;

public interface MmidNavigator {
    void showNext();

    void showPrevious();

    void showMessage(String message);

    void showProgress();

    void hideProgress();

    Application getApplication();

    void refresh();

    void finishFlow();

    SendCredentialsAnimationFragment2 getFragment(int flow, int type);
}
