/*
 * Checks MineCreditCardActivity's list of the user's card applications. With a login, its single
 * row opens CreditCardSearchActivity showing that application's progress page. Without one, the
 * load is refused with a toast and a retry footer, and clicking that footer after logIn loads the
 * row in the same activity. settle follows each build or click so the reply has arrived before the
 * asserts.
 */
package com.iot.glb.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.AppTestCase;
import com.iot.glb.ui.mine.loan.CreditCardSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 信用卡进度查询: the user's card applications (SearchCreditCardOrder). */
public class MineCreditCardActivityTest extends AppTestCase {

    @Test
    public void applicationOpensItsProgressPage() throws Exception {
        logIn();
        Activity mine = Robolectric.buildActivity(MineCreditCardActivity.class).setup().get();
        settle(1000);
        ListView list = (ListView) mine.findViewById(R.id.listView);
        assertEquals("the one application, no more pages", 1, list.getAdapter().getCount());
        // A fresh row from getView shows the bound credit_name text without the list being laid
        // out.
        TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.credit_name);
        assertEquals("招商银行YOUNG卡 申请进度查询", name.getText().toString());

        // Position 0 with id 0 is the only row.
        list.performItemClick(null, 0, 0);
        Activity page = follow(mine);
        assertEquals(CreditCardSearchActivity.class, page.getClass());
        assertEquals("招商银行YOUNG卡 申请进度查询", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        assertEquals("https://creditcard.glb.example/progress/1",
                shadowOf((WebView) page.findViewById(R.id.little_loan_jump)).getLastLoadedUrl());
    }

    @Test
    public void refusedListCanBeRetriedFromTheFooter() throws Exception {
        MineCreditCardActivity mine = Robolectric.buildActivity(MineCreditCardActivity.class).setup().get();
        settle(1000);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ListView list = (ListView) mine.findViewById(R.id.listView);
        // The footer is searched for inside the list, since it is attached to the ListView rather
        // than the activity layout.
        TextView footer = (TextView) list.findViewById(R.id.loading_tips);
        assertEquals("加载失败，点击重试", footer.getText().toString());

        logIn();
        // The same activity is reused, so this click has to reload the list now that logIn has
        // run.
        mine.getFooterView().performClick();
        settle(1000);
        assertEquals(1, list.getAdapter().getCount());
    }
}
