package com.dordalin.payment.ubeamclient.view.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.dordalin.payment.ubeamclient.view.cardstackview.internal.CardContainerView;

import java.util.List;

/**
 * A stack of cards from an adapter, the card at the top index uppermost. A swipe plays the given
 * animation on the top card and then moves the top to the next card. When the adapter's data
 * changes the stack starts again from the first card when the count changed, unless prepareUpdate
 * was called first, which keeps the top where it is (within the new count).
 */
public class CardStackView extends FrameLayout {

    private BaseAdapter adapter;
    private int topIndex;
    private int lastCount;
    private int visibleCount = 3;
    private boolean swipeEnabled = true;
    private boolean multipleReverseEnabled;
    private List<SwipeDirection> swipeDirection = SwipeDirection.HORIZONTAL;
    private boolean updatePrepared;
    private CardContainerView topView;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = adapter.getCount();
            if (updatePrepared) {
                updatePrepared = false;
                topIndex = Math.max(0, Math.min(topIndex, count - 1));
            } else if (count != lastCount) {
                topIndex = 0;
            }
            lastCount = count;
            reloadCards();
        }
    };

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        topIndex = 0;
        lastCount = adapter.getCount();
        reloadCards();
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
        reloadCards();
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setSwipeDirection(List<SwipeDirection> swipeDirection) {
        this.swipeDirection = swipeDirection;
    }

    public void setMultipleReverseEnabled(boolean multipleReverseEnabled) {
        this.multipleReverseEnabled = multipleReverseEnabled;
    }

    /** Keeps the top card through the next data change. */
    public void prepareUpdate() {
        updatePrepared = true;
    }

    /** Rebuilds the cards from the top index. */
    public void reloadCards() {
        removeAllViews();
        topView = null;
        if (adapter == null) {
            return;
        }
        int last = Math.min(adapter.getCount(), topIndex + Math.max(visibleCount, 1)) - 1;
        for (int position = last; position >= topIndex; position--) {
            CardContainerView card = new CardContainerView(getContext());
            card.setContent(adapter.getView(position, null, card.getContentContainer()));
            addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            topView = card;
        }
    }

    public CardContainerView getTopView() {
        return topView;
    }

    public void swipe(SwipeDirection direction, AnimatorSet animator) {
        if (topView == null) {
            return;
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                topIndex++;
                reloadCards();
            }
        });
        animator.start();
    }
}
