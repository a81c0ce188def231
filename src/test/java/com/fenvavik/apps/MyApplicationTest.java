/*
 * Checks under Robolectric that the running application is MyApplication's singleton, that its
 * static context is the same object, and which API base URL the test build resolves.
 */
package com.fenvavik.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsWithItsResourcesAndContext() {
        MyApplication app = MyApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertSame(app, MyApplication.context);
        assertEquals("http://127.0.0.1:8090/", app.getString(R.string.api_base_url));
    }
}
