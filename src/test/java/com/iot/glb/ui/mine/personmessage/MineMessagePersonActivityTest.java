/*
 * Checks the profile screen opened from row 3 of the Mine list in MainActivity. The screen shows
 * the stored profile, and choice fields are filled from one shared list dialog. The city is picked
 * in CountryChooseActivity for a result, and saving validates the name and id before it posts. The
 * main controller is kept across a test, so after a save it can pause and resume MainActivity and
 * reopen the same row.
 */
package com.iot.glb.ui.mine.personmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.ui.loan.big.CountryChooseActivity;
import com.iot.glb.ui.main.MainActivity;
import com.iot.glb.ui.mine.MineFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineMessagePersonActivityTest extends AppTestCase {

    /**
     * This is kept as the controller rather than the activity, so a test can drive pause and
     * resume after saving.
     */
    private ActivityController<MainActivity> main;

    /** Logs in, opens the Mine tab and taps its row 我的资料. */
    private Activity openProfile() throws Exception {
        logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle(300);
        main.get().findViewById(R.id.rb_pic).performClick();
        settle(1500);
        // rb_pic has switched MainActivity to the Mine page and settle waited for its load, so the
        // fragment's list is ready to tap.
        ListView rows = (ListView) MineFragmentTest.mine(main.get()).getView().findViewById(R.id.mine_list);
        rows.performItemClick(null, 3, 0);
        return follow(main.get());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the field and picks the option at position from the shared list dialog. */
    private static void pick(Activity a, int field, int position) {
        // Every choice field opens the same kind of dialog with a choose_list; picking a position
        // writes that option to the field and closes the dialog.
        a.findViewById(field).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        ListView options = (ListView) list.findViewById(R.id.choose_list);
        options.performItemClick(null, position, 0);
        assertFalse(list.isShowing());
    }

    @Test
    public void profileShowsTheStoredProfile() throws Exception {
        Activity person = openProfile();
        assertEquals("我的资料", text(person, R.id.title_text));
        assertEquals("张伟", text(person, R.id.mine_message_name));
        assertEquals(KNOWN_PHONE, text(person, R.id.mine_message_phone));
        // The phone is shown but not editable, unlike the other fields.
        assertFalse(person.findViewById(R.id.mine_message_phone).isEnabled());
        assertEquals("110101199003074514", text(person, R.id.mine_message_id));
        assertEquals("北京", text(person, R.id.mine_message_city));
        assertEquals("已婚", text(person, R.id.mine_message_married));
        assertEquals("本科", text(person, R.id.mine_message_wenhua));
        assertEquals("上班族", text(person, R.id.mine_message_shenfen));
        // The work section is visible for the stored identity, and picking option 4 below swaps it
        // for school_linear1.
        assertEquals(View.VISIBLE, person.findViewById(R.id.shangban_linear1).getVisibility());
    }

    @Test
    public void choiceFieldsArePickedFromTheSharedListDialog() throws Exception {
        Activity person = openProfile();
        pick(person, R.id.mine_message_married, 2);
        assertEquals("离异", text(person, R.id.mine_message_married));
        pick(person, R.id.loan_house_type, 1);
        assertEquals("有房(全款)", text(person, R.id.loan_house_type));
        pick(person, R.id.mine_message_shenfen, 4);
        assertEquals("学生", text(person, R.id.mine_message_shenfen));
        assertEquals(View.GONE, person.findViewById(R.id.shangban_linear1).getVisibility());
        assertEquals(View.VISIBLE, person.findViewById(R.id.school_linear1).getVisibility());
    }

    @Test
    public void cityIsPickedInCountryChooseActivity() throws Exception {
        Activity person = openProfile();
        person.findViewById(R.id.mine_message_city).performClick();
        // The for-result intent is kept, because the same intent is later handed back with the
        // result.
        Intent asked = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(CountryChooseActivity.class.getName(), asked.getComponent().getClassName());

        Activity cities = Robolectric.buildActivity(CountryChooseActivity.class, asked).setup().get();
        ((EditText) cities.findViewById(R.id.country_search)).setText("上");
        settle(100);
        ListView list = (ListView) cities.findViewById(R.id.choose_list);
        assertEquals("上海", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertTrue(cities.isFinishing());
        // The two activities are built separately, so the chooser's result code and intent are
        // delivered to the profile screen by hand through receiveResult.
        shadowOf(person).receiveResult(asked, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("上海", text(person, R.id.mine_message_city));
    }

    @Test
    public void savePostsTheProfileAndTheNextReadShowsIt() throws Exception {
        Activity person = openProfile();
        ((EditText) person.findViewById(R.id.mine_message_name)).setText("张伟明");
        pick(person, R.id.mine_message_married, 0);
        person.findViewById(R.id.mine_message_save).performClick();
        settle(1500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(person.isFinishing());
        Intent home = shadowOf(person).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // Pausing and resuming MainActivity makes it show the saved name, which the test reads
        // after settling.
        main.pause().resume();
        settle(1500);
        assertEquals("张伟明", text(main.get(), R.id.mine_info_name));
        // openProfileRow reuses the same MainActivity and login, and only taps row 3 again.
        Activity again = openProfileRow();
        assertEquals("张伟明", text(again, R.id.mine_message_name));
        assertEquals("未婚", text(again, R.id.mine_message_married));
        assertEquals("本科", text(again, R.id.mine_message_wenhua));
    }

    private Activity openProfileRow() {
        ListView rows = (ListView) MineFragmentTest.mine(main.get()).getView().findViewById(R.id.mine_list);
        rows.performItemClick(null, 3, 0);
        return follow(main.get());
    }

    @Test
    public void saveChecksNameAndIdCardAndReportsAFailedServer() throws Exception {
        Activity person = openProfile();
        EditText name = (EditText) person.findViewById(R.id.mine_message_name);
        EditText id = (EditText) person.findViewById(R.id.mine_message_id);
        View save = person.findViewById(R.id.mine_message_save);
        // A one-character name is refused, and the id below has 17 characters, one short of the 18
        // a resident id card number has, so it is refused too.
        name.setText("张");
        save.performClick();
        assertEquals("姓名长度不能小于2位", ShadowToast.getTextOfLatestToast());
        name.setText("张伟");
        id.setText("11010119900307451");
        save.performClick();
        assertEquals("身份证号不正确", ShadowToast.getTextOfLatestToast());

        // An empty id passes the check here, so the save reaches the stopped server, fails, and
        // leaves the screen open.
        id.setText("");
        server.stop();
        save.performClick();
        settle(1500);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(person.isFinishing());
    }
}
