package com.dordalin.ubeamclient.ruleengine.moneytransfer;

import com.dordalin.ubeamclient.ruleengine.base.RuleAction;
import com.dordalin.ubeamclient.ruleengine.merchant.RuleTxnData;
import com.dordalin.ubeamclient.ruleengine.rules.CompileException;
import com.dordalin.ubeamclient.ruleengine.rules.DuplicateNameException;
import com.dordalin.ubeamclient.ruleengine.rules.Engine;
import com.dordalin.ubeamclient.ruleengine.rules.NoActionFoundException;
import com.dordalin.ubeamclient.ruleengine.rules.NoMatchingRuleFoundException;
import com.dordalin.ubeamclient.ruleengine.rules.ParseException;
import com.dordalin.ubeamclient.ruleengine.rules.Rule;
import com.dordalin.upay.protocol.ProtoFetchLoanRepayData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import l.a.a.c.e_2;
import l.a.a.c.f_2;
import l.a.a.c.i.a_2;

/**
 * Process-wide holder of the rule engine and transaction data for loan repayment fees. initialize
 * fills both, and getConvenienceFee reads them.
 */
public class UpiLoanPayFeeEngine {
    private static final String TAG = UpiLoanPayFeeEngine.class.getSimpleName();
    private static UpiLoanPayFeeEngine instance = null;

    private Engine engine;
    private RuleTxnData txnData;

    private UpiLoanPayFeeEngine() {
    }

    /**
     * With no rules in the response, the current engine is kept. If Engine construction throws,
     * engine keeps its previous value (null on first use) and the error is only logged.
     */
    private void create(final ProtoFetchLoanRepayData.Response response) {
        if(response.getUpiLoanPaymentEngineCount() > 0) {
            final List<Rule> rules = new ArrayList<Rule>();

            for (final ProtoFetchLoanRepayData.UpiLoanPaymentEngine r : response.getUpiLoanPaymentEngineList()) {
                rules.add(new Rule(r.getName(), e_2.b(r.getExpression()),
                        r.getOutcome(), r.getPriority(), r.getNamespace()));
            }

            try {
                engine = new Engine(rules, true);
                RuleAction.getInstance().getAbstractActions();
            } catch (final DuplicateNameException e) {
                d.o.d.b.a_2.b(TAG, a_2.a(e));
            } catch (final CompileException e) {
                d.o.d.b.a_2.b(TAG, a_2.a(e));
            } catch (final ParseException e) {
                d.o.d.b.a_2.b(TAG, a_2.a(e));
            }
        }
    }

    /**
     * The class lock stops two threads that both see null from each creating an instance.
     */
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

    /**
     * Throws AssertionError until initialize has produced both engine and txnData, or when no
     * actions exist. Rule failures, including a non-Double outcome failing the cast, are logged
     * and yield 0.0.
     */
    public Double getConvenienceFee(double amount) {
        final List actions = RuleAction.getInstance().getAbstractActions();
        if (engine == null || actions == null || txnData == null) {
            throw new AssertionError("Fee Engine not properly initialized");
        }
        // The amount is written into the one shared RuleTxnData, so calls from different threads
        // share it.
        txnData.setAmount(amount);

        Double result = 0.0;

        try {
            result = (Double) engine.executeBestAction(txnData, actions);
        } catch (final NoMatchingRuleFoundException e) {
            d.o.d.b.a_2.b(TAG, a_2.a(e));
        } catch (final NoActionFoundException e) {
            d.o.d.b.a_2.b(TAG, a_2.a(e));
        } catch (final DuplicateNameException e) {
            d.o.d.b.a_2.b(TAG, a_2.a(e));
        } catch (final Exception e) {
            d.o.d.b.a_2.b(TAG, a_2.a(e));
        }

        return result;
    }

    /**
     * Without payment data, txnData keeps its earlier value, and create still runs.
     */
    public void initialize(final ProtoFetchLoanRepayData.Response response) {
        if (response.hasUpiLoanPaymentData()) {
            txnData = new RuleTxnData();
            final ProtoFetchLoanRepayData.UpiLoanPaymentData upiLoanPaymentData = response.getUpiLoanPaymentData();
            // When this check fails, the new RuleTxnData carries no data map.
            if(f_2.e(upiLoanPaymentData.getData())) {
                final d.i.e.e_2 gson = new d.i.e.e_2();
                txnData.setData((Map) gson.a(e_2.b(upiLoanPaymentData.getData()), Map.class));
            }
        }
        create(response);
    }
}
