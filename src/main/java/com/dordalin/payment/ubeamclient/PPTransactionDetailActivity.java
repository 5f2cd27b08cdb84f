/*
 * Shows one transaction's details by adding TransactionDetailFragment with the intent's "item_id"
 * to the detail container, on first creation only. It publishes itself through a static field that
 * other code can read while it is alive. The floating button is hidden; its click listener shows a
 * placeholder snackbar if the button is ever made visible. The toolbar navigation icon and the
 * home item both finish the activity.
 */
package com.dordalin.payment.ubeamclient;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.dordalin.payment.customer.R;

import app.util.log.Logger;

public class PPTransactionDetailActivity extends LoginProtectedActivity {
    /**
     * Holds the most recently created activity while it is alive; getInstance returns null until
     * onCreate has run and again once that activity is destroyed.
     */
    public static PPTransactionDetailActivity instance = null;

    public static PPTransactionDetailActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pptransaction_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Set after setContentView, so a caller of getInstance always sees an activity whose
        // layout is already in place.
        instance = this;
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_up);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.hide();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own detail action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        // On recreation the fragment manager restores the existing fragment, so adding another
        // would duplicate it.
        if (savedInstanceState == null) {
            // Create the detail fragment and add it to the activity
            // using a fragment transaction.
            Bundle arguments = new Bundle();
            arguments.putString("item_id",
                    getIntent().getStringExtra("item_id"));
            Fragment fragment = new TransactionDetailFragment();
            fragment.setArguments(arguments);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.pptransaction_detail_container, fragment);
            transaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing only when the field still points to this activity keeps an older instance being
        // destroyed from wiping a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar menu items
        int id = item.getItemId();

        Logger.info("PAYAPP", " MenuItem " + item);
        // Consumes the home event and closes the screen, matching the toolbar's navigation click.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
