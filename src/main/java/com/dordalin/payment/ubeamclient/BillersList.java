/*
 * Lists every stored biller from BillerDetail.findAll and returns the one the user taps. The
 * activity is the click listener for the search icons and also for the adapter rows, because it
 * passes itself to BillerAdapter; onClick dispatches by view id. A search toolbar filters the
 * adapter as text changes, and back or delete-on-empty closes it. A row tap puts the row's
 * category id and biller string into the result intent with result code 123, then finishes.
 */
package com.dordalin.payment.ubeamclient;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.BillerAdapter;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;

import app.data.sync.UIUtil;

import java.util.List;

public class BillersList extends LoginProtectedActivity implements View.OnClickListener {
    private RecyclerView billersRecycler;
    private RecyclerView.LayoutManager layoutManager;
    private ImageButton searchIcon;
    private ImageButton backIcon;
    private ImageButton closeIcon;
    private EditText searchEditText;
    private View searchToolbar;
    private BillerAdapter billersAdapter;
    /**
     * Filled once in onCreate before setupRecycler, which hands this list to the adapter.
     */
    private List<BillerDetail> billers;

    private void setupSearchListeners() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs here and again in afterTextChanged, so each edit filters twice
                // with the same text.
                billersAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                billersAdapter.getFilter().filter(s);
            }
        });

        searchEditText.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Delete on an already empty field closes the search bar. Returning false still
                // lets the key reach the field's normal handling.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((searchEditText.length()) == 0) {
                        clearSearch();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Clearing the text fires the watcher with empty text, which refilters the adapter and puts
     * the full list back before the bar is hidden.
     */
    private void clearSearch() {
        searchEditText.getText().clear();
        searchToolbar.setVisibility(View.GONE);
        UIUtil.hideSoftInput(BillersList.this, searchEditText);
    }

    private void findViews(){
        searchIcon = findViewById(R.id.search_icon);
        searchEditText = findViewById(R.id.search_bank_edit_text);
        backIcon = findViewById(R.id.search_bar_back_icon);
        closeIcon = findViewById(R.id.search_bar_close_icon);
        searchToolbar = findViewById(R.id.bank_search_custom_toolbar);
        billersRecycler = findViewById(R.id.recycler_biller_list);
        // Routes the three icon clicks to this activity's onClick.
        backIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        searchEditText.setHint(R.string.search_biller_hint);
        searchEditText.performClick();
    }
    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(this);
        billersRecycler.setLayoutManager(layoutManager);

        // The third argument makes this activity the click listener for rows, which arrive in
        // onClick under the row id lay_biller_adapter.
        billersAdapter = new BillerAdapter(this, billers, this);
        billersRecycler.setAdapter(billersAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(billersRecycler.getContext(),
                LinearLayoutManager.VERTICAL);
        billersRecycler.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Must run before setupRecycler; otherwise the adapter would be built with a null list.
     */
    private void loadBillers(){
        billers = BillerDetail.findAll();
    }

    /**
     * While search is open, back only closes it and restores the full list; a second back then
     * leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if(searchToolbar.getVisibility() == View.VISIBLE){
            searchToolbar.setVisibility(View.GONE);
            searchEditText.getText().clear();
            UIUtil.hideSoftInput(BillersList.this, searchEditText);
        }else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billers_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mTitle = findViewById(R.id.toolbar_name);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mTitle.setText("Biller List");
        }
        // The order is required: views first, then data, then the adapter that needs both, and
        // listeners last because they use the adapter.
        findViews();
        loadBillers();
        setupRecycler();
        setupSearchListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
                default: break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_icon:
                searchToolbar.setVisibility(View.VISIBLE);
                searchEditText.requestFocus();
                UIUtil.showSoftInput(BillersList.this, searchEditText);
                break;
            case R.id.lay_biller_adapter:
                // Each id and biller value is read from the row's view tags, with 0 or an empty
                // string when a tag is missing. For example, a row tagged only with a biller gives
                // category 0 and that biller.
                finishWithSelection((v.getTag(R.string.billers_holder_tag_category_id) != null ? (int) v.getTag(R.string.billers_holder_tag_category_id) : 0),
                        (v.getTag(R.string.billers_holder_tag_biller) != null ? (String) v.getTag(R.string.billers_holder_tag_biller) : ""));
                break;
            case R.id.search_bar_back_icon:
                // Because the search bar is visible when this icon is shown, onBackPressed closes
                // the search here instead of leaving.
                UIUtil.hideSoftInput(BillersList.this, searchEditText);
                onBackPressed();
                break;
            case R.id.search_bar_close_icon:
                clearSearch();
                break;
        }
    }

    private void finishWithSelection(int category, String selectedBiller) {
        Intent intent = new Intent();
        intent.putExtra("BILLER_SEARCH_SELECTED_CATEGORY_ID", category);
        intent.putExtra("BILLER_SEARCH_SELECTED_BILLER", selectedBiller);
        // The result code is 123 rather than RESULT_OK, so the caller has to test for 123 to read
        // the two extras.
        setResult(123, intent);
        finish();
    }

}
