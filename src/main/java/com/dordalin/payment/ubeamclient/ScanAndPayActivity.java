/*
 * Lets the user pay by scanning a QR code. onCreate loads the UPI accounts: with none, it offers a
 * dialog that leads to AddPaymentMethod; otherwise it checks the camera permission, requests it
 * under code 123 when it is missing, and starts the ZXing scanner once it is granted.
 * onActivityResult URL-decodes the scanned text and picks a branch by its prefix. One branch
 * splits the text into name-value pairs itself, and the other hands it to PaymentDataParser. The
 * fields go as extras to SendMoneyActivity, and this screen finishes. Cancelled scans, undecodable
 * text and unmatched prefixes show a toast and close the screen.
 */
package com.dordalin.payment.ubeamclient;

import com.journeyapps.barcodescanner.CaptureActivity;
import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.Manifest;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.util.log.Logger;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;


import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanAndPayActivity extends LoginProtectedActivity {

    /**
     * Filled in onCreate and used there only to decide between the scanner and the add-account
     * dialog.
     */
    private List<AccountModel> accounts;

    /**
     * Called only when at least one UPI account exists. With the permission already held, scanning
     * starts at once. Otherwise the system prompt's answer comes back in
     * onRequestPermissionsResult under the same request code 123.
     */
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA},
                    123
            );
        } else {
            // Permission has already been granted
            startQrScanner();
        }
    }

    /**
     * Opens CaptureActivity; its outcome comes back through onActivityResult.
     */
    private void startQrScanner() {
        com.google.zxing.integration.android.IntentIntegrator qrScanIntegrator = new com.google.zxing.integration.android.IntentIntegrator(ScanAndPayActivity.this);
        qrScanIntegrator.setCaptureActivity(CaptureActivity.class); // set the custom capture activity
        qrScanIntegrator.setOrientationLocked(false);
        qrScanIntegrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that do not belong to the scan request.
        // Those results fall through to super at the end.
        com.google.zxing.integration.android.IntentResult scanningResult = com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanningResult != null) {
            // Null contents means the scanner closed without reading a code, for example when the
            // user backed out.
            if (scanningResult.getContents() == null) {
                Toast.makeText(this, "Scan cancelled!", Toast.LENGTH_LONG).show();
                finish();
            } else {
                // Starts empty, so that when decoding throws, none of the prefix checks below
                // matches and the unmatched-code toast runs.
                String data = "";
                try {
                    // The decoded text, e.g. "pn=A B" for "pn=A%20B", is used for the prefix
                    // checks and the raw-data extra. UPI parameters are split from the undecoded
                    // contents below, and each name and value is decoded on its own.
                    data = URLDecoder.decode(scanningResult.getContents(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Logger.error("UnsupportedEncodingException in class " + ScanAndPayActivity.class.getName(), e.getMessage());
                    Analytics.logException(e.getMessage());
                } catch (IllegalArgumentException e) {
                    // URLDecoder throws this on a malformed escape, such as "%G1" or a trailing
                    // "%".
                    Logger.error("IllegalArgumentException in class " + ScanAndPayActivity.class.getName(), e.getMessage());
                    Analytics.logException(e.getMessage());
                    Toast.makeText(ScanAndPayActivity.this, "Unsupported QR Code!", Toast.LENGTH_LONG).show();
                    finish();
                }

                if (data.startsWith("upi://pay?")) { // when qr has VPA
                    String[] parameters = scanningResult.getContents().replace("upi://pay?", "").split("&");
                    Map<String, String> nvp = new HashMap<String, String>();
                    for (int i = 0; i < parameters.length; i++) {
                        // The limit of 2 splits only at the first '=', so "tr=a=b" keeps "a=b" as
                        // the value.
                        String[] innerParts = parameters[i].split("=", 2);
                        if (innerParts.length > 1) {
                            // The parameters go into a HashMap, so a repeated name keeps only the
                            // value that appears last in the code.
                            nvp.put(decodeQrPart(innerParts[0]), decodeQrPart(innerParts[1]));
                        } else {
                            nvp.put(decodeQrPart(innerParts[0]), "");
                        }
                    }
                    // A code without a "pa" parameter is rejected before any extras are built.
                    if (nvp.size() == 0 || !nvp.containsKey("pa")) {
                        Toast.makeText(ScanAndPayActivity.this, "Invalid QR Code!", Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                    Intent sendMoneyIntent = new Intent(ScanAndPayActivity.this, SendMoneyActivity.class);
                    // "pa" is known to be present here. The other keys fall back to "" when they
                    // are absent from the code.
                    sendMoneyIntent.putExtra("scan_pay_vpa", nvp.containsKey("pa") ? nvp.get("pa") : "");
                    sendMoneyIntent.putExtra("scan_pay_amt", nvp.containsKey("am") ? nvp.get("am") : "");
                    sendMoneyIntent.putExtra("scan_pay_raw_data", data);
                    sendMoneyIntent.putExtra("scan_pay_upi_qr_code", true);
                    sendMoneyIntent.putExtra("scan_pay_upi_txn_id", nvp.containsKey("tid") ? nvp.get("tid") : "");
                    sendMoneyIntent.putExtra("scan_pay_upi_txn_ref_id", nvp.containsKey("tr") ? nvp.get("tr") : "");
                    sendMoneyIntent.putExtra("scan_pay_upi_txn_ref_url", nvp.containsKey("url") ? nvp.get("url") : "");
                    startActivity(sendMoneyIntent);
                    finish();
                } else if (data.startsWith("000201")) { // when qr has account number and IFSC
                    // The parser is given the decoded text and this activity, and it fills the
                    // getters read below once parse() succeeds.
                    PaymentDataParser parser = new PaymentDataParser(data, this);

                    if (parser.parse()) {
                        Intent sendMoneyIntent = new Intent(ScanAndPayActivity.this, SendMoneyActivity.class);
                        // The parser's getters are mapped to the same scan_pay_ keys the UPI
                        // branch uses, plus the account-number, IFSC, aadhaar, MCC and nick-name
                        // keys. The txn-id extra is always empty in this branch.
                        sendMoneyIntent.putExtra("scan_pay_vpa", parser.getMerchantId());
                        sendMoneyIntent.putExtra("scan_pay_account_number", parser.getReferenceSuffix());
                        sendMoneyIntent.putExtra("scan_pay_ifsc_code", parser.getReferenceId());
                        sendMoneyIntent.putExtra("scan_pay_aadhaar_number", parser.getLoyaltyId());
                        sendMoneyIntent.putExtra("scan_pay_mcc_code", parser.getMerchantCode());
                        sendMoneyIntent.putExtra("scan_pay_nick_name", parser.getMerchantName());
                        sendMoneyIntent.putExtra("scan_pay_amt", parser.getAmount());
                        sendMoneyIntent.putExtra("scan_pay_raw_data", parser.getRawData());
                        sendMoneyIntent.putExtra("scan_pay_bharat_qr_code", true);
                        sendMoneyIntent.putExtra("scan_pay_upi_txn_id", "");
                        sendMoneyIntent.putExtra("scan_pay_upi_txn_ref_id", parser.getAdditionalId());
                        sendMoneyIntent.putExtra("scan_pay_upi_txn_ref_url", parser.getAdditionalName());

                        // These seven extras are sent as text through String.valueOf. A boolean
                        // becomes "true" or "false", a number becomes its decimal form, and a null
                        // object becomes "null".
                        sendMoneyIntent.putExtra("amount_is_editable", String.valueOf(parser.isValid()));
                        sendMoneyIntent.putExtra("remark_is_editable", String.valueOf(parser.isMasked()));
                        sendMoneyIntent.putExtra("remarks", String.valueOf(parser.getBillReference()));
                        sendMoneyIntent.putExtra("has_range", String.valueOf(parser.isComplete()));
                        sendMoneyIntent.putExtra("amount_min", String.valueOf(parser.getBillAmount()));
                        sendMoneyIntent.putExtra("amount_max", String.valueOf(parser.getMaxAmount()));
                        sendMoneyIntent.putExtra("beyond_range", String.valueOf(parser.getAmountValue()));

                        // Each field is logged with its label, or with NOT_FOUND when
                        // StringUtils.isEmpty(...) is true for its value.
                        logQrEvent("QR_CODE", "ACCOUNT_NUMBER - " + (!StringUtils.isEmpty(parser.getReferenceSuffix()) ? parser.getReferenceSuffix() : "NOT_FOUND"));
                        logQrEvent("QR_CODE", "IFSC - " + (!StringUtils.isEmpty(parser.getReferenceId()) ? parser.getReferenceId() : "NOT_FOUND"));
                        logQrEvent("QR_CODE", "VPA - " + (!StringUtils.isEmpty(parser.getMerchantId()) ? parser.getMerchantId() : "NOT_FOUND"));
                        logQrEvent("QR_CODE", "TR - " + (!StringUtils.isEmpty(parser.getAdditionalId()) ? parser.getAdditionalId() : "NOT_FOUND"));
                        logQrEvent("QR_CODE", "MCC - " + (!StringUtils.isEmpty(parser.getMerchantCode()) ? parser.getMerchantCode(): "NOT_FOUND"));
                        logQrEvent("QR_CODE", "MERCHANT_NAME - " + (!StringUtils.isEmpty(parser.getMerchantName()) ? parser.getMerchantName(): "NOT_FOUND"));
                        logQrEvent("QR_CODE", "AMOUNT - " + (!StringUtils.isEmpty(parser.getAmount()) ? parser.getAmount(): "NOT_FOUND"));

                        logQrEvent("QR_CODE", "MIN_AMOUNT_RANGE - " + (!StringUtils.isEmpty(String.valueOf(parser.getBillAmount())) ? parser.getBillAmount() : "NOT_FOUND"));
                        logQrEvent("QR_CODE", "MAX_AMOUNT_RANGE - " + (!StringUtils.isEmpty(String.valueOf(parser.getMaxAmount())) ? parser.getMaxAmount() : "NOT_FOUND"));

                        // The two editability flags are logged as YES or NO instead of their
                        // string form.
                        logQrEvent("QR_CODE", "IS_AMOUNT_EDITABLE - " + (parser.isValid() ? "YES" : "NO"));
                        logQrEvent("QR_CODE", "IS_REMARK_EDITABLE - " + (parser.isMasked() ? "YES" : "NO"));

                        startActivity(sendMoneyIntent);
                        finish();
                    }
                } else {
                    // Any decoded text starting with neither prefix ends here, including the empty
                    // string left by a failed decode.
                    Toast.makeText(this, "Invalid QR Code!", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
            }
        } else {
            // Results from any other request are passed to the base class unchanged.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Decodes one name or value on its own, so "x%40y" becomes "x@y" and "A+B" becomes "A B". On
     * UnsupportedEncodingException the undecoded part is returned.
     */
    private static String decodeQrPart(String part) {
        try {
            return URLDecoder.decode(part, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return part;
        }
    }

    /**
     * A thin wrapper, so every QR log line goes through Analytics.logEvent with the given category
     * and action.
     */
    private void logQrEvent(String category, String action) {
        Analytics.logEvent(category, action);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_pay);

        // initToolbar is inherited. The toolbar gets a fixed title and an up icon whose click
        // navigates up to UPay.
        Toolbar toolbar = initToolbar();
        toolbar.setTitle("Scan And Pay");
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            // navigateUpToFromChild is an API 16 Activity method, which is why the click handler
            // carries this annotation.
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                navigateUpToFromChild(ScanAndPayActivity.this, Intent.makeMainActivity(new ComponentName(ScanAndPayActivity.this, UPay.class)));
            }
        });

        setupViews();

        // A null or empty list both lead to the add-account dialog, and the camera is never
        // requested in that case.
        accounts = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
        if (accounts != null && accounts.size() != 0) {
            checkCameraPermission();
        } else {
            showAddUpiDialog(getString(R.string.dialog_body_no_upi_account));
        }
    }

    private void setupViews() {}

    /**
     * Opens AddPaymentMethod with the given tabIndex extra and logs the navigation after the
     * activity has been started. The only caller here passes 1.
     */
    private void openAddPaymentMethod(int tabIndex) {
        Intent addPaymentMethod = new Intent(ScanAndPayActivity.this, AddPaymentMethod.class);
        addPaymentMethod.putExtra("tabIndex", tabIndex);
        startActivity(addPaymentMethod);
        Analytics.logEvent("ACTIVITY_NAVIGATION ADD_PAYMENT_METHOD_ACTIVITY", "INITIATED");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] grantedPermissions, int[] grantResults) {
        switch (requestCode) {
            // Matches the request code used in checkCameraPermission and in the retry button
            // below.
            case 123: {
                // An empty grantResults array means the request was interrupted, and it is treated
                // as a denial.
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrScanner();
                } else {
                    // The denial dialog is given a one-item list describing the camera permission.
                    ArrayList<PermissionItem> permission = new ArrayList<>();
                    PermissionItem permissionItem = new PermissionItem(
                            getString(R.string.permission_title_camera),
                            getString(R.string.permission_message_camera),
                            PermissionItem.PermissionType.CAMERA
                    );
                    permission.add(permissionItem);
                    // This returns true when the user has denied the permission before but can
                    // still be asked. It is false after "don't ask again", which routes the user
                    // to the app settings instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.CAMERA)) {
                        UIUtil.showPermissionDialog(
                                this,
                                permission,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIUtil.dismissPermissionDialog();
                                        // The retry asks for the permission again, and the answer
                                        // returns to this same case.
                                        ActivityCompat.requestPermissions(
                                                ScanAndPayActivity.this,
                                                new String[] {Manifest.permission.CAMERA},
                                                123
                                        );
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIUtil.dismissPermissionDialog();
                                        finish();
                                    }
                                },
                                false
                        );
                    } else {
                        UIUtil.showPermissionDialog(
                                this,
                                permission,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIUtil.dismissPermissionDialog();
                                        // This branch cannot ask again, so the dialog's action
                                        // opens the app's system settings screen instead.
                                        UIUtil.openAppSettings(ScanAndPayActivity.this);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIUtil.dismissPermissionDialog();
                                        finish();
                                    }
                                },
                                true
                        );
                    }
                }
                return;
            }
            default: {
                // Request codes other than 123 are left to the base class.
                super.onRequestPermissionsResult(requestCode, grantedPermissions, grantResults);
            }
        }
    }

    // Prompts the user to add a UPI account before scanning
    private void showAddUpiDialog(String dialogBody) {
        // Built with the plain MaterialDialog.Builder and this activity as its context.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ScanAndPayActivity.this);
        builder.title("Add UPI Account");
        builder.content(dialogBody);
        builder.iconRes(R.drawable.icn_bank_account);
        builder.positiveText("Add UPI Account");
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                dialog.dismiss();
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                // The dialog is closed by hand before opening AddPaymentMethod, while this
                // activity stays open behind it.
                dialog.dismiss();
                openAddPaymentMethod(1);
            }
        });
        // With autoDismiss off, pressing a button does not close the dialog by itself, which is
        // why both callbacks call dismiss().
        builder.autoDismiss(false);

        MaterialDialog dialog = builder.build();
        dialog.show();
    }
}
