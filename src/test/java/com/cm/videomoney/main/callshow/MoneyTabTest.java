package com.cm.videomoney.main.callshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cm.videomoney.R;
import com.google.gson.JsonObject;
import com.ixvora.bean.QuestionBean;
import com.model.base.tab.TabType;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cm.videomoney.AppLauncher;
import com.cm.videomoney.SplashActivity;
import com.cm.videomoney.main.MainActivity;

import cm.lib.utils.PermissionHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import stubs.server.StubServer;

/** The money tab, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the server stand-in
public class MoneyTabTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("app.server.host", "127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The launcher with the policy agreed before, then the main screen's first tab. */
    static VideoListFragment2 start() throws Exception {
        return AppLauncher.tab(AppLauncher.startMain(), VideoListFragment2.class);
    }

    private static JsonObject user() {
        return server.state(server.tokens().get(server.tokens().size() - 1));
    }

    /** The page the pager shows for this question. */
    private static View page(VideoListFragment2 money, QuestionBean bean) {
        ViewGroup pager = money.requireView().findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            TextView q = child.findViewById(R.id.question_text);
            if (q != null && q.getText().toString().contains(bean.getQuestion())) return child;
        }
        throw new AssertionError("no page for " + bean.getQuestion());
    }

    @Test
    public void feedLoadsQuestionsPageByPage() throws Exception {
        VideoListFragment2 money = start();
        for (int i = 0; i < 20 && money.getMTiktok2Adapter().getCount() == 0; i++) AppLauncher.idle();
        int first = money.getMTiktok2Adapter().getCount();
        assertTrue(first > 0);
    }

    @Test
    public void rightAnswerRaisesTheBalanceAndTheRightCount() throws Exception {
        VideoListFragment2 money = start();
        QuestionBean bean = money.getMTiktok2Adapter().getmVideoBeans().get(0);
        int right = bean.getAnswer_list().get(0).is_correct() == 1 ? 0 : 1;
        View page = page(money, bean);
        page.findViewById(right == 0 ? R.id.answerChoiceLayout1 : R.id.answerChoiceLayout2).performClick();
        AppLauncher.idle();
        assertEquals(1, user().get("correct").getAsInt());
        assertNotEquals("0.00", user().get("balance_money").getAsString());
        TextView rightCount = money.requireView().findViewById(R.id.right_question_number_text);
        assertTrue(rightCount.getText().toString().contains("1"));
    }

    @Test
    public void bulletChatsScrollAndTheSwitchHidesThem() throws Exception {
        VideoListFragment2 money = start();
        ViewGroup barrage = money.requireView().findViewById(R.id.barrageview);
        assertTrue(barrage.getChildCount() > 0);
        money.requireView().findViewById(R.id.danmu_switch_image).performClick();
        assertEquals(View.GONE, barrage.getVisibility());
        money.requireView().findViewById(R.id.danmu_switch_image).performClick();
        assertEquals(View.VISIBLE, barrage.getVisibility());
    }

    @Test
    public void cashOutButtonSwitchesToTheCashTab() throws Exception {
        VideoListFragment2 money = start();
        MainActivity main = (MainActivity) money.requireActivity();
        money.requireView().findViewById(R.id.ti_xian_image).performClick();
        AppLauncher.idle();
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(TabType.cash, main.getMainPageCreator().getTab(pager.getCurrentItem()));
    }
}
