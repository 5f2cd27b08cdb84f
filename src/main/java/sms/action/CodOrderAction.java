package sms.action;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

import android.content.Context;
import android.os.Bundle;

import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.customer.R;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODConfigModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODOrderModel;

import com.google.code.regexp.Matcher;
import com.google.code.regexp.Pattern;
import com.google.gson.Gson;

import app.data.sync.Analytics;
import app.data.sync.NotificationHelper;
import app.data.sync.UpiUtils;
import app.util.log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class CodOrderAction extends SmsAction {
    private static final String TAG = "b";

    private CODConfigModel config;

    public CodOrderAction(CODConfigModel configModel) {
        this.config = configModel;
    }

    @Override
    public void handle(String message, long receivedAt, Bundle types, Context context) {
        if (config == null) {
            return;
        }

        Matcher matcher = Pattern.compile(config.getSmsRegex()).matcher(message);

        if (!matcher.find()) {
            Logger.info(TAG, "pattern not matched");
            return;
        }


        Map jsonConfig = new Gson().fromJson(config.getJsonConfig(), Map.class);
        Logger.info(TAG, "jsonConfig = " + jsonConfig);
        if (jsonConfig == null) {
            return;
        }

        CODOrderModel orderModel = null;

        String primaryId = null;
        Map<String, String> smsCapturedData = new HashMap<>();
        boolean created = false;
        int amount = 0;
        boolean amountParsed = false;

        for (Map formFieldMap : (List<Map>) jsonConfig.get("form_data")) {
            if (formFieldMap.containsKey("type") && ((String) formFieldMap.get("type")).equals("primary")) {
                try {
                    primaryId = matcher.group((String) formFieldMap.get("form_id"));
                } catch (RuntimeException re) {
                }
            }

            if (formFieldMap.containsKey("type") && ((String) formFieldMap.get("type")).equals("amount")) {
                try {
                    amount = Integer.parseInt(matcher.group((String) formFieldMap.get("form_id")));
                    amountParsed = true;
                } catch (RuntimeException re) {
                    Logger.error(TAG, ExceptionUtils.getStackTrace(re));
                }
            }

            try {
                smsCapturedData.put((String) formFieldMap.get("form_id"), matcher.group((String) formFieldMap.get("form_id")));
            } catch (RuntimeException re) {
                Logger.error(TAG, ExceptionUtils.getStackTrace(re));
            }
        }

        if(StringUtils.isBlank(primaryId)) {
            Logger.info(TAG, "primaryId is null");

            return;
        }


        orderModel = new Select().from(CODOrderModel.class).where("merchantId = ? and " +
                "primaryId = ?", config.getMerchantId(), primaryId).executeSingle();

        if(orderModel == null) {
            orderModel = new CODOrderModel();
            created = true;
        }

        orderModel.setConfigModel(config);
        orderModel.setRawSms(message);
        orderModel.setReceivedAt(receivedAt);

        orderModel.setMerchantId(config.getMerchantId());
        orderModel.setPrimaryId(primaryId);

        Map<String, String> capturedData = orderModel.getSmsCapturedData();
        if (capturedData != null) {
            capturedData.putAll(smsCapturedData);

            orderModel.setSmsCapturedData(capturedData);

        } else {
            orderModel.setSmsCapturedData(smsCapturedData);
        }

        if (amountParsed || created) {
            orderModel.setAmount(amount);
        }

        Logger.info(TAG, "orderModelBuilder = " + ReflectionToStringBuilder.toString(orderModel));
        orderModel.save();

        if(created) {
            sendCodNotification(context, orderModel);
        }

        UpiUtils.updateBadgeCount(context);
    }

    private void sendCodNotification(Context context, CODOrderModel orderModel) {
        String title = null, message = null;
        if(orderModel != null && orderModel.getConfigModel() != null) {
            title = orderModel.getConfigModel().getNotificationTitle();
            message = orderModel.getConfigModel().getNotificationMessage();

        }
        if (StringUtils.isBlank(title)) {
            title = "Pay for your order";
        }

        if (StringUtils.isBlank(message)) {
            StringBuilder messageSb = new StringBuilder();
            messageSb.append("Bill has been generated for your order ");
            if(orderModel != null && orderModel.getConfigModel() != null) {
                messageSb.append("at " + orderModel.getConfigModel().getMerchantName() + " ");
            }
            messageSb.append(".Click here to pay using examplepay.");
            message = messageSb.toString();
        }

        Bundle bundle = new Bundle();
        bundle.putString("viewPath", "10");
        NotificationHelper.showNotification(context, title, message,
                NotificationHelper.getNotificationIcon(), null, bundle,
                context.getResources().getColor(R.color.colorPrimary));

        try {
            Analytics.trackEvent("COD_SMS", "SUCCESS:" + orderModel
                    .getConfigModel().getMerchantName());
        } catch (Exception e) {
            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
        }


    }
}
