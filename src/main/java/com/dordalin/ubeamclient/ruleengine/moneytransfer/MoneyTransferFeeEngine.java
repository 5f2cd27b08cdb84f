/*
 * Prices money transfers using one shared rule engine loaded from a ProtoFetchPayeeAccount
 * response. initialize builds a RuleTxnData from the response's fee data block, then create
 * compiles the fee engine entries. getConvinienceFee reuses that RuleTxnData, replacing only its
 * amount, and returns the best action's result. A call before a successful initialize throws
 * AssertionError.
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
import com.dordalin.upay.protocol.ProtoFetchPayeeAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class MoneyTransferFeeEngine {
    private static final String TAG = MoneyTransferFeeEngine.class.getSimpleName();

    private static MoneyTransferFeeEngine instance;

    private Engine engine;

    private RuleTxnData txnData;

    private MoneyTransferFeeEngine() {
    }

    private void create(ProtoFetchPayeeAccount.Response res) {
        // An empty entry list leaves engine as it was, either an older engine or null.
        if (res.getFeeMoneyTransfertxnEngineCount() > 0) {
            List<Rule> rules = new ArrayList<>();
            for (ProtoFetchPayeeAccount.FeeMoneyTransferTxnEngine engineModel : res.getFeeMoneyTransfertxnEngineList()) {
                rules.add(new Rule(engineModel.getName(), StringEscapeUtils.unescapeJava(engineModel.getExpression()), engineModel.getOutcome(), engineModel.getPriority(), engineModel.getNamespace()));
            }

            try {

                // Compile, parse or duplicate-name errors are only logged, and the previous engine
                // value survives.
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

    public static MoneyTransferFeeEngine getInstance() {
        if (instance == null) {
            synchronized (MoneyTransferFeeEngine.class) {
                if (instance == null) {
                    instance = new MoneyTransferFeeEngine();
                }
            }
        }
        return instance;
    }

    public Double getConvinienceFee(double amount) {
        List ruleActions = RuleAction.getInstance().getAbstractActions();
        // This fails fast when initialize did not set both engine and txnData, or when rule
        // actions are missing.
        if (engine == null || ruleActions == null || txnData == null) {
            throw new AssertionError("Fee Engine not properly initialized");
        }
        // Only the amount key is rewritten per call. The date keys keep the day on which
        // initialize ran.
        txnData.setAmount(amount);
        try {
            // Exceptions from matching, action lookup or the Double cast are logged, and 0.0 is
            // returned.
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

    public void initialize(ProtoFetchPayeeAccount.Response res) {
        // No fee data block means txnData is not replaced, keeping an older object or null.
        if (res.hasFeeMoneyTransferTxnData()) {
            txnData = new RuleTxnData();
            ProtoFetchPayeeAccount.FeeMoneyTransferTxnData dataModel = res.getFeeMoneyTransferTxnData();
            // Merged over the date keys only when StringUtils.isNotEmpty accepts the data string.
            if (StringUtils.isNotEmpty(dataModel.getData())) {
                Gson gson = new Gson();
                // The JSON object is parsed by Gson into a raw Map, with numbers as Double, and
                // merged over the date keys.
                txnData.setData(gson.fromJson(StringEscapeUtils.unescapeJava(dataModel.getData()), Map.class));
            }
        }
        // Always invoked, so a new engine may be paired with txnData from an earlier response.
        create(res);
    }
}
