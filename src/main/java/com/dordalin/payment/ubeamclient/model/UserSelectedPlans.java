/*
 * Serializable holder for the recharge plans a user picked; the list starts empty and setPlans
 * replaces it as a whole.
 */
package com.dordalin.payment.ubeamclient.model;

import com.dordalin.upay.protocol.ProtoGetFacetOperatorPlan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserSelectedPlans implements Serializable {

    public UserSelectedPlans() {
    }

    public List<ProtoGetFacetOperatorPlan.RechargePlan> plans = new ArrayList<>();

    public List<ProtoGetFacetOperatorPlan.RechargePlan> getPlans() {
        return plans;
    }

    public void setPlans(List<ProtoGetFacetOperatorPlan.RechargePlan> plans) {
        this.plans = plans;
    }
}
