package com.jaldelor.upilibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelor.upilibrary.adapter.PermissionListAdapter;
import com.jaldelor.upilibrary.model.PermissionRequest;

import java.util.ArrayList;

/**
 * Explains the permissions a UPI step needs before asking for them (the UPI-library twin of
 * app.data.sync.UIUtil.showPermissionDialog, over PermissionRequest rows).
 */
public class PermissionDialogHelper {

    private static AlertDialog permissionDialog;

    public static void showPermissionDialog(Activity activity, ArrayList<PermissionRequest> requests,
                                            View.OnClickListener acceptCallback,
                                            View.OnClickListener declineCallback, boolean isPermanentlyDenied) {
        if (activity == null || activity.isFinishing()) return;
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(new PermissionListAdapter(requests, activity));
        Button accept = new Button(activity);
        accept.setText(isPermanentlyDenied ? "Settings" : "Grant");
        accept.setOnClickListener(acceptCallback);
        Button decline = new Button(activity);
        decline.setText("Decline");
        decline.setOnClickListener(declineCallback);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        root.addView(accept);
        root.addView(decline);
        permissionDialog = new AlertDialog.Builder(activity).setView(root).create();
        permissionDialog.setCancelable(false);
        permissionDialog.show();
    }

    public static void dismissPermissionDialog() {
        if (permissionDialog != null) permissionDialog.dismiss();
    }

    public static void openAppSettings(Activity activity) {
        activity.startActivity(settingsIntent(activity));
    }

    public static void openAppSettingsForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(settingsIntent(activity), requestCode);
    }

    private static Intent settingsIntent(Activity activity) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
    }
}
