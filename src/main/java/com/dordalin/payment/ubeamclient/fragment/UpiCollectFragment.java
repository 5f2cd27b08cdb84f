/*
 * Starts a collect-approval flow once the fragment is both visible and resumed. It either fetches
 * a pre-confirm check straight away or first runs device registration and waits for a local
 * broadcast with the outcome. setUserVisibleHint and onResume share the same start logic, and
 * loadStarted keeps it from running more than once until a successful response resets it.
 * scheduleFetch posts fetchPreConfirmCollect to the UI thread after 100 ms. The response then
 * either launches the pending-approvals activity with stored keys and device details, or shows a
 * dialog or toast. One ProgressDialog is shared by registration and fetching and is dismissed by
 * the receiver or by the response handlers.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.android.volley.Response;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jaldelor.upilibrary.UPIPendingApprovalsHistoryActivity;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.CODOrderActivity;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.sim.SimAccessException;
import com.dordalin.payment.ubeamclient.sim.SimUtil;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoUPIPreCheckConfirmCollect;

import app.net.request.ProtoRequest;
import app.upi.account.UpiRegistrationManager;
import app.data.sync.UpiUtils;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class UpiCollectFragment extends Fragment implements UpiRegistrationManager.UpiRegistrationListener {
    /**
     * Passed to the activity's startActivityForResult, so the result goes to the host activity
     * rather than to this fragment.
     */
    private static int requestCode = 123;
    /**
     * Last value from setUserVisibleHint; onResume starts the flow only when this is true.
     */
    private boolean visibleToUser = false;
    /**
     * Set when the flow starts and reset only after a SUCCESS response, so repeated resumes or
     * visibility changes do not start a second registration or fetch.
     */
    private boolean loadStarted = false;
    private UpiCollectListener listener;
    /**
     * Holds at most one pending fetch; it is cancelled before rescheduling and on detach.
     */
    private Timer timer;
    private ProgressDialog progressDialog;

    private final IntentFilter registrationFilter = new IntentFilter("UPI_LIBRARY_REGISTRATION_ACTION");
    private final BroadcastReceiver registrationReceiver = new BroadcastReceiver() {

		@Override
        public void onReceive(Context context, Intent intent) {
            // The list-key flag matters only when registration failed; it selects the more
            // specific message below.
            boolean successful = intent.getBooleanExtra("UPI_LIBRARY_REGISTRATION_STATUS", false);
            boolean isMobileKeyNotAvailable = intent.getBooleanExtra("UPI_IS_LIST_KEY_FAILURE", false);
            // Storing the outcome in the application object means the next start goes straight to
            // scheduleFetch when registration succeeded.
            DordaLinApplication.getInstance().setLogoutPending(successful);
            if (getActivity() != null && !getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (successful) {
                scheduleFetch();
            } else {
                // The list-key message takes precedence over the generic registration-failure
                // message.
                int mssgCode = R.string.error_msg_library_registration_failure;
                if(isMobileKeyNotAvailable) {
                    mssgCode = R.string.error_msg_list_key_failure;
                }

                showFailureDialog(mssgCode);
            }
        }
    };

    private void showFailureDialog(int stringCode){
        // Built through MainThreadDialogFactory on the current activity. The OK callback only
        // defers to the default, which dismisses the dialog.
        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());

        builder.iconRes(R.drawable.ic_failed);
        builder.title("Sorry");
        builder.content(stringCode);
        builder.positiveText("OK");

        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
            }
        });

        builder.show();
    }

    private void fetchPreConfirmCollect() {

        // Assumes UserDataManager already holds user data; getUserData() is dereferenced directly.
        int customerId = UserDataManager.getInstance().getUserData().getCustomerId();
        String deviceId = DeviceInfo.getDeviceSerial(getActivity());

        showProgress("Please wait...");
        // The condition tests a literal empty string and is therefore always true, so msisdn
        // always comes from the stored returned_number value, which defaults to empty.
        String msisdn = StringUtils.isEmpty("") ? SecureSettings.getInstance().getString("returned_number", "") : "";
        // An empty number is sent as an empty string. Otherwise its default-charset bytes are
        // Base64 encoded, so "12" becomes "MTI=".
        String msisdnEncodedValue = TextUtils.isEmpty(msisdn) ? "" : new String(Base64.encodeBase64(msisdn.getBytes()));

        ProtoUPIPreCheckConfirmCollect.Request request = ProtoUPIPreCheckConfirmCollect.Request.newBuilder().
                setCustomerId(customerId).setDeviceId(deviceId).setUpiMsidn(msisdnEncodedValue).build();

        // Posts the protobuf request. The default Response instance is given as the prototype for
        // parsing the reply.
        ProtoRequest<ProtoUPIPreCheckConfirmCollect.Response> protoRequest = new ProtoRequest<>(Request.Method.POST, "https://api.payments.example/app_server/customer/pre_confirm_collect", request, ProtoUPIPreCheckConfirmCollect.Response.getDefaultInstance(),
                new Response.Listener<ProtoUPIPreCheckConfirmCollect.Response>() {
                    @Override
                    public void onResponse(ProtoUPIPreCheckConfirmCollect.Response response) {
                        // The dialog is dismissed only while the activity is alive, so a finishing
                        // activity does not get a dismiss on a dead window.
                        if (getActivity() != null && !getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // Stops if the fragment was detached while the request was in flight,
                        // because the code below needs both the activity and the listener.
                        if (getActivity() == null || listener == null) {
                            return;
                        }
                        // Status enums are compared with compareTo() == 0, which is equality.
                        // Statuses other than SUCCESS, STOP_FLOW and FAILED get no UI feedback.
                        if (ProtoUPIPreCheckConfirmCollect.Response.STATUS_CODES.SUCCESS.compareTo(response.getStatus()) == 0) {
                            DordaLinApplication.getInstance().setActive(true);

                            SecureSettings secureSettings = SecureSettings.getInstance();

                            Intent intent = new Intent(getActivity(), UPIPendingApprovalsHistoryActivity.class);
                            intent.putExtra("UPI_KEY_CODE", secureSettings.getString("UPI_KEY_CODE", null));
                            intent.putExtra("UPI_KEY_INDEX", secureSettings.getString("UPI_KEY_INDEX", null));
                            intent.putExtra("returned_number", secureSettings.getString("returned_number", null));
                            intent.putExtra("DEVICE_ID", secureSettings.getString("DEVICE_ID", null));
                            intent.putExtra("UPI_HANDLE", secureSettings.getString("UPI_HANDLE", null));
                            intent.putExtra("UPI_VPA", secureSettings.getString("CREATED_VPA", ""));
                            intent.putExtra("UPI_MODULUS", secureSettings.getString("UPI_MODULUS", ""));
                            intent.putExtra("ONLY_UC_NUMBER_ALLOWED", secureSettings.getBoolean("ONLY_UC_NUMBER_ALLOWED", false));
                            // The fromNotification flag is forwarded only while
                            // CODOrderActivity.refreshNeeded is false.
                            if (getArguments() != null) {
                                intent.putExtra("COLLECT_MONEY_TXN_ID", getArguments().getString("txnId", ""));
                                if (!CODOrderActivity.refreshNeeded) {
                                    intent.putExtra("COLLECT_MONEY_FROM_NOTIFICATION", getArguments().getBoolean("fromNotification", false));
                                }
                            }

                            UserData userData = UserDataManager.getInstance().getUserData();
                            // Sent as "latitude,longitude", for example "12.9,77.6", using the
                            // string form of whatever the user data holds.
                            intent.putExtra("geoCode", userData.getLatitude() + "," + userData.getLongitude());

                            if (!StringUtils.isEmpty(KeyValueStore.getInstance().getString("ipAddress", ""))) {
                                intent.putExtra("ipAddress", KeyValueStore.getInstance().getString("ipAddress", ""));
                            }

                            // Defaults to single SIM when SimUtil cannot read SIM state.
                            boolean isDualSim = false;
                            try {
                                isDualSim = SimUtil.hasDualSim(getActivity());
                            } catch (SimAccessException ignore) { }
                            intent.putExtra("upi_is_dual_sim", isDualSim);

                            // The null check at the top of this callback makes this non-null on
                            // the UI thread.
                            FragmentActivity activity = Objects.requireNonNull(getActivity());
                            UpiUtils.putUpiExtras(intent);
                            activity.startActivityForResult(intent, requestCode);

                            // Resetting here lets the next resume or visibility change run the
                            // whole flow again.
                            loadStarted = false;
                            listener.onUpiRegistered();
                        } else if (ProtoUPIPreCheckConfirmCollect.Response.STATUS_CODES.STOP_FLOW.compareTo(response.getStatus()) == 0) {
                            // Shows the server's header and detail in a dialog when detail is
                            // present, and otherwise a generic toast.
                            if (response.getMessageContent().hasHeaderDetail()) {
                                showAlertDialog(response.getMessageContent().getHeader(), response.getMessageContent().getHeaderDetail(), "ok");
                            } else {
                                Toast.makeText(getContext(), "Unable to process your request.", Toast.LENGTH_LONG).show();
                            }
                        } else if (ProtoUPIPreCheckConfirmCollect.Response.STATUS_CODES.FAILED.compareTo(response.getStatus()) == 0) {
                            Toast.makeText(getContext(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError requestError) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(getContext(), "Unable to fetch data.", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The retry policy sets a 70 000 ms timeout, 0 retries and a 0.0 backoff multiplier, so
        // the request is tried once.
        VolleyManager.getInstance(getContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(protoRequest, new DefaultRetryPolicy(70000, 0, 0.0f));
    }

    private void showWaitAndRegister() {
        registerDevice();
    }

    private void scheduleFetch() {
        // Cancelling first means a second call replaces the pending fetch instead of adding
        // another one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                FragmentActivity activity = getActivity();
                // TimerTask runs on a background thread. A null activity means the fragment has
                // detached, so the fetch is skipped; otherwise it is posted to the UI thread for
                // the dialog and the request.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fetchPreConfirmCollect();
                    }
                });
            }
        }, 100);
    }

    private void registerDevice() {
        String lCreatedVpa = SecureSettings.getInstance().getString("CREATED_VPA", null);

        // Registration starts only when a VPA is stored and the user is logged in. Otherwise
        // nothing happens, and loadStarted stays true, so the flow does not restart on later
        // resumes.
        if (!StringUtils.isEmpty(lCreatedVpa) && DordaLinApplication.getInstance().isLoggedIn()) {
            showProgress("Please wait...");
            // Clearing the logged-in flag first makes a second call skip registration while one is
            // already running.
            DordaLinApplication.getInstance().setLoggedIn(false);
            // The outcome is handled by registrationReceiver, which listens for the registration
            // action broadcast registered in onResume.
            UpiRegistrationManager.getInstance().start(getActivity(), this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement UpiCollectListener, or attaching throws a
        // RuntimeException.
        if (context instanceof UpiCollectFragment.UpiCollectListener) {
            listener = (UpiCollectFragment.UpiCollectListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the utilities-transaction layout and hides its search box.
        View view = inflater.inflate(R.layout.fragment_utilities_transaction, container, false);
        ((EditText) view.findViewById(R.id.searchUtilityTxn)).setVisibility(View.GONE);

        return view;
    }

    public void onDetach() {
        super.onDetach();
        listener = null;
        // Stops any pending fetch, whose task would otherwise find no activity after detach.
        if (timer != null) {
            timer.cancel();
        }
        // Uses getActivity() during onDetach to unregister the local receiver added in onResume.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(registrationReceiver);
    }

    public void onResume() {
        super.onResume();
        // Unregistering before registering prevents duplicate registrations of the same receiver
        // when onResume runs repeatedly.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(registrationReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(registrationReceiver, registrationFilter);
        // The flow starts only when the fragment is also visible to the user; setUserVisibleHint
        // covers the case where visibility comes after resume.
        if (visibleToUser && !loadStarted) {
            loadStarted = true;
            if (DordaLinApplication.getInstance().isLogoutPending()) {
                scheduleFetch();
            } else {
                showWaitAndRegister();
            }
        }
    }

    public void onStop() {
        super.onStop();
        // Each stop writes loginNeeded as the string "false" through UpiUtils.
        UpiUtils.putPreference("loginNeeded", "false", getActivity());
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // This hint can arrive before onAttach. Requiring a listener delays the start until
        // attached, after which onResume picks it up.
        if (isVisibleToUser && listener != null && !loadStarted) {
            loadStarted = true;
            if (DordaLinApplication.getInstance().isLogoutPending()) {
                scheduleFetch();
            } else {
                showWaitAndRegister();
            }
        }
    }

    private void showProgress(String message) {
        // Progress is shown only when arguments exist and fromNotification is false. The one
        // dialog is created lazily and reused for later messages.
        if (getArguments() != null && !getArguments().getBoolean("fromNotification", false)) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
            }
            // Posted to the UI thread because callers include the registration path; showing the
            // dialog needs a live activity.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.setMessage(message);
                    progressDialog.show();
                }
            });
        }
    }

    private void showAlertDialog(String title, String message, String positiveText) {
        AlertDialog.Builder builder;
        // The app's AppCompat dialog style is applied only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(getContext());
        }

        builder.setMessage(message)
                .setTitle(title)
                .setIcon(R.drawable.ic_failed)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Implemented by the host context; called once the pending-approvals activity has been
     * launched after a SUCCESS response.
     */
    public interface UpiCollectListener {
        void onUpiRegistered();
    }
}
