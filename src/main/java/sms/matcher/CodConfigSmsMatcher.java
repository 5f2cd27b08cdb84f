package sms.matcher;

import com.dordalin.activeandroid.query.Select;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODConfigModel;

import java.util.List;

import com.google.code.regexp.Matcher;
import com.google.code.regexp.Pattern;

import app.util.log.Logger;
import org.apache.commons.lang3.exception.ExceptionUtils;
import sms.action.CodOrderAction;
import sms.action.SmsAction;

public class CodConfigSmsMatcher implements SmsMatcher {
    private final static String TAG = "b";

    @Override
    public SmsAction match(String sender, String message) {
        List<CODConfigModel> models = new Select().from(CODConfigModel.class).execute();

        for (CODConfigModel model : models) {
            try {

                Logger.info(TAG, "senderId = " + model.getSenderId());
                Matcher senderIdMatcher = Pattern.compile(model.getSenderId()).matcher(sender);

                if (!senderIdMatcher.find()) {
                    continue;
                }

                Matcher matcher = Pattern.compile(model.getSmsRegex()).matcher(message);

                if (matcher.find()) {
                    return new CodOrderAction(model);
                }


            } catch (Exception e) {
                Logger.error(TAG, ExceptionUtils.getStackTrace(e));
            }


        }

        return null;
    }
}
