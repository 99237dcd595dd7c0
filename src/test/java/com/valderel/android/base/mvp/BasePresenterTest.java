/*
 * Checks the shared presenter: how reply codes are classified, and what a reply code does to a
 * request's callback. Each request goes through addSubscription to the fake server. The test then
 * polls until the callback has written to the shared got list. A 11015 reply is also expected to
 * post an OutLoginEvent on the EventBus before the failure callback runs.
 */
package com.valderel.android.base.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.valderel.android.Wait;
import com.valderel.android.event.OutLoginEvent;
import com.valderel.android.retrofit.ApiCallback;
import com.valderel.android.retrofit.ApiClient;
import com.valderel.android.retrofit.ApiStores;
import com.valderel.server.FakeServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** The rules every screen's requests rest on: which reply codes count as success, permission and list limits, and what a code does to the callback. */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {
    /**
     * Its type parameter is Object, and attachView is called with no argument before every test.
     */
    private final BasePresenter<Object> presenter = new BasePresenter<>();
    private final ApiStores api = ApiClient.retrofit().create(ApiStores.class);
    /**
     * Records, in order, the entries written by the callback (ok or the failure message) and by
     * the event listener ("event " plus the event type).
     */
    private final List<String> got = new ArrayList<>();

    @Before
    public void setUp() {
        FakeServer.shared().reset();
        presenter.attachView();
    }

    @Test
    public void codesOfAReply() {
        // 200 is the only success code shown. 11016 is not a success but is a permission code, as
        // is 10011. 11052 is a list limit, not a permission code.
        assertTrue(presenter.resultCodeStatus(200));
        assertFalse(presenter.resultCodeStatus(-1));
        assertFalse(presenter.resultCodeStatus(11016));
        assertTrue(presenter.isPerssion(11016));
        assertTrue(presenter.isPerssion(10011));
        assertFalse(presenter.isPerssion(11052));
        assertTrue(presenter.isListLimit(11052));
        assertFalse(presenter.isListLimit(200));
    }

    @Test
    public void okReplyReachesOnSuccess() {
        request();
        assertEquals("ok", got.get(0));
    }

    @Test
    public void noPermissionReachesOnFailureAsItsCode() {
        // The fake server answers this endpoint with the given code, which is the endpoint upadid
        // calls.
        FakeServer.shared().answerCode("member/clickAds", 11016);
        request();
        // A permission failure reaches onFailure as the bare code in text.
        assertEquals("11016", got.get(0));
    }

    @Test
    public void expiredSessionAsksToLogInAgain() {
        FakeServer.shared().answerCode("member/clickAds", 11015);
        // simple eventbus delivers to the annotated method even though it is private.
        Object listener = new Object() {
            @Subscriber
            private void outLogin(OutLoginEvent e) {
                got.add("event " + e.type);
            }
        };
        EventBus.getDefault().register(listener);
        try {
            request();
            // The event with type 1 is recorded before the failure message, and for 11015 the
            // failure message is 暂无权限 rather than the code.
            assertEquals("[event 1, 暂无权限]", got.toString());
        } finally {
            // Unregistered in finally so the listener never receives events in later tests.
            EventBus.getDefault().unregister(listener);
        }
    }

    private void request() {
        presenter.addSubscription(api.upadid(1), callback());
        // Waits until the last entry is not an event. For 11015 this means the test waits past the
        // event for the callback's own entry.
        Wait.until(() -> !got.isEmpty() && !got.get(got.size() - 1).startsWith("event"));
    }

    private ApiCallback<JsonObject> callback() {
        return new ApiCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                got.add("ok");
            }

            @Override
            public void onFailure(String msg) {
                got.add(msg);
            }
        };
    }
}
