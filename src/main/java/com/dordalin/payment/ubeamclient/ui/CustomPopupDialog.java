/*
 * Shows a one-button popup with a title, an info line, an action button and an icon. onCreate
 * fills these from either the resource ids or the plain strings, depending on useStringValues.
 * Callers set those fields before the first show, because Dialog runs onCreate only then. Taps on
 * the action button pass through onClick, which hides the overlay views when the tap came from one
 * of them and then forwards the view to the listener given to setOnClickListener.
 */
package com.dordalin.payment.ubeamclient.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordalin.payment.customer.R;

public class CustomPopupDialog extends Dialog implements View.OnClickListener {

	/**
	 * Read only in onCreate, so each setter below takes effect only when called before the dialog
	 * is first shown.
	 */
	public int titleResId;
	public int iconResId;
	public int infoResId;
	public int buttonResId;
	private TextView actionButton;
	/**
	 * When true, onCreate uses titleText, infoText and buttonText in place of the three text
	 * resource ids; iconResId is used either way.
	 */
	public boolean useStringValues=false;
	public String titleText,infoText,buttonText;
	public void setInfoResId(int infoResId) {
		this.infoResId=infoResId;
	}

	public void setIconResId(int iconResId) {
		this.iconResId=iconResId;
	}

	public void setButtonResId(int buttonResId) {
		this.buttonResId=buttonResId;
	}

	public void setTitleResId(int titleResId) {
		this.titleResId=titleResId;
	}

	@Override
	public void onBackPressed() {
		dismiss();
	}

	@Override
	public void onClick(View v) {
        if (v.getId() == R.id.d_custom_dialog_scv_overlay_img
                || v.getId() == R.id.d_custom_dialog_scv_overlay_txt) {
            if (overlayImage != null) {
                overlayImage.setVisibility(View.INVISIBLE);
                overlayText.setVisibility(View.INVISIBLE);
            }
        }
        // Runs after the overlay check, so the listener sees every click, overlay ones included;
        // with no listener set the click ends here.
        if (clickListener != null) clickListener.onClick(v);
	}

    private DialogManager.DialogClickListener clickListener;
    private ImageView overlayImage;
    private TextView overlayText;
    public CustomPopupDialog(Activity activity) {
		super(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(
                R.layout.dialog_custom_popup);

		actionButton = findViewById(
                R.id.d_et_clickAction);
		if (useStringValues){
			((TextView) findViewById(
					R.id.d_et_header)).setText(
					titleText);
			((TextView) findViewById(
					R.id.d_et_info)).setText(
					infoText);
			actionButton.setText(
					buttonText);
		}
		else {
		((TextView) findViewById(
				R.id.d_et_header)).setText(
				titleResId);
		((TextView) findViewById(
				R.id.d_et_info)).setText(
				infoResId);
		actionButton.setText(
				buttonResId);}




        overlayImage =
                findViewById(R.id.d_custom_dialog_scv_overlay_img);
        overlayText =
                findViewById(R.id.d_custom_dialog_scv_overlay_txt);

        overlayImage.setVisibility(View.INVISIBLE);
        overlayText.setVisibility(View.INVISIBLE);
		// The icon is applied as a background resource, not as image content.
		findViewById(
				R.id.d_img_popicon_bottomhalf)
				.setBackgroundResource(iconResId);
        final CustomPopupDialog popup=this;
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.onClick(v);
            }
        });

		// Stops touches outside from closing the popup; the back key still closes it through
		// onBackPressed.
		setCancelable(false);
	}

    public void setOnClickListener(DialogManager.DialogClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

}
