package app.core.common.util;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.OTPModel;

import java.util.Date;

/**
 * OTPs entered by hand on the OTP screens, under "<accountId>_<accountType>" or
 * "<accountNumber>_<accountType>": each becomes the received OTP of the account the key names,
 * where the payment screens read it.
 */
public class OtpCache {

    private static final OtpCache INSTANCE = new OtpCache();

    public static OtpCache getInstance() {
        return INSTANCE;
    }

    public void put(String key, String otp) {
        String account = key.substring(0, key.indexOf('_')), type = key.substring(key.indexOf('_') + 1);
        AccountModel model = AccountModel.findByNumberAndType(account, AccountMasterModel.AccountType.valueOf(type));
        if (model == null) {
            model = AccountModel.findByIdAndTypeName(Long.parseLong(account), type);
        }
        OTPModel received = new OTPModel.OTPModelBuilder().withOtpString(otp).withOtpReceivedDate(new Date()).build();
        received.save();
        model.setOtpModel(received);
        model.save();
    }
}
