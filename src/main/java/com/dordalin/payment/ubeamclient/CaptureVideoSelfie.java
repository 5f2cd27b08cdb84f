/*
 * Records a short front-camera video selfie in which the user reads a displayed phrase, then
 * returns the video to the caller. The phrase and an optional hint come from the launch extras;
 * without a phrase, a default sentence is built from maxLoanAmount. Tapping the capture button
 * starts a recording capped at 5000 ms, with an on-screen countdown. When the camera listener
 * reports the finished file, onVideoSaved returns its file URI under "video" with RESULT_OK and
 * finishes. The camera starts in onResume and after a permission result with no denials, stops in
 * onPause and is destroyed in onDestroy.
 */
package com.dordalin.payment.ubeamclient;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.otaliastudios.cameraview.Audio;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Facing;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.SessionType;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.util.AppUtils;

import java.io.File;

public class CaptureVideoSelfie
        extends LoginProtectedActivity
        implements View.OnClickListener {
    private CameraView cameraView;
    /**
     * Stops a second tap from starting another capture. It is cleared only in onVideoSaved.
     */
    private boolean recording;
    private RelativeLayout timerLayout;
    private TextView speakerText;
    private TextView speakerHintText;
    private TextView timerText;
    private Bundle extras;
    private int maxLoanAmount;
    private String videoSelfieText;
    private String videoSelfieInstruction;
    private TextView captureButton;
    private Toolbar toolbar;


    private void startVideoRecording() {
        final CameraView camera = cameraView;
        // Recording needs the VIDEO session type set in onCreate. Otherwise a toast is shown and
        // nothing starts.
        if (camera.getSessionType() != SessionType.VIDEO) {
            Toast.makeText(this, "Can't record video while session type is 'picture'.",
                    Toast.LENGTH_LONG).show();
            return;
        }
        if (recording) return;
        captureButton.setVisibility(View.GONE);

        recording = true;
        // Matches setVideoMaxDuration(5000) in onCreate. Dividing by 1000 gives the 5-second
        // countdown.
        final int MAX_DURATION = 5000;
        // A null file is passed, and the recorded file reaches the listener's onVideoTaken.
        File file = null;
        cameraView.startCapturingVideo(file, MAX_DURATION);
        timerLayout.setVisibility(View.VISIBLE);
        startCountdown(MAX_DURATION / 1000, timerText);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.capture_video) {
            startVideoRecording();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        this.setContentView(R.layout.activity_capture_video_selfie);
        com.otaliastudios.cameraview.CameraLogger.setLogLevel(0);

        this.toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        getSupportActionBar().setTitle(R.string.lending_tool_text);
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });
        final ImageView shootingIcon = findViewById(R.id.shooting_icon);
        cameraView = findViewById(R.id.camera);
        timerLayout = findViewById(R.id.timer_layout);
        speakerText = findViewById(R.id.speaker_text);
        speakerHintText = findViewById(R.id.speaker_text_hint);

        timerText = findViewById(R.id.timer);
        ProgressBar progressBar = findViewById(R.id.pBar);
        captureButton = findViewById(R.id.capture_video);
        extras = getIntent().getExtras();
        // Without extras, maxLoanAmount stays 0 and both texts stay null. That selects the default
        // sentence and hides the hint below.
        if (extras != null) {
            maxLoanAmount = extras.getInt("maxLoanAmount", 0);
            videoSelfieText = extras.getString("videoSelfieText");
            videoSelfieInstruction = extras.getString("videoSelfieInstruction");
        }

        if (!"".equals(videoSelfieText) && videoSelfieText != null) {
            speakerText.setText("\"" + videoSelfieText + "\"");
        } else {
            // The default phrase puts the rupee sign before maxLoanAmount, formatted through
            // AppUtils.formatAmount.
            speakerText.setText("\"I need a loan of \u20B9 "
                    + AppUtils.formatAmount(String.valueOf(maxLoanAmount)) + "\"");
        }

        if (!"".equals(videoSelfieInstruction) && videoSelfieInstruction != null) {
            speakerHintText.setText(videoSelfieInstruction);
        } else {
            speakerHintText.setVisibility(View.GONE);
        }

        // The only completion path: onVideoTaken hands the file to onVideoSaved. Picture callbacks
        // are ignored because the session records video.
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(File video) {
                super.onVideoTaken(video);
                onVideoSaved(video);
            }

            @Override
            public void onPictureTaken(byte[] picture) {

            }
        });

        captureButton.setOnClickListener(this);

        cameraView.setFacing(Facing.FRONT);
        cameraView.setAudio(Audio.ON);
        cameraView.setCropOutput(false);
        cameraView.setVideoMaxDuration(5000);
        cameraView.setSessionType(SessionType.VIDEO);
        cameraView.setFlash(Flash.AUTO);
        cameraView.setPlaySounds(true);
        cameraView.setMinimumHeight(-1);
        cameraView.setMinimumWidth(-1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean valid = true;
        // Every result must equal PERMISSION_GRANTED, which is 0. An empty array leaves valid
        // true, so the camera starts in that case as well.
        for (int grantResult : grantResults) {
            valid = valid && grantResult == 0;
        }
        // isStarted avoids a second start when onResume has already started the camera.
        if (valid && !cameraView.isStarted()) {
            cameraView.start();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.start();
    }

    private void onVideoSaved(File video) {
        recording = false;
        final Intent result = new Intent();
        // Uri.fromFile gives the caller a file-scheme URI for the recorded video.
        result.putExtra("video", Uri.fromFile(video));
        setResult(RESULT_OK, result);
        finish();
    }

    // Shows the remaining recording seconds in the given view and hides the timer when done.
    public void startCountdown(int seconds, final TextView textView) {
        // Runs one second longer than the recording: for 5 seconds it is 1000 * 6 = 6000 ms,
        // ticking every 1000 ms. onFinish therefore hides the timer only after the 5000 ms capture
        // limit has passed.
        CountDownTimer t = new CountDownTimer(1000 * (seconds + 1), 1000) {
            @Override
            public void onFinish() {
                timerLayout.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long millis = millisUntilFinished;
                // Shows whole seconds modulo 60 as two digits: 4200 ms left gives 4 and the text
                // "04".
                int seconds = (int) (millis / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;
                textView.setText(String.format("%02d", seconds));
            }
        };
        t.start();
    }
}
