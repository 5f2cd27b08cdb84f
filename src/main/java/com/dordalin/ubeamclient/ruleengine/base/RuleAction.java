/*
 * Holds one shared list of eight named fee actions that the fee engines pass to the rules engine,
 * which runs the action whose name matches a rule's outcome. Each action reads its parameters by
 * key (fixedFee, percentage, minCap, maxCap) from the transaction's data map. The percentage kinds
 * also use the transaction amount. Each action then clamps the fee into whichever caps it names.
 * The list is built once, either when the singleton is first fetched or on first read, and the
 * same action objects serve every later fee call.
 */
package com.dordalin.ubeamclient.ruleengine.base;

import com.dordalin.ubeamclient.ruleengine.merchant.RuleTxnData;
import ch.maxant.rules.AbstractAction;

import java.util.Arrays;
import java.util.List;

public class RuleAction {
    private static final String TAG = RuleAction.class.getSimpleName();
    /**
     * Set on the first getInstance call and never reset here, so the same list is reused
     * afterwards.
     */
    private static RuleAction instance = null;

    /**
     * Arrays.asList gives a fixed-size list, so actions cannot be added or removed. Each name must
     * equal the outcome string of a rule the engine runs, or no action is found.
     */
    private List<AbstractAction<RuleTxnData, Double>> abstractActions;

    /**
     * Returns early once the list exists, so repeated calls keep the same action objects instead
     * of rebuilding them.
     */
    private void createAbstractActions() {
        if (abstractActions !=null)
            return;
        // Clamps the fixed fee into the caps, checking the max first so the min wins if the caps
        // overlap. For example, fixedFee 50, maxCap 40 and minCap 45 gives 40, then 45.
        abstractActions= Arrays.asList(new AbstractAction<RuleTxnData, Double>("FixedFeeBothCap") {
            @Override
            public Double execute(RuleTxnData context) {
                // Values are cast straight to Double. A missing key gives null, and unboxing it in
                // the comparisons throws NullPointerException; a value of another type throws
                // ClassCastException.
                Double fixedFee = (Double) context.getData().get("fixedFee");
                Double maxCap = (Double) context.getData().get("maxCap");
                Double minCap = (Double) context.getData().get("minCap");
                double result = fixedFee;
                if (fixedFee > maxCap) {
                    result = maxCap;
                }

                if (result < minCap) {
                    result = minCap;
                }
                return result;
            }
        },
                new AbstractAction<RuleTxnData, Double>("FixedFeeMinCap") {
                    @Override
                    public Double execute(RuleTxnData context) {
                        // Floor only: fixedFee 5 with minCap 8 returns 8, while fixedFee 12 is
                        // returned unchanged.
                        Double fixedFee = (Double) context.getData().get("fixedFee");
                        Double minCap = (Double) context.getData().get("minCap");
                        double result = fixedFee;
                        if (result < minCap) {
                            result = minCap;
                        }
                        return result;
                    }
                },
                new AbstractAction<RuleTxnData, Double>("FixedFeeMaxCap") {
                    @Override
                    public Double execute(RuleTxnData context) {
                        // Ceiling only: fixedFee 60 with maxCap 40 returns 40, and a lower fee
                        // passes through.
                        Double fixedFee = (Double) context.getData().get("fixedFee");
                        Double maxCap = (Double) context.getData().get("maxCap");
                        double result = fixedFee;
                        if (result > maxCap) {
                            result = maxCap;
                        }
                        return result;
                    }
                },
                new AbstractAction<RuleTxnData, Double>("PercentageBothCap") {
                    @Override
                    public Double execute(RuleTxnData context) {
                        Double percentage = (Double) context.getData().get("percentage");
                        Double maxCap = (Double) context.getData().get("maxCap");
                        Double minCap = (Double) context.getData().get("minCap");
                        // The fee is a percentage of the amount the caller set. For example,
                        // amount 2000 at percentage 1.5 gives 30, maxCap 25 lowers it to 25, and
                        // minCap 10 leaves it there.
                        double result = context.getAmount() * percentage / 100.0;
                        if (result > maxCap) {
                            result = maxCap;
                        }

                        if (result < minCap) {
                            result = minCap;
                        }
                        return result;
                    }
                },
                new AbstractAction<RuleTxnData, Double>("PercentageMinCap") {
                    @Override
                    public Double execute(RuleTxnData context) {
                        Double percentage = (Double) context.getData().get("percentage");
                        Double minCap = (Double) context.getData().get("minCap");
                        // Floor only: amount 200 at percentage 2 gives 4, which minCap 10 raises
                        // to 10.
                        double result = context.getAmount() * percentage / 100.0;
                        if (result < minCap) {
                            result = minCap;
                        }
                        return result;
                    }
                },
                new AbstractAction<RuleTxnData, Double>("PercentageMaxCap") {
                    @Override
                    public Double execute(RuleTxnData context) {
                        Double percentage = (Double) context.getData().get("percentage");
                        Double maxCap = (Double) context.getData().get("maxCap");
                        // Ceiling only: amount 10000 at percentage 2 gives 200, which maxCap 150
                        // lowers to 150.
                        double result = context.getAmount() * percentage / 100.0;
                        if (result > maxCap) {
                            result = maxCap;
                        }
                        return result;
                    }
                },
                new AbstractAction<RuleTxnData, Double>("Percentage") {
                    @Override
                    public Double execute(RuleTxnData context) {
                        Double percentage = (Double) context.getData().get("percentage");
                        // No caps, so whatever the percentage yields, including zero, is returned
                        // as is.
                        return context.getAmount() * percentage / 100.0;
                    }
                },
                new AbstractAction<RuleTxnData, Double>("FixedFee") {
                    @Override
                    public Double execute(RuleTxnData context) {
                        // Returns the configured value unchanged, or null when the key is absent,
                        // since casting null succeeds.
                        return (Double) context.getData().get("fixedFee");
                    }
                }
        );
    }

    /**
     * Builds the instance and its action list on the first call and returns that same instance
     * afterwards.
     */
    public static RuleAction getInstance() {
        if (instance == null) {
            instance = new RuleAction();
            instance.createAbstractActions();
        }
        return instance;
    }

    /**
     * Builds the list if it was never made, so callers do not get null.
     */
    public List<AbstractAction<RuleTxnData, Double>> getAbstractActions() {
        if (abstractActions ==null)
            createAbstractActions();
        return abstractActions;
    }
}
