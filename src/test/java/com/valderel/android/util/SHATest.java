/*
 * Tests of SHA against the fake server over a plain OkHttp client. A request signed with
 * SHA.arithmetic over its timestamp and random string is answered in encoded form, and SHA.decrypt
 * turns that into JSON with code 200. A signature made over a different timestamp gets code 400.
 * decrypt passes text that is already JSON through unchanged and undoes encrypt.
 */
package com.valderel.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valderel.server.FakeServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The API's signing and reply encoding: a signed request is answered encrypted and decrypt reads it; an unsigned one is refused. */
@RunWith(RobolectricTestRunner.class)
public class SHATest {

    @Before
    public void setUp() {
        FakeServer.shared().reset();
    }

    @Test
    public void signedRequestIsAnsweredAndDecoded() throws Exception {
        String ts = "1700000000", rand = SHA.getRandomString();
        String body = get("member/clickAds?adid=1&timeStamp=" + ts + "&randStr=" + rand + "&signature=" + SHA.arithmetic(ts, rand));
        // The raw reply must not begin with a brace, showing that it came back encoded rather than
        // as plain JSON.
        assertNotEquals('{', body.charAt(0));
        assertEquals(200, JsonParser.parseString(SHA.decrypt(body)).getAsJsonObject().get("code").getAsInt());
    }

    @Test
    public void wrongSignatureIsRefused() throws Exception {
        // The signature is computed for timestamp 1700000001 while the query sends 1700000000, so
        // it cannot match.
        String body = get("member/clickAds?adid=1&timeStamp=1700000000&randStr=abc&signature=" + SHA.arithmetic("1700000001", "abc"));
        JsonObject reply = JsonParser.parseString(SHA.decrypt(body)).getAsJsonObject();
        assertEquals(400, reply.get("code").getAsInt());
    }

    @Test
    public void plainTextComesBackUnchanged() {
        assertEquals("{\"code\":200}", SHA.decrypt("{\"code\":200}"));
        assertEquals("说明书", SHA.decrypt(SHA.encrypt("说明书")));
    }

    private static String get(String path) throws Exception {
        Request r = new Request.Builder().url(FakeServer.shared().url() + path).build();
        return new OkHttpClient().newCall(r).execute().body().string();
    }
}
