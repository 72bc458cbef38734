/*
 * Base for the app's Robolectric tests. Each test gets a fresh stub server, and AppConfig points
 * at it until it is reset afterwards. Replies from the app's request layer go to one main-looper
 * Handler, which copies them into replies. nextReply takes them out in order of arrival, while
 * settle keeps the looper running. logIn, follow and screenshot build on these to drive screens as
 * a user would.
 */
package com.iot.glb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.iot.glb.bean.BaseResult;
import com.iot.glb.config.AppConfig;
import com.iot.glb.net.HttpRequestUtils;
import com.iot.glb.pref.UserInfoPref;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubserver.StubServer;

/**
 * Runs the app in Robolectric against the stub server on this machine: starts the server, points
 * AppConfig at it, and lets a test follow the screens as a user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** A user the stub server knows, with a profile and orders. */
    public static final String KNOWN_PHONE = "13900000000";

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        // The address given to AppConfig is read back from the running server through url(), not
        // built here.
        AppConfig.setServerUrl(server.url());
    }

    @After
    public void stopServer() {
        // The URL is reset before the server stops, so a test that pointed it elsewhere, like the
        // unreachable-server tests, does not pass it on to the next test.
        AppConfig.setServerUrl(null);
        server.stop();
    }

    /** Runs the main looper while replies from the server and the image loader come in. */
    public static void settle(long millis) throws InterruptedException {
        // Real time is used, not the looper's clock, because network replies come from other
        // threads. The loop runs the queued main-looper work, sleeps 20 ms, and repeats. A last
        // idle runs whatever arrived during the final sleep. E.g. settle(100) makes about five
        // rounds.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Messages that the app's request layer handed to {@link #handler}. */
    protected final List<Message> replies = new ArrayList<Message>();

    /**
     * Bound to the main looper, so its messages are handled only while settle idles that looper.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A copy is kept because the framework recycles the original Message once
            // handleMessage returns.
            replies.add(Message.obtain(msg));
        }
    };

    /** The next message that reached {@link #handler}, waiting for it up to 10 s. */
    protected Message nextReply() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // It waits up to 10 s of real time in 20 ms settle rounds. If nothing arrives, remove(0)
        // on the empty list throws IndexOutOfBoundsException, which fails the test.
        while (replies.isEmpty() && System.currentTimeMillis() < end) {
            settle(20);
        }
        return replies.remove(0);
    }

    /** Logs the known user in with the SMS code the server sent, and stores the token as LoginActivity does. */
    @SuppressWarnings("unchecked")
    protected void logIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HttpRequestUtils.loadGetMessage(KNOWN_PHONE, "1", "", context, handler, "test");
        // The code request's reply is taken here so the next nextReply gets the login reply, and
        // the server has issued the code that lastCode reads.
        nextReply();
        HttpRequestUtils.loadLogin(KNOWN_PHONE, server.lastCode(KNOWN_PHONE), context, handler, "test", 1);
        // The login reply's obj is cast to the result type; only its "token" entry is stored,
        // together with the phone.
        BaseResult<HashMap<String, String>> login = (BaseResult<HashMap<String, String>>) nextReply().obj;
        UserInfoPref.getInstance().setToken(login.getResult().get("token")).setPhone(KNOWN_PHONE);
    }

    /** Starts the activity that the given one asked for, as Android would. */
    public static Activity follow(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's list, so each call follows a
        // new start. It gives null when nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class comes from the intent's component name, so only an intent naming its
            // component can be followed.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test as an AssertionError rather than as a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** Draws the activity's window to target/screens/NAME.png and prints where. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The window is measured and laid out at a fixed 480 by 800, so every screenshot has the
        // same size whatever Robolectric's window reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs is called each time; it does nothing when the folder already exists.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        FileOutputStream out = new FileOutputStream(file);
        // The quality of 100 has no effect on PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen: " + activity.getClass().getName() + " -> " + file.getPath());
        return file;
    }
}
