/*
 * Shows one bill: a biller logo and name, a two-column grid of its parameters, and optional
 * disclaimer and status text. onCreate finds the views, reads the serialized BillDetails from the
 * "BILL_DETAILS_DISPLAY_EXTRAS" extra, then binds it. That order matters: binding uses both the
 * views and billDetails, and it dereferences billDetails without a check, so the extra must be
 * present.
 */
package com.dordalin.payment.ubeamclient;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.BillDetailsAdapter;
import com.dordalin.payment.ubeamclient.model.BillDetails;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;

import org.apache.commons.lang3.StringUtils;

public class BillDetailsDisplay extends AppCompatActivity {
    private ImageView logoView;
    private BillDetails billDetails;
    private TextView disclaimerView;
    private TextView statusView;
    private TextView billerNameView;
    private RecyclerView recyclerView;
    private Bundle extras;

    private void bindBillDetails(){
        // The image source is whatever BillerDetail.getOptionLabel returns for the bill's status.
        // biller_unknown shows while the image loads and also if the load fails.
        Glide.with(BillDetailsDisplay.this).load(BillerDetail.getOptionLabel(billDetails.getStatus())).placeholder(R.drawable.biller_unknown).error(R.drawable.biller_unknown).into(logoView);

        // The name text comes from BillerDetail.getOptionCode applied to the same status value as
        // the logo.
        billerNameView.setText(BillerDetail.getOptionCode(billDetails.getStatus()));
        setupDetailsGrid();
        // Label and value are written only when StringUtils.isNotBlank passes them. Otherwise the views keep the
        // text from the layout.
        if(StringUtils.isNotBlank(billDetails.getLabel())){
            disclaimerView.setText(billDetails.getLabel());
        }
        if(StringUtils.isNotBlank(billDetails.getValue())){
            statusView.setText(billDetails.getValue());
        }
    }

    /**
     * Leaves billDetails null when there is no intent, no extras or no such key; getSerializable
     * returns null for a missing key.
     */
    private void readExtras() {
        if (getIntent() != null) {
            extras = getIntent().getExtras();
            if (extras != null) {
                billDetails = (BillDetails) extras.getSerializable("BILL_DETAILS_DISPLAY_EXTRAS");
            }
        }
    }

    private void findViews(){
        logoView = findViewById(R.id.image_bill_details_logo);
        billerNameView = findViewById(R.id.text_biller_name);
        recyclerView = findViewById(R.id.recycler_bill_details_display);
        disclaimerView = findViewById(R.id.text_bill_details_display_disclaimer);
        statusView = findViewById(R.id.text_bill_details_display_bill_status);
    }
    /**
     * Each parameter entry becomes one cell from bill_details_grid_holder, filled left to right in
     * two columns, so five entries take three rows.
     */
    private void setupDetailsGrid() {
        final GridLayoutManager layoutManager =
                new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        final BillDetailsAdapter adapter =
                new BillDetailsAdapter(this, billDetails.getParamDetails(), R.layout.bill_details_grid_holder);
        recyclerView.setAdapter(adapter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details_display);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Bill details");
        }
        // Must come before bindBillDetails, which writes into these views.
        findViews();
        readExtras();
        bindBillDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Handles the action-bar up arrow as a back press. The switch then falls through
                // to the superclass, whose value is returned.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
