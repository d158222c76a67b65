/*
 * Checks under Robolectric that app_name resolves through the generated R class to Food Order.
 */
package com.lahza.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appResourcesLoadThroughR() {
        assertEquals("Food Order", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
