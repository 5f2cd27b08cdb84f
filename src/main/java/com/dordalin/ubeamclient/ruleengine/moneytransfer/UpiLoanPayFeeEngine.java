/*
 * Computes a convenience fee for a UPI loan repayment by running rules from a
 * ProtoFetchLoanRepayData response through a maxant rules Engine. initialize must be called first:
 * it stores transaction data parsed from the response's JSON payload, then create compiles the
 * response's rules into the engine. getConvenienceFee writes the amount into that shared data,
 * evaluates it against the actions from RuleAction and returns the chosen outcome as a Double.
 * Callers share a single instance through getInstance.
 */
package com.dordalin.ubeamclient.ruleengine.moneytransfer;

import com.google.gson.Gson;

import app.util.log.Logger;

import com.dordalin.ubeamclient.ruleengine.base.RuleAction;
import com.dordalin.ubeamclient.ruleengine.merchant.RuleTxnData;
import ch.maxant.rules.CompileException;
import ch.maxant.rules.DuplicateNameException;
import ch.maxant.rules.Engine;
import ch.maxant.rules.NoActionFoundException;
import ch.maxant.rules.NoMatchingRuleFoundException;
import ch.maxant.rules.ParseException;
import ch.maxant.rules.Rule;
import com.dordalin.upay.protocol.ProtoFetchLoanRepayData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class UpiLoanPayFeeEngine {
    private static final String TAG = UpiLoanPayFeeEngine.class.getSimpleName();
    /**
     * Created lazily by getInstance, so every caller shares one engine and one data object.
     */
    private static UpiLoanPayFeeEngine instance = null;

    /**
     * Stays null until create compiles at least one rule without error, and an empty or failing
     * later response leaves the old engine in place.
     */
    private Engine engine;
    /**
     * Replaced only when a response carries payment data, so a response without it keeps the
     * earlier data.
     */
    private RuleTxnData txnData;

    private UpiLoanPayFeeEngine() {
    }

    private void create(final ProtoFetchLoanRepayData.Response response) {
        // With no rules in the response nothing is built, and getConvenienceFee keeps failing its
        // check unless an earlier call built an engine.
        if(response.getUpiLoanPaymentEngineCount() > 0) {
            final List<Rule> rules = new ArrayList<Rule>();

            for (final ProtoFetchLoanRepayData.UpiLoanPaymentEngine r : response.getUpiLoanPaymentEngineList()) {
                // Expressions arrive escaped, so Java escapes are undone before the engine parses
                // them; for example, an escaped quote becomes a plain quote.
                rules.add(new Rule(r.getName(), StringEscapeUtils.unescapeJava(r.getExpression()),
                        r.getOutcome(), r.getPriority(), r.getNamespace()));
            }

            try {
                engine = new Engine(rules, true);
                RuleAction.getInstance().getAbstractActions();
            } catch (final DuplicateNameException e) {
                Logger.error(TAG, ExceptionUtils.getStackTrace(e));
            } catch (final CompileException e) {
                Logger.error(TAG, ExceptionUtils.getStackTrace(e));
            } catch (final ParseException e) {
                Logger.error(TAG, ExceptionUtils.getStackTrace(e));
            }
        }
    }

    public static UpiLoanPayFeeEngine getInstance() {
        if (instance == null) {
            synchronized (UpiLoanPayFeeEngine.class) {
                if (instance == null) {
                    instance = new UpiLoanPayFeeEngine();
                }
            }
        }
        return instance;
    }

    public Double getConvenienceFee(double amount) {
        final List actions = RuleAction.getInstance().getAbstractActions();
        // All three must be present, so calling this before a successful initialize throws
        // AssertionError rather than returning a fee.
        if (engine == null || actions == null || txnData == null) {
            throw new AssertionError("Fee Engine not properly initialized");
        }
        // The amount is written into the shared data object, so each call overwrites the amount
        // left by the previous call.
        txnData.setAmount(amount);

        // This default is returned when evaluation fails: if no rule matches an amount, the caller
        // gets 0.0 and no exception.
        Double result = 0.0;

        try {
            // The winning action's output is cast to Double, and a non-Double output throws
            // ClassCastException, which the last catch turns into 0.0.
            result = (Double) engine.executeBestAction(txnData, actions);
        } catch (final NoMatchingRuleFoundException e) {
            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
        } catch (final NoActionFoundException e) {
            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
        } catch (final DuplicateNameException e) {
            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
        } catch (final Exception e) {
            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
        }

        return result;
    }

    public void initialize(final ProtoFetchLoanRepayData.Response response) {
        if (response.hasUpiLoanPaymentData()) {
            txnData = new RuleTxnData();
            final ProtoFetchLoanRepayData.UpiLoanPaymentData upiLoanPaymentData = response.getUpiLoanPaymentData();
            // An empty payload leaves the new data object without a map.
            if(StringUtils.isNotEmpty(upiLoanPaymentData.getData())) {
                final Gson gson = new Gson();
                // Gson parses the unescaped payload into an untyped Map, in which JSON numbers
                // become Double.
                txnData.setData(gson.fromJson(StringEscapeUtils.unescapeJava(upiLoanPaymentData.getData()), Map.class));
            }
        }
        // Runs even when the response has no payment data, so rules can be rebuilt while the data
        // object stays unchanged.
        create(response);
    }
}
