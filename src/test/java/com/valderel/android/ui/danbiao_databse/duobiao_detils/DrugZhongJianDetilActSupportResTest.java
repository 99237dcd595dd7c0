/*
 * Hands DrugZhongJianDetilAct a route's intermediates as a JSON string, the way the route list
 * does, and checks that the rows render from that string. It also checks the favourite box rule:
 * the box is ticked only when "hrefs" holds this database's href as an entry of its own, not
 * merely inside a longer name.
 */
package com.valderel.android.ui.danbiao_databse.duobiao_detils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CheckBox;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.Wait;
import com.valderel.android.util.SharePrenceHelper;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A route's intermediates, handed over as AdapterDrugHC hands them (data, herf, commonId, title): no request, a member's field shows 查看. */
@RunWith(RobolectricTestRunner.class)
public class DrugZhongJianDetilActSupportResTest {

    @Test
    public void listsTheIntermediatesOfTheRoute() {
        TestLogin.server();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DrugZhongJianDetilAct.class)
                .putExtra("data", "[{\"id\":\"z1\",\"name\":\"阿托伐他汀钙\",\"casn\":\"125971-95-1\",\"en\":\"Intermediate A\",\"zjtbh\":\"ZJ-001\"},"
                        + "{\"id\":\"z2\",\"name\":\"阿托伐他汀钙\",\"casn\":\"125971-96-2\",\"zjtbh\":\"ZJ-002\"}]")
                .putExtra("herf", "ywfzk").putExtra("commonId", "1").putExtra("title", "合成路线1");
        DrugZhongJianDetilAct a = Robolectric.buildActivity(DrugZhongJianDetilAct.class, i).setup().get();
        // z2 is the last row, so once ZJ-002 shows, both rows are bound.
        Wait.until(() -> Taps.text(a, "ZJ-002") != null);
        assertNotNull(Taps.text(a, "ZJ-001"));
        // Only the first row has an English name. A member's field is shown as 查看 instead of its
        // value.
        assertNotNull(Taps.text(a, "Intermediate A"));
        assertNotNull(Taps.text(a, "125971-96-2"));
        assertNotNull(Taps.text(a, "原料药编号"));
        assertNotNull(Taps.text(a, "查看"));
        // 分子编号 must be absent, so this layout labels the rows with 原料药编号 instead.
        assertNull(Taps.text(a, "分子编号"));
    }

    /** Another saved database whose name holds this one's leaves the menu's favourite box unchecked. */
    @Test
    public void favouriteBoxIsUncheckedWhenOnlyALongerNameIsSaved() throws Exception {
        TestLogin.server();
        // ",ywfzk2" contains "ywfzk" as a substring, so a plain substring check would tick the
        // box. The unchecked box shows the match is made on the whole entry.
        SharePrenceHelper.setInfo("hrefs", ",ywfzk2");
        try {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), DrugZhongJianDetilAct.class)
                    .putExtra("data", "[{\"id\":\"z1\",\"name\":\"阿托伐他汀钙\",\"zjtbh\":\"ZJ-001\"}]")
                    .putExtra("herf", "ywfzk").putExtra("commonId", "1").putExtra("title", "合成路线1");
            DrugZhongJianDetilAct a = Robolectric.buildActivity(DrugZhongJianDetilAct.class, i).setup().get();
            Field f = DrugZhongJianDetilAct.class.getDeclaredField("checkBox");
            f.setAccessible(true);
            assertFalse(((CheckBox) f.get(a)).isChecked());
        } finally {
            SharePrenceHelper.setInfo("hrefs", null);
        }
    }
}
