/*
 * Shows a payment invoice for one merchant: a title, a reference number drawn as three digit
 * images, the convenience fee, the total, and a pay button whose label repeats the total. Every
 * value comes from setters that must run before the first show, because onCreate reads them once.
 * Tapping the credit info line posts a protobuf credit request through Volley and, on success,
 * reveals the user-money and credit rows. When an MPIN is required, the pay button stays disabled
 * until at least four characters are typed. Pay and overlay-image taps end in onClick, which
 * forwards them to the InvoiceClickListener.
 */
package com.dordalin.payment.ubeamclient.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.data.sync.UIUtil;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoGetCreditsInfo;

import java.util.Locale;

public class InvoiceDialog extends Dialog implements View.OnClickListener {


    private static final String LOG_TAG = InvoiceDialog.class.getSimpleName();
    /**
     * Used for string resources and as the context for the Volley request queue.
     */
    public Activity activity;
    private LinearLayout creditLayout, userAmountLayout;
    private TextView creditInfoText, creditMessageText;
    private ProgressBar progressBar;
    private ImageView divider;

    /**
     * Overlay views are looked up in onCreate, so this works only once the dialog has been shown.
     * It sets the text from overlayMessage even when setOverlayMessage passed false, and it routes
     * image taps to the given invoice's onClick, which hides the overlay again.
     */
    public void showOverlay(final InvoiceDialog invoice) {
        overlayImage.setVisibility(View.VISIBLE);

        overlayText.setVisibility(View.VISIBLE);

        overlayText.setText(overlayMessage);

        overlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invoice.onClick(v);
            }
        });
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the pay button and the overlay image have cases here; a click from any other view
        // id does nothing.
        switch (v.getId()) {
            case R.id.d_payment_invoice_tv_payment_button: {
                if (listener != null) listener.onClick(v);
                break;
            }
            // The overlay is hidden, and the listener told, only when onCreate has already found
            // the overlay views.
            case R.id.d_invoice_scv_overlay_img: {
                if (overlayImage != null) {
                    overlayImage.setVisibility(View.INVISIBLE);
                    overlayText.setVisibility(View.INVISIBLE);
                    if (listener != null) listener.onClick(v);
                }
            }

        }
    }

    private InvoiceClickListener listener;
    private TextView payButton;
    private ImageView refIdImage1, refIdImage2, refIdImage3;
    private TextView overlayText;
    private ImageView overlayImage;
    private String refId;
    String overlayMessage;
    /**
     * When false, onCreate leaves the overlay hidden with no click routing; showOverlay can still
     * show it later.
     */
    boolean overlayEnabled = false;
    private String merchantName;
    /**
     * Kept as strings. baseAmount and merchantId must parse as whole numbers for the total and the
     * credit request, while userAmount and creditAmount are shown as given with ".00" appended.
     */
    private String userAmount, baseAmount, creditAmount, merchantId;
    private EditText mpinField;
    /**
     * Read once in onCreate; when true, the MPIN field is shown and the pay button starts
     * disabled.
     */
    private boolean mpinRequired = false;
    /**
     * Stays 0 when setConvenienceFee is never called, which hides the fee row unless the stored
     * flag asks for zero fees.
     */
    private double convenienceFee;

    public InvoiceDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.dialog_f_payment_invoice);
        refIdImage1 =
                findViewById(R.id.d_payment_invoice_refID_1);
        refIdImage2 =
                findViewById(R.id.d_payment_invoice_refID_2);
        refIdImage3 =
                findViewById(R.id.d_payment_invoice_refID_3);
        mpinField = findViewById(R.id.mpinET);
        mpinField.setTypeface(Typeface.DEFAULT);
        // The password transformation masks each typed MPIN character as a dot.
        mpinField.setTransformationMethod(new PasswordTransformationMethod());


        creditLayout = findViewById(R.id.d_payment_credit_amt_layout);
        userAmountLayout = findViewById(R.id.d_payment_user_amt_layout);
        creditInfoText = findViewById(R.id.d_payment_invoice_credit_info);
        creditInfoText.setTypeface(null, Typeface.ITALIC);
        creditMessageText = findViewById(R.id.d_payment_invoice_credit_msg);
        progressBar = findViewById(R.id.f_placeholder_progressBar);
        divider = findViewById(R.id.div_1);

        LinearLayout convinienceFeeLayout = findViewById(R.id.convience_container);
        TextView convenienceFeeTv = findViewById(R.id.d_payment_invoice_convinience_fee);
        boolean showZeroConvenienceFee = KeyValueStore.getInstance().getBoolean("show_zero_convenience_fee", false);
        // Shows the fee row for a positive fee, or for exactly 0 when the stored
        // "show_zero_convenience_fee" flag is true. Example: fee 0 with the flag unset hides the
        // row, and fee 2.5 shows it formatted by UIUtil.formatRupee. A negative fee also hides it.
        if (convenienceFee > 0 || (convenienceFee == 0 && showZeroConvenienceFee)){
            convinienceFeeLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            convenienceFeeTv.setText(UIUtil.formatRupee(convenienceFee, false));
        }
        else {
            convinienceFeeLayout.setVisibility(View.GONE);
        }

        creditInfoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays visible until the response or the error listener runs; each of them hides
                // it and shows the divider.
                progressBar.setVisibility(View.VISIBLE);

                UserData userData = UserDataManager.getInstance().getUserData();

                ProtoGetCreditsInfo.Request getCreditsInforeq;
                ProtoGetCreditsInfo.Request.Builder reqBuilder =
                        ProtoGetCreditsInfo.Request.newBuilder();
                // User data must already be loaded. merchantId and baseAmount go through parseInt,
                // so "150" works but "150.50" throws NumberFormatException inside this click
                // handler.
                reqBuilder.setCustomerId(userData.getCustomerId());
                reqBuilder.setMerchantId(Integer.parseInt(merchantId));
                reqBuilder.setTotalAmount(Integer.parseInt(baseAmount));
                getCreditsInforeq = reqBuilder.build();

                ProtoRequest<ProtoGetCreditsInfo.Response> creditBreakupTask =
                        new ProtoRequest<ProtoGetCreditsInfo.Response>(
                                Request.Method.POST,
                                "https://m.payments.example/app_server/customer/get_credit_info",
                                getCreditsInforeq,
                                ProtoGetCreditsInfo.Response.getDefaultInstance(),
                                new Response.Listener<ProtoGetCreditsInfo.Response>() {

                                    @Override
                                    public void onResponse(
                                            ProtoGetCreditsInfo.Response response) {
                                        progressBar.setVisibility(View.GONE);
                                        divider.setVisibility(View.VISIBLE);
                                        // Only a SUCCESS status reveals the breakdown rows. The
                                        // info line and message are set to GONE, so the line
                                        // cannot be tapped for a second request.
                                        if (response.getStatus()
                                                .equals(
                                                        ProtoGetCreditsInfo
                                                                .Response
                                                                .STATUS_CODES
                                                                .SUCCESS
                                                )
                                                ) {
                                            userAmountLayout.setVisibility(View.VISIBLE);
                                            creditLayout.setVisibility(View.VISIBLE);
                                            creditMessageText.setVisibility(View.GONE);
                                            creditInfoText.setVisibility(View.GONE);
                                            ((TextView) findViewById(R.id.user_money_field_value_Tv))
                                                    .setText(activity.getResources().getString(R.string.rupee_symbol) + userAmount + ".00");
                                            ((TextView) findViewById(R.id.d_payment_invoice_ultraccredit_amt))
                                                    .setText(activity.getResources().getString(R.string.rupee_symbol) + creditAmount + ".00");
                                        } else {
                                            // On any other status the rows stay hidden and the
                                            // info line stays visible, so the user can tap it
                                            // again.
                                            creditMessageText.setText("Unable to fetch Bill Break up now.");
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        progressBar.setVisibility(View.GONE);
                                        divider.setVisibility(View.VISIBLE);
                                        // A null error, or one without a network response (no
                                        // reply reached the client), gets the connection message;
                                        // an error carrying an HTTP response gets the generic one.
                                        if (error == null || error.networkResponse == null) {
                                            creditMessageText.setText("Internet connection problem!");
                                        } else {
                                            creditMessageText.setText("Unable to fetch Bill Break up now.");
                                        }
                                    }
                                }
                        );
                creditBreakupTask.setTag(LOG_TAG);
                // A 70-second timeout with zero retries and no backoff multiplier, so one slow
                // attempt fails rather than re-sending the request.
                final int REQUEST_TIMEOUT = 70000;
                VolleyManager.getInstance(activity, ServerEnvironment.PRODUCTION).addRequestWithPolicy(creditBreakupTask,
                        new DefaultRetryPolicy(REQUEST_TIMEOUT,0, 0f));
            }
        });




        payButton = findViewById(R.id.d_payment_invoice_tv_payment_button);
        // Must be set before show; the watcher is what later enables the button.
        if (mpinRequired) {
            mpinField.setVisibility(View.VISIBLE);
            addMpinWatcher();
            payButton.setEnabled(false);
        }
        overlayImage = findViewById(R.id.d_invoice_scv_overlay_img);
        overlayText = findViewById(R.id.d_invoice_scv_overlay_txt);

        // The overlay starts hidden; only showOverlay makes it visible.
        overlayImage.setVisibility(View.INVISIBLE);
        overlayText.setVisibility(View.INVISIBLE);


        ((TextView) findViewById(R.id.d_payment_invoice_title_invoice)).setText(
                "Pay " + merchantName);
        ((TextView) findViewById(R.id.d_payment_invoice_ref_id)).setText(
                "REF# " + refId);
        ((TextView) findViewById(R.id.user_money_field_value_Tv))
                .setText(activity.getResources().getString(R.string.rupee_symbol) + userAmount + ".00");
        ((TextView) findViewById(R.id.d_payment_invoice_ultraccredit_amt))
                .setText(activity.getResources().getString(R.string.rupee_symbol) + creditAmount + ".00");
        // The fee is added with its fraction, and the total shows two decimals.
        // Example: base "150" plus fee 2.75 gives 152.75, displayed as the rupee symbol + "152.75".
        double totalAmount = Integer.parseInt(baseAmount) + convenienceFee;
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so the total
        // always reads like "152.75".
        String totalText = String.format(Locale.US, "%.2f", totalAmount);
        ((TextView) findViewById(R.id.d_payment_invoice_tv_total_amt))
                .setText(activity.getResources().getString(R.string.rupee_symbol) + totalText);
        ((TextView) findViewById(R.id.d_payment_invoice_tv_payment_button))
                .setText("PAY " + activity.getResources().getString(R.string.rupee_symbol) + totalText + " NOW");
        // Needs refId to be a numeric string, since showRefId parses it.
        showRefId(refId);
        // Captured so the anonymous listeners below can route clicks into this dialog's onClick.
        final InvoiceDialog invoice = this;

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.info(LOG_TAG, "inside onclick of pay now button");
                invoice.onClick(v);
            }
        });

        // Only sets the message and click routing; the overlay views stay invisible until
        // showOverlay.
        if (overlayEnabled) {
            overlayText.setText(overlayMessage);
            overlayImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invoice.onClick(v);
                }
            });
            overlayText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invoice.onClick(v);
                }
            });


        }
        // Touches outside cannot close the invoice; back still does through onBackPressed.
        setCancelable(false);
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }



    /**
     * Needs the views found in onCreate, like showOverlay.
     */
    public void hideOverlay() {
        overlayImage.setVisibility(View.INVISIBLE);
        overlayText.setVisibility(View.INVISIBLE);
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }

    public void setUserAmount(String userAmount) {
        this.userAmount = userAmount;
    }

    /**
     * Returns the typed text; valid only after onCreate has found the field.
     */
    public String getMpin() {
        return mpinField.getText().toString();
    }

    /**
     * Called from onCreate when mpinRequired is set; each further call would add another watcher
     * with the same effect.
     */
    public void addMpinWatcher() {
        mpinField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the MPIN itself is never logged, only its length
                Logger.info(LOG_TAG, " s length = " + s.length());
                // Example: "123" leaves the button disabled, "1234" or longer enables it, and
                // deleting back to three characters disables it again.
                if (s.length() >= 4) payButton.setEnabled(true);
                else if (s.length() < 4) payButton.setEnabled(false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing needed

            }

            @Override
            public void afterTextChanged(Editable s) {
                // nothing needed

            }
        });
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Maps 1 to 9 to the matching digit image; 0 and any value outside 1 to 9 fall through to the
     * zero image.
     */
    public int getDigitDrawable(int digit) {
        int drawableId = R.drawable.icn_refid_0;
        switch (digit) {
            case 1: {
                drawableId = R.drawable.icn_refid_1;
                break;
            }
            case 2: {
                drawableId = R.drawable.icn_refid_2;
                break;
            }
            case 3: {
                drawableId = R.drawable.icn_refid_3;
                break;
            }
            case 4: {
                drawableId = R.drawable.icn_refid_4;
                break;
            }
            case 5: {
                drawableId = R.drawable.icn_refid_5;
                break;
            }
            case 6: {
                drawableId = R.drawable.icn_refid_6;
                break;
            }
            case 7: {
                drawableId = R.drawable.icn_refid_7;
                break;
            }
            case 8: {
                drawableId = R.drawable.icn_refid_8;
                break;
            }
            case 9: {
                drawableId = R.drawable.icn_refid_9;
                break;
            }
        }
        return drawableId;
    }

    /**
     * Splits the number into hundreds, tens and units. For example, 347 gives 3, then 47 / 10 = 4
     * and 47 % 10 = 7, and "7" shows as 0, 0, 7. Only 0 to 999 display exactly: for 1234 the
     * hundreds value 12 has no case and shows the zero image.
     */
    public void showRefId(String refId) {
        int ref = Integer.parseInt(refId);
        int digit = ref / 100;
        int remainder = ref - digit * 100;
        refIdImage1.setImageResource(getDigitDrawable(digit));
        digit = remainder / 10;
        remainder = remainder % 10;
        refIdImage2.setImageResource(getDigitDrawable(digit));
        refIdImage3.setImageResource(getDigitDrawable(remainder));
    }


    /**
     * Receives pay button taps and overlay image taps passed on by onClick.
     */
    public void setOnClickListener(InvoiceClickListener onClickListener) {
        listener = onClickListener;
    }

    public interface InvoiceClickListener {
        void onClick(View view);
    }

    /**
     * Null until onCreate has run.
     */
    public TextView getPayButton() {
        return payButton;
    }

    /**
     * Both values are only stored; onCreate applies them, so this must come before the first show
     * to take effect there.
     */
    public void setOverlayMessage(boolean overlayEnabled, String overlayMessage) {
        this.overlayEnabled = overlayEnabled;
        this.overlayMessage = overlayMessage;
    }


    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }


    public void setMpinRequired(boolean mpinRequired) {
        this.mpinRequired = mpinRequired;
    }

    /**
     * Unboxed on assignment, so a null Double throws NullPointerException here.
     */
    public void setConvenienceFee(Double convenienceFee) {
        this.convenienceFee = convenienceFee;
    }
}
