/*
 * Shows the app's license list by loading the licenses XML resource into a LicenseView.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.larswerkman.licenseview.LicenseView;
import com.dordalin.payment.customer.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class LicenseDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_license_detail, container, false);
        LicenseView licenseView = rootView.findViewById(R.id.licenseview);
        try {
            // Parsing happens here, so a missing or malformed resource is caught below instead of
            // crashing the screen.
            licenseView.setLicenses(R.xml.licenses);
        } catch (Resources.NotFoundException | IOException | XmlPullParserException e) {
            // The license list stays empty if the resource cannot be read.
        }
        return rootView;
    }
}
