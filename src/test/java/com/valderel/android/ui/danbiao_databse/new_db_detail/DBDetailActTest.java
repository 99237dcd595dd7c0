package com.valderel.android.ui.danbiao_databse.new_db_detail;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.valderel.android.Views;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An entry's detail, opened from a result row (AdapterAnkoDBList). */
@RunWith(RobolectricTestRunner.class)
public class DBDetailActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    static Intent row(String id) {
        return new Intent().putExtra("href", "ypxs").putExtra("allhref", "ypxs").putExtra("commonId", "4")
                .putExtra("type", "1").putExtra("title", "药品销售").putExtra("detail_id", id);
    }

    @Test
    public void detailShowsTheRecordsFieldsByTheConfig() {
        DBDetailAct a = Robolectric.buildActivity(DBDetailAct.class, row("1003")).setup().get();
        View root = a.getWindow().getDecorView();
        Wait.until(() -> Views.find(root, "示例制药一厂") != null);
        // the sales figure is a member's field: a guest does not see it
        assertNull(Views.find(root, "2100"));
    }

    @Test
    public void unknownEntryShowsNoFields() {
        DBDetailAct a = Robolectric.buildActivity(DBDetailAct.class, row("9999")).setup().get();
        Wait.until(() -> FakeServer.shared().requests().size() >= 1 && FakeServer.shared().sent("config/view").size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Views.find(a.getWindow().getDecorView(), "示例制药一厂"));
    }

    /** A field the config marks as an attachment (url "5") whose value is plain text shows the record, that field empty. */
    @Test
    public void attachmentFieldWithAPlainValueShowsTheRecord() {
        FakeServer.shared().data("databases").getAsJsonObject().getAsJsonObject("dbs").getAsJsonObject("ypxs")
                .getAsJsonArray("infoconf").get(1).getAsJsonObject().addProperty("url", "5");
        DBDetailAct a = Robolectric.buildActivity(DBDetailAct.class, row("1003")).setup().get();
        View root = a.getWindow().getDecorView();
        Wait.until(() -> Views.find(root, "二甲双胍片") != null);
        assertNull(Views.find(root, "示例制药一厂"));
    }

    /** A field the config links by a separator (url "2") whose value holds one link shows that link. */
    @Test
    public void separatedLinkFieldWithOneValueShowsIt() {
        com.google.gson.JsonObject company = FakeServer.shared().data("databases").getAsJsonObject().getAsJsonObject("dbs")
                .getAsJsonObject("ypxs").getAsJsonArray("infoconf").get(1).getAsJsonObject();
        company.addProperty("url", "2");
        company.addProperty("urlsep", ";");
        company.addProperty("uri", "https://files.example/");
        DBDetailAct a = Robolectric.buildActivity(DBDetailAct.class, row("1003")).setup().get();
        View root = a.getWindow().getDecorView();
        Wait.until(() -> Views.find(root, "示例制药一厂\n") != null);
    }
}
