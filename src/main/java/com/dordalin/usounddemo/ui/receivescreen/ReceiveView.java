package com.dordalin.usounddemo.ui.receivescreen;

import com.app.mvp.base.BaseView;

import org.json.JSONObject;

public interface ReceiveView extends BaseView<ReceivePresenterContract> {
  /**
   * A null name is the reset signal. The presenter sends it from stop with empty values.
   */
  void showRequestDetails(String name,String pa,String am,int type,long txnId);
  void showTransactionDetails(JSONObject payload);
  void startPulsator();
}
