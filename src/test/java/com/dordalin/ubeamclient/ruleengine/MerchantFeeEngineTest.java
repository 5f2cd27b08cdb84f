package com.dordalin.ubeamclient.ruleengine;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.ubeamclient.ruleengine.merchant.MerchantFeeEngine;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantFeeDataModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantFeeEngineModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** Merchant fees: rules and fee data stored by the sync pick the action and its caps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MerchantFeeEngineTest {

    @Before
    public void storeRulesAndData() {
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        rule(1, "large", "input.amount > 1000", "PercentageBothCap", 2);
        rule(2, "small", "input.amount <= 1000", "FixedFee", 1);
        data(10, 7, 1.5, 5.0);
        data(11, -1, 1.0, 2.0);
    }

    @Test
    public void amountPicksTheRuleAndTheMerchantsCapsApply() {
        MerchantFeeEngine engine = new MerchantFeeEngine();
        assertEquals(25.0, engine.getConvinienceFee(7, 2000), 1e-9);
        assertEquals(15.0075, engine.getConvinienceFee(7, 1000.5), 1e-9);
        assertEquals(5.0, engine.getConvinienceFee(7, 500), 1e-9);
    }

    @Test
    public void merchantWithoutDataUsesTheDefaultRow() {
        assertEquals(2.0, new MerchantFeeEngine().getConvinienceFee(99, 500), 1e-9);
    }

    private static void rule(long id, String name, String expression, String outcome, int priority) {
        MerchantFeeEngineModel model = new MerchantFeeEngineModel();
        model.setFeeId(id);
        model.setName(name);
        model.setNamespace("merchant");
        model.setExpression(expression);
        model.setOutcome(outcome);
        model.setPriority(priority);
        model.setEnabled(true);
        model.save();
    }

    private static void data(long id, long merchantId, double percentage, double fixedFee) {
        Map<String, Object> values = new HashMap<>();
        values.put("percentage", percentage);
        values.put("maxCap", 25.0);
        values.put("minCap", 10.0);
        values.put("fixedFee", fixedFee);
        MerchantFeeDataModel model = new MerchantFeeDataModel();
        model.setFeeDataId(id);
        model.setMerchantId(merchantId);
        model.setData(values);
        model.setEnabled(true);
        model.save();
    }
}
