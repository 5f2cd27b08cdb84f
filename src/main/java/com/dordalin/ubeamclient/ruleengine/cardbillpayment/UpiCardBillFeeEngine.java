/*
 * Computes the convenience fee for a card bill paid over UPI, using the UPI-specific rule list and
 * parameters in the payee-card fetch response. initialize must come first: it parses the UPI
 * parameters JSON into the shared RuleTxnData and compiles the UPI rules into an Engine.
 * getConvenienceFee then writes the bill amount into that context and lets the engine choose and
 * run one of the shared RuleAction actions. State is held in one lazily created instance, so a
 * later initialize can swap rules or parameters for all callers.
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

public class UpiCardBillFeeEngine {

    private static final String TAG = UpiCardBillFeeEngine.class.getSimpleName();
    private static UpiCardBillFeeEngine instance;

    /**
     * Null until a response with UPI rules compiles; while null, getConvenienceFee throws
     * AssertionError.
     */
    private Engine engine;
    /**
     * Parsed UPI parameters; the amount field is overwritten on every fee call.
     */
    private RuleTxnData txnData;

    private UpiCardBillFeeEngine() {
    }

    /**
     * Compiles only when at least one UPI rule is present; with none, any engine from an earlier
     * call stays in place.
     */
    private void create(ProtoFetchPayeeCard.Response fetchCardDetailResponse) {
        if (fetchCardDetailResponse.getUpiCreditCardPaymentEngineCount()>0) {
            List<Rule> rules = new ArrayList<>();
            for (ProtoFetchPayeeCard.UpiCreditCardPaymentEngine rule : fetchCardDetailResponse.getUpiCreditCardPaymentEngineList()) {
                // Each expression is unescaped from Java string escapes before compiling. The
                // outcome has to match a RuleAction name, or execution fails with
                // NoActionFoundException.
                rules.add(new Rule(rule.getName(), StringEscapeUtils.unescapeJava(rule.getExpression()), rule.getOutcome(), rule.getPriority(), rule.getNamespace()));
            }
            try {
                engine = new Engine(rules, true);
                // Called only so that the shared action list exists before the first fee lookup;
                // the list itself is not used here.
                RuleAction.getInstance().getAbstractActions();
            } catch (DuplicateNameException e) {
                // These failures are only logged, leaving the engine at its earlier value, which
                // is null the first time.
                Logger.error(TAG, ExceptionUtils.getStackTrace(e));
            } catch (CompileException e) {
                Logger.error(TAG, ExceptionUtils.getStackTrace(e));
            } catch (ParseException e) {
                Logger.error(TAG, ExceptionUtils.getStackTrace(e));
            }
        }
    }

    /**
     * Lazily creates the one instance, checking again inside the class lock so that concurrent
     * first calls build a single object.
     */
    public static UpiCardBillFeeEngine getInstance() {
        if (instance == null) {
            synchronized (UpiCardBillFeeEngine.class) {
                if (instance == null)
                    instance = new UpiCardBillFeeEngine();
            }
        }
        return instance;
    }

    /**
     * Sets the amount, then runs the action named by the best matching rule's outcome. Any
     * exception from the engine or the action, such as a null cap unboxed, is logged and the fee
     * becomes 0.0. An engine, action list or context that is missing throws AssertionError.
     */
    public Double getConvenienceFee(double billAmount) {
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
     * The UPI parameters are Java-unescaped and parsed by Gson into a raw Map, where numbers
     * become Double as the actions need. Without UPI payment data, txnData is left unchanged, yet
     * the rules are still compiled.
     */
    public void initialize(ProtoFetchPayeeCard.Response fetchPayeeCardResponse) {
        if (fetchPayeeCardResponse.hasUpiCreditCardPaymentData()) {
            txnData = new RuleTxnData();
            ProtoFetchPayeeCard.UpiCreditCardPaymentData data = fetchPayeeCardResponse.getUpiCreditCardPaymentData();
            if (StringUtils.isNotEmpty(data.getData())) {
                Gson gson = new Gson();
                Map map = gson.fromJson(StringEscapeUtils.unescapeJava(data.getData()), Map.class);
                txnData.setData(map);
            }
        }
        create(fetchPayeeCardResponse);
    }
}
