package com.dalrevel;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test public void appName() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("Car services", c.getString(com.mena.customer.R.string.app_name));
    }
}
