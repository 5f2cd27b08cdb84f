/*
 * Computes a card bill convenience fee by running rules from the payee-card fetch response against
 * a transaction context. initialize must be called first: it parses the response's JSON parameters
 * into the shared RuleTxnData and compiles the response's rule list into an Engine.
 * getConvinienceFee then writes the bill amount into that context and lets the engine pick and run
 * one of the shared RuleAction actions. All state lives in one lazily created instance, so a later
 * initialize can replace the rules or parameters for every caller.
 */
package com.dordalin.ubeamclient.ruleengine.cardbillpayment;

import com.google.gson.Gson;
import com.dordalin.ubeamclient.ruleengine.base.RuleAction;
import com.dordalin.ubeamclient.ruleengine.merchant.RuleTxnData;
import ch.maxant.rules.AbstractAction;
import ch.maxant.rules.CompileException;
import ch.maxant.rules.DuplicateNameException;
import ch.maxant.rules.Engine;
import ch.maxant.rules.NoActionFoundException;
import ch.maxant.rules.NoMatchingRuleFoundException;
import ch.maxant.rules.ParseException;
import ch.maxant.rules.Rule;
import com.dordalin.upay.protocol.ProtoFetchPayeeCard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.log.Logger;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class CardBillFeeEngine {

    private static final String TAG = CardBillFeeEngine.class.getSimpleName();
    private static CardBillFeeEngine instance;

    /**
     * Null until a response carrying rules compiles successfully; while null, fee lookups throw
     * AssertionError.
     */
    private Engine engine;
    /**
     * Holds the parsed parameters; each fee call overwrites its amount before running the engine.
     */
    private RuleTxnData txnData;

    private CardBillFeeEngine() {
    }

    /**
     * Compiles only when the response has at least one rule; otherwise any engine from an earlier
     * call is kept.
     */
    private void create(ProtoFetchPayeeCard.Response fetchCardDetailResponse) {
        if (fetchCardDetailResponse.getCreditCardPaymentEngineCount()>0) {
            List<Rule> rules = new ArrayList<>();
            for (ProtoFetchPayeeCard.CreditCardPaymentEngine rule : fetchCardDetailResponse.getCreditCardPaymentEngineList()) {
                // Expressions arrive Java-escaped and are unescaped before compiling. The outcome
                // must name a RuleAction action for a fee to be produced.
                rules.add(new Rule(rule.getName(), StringEscapeUtils.unescapeJava(rule.getExpression()), rule.getOutcome(), rule.getPriority(), rule.getNamespace()));
            }
            try {
                engine = new Engine(rules, true);
                // The result is discarded; the call only makes sure the shared action list is
                // built.
                RuleAction.getInstance().getAbstractActions();
            } catch (DuplicateNameException e) {
                // These errors are only logged, so the engine keeps its previous value, which is
                // null on first use.
                Logger.error(TAG, ExceptionUtils.getStackTrace(e));
            } catch (CompileException e) {
                Logger.error(TAG, ExceptionUtils.getStackTrace(e));
            } catch (ParseException e) {
                Logger.error(TAG, ExceptionUtils.getStackTrace(e));
            }
        }
    }

    /**
     * Creates the single instance lazily, rechecking under a class lock so that two first callers
     * make one object.
     */
    public static CardBillFeeEngine getInstance() {
        if (instance == null) {
            synchronized (CardBillFeeEngine.class) {
                if (instance == null)
                    instance = new CardBillFeeEngine();
            }
        }
        return instance;
    }

    /**
     * Runs the action named by the outcome of the best matching rule for the given amount. Engine
     * errors, and bad or missing map values thrown inside an action, are logged and yield 0.0. A
     * missing engine, action list or context throws AssertionError instead.
     */
    public Double getConvinienceFee(double billAmount) {
        List<AbstractAction<RuleTxnData, Double>> actions = RuleAction.getInstance().getAbstractActions();
        if (engine != null && actions != null && txnData != null) {
            txnData.setAmount(billAmount);
            try {
                return engine.executeBestAction(txnData, actions);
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
        } else {
            throw new AssertionError("Fee Engine not properly initialized");
        }
    }

    /**
     * Gson parses the unescaped JSON into a raw Map, where JSON numbers become Double, which is
     * what the actions' casts expect. Without payment data, txnData keeps its previous value;
     * create runs either way.
     */
    public void initialize(ProtoFetchPayeeCard.Response fetchPayeeCardResponse) {
        if (fetchPayeeCardResponse.hasCreditCardPaymentData()) {
            txnData = new RuleTxnData();
            ProtoFetchPayeeCard.CreditCardPaymentData data = fetchPayeeCardResponse.getCreditCardPaymentData();
            if (StringUtils.isNotEmpty(data.getData())) {
                Gson gson = new Gson();
                Map map = gson.fromJson(StringEscapeUtils.unescapeJava(data.getData()), Map.class);
                txnData.setData(map);
            }
        }
        create(fetchPayeeCardResponse);
    }
}
