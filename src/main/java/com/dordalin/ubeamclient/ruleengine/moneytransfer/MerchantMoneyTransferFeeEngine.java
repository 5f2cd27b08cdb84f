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
import com.dordalin.upay.protocol.ProtoFetchMerchantAccountDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import l.a.a.c.e_2;
import l.a.a.c.f_2;
import l.a.a.c.i.a_2;

/**
 * Merchant money-transfer fee engine. It is fed from a merchant-account-detail response and must
 * be initialized before computing fees.
 */
public class MerchantMoneyTransferFeeEngine {
    private static final String TAG = MerchantMoneyTransferFeeEngine.class.getSimpleName();

    private static MerchantMoneyTransferFeeEngine instance;

    private Engine engine;

    private RuleTxnData txnData;

    private MerchantMoneyTransferFeeEngine() {
    }

    private void create(ProtoFetchMerchantAccountDetail.Response res) {
        // A response without rules leaves the existing engine, or null, untouched.
        if (res.getFeeMoneyTransfertxnEngineCount() > 0) {
            List<Rule> rules = new ArrayList<>();
            for (ProtoFetchMerchantAccountDetail.FeeMoneyTransferTxnEngine engineModel : res.getFeeMoneyTransfertxnEngineList()) {
                rules.add(new Rule(engineModel.getName(), e_2.b(engineModel.getExpression()), engineModel.getOutcome(), engineModel.getPriority(), engineModel.getNamespace()));
            }

            try {

                // Build exceptions are only logged, and engine keeps its previous value.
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

    public static MerchantMoneyTransferFeeEngine getInstance() {
        if (instance == null) {
            synchronized (MerchantMoneyTransferFeeEngine.class) {
                if (instance == null) {
                    instance = new MerchantMoneyTransferFeeEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Throws AssertionError until initialize has provided rules and data. Setting the amount
     * mutates the shared txnData for every later call.
     */
    public Double getConvinienceFee(double amount) {
        List ruleActions = RuleAction.getInstance().getAbstractActions();
        if (engine == null || ruleActions == null || txnData == null) {
            throw new AssertionError("Fee Engine not properly initialized");
        }
        txnData.setAmount(amount);
        try {
            // A result that is not a Double fails the cast, and the final catch returns 0.0.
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

    public void initialize(ProtoFetchMerchantAccountDetail.Response res) {
        // txnData is replaced only when data is present. Otherwise the previous response's data
        // remains.
        if (res.hasFeeMoneyTransferTxnData()) {
            txnData = new RuleTxnData();
            ProtoFetchMerchantAccountDetail.FeeMoneyTransferTxnData dataModel = res.getFeeMoneyTransferTxnData();
            // Merged over the date keys only when f_2.e accepts the data string.
            if (f_2.e(dataModel.getData())) {
                d.i.e.e_2 gson = new d.i.e.e_2();
                txnData.setData(gson.a(e_2.b(dataModel.getData()), Map.class));
            }
        }
        // Runs regardless of data, so rules may be newer than the data.
        create(res);
    }
}
