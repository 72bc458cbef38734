/*
 * Checks what HttpRequestUtils delivers to its Handler. With the stub server, the code request and
 * the login each arrive with what 1 and response code "0000". arg1 is 0 for the code request and
 * the login's last argument for the login, and the login result carries a "token". With nothing
 * listening, the failure arrives with what 2 and arg1 still set from the caller.
 */
package com.iot.glb.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Message;

import com.iot.glb.AppTestCase;
import com.iot.glb.bean.BaseResult;
import com.iot.glb.config.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.HashMap;

/** A call through HttpRequestUtils reaches the stub server and its reply reaches a Handler. */
public class HttpRequestUtilsTest extends AppTestCase {

    @Test
    @SuppressWarnings("unchecked")
    public void codeThenLoginReachTheHandler() throws Exception {
        HttpRequestUtils.loadGetMessage(KNOWN_PHONE, "1", "", RuntimeEnvironment.getApplication(), handler, "test");
        Message sent = nextReply();
        assertEquals(1, sent.what);
        assertEquals(0, sent.arg1);
        assertEquals("0000", ((BaseResult) sent.obj).getResponseCode());

        // The login uses the code the server issued for the first request, which is why the code
        // request must be answered first.
        HttpRequestUtils.loadLogin(KNOWN_PHONE, server.lastCode(KNOWN_PHONE),
                RuntimeEnvironment.getApplication(), handler, "test", 1);
        Message login = nextReply();
        assertEquals(1, login.what);
        assertEquals(1, login.arg1);
        BaseResult<HashMap<String, String>> result = (BaseResult<HashMap<String, String>>) login.obj;
        assertEquals("0000", result.getResponseCode());
        assertNotNull(result.getResult().get("token"));
    }

    @Test
    public void unreachableServerArrivesAsWhatTwo() throws Exception {
        // A socket opened on a free port and closed at once leaves a local port that refuses
        // connections.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        AppConfig.setServerUrl("http://localhost:" + closed.getLocalPort() + "/glb");
        // Passing 7 rather than 1 shows that arg1 echoes the caller's value even on a failure.
        HttpRequestUtils.loadLogin(KNOWN_PHONE, "1234", RuntimeEnvironment.getApplication(), handler, "test", 7);
        Message failed = nextReply();
        assertEquals(2, failed.what);
        assertEquals(7, failed.arg1);
    }
}
