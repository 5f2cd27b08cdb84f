/*
 * Shows the stored wallet account's balance, last reload amount and time, and remaining monthly
 * reload, and routes the user to the redeem, load, KYC verification or send-money screens.
 * updateWalletDisplay fills the display on every resume and again when the local sync-finished
 * broadcast arrives. With no wallet account stored it shows a spinner and requests a manual sync,
 * whose finish broadcast comes back into updateWalletDisplay. The receiver is registered in
 * onCreateView and unregistered in onDestroyView, tying it to the view's life. The button handlers
 * read walletAccount, which only updateWalletDisplay assigns.
 */
package com.dordalin.payment.ubeamclient.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.afollestad.materialdialogs.MaterialDialog;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.AddPaymentMethod;
import com.dordalin.payment.ubeamclient.SendMoneyActivity;
import com.dordalin.payment.ubeamclient.VerificationForWallet;
import com.dordalin.payment.ubeamclient.WalletActivity;
import com.dordalin.payment.ubeamclient.sync.AccountSyncManager;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import app.util.log.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class WalletFragment extends androidx.fragment.app.Fragment implements SettingsContainerFragment.OnSettingsFragmentListener {

    private static final String TAG = WalletFragment.class.getSimpleName();
    /**
     * Re-queried on each send-money check; null or empty means no credit card account is stored.
     */
    private List<AccountModel> cardAccounts;
    private TextView balanceText;
    private TextView lastReloadText;
    private TextView lastReloadDateText;
    private TextView pendingReloadText;
    private Button transferButton;
    private Button loadButton;
    /**
     * Null until updateWalletDisplay finds a wallet account; the transfer and load click handlers
     * dereference it.
     */
    private AccountModel walletAccount;
    private ImageView bannerIcon;
    private LinearLayout contentContainer;
    private RelativeLayout buttonContainer;
    private ProgressBar progressBar;

    private TextView doKycText;
    private String bannerUrl = null;
    /**
     * Turned off only while a broadcast-driven refresh runs. An empty result there then does not
     * request another sync, whose finish broadcast would come back here and repeat.
     */
    private boolean requestSyncIfEmpty = true;
    /**
     * Used with LocalBroadcastManager, so only in-process broadcasts with this action reach the
     * receiver.
     */
    private final IntentFilter syncFilter = new IntentFilter("com.dordalin.filter.FILTER_SYNC_FINISHED");
    private final BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            requestSyncIfEmpty = false;
            updateWalletDisplay();
            // Restored so refreshes from onResume may request a sync again.
            requestSyncIfEmpty = true;
        }
    };

    private void openAddPaymentMethod() {
        Intent intent = new Intent(getActivity(), AddPaymentMethod.class);
        startActivity(intent);
    }

    private void openWalletVerification() {
        Intent intent = new Intent(getActivity(), VerificationForWallet.class);
        startActivity(intent);
    }

    private void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (syncReceiver != null) {
            // Pairs with the registration in onCreateView, so each view instance holds one
            // registration.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(syncReceiver);
        }
    }

    /**
     * A fresh query picks the route. With no credit card accounts, AddPaymentMethod opens with
     * sendMoneyContext; otherwise SendMoneyActivity opens directly.
     */
    private void checkCardsAndSendMoney() {
        cardAccounts = AccountModel.findAllByType(AccountMasterModel.AccountType.CREDIT_CARD);
        if (cardAccounts == null || cardAccounts.size() == 0) {
            openAddPaymentMethodForSendMoney();
        } else {
            openSendMoney();
        }
    }

    private void showNoAccountDialog() {
        String btnText = getResources().getString(R.string.Okay);
        String cancelButton = getResources().getString(R.string.cancel);
        MaterialDialog.Builder builder = new MainThreadDialogFactory
                (getActivity());
        builder.title
                (getResources().getString(R.string.dialog_title_no_accounts));
        builder.content(getResources().getString(R.string.dialog_msg_no_account_for_wallet_recharge));
        builder.positiveText(btnText);
        builder.negativeText(cancelButton);
        builder.iconRes(R.drawable.error);
        // Only the positive button acts, opening AddPaymentMethod without the send-money flag; the
        // negative button just closes the dialog.
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                //OK Button Handler
                openAddPaymentMethod();
            }
        });
        builder.show();

    }

    /**
     * Shown when the load button finds KYC not done. Yes goes on into revalidateCardsAndSendMoney,
     * and No closes the dialog.
     */
    private void showWalletSuspendedDialog() {
        String btnText = getResources().getString(R.string.YES);
        String cancelButton = getResources().getString(R.string.no);
        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
        builder.title
                (getString(R.string.wallet_load_suspended_dialog_title));
        builder.content(getString(R.string.wallet_load_suspended_dialog_body));
        builder.positiveText(btnText);
        builder.negativeText(cancelButton);
        builder.iconRes(R.drawable.icn_info);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                //YES Button Handler
                revalidateCardsAndSendMoney();
            }
        });
        builder.show();
    }

    /**
     * Differs from openAddPaymentMethod only by the sendMoneyContext extra set to true.
     */
    public void openAddPaymentMethodForSendMoney() {
        Intent intent = new Intent(getActivity(), AddPaymentMethod.class);
        intent.putExtra("sendMoneyContext", true);
        startActivity(intent);
    }

    /**
     * With no wallet account stored, the spinner shows and, unless this call comes from the
     * sync-finished broadcast, a manual sync is requested. The
     * sync-finished broadcast then calls back here to fill in the values. Only the first wallet
     * account is ever displayed.
     */
    public void updateWalletDisplay() {
        List<AccountModel> walletAccounts = AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET);
        if (walletAccounts == null || walletAccounts.size() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            contentContainer.setVisibility(View.GONE);
            buttonContainer.setVisibility(View.GONE);
            if (requestSyncIfEmpty) {
                AccountSyncManager.requestManualSync(getActivity(), true);
            }
        } else {
            walletAccount = walletAccounts.get(0);

            try {
                // The spinner is swapped for content before any field is read, so if an exception
                // occurs below, the content stays shown with whatever text the views already held.
                progressBar.setVisibility(View.GONE);
                contentContainer.setVisibility(View.VISIBLE);
                buttonContainer.setVisibility(View.VISIBLE);

                // The balance is prefixed with the rupee sign.
                balanceText.setText("\u20B9" + walletAccount.getAmountRemaining());
                String lastReloadAmount = (String) walletAccount.getDecryptedExtraData().get("LAST_RECHARGE_AMOUNT");
                // Each extra field is optional; a missing key leaves that view's earlier or layout
                // text in place.
                if (lastReloadAmount != null) {
                    lastReloadText.setText("\u20B9" + lastReloadAmount);
                }

                String lastReloadDateStr = (String) walletAccount.getDecryptedExtraData().get("LAST_RECHARGE_DATE");
                if (lastReloadDateStr != null) {
                    // The stored date is epoch milliseconds as a decimal string, formatted in the
                    // default locale and time zone with two spaces after the weekday. A
                    // non-numeric value throws NumberFormatException, caught below, which skips
                    // the monthly field.
                    Date lastReloadDate = new Date(Long.valueOf(lastReloadDateStr));
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE  dd-MM-yyyy HH:mm:ss");
                    lastReloadDateText.setText(sdf.format(lastReloadDate));
                }
                String remainingMonthlyReloadAmount = (String) walletAccount.getDecryptedExtraData().get("MONTHLY_RECHARGE_REMAINING");
                if (remainingMonthlyReloadAmount != null) {
                    pendingReloadText.setText("\u20B9" + remainingMonthlyReloadAmount);
                }
            } catch (Exception e) {
                Logger.error(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Reached from the suspended-wallet dialog's Yes button. Like checkCardsAndSendMoney, it
     * routes by whether any credit card account is stored.
     */
    public void revalidateCardsAndSendMoney() {
        cardAccounts = AccountModel.findAllByType(AccountMasterModel.AccountType.CREDIT_CARD);
        for (AccountModel card : cardAccounts) {
            Map decryptExtraData = card.getDecryptedExtraData();
            if (decryptExtraData != null) {
                String cardType = (String) decryptExtraData.get("CARD_TYPE");
                if (cardType != null) {
                    if (cardType.equals("DEBIT")) {

                    }
                }
            }
        }
        if (cardAccounts == null || cardAccounts.size() == 0) {
            openAddPaymentMethodForSendMoney();
        } else {
            openSendMoney();
        }
    }

    /**
     * isFromHomeScreen is false here, while the KYC link passes true to VerificationForWallet.
     */
    public void openSendMoney() {
        Intent intent = new Intent(getActivity(), SendMoneyActivity.class);
        intent.putExtra("isFromHomeScreen", false);
        startActivity(intent);
    }

    public WalletFragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            bundle.getString("param1");
            bundle.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);

        balanceText = view.findViewById(R.id.balance_value);
        lastReloadText = view.findViewById(R.id.last_reload_value);
        lastReloadDateText = view.findViewById(R.id.last_reload_date_value);
        pendingReloadText = view.findViewById(R.id.pending_reload_value);
        transferButton = view.findViewById(R.id.btn_f_nav_transfer);
        loadButton = view.findViewById(R.id.btn_f_nav_load);
        contentContainer = view.findViewById(R.id.content_container);
        buttonContainer = view.findViewById(R.id.button_container);
        progressBar = view.findViewById(R.id.progressBar);

        bannerIcon = view.findViewById(R.id.banner_icon);
        doKycText = view.findViewById(R.id.do_kyc_tv);
        // The KYC link starts hidden, and nothing in this class makes it visible.
        doKycText.setVisibility(View.GONE);

        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A remaining amount of exactly 0 stops with a toast. Otherwise
                // WalletRedeemFragment replaces the container and is added to the back stack, so
                // Back returns here.
                if (walletAccount.getAmountRemaining() == 0) {
                    showToast(getActivity().getResources().getString(R.string.toast_msg_no_money_to_redeem));
                    return;
                }
                androidx.fragment.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                WalletRedeemFragment fragment = new WalletRedeemFragment();
                transaction.replace(R.id.container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true unless the wallet data explicitly marks KYC as done
                boolean kycNotDone = true;
                Map decryptExtraData = walletAccount.getDecryptedExtraData();
                if (decryptExtraData != null) {
                    String isKycDone = (String) decryptExtraData.get("IS_KYC_DONE");
                    if (isKycDone != null) {
                        // For example "TRUE" or "true" clears the flag, while "yes" or an empty
                        // string keeps it set.
                        kycNotDone = !isKycDone.equalsIgnoreCase("true") ? true : false;
                    }
                }
                if (kycNotDone) {
                    showWalletSuspendedDialog();
                    return;
                }
                // Loading requires more than one stored account of any type; with one or none, the
                // no-account dialog offers to add a payment method.
                List<AccountModel> accountModels = AccountModel.findAllOrdered();
                if (accountModels != null && accountModels.size() > 1) {
                    Map walletData = walletAccount.getDecryptedExtraData();
                    if (walletData != null && walletData.get("MONTHLY_RECHARGE_REMAINING") != null) {
                        // The limit is parsed as a double, so "0" and "0.00" both stop the load
                        // with a toast, while "250.5" goes on to WalletActivity.
                        if (Double.parseDouble(walletData.get("MONTHLY_RECHARGE_REMAINING").toString()) == 0) {
                            showToast(getString(R.string.toast_msg_wallet_load_money_zero_limit_for_month));
                            return;
                        }
                    }
                    Intent intent = new Intent(getActivity(), WalletActivity.class);
                    // Passes the host activity's simple class name as calling-activity.
                    intent.putExtra("calling-activity", getActivity().getClass().getSimpleName());
                    getActivity().startActivity(intent);
                } else {
                    showNoAccountDialog();
                }
            }
        });
        doKycText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VerificationForWallet.class);
                intent.putExtra("isFromHomeScreen", true);
                startActivity(intent);
            }
        });

        if (syncReceiver != null) {
            // Registered against the activity; onDestroyView unregisters it, so broadcasts sent
            // while no view exists are not received.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(syncReceiver, syncFilter);
        }

        // The banner URL is fixed and ends in .png, so the else branch loads it with no
        // placeholder.
        bannerUrl = "https://cdn.example/banners/Wallet_To_SendMoney.png";
        if (bannerUrl.endsWith("gif")) {
            com.bumptech.glide.Glide.with(getActivity()).load(bannerUrl).load(
                    new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_launcher)).into(bannerIcon);
        } else {
            com.bumptech.glide.Glide.with(getActivity()).load(bannerUrl).into(bannerIcon);
        }

        // Tapping the banner takes the same credit-card check as the send-money flow.
        bannerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkCardsAndSendMoney();
            }
        });

        // Checked on every view creation. The "isWalletKYC" extra is removed once verification
        // opens, so a recreated view does not open it again.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
                boolean fromWallet = getActivity().getIntent().getBooleanExtra("isWalletKYC", false);
                if (fromWallet) {
                    getActivity().getIntent().removeExtra("isWalletKYC");
                    openWalletVerification();
                }
            }
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes every time the fragment resumes; with no wallet stored, this requests a manual
        // sync.
        updateWalletDisplay();
    }

}
