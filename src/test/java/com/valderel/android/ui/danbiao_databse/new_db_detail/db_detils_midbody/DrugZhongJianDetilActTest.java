/*
 * Starts DrugZhongJianDetilAct with intermediate rows passed as a JSON string in "data". It checks
 * each row's fields and the 原料药编号 label, the 查看 mask shown where a field is missing, and an empty
 * list when the string is not JSON.
 */
package com.valderel.android.ui.danbiao_databse.new_db_detail.db_detils_midbody;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.valderel.android.Views;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A drug's intermediates (opened from the detail's hc list, AdapterDrugHC): the rows it is handed, masked when a field is missing. */
@RunWith(RobolectricTestRunner.class)
public class DrugZhongJianDetilActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    /**
     * Builds the intent as the hc list does, with herf ywfzk and commonId 12; only data varies
     * between tests.
     */
    static Intent open(String data) {
        return new Intent().putExtra("data", data).putExtra("herf", "ywfzk").putExtra("commonId", "12").putExtra("title", "中间体");
    }

    @Test
    public void rowsShowTheirFieldsAndMaskTheMissingOnes() {
        String data = "[{\"id\":\"1\",\"name\":\"水杨酸\",\"casn\":\"69-72-7\",\"en\":\"Salicylic acid\",\"pinm\":\"SYS\",\"zjtbh\":\"ZJ001\"},"
                + "{\"id\":\"2\",\"name\":\"乙酸酐\",\"casn\":\"108-24-7\",\"pinm\":\"YSG\",\"zjtbh\":\"ZJ002\"}]";
        // The rows are read from the intent during setup, so they are on screen without any wait.
        DrugZhongJianDetilAct<?> a = Robolectric.buildActivity(DrugZhongJianDetilAct.class, open(data)).setup().get();
        View root = a.getWindow().getDecorView();
        assertNotNull(Views.find(root, "水杨酸"));
        assertNotNull(Views.find(root, "Salicylic acid"));
        assertNotNull(Views.find(root, "108-24-7"));
        assertNotNull(Views.find(root, "原料药编号："));
        // the second row has no English name
        assertNotNull(Views.find(root, "查看"));
    }

    @Test
    public void unreadableDataLeavesTheListEmpty() {
        // "not json" cannot be parsed. The activity still opens, and no row label appears.
        DrugZhongJianDetilAct<?> a = Robolectric.buildActivity(DrugZhongJianDetilAct.class, open("not json")).setup().get();
        assertNull(Views.find(a.getWindow().getDecorView(), "原料药编号："));
    }
}
