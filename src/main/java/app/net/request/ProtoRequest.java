package app.net.request;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.Message;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.util.AppUpdateInfo;
import com.dordalin.payment.ubeamclient.util.DeviceInfo;
import com.dordalin.payment.ubeamclient.util.UserSession;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;

import app.data.sync.UpiUtils;

import d.d.b.i_2;
import d.d.b.k_2;
import d.d.b.l_2;
import d.d.b.n;

import java.util.HashMap;
import java.util.Map;

import l.a.a.a.g.a_2;
import org.apache.commons.lang3.StringUtils;

/**
 * Sends ReqT as protobuf bytes and builds RespT from the reply through responsePrototype's
 * builder.
 */
public class ProtoRequest<ReqT extends Message, RespT extends Message> extends l_2<RespT> {

    private final n.b_2<RespT> responseListener;
    private ReqT requestMessage;
    private final RespT responsePrototype;

    public ProtoRequest(int method, String url, final ReqT reqMsg, final RespT responseType,
                        final n.b_2<RespT> listener, n.a_2 errorListener) {
        super(method, url, errorListener);

        this.responseListener = listener;
        this.requestMessage = reqMsg;
        this.responsePrototype = responseType;
    }

    /**
     * Without a request message the body falls back to the superclass.
     */
    @Override
    public byte[] getBody() {
        if (requestMessage == null)
            return super.getBody();
        else
            return requestMessage.toByteArray();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Charset", "UTF-8");
        headerMap.put("Content-Type", "application/x-protobuf");
        headerMap.put("Accept", "application/x-protobuf");

        UserData userData = UserDataManager.getInstance().getUserData();

        UserSession userSession = UserSession.INSTANCE;

        String imei = DeviceInfo.INSTANCE.imei;
        String lat = userSession.lat;
        String lng = userSession.lng;
        String version = AppUpdateInfo.INSTANCE.latestAppVersionName;
        String os = DeviceInfo.INSTANCE.osVersion;
        String net = DeviceInfo.INSTANCE.networkClass;
        String p = DeviceInfo.INSTANCE.totalMemory;
        String deviceType = "android";
        String celId = DeviceInfo.INSTANCE.imsi;
        String language = DeviceInfo.INSTANCE.language;

        // celId prefers the SIM id, then the customer id if that is empty, then the IMSI when
        // f_2.d holds. With no user data it stays the IMSI.
        if (userData != null) {
            celId = userData.getSimId();
            if (TextUtils.isEmpty(celId)){
                celId = DordaLinApplication.getInstance().getCustomerId();
                if (StringUtils.isEmpty(celId)){
                    celId = DeviceInfo.INSTANCE.imsi;
                }
            }
        }

        // Fields are joined with "|" in this fixed order. A null field appears as the text "null".
        String encodedData = UpiUtils.encodeData(imei + "|" + lat + "|" + lng + "|" + version + "|" + deviceType + "|" + os + "|" + net + "|" + p + "|" + language + "|" + celId);
        headerMap.put("info", encodedData);

        String customerId = new String(a_2.f("client-id-placeholder".getBytes()));
        // One clock reading feeds both requestTime and the auth key, so the two always match.
        String requestTimeStr = String.valueOf(System.currentTimeMillis());
        headerMap.put("requestTime", new String(a_2.f(requestTimeStr.getBytes())));
        headerMap.put("x-client-id", customerId);


        String authKey = UpiUtils.computeAuthKey(userData, imei, celId, requestTimeStr);
        headerMap.put("x-auth-key", new String(a_2.f(authKey.getBytes())));

        headerMap.put("Userdata", UpiUtils.getUserData());


        String androidId;

        // If reading ANDROID_ID throws, the AndroidId header is left out. A null id is sent as an
        // empty string.
        try {
            androidId = Settings.Secure.getString(DordaLinApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null)
                androidId = new String(a_2.f(androidId.getBytes()));
            else
                androidId = "";

            headerMap.put("AndroidId", androidId);
        } catch (Exception e) {
        }

        SharedPreferences sharedPreferences = DordaLinApplication.getInstance().getPreLoginSecurePrefs();
        boolean isPswHashUpdated = sharedPreferences.getBoolean("UserNewHashedPswFlag", false);
        // userData is dereferenced here, so the flag may only be set while user data exists.
        if (isPswHashUpdated) {

            String updatedPswHash = userData.getMsisdn() + ":" + sharedPreferences.getString("UserNewHashedPsw", "");
            String encodedPswHash = new String(a_2.f(updatedPswHash.getBytes()));
            headerMap.put("UpdatedHash", encodedPswHash);
        }

        return headerMap;
    }

    @Override
    protected n<RespT> parseNetworkResponse(i_2 response) {
        try {
            if (response == null)
                throw new IllegalArgumentException("The response type was never provided.");

            // Clears the pending hash only when response.a equals 200. Until then every request
            // keeps sending UpdatedHash.
            if (response.a == 200) {
                SharedPreferences sharedPreferences = DordaLinApplication.getInstance().getPreLoginSecurePrefs();
                boolean isPswHashUpdated = sharedPreferences.getBoolean("UserNewHashedPswFlag", false);
                if (isPswHashUpdated) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("UserNewHashedPswFlag", false);
                    editor.putString("UserNewHashedPsw", "");
                    editor.commit();
                }
            }

            // A null response, a parse failure or any other exception is returned through n.a
            // wrapped in k_2, never thrown.
            RespT parsed = (RespT) responsePrototype.newBuilderForType().mergeFrom(response.b).build();
            return n.a(parsed, HttpHeaderParser.a(response));
        } catch (Exception e) {
            return n.a(new k_2(e));
        }
    }

    @Override
    protected void deliverResponse(RespT response) {
        responseListener.a(response);
    }

    @Override
    public String getBodyContentType() {
        return "application/x-protobuf";
    }
}
