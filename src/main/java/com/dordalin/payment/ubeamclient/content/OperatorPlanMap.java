/*
 * Serializable holder of recharge plan lists keyed by a string per operator; callers fill and read
 * the map directly through the getter.
 */
package com.dordalin.payment.ubeamclient.content;

import com.dordalin.upay.protocol.ProtoFetchOperatorPlans;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class OperatorPlanMap implements Serializable{
    
    HashMap<String,  List<ProtoFetchOperatorPlans.RechargePlan>> plansByOperator = new HashMap<>();

    /**
     * Returns the live map, not a copy, so changes made by callers stay in this object.
     */
    public HashMap<String, List<ProtoFetchOperatorPlans.RechargePlan>> getPlansByOperator() {
        return plansByOperator;
    }
}
