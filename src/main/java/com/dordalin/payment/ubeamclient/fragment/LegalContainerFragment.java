/*
 * Shows the legal terms as swipeable pages. The inflated layout's ViewPager is fed by a
 * TermsPagerAdapter, and the SlidingTabLayout is bound to that pager so that tabs and pages stay
 * in step.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.TermsPagerAdapter;
import com.dordalin.payment.ubeamclient.view.SlidingTabLayout;

/**
 * Responsible for changing between fragments for the help details.
 */

public class LegalContainerFragment extends Fragment {

    private View view;
    private SlidingTabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_help_container, container, false);
        // The child fragment manager is used so that the page fragments belong to this fragment
        // rather than to the host activity.
        TermsPagerAdapter tpa = new TermsPagerAdapter(getChildFragmentManager());

        ViewPager vpPager = view.findViewById(R.id.help_holder_pager);
        vpPager.setAdapter(tpa);
        tabLayout = view.findViewById(R.id.help_holder_indicator);
        tabLayout.setDistributeEvenly(true);
        tabLayout.setViewPager(vpPager);
        return view ;
    }
}
