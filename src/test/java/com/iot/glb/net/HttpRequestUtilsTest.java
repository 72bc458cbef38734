package com.iot.glb.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iot.glb.bean.BaseResult;
import com.iot.glb.config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubserver.StubServer;

/** A call through HttpRequestUtils reaches the stub server and its reply reaches a Handler. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestUtilsTest {

    private StubServer server;
    private final List<Message> messages = new ArrayList<Message>();
    private Handler handler;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        AppConfig.setServerUrl(server.url());
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
    }

    @After
    public void tearDown() {
        AppConfig.setServerUrl(null);
        server.stop();
    }

    private Message next() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (messages.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, messages.size());
        return messages.remove(0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void codeThenLoginReachTheHandler() throws Exception {
        HttpRequestUtils.loadGetMessage("13800000000", "1", "", RuntimeEnvironment.getApplication(), handler, "test");
        Message sent = next();
        assertEquals(1, sent.what);
        assertEquals(0, sent.arg1);
        assertEquals("0000", ((BaseResult) sent.obj).getResponseCode());

        HttpRequestUtils.loadLogin("13800000000", server.lastCode("13800000000"),
                RuntimeEnvironment.getApplication(), handler, "test", 1);
        Message login = next();
        assertEquals(1, login.what);
        assertEquals(1, login.arg1);
        BaseResult<HashMap<String, String>> result = (BaseResult<HashMap<String, String>>) login.obj;
        assertEquals("0000", result.getResponseCode());
        assertNotNull(result.getResult().get("token"));
    }

    @Test
    public void unreachableServerArrivesAsWhatTwo() throws Exception {
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        AppConfig.setServerUrl("http://localhost:" + closed.getLocalPort() + "/glb");
        HttpRequestUtils.loadLogin("13800000000", "1234", RuntimeEnvironment.getApplication(), handler, "test", 7);
        Message failed = next();
        assertEquals(2, failed.what);
        assertEquals(7, failed.arg1);
    }
}
