package com.dordalin.usounddemo.ui.receivescreen;

import android.content.Context;


import sound.payment.PaymentChannel;
import sound.payment.PaymentListener;

import org.json.JSONObject;

import java.util.Objects;

/**
 * Connects the shared PaymentChannel instance to the view. Constructing one registers it as the
 * channel's listener.
 */
public class ReceivePresenter implements ReceivePresenterContract, PaymentListener {

  private ReceiveView view;
  private PaymentChannel channel;
  private Context context;

  public ReceivePresenter(Context context, ReceiveView receiveView) {
    this.view = Objects.requireNonNull(receiveView);
    this.context = context;
    // The view gets its presenter here, before the channel can deliver any callback.
    this.view.setPresenter(this);
    channel = PaymentChannel.getInstance();
    channel.setListener(this);
  }

  @Override
  public void onResume(Context context) {
    // The channel is stopped on resume only inside ReceiveTransmissionActivity. Other hosts
    // leave it as it was.
    if (context instanceof ReceiveTransmissionActivity) {
      channel.stop();
    }
  }

  @Override
  public void stop() {
    channel.stop();
    channel.setListener(null);
    // The null detail makes the view reset its pulsator and skip showing details.
    view.showRequestDetails(null, null, null, 0, 0);
  }



  @Override
  public void onReceiveStarted(boolean highQuality) {
    // Starts listening before the view changes, using the context given at construction.
    channel.setListener(this);
    channel.start(context);
    view.startPulsator();
  }

  public void reset() {

  }

  @Override
  public void onResult(JSONObject payload) {
    view.showTransactionDetails(payload);
  }
}
