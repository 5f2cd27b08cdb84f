/*
 * Hosts a ViewPager as its first child, lets it draw outside its own bounds, and forwards touches
 * anywhere in the container to it. The pager must be in place after inflation before any touch
 * arrives, because onTouchEvent dispatches to it directly. Page selections are posted to an
 * optional Handler, and the container redraws while a scroll is in progress.
 */
package com.dordalin.payment.ubeamclient.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private Handler handler;
    boolean scrolling = false;

    private Point center = new Point();
    private Point touchDown = new Point();

    public PagerContainer(Context context) {
        super(context);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // With clipping off, the pager's neighbouring pages can be drawn beyond the pager's bounds
        // inside this container.
        setClipChildren(false);

        // setLayerType exists only from API 11, so older devices skip it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        try {
            // A first child that is not a ViewPager throws ClassCastException, and a missing child
            // throws NullPointerException on the next line; both are rethrown as
            // IllegalStateException.
            viewPager = (ViewPager) getChildAt(0);
            viewPager.setOnPageChangeListener(this);
        } catch (Exception e) {
            throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
        }
    }

    @Override
    public void onPageSelected(int position) {
        if(handler != null) {
            Message msg = handler.obtainMessage();
            // The index is boxed into msg.obj and the message keeps what as 0, so the receiver
            // must read obj.
            msg.obj = position;
            handler.sendMessage(msg);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // For example, a 720 by 400 container gives a center of (360, 200).
        center.x = w/2;
        center.y = h/2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN records the touch point, so every later event in the gesture gets the
        // same shift; a down at (100, 50) with center (360, 200) moves all events by (260, 150).
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            touchDown.x = (int)ev.getX();
            touchDown.y = (int)ev.getY();
        }

        //We need to make sure that event offsets are always the same. That's why we add
        //the difference between the center coords and the touch coords.
        ev.offsetLocation(center.x - touchDown.x, center.y - touchDown.y);
        return viewPager.dispatchTouchEvent(ev);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Redraws happen only while the pager is dragging or settling, which keeps the
        // drawn-outside pages in step with the scroll.
        if (scrolling)invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrolling = (state != ViewPager.SCROLL_STATE_IDLE);
    }
}
