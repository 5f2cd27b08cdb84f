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
 * Money-transfer fee engine fed from a payee-account response. It reads the non-credit-card rule
 * and data fields.
 */
public class MoneyTransferFeeEngine {
    private static final String TAG = MoneyTransferFeeEngine.class.getSimpleName();

    private static MoneyTransferFeeEngine instance;

    private Engine engine;

    private RuleTxnData txnData;

    private MoneyTransferFeeEngine() {
    }

    private void create(ProtoFetchPayeeAccount.Response res) {
        // With zero rules, the engine from an earlier call, or null, stays.
        if (res.getFeeMoneyTransfertxnEngineCount() > 0) {
            List<Rule> rules = new ArrayList<>();
            for (ProtoFetchPayeeAccount.FeeMoneyTransferTxnEngine engineModel : res.getFeeMoneyTransfertxnEngineList()) {
                rules.add(new Rule(engineModel.getName(), e_2.b(engineModel.getExpression()), engineModel.getOutcome(), engineModel.getPriority(), engineModel.getNamespace()));
            }

            try {

                // Build errors are logged, and engine keeps its prior value.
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

    /**
     * Throws AssertionError until initialize has set rules and data. The amount overwrites the
     * previous one in the shared txnData.
     */
    public Double getConvinienceFee(double amount) {
        List ruleActions = RuleAction.getInstance().getAbstractActions();
        if (engine == null || ruleActions == null || txnData == null) {
            throw new AssertionError("Fee Engine not properly initialized");
        }
        txnData.setAmount(amount);
        try {
            // A non-Double result is caught as ClassCastException and reported as 0.0.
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
        // Data from an earlier response survives when this one has none.
        if (res.hasFeeMoneyTransferTxnData()) {
            txnData = new RuleTxnData();
            ProtoFetchPayeeAccount.FeeMoneyTransferTxnData dataModel = res.getFeeMoneyTransferTxnData();
            // Merged over the date keys only when f_2.e accepts the data string.
            if (f_2.e(dataModel.getData())) {
                d.i.e.e_2 gson = new d.i.e.e_2();
                txnData.setData(gson.a(e_2.b(dataModel.getData()), Map.class));
            }
        }
        // Rules are rebuilt whether or not data was present.
        create(res);
    }
}
