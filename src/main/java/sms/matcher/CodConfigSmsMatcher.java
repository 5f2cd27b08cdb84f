package sms.matcher;

import com.dordalin.activeandroid.query.Select;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODConfigModel;

import java.util.List;

import d.i.b.a.c_2;
import d.i.b.a.d_2;

import app.util.log.Logger;
import l.a.a.c.i.a_2;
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
                c_2 senderIdMatcher = d_2.b(model.getSenderId()).a((CharSequence) sender);

                if (!senderIdMatcher.a()) {
                    continue;
                }

                c_2 matcher = d_2.b(model.getSmsRegex()).a((CharSequence) message);

                if (matcher.a()) {
                    return new CodOrderAction(model);
                }


            } catch (Exception e) {
                Logger.error(TAG, a_2.a(e));
            }


        }

        return null;
    }
}
