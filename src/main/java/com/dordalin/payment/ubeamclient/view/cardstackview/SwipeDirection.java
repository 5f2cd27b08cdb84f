package com.dordalin.payment.ubeamclient.view.cardstackview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Directions a card can leave the stack in, and the sets of them a stack accepts.
 */
public enum SwipeDirection {
    Left, Right, Top, Bottom;

    public static final List<SwipeDirection> HORIZONTAL = Collections.unmodifiableList(Arrays.asList(Left, Right));
}
