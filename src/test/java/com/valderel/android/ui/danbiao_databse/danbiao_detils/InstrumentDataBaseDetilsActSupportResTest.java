/*
 * Tests the older record screen using the intent its list row builds. `row` fetches the database
 * config through the app's own Retrofit `ApiStores.instrument02`, then puts the config's
 * `infoconf` and, when present, its `norules` detail into the extras. Tests cover the header
 * fields, the rows and the price, which is masked for non-VIPs. `server` is kept so a test can
 * mark the user as a VIP.
 */
package com.valderel.android.ui.danbiao_databse.danbiao_detils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.android.base.App;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.ui.danbiao_databse.InstrumentDataBaseModel;
import com.valderel.android.util.JsonUtils;
import com.valderel.server.FakeServer;

import java.io.Serializable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A record of the older list, opened by its row (AdapterInstrumentlist): href, id, data = infoconf, norules, title, dbtitle. */
@RunWith(RobolectricTestRunner.class)
public class InstrumentDataBaseDetilsActSupportResTest {
    private FakeServer server;

    @Before
    public void setUp() {
        server = TestLogin.server();
        TestLogin.as("testuser", "test1234");
        Views.enableClicks();
    }

    @After
    public void tearDown() {
        App.app.setUserInfo(null);
    }

    /** The database's config as the list got it (ApiStores.instrument02). */
    static InstrumentDataBaseModel config(String href) throws Exception {
        ApiStores api = ApiClient.retrofit().create(ApiStores.class);
        // `blockingFirst` makes the config call run synchronously inside the test. The response is
        // turned back into JSON text and parsed into the model.
        return JsonUtils.jsonToObject(api.instrument02(href).blockingFirst().toString(), InstrumentDataBaseModel.class);
    }

    static Intent row(String href, String id, String title, String dbtitle) throws Exception {
        InstrumentDataBaseModel model = config(href);
        Intent i = new Intent().putExtra("href", href).putExtra("id", id)
                .putExtra("data", (Serializable) model.getData().getInfoconf()).putExtra("title", title).putExtra("dbtitle", dbtitle);
        // `norules` goes in only when its detail list is non-null and non-empty; otherwise the
        // extra is absent.
        if (model.getData().getNorules().getDetail() != null && model.getData().getNorules().getDetail().size() > 0) {
            i.putExtra("norules", (Serializable) model.getData().getNorules().getDetail());
        }
        return i;
    }

    private InstrumentDataBaseDetilsAct open(String id, String title) throws Exception {
        return Robolectric.buildActivity(InstrumentDataBaseDetilsAct.class, row("ypjg", id, title, "药品价格")).setup().get();
    }

    /** The job: the record's header fields and its rows. */
    @Test
    public void showsTheRecord() throws Exception {
        InstrumentDataBaseDetilsAct a = open("j1", "阿莫西林胶囊");
        TextView title = a.findViewById(R.id.instrument_detils_title);
        Wait.until(() -> "阿莫西林胶囊".equals(title.getText().toString()));
        // The header's comment line shows the record's company.
        assertEquals("华北制药股份有限公司", ((TextView) a.findViewById(R.id.instrument_detils_comment)).getText().toString());
        Wait.until(() -> Views.shows(a, "0.25g*24粒"));
    }

    /** The price is a member's field: a user who is no VIP sees "会员查看", and a tap shows the VIP pop. */
    @Test
    public void priceIsMaskedForAGuest() throws Exception {
        InstrumentDataBaseDetilsAct a = open("j2", "布洛芬缓释胶囊");
        TextView money = a.findViewById(R.id.tv_money);
        Wait.until(() -> "会员查看".equals(money.getText().toString()));
        money.performClick();
        // Tapping the masked price opens the VIP prompt instead of revealing the value.
        assertTrue(Views.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该功能需要VIP"));
    }

    /** A VIP sees the price. */
    @Test
    public void aVipSeesThePrice() throws Exception {
        // VIP status is set first, then the user logs in again before the screen opens.
        server.markVip("testuser");
        TestLogin.as("testuser", "test1234");
        InstrumentDataBaseDetilsAct a = open("j2", "布洛芬缓释胶囊");
        TextView money = a.findViewById(R.id.tv_money);
        // For a VIP the price shows formatted with a currency sign and two decimals, as "￥18.00".
        Wait.until(() -> "￥18.00".equals(money.getText().toString()));
    }
}
