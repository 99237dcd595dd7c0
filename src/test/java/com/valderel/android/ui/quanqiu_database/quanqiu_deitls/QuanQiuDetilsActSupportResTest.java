/*
 * Opens a global drug's detail screen with the extras a list row passes, then waits for the answer
 * for id q1 before checking the filled fields. The title, type and status extras only mirror what
 * the caller sends. The CAS number, originating company and ATC path checked here are expected
 * from the backend's record.
 */
package com.valderel.android.ui.quanqiu_database.quanqiu_deitls;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A global drug's detail, opened from the list row with href and id: the fields and the ATC path the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class QuanQiuDetilsActSupportResTest {

    @Before
    public void setUp() {
        // Reset so the record served for q1 is the seeded one.
        FakeServer.shared().reset();
    }

    @Test
    public void showsTheDrugOfTheRow() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QuanQiuDetilsAct.class);
        i.putExtra("href", "quanqiu");
        i.putExtra("id", "q1");
        i.putExtra("title", "阿托伐他汀");
        i.putExtra("englisttitle", "Atorvastatin");
        i.putExtra("type", "1");
        i.putExtra("higheststatus", "上市");
        i.putExtra("dbtitle", "全球药品");
        QuanQiuDetilsAct a = Robolectric.buildActivity(QuanQiuDetilsAct.class, i).setup().get();
        TextView cas = a.findViewById(R.id.tv_cas);
        // The CAS field starts empty, so a non-empty value is the sign that the detail has arrived
        // before any field is read.
        Wait.until(() -> cas.getText().length() > 0);
        assertEquals("134523-00-5", cas.getText().toString());
        assertEquals("辉瑞", ((TextView) a.findViewById(R.id.tv_originatorcompany)).getText().toString());
        // The ATC path is shown as one string with '>' between its levels.
        assertEquals("心血管系统>调节血脂药", ((TextView) a.findViewById(R.id.tv_atcarr)).getText().toString());
    }
}
