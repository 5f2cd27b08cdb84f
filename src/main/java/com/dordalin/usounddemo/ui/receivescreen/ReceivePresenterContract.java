/*
 * Presenter side of the receive screen; it adds a start-listening call with a quality flag to
 * BasePresenter.
 */
package com.dordalin.usounddemo.ui.receivescreen;

import com.app.mvp.base.BasePresenter;

interface ReceivePresenterContract extends BasePresenter {
  void onReceiveStarted(boolean highQuality);
}
