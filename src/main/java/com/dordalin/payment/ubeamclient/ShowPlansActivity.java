package com.dordalin.payment.ubeamclient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.PlanListAdapter;
import com.dordalin.payment.ubeamclient.adapter.RechargePlanAdapter;
import com.dordalin.payment.ubeamclient.fragment.BrowsePlansFragment;
import com.dordalin.upay.protocol.ProtoGetFacetOperatorPlan.RechargePlan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Plan picker started by PhoneRechargeFragment (request 1807). BrowsePlansFragment lists the
 * operator's plans; the checked ones are listed under it with their total, and Proceed returns
 * them as "rechargePacks" (a JSON list of {"amount"}) with their summed "amount".
 */
public class ShowPlansActivity extends LoginProtectedActivity implements RechargePlanAdapter.PlanSelectionListener,
        PlanListAdapter.OnPlanRemovedListener {

    private final List<RechargePlan> selectedPlans = new ArrayList<>();
    private PlanListAdapter planListAdapter;

    public List<RechargePlan> getSelectedPlans() {
        return selectedPlans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_plans);
        planListAdapter = new PlanListAdapter(this, selectedPlans);
        ((ListView) findViewById(R.id.selected_plans)).setAdapter(planListAdapter);
        findViewById(R.id.btn_proceed_plans).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnPlans();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new BrowsePlansFragment()).commit();
        }
    }

    @Override
    public void onPlanChecked(RechargePlan plan, boolean isChecked, CheckBox checkBox) {
        if (isChecked && !selectedPlans.contains(plan)) {
            selectedPlans.add(plan);
        } else if (!isChecked) {
            selectedPlans.remove(plan);
        }
        planListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlanRemoved(RechargePlan plan) {
        selectedPlans.remove(plan);
        planListAdapter.notifyDataSetChanged();
    }

    private void returnPlans() {
        if (selectedPlans.isEmpty()) {
            finish();
            return;
        }
        JSONArray packs = new JSONArray();
        int total = 0;
        try {
            for (RechargePlan plan : selectedPlans) {
                packs.put(new JSONObject().put("amount", plan.getActualPrice()));
                total += plan.getActualPrice();
            }
        } catch (JSONException ignored) {
        }
        Intent data = new Intent();
        data.putExtra("rechargePacks", packs.toString());
        data.putExtra("amount", String.valueOf(total));
        data.putExtra("type", getIntent().getIntExtra("txn_type", 0));
        data.putExtra("msisdnRecharged", getIntent().getStringExtra("msisdnRecharged"));
        setResult(RESULT_OK, data);
        finish();
    }
}
