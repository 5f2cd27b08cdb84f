/*
 * Shows a three-page swipeable intro built from layout resources, with dot indicators, a skip
 * button, and a next button that closes the screen after the last page. initViews connects the
 * ViewPager, its adapter and the page listener. The listener redraws the dots, switches the button
 * labels and restarts a five-second timer that advances one page. slideLayouts holds the page
 * count read by the adapter, the dots, the next button and the timer, so it must be set before
 * updateDots and setAdapter run.
 */
package com.dordalin.payment.ubeamclient;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.customer.R;

public class FasTagIntroActivity extends LoginProtectedActivity {

    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private SlideAdapter pagerAdapter;
    private Button skipButton, nextButton;
    private TextView[] dots;
    private int[] slideLayouts;
    /**
     * Set when a timer is started and cleared once it is cancelled, so a pending timer can be
     * cancelled before a new one replaces it.
     */
    private boolean autoSlideRunning = false;
    private CountDownTimer autoSlideTimer = null;

    private void initViews() {
        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        skipButton = findViewById(R.id.btn_skip);
        nextButton = findViewById(R.id.btn_next);

        // Must be filled before updateDots(0) and setAdapter below, since both read its length.
        slideLayouts = new int[]{
                R.layout.fastag_slide1,
                R.layout.fastag_slide2,
                R.layout.fastag_slide3
        };

        // adding bottom dots
        updateDots(0);

        pagerAdapter = new SlideAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeIntro();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checking for last page
                // past the last page the intro is closed
                int current = getNextIndex(1);
                if (current < slideLayouts.length) {
                    // move to next screen
                    viewPager.setCurrentItem(current);
                } else {
                    closeIntro();
                }
            }
        });
    }

    private void closeIntro() {
        finish();
    }

    // status 1 starts the auto-advance timer, any other value cancels it
    private void toggleAutoSlide(int status) {
        if (status == 1) {
            // Runs once for 5 seconds, and the 1 second tick does nothing. onFinish advances one
            // page and stops at the last one. Because setCurrentItem scrolls the pager,
            // onPageScrolled then starts a fresh timer, so pages keep advancing every 5 seconds
            // until the end.
            autoSlideTimer = new CountDownTimer(5000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // do nothing
                }

                public void onFinish() {
                    final int nextIndex = getNextIndex(1);
                    if (nextIndex < slideLayouts.length) {
                        viewPager.setCurrentItem(nextIndex);
                    }
                }
            };
            autoSlideTimer.start();
            autoSlideRunning = true;
        } else {
            autoSlideTimer.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fastag_intro_again);


        //setup toolbar
        Toolbar topToolBar = initToolbar();
        topToolBar.setTitle(R.string.fastag_intro);
        topToolBar.setNavigationIcon(R.drawable.ic_up);

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending timer so its onFinish cannot move the pager after the activity is
        // gone.
        if (autoSlideRunning) {
            toggleAutoSlide(0);
            autoSlideRunning = false;
        }
        super.onDestroy();
    }

    private void updateDots(int currentPage) {
        // Rebuilds every dot view on each call. Colours are picked by page index, so both colour
        // arrays need at least as many entries as there are slides. For example, on page 1 every
        // dot takes inactiveColors[1], and then dot 1 takes activeColors[1].
        dots = new TextView[slideLayouts.length];

        int[] activeColors = getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveColors = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(inactiveColors[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0)
            dots[currentPage].setTextColor(activeColors[currentPage]);
    }

    private int getNextIndex(int offset) {
        return viewPager.getCurrentItem() + offset;
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int i, float v, int i1) {
            // Called repeatedly during any scroll, whether from a swipe, the next button or the
            // timer. Each call cancels the pending timer and starts a new one, so the 5 second
            // countdown restarts from the latest movement.
            if (autoSlideRunning) {
                toggleAutoSlide(0);
                autoSlideRunning = false;
            }
            toggleAutoSlide(1);
        }

        @Override
        public void onPageSelected(int position) {
            updateDots(position);
            // On the last slide the next button shows the start label and skip is hidden, because
            // next already closes the intro there.
            if (position == slideLayouts.length - 1) {
                nextButton.setText(getString(R.string.start));
                skipButton.setVisibility(View.GONE);
            } else {
                nextButton.setText(getString(R.string.next));
                skipButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * View pager adapter
     */
    public class SlideAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(slideLayouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return slideLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
}
