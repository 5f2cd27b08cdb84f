package com.dordalin.payment.ubeamclient.fragment;

import androidx.fragment.app.Fragment;

/**
 * The onboarding step after bank setup that waits for the account's MMID. Back from it returns
 * to MerchantSetupBankAccountFragment.
 */
public class SetupFragment extends Fragment {

    /**
     * Implemented by the host (Registration) to receive the MMID wait's outcome.
     */
    public interface SetupListener {
        void onMmidInvalid();

        void onMmidReceived(String mmid, long accountId);

        void onInvalidMmid(Long invalidNumber);
    }
}
