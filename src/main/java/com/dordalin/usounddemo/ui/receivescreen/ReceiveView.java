package com.dordalin.usounddemo.ui.receivescreen;

import com.app.mvp.base.BaseView;

import org.json.JSONObject;

public interface ReceiveView extends BaseView<ReceivePresenterContract> {
  /**
   * A null detail is the reset signal. The presenter sends it from stop with empty values.
   */
  void showRequestDetails(String detail,String lineOne,String lineTwo,int type,long merchantId);
  void showTransactionDetails(JSONObject payload);
  void startPulsator();
}
