/*
 * Tests FindPasswordActivity against the report server stub. findPassword types a login name, taps
 * the button, waits until the result text is no longer "正在提交…", and returns that text. The tests
 * cover the title and the answer for a known name, a blank name that shakes the field, an unknown
 * name the server refuses, and the clear icon of ClearEditText.
 */
package info.ralrovan.personalcreditreportengine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import info.ralrovan.personalcreditreportengine.R;
import info.ralrovan.personalcreditreportengine.ReportTestCase;
import info.ralrovan.personalcreditreportengine.customview.ClearEditText;

import org.junit.Test;
import org.robolectric.Robolectric;

/** FindPasswordActivity: the report server resets the password of the login name entered. */
public class FindPasswordActivityTest extends ReportTestCase {

    private FindPasswordActivity find;

    /** Enters loginName, taps the button and returns what the page then says. */
    private String findPassword(String loginName) throws InterruptedException {
        ((TextView) find.findViewById(R.id.kc_pcr_login_name)).setText(loginName);
        find.findViewById(R.id.kc_pcr_find_password).performClick();
        final TextView result = (TextView) find.findViewById(R.id.kc_pcr_find_password_result);
        // The wait ends once the text is anything other than the in-progress text, including
        // empty, so a blank name's empty result also returns.
        settleUntil(() -> !result.getText().toString().equals("正在提交…"));
        return result.getText().toString();
    }

    @Test
    public void tellsWhereTheNewPasswordWent() throws Exception {
        find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        assertEquals("找回密码", title(find));
        assertEquals("新密码已通过短信发送至 138****0001", findPassword("zhangsan"));
    }

    @Test
    public void theClearIconEmptiesTheLoginName() throws Exception {
        find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        ClearEditText loginName = (ClearEditText) find.findViewById(R.id.kc_pcr_login_name);
        loginName.requestFocus();
        // Index 2 is the right-hand drawable; the clear icon appears only while the field holds
        // text.
        assertNull(loginName.getCompoundDrawables()[2]);
        loginName.setText("zhangsan");
        assertNotNull(loginName.getCompoundDrawables()[2]);
        // The icon sits in the right padding, so this x lies halfway into that padding and y is
        // the vertical middle.
        float x = loginName.getWidth() - loginName.getTotalPaddingRight() / 2f;
        float y = loginName.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        loginName.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point 50 ms apart make one tap on the icon.
        loginName.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("", loginName.getText().toString());
        assertNull(loginName.getCompoundDrawables()[2]);
    }

    @Test
    public void anEmptyNameShakesTheFieldAndAnUnknownOneIsRefused() throws Exception {
        find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        // A name of only spaces counts as empty: nothing is sent, the result stays "", and the
        // field gets an animation.
        assertEquals("", findPassword("  "));
        assertNotNull(find.findViewById(R.id.kc_pcr_login_name).getAnimation());
        assertEquals("登录名不存在: nobody", findPassword("nobody"));
    }
}
