package com.jaldelor.upilibrary.filter;

import android.content.Context;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.jaldelor.upilibrary.StringResources;
import com.jaldelor.upilibrary.telephony.TelephonyHelper;

import java.util.List;

/**
 * Dual-SIM picker: lists the two SIMs by carrier, preselects CURRENT_SIM_INDEX, and hands the
 * chosen slot to the host, which then sends the verification SMS from it.
 */
public class SimPickerFragment extends Fragment {

    private SendSmsInterface callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof SendSmsInterface)) {
            throw new ClassCastException(context.toString() + " must implement SendSmsInterface");
        }
        callback = (SendSmsInterface) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final RadioGroup simGroup = new RadioGroup(context);
        for (int slot = 0; slot < 2; slot++) {
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            button.setTag(slot);
            button.setText("SIM " + (slot + 1) + "  " + carrierName(context, slot));
            simGroup.addView(button);
            if (slot == args.getInt("CURRENT_SIM_INDEX", 0)) button.setChecked(true);
        }
        Button send = new Button(context);
        send.setText(StringResources.send_sms);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int simIndex = (Integer) simGroup.findViewById(simGroup.getCheckedRadioButtonId()).getTag();
                callback.logEvent("sim_selected_index", String.valueOf(simIndex));
                callback.saveDefaultSim("", simIndex, false);
            }
        });
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(simGroup);
        root.addView(send);
        return root;
    }

    private String carrierName(Context context, int slot) {
        try {
            List<SubscriptionInfo> list = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
            if (list != null) {
                for (SubscriptionInfo info : list) {
                    if (info.getSimSlotIndex() == slot) return String.valueOf(info.getCarrierName());
                }
            }
        } catch (SecurityException ignored) {
        }
        String name = TelephonyHelper.getSimInfo(context, "SimOperatorName", slot + 1);
        return name != null ? name : "";
    }
}
