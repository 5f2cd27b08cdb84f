/*
 * Computes a merchant's convenience fee with a maxant rules Engine built from rule rows read
 * through Select. create compiles every enabled MerchantFeeEngineModel row. getConvinienceFee
 * finds the merchant's fee data, packs it with the amount into a RuleTxnData, and returns the
 * result of the engine's best action. One instance is shared through getInstance. invalidate
 * clears its engine so the next fee request recompiles from the table.
 */
package com.dordalin.ubeamclient.ruleengine.merchant;

import app.util.log.Logger;

import com.dordalin.activeandroid.query.Select;
import com.dordalin.ubeamclient.ruleengine.base.RuleAction;
import ch.maxant.rules.CompileException;
import ch.maxant.rules.DuplicateNameException;
import ch.maxant.rules.Engine;
import ch.maxant.rules.NoActionFoundException;
import ch.maxant.rules.NoMatchingRuleFoundException;
import ch.maxant.rules.ParseException;
import ch.maxant.rules.Rule;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantFeeDataModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantFeeEngineModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class MerchantFeeEngine {
    private static final String TAG = MerchantFeeEngine.class.getSimpleName();

    private static MerchantFeeEngine instance;

    private Engine engine;

    public MerchantFeeEngine() {
        create();
    }

    /**
     * Only rows with enabled true become rules, each mapped field for field onto a Rule. If the
     * Engine constructor throws, the error is only logged and engine stays null, so a later fee
     * call tries again.
     */
    private void create() {
        List<MerchantFeeEngineModel> engineModels = new Select()
                .from(MerchantFeeEngineModel.class)
                .where("enabled = ?", true)
                .execute();
        List<Rule> rules = new ArrayList<>();
        for (MerchantFeeEngineModel model : engineModels) {
            // unescapeJava turns stored escape sequences back into characters, so a
            // backslash-quote pair becomes a plain quote before compiling.
            rules.add(new Rule(model.getName(), StringEscapeUtils.unescapeJava(model.getExpression()), model.getOutcome(), model.getPriority(), model.getNamespace()));
        }
        try {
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

    public Double getConvinienceFee(long merchantId, double amount) {
        List ruleActions = RuleAction.getInstance().getAbstractActions();
        // This rebuilds the engine after invalidate or an earlier failed build. If the rebuild
        // fails too, the AssertionError below is thrown rather than a fee returned.
        if (engine == null) {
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
        // With neither the merchant's row nor the -1 row present, no rule runs and the fee is 0.0.
        if (merchantFeeDataModel == null) {
            return 0.0d;
        }
        // setData runs after setMerchantId, so a merchantId key inside the stored data replaces
        // the numeric id in the map. setAmount runs last and always wins for the amount key.
        RuleTxnData txnData = new RuleTxnData();
        txnData.setMerchantId(merchantId);
        txnData.setData(merchantFeeDataModel.getData());
        txnData.setAmount(amount);
        try {
            // The action's return value is cast to Double. Another type raises ClassCastException,
            // which the general catch logs, yielding 0.0.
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
        // Every failure to match or run a rule lands here, so a returned 0.0 may mean an error as
        // well as a zero fee.
        return 0.0d;
    }

    public void invalidate() {
        // Only the compiled engine is dropped. The shared instance survives, and the next
        // getConvinienceFee reloads the enabled rules.
        engine = null;
    }
}
