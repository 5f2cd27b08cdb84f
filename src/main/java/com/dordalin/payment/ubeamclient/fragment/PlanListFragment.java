/*
 * Lists one section's recharge plans and reports the chosen plan's actual price, together with the
 * section number, to the hosting activity. newInstance packs both values into the arguments, and
 * onCreate reads them back and builds the adapter from the list. onAttach requires the host to
 * implement PlanSelectionListener, and onListItemClick forwards the tapped plan to it.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.dordalin.payment.ubeamclient.adapter.RechargePlanAdapter2;
import com.dordalin.upay.protocol.ProtoFetchOperatorPlans;

import java.util.ArrayList;
import java.util.List;

public class PlanListFragment extends ListFragment {

    private List<ProtoFetchOperatorPlans.RechargePlan> plans;
    private RechargePlanAdapter2 planAdapter;
    private PlanSelectionListener listener;
    private int sectionNumber;

//Necessary Constructor.Needed to re instantiate fragment
    public PlanListFragment() {
    }

    /**
     * The section number and the plans go into the arguments, so a fragment recreated by the system
     * through the empty constructor reads them again in onCreate.
     */
    public static PlanListFragment  newInstance(int sectionNumber,List<ProtoFetchOperatorPlans
            .RechargePlan> plans) {
        PlanListFragment fragment = new PlanListFragment();
        Bundle args = new Bundle();
        args.putInt("section_number",sectionNumber);
        // Wrapped in an ArrayList so the Bundle receives a Serializable list even when the
        // caller's List type is not.
        args.putSerializable("plans", new ArrayList<>(plans));
        fragment.setArguments(args);
        // Set directly as well, but onCreate overwrites both fields from the arguments, so the
        // arguments are what count.
        fragment.plans = plans;
        fragment.sectionNumber  = sectionNumber;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that doesn't implement PlanSelectionListener fails at attach time.
            listener = (PlanSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        plans = (List<ProtoFetchOperatorPlans.RechargePlan>) getArguments().getSerializable("plans");
        sectionNumber = getArguments().getInt("section_number");
        // The adapter and onListItemClick share this list, so list positions index plans directly.
        planAdapter = new RechargePlanAdapter2(getActivity(),plans);
        setListAdapter(planAdapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to the activity.
        listener  = null;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
            // position indexes plans directly because the adapter is built from the same list.
            listener.onPlanSelected(plans.get(position).getActualPrice(),sectionNumber);
    }


    public interface PlanSelectionListener {
        /**
         * amount is the plan's actual price as an int, and sectionNumber identifies which
         * section's list it came from.
         */
        public void onPlanSelected(int amount, int sectionNumber);
    }

}
