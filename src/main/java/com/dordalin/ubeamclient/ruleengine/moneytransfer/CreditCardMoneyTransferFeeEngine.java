/*
 * Prices credit-card money transfers with one process-wide rule engine fed by a
 * ProtoFetchPayeeAccount response. initialize must come first: it builds the shared RuleTxnData
 * from the response's credit-card data block, then create compiles the response's credit-card
 * engine entries. Each getConvinienceFee call reuses that RuleTxnData, only replacing its amount,
 * and returns the result of the engine's best action.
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

public class CreditCardMoneyTransferFeeEngine {
    private static final String TAG = CreditCardMoneyTransferFeeEngine.class.getSimpleName();

    private static CreditCardMoneyTransferFeeEngine instance;

    private Engine engine;

    private RuleTxnData txnData;

    private CreditCardMoneyTransferFeeEngine() {
    }

    private void create(ProtoFetchPayeeAccount.Response res) {
        // With zero engine entries nothing happens, so an engine from an earlier initialize stays
        // in use, or engine stays null if there was none.
        if (res.getCreditCardFeeMoneyTransfertxnEngineCount() > 0) {
            List<Rule> rules = new ArrayList<>();
            for (ProtoFetchPayeeAccount.CreditCardFeeMoneyTransferTxnEngine engineModel : res.getCreditCardFeeMoneyTransfertxnEngineList()) {
                rules.add(new Rule(engineModel.getName(), StringEscapeUtils.unescapeJava(engineModel.getExpression()), engineModel.getOutcome(), engineModel.getPriority(), engineModel.getNamespace()));
            }

            try {

                // A duplicate-name, compile or parse error is only logged, and engine keeps
                // whatever value it had before.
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

    public static CreditCardMoneyTransferFeeEngine getInstance() {
        if (instance == null) {
            synchronized (CreditCardMoneyTransferFeeEngine.class) {
                if (instance == null) {
                    instance = new CreditCardMoneyTransferFeeEngine();
                }
            }
        }
        return instance;
    }

    public Double getConvinienceFee(double amount) {
        List ruleActions = RuleAction.getInstance().getAbstractActions();
        // An AssertionError here means initialize never produced both an engine and txnData, or no
        // rule actions are available.
        if (engine == null || ruleActions == null || txnData == null) {
            throw new AssertionError("Fee Engine not properly initialized");
        }
        // Only the amount key changes between calls. The date keys keep the values from when
        // initialize ran, so a stored month of 3 is still 3 after midnight on 1 April.
        txnData.setAmount(amount);
        try {
            // Any exception from matching or running a rule, including a failed Double cast, is
            // logged and becomes 0.0.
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
        // Without a data block, txnData is not replaced, so the previous response's data, or null,
        // remains.
        if (res.hasCreditCardFeeMoneyTransferTxnData()) {
            txnData = new RuleTxnData();
            ProtoFetchPayeeAccount.CreditCardFeeMoneyTransferTxnData dataModel = res.getCreditCardFeeMoneyTransferTxnData();
            // Parsed into a Map and merged over the date keys only when StringUtils.isNotEmpty accepts the data
            // string.
            if (StringUtils.isNotEmpty(dataModel.getData())) {
                Gson gson = new Gson();
                // Gson reads the unescaped JSON object into a raw Map, with numbers as Double, and
                // setData copies its entries over the date keys.
                txnData.setData(gson.fromJson(StringEscapeUtils.unescapeJava(dataModel.getData()), Map.class));
            }
        }
        // This runs whether or not the data block was present, so the engine can change while
        // txnData does not.
        create(res);
    }
}
