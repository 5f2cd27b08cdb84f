/*
 * Hosts the help screen. It sets the drawer activity's toolbar title, then fills a ViewPager with
 * pages from CallUsPagerAdapter and links a sliding tab strip to it. The strip is hidden right
 * after it is linked, so pages are reached by swiping alone. The pages go through the child
 * fragment manager, so they belong to this fragment rather than to the activity.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.adapter.CallUsPagerAdapter;
import com.dordalin.payment.ubeamclient.view.SlidingTabLayout;

public class HelpContainerFragment extends Fragment {
    private View contentView;
    private SlidingTabLayout mSlidingTabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_help_container, container, false);
        // The cast requires the host to be a BaseDrawerActivity; any other host throws
        // ClassCastException here.
        BaseDrawerActivity baseActivity = (BaseDrawerActivity) getActivity();
        baseActivity.initToolbar().setTitle(getActivity().getString(R.string.f_help_holder_title));

        CallUsPagerAdapter adapter = new CallUsPagerAdapter(getChildFragmentManager());
        ViewPager viewPager = contentView.findViewById(R.id.help_holder_pager);
        viewPager.setAdapter(adapter);

        mSlidingTabLayout = contentView.findViewById(R.id.help_holder_indicator);
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setViewPager(viewPager);
        mSlidingTabLayout.setVisibility(View.GONE);
        return contentView;
    }
}
