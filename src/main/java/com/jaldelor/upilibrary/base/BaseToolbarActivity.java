package com.jaldelor.upilibrary.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jaldelor.upilibrary.R;

/**
 * Base of the UPI screens: finds the layout's toolbar and makes it the action bar.
 */
public class BaseToolbarActivity extends AppCompatActivity {

    protected Toolbar toolbar;

    public Toolbar setupToolbar() {
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                try {
                    // AppCompat throws here if the window already has its own action bar.
                    setSupportActionBar(toolbar);
                } catch (Exception ignored) {
                }
            }
        }
        return toolbar;
    }

    public Toolbar getToolbar() {
        return setupToolbar();
    }
}
