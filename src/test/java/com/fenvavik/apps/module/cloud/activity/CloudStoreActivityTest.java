/*
 * Robolectric test that the cloud store menu has exactly one row for each listed screen, and that
 * clicking each row in turn starts the matching activity.
 */
package com.fenvavik.apps.module.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.fenvavik.apps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudStoreActivityTest {

    @Test
    public void eachRowOpensItsCloudScreen() {
        CloudStoreActivity activity = Robolectric.buildActivity(CloudStoreActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.layoutContent);
        // Order matters: the i-th child of layoutContent must open the i-th class here. The count
        // check fails if a row is added or removed without this array being updated to match.
        Class<?>[] screens = {CloudProductListActivity.class, CloudSaleListActivity.class, CloudExtensionMonthTopTabActivity.class};
        assertEquals(screens.length, rows.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            rows.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
