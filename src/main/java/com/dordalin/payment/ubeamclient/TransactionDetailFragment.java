/*
 * Shows the detail screen for one peer-to-peer transaction, looked up from the "item_id" fragment
 * argument. onCreate loads the transaction (display id first, then transaction id), finishes the
 * activity when neither lookup finds it, and sets up the collapsing toolbar. onCreateView inflates
 * the layout, binds every view field and calls populateDetails. populateDetails picks the icons,
 * texts, buttons and optional rows from the transaction type and status, and starts an expiry
 * countdown for pending transfers. While the fragment is resumed, a registered sync receiver
 * reloads the transaction after each successful sync and runs populateDetails again over the same
 * views; sharing a screenshot first goes through a storage-permission request.
 */
package com.dordalin.payment.ubeamclient;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.util.DateUtils2;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.ubeamclient.broadcastlisteners.SyncResultReceiver;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;

import app.data.sync.UIUtil;
import org.apache.commons.lang3.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements SyncResultReceiver.SyncCallback so that the receiver created in onResume can pass
 * each sync outcome straight to onSyncResult on this fragment.
 */
public class TransactionDetailFragment extends Fragment implements SyncResultReceiver.SyncCallback {
    /**
     * Set in onCreate and replaced in onSyncResult only when the reload finds a row; every display
     * method reads it, and when it is still null after onCreate, onCreateView returns no view.
     */
    private PeerToPeerTransactionModel transaction;
    /**
     * Non-null exactly while registered: onResume creates and registers it, onPause unregisters
     * and clears it, so the null checks stop a second registration or a double unregister.
     */
    private SyncResultReceiver syncReceiver;
    private View rootView, contactContainer, contactIcon, smsIcon, shareIcon;
    private ImageView statusIcon, toolbarStatusIcon;
    private TextView statusText, p2pStatus, p2pDetail, contactName, contactNumber;
    private TextView txnIdText, amountText, timestampText, paymentInstrumentText, accountNoText, remarksText, refundValueText;
    private TextView bankRrnText, convenienceFeeText;
    private LinearLayout convenienceContainer, remarksContainer, bankRrnContainer, refundContainer;
    private CardView moneyStatusCard;
    private LinearLayout refundMoneyContainer;
    private TextView sendMoneyStatusText, receiveMoneyStatusText, refundMoneyStatusText;
    /**
     * At most one timer runs at a time: startCountdown cancels the previous one before creating
     * another, and onDestroyView cancels it so ticks stop writing to a discarded view.
     */
    private CountDownTimer countDownTimer;
    private TextView remainingTimeLabel, remainingTimeValue;
    private Button cancelButton;

    /**
     * Prefix for the amount and fee fields only; the status sentences in populateDetails write
     * their own rupee sign.
     */
    private String currencySymbol = "₹";

    /**
     * Applies the visibility to the whole contact row; when the payee value contains "@" the dial
     * and SMS icons are also hidden, because their click handlers build tel: and smsto: URIs from
     * that same value. The icons are only ever hidden here, never shown again.
     */
    private void setContactContainerVisibility(int visibility) {
        contactContainer.setVisibility(visibility);
        if (transaction != null && transaction.getPayeeMsisdn().contains("@")) {
            contactIcon.setVisibility(View.GONE);
            smsIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Requires bindViews to have run, since it writes into every bound field. It is called from
     * onCreateView and again after each successful sync, so it re-sets all texts and click
     * listeners; optional containers are only ever switched to VISIBLE here, so a rerun never
     * hides a row that an earlier run showed.
     */
    private void populateDetails() {
        contactNumber.setText(transaction.getPayeeMsisdn());
        contactName.setText(transaction.getPayeeNickName());
        // The formatted request time feeds the status sentences and is also the default detail
        // text, which the refund-pending, cancelled and failed-send branches leave in place.
        String p2pText2 = UIUtil.formatDate(transaction.getRequestTime());
        String p2pDetailStr = p2pText2;
        txnIdText.setText(String.valueOf(transaction.getTransactionId()));
        // The cast drops the fraction before ".00" is appended, so a total of 150.75 is shown as
        // "₹150.00".
        int trnsAmount = (int) transaction.getTotalAmount();
        amountText.setText(currencySymbol + trnsAmount + ".00");
        Date requestTime = transaction.getRequestTime();

        // No locale is passed, so day names follow the device default; the pattern puts two spaces
        // after the day name.
        SimpleDateFormat fmt = new SimpleDateFormat("EEE  dd-MM-yyyy HH:mm:ss");
        // With no request time the timestamp field keeps whatever text the layout gives it.
        if (requestTime != null) {
            timestampText.setText(fmt.format(requestTime));
        }
        // The account's master name becomes the first line of the payment-instrument text; with no
        // account or no master the name stays empty.
        AccountModel accountModel = AccountModel.findById(transaction.getAccountId());
        String paymentInstrumentStr = "";
        if (accountModel != null && accountModel.getAccountMaster() != null) {
            paymentInstrumentStr = accountModel.getAccountMaster().getAccountName();
        }
        // A wallet shows just its name, with no number line, and only when that name is not empty.
        if (accountModel != null && accountModel.getAccountType() == AccountMasterModel.AccountType.WALLET) {
            if (!StringUtils.isEmpty(paymentInstrumentStr)) {
                paymentInstrumentText.setText(paymentInstrumentStr);
            }
        } else if (paymentInstrumentStr != null && !paymentInstrumentStr.equals("")) {
            String last4;
            if (accountModel.getAccountType().equals(AccountMasterModel.AccountType.CREDIT_CARD)) {
                last4 = accountModel.getAccountPrimaryNumber();
                CardUtils.formatCardNumber(last4);
                // The suffix is " Debit card" only when the decrypted extra data has CARD_TYPE
                // equal to "DEBIT"; a missing map, missing key or any other value gives " Credit
                // card".
                if (accountModel.getDecryptedExtraData() != null && accountModel.getDecryptedExtraData().containsKey("CARD_TYPE") && accountModel.getDecryptedExtraData().get("CARD_TYPE").equals("DEBIT")) {
                    paymentInstrumentStr += " Debit card";
                } else
                    paymentInstrumentStr += " Credit card";
            } else
                last4 = "XXXX"
                        .concat(accountModel.getAccountPrimaryNumber().substring(accountModel.getAccountPrimaryNumber().length() - 4));
            // Name and suffix on the first line, the number on the second.
            paymentInstrumentText.setText(paymentInstrumentStr + "\n" + last4);
        }
        // The bank name and account number go on two lines only when StringUtils.isEmpty rejects neither value.
        // The number alone is used when only the bank name fails that check. Otherwise the field
        // keeps its layout text.
        if (!StringUtils.isEmpty(transaction.getBeneficiaryBankName()) && !StringUtils.isEmpty(transaction.getBeneficiaryAccountNo())) {
            accountNoText.setText(transaction.getBeneficiaryBankName() + "\n" + transaction.getBeneficiaryAccountNo());
        } else if (StringUtils.isEmpty(transaction.getBeneficiaryBankName()) && !StringUtils.isEmpty(transaction.getBeneficiaryAccountNo())) {
            accountNoText.setText(transaction.getBeneficiaryAccountNo());
        }
        // The fee is truncated the same way as the total, so a fee of 0.50 becomes 0 and its row
        // stays hidden.
        trnsAmount = (int) transaction.getConvenienceFee();
        // Fee, remarks and bank RRN rows are considered only when the status is set; each row is
        // shown only when its value passes its own check.
        if (transaction.getStatus() != null) {


            if (trnsAmount > 0) {
                convenienceContainer.setVisibility(View.VISIBLE);
                convenienceFeeText.setText(currencySymbol + trnsAmount + ".00");
            }
            // Needs a non-null extra-data map, a non-null "remarks" entry and a non-empty toString
            // of that entry.
            if (transaction.getExtraData() != null && transaction.getExtraData().get("remarks") != null && !StringUtils.isEmpty(transaction.getExtraData().get("remarks").toString())) {
                remarksContainer.setVisibility(View.VISIBLE); // Show remarks container when data is available
                remarksText.setText(transaction.getExtraData().get("remarks").toString());
            }
            // Same three checks as remarks, on the "bankRRN" entry.
            if (transaction.getExtraData() != null && transaction.getExtraData().get("bankRRN") != null && !StringUtils.isEmpty(transaction.getExtraData().get("bankRRN").toString())) {
                bankRrnContainer.setVisibility(View.VISIBLE);
                bankRrnText.setText(transaction.getExtraData().get("bankRRN").toString());
            }
        }

        updateStatusIcons(transaction); // Update the status icons based on transaction
        // The double is concatenated as is, so a total of 150 reads "₹150.0" in the sentences,
        // unlike "₹150.00" in the amount field.
        double totalAmount = transaction.getTotalAmount();
        String statusStr = "";
        // Both this branch and updateStatusIcons call equals on getTransactionType() and
        // getStatus() without a null check, so both must be set by this point. Refunds take this
        // branch; every other type falls to the send/receive chain below.
        if (transaction.getTransactionType().equals(PeerToPeerTransactionModel.TransactionType.REFUND_MONEY_TRANSACTION)) {
            // A successful refund hides the button and clears the detail text.
            if (transaction.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.success_refund_money)) {
                statusIcon.setImageResource(R.drawable.icon_green_tick);
                statusText.setText(R.string.label_success);
                statusStr = "We have received your Refund Money request of Amount ₹" + totalAmount + " and it has been processed successfully.";
                cancelButton.setVisibility(View.GONE);
                p2pDetailStr = "";
            } else if (transaction.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.pending_refund_money)) {
                statusIcon.setImageResource(R.drawable.icon_pending_tick);
                statusText.setText(R.string.label_Pending);
                statusStr = "We have received your Refund Money request of Amount ₹" + totalAmount + ".";
                cancelButton.setVisibility(View.GONE);

            } else {
                // Every refund status other than success and pending is shown as failed and offers
                // the button to start the refund again.
                statusIcon.setImageResource(R.drawable.ic_failed);
                statusText.setText(R.string.label_failed);
                statusStr = "Your Refund Money request of Amount ₹" + totalAmount + " has failed.";
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText("Refund Amount");
                p2pDetailStr = "What next?\nRe initiate Refund Request.";
            }
            p2pDetail.setText(p2pDetailStr);
            p2pStatus.setText(statusStr);

            // The refund destination row appears only when both bank name and account number are
            // non-empty, with the bank on the first line.
            if (!StringUtils.isEmpty(transaction.getRefundBankName()) && !StringUtils.isEmpty(transaction.getRefundAccountNo())) {
                refundContainer.setVisibility(View.VISIBLE);
                refundValueText.setText(transaction.getRefundBankName() + "\n" + transaction.getRefundAccountNo());
            }

            setContactContainerVisibility(View.GONE);  // Hide contact container for refunds
            // Refunds never start a countdown, so both remaining-time views are hidden.
            hideRemainingTime();
            // Opens RefundMoneyActivity with the whole transaction under the "transaction" extra,
            // which needs the model to be one of the types Intent.putExtra accepts.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent navigateToRefundActivity = new Intent(getActivity(), RefundMoneyActivity.class);
                    navigateToRefundActivity.putExtra("transaction", transaction);
                    startActivity(navigateToRefundActivity);
                }
            });
        } else {
            // Each status below sets the sentence, detail text, icon, label and button; the
            // pending ones show the waiting label and start the expiry countdown, the others hide
            // the countdown views.
            if (transaction.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.success_send_money)) {
                statusStr = "We have initiated the transfer of ₹" + totalAmount + " to the specified Account on " + p2pText2;
                p2pDetailStr = "We have notified " + transaction.getPayeeNickName() + " via SMS.\nWould you like to give him/her the good news too?";
                statusIcon.setImageResource(R.drawable.icon_green_tick);
                cancelButton.setVisibility(View.GONE);
                statusText.setText(R.string.label_success);
                hideRemainingTime();
            } else if (transaction.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.success_receive_money)) {
                statusStr = "We have transferred ₹" + totalAmount + " to the specified Account on " + p2pText2;
                p2pDetailStr = "We have notified " + transaction.getPayeeNickName() + " via SMS.\nWould you like to give him/her the good news too?";
                statusIcon.setImageResource(R.drawable.icon_green_tick);
                cancelButton.setVisibility(View.GONE);
                statusText.setText(R.string.label_success);
                hideRemainingTime();
            } else if (transaction.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.pending_send_money)) {
                statusStr = "We have initiated the transfer of ₹" + totalAmount + " to specified Account on " + p2pText2;
                p2pDetailStr = "We have notified " + transaction.getPayeeNickName() + " via SMS.\nWould you like to give him/her the good news too?";
                statusIcon.setImageResource(R.drawable.icon_pending_tick);
                statusText.setText(R.string.label_Pending);
                cancelButton.setVisibility(View.GONE);
                showPendingMessage("We are still waiting for the confirmation from the bank, we will update you shortly.");
                startCountdown(transaction);
            } else if (transaction.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.pending_account_info)) {
                statusStr = "We have initiated the transfer of ₹" + totalAmount + " to specified Account on " + p2pText2;
                p2pDetailStr = "We have notified " + transaction.getPayeeNickName() + " via SMS.\nWould you like to give him/her the good news too?";
                statusIcon.setImageResource(R.drawable.icon_pending_tick);
                // An empty message leaves the label with whatever text it already has, depending
                // on StringUtils.isEmpty.
                showPendingMessage("");
                startCountdown(transaction);
                statusText.setText(R.string.label_Pending);
                cancelButton.setVisibility(View.GONE);
                cancelButton.setText("Cancel Transaction");
            } else if (transaction.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.pending_receive_money)) {
                statusStr = "We have initiated the transfer of ₹" + totalAmount + " to specified Account on " + p2pText2;
                p2pDetailStr = "We have notified " + transaction.getPayeeNickName() + " via SMS.\nWould you like to give him/her the good news too?";
                statusIcon.setImageResource(R.drawable.icon_pending_tick);
                statusText.setText(R.string.label_Pending);
                cancelButton.setVisibility(View.GONE);
                showPendingMessage("Your money is safe with us. But we are still waiting for the confirmation from the bank, we will update you shortly.");
                startCountdown(transaction);
            } else if (transaction.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.cancelled_send_money)) {
                statusStr = "The transfer of ₹" + totalAmount + " has failed.";
                statusIcon.setImageResource(R.drawable.ic_failed);
                statusText.setText(R.string.label_failed);
                hideRemainingTime();
                cancelButton.setVisibility(View.GONE);
            } else if (transaction.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.failed_send_money)) {
                statusStr = "The transfer of ₹" + totalAmount + " has failed.";
                statusIcon.setImageResource(R.drawable.ic_failed);
                statusText.setText(R.string.label_failed);
                hideRemainingTime();
                cancelButton.setVisibility(View.GONE);
            } else if (transaction.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.failed_account_info)) {
                statusStr = "The transfer of ₹" + totalAmount + " has failed. Looks like the account number entered is invalid. Please check & try again.";
                statusIcon.setImageResource(R.drawable.ic_failed);
                statusText.setText(R.string.label_failed);
                hideRemainingTime();
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText("Refund Amount");
                p2pDetailStr = "What next? Request for a Refund!";
            } else {
                statusStr = "The transfer of ₹" + totalAmount + " has failed. Looks like the account number entered is invalid. Please check & try again.";
                statusIcon.setImageResource(R.drawable.ic_failed);
                statusText.setText(R.string.label_failed);
                hideRemainingTime();
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText("Refund Amount");
                p2pDetailStr = "What next? Request for a Refund!";
            }

            // Set after the whole chain so that each branch's sentence and detail text apply.
            p2pDetail.setText(p2pDetailStr);
            p2pStatus.setText(statusStr);
            // Non-refund transactions show the contact row; an "@" in the payee value still hides
            // the dial and SMS icons.
            setContactContainerVisibility(View.VISIBLE);
            contactIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // ACTION_DIAL only opens the dialer with the number filled in; no call is
                    // placed, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + transaction.getPayeeMsisdn()));
                    startActivity(intent);
                }
            });

            smsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The smsto URI opens a messaging app for that number; "compose_mode" is
                    // passed on as an extra for that app.
                    String smsNumber = transaction.getPayeeMsisdn();
                    Uri smsUri = Uri.parse("smsto:" + smsNumber);
                    Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
                    intent.putExtra("compose_mode", true);
                    startActivity(intent);
                }
            });

            shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares at once only when storage permission is already granted; otherwise
                    // the request started by checkStoragePermission ends in
                    // onRequestPermissionsResult, which shares on grant.
                    if (checkStoragePermission()) {
                        shareScreenshot();
                    }
                }
            });

            // Same navigation as in the refund branch; the button is visible only in the
            // invalid-account and fallback branches.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent navigateToRefundActivity = new Intent(getActivity(), RefundMoneyActivity.class);
                    navigateToRefundActivity.putExtra("transaction", transaction);
                    startActivity(navigateToRefundActivity);
                }
            });
        }
    }

    /**
     * Used by every status that has no running countdown, so neither remaining-time view is left
     * on screen.
     */
    private void hideRemainingTime() {
        remainingTimeLabel.setVisibility(View.GONE);
        remainingTimeValue.setVisibility(View.GONE);
    }

    /**
     * Returns true only when write-storage permission is already granted. Otherwise it starts the
     * system request with code 123 and returns false, so the caller must wait for the result
     * callback.
     */
    private boolean checkStoragePermission() {
        boolean res = true;
        int res2 = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (res2 != PackageManager.PERMISSION_GRANTED) {
            res = false;
            // We don't have permission so prompt the user
            this.requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    123
            );
        }
        return res;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 123 matches the requests made in checkStoragePermission and in the retry dialog
        // below; any other code goes to the superclass.
        switch (requestCode) {
            case 123:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareScreenshot();
                } else {
                    ArrayList<PermissionItem> mPermissionItems = new ArrayList<>();
                    mPermissionItems.add(new PermissionItem(getString(R.string.permission_title_storage),
                            getString(R.string.permission_message_storage), PermissionItem.PermissionType.EXTERNAL_STORAGE));
                    // When a rationale should be shown, the user has denied before but can still
                    // be asked, so the dialog's positive button asks again; otherwise the positive
                    // button sends the user to the app's settings screen. Either negative button
                    // just closes the dialog.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        UIUtil.showPermissionDialog(getActivity(), mPermissionItems, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                                TransactionDetailFragment.this.requestPermissions(
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        123
                                );
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                            }
                        }, false);
                    } else {
                        UIUtil.showPermissionDialog(getActivity(), mPermissionItems, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                                UIUtil.openAppSettings(getActivity());
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                            }
                        }, true);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Captures the whole activity window as a bitmap, stores it in the shared image collection and
     * opens a share chooser for its URI. When insertImage returns null, nothing is shared.
     */
    private void shareScreenshot() {
        // This local shadows the rootView field and is the window's root, so the capture includes
        // the toolbar and not only this fragment.
        View rootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content).getRootView();
        rootView.setDrawingCacheEnabled(true);

        // The copy has to be taken before the cache is disabled, because disabling it discards the
        // cached bitmap.
        Bitmap b=Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);

        Intent share = new Intent(android.content.Intent.ACTION_SEND);

		// The name becomes "history_" followed by eight date digits, an underscore and six time
		// digits in the device's default locale.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
		String fileName = "history_"+df.format(new Date());

        // insertImage returns the content URI of the new image as a string, or null when the
        // insert fails.
        String file = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), b, fileName, null);
        if (file == null)
            return;
        Uri imageUri = Uri.parse(file);

        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * Expects non-null arguments, since containsKey is called on them directly. The same id string
     * is tried first as a display id and then as a transaction id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments().containsKey("item_id")){
            String payTxnId = getArguments().getString("item_id");
            transaction = PeerToPeerTransactionModel.findByTransactionDisplayId(payTxnId);
            if( transaction == null ){
                transaction = PeerToPeerTransactionModel.findByTransactionId(payTxnId);
            }
            Activity activity = this.getActivity();

            // With no transaction the host activity is finished and the toolbar setup is skipped;
            // onCreateView then returns no view.
            if( null == transaction && activity != null ) {
                activity.finish();
                return;
            }

            // The toolbar is set up only when the host activity has this layout; its status icon
            // is looked up inside the toolbar and is a different view from statusIcon in the
            // fragment layout.
            CollapsingToolbarLayout appBarLayout = activity.findViewById(R.id.toolbar_layout);
            if (appBarLayout != null) {
                String payeeMsisdn = transaction.getPayeeMsisdn();
                appBarLayout.setTitle(payeeMsisdn);
                toolbarStatusIcon = appBarLayout.findViewById(R.id.transaction_status_icon);
                final Context context = getContext();
                // The contact photo is loaded only when the application instance exists and
                // reports its data as not yet loaded.
                if (DordaLinApplication.getInstance() != null && !DordaLinApplication.getInstance().isDataLoaded()) {
                    Uri contactPhotoUri = UIUtil.getContactPhotoUri(payeeMsisdn, context);

                    // Glide loads the contact photo as a bitmap, crops it to a circle and uses the
                    // contact placeholder when the photo URI is null.
                    RequestBuilder<Bitmap> requestBuilder = Glide
                            .with(this)
                            .asBitmap();
                    requestBuilder.load(contactPhotoUri);
                    requestBuilder.apply(new RequestOptions().circleCrop().fallback(R.drawable.ic_contact_image))
                            .into(new BitmapImageViewTarget(toolbarStatusIcon) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    toolbarStatusIcon.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
            }
        }
    }

    /**
     * The layout is inflated before the null check; when no transaction was found no view is
     * returned. bindViews must run before populateDetails, because populateDetails writes into the
     * fields it sets.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pptransaction_detail, container, false);
        if (transaction == null) {
            return null;
        }
        if (rootView != null) {
            bindViews(rootView);
            populateDetails();
        }
        return rootView;
    }


    /**
     * Paired with onResume so sync results arrive only while the fragment is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (syncReceiver != null) {
            getActivity().unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
    }

    /**
     * Registers for the sync-finished broadcast action; the null check keeps repeated resumes from
     * registering a second receiver.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (syncReceiver == null) {
            syncReceiver = new SyncResultReceiver(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dordalin.filter.FILTER_SYNC_FINISHED");
            getActivity().registerReceiver(syncReceiver, intentFilter);
        }
    }

    /**
     * Stops countdown ticks once the views they update are gone; the field is not cleared, and the
     * next startCountdown cancels it again before replacing it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Fills the send, receive and refund marks. Refunds always show send ✓ and receive x, with the
     * refund mark ✓ on success, ! while pending and x otherwise. Cancelled and failed sends show x
     * twice, a failed receive shows ✓ then x, and those three hide the refund row; every other
     * status hides the whole card.
     */
    private void updateStatusIcons(PeerToPeerTransactionModel transaction) {
        if (transaction.getTransactionType().equals(PeerToPeerTransactionModel.TransactionType.REFUND_MONEY_TRANSACTION)) {
            moneyStatusCard.setVisibility(View.VISIBLE);
            refundMoneyContainer.setVisibility(View.VISIBLE);
            if (transaction.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.success_refund_money)) {
                sendMoneyStatusText.setText("✓");
                sendMoneyStatusText.setTextColor(getResources().getColor(R.color.colorPrimary));
                receiveMoneyStatusText.setText("x");
                receiveMoneyStatusText.setTextColor(getResources().getColor(R.color.red));
                refundMoneyStatusText.setText("✓");
                refundMoneyStatusText.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (transaction.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.pending_refund_money)) {
                sendMoneyStatusText.setText("✓");
                sendMoneyStatusText.setTextColor(getResources().getColor(R.color.colorPrimary));
                receiveMoneyStatusText.setText("x");
                receiveMoneyStatusText.setTextColor(getResources().getColor(R.color.red));
                refundMoneyStatusText.setText("!");
                refundMoneyStatusText.setTextColor(getResources().getColor(R.color.colorErrorText));
            } else {
                sendMoneyStatusText.setText("✓");
                sendMoneyStatusText.setTextColor(getResources().getColor(R.color.colorPrimary));
                receiveMoneyStatusText.setText("x");
                receiveMoneyStatusText.setTextColor(getResources().getColor(R.color.red));
                refundMoneyStatusText.setText("x");
                refundMoneyStatusText.setTextColor(getResources().getColor(R.color.red));
            }
        } else if (transaction.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.cancelled_send_money)) {
            moneyStatusCard.setVisibility(View.VISIBLE);
            refundMoneyContainer.setVisibility(View.GONE);
            sendMoneyStatusText.setText("x");
            sendMoneyStatusText.setTextColor(getResources().getColor(R.color.red));
            receiveMoneyStatusText.setText("x");
            receiveMoneyStatusText.setTextColor(getResources().getColor(R.color.red));
        } else if (transaction.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.failed_send_money)) {
            moneyStatusCard.setVisibility(View.VISIBLE);
            refundMoneyContainer.setVisibility(View.GONE);
            sendMoneyStatusText.setText("x");
            sendMoneyStatusText.setTextColor(getResources().getColor(R.color.red));
            receiveMoneyStatusText.setText("x");
            receiveMoneyStatusText.setTextColor(getResources().getColor(R.color.red));
        } else if (transaction.getStatus().equals(PeerToPeerTransactionModel.TransactionStatus.failed_receive_money)) {
            moneyStatusCard.setVisibility(View.VISIBLE);
            refundMoneyContainer.setVisibility(View.GONE);
            sendMoneyStatusText.setText("✓");
            sendMoneyStatusText.setTextColor(getResources().getColor(R.color.colorPrimary));
            receiveMoneyStatusText.setText("x");
            receiveMoneyStatusText.setTextColor(getResources().getColor(R.color.red));
        } else {
            moneyStatusCard.setVisibility(View.GONE);
            refundMoneyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each id must exist in the inflated detail layout, or findViewById leaves the field null and
     * populateDetails fails on it.
     */
    private void bindViews(View view) {
        statusIcon = view.findViewById(R.id.transaction_status_icon);
        statusText = view.findViewById(R.id.transaction_status_text);
        contactIcon = view.findViewById(R.id.icon_contact);
        smsIcon = view.findViewById(R.id.icon_sms);
        shareIcon = view.findViewById(R.id.icon_share);
        contactContainer = view.findViewById(R.id.contact_container);
        p2pStatus = view.findViewById(R.id.p2pTxnStatus);
        p2pDetail = view.findViewById(R.id.p2pTxnDetail);
        contactName = view.findViewById(R.id.contact_name);
        contactNumber = view.findViewById(R.id.contact_number);
        txnIdText = view.findViewById(R.id.f_nav_pp_txn_id);
        amountText = view.findViewById(R.id.f_nav_pp_txn_amt);
        timestampText = view.findViewById(R.id.f_nav_pp_tstamp);
        paymentInstrumentText = view.findViewById(R.id.f_nav_pp_payment_instrument);
        accountNoText = view.findViewById(R.id.f_nav_pp_acct_no);
        convenienceContainer = view.findViewById(R.id.convience_container);
        convenienceFeeText = view.findViewById(R.id.Convenience_Fee_Parameter);
        remarksContainer = view.findViewById(R.id.remarks_container);
        remarksText = view.findViewById(R.id.remarks_parameter);
        bankRrnContainer = view.findViewById(R.id.bankrrn_container);
        bankRrnText = view.findViewById(R.id.bankrrn_parameter);
        refundContainer = view.findViewById(R.id.refund_container);
        refundValueText = view.findViewById(R.id.Refund_Value);
        moneyStatusCard = view.findViewById(R.id.money_status_card);
        refundMoneyContainer = view.findViewById(R.id.refund_money_container);
        sendMoneyStatusText = view.findViewById(R.id.send_money_status_value);
        receiveMoneyStatusText = view.findViewById(R.id.receive_money_status_value);
        refundMoneyStatusText = view.findViewById(R.id.refund_money_status_value);
        remainingTimeLabel = view.findViewById(R.id.remaining_time_digital_label);
        remainingTimeValue = view.findViewById(R.id.remaining_time_digital_value);
        cancelButton = view.findViewById(R.id.btn_cancel_transaction);
    }

    /**
     * Only a successful sync triggers a reload, using the same id and the same two lookups as
     * onCreate; other results are ignored.
     */
    @Override
    public void onSyncResult(SyncResultReceiver.SyncCallback.SyncResult result, Intent intent){
        if( result.equals(SyncResultReceiver.SyncCallback.SyncResult.SUCCESS) ){
            try{
                String payTxnId = getArguments().getString("item_id");
                PeerToPeerTransactionModel refreshed = PeerToPeerTransactionModel.findByTransactionDisplayId(payTxnId);
                if( refreshed == null ){
                    refreshed = PeerToPeerTransactionModel.findByTransactionId(payTxnId);
                }
                // A failed reload keeps the previous transaction instead of clearing it.
                if( refreshed != null ){
                    transaction = refreshed;
                }
                // Runs even when the reload found nothing, redrawing from the old transaction and
                // restarting the countdown for pending states. Any exception is caught and
                // dropped, so a refresh that throws leaves whatever populateDetails had written
                // before it.
                populateDetails();
            }catch(Exception ignored){
            }
        }
    }

    /**
     * The label is always made visible and the value row is always hidden. s replaces the label
     * text only when StringUtils.isEmpty(s) is false.
     */
    private void showPendingMessage(String s) {
        remainingTimeLabel.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(s)) {
            remainingTimeLabel.setText(s);
        }
        remainingTimeValue.setVisibility(View.GONE);
    }

    /**
     * Cancels any running timer first. The difference from now to expiry is treated as time left:
     * zero or less shows all zeros and starts no timer; otherwise a timer runs for that long and
     * ticks every second.
     */
    private void startCountdown(PeerToPeerTransactionModel transaction) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long msDiff = DateUtils2.timeDiff(System.currentTimeMillis(), transaction.getExpiryTime(), TimeUnit.MILLISECONDS);
        if (msDiff <= 0) {
            remainingTimeValue.setText("00H : 00M : 00S");
        } else {
            countDownTimer = new CountDownTimer(msDiff, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick recomputes the time left from the clock instead of using
                    // millisUntilFinished. For 3725 seconds: hours 3725/3600 = 1, minutes (3725 %
                    // 3600) / 60 = 2, seconds 3725 % 60 = 5, giving "1H : 2M : 5S" with no zero
                    // padding.
                    double secondsLeft = DateUtils2.timeDiff(System.currentTimeMillis(), transaction.getExpiryTime(), TimeUnit.SECONDS);
                    int hours = (int) (secondsLeft / 3600);
                    int minutes = (int) ((secondsLeft % 3600) / 60);
                    int seconds = (int) (secondsLeft % 60);
                    String remainingTime = hours + "H : " + minutes + "M : " + seconds + "S";
                    remainingTimeValue.setText(remainingTime);
                }

                @Override
                public void onFinish() {
                    remainingTimeValue.setText("00H : 00M : 00S");
                }
            };
            countDownTimer.start();
        }
    }

}
