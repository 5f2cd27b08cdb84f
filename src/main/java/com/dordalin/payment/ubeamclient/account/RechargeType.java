/*
 * Describes a recharge type by name, category and a primary and secondary requirement.
 * buildTypeMap fills a fixed table of these, keyed by integer code.
 */
package com.dordalin.payment.ubeamclient.account;

import java.util.HashMap;
import java.util.Map;

public class RechargeType {

    public String name;
    public String category;
    public Requirement primaryRequirement;
    public Requirement secondaryRequirement;
    public Map<Integer, RechargeType> typeMap;

    public enum Requirement {

        NOT_REQUIRED(0),
        TOPUP(1),
        VALIDITY(2),
        FLEXI(3),
        SPECIAL_RECHARGE(4),
        VALIDIY_SPECIAL(5);

        /**
         * Each constant's value equals its declaration position, from NOT_REQUIRED 0 to
         * VALIDIY_SPECIAL 5.
         */
        private int value;

        Requirement(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public RechargeType() {
    }

    public RechargeType(String name, String category, Requirement primaryRequirement, Requirement secondaryRequirement) {
        this.name = name;
        this.category = category;
        this.primaryRequirement = primaryRequirement;
        this.secondaryRequirement = secondaryRequirement;
    }

    /**
     * Replaces typeMap on every call and returns it. For example, code 8 gives Topup with
     * requirement values 1 and 5. Codes 20, 26 and 51 each get their own Flexi instance with
     * values 3 and 4.
     */
    public Map buildTypeMap() {
        typeMap = new HashMap<>();
        typeMap.put(8, new RechargeType("Topup","Validity/Special", Requirement.TOPUP, Requirement.VALIDIY_SPECIAL));
        typeMap.put(20, new RechargeType("Flexi","Special", Requirement.FLEXI, Requirement.SPECIAL_RECHARGE));
        typeMap.put(24, new RechargeType("Topup","Validity", Requirement.TOPUP, Requirement.VALIDITY));
        typeMap.put(26, new RechargeType("Flexi","Special", Requirement.FLEXI, Requirement.SPECIAL_RECHARGE));
        typeMap.put(51, new RechargeType("Flexi","Special", Requirement.FLEXI, Requirement.SPECIAL_RECHARGE));

        return typeMap;
    }
}
