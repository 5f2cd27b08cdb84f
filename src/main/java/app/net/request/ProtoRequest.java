/*
 * Volley request that sends a protobuf message and delivers a parsed protobuf reply to a listener.
 * getBody supplies the message bytes. getHeaders adds protobuf content headers plus device,
 * session and auth headers built from UserData, DeviceInfo, UserSession and the pre-login secure
 * preferences. parseNetworkResponse parses the reply body with the prototype's builder. On HTTP
 * 200 it also clears the pending password-hash flag that getHeaders reads, so the UpdatedHash
 * header is sent on each request until a 200 reply arrives.
 */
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

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;

/**
 * Sends the request message as protobuf bytes and builds RespT from the reply through responsePrototype's
 * builder.
 */
public class ProtoRequest<RespT extends Message> extends Request<RespT> {

    private final Response.Listener<RespT> responseListener;
    /**
     * May be null; getBody then falls back to Volley's default body.
     */
    private Message requestMessage;
    /**
     * Serves only as a factory through newBuilderForType; none of its own field values go into the
     * parsed result.
     */
    private final RespT responsePrototype;

    public ProtoRequest(int method, String url, final Message reqMsg, final RespT responseType,
                        final Response.Listener<RespT> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        this.responseListener = listener;
        this.requestMessage = reqMsg;
        this.responsePrototype = responseType;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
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
        // String concatenation turns the numbers into text; any null field in the info string
        // below likewise becomes the text "null".
        String lat = "" + userSession.lat;
        String lng = "" + userSession.lng;
        String version = AppUpdateInfo.INSTANCE.latestAppVersionName;
        String os = DeviceInfo.INSTANCE.osVersion;
        String net = DeviceInfo.INSTANCE.networkClass;
        String totalMemory = "" + DeviceInfo.INSTANCE.totalMemory;
        String deviceType = "android";
        String celId = DeviceInfo.INSTANCE.imsi;
        String language = DeviceInfo.INSTANCE.language;

        // celId prefers the SIM id, then the customer id if that is empty, then the IMSI when
        // it is empty. With no user data it stays the IMSI.
        if (userData != null) {
            celId = userData.getSimId();
            if (TextUtils.isEmpty(celId)){
                celId = DordaLinApplication.getInstance().getCustomerId();
                if (StringUtils.isEmpty(celId)){
                    celId = DeviceInfo.INSTANCE.imsi;
                }
            }
        }

        // Joins ten fields with "|" in a fixed order, so the receiver must split them in that same
        // order.
        String encodedData = UpiUtils.encodeData(imei + "|" + lat + "|" + lng + "|" + version + "|" + deviceType + "|" + os + "|" + net + "|" + totalMemory + "|" + language + "|" + celId);
        headerMap.put("info", encodedData);

        // Base64 of a fixed string, so x-client-id is the same on every request.
        String customerId = new String(Base64.encodeBase64("client-id-placeholder".getBytes()));
        // The same milliseconds value feeds both the requestTime header and the auth key, so the
        // two always agree.
        String requestTimeStr = String.valueOf(System.currentTimeMillis());
        headerMap.put("requestTime", new String(Base64.encodeBase64(requestTimeStr.getBytes())));
        headerMap.put("x-client-id", customerId);


        // Uses celId after the fallback chain above, so the key changes with whichever id was
        // picked.
        String authKey = UpiUtils.computeAuthKey(userData, imei, celId, requestTimeStr);
        headerMap.put("x-auth-key", new String(Base64.encodeBase64(authKey.getBytes())));

        headerMap.put("Userdata", UpiUtils.getUserData());


        String androidId;

        // If reading ANDROID_ID fails, the AndroidId header is left out; a null id is sent as an
        // empty header.
        try {
            androidId = Settings.Secure.getString(DordaLinApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null)
                androidId = new String(Base64.encodeBase64(androidId.getBytes()));
            else
                androidId = "";

            headerMap.put("AndroidId", androidId);
        } catch (Exception e) {
        }

        SharedPreferences sharedPreferences = DordaLinApplication.getInstance().getPreLoginSecurePrefs();
        boolean isPswHashUpdated = sharedPreferences.getBoolean("UserNewHashedPswFlag", false);
        if (isPswHashUpdated) {

            // The header carries Base64 of "msisdn:hash".
            String updatedPswHash = userData.getMsisdn() + ":" + sharedPreferences.getString("UserNewHashedPsw", "");
            String encodedPswHash = new String(Base64.encodeBase64(updatedPswHash.getBytes()));
            headerMap.put("UpdatedHash", encodedPswHash);
        }

        return headerMap;
    }

    @Override
    protected Response<RespT> parseNetworkResponse(NetworkResponse response) {
        try {
            if (response == null)
                throw new IllegalArgumentException("The response type was never provided.");

            // Clears the pending hash only when response.statusCode equals 200. Until then every request
            // keeps sending UpdatedHash.
            if (response.statusCode == HttpURLConnection.HTTP_OK) {
                SharedPreferences sharedPreferences = DordaLinApplication.getInstance().getPreLoginSecurePrefs();
                boolean isPswHashUpdated = sharedPreferences.getBoolean("UserNewHashedPswFlag", false);
                if (isPswHashUpdated) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("UserNewHashedPswFlag", false);
                    editor.putString("UserNewHashedPsw", "");
                    // commit writes synchronously, so the flag is already cleared when the parsed
                    // response is delivered.
                    editor.commit();
                }
            }

            // A null response, a parse failure or any other exception is returned through
            // Response.error wrapped in ParseError, never thrown.
            RespT parsed = (RespT) responsePrototype.newBuilderForType().mergeFrom(response.data).build();
            // Cache entries come from the reply's HTTP headers, so Volley's cache follows them.
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(RespT response) {
        responseListener.onResponse(response);
    }

    @Override
    public String getBodyContentType() {
        // Matches the Content-Type header set in getHeaders.
        return "application/x-protobuf";
    }
}
