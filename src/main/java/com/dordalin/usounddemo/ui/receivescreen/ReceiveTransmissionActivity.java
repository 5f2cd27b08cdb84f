package com.dordalin.usounddemo.ui.receivescreen;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.mvp.util.ActivityUtils;
import com.dordalin.payment.customer.R;

public class ReceiveTransmissionActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private androidx.appcompat.app.ActionBar actionBar;

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_transmission);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.d(true);
        }
        // Request code sent with the permission prompt. Any result handler must match it against
        // 133.
        int MY_PERMISSIONS_RECORD_AUDIO = 133;
        // The prompt appears only when RECORD_AUDIO is not yet granted. It is asynchronous, so
        // setup below continues without waiting for the answer.
        if (androidx.core.content.a_2.a(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    MY_PERMISSIONS_RECORD_AUDIO);
        }
        ReceiveFragment receiveFragment =
                (ReceiveFragment) getSupportFragmentManager().a(R.id.contentFrame);
        // A new fragment is added only when the contentFrame lookup returns null. This way a
        // recreated activity keeps its existing fragment instead of stacking a second one.
        if (receiveFragment == null) {
            // Create the fragment
            receiveFragment = ReceiveFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), receiveFragment, R.id.contentFrame);
        }

        // Create the presenter
        new ReceivePresenter(this, receiveFragment);
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();
        return true;
    }
}
