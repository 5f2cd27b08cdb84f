/*
 * Calculates merchant money transfer fees with one shared rule engine configured from a
 * ProtoFetchMerchantAccountDetail response. initialize has to run before any fee request. It turns
 * the response's fee data block into a RuleTxnData, then create compiles the fee engine entries.
 * getConvinienceFee sets the amount on that single RuleTxnData and returns whatever the engine's
 * best action yields.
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
import com.dordalin.upay.protocol.ProtoFetchMerchantAccountDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class MerchantMoneyTransferFeeEngine {
    private static final String TAG = MerchantMoneyTransferFeeEngine.class.getSimpleName();

    private static MerchantMoneyTransferFeeEngine instance;

    private Engine engine;

    private RuleTxnData txnData;

    private MerchantMoneyTransferFeeEngine() {
    }

    private void create(ProtoFetchMerchantAccountDetail.Response res) {
        // No engine entries means no rebuild, so any engine from a prior initialize is kept, or
        // engine remains null.
        if (res.getFeeMoneyTransfertxnEngineCount() > 0) {
            List<Rule> rules = new ArrayList<>();
            for (ProtoFetchMerchantAccountDetail.FeeMoneyTransferTxnEngine engineModel : res.getFeeMoneyTransfertxnEngineList()) {
                rules.add(new Rule(engineModel.getName(), StringEscapeUtils.unescapeJava(engineModel.getExpression()), engineModel.getOutcome(), engineModel.getPriority(), engineModel.getNamespace()));
            }

            try {

                // If compiling throws, the error is logged and engine is not reassigned.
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

    public Double getConvinienceFee(double amount) {
        List ruleActions = RuleAction.getInstance().getAbstractActions();
        // AssertionError is raised when initialize left engine or txnData null, or when no rule
        // actions exist.
        if (engine == null || ruleActions == null || txnData == null) {
            throw new AssertionError("Fee Engine not properly initialized");
        }
        // Each call overwrites only the amount key. Month, year, date and day of week stay as
        // captured when initialize created the object.
        txnData.setAmount(amount);
        try {
            // A non-Double result fails the cast, and like every other failure in this block it is
            // logged and turns into 0.0.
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

    public void initialize(ProtoFetchMerchantAccountDetail.Response res) {
        // Absent fee data leaves txnData untouched, holding the earlier response's values or null.
        if (res.hasFeeMoneyTransferTxnData()) {
            txnData = new RuleTxnData();
            ProtoFetchMerchantAccountDetail.FeeMoneyTransferTxnData dataModel = res.getFeeMoneyTransferTxnData();
            // Merged over the date keys only when StringUtils.isNotEmpty accepts the data string.
            if (StringUtils.isNotEmpty(dataModel.getData())) {
                Gson gson = new Gson();
                // Gson maps the unescaped JSON object into a raw Map, with numbers as Double.
                // putAll inside setData lets these entries replace matching date keys.
                txnData.setData(gson.fromJson(StringEscapeUtils.unescapeJava(dataModel.getData()), Map.class));
            }
        }
        // Runs regardless of the data block, so the engine and txnData can come from different
        // responses.
        create(res);
    }
}
