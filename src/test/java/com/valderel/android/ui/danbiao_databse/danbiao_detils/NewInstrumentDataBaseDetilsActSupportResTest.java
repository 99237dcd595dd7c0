package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.server.FakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The newer record screen: with no config in the intent (href, detail_id, title) it asks config/view first. */
@RunWith(RobolectricTestRunner.class)
public class NewInstrumentDataBaseDetilsActSupportResTest {

    @Before
    public void setUp() {
        TestLogin.server();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    /** The job: the config's fields of the record, its name as the title. */
    @Test
    public void showsTheRecordByTheConfig() {
        Intent i = new Intent(App.app, NewInstrumentDataBaseDetilsAct.class).putExtra("href", "ypjg").putExtra("detail_id", "j2")
                .putExtra("title", "药品价格").putExtra("share_title", "药品价格").putExtra("share_description", "布洛芬缓释胶囊")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // started as the system starts it: only a screen the manifest declares
        shadowOf(App.app).checkActivities(true);
        App.app.startActivity(i);
        NewInstrumentDataBaseDetilsAct a = Robolectric.buildActivity(NewInstrumentDataBaseDetilsAct.class,
                shadowOf(App.app).getNextStartedActivity()).setup().get();
        TextView title = a.findViewById(R.id.instrument_detils_title);
        Wait.until(() -> "布洛芬缓释胶囊".equals(title.getText().toString()));
        assertEquals("ypjg", FakeServer.shared().sent("config/view").get(0).get("dbname"));
        // one row per other field of the config, label and the record's value
        Wait.until(() -> a.adapterNew.getDataList().size() > 0);
        boolean spec = false;
        for (InstrumentDataBaseDetilsModel02 row : a.adapterNew.getDataList()) {
            spec |= "规格".equals(row.getKey()) && "0.3g*20粒".equals(row.getVaule());
        }
        assertEquals(true, spec);
    }
}
