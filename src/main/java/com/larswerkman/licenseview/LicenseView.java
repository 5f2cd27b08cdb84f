/*
 * Scrollable list of licenses read from an XML resource. Each constructor adds one vertical
 * LinearLayout as the ScrollView's child. setLicenses parses the resource through LicenseParser
 * and inflates one row per LicenseEntry into that container. Each row shows its name and license
 * text, and tapping the row shows or hides the text.
 */
package com.larswerkman.licenseview;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordalin.payment.customer.R;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class LicenseView extends ScrollView {
    LinearLayout container;

    public LicenseView(Context context) {
        super(context);
        setupContainer();
    }

    public LicenseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupContainer();
    }

    public LicenseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupContainer();
    }

    /**
     * A ScrollView takes a single direct child, so all rows go into this container; every
     * constructor creates it before setLicenses can add rows.
     */
    private void setupContainer() {
        container = new LinearLayout(getContext());
        container.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    /**
     * Parsing finishes before any row is added, so a parse exception leaves the view unchanged;
     * each call appends rows after those from earlier calls.
     */
    public void setLicenses(int licenseXmlId) throws XmlPullParserException, IOException {
        XmlResourceParser resourceParser = getResources().getXml(licenseXmlId);
        List<LicenseEntry> licenseEntries = LicenseParser.parse(resourceParser);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for(LicenseEntry entry : licenseEntries) {
            // Inflating with a null parent means the layout params of the row's root element are
            // not applied.
            final View v = inflater.inflate(R.layout.license_layout,null);

            TextView name = v.findViewById(R.id.license_name);
            final TextView license = v.findViewById(R.id.license_license);
            LinearLayout itemContainer = v.findViewById(R.id.license_container);

            name.setText(entry.getName());
            license.setText(entry.getLicenseText());

            // Tapping an entry toggles its license text
            itemContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row shows its license text if it is hidden (GONE) and hides it
                    // otherwise.
                    if(license.getVisibility() == View.GONE) {
                        license.setVisibility(View.VISIBLE);
                    } else  {
                        license.setVisibility(View.GONE);
                    }
                }
            });

            container.addView(v);
        }
    }
}
