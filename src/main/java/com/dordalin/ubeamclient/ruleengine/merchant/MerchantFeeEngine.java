package com.dordalin.ubeamclient.ruleengine.merchant;

import com.dordalin.activeandroid.query.Select;
import com.dordalin.ubeamclient.ruleengine.base.RuleAction;
import com.dordalin.ubeamclient.ruleengine.rules.CompileException;
import com.dordalin.ubeamclient.ruleengine.rules.DuplicateNameException;
import com.dordalin.ubeamclient.ruleengine.rules.Engine;
import com.dordalin.ubeamclient.ruleengine.rules.NoActionFoundException;
import com.dordalin.ubeamclient.ruleengine.rules.NoMatchingRuleFoundException;
import com.dordalin.ubeamclient.ruleengine.rules.ParseException;
import com.dordalin.ubeamclient.ruleengine.rules.Rule;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantFeeDataModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantFeeEngineModel;

import java.util.ArrayList;
import java.util.List;

import l.a.a.c.e_2;
import l.a.a.c.i.a_2;

/**
 * Computes a per-merchant convenience fee from rules stored as enabled rows in the local database,
 * through one shared instance.
 */
public class MerchantFeeEngine {
    private static final String TAG = MerchantFeeEngine.class.getSimpleName();

    private static MerchantFeeEngine instance;

    private Engine engine;

    public MerchantFeeEngine() {
        create();
    }

    /**
     * Only enabled rule rows become rules. If building the Engine throws, the error is only logged
     * and engine keeps its previous value. On the first build that value is null, so
     * getConvinienceFee will retry the build.
     */
    private void create() {
        List<MerchantFeeEngineModel> engineModels = new Select()
                .from(MerchantFeeEngineModel.class)
                .where("enabled = ?", true)
                .execute();
        List<Rule> rules = new ArrayList<>();
        for (MerchantFeeEngineModel model : engineModels) {
            rules.add(new Rule(model.b(), e_2.b(model.a()), model.d(), model.e(), model.c()));
        }
        try {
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

    /**
     * Lazily creates the shared instance. Its constructor reads the rules from the database right
     * away.
     */
    public static MerchantFeeEngine getInstance() {
        if (instance == null) {
            synchronized (MerchantFeeEngine.class) {
                if (instance == null) {
                    instance = new MerchantFeeEngine();
                }
            }
        }
        return instance;
    }

    /**
     * The merchant's own enabled data row wins. The enabled row with merchantId -1 is the default.
     * With neither, the fee is 0.0. Any failure while evaluating rules is also logged and returns
     * 0.0, so a zero fee can mean "no rule matched" as well as "free".
     */
    public Double getConvinienceFee(long merchantId, double amount) {
        List ruleActions = RuleAction.getInstance().getAbstractActions();
        if (engine == null) {
            // Rebuilds after invalidate(). If the build fails again, the check below throws
            // AssertionError.
            create();
        }
        if (engine == null || ruleActions == null) {
            throw new AssertionError("Merchant Fee Engine not properly initialized");
        }
        MerchantFeeDataModel merchantFeeDataModel = new Select()
                .from(MerchantFeeDataModel.class).where("merchantId = ? and enabled = ?", merchantId, true).executeSingle();
        if (merchantFeeDataModel == null) {
            // fall back to the default fee data
            merchantFeeDataModel = new Select()
                    .from(MerchantFeeDataModel.class).where("merchantId = ? and enabled = ?", -1, true).executeSingle();
        }
        if (merchantFeeDataModel == null) {
            return 0.0d;
        }
        RuleTxnData txnData = new RuleTxnData();
        // The order matters. setData runs after setMerchantId, so stored data can override the
        // "merchantId" key. setAmount runs last, so "amount" always holds the caller's value.
        txnData.setMerchantId(merchantId);
        txnData.setData(merchantFeeDataModel.a());
        txnData.setAmount(amount);
        try {
            // The cast assumes the chosen action yields a Double. Any other type throws
            // ClassCastException, which the last catch turns into 0.0.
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

    /**
     * The next getConvinienceFee reloads rules from the database, so changed rule rows take effect
     * there.
     */
    public void invalidate() {
        engine = null;
    }
}
