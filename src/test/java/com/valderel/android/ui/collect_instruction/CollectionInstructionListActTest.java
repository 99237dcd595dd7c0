/*
 * Covers the leaflets the user has uploaded, listed in an all tab and an accepted tab. A tap on a
 * rejected leaflet opens the upload form in edit mode, and that form is then driven with the same
 * intent, changed and resubmitted. The last test checks the upload form's order of checks for a
 * new leaflet and that no add request is sent when a check fails. Each test resets the backend and
 * logs testuser in first.
 */
package com.valderel.android.ui.collect_instruction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valderel.android.TestLogin;
import com.valderel.android.Views;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.Wait;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Leaflets the user sent (all / accepted), a rejected one corrected and sent again, the upload form's rules. */
@RunWith(RobolectricTestRunner.class)
public class CollectionInstructionListActTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
        Views.enableClicks();
        TestLogin.as("testuser", "test1234");
    }

    @Test
    public void listsByStatusAndCorrectsARejectedOne() {
        CollectionInstructionListAct a = Robolectric.buildActivity(CollectionInstructionListAct.class, new Intent()).setup().get();
        Taps.shows(a, "头孢克肟片");
        // Both leaflets from the reply are listed in the all tab.
        assertNotNull(Taps.text(a, "布洛芬缓释胶囊"));
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // the accepted tab asks for type 1 (the full list may ask for more pages meanwhile: no count, no order)
        Wait.until(() -> FakeServer.shared().sent("upload_instruction/index").stream().anyMatch(p -> "1".equals(p.get("type"))));

        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(0, false);
        Taps.tapRow(a, "头孢克肟片");
        // The edit screen is started for a result, with the leaflet's id and its status 2.
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("503", edit.getStringExtra("id"));
        assertEquals(2, edit.getIntExtra("status", -1));

        // The intent the list built is used directly to open the upload form, so the form runs in
        // the same edit mode the tap chose.
        UploadInstructionAct u = Robolectric.buildActivity(UploadInstructionAct.class, edit).setup().get();
        // In edit mode the form loads the record from the backend; the test waits until the
        // company field is filled before changing anything.
        Wait.until(() -> "示例制药有限公司".equals(((TextView) u.findViewById(R.id.company_name)).getText().toString()));
        ((TextView) u.findViewById(R.id.common_name)).setText("头孢克肟片（修订）");
        Taps.click(u.findViewById(R.id.upload));
        // A successful edit closes the form.
        Wait.until(u::isFinishing);
        assertEquals("修改成功，等待审核", ShadowToast.getTextOfLatestToast());
        // The edit request carries the changed common name.
        assertEquals("头孢克肟片（修订）", FakeServer.shared().sent("upload_instruction/edit").get(0).get("common_name"));
    }

    @Test
    public void newLeafletNeedsNamesAndAFile() {
        UploadInstructionAct u = Robolectric.buildActivity(UploadInstructionAct.class, new Intent()).setup().get();
        Taps.click(u.findViewById(R.id.upload));
        // The empty common name is the first rule checked.
        assertEquals("通用名称不能空", ShadowToast.getTextOfLatestToast());
        ((TextView) u.findViewById(R.id.common_name)).setText("阿司匹林肠溶片");
        ((TextView) u.findViewById(R.id.company_name)).setText("示例制药有限公司");
        Taps.click(u.findViewById(R.id.upload));
        // With both names filled, the next rule requires at least one image or file.
        assertEquals("说明书图片或其他格式文件，请至少上传任意一种。", ShadowToast.getTextOfLatestToast());
        // Neither failed submit sent any add request.
        assertNull(FakeServer.shared().requests().stream().filter(r -> r.startsWith("upload_instruction/add")).findFirst().orElse(null));
    }
}
