/*
 * Starts RegisterActivity directly. One test requests a code for NEW_PHONE, registers with the
 * code the server recorded and a password, then checks the stored token and phone, the last JPush
 * log line and the finished screen's result. The other test types one bad field at a time and
 * expects only the check's toast, with no request sent.
 */
package com.iot.glb.ui.login;

import static com.iot.glb.ui.login.LoginActivityTest.nextToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.iot.glb.AppTestCase;
import com.iot.glb.R;
import com.iot.glb.pref.UserInfoPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** RegisterActivity, an older screen that nothing starts: started directly, as it is declared. */
public class RegisterActivityTest extends AppTestCase {

    /**
     * The server's sent code is looked up by this number.
     */
    private static final String NEW_PHONE = "13712345678";

    private static void type(Activity screen, String phone, String code, String password) {
        ((EditText) screen.findViewById(R.id.login_name)).setText(phone);
        ((EditText) screen.findViewById(R.id.login_code)).setText(code);
        ((EditText) screen.findViewById(R.id.login_pass)).setText(password);
    }

    @Test
    public void registerWithTheSentCodeLogsTheNewUserIn() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, NEW_PHONE, "", "");
        register.findViewById(R.id.login_getMessage).performClick();
        // The countdown disables the button on the click, before the reply.
        assertFalse(register.findViewById(R.id.login_getMessage).isEnabled());
        assertEquals("验证码已经发送到" + NEW_PHONE + ",请注意查收!", nextToast());

        type(register, NEW_PHONE, server.lastCode(NEW_PHONE), "secret1");
        register.findViewById(R.id.login).performClick();
        assertEquals("注册成功", nextToast());
        String token = UserInfoPref.getInstance().getToken();
        assertFalse(token.isEmpty());
        assertEquals(NEW_PHONE, UserInfoPref.getInstance().getPhone());
        List<ShadowLog.LogItem> push = ShadowLog.getLogsForTag("JPush");
        // The last JPush log line must end with a tag list holding only the phone; a list that
        // also held the token would fail.
        assertTrue("the token, a credential, is no push tag",
                push.get(push.size() - 1).msg.endsWith("tags=[" + NEW_PHONE + "]"));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertTrue(register.isFinishing());
    }

    @Test
    public void registerNeedsAPasswordAndSendsNothingWithout() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A four-digit code with an empty password isolates the password check. The next case has
        // a five-digit code with a password, which isolates the code-length check.
        type(register, NEW_PHONE, "1234", "");
        register.findViewById(R.id.login).performClick();
        assertEquals("密码不能为空", nextToast());
        type(register, NEW_PHONE, "12345", "secret1");
        register.findViewById(R.id.login).performClick();
        assertEquals("短信验证码为4位", nextToast());
        settle(500);
        // nextToast reset the toasts, so no new toast within 500 ms means no request was sent.
        assertNull(ShadowToast.getLatestToast());
        assertEquals("", UserInfoPref.getInstance().getToken());
        assertFalse(register.isFinishing());
    }
}
