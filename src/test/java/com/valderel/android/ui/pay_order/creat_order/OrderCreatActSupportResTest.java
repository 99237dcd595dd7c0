/*
 * The test builds the older order confirmation from the plans reply with plan index 2 and checks
 * that the plan's period and privileges render. It then taps pay twice. With the agreement
 * unchecked, it gets a toast and nothing starts. With the agreement checked, the payment activity
 * starts for result right away, with goods_id 33 and price ￥598.
 */
package com.valderel.android.ui.pay_order.creat_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.valderel.android.TestLogin;
import com.valderel.android.Taps;
import com.valderel.android.R;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.android.ui.order_core.creat_order.PayAct;
import com.valderel.android.ui.order_core.vip_combo.OrderPayInfoModel;
import com.valderel.server.FakeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The older order confirmation: the plan and its privileges, the agreement check, then the payment screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp") // the privileges list sits below the fold of a phone screen: no rows are made there
public class OrderCreatActSupportResTest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
        TestLogin.as("testuser", "test1234");
        Taps.nextTap();
    }

    @Test
    public void confirmsThePlanThenOpensPayment() {
        OrderPayInfoModel info = ApiClient.retrofit().create(ApiStores.class).onPayInfo().blockingFirst();
        // Index 2 is the year plan: "12个月", goods id 33 and ￥598.
        Intent i = new Intent().putExtra("pos", 2).putExtra("base_info", info.getData().getAccess_primary());
        OrderCreatAct a = Robolectric.buildActivity(OrderCreatAct.class, i).setup().get();
        assertNotNull(Taps.shows(a, "12个月"));
        assertNotNull(Taps.shows(a, "数据库特权"));
        Taps.click(a.findViewById(R.id.tv_pay));
        // The agreement toast for this screen names a different agreement from the one in the
        // order_core confirmation.
        assertEquals("请同意《购买协议》", ShadowToast.getTextOfLatestToast());
        // The refused tap starts nothing.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        ((CheckBox) a.findViewById(R.id.cb_user_konw)).setChecked(true);
        Taps.click(a.findViewById(R.id.tv_pay));
        // No confirmation dialog comes between the checked tap and the start of the payment
        // activity.
        Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PayAct.class.getName(), pay.getComponent().getClassName());
        assertEquals("33", pay.getStringExtra("goods_id"));
        assertEquals("￥598", pay.getStringExtra("price"));
    }
}
