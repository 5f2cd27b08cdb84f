/*
 * Displays a static screen from the recharge_plan_not_found layout, inflated without attaching it
 * to the container, and holds no state or callbacks.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dordalin.payment.customer.R;

public class NoPlansFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recharge_plan_not_found, container, false);
    }
}
