/*
 * Base for the credit-report module's tests. Before each test it starts a ReportServer on a free
 * port, points AppSession at it, and clears the token, theme colour and exit callback. After each
 * test it unsets the URL and stops the server. Static helpers find the page in kc_pcr_container
 * and read its title and text, run the looper until a condition holds, and tap a page's back
 * button.
 */
package info.ralrovan.personalcreditreportengine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.iot.glb.AppTestCase;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import stubserver.ReportServer;

/**
 * Runs the credit-report module against the stub of its report server, on top of the app's own
 * stub server: starts it, points AppSession at it, and starts each test logged out.
 */
public abstract class ReportTestCase extends AppTestCase {

    protected ReportServer reportServer;

    @Before
    public void startReportServer() {
        // Port 0 lets the system choose a free port, and url() reports the address actually used.
        reportServer = ReportServer.start(0);
        AppSession.setServerUrl(reportServer.url());
        // AppSession is reached through its static instance, so values from an earlier test would
        // stay unless they are reset here.
        AppSession.getInstance().setToken("");
        AppSession.getInstance().setThemeColor("");
        AppSession.getInstance().getExitState().setCallback(null);
    }

    @After
    public void stopReportServer() {
        AppSession.setServerUrl(null);
        reportServer.stop();
    }

    /** The address of a report server that is not running. */
    public static String deadServerUrl() throws IOException {
        // Binding port 0 yields a free port; once the socket is closed nothing listens there, so
        // connections to the returned address fail.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        return "http://localhost:" + socket.getLocalPort() + "/pcr";
    }

    /** The page in the activity's kc_pcr_container. */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.kc_pcr_container);
    }

    /** What the shown page says (its kc_pcr_page_text). */
    public static String pageText(FragmentActivity activity) {
        return ((TextView) shown(activity).getView().findViewById(R.id.kc_pcr_page_text)).getText()
                .toString();
    }

    /** The title in the shown page's title bar. */
    public static String title(FragmentActivity activity) {
        return ((TextView) shown(activity).getView().findViewById(R.id.kc_pcr_header_tv_mid))
                .getText().toString();
    }

    /** Runs the main looper until done says so, up to 10 s. */
    public static void settleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time. On timeout the loop just returns, and the caller's next
        // assertion reports the failure.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The looper runs in 50 ms steps, so the condition is checked about every 50 ms.
            settle(50);
        }
    }

    /** Taps the back button in the title bar of the shown page. */
    public static void tapBack(FragmentActivity activity) throws InterruptedException {
        shown(activity).getView().findViewById(R.id.kc_pcr_header_iv_left).performClick();
        // The 100 ms wait lets the fragment pop or the finish that the click starts take effect
        // before the caller reads the page.
        settle(100);
    }
}
