/*
 * Shows the details of one favourite. It hides the floating button and places
 * FavoriteTransactionsFragment with the intent's "item_id" into the detail container. Both the
 * toolbar navigation icon and the home menu item finish the activity. The fragment is added only
 * on first creation; on recreation the fragment manager restores the fragment it already holds,
 * which prevents a duplicate.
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
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.FavoriteTransactionsFragment;

import app.util.log.Logger;

public class PPFavoriteDetailActivity extends LoginProtectedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pp_favorite_detail);
        // The toolbar is optional in the layout. Without it, no navigation icon or click handler
        // is set, and only the home menu item can close the screen.
        Toolbar toolbar = findViewById(R.id.toolbar);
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
        // The floating button from the layout is never shown on this screen.
        fab.hide();

        if (savedInstanceState == null) {
            // Create the detail fragment and add it to the activity
            // using a fragment transaction.
            Bundle arguments = new Bundle();
            // Only "item_id" is passed on; other intent extras do not reach the fragment.
            arguments.putString("item_id",
                    getIntent().getStringExtra("item_id"));
            Fragment fragment = new FavoriteTransactionsFragment();
            fragment.setArguments(arguments);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.pptransaction_detail_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        Logger.info("PAYAPP", " MenuItem " + item);
        // Returning true consumes the home event so super does not handle it a second time.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
