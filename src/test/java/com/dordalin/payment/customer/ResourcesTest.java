package com.dordalin.payment.customer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's job: the manifest and the resources made by aapt reach the host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void manifestAndResourcesAreLinked() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.dordalin.payment.customer", context.getPackageName());
        assertEquals("DordaLin", context.getString(R.string.app_name));
    }
}
