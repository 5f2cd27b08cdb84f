/*
 * Computes loan repayment fees from rules and data carried in a ProtoFetchLoanRepayData response,
 * through a single shared engine. initialize builds a RuleTxnData from the loan payment data, then
 * create compiles the loan payment engine entries into an Engine. getConvinienceFee writes the
 * amount into that same RuleTxnData and returns the best action's result. A call made before a
 * successful initialize throws AssertionError.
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

public class LoanPayFeeEngine {
    private static final String TAG = LoanPayFeeEngine.class.getSimpleName();

    private static LoanPayFeeEngine instance;

    private Engine engine;

    private RuleTxnData txnData;

    private LoanPayFeeEngine() {
    }

    private void create(ProtoFetchLoanRepayData.Response res) {
        // An empty engine list skips building, leaving the engine from an earlier initialize, or
        // null, in place.
        if (res.getLoanPaymentEngineCount() > 0) {
            List<Rule> rules = new ArrayList<>();
            for (ProtoFetchLoanRepayData.LoanPaymentEngine engineModel : res.getLoanPaymentEngineList()) {
                rules.add(new Rule(engineModel.getName(), StringEscapeUtils.unescapeJava(engineModel.getExpression()), engineModel.getOutcome(), engineModel.getPriority(), engineModel.getNamespace()));
            }

            try {

                // Compile, parse and duplicate-name failures are logged only, so engine keeps its
                // previous value.
                engine = new Engine(rules, true);
                RuleAction.getInstance().getAbstractActions();
            } catch (DuplicateNameException e) {
                Logger.error(TAG, ExceptionUtils.getStackTrace(e));
            } catch (CompileException e) {
                Logger.error(TAG, ExceptionUtils.getStackTrace(e));
            } catch (ParseException e) {
                Logger.error(TAG, ExceptionUtils.getStackTrace(e));
            }
        }
    }

    public static LoanPayFeeEngine getInstance() {
        if (instance == null) {
            synchronized (LoanPayFeeEngine.class) {
                if (instance == null) {
                    instance = new LoanPayFeeEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Cuts the fee to whole units through intValue, so 12.75 becomes 12.0. If the engine is not
     * initialized, the AssertionError is swallowed and 0.0 is returned.
     */
    private double getLoanTransferMoneyFee(double amount) {
        double fee = 0.0;
        try {
            fee = getInstance().getConvinienceFee(amount).intValue();
        } catch (AssertionError e) {
        }
        return fee;
    }

    public Double getConvinienceFee(double amount) {
        List ruleActions = RuleAction.getInstance().getAbstractActions();
        // This throws when initialize has not left both an engine and txnData set, or when no rule
        // actions are available.
        if (engine == null || ruleActions == null || txnData == null) {
            throw new AssertionError("Fee Engine not properly initialized");
        }
        // The shared map keeps its date keys from initialize, and only the amount key is
        // overwritten on each call.
        txnData.setAmount(amount);
        try {
            // Failures of any kind in rule matching, action lookup or the Double cast are logged
            // and give 0.0.
            return (Double) engine.executeBestAction(txnData, ruleActions);
        } catch (NoMatchingRuleFoundException e) {
            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
        } catch (NoActionFoundException e) {
            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
        } catch (DuplicateNameException e) {
            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
        } catch (Exception e) {
            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
        }
        return 0.0d;
    }

    public void initialize(ProtoFetchLoanRepayData.Response res) {
        // When the response carries no loan payment data, txnData keeps its earlier object, or
        // null.
        if (res.hasLoanPaymentData()) {
            txnData = new RuleTxnData();
            ProtoFetchLoanRepayData.LoanPaymentData dataModel = res.getLoanPaymentData();
            // Merged over the date keys only when StringUtils.isNotEmpty accepts the data string.
            if (StringUtils.isNotEmpty(dataModel.getData())) {
                Gson gson = new Gson();
                // The unescaped text is parsed by Gson as a JSON object into a raw Map, with
                // numbers as Double. Its entries then overwrite any matching date keys.
                txnData.setData(gson.fromJson(StringEscapeUtils.unescapeJava(dataModel.getData()), Map.class));
            }
        }
        // Called even without loan payment data, so the engine may be rebuilt while txnData stays
        // as it was.
        create(res);
    }
}
