package com.dordalin.payment.ubeamclient.view.cardstackview;

import static org.junit.Assert.assertEquals;

import android.animation.AnimatorSet;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardStackViewTest {

    private final List<String> items = new ArrayList<>(Arrays.asList("q1", "q2"));
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setText(items.get(position));
            return view;
        }
    };

    private static String topText(CardStackView stack) {
        return ((TextView) stack.getTopView().getContentContainer().getChildAt(0)).getText().toString();
    }

    @Test
    public void swipeMovesTopAndPreparedUpdateKeepsIt() {
        CardStackView stack = new CardStackView(RuntimeEnvironment.getApplication(), null);
        stack.setAdapter(adapter);
        stack.setVisibleCount(items.size());
        assertEquals("q1", topText(stack));

        stack.swipe(SwipeDirection.Right, new AnimatorSet());
        ShadowLooper.idleMainLooper();
        assertEquals("q2", topText(stack));

        // A question added after prepareUpdate keeps the current card on top.
        stack.prepareUpdate();
        items.add("q3");
        adapter.notifyDataSetChanged();
        assertEquals("q2", topText(stack));

        // Removing the top card after prepareUpdate shows the card that takes its place.
        stack.prepareUpdate();
        items.remove(1);
        adapter.notifyDataSetChanged();
        stack.reloadCards();
        assertEquals("q3", topText(stack));

        // Without prepareUpdate a change of count starts again from the first card.
        items.add("q4");
        adapter.notifyDataSetChanged();
        assertEquals("q1", topText(stack));
    }
}
