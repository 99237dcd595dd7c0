/*
 * Robolectric test that starts the tender record screen with its extras set by hand. The header
 * values come from the intent, and a config list parsed here from JSON with Gson names which
 * fields of the zhongbiao/detail reply get a row. The test waits for the configured values to
 * appear. It then checks that the request carried the record id and that the money shows with a ￥
 * prefix.
 */
package com.valderel.android.ui.tender_database.tender_database_detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.server.FakeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The older tender record screen (nothing starts it; its own extras): the header from the intent, a row per config field from zhongbiao/detail. */
@RunWith(RobolectricTestRunner.class)
public class TenderDataBase_DetailActSupportResTest {

    @Test
    public void showsTheRecordByTheConfig() {
        TestLogin.server();
        // The TypeToken keeps the generic element type, so Gson builds InfoconfBean objects rather
        // than maps.
        ArrayList<InstrumentDataBaseModel.DataBean.InfoconfBean> conf = new Gson().fromJson(
                "[{\"field\":\"guifanguige\",\"label\":\"规格\"},{\"field\":\"first\",\"label\":\"省份\"}]",
                new TypeToken<ArrayList<InstrumentDataBaseModel.DataBean.InfoconfBean>>() {}.getType());
        Intent i = new Intent(App.app, TenderDataBase_DetailAct.class).putExtra("tender_database_id", "z1")
                .putExtra("name", "阿莫西林胶囊").putExtra("company", "华北制药股份有限公司").putExtra("money", "5.60")
                .putExtra("title", "药品中标").putExtra("href", "zhongbiao").putExtra("tableconf", conf);
        TenderDataBase_DetailAct a = Robolectric.buildActivity(TenderDataBase_DetailAct.class, i).setup().get();
        // Neither value is among the intent's extras, so showing them proves the rows were filled
        // from the detail reply.
        Wait.until(() -> Views.shows(a, "0.25g") && Views.shows(a, "河北"));
        assertEquals("z1", FakeServer.shared().sent("zhongbiao/detail").get(0).get("id"));
        assertEquals("￥5.60", a.tvMoney.getText().toString());
        assertEquals("华北制药股份有限公司", a.tvCompany.getText().toString());
    }
}
