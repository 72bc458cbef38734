/*
 * Starts both password-reset screens directly and walks through them. Step one requests a code for
 * KNOWN_PHONE, types the code that the test server recorded, and stores a token and phone. It then
 * starts step two for a result. Step two sets the new password and finishes with RESULT_OK; once
 * that result is handed back to step one, step one finishes too. Toasts are read with
 * LoginActivityTest.nextToast, which resets them, so each check sees only its own reply.
 */
package com.iot.glb.ui.login;

import static com.iot.glb.ui.login.LoginActivityTest.nextToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.iot.glb.AppTestCase;
import com.iot.glb.R;
import com.iot.glb.pref.UserInfoPref;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The forgotten password in two steps, older screens that nothing starts: started directly. */
public class ForgetPassActivityTest extends AppTestCase {

    @Test
    public void codeThenNewPasswordResetsItAndClosesBothSteps() throws Exception {
        ForgetPassActivity one = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        ((EditText) one.findViewById(R.id.login_name)).setText(KNOWN_PHONE);
        one.findViewById(R.id.login_getMessage).performClick();
        assertEquals("验证码已经发送到" + KNOWN_PHONE + ",请注意查收!", nextToast());
        ((EditText) one.findViewById(R.id.login_code)).setText(server.lastCode(KNOWN_PHONE));
        one.findViewById(R.id.right_text).performClick();
        // Step one's check stores a token, so the test waits until the token is non-empty instead
        // of waiting for a toast.
        LoginActivityTest.settleUntil(() -> !UserInfoPref.getInstance().getToken().isEmpty());
        assertEquals(KNOWN_PHONE, UserInfoPref.getInstance().getPhone());

        // peek leaves the started intent queued. The intent is kept so the same one can be
        // returned to step one through receiveResult.
        Intent next = shadowOf(one).peekNextStartedActivityForResult().intent;
        assertEquals(ForgetPassTwoActivity.class, activityClass(next));
        ForgetPassTwoActivity two = (ForgetPassTwoActivity) follow(one);
        ((EditText) two.findViewById(R.id.login_name)).setText("newSecret1");
        two.findViewById(R.id.right_text).performClick();
        assertEquals("设置密码成功", nextToast());
        assertEquals(Activity.RESULT_OK, shadowOf(two).getResultCode());
        assertTrue(two.isFinishing());

        // Step one finishes only when step two's result arrives, so the result is delivered by
        // hand with the intent step one started.
        shadowOf(one).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(one).getResultCode());
        assertTrue(one.isFinishing());
    }

    @Test
    public void stepTwoNeedsAPasswordAndStepOneAValidCode() throws Exception {
        ForgetPassActivity one = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        ((EditText) one.findViewById(R.id.login_name)).setText(KNOWN_PHONE);
        ((EditText) one.findViewById(R.id.login_code)).setText("123");
        one.findViewById(R.id.right_text).performClick();
        assertEquals("短信验证码为4位", nextToast());

        ForgetPassTwoActivity two = Robolectric.buildActivity(ForgetPassTwoActivity.class).setup().get();
        two.findViewById(R.id.right_text).performClick();
        assertEquals("密码不能为空", nextToast());
        assertFalse(two.isFinishing());
    }
}
