// Stands in for the UPI common library (CL), a closed SDK that the app reaches under five names
// (app.device.binding, app.security.keys, app.commonlib.security, app.core.common.util and
// upi.library.helper .KeyManager; all of them point here). It binds the device (initialize,
// a challenge, register with the PSP's token) and captures the PIN, OTP, ATM PIN or new PIN on its
// own screen, returning them with the key code and index through a CLRemoteResultReceiver.
// Credentials go back encrypted, as the real CL's do, with the public key of the list-keys XML the
// caller hands in (Base64 X.509; RSA/PKCS1, Base64); as entered when that XML holds no key.
package upi.library.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.elnenor.upi.security.services.CLRemoteResultReceiver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeyManager {

    public static boolean initialized;
    public static boolean registered;
    private static String challenge;
    private static KeyManager instance;
    private String key;

    public static synchronized KeyManager getInstance() {
        if (instance == null) instance = new KeyManager();
        return instance;
    }

    /** Holds the session key the CL encrypts with (the sync hands it the user's symk). */
    public void loadKey(String key, boolean replace) {
        if (replace || this.key == null) this.key = key;
    }

    public void initialize(Context context, String type, String appId, String mobileNo, String deviceId) {
        if (TextUtils.isEmpty(deviceId)) throw new IllegalArgumentException("deviceId missing");
        initialized = true;
    }

    public String getChallenge(String deviceId, String type) {
        if (!initialized) throw new IllegalStateException("CL not initialized");
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        challenge = sb.toString();
        return challenge;
    }

    public void register(Context context, String appId, String mobileNo, String deviceId, String token) {
        if (!initialized || challenge == null) throw new IllegalStateException("no challenge issued");
        if (TextUtils.isEmpty(token)) throw new IllegalArgumentException("token missing");
        registered = true;
    }

    public void getCredential(final CLRemoteResultReceiver receiver, Context context, final RequestParams params) {
        String type = params.getInputType() == null ? "M" : params.getInputType().toUpperCase();
        final List<EditText> fields = new ArrayList<>();
        final List<String> keys = new ArrayList<>();
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        if (type.equals("O") || type.equals("B") || type.equals("A")) add(context, form, fields, keys, "otp", "OTP");
        if (!type.equals("O")) add(context, form, fields, keys, "pin", type.equals("B") ? "New UPI PIN" : "UPI PIN");
        if (type.equals("A")) add(context, form, fields, keys, "atmPin", "ATM PIN");
        if (type.equals("C")) add(context, form, fields, keys, "newPin", "New UPI PIN");
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(params.getRemarks()) ? "Enter UPI PIN" : params.getRemarks())
                .setView(form)
                .setCancelable(false)
                .setPositiveButton("Submit", null)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle error = new Bundle();
                        error.putString("error", "USER_ABORTED");
                        receiver.send(1, error);
                    }
                });
        if (keys.contains("otp")) {
            builder.setNeutralButton("Resend OTP", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bundle action = new Bundle();
                    action.putString("action", "RESEND_OTP");
                    receiver.send(2, action);
                }
            });
        }
        final AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle result = new Bundle();
                for (int i = 0; i < fields.size(); i++) {
                    String value = fields.get(i).getText().toString();
                    int length = length(keys.get(i), params);
                    if (!TextUtils.isDigitsOnly(value) || value.isEmpty() || (length > 0 && value.length() != length)) {
                        fields.get(i).setError(length > 0 ? "Enter " + length + " digits" : "Enter digits");
                        return;
                    }
                    result.putString(keys.get(i), encrypt(value, params.getListKeysXml()));
                }
                result.putString("keyCode", "NPCI");
                result.putString("keyIndex", keyIndex(params.getListKeysXml()));
                dialog.dismiss();
                receiver.send(0, result);
            }
        });
    }

    public CredentialResult parseResult(Bundle data, Context context) {
        return new CredentialResult(data.getString("keyCode", ""), data.getString("keyIndex", ""),
                data.getString("otp", ""), data.getString("pin", ""), data.getString("atmPin", ""),
                data.getString("newPin", ""));
    }

    private static void add(Context context, LinearLayout form, List<EditText> fields, List<String> keys,
                            String key, String hint) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        form.addView(field);
        fields.add(field);
        keys.add(key);
    }

    private static int length(String key, RequestParams params) {
        String length = key.equals("otp") ? params.getOtpLength()
                : key.equals("atmPin") ? params.getAtmPinLength() : params.getPinLength();
        return length != null && TextUtils.isDigitsOnly(length) && !length.isEmpty() ? Integer.parseInt(length) : 0;
    }

    private static String encrypt(String value, String listKeysXml) {
        Matcher m = Pattern.compile(">\\s*([A-Za-z0-9+/=\\s]{64,})<").matcher(listKeysXml == null ? "" : listKeysXml);
        if (!m.find()) return value;
        try {
            java.security.PublicKey key = java.security.KeyFactory.getInstance("RSA").generatePublic(
                    new java.security.spec.X509EncodedKeySpec(android.util.Base64.decode(m.group(1), android.util.Base64.DEFAULT)));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
            return android.util.Base64.encodeToString(cipher.doFinal(value.getBytes()), android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            return value;
        }
    }

    /** The list-keys key's index (ki="..." or <Ki>...</Ki>); else today's, NPCI keys being indexed by date. */
    private static String keyIndex(String listKeysXml) {
        Matcher m = Pattern.compile("(?i)ki(?:=\"|>)([^\"<]+)").matcher(listKeysXml == null ? "" : listKeysXml);
        return m.find() ? m.group(1) : new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date());
    }
}
