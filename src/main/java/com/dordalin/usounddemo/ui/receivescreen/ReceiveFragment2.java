/*
 * Screen that receives data through a ReceivePresenterContract and shows what arrives. A single
 * action button acts as a state switch chosen by its label: "RECEIVE DATA" starts receiving once
 * microphone permission is held, "CANCEL" stops the presenter, and "GO BACK" leaves the screen.
 * The presenter reports back through ReceiveView. startPulsator runs a frame animation on a timer.
 * showRequestDetails and showTransactionDetails stop that timer, fill the text views, switch the
 * button to "GO BACK" and notify the host's ReceiveListener one second later. The host activity
 * has to implement ReceiveListener and extend BaseDrawerActivity, and setPresenter must be called
 * before the first resume.
 */
package com.dordalin.usounddemo.ui.receivescreen;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.model.PermissionItem;

import app.data.sync.UIUtil;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * Fragment for receiving data.
 * Receives the callback and displays the status.
 */
public class ReceiveFragment2 extends Fragment implements ReceiveView {

    private CheckBox modeBox;
    public ImageView animImage;
    Button actionButton;
    TextView detailText;
    TextView typeText;
    TextView lineOneText;
    TextView lineTwoText;
    private TextView lineThreeText;
    /**
     * This is the host activity, set in onAttach.
     */
    ReceiveListener listener;
    private ReceivePresenterContract presenter;
    boolean receiving = Boolean.FALSE;
    /**
     * Non-null only while the animation runs. The result handlers return early when it is null, so
     * only the first result after startPulsator updates the screen.
     */
    Timer animTimer;

    public ReceiveFragment2() {
        // Required empty public constructor
    }

    /**
     * The branch is chosen from the text on screen, compared without regard to case. The labels
     * set from R.string.receive_data and R.string.cancel must therefore read "RECEIVE DATA" and
     * "CANCEL" to reach their branches; any other label does nothing.
     */
    private void onActionClicked() {

        if (actionButton.getText().toString().equalsIgnoreCase("RECEIVE DATA")) {
            startReceiving();
        } else if (actionButton.getText().toString().equalsIgnoreCase("CANCEL")) {
            clearTexts();
            presenter.stop();
            actionButton.setText(R.string.receive_data);
        } else if (actionButton.getText().toString().equalsIgnoreCase("GO BACK")) {
            getActivity().onBackPressed();
        }
    }

    private void startReceiving() {

        // If the record audio permission is not granted, request it.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 900 is matched in onRequestPermissionsResult, which repeats the start
            // steps below once permission is granted.
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                    900);
        } else {
            clearTexts();
            // The mode flag passed to the presenter is the inverse of the checkbox: checked sends
            // false.
            presenter.onReceiveStarted(!modeBox.isChecked());
            actionButton.setText(R.string.cancel);
        }

    }

    private void clearTexts() {
        detailText.setText("");
        typeText.setText("");
        lineOneText.setText("");
        lineTwoText.setText("");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement ReceiveListener fails here at attach time rather than
            // later, when a result is delivered.
            listener = (ReceiveListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_receive_transmission_uc, container, false);
        // Enabling the options menu makes onPrepareOptionsMenu run, and that method clears every
        // item, so this screen shows an empty menu.
        setHasOptionsMenu(true);

        bindViews(view);

        return view;
    }


    @Override
    public void onPause() {

        super.onPause();
        // Receiving stops on every pause, and the presenter is initialised again in onResume.
        // setPresenter must therefore be called before the fragment first resumes.
        presenter.stop();
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        menu.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result means the request was interrupted, so nothing is started and no dialog
        // is shown.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 900: {
                // A grant runs the same steps as the granted branch of startReceiving.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    clearTexts();
                    presenter.onReceiveStarted(!modeBox.isChecked());
                    actionButton.setText(R.string.cancel);

                } else {

                    // A denial with no rationale to show means the system will not ask again, so
                    // the dialog below sends the user to the app settings instead of asking again.
                    boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
                    ArrayList<PermissionItem> permissionItems = new ArrayList<>();
                    permissionItems.add(new PermissionItem(getString(R.string.permission_title_microphone),
                            getString(R.string.permission_message_microphone), PermissionItem.PermissionType.RECORD_AUDIO));
                    if (showRationale) {

                        // The confirm button asks again with code 900, which brings control back
                        // into this method.
                        UIUtil.showPermissionDialog(this.getActivity(),
                                permissionItems, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIUtil.dismissPermissionDialog();
                                        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                                                900);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIUtil.dismissPermissionDialog();
                                    }
                                }, true);

                    } else {
                        UIUtil.showPermissionDialog(this.getActivity(),
                                permissionItems, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIUtil.dismissPermissionDialog();
                                        UIUtil.openAppSettings(ReceiveFragment2.this.getActivity());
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
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This cast throws unless the host activity is a BaseDrawerActivity.
        Toolbar toolbar = ((BaseDrawerActivity)getActivity()).initToolbar();
        toolbar.setTitle(R.string.help_text_header_collect_request);
        TextView toolbarTitle=toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setVisibility(View.GONE);
        ActionBarDrawerToggle drawerToggle = ((BaseDrawerActivity)getActivity()).drawerToggle;

        // When a drawer toggle exists, it is swapped for an up arrow on this screen.
        if(drawerToggle!=null){
            drawerToggle.setDrawerIndicatorEnabled(false);
            ((BaseDrawerActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // This pairs with stop() in onPause, so every resume sets the presenter up afresh.
        presenter.onResume(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void startPulsator() {

        // Each call creates a new timer, which the result handlers later cancel and set to null.
        animTimer = new Timer();
        // A Handler made with the no-argument constructor runs handleMessage on the thread that
        // created it, so the image is changed there and not on the timer thread.
        final Handler handler = new Handler() {
            int frame = 0;

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // The levels run 1, 2, 3, 4, 5, 6, 0 and then repeat, a cycle of seven frames.
                    if (frame < 6) {
                        frame = frame + 1;
                        animImage.setImageLevel(frame);
                    } else {
                        frame = 0;
                        animImage.setImageLevel(frame);
                    }
                }
            }
        };


        // The first frame comes after 300 ms and then one every 300 ms, so a full seven-frame
        // cycle takes 2.1 s.
        animTimer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 300, 300);   // setting up the timer on a separate thread. It runs the animation.
    }

    private void bindViews(View view) {

        actionButton = view.findViewById(R.id.button);
        PulsatorLayout pulsator = view.findViewById(R.id.pulsator);
        Button cancelButton = view.findViewById(R.id.cancelButton);
        detailText = view.findViewById(R.id.txtDetail);
        typeText = view.findViewById(R.id.txtType);
        lineOneText = view.findViewById(R.id.txtLineOne);
        lineTwoText = view.findViewById(R.id.txtLineTwo);
        lineThreeText = view.findViewById(R.id.txtLineThree);
        animImage = view.findViewById(R.id.f_send_presence_anim_imageView);
        modeBox = view.findViewById(R.id.modeBox);


        // Only the action button gets a click handler; every button state goes through
        // onActionClicked.
        actionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onActionClicked();
            }

        });
    }

    @Override
    public void setPresenter(ReceivePresenterContract presenter) {

        // A null presenter throws NullPointerException here instead of failing later in onResume
        // or onPause.
        Objects.requireNonNull(presenter);
        this.presenter = presenter;
    }

    @Override
    public void showRequestDetails(String detail, String lineOne, String lineTwo,
                                   int type, long merchantId) {

        // The update runs on the UI thread because the presenter may call this from another
        // thread. The arguments are passed to ResultUpdater with type before the two lines.
        getActivity().runOnUiThread(new ResultUpdater(this, detail, type, lineOne, lineTwo, merchantId));
    }

    @Override
    public void showTransactionDetails(final JSONObject json) {

        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // No running animation means no receive is active or a result was already shown,
                // so this later result is dropped.
                if (animTimer == null) return;
                animTimer.cancel();
                animTimer = null;

                receiving = Boolean.FALSE;

                // Each key is read on its own, so a missing key leaves only its view unchanged
                // while the other views are still filled.
                try {
                    detailText.setText(json.getString("pa"));
                } catch (JSONException e) {
                }
                try {
                    typeText.setText(json.getString("mc"));
                } catch (JSONException e) {
                }
                try {
                    lineOneText.setText(json.getString("tid"));
                } catch (JSONException e) {
                }
                try {
                    lineTwoText.setText(json.getString("tr"));
                } catch (JSONException e) {
                }
                try {
                    lineThreeText.setText(json.getString("am"));
                } catch (JSONException e) {
                }

                String merchantId;

                try {
                    merchantId = json.getString("merchantId");
                } catch (JSONException e) {
                    // A missing merchantId becomes "0000", which parses to 0.
                    merchantId = "0000";
                }

                // A merchantId that is not a decimal long is reported as merchant id 0, like a
                // missing one.
                long parsedMerchantId;
                try {
                    parsedMerchantId = Long.parseLong(merchantId);
                } catch (NumberFormatException e) {
                    parsedMerchantId = 0;
                }
                final long merchantIdLong = parsedMerchantId;

                // This Handler is created inside the UI-thread runnable, so the callback runs on
                // the main thread one second later. It reads the text views at that moment and
                // reports detail, tid and am with type 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTransactionReceived(detailText.getText().toString(),
                                lineOneText.getText().toString(), lineThreeText.getText().toString(), 2, merchantIdLong);
                    }

                }, 1000);

                // The label is set right away, so a click during the one-second wait already takes
                // the "GO BACK" branch.
                actionButton.setText("GO BACK");
            }
        });


    }

    /**
     * Implemented by the host activity and called one second after a result is shown.
     */
    public interface ReceiveListener {
        void onTransactionReceived(String payeeAddress, String referenceId, String amount, int type, long merchantId);

    }

}
