package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An off-label record, opened by its row of the unlabeleduse list (AdapterInstrumentlist). */
@RunWith(RobolectricTestRunner.class)
public class InstrumentDataBaseDetilsAct02SupportResTest {

    @Before
    public void setUp() {
        TestLogin.server();
        TestLogin.as("testuser", "test1234");
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    /** The job: the drug, its approved indication and one group per off-label use, the first expanded. */
    @Test
    public void showsTheOffLabelUses() throws Exception {
        InstrumentDataBaseDetilsAct02 a = Robolectric.buildActivity(InstrumentDataBaseDetilsAct02.class,
                InstrumentDataBaseDetilsActSupportResTest.row("unlabeleduse", "u1", "阿司匹林", "超说明书用药")).setup().get();
        TextView title = a.findViewById(R.id.instrument_detils_title);
        Wait.until(() -> "阿司匹林".equals(title.getText().toString()));
        assertEquals("批准适应症：解热镇痛；抗血小板聚集", ((TextView) a.findViewById(R.id.indication)).getText().toString());
        // the groups' list: one heading per off-label use, the first expanded (its three rows and references follow it)
        Wait.until(() -> a.adapterSuperInstruce.getDataList().size() > 2);
        assertEquals("超说明书用药(1)", ((com.valderel.android.modle.SuperModel0ITem) a.adapterSuperInstruce.getDataList().get(0)).getShiyingzheng());
        assertTrue(a.adapterSuperInstruce.getDataList().get(a.adapterSuperInstruce.getDataList().size() - 1) instanceof com.valderel.android.modle.SuperModel0ITem);
    }

    /** An id the database doesn't hold: the empty state, the title stays unset. */
    @Test
    public void anUnknownRecordShowsNothing() throws Exception {
        InstrumentDataBaseDetilsAct02 a = Robolectric.buildActivity(InstrumentDataBaseDetilsAct02.class,
                InstrumentDataBaseDetilsActSupportResTest.row("unlabeleduse", "u9", "阿司匹林", "超说明书用药")).setup().get();
        Wait.until(() -> com.valderel.server.FakeServer.shared().requests().contains("unlabeleduse/u9 404"));
        assertEquals("", ((TextView) a.findViewById(R.id.indication)).getText().toString().replace("indication", ""));
    }
}
