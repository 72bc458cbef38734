/*
 * Robolectric tests of ReportActivity. Each test opens the activity with a report id under the
 * "display_report" extra and lets the load finish. It then reads the screen through the title,
 * pageText and shown helpers of ReportTestCase. The cases cover the loaded report, a recreation
 * that must not duplicate the page, and the table of contents leading to four sections and back.
 * They also cover back and the done button with and without a session token, and the texts shown
 * when the report is unknown, missing or unreachable.
 */
package info.ralrovan.personalcreditreportengine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import info.ralrovan.personalcreditreportengine.AppSession;
import info.ralrovan.personalcreditreportengine.R;
import info.ralrovan.personalcreditreportengine.ReportTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** ReportActivity: the report given by "display_report", loaded from the report server. */
public class ReportActivityTest extends ReportTestCase {

    /**
     * Builds the activity with the id as its extra and runs Robolectric's setup(), which takes it
     * through create, start and resume. It then waits until the page text is no longer the loading
     * text, so the caller sees either the report or a message. A null id is passed on as a null
     * extra.
     */
    private static ReportActivity open(String reportId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("display_report", reportId);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        settleUntil(() -> !pageText(report).equals("正在加载信用报告…"));
        return report;
    }

    @Test
    public void showsTheReportFromTheServer() throws Exception {
        ReportActivity report = open("R1001");
        assertEquals("信用报告", title(report));
        assertEquals("报告编号：R1001\n姓名：张三\n查询时间：2016-05-20 10:15:00", pageText(report));
    }

    @Test
    public void recreatedScreenShowsTheReportOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("display_report", "R1001");
        // The activity is set up, then recreated at once without waiting for the load. Afterwards
        // screen.get() returns the new instance, and that instance is the one waited on and
        // checked.
        ActivityController<ReportActivity> screen = Robolectric.buildActivity(ReportActivity.class, intent).setup();
        screen.recreate();
        settleUntil(() -> !pageText(screen.get()).equals("正在加载信用报告…"));
        assertEquals("报告编号：R1001\n姓名：张三\n查询时间：2016-05-20 10:15:00", pageText(screen.get()));
        // The container must hold exactly one child: a second page added on recreation next to the
        // restored one would make this 2.
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.kc_pcr_container)).getChildCount());
    }

    @Test
    public void listLeadsToEachSectionOfTheReport() throws Exception {
        ReportActivity report = open("R1001");
        // A tap on the detail view switches to the table of contents, and settle(100) gives the
        // switch time before the list is looked up.
        shown(report).getView().findViewById(R.id.kc_pcr_report_detail).performClick();
        settle(100);
        ListView list = (ListView) shown(report).getView().findViewById(R.id.kc_pcr_report_list);
        assertEquals("报告目录", title(report));
        assertEquals(4, list.getAdapter().getCount());

        // Each entry is a section's title and page text joined by "|", in list order, which is the
        // form the loop builds from the screen.
        String[] sections = {
                "个人信息|姓名：张三\n证件号码：110101********1234\n报告编号：R1001\n查询时间：2016-05-20 10:15:00",
                "信贷明细|信用卡 招商银行：授信额度 20000 元，已用额度 3500 元，逾期 0 次\n"
                        + "信用卡 中国工商银行：授信额度 10000 元，已用额度 0 元，逾期 1 次\n"
                        + "贷款 个人住房贷款：金额 500000 元，余额 320000 元，逾期 0 次",
                "查询记录|2016-05-01 招商银行（信用卡审批）\n2016-03-12 本人（本人查询）",
                "报告概要|信用卡账户：2 个\n贷款账户：1 笔\n授信总额：30000 元\n贷款余额：320000 元\n"
                        + "逾期次数：1 次\n查询记录：2 条",
        };
        for (int i = 0; i < sections.length; i++) {
            shadowOf(list).performItemClick(i);
            settle(100);
            assertEquals(sections[i], title(report) + "|" + pageText(report));
            // Back from a section must return to the list, not to the report; the next check
            // proves this for every section.
            tapBack(report);
            assertEquals("报告目录", title(report));
        }
        tapBack(report);
        assertEquals("信用报告", title(report));
    }

    @Test
    public void backAtTheReportGoesToMainActivityWhenLoggedOutAndClosesWhenLoggedIn()
            throws Exception {
        ReportActivity out = open("R1001");
        tapBack(out);
        assertTrue(out.isFinishing());
        // With no session token, back also starts MainActivity, whose class is read from what
        // follow returns.
        assertEquals(MainActivity.class, follow(out).getClass());

        // The token is set on the AppSession instance, so every open after this line runs logged
        // in.
        AppSession.getInstance().setToken("tk-zhangsan");
        ReportActivity in = open("R1001");
        tapBack(in);
        assertTrue(in.isFinishing());
        // Logged in, back only closes the screen and starts no other activity.
        assertNull(shadowOf(in).getNextStartedActivity());

        ReportActivity done = open("R1001");
        // The right-hand header text acts as a done button, and a click on it also finishes the
        // screen.
        TextView doneText = (TextView) shown(done).getView().findViewById(R.id.kc_pcr_header_tv_right);
        assertEquals("完成", doneText.getText().toString());
        doneText.performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void aReportThatCannotBeHadSaysSoOnEveryPage() throws Exception {
        ReportActivity missing = open("R9");
        assertEquals("信用报告加载失败：报告不存在: R9", pageText(missing));
        shown(missing).getView().findViewById(R.id.kc_pcr_report_detail).performClick();
        settle(100);
        ListView list = (ListView) shown(missing).getView().findViewById(R.id.kc_pcr_report_list);
        // Row 3, the summary, still opens when there is no report behind it, and it shows a
        // placeholder text.
        shadowOf(list).performItemClick(3);
        settle(100);
        assertEquals("暂无报告数据", pageText(missing));

        assertEquals("没有可显示的信用报告", pageText(open(null)));

        AppSession.setServerUrl(deadServerUrl());
        // Only the start of the text is checked, because it goes on with the name of whichever
        // Volley error class the failed request raised.
        assertTrue(pageText(open("R1001")).startsWith("信用报告加载失败：com.android.volley."));
    }
}
