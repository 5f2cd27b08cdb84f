package com.vellanix.idfc;

import android.app.Activity;
import android.os.Bundle;

/**
 * Sets no content view and adds nothing to the base Activity.
 */
public class ReSend extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
