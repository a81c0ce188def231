/*
 * Builds the report screen from a BodyInfoExtra put into the starting intent. It checks the
 * headline fields and the adapter rows built from the extra. Without the extra, the screen shows
 * an error toast and finishes.
 */
package com.fenvavik.apps.module.weigh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.weigh.adapter.FatReportAdapter;
import com.fenvavik.apps.shared.bean.BodyInfoExtra;
import com.fenvavik.apps.shared.bean.FatReport;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BodyFatReportActivityTest {

    @Test
    public void showsTheReportOfTheMeasurement() {
        // Gson fills only the fields given here; the bean's other fields keep their defaults.
        BodyInfoExtra extra = new Gson().fromJson("{\"score\":88,\"weight\":65.3,\"fatLevel\":3,\"createDate\":\"2026-12-18\","
                + "\"comment\":\"良好\",\"bmi\":21.32,\"bmiDesc\":\"标准\",\"bmiColour\":\"#33AA33\","
                + "\"muscleMassDesc\":\"偏高\",\"muscleMassColour\":\"#FF5A5A\",\"proteinMassDesc\":\"标准\",\"proteinMassColour\":\"#33AA33\"}", BodyInfoExtra.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyFatReportActivity.class).putExtra("BodyInfoExtra", extra);
        BodyFatReportActivity activity = Robolectric.buildActivity(BodyFatReportActivity.class, intent).setup().get();

        // A score of 88 is shown as "88.0".
        assertEquals("88.0", ((TextView) activity.findViewById(R.id.tvScore)).getText().toString());
        assertEquals("65.3", ((TextView) activity.findViewById(R.id.tvWeight)).getText().toString());
        // The expected tvBmi text differs from bmiDesc in the extra, so the screen does not copy
        // that field into it.
        assertEquals("偏重", ((TextView) activity.findViewById(R.id.tvBmi)).getText().toString());
        assertEquals("良好", ((TextView) activity.findViewById(R.id.tvComment)).getText().toString());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The adapter always holds 16 rows here. Index 15, the last, is the protein row, whose
        // desc and color come from the proteinMass fields.
        assertEquals(16, list.getAdapter().getItemCount());
        FatReport protein = ((FatReportAdapter) list.getAdapter()).getItem(15);
        assertEquals("蛋白量/kg", protein.key);
        assertEquals("标准", protein.desc);
        assertEquals("#33AA33", protein.color);
    }

    @Test
    public void refusesToOpenWithoutAMeasurement() {
        // The intent has no BodyInfoExtra.
        BodyFatReportActivity activity = Robolectric.buildActivity(BodyFatReportActivity.class).setup().get();
        assertEquals("数据出错，请重新测量", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
