/*
 * Calls the fragment's ReceiveListener with the fields stored in a ResultUpdater; ResultUpdater
 * posts it one second after filling the views.
 */
package com.dordalin.usounddemo.ui.receivescreen;

class ListenerNotifier implements Runnable {

    final ResultUpdater updater;

    ListenerNotifier(ResultUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {

        updater.fragment.listener.onTransactionReceived(updater.detail, updater.lineOne, updater.lineTwo, updater.type, updater.merchantId);

    }

}
