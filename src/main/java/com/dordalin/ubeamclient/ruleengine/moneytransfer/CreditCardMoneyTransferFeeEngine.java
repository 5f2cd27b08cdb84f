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
import com.dordalin.upay.protocol.ProtoFetchPayeeAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import l.a.a.c.e_2;
import l.a.a.c.f_2;
import l.a.a.c.i.a_2;

/**
 * Credit-card money-transfer fee engine. Its rules and data come from a payee-account response,
 * and it cannot compute fees until initialize has run.
 */
public class CreditCardMoneyTransferFeeEngine {
    private static final String TAG = CreditCardMoneyTransferFeeEngine.class.getSimpleName();

    private static CreditCardMoneyTransferFeeEngine instance;

    private Engine engine;

    private RuleTxnData txnData;

    private CreditCardMoneyTransferFeeEngine() {
    }

    private void create(ProtoFetchPayeeAccount.Response res) {
        // When the response carries no rules, engine is left as it was: either null or the engine
        // built from an earlier response.
        if (res.getCreditCardFeeMoneyTransfertxnEngineCount() > 0) {
            List<Rule> rules = new ArrayList<>();
            for (ProtoFetchPayeeAccount.CreditCardFeeMoneyTransferTxnEngine engineModel : res.getCreditCardFeeMoneyTransfertxnEngineList()) {
                rules.add(new Rule(engineModel.getName(), e_2.b(engineModel.getExpression()), engineModel.getOutcome(), engineModel.getPriority(), engineModel.getNamespace()));
            }

            try {

                // Build errors are only logged, and engine keeps its previous value.
                engine = new Engine(rules, true);
                RuleAction.getInstance().getAbstractActions();
            } catch (DuplicateNameException e) {
                d.o.d.b.a_2.b(TAG, a_2.a(e));
            } catch (CompileException e) {
                d.o.d.b.a_2.b(TAG, a_2.a(e));
            } catch (ParseException e) {
                d.o.d.b.a_2.b(TAG, a_2.a(e));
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

    /**
     * Throws AssertionError until initialize has supplied both rules and data. The amount is
     * written into the one shared txnData, so each call replaces the previous amount.
     */
    public Double getConvinienceFee(double amount) {
        List ruleActions = RuleAction.getInstance().getAbstractActions();
        if (engine == null || ruleActions == null || txnData == null) {
            throw new AssertionError("Fee Engine not properly initialized");
        }
        txnData.setAmount(amount);
        try {
            // A non-Double result throws ClassCastException, which the last catch turns into 0.0,
            // the same value as "no rule matched".
            return (Double) engine.executeBestAction(txnData, ruleActions);
        } catch (NoMatchingRuleFoundException e) {
            d.o.d.b.a_2.b(TAG, a_2.a(e));
        } catch (NoActionFoundException e) {
            d.o.d.b.a_2.b(TAG, a_2.a(e));
        } catch (DuplicateNameException e) {
            d.o.d.b.a_2.b(TAG, a_2.a(e));
        } catch (Exception e) {
            d.o.d.b.a_2.b(TAG, a_2.a(e));
        }
        return 0.0d;
    }

    public void initialize(ProtoFetchPayeeAccount.Response res) {
        // txnData is replaced only when the response carries data. Otherwise the data from an
        // earlier initialize stays in use.
        if (res.hasCreditCardFeeMoneyTransferTxnData()) {
            txnData = new RuleTxnData();
            ProtoFetchPayeeAccount.CreditCardFeeMoneyTransferTxnData dataModel = res.getCreditCardFeeMoneyTransferTxnData();
            // Parsed into a Map and merged over the date keys only when f_2.e accepts the data
            // string.
            if (f_2.e(dataModel.getData())) {
                d.i.e.e_2 gson = new d.i.e.e_2();
                txnData.setData(gson.a(e_2.b(dataModel.getData()), Map.class));
            }
        }
        // Runs whether or not data was present, so rules and data can come from different
        // responses.
        create(res);
    }
}
