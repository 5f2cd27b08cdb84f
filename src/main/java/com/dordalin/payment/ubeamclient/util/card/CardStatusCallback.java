package com.dordalin.payment.ubeamclient.util.card;

import com.dordalin.upay.protocol.ProtoCardStatus;

/**
 * Hears what the backend knows about the card being typed: its issuing bank, whether it is sure,
 * and whether the card is CREDIT or DEBIT.
 */
public interface CardStatusCallback {
    void onCardStatus(ProtoCardStatus.Response response);

    /** The number changed after a status arrived: undo what the status set. */
    void reset();
}
