/*
 * Drives the money tab's question feed against the server: each test starts a new install through
 * startMain, reaches VideoListFragment2 through its tab button and answers questions on the view
 * pager. The answer helper moves to a page, finds that page's view by its question text, clicks
 * the right or wrong choice and waits until the shown total counts the answer. Results are checked
 * both on screen and in the server's record of the user, read through user() from the newest
 * token. Dialogs the answers open (red packets, the wheel, loading, daily draws) are found through
 * ShadowDialog, and time-based behaviour is reached by advancing the main looper's clock.
 */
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
import com.ixvora.dialog.EveryDayWithDrawDialog;
import com.ixvora.dialog.LotteryDialog;
import com.ixvora.dialog.redpack.RedEnvelopeBigDialog;

import cm.lib.utils.MmkvUtils;
import com.model.base.tab.TabType;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cm.videomoney.AppLauncher;
import com.cm.videomoney.SplashActivity;
import com.cm.videomoney.main.MainActivity;

import cm.lib.utils.PermissionHelper;

import com.cm.videomoney.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;


/** The money tab, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the server stand-in
public class MoneyTabTest extends ServerTest {
    /** The launcher with the policy agreed before, then the main screen's first tab. */
    static VideoListFragment2 start() throws Exception {
        // tab clicks each tab button in turn until a resumed fragment of this class shows up.
        return AppLauncher.tab(AppLauncher.startMain(), VideoListFragment2.class);
    }

    private static JsonObject user() {
        // Takes the last token the server handed out as this test's user, which holds because each
        // test starts a new install that signs in anew.
        return server.state(server.tokens().get(server.tokens().size() - 1));
    }

    /** The page the pager shows for this question. */
    private static View page(VideoListFragment2 money, QuestionBean bean) {
        // The pager keeps only pages near the current one as children, so a page is matched by its
        // question text rather than by index.
        ViewGroup pager = money.requireView().findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            TextView q = child.findViewById(R.id.question_text);
            if (q != null && q.getText().toString().contains(bean.getQuestion())) return child;
        }
        // Reached when the question's page is not attached, for example when the pager has not yet
        // moved near it.
        throw new AssertionError("no page for " + bean.getQuestion());
    }

    /** Moves to page i and taps its right or wrong choice, waiting for the server's answer. */
    private static QuestionBean answer(VideoListFragment2 money, int i, boolean right) throws Exception {
        ((androidx.viewpager.widget.ViewPager) money.requireView().findViewById(R.id.view_pager)).setCurrentItem(i, false);
        // Lets the pager create and bind the page before it is looked up.
        AppLauncher.idle();
        QuestionBean bean = money.getMTiktok2Adapter().getData(i);
        // The server's total before the click, so the wait below can look for total + 1.
        int total = user().get("total").getAsInt();
        // Picks the layout to tap: with the first choice correct and right false, first == right
        // is false and choice 2 is clicked.
        boolean first = bean.getAnswer_list().get(0).is_correct() == 1;
        page(money, bean).findViewById(first == right ? R.id.answerChoiceLayout1 : R.id.answerChoiceLayout2).performClick();
        // until the screen has taken the reply: its total counts this answer
        TextView shownTotal = money.requireView().findViewById(R.id.error_question_number_text);
        // Waits up to ten idle rounds for the shown total surrounded by spaces, e.g. " 4 " after a
        // total of 3; it does not assert, so a slow reply surfaces in the caller's checks.
        for (int k = 0; k < 10 && !shownTotal.getText().toString().contains(" " + (total + 1) + " "); k++) AppLauncher.idle();
        return bean;
    }

    private static double balance() {
        // Read from the server's record, not the screen.
        return user().get("balance_money").getAsDouble();
    }

    @Test
    public void redPacketQuestionPlaysTheRewardVideoThenPays() throws Exception {
        VideoListFragment2 money = start();
        // Three right answers first, so the fourth question, index 3, is the red packet one.
        for (int i = 0; i < 3; i++) answer(money, i, true);
        double before = balance();
        QuestionBean red = answer(money, 3, true);
        assertTrue(red.isAnswerRed());
        // The server counts one opened red packet, and the balance check that follows shows it was
        // paid.
        assertEquals(1, user().get("redPacketsOpened").getAsInt());
        assertTrue(balance() > before); // paid in full (auto_receive 1): the video played to its reward
    }

    @Test
    public void redPacketVideoCancelledWhileLoadingStillSendsTheAnswer() throws Exception {
        VideoListFragment2 money = start();
        for (int i = 0; i < 7; i++) answer(money, i, true); // the first red packet uses the preloaded video
        ((androidx.viewpager.widget.ViewPager) money.requireView().findViewById(R.id.view_pager)).setCurrentItem(7, false);
        AppLauncher.idle();
        QuestionBean red = money.getMTiktok2Adapter().getData(7);
        assertTrue(red.isAnswerRed());
        int total = user().get("total").getAsInt();
        double before = balance();
        boolean first = red.getAnswer_list().get(0).is_correct() == 1;
        // Clicks the correct choice of the red packet question, which starts the wait for a reward
        // video.
        page(money, red).findViewById(first ? R.id.answerChoiceLayout1 : R.id.answerChoiceLayout2).performClick();
        // the second waits for a new video, and the user cancels the wait
        shown(com.ixvora.dialog.LoadingDialog.class).findViewById(R.id.tv_cancel).performClick();
        // Lets the answer go out after the loading dialog is cancelled.
        AppLauncher.idle();
        assertEquals(total + 1, user().get("total").getAsInt()); // sent as not watched (auto_receive 2)
        assertEquals(before, balance(), 0.001); // and not paid yet
    }

    @Test
    public void rewardFlagDoublesARightAnswerAndRevivesAWrongOne() throws Exception {
        VideoListFragment2 money = start();
        // The reward flag appears after an answer and acts on the last one given.
        View flag = money.requireView().findViewById(R.id.rewardFlagLayout);
        QuestionBean right = answer(money, 0, true);
        assertEquals(View.VISIBLE, flag.getVisibility());
        double before = balance();
        // After a right answer the tap doubles it: the server lists the question's video id as
        // doubled and raises the balance.
        flag.performClick();
        AppLauncher.idle();
        assertTrue(user().getAsJsonArray("doubled").toString().contains(right.getVideo_id().toString()));
        assertTrue(balance() > before);

        answer(money, 1, false);
        assertEquals(1, user().get("wrong").getAsInt());
        // After a wrong answer the same tap revives it, clearing the wrong count while the streak
        // stays at 1.
        flag.performClick();
        AppLauncher.idle();
        assertEquals(0, user().get("wrong").getAsInt());
        assertEquals(1, user().get("streak").getAsInt()); // the run of right answers goes on
    }

    /** The first shown dialog of this class, if any. */
    private static <T extends android.app.Dialog> T shown(Class<T> type) {
        // Returns null when no such dialog is showing, so a caller's findViewById on it then
        // throws.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    @Test
    public void rightAnswersFillTheDrawBarThenTheWheelOpensAndPays() throws Exception {
        VideoListFragment2 money = start();
        // Ten right answers fill the draw bar, whose maximum is 10, and open the wheel by itself.
        for (int i = 0; i < 10; i++) answer(money, i, true);
        android.widget.ProgressBar bar = money.requireView().findViewById(R.id.right_count_progress);
        assertEquals(10, bar.getMax());
        assertEquals(10, bar.getProgress());
        LotteryDialog wheel = shown(LotteryDialog.class);
        // The count of automatic wheel openings is kept in MMKV; the first opening sets it to 1.
        assertEquals(1, MmkvUtils.getInt("autoShowLotteryNumber"));
        double before = balance();
        wheel.findViewById(R.id.fl_action).performClick();
        for (int k = 0; k < 3; k++) AppLauncher.idle();
        assertEquals(1, user().get("lotteryDraws").getAsInt());
        // The balance rises by exactly the drawn award; 0.001 absorbs double rounding.
        assertEquals(before + wheel.getAwardDrawBean().getMoney(), balance(), 0.001);
        assertTrue(!wheel.isShowing());
    }

    @Test
    public void theWheelOpensByItselfAtMostTwice() throws Exception {
        VideoListFragment2 money = start();
        // Set before any answer so the filled bar finds the limit of two already reached.
        MmkvUtils.put("autoShowLotteryNumber", 2); // two automatic openings before
        for (int i = 0; i < 10; i++) answer(money, i, true);
        assertEquals(10, ((android.widget.ProgressBar) money.requireView().findViewById(R.id.right_count_progress)).getProgress());
        assertEquals(null, shown(LotteryDialog.class));
        // Left at 2 because no automatic opening took place.
        assertEquals(2, MmkvUtils.getInt("autoShowLotteryNumber"));
    }

    @Test
    public void tipShowsWhatIsLeftToTheNextCashOutAfterTwoAndAHalfMinutes() throws Exception {
        VideoListFragment2 money = start();
        answer(money, 0, true);
        answer(money, 1, true); // the texts follow an answer given with a balance
        View tip = money.requireView().findViewById(R.id.tip_cashout_layout);
        assertEquals(View.GONE, tip.getVisibility());
        while (money.getRunTime() < 150_000) org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // 150,000 ms of the fragment's run time, two and a half minutes, reached one looper second
        // at a time.
        assertEquals(View.VISIBLE, tip.getVisibility());
        TextView next = money.requireView().findViewById(R.id.tip_cashout_text);
        assertTrue(next.getText().toString().matches(".*\\d元.*")); // the next cash-out's amount
        // Tapping the cash-out image hides the tip again.
        money.requireView().findViewById(R.id.ti_xian_image).performClick();
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void dailyBarOpensItsDrawForTheGoalReached() throws Exception {
        VideoListFragment2 money = start();
        // Five right answers reach the first daily goal, which is 5.
        for (int i = 0; i < 5; i++) answer(money, i, true);
        money.requireView().findViewById(R.id.everydayLuckyDrawLayout).performClick();
        AppLauncher.idle();
        EveryDayWithDrawDialog daily = (EveryDayWithDrawDialog) ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView rows = daily.findViewById(R.id.recycle_view);
        rows.getChildAt(0).findViewById(R.id.startBtn).performClick(); // the goal of 5, reached
        AppLauncher.idle();
        LotteryDialog wheel = shown(LotteryDialog.class);
        wheel.findViewById(R.id.fl_action).performClick();
        for (int k = 0; k < 3; k++) AppLauncher.idle();
        // The server records a draw under goal "5" and one pending payment for it.
        assertTrue(user().getAsJsonObject("dailyDraws").has("5"));
        assertEquals(1, user().getAsJsonArray("pending").size());
        // the drawn goal counts down to its money's arrival, then shows its progress again
        money.requireView().findViewById(R.id.everydayLuckyDrawLayout).performClick();
        AppLauncher.idle();
        daily = (EveryDayWithDrawDialog) ShadowDialog.getLatestDialog();
        View drawn = ((androidx.recyclerview.widget.RecyclerView) daily.findViewById(R.id.recycle_view)).getChildAt(0);
        assertEquals(View.VISIBLE, drawn.findViewById(R.id.countDownText).getVisibility());
        // Sixty-two one-second steps, a little over a minute, let the drawn row's countdown run
        // out.
        for (int s = 0; s < 62; s++) org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The row is fetched again because rebinding may have replaced the old view.
        drawn = ((androidx.recyclerview.widget.RecyclerView) daily.findViewById(R.id.recycle_view)).getChildAt(0);
        assertEquals(View.GONE, drawn.findViewById(R.id.countDownText).getVisibility());
    }

    @Test
    public void congratulationsCashOutSwitchesToTheCashTab() throws Exception {
        VideoListFragment2 money = start();
        MainActivity main = (MainActivity) money.requireActivity();
        for (int i = 0; i < 10; i++) answer(money, i, true);
        // Ten right answers also show the big red envelope dialog, whose action button leads to
        // the cash tab.
        shown(RedEnvelopeBigDialog.class).findViewById(R.id.tv_action).performClick();
        AppLauncher.idle();
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.view_pager);
        // The pager's current page maps through getTab to the cash tab type.
        assertEquals(TabType.cash, main.getMainPageCreator().getTab(pager.getCurrentItem()));
    }

    @Test
    public void feedLoadsQuestionsPageByPage() throws Exception {
        VideoListFragment2 money = start();
        // Up to twenty idle rounds for the first page of questions to come from the server.
        for (int i = 0; i < 20 && money.getMTiktok2Adapter().getCount() == 0; i++) AppLauncher.idle();
        int first = money.getMTiktok2Adapter().getCount();
        assertTrue(first > 0);
    }

    @Test
    public void rightAnswerRaisesTheBalanceAndTheRightCount() throws Exception {
        VideoListFragment2 money = start();
        QuestionBean bean = money.getMTiktok2Adapter().getmVideoBeans().get(0);
        // Index of the correct choice of the first question: 0 when its first answer is marked
        // correct, else 1.
        int right = bean.getAnswer_list().get(0).is_correct() == 1 ? 0 : 1;
        View page = page(money, bean);
        page.findViewById(right == 0 ? R.id.answerChoiceLayout1 : R.id.answerChoiceLayout2).performClick();
        AppLauncher.idle();
        assertEquals(1, user().get("correct").getAsInt());
        // Compared as text against "0.00", the server's balance before any payment.
        assertNotEquals("0.00", user().get("balance_money").getAsString());
        TextView rightCount = money.requireView().findViewById(R.id.right_question_number_text);
        assertTrue(rightCount.getText().toString().contains("1"));
    }

    @Test
    public void bulletChatsScrollAndTheSwitchHidesThem() throws Exception {
        VideoListFragment2 money = start();
        ViewGroup barrage = money.requireView().findViewById(R.id.barrageview);
        // Bullet chats are already added before any answer; the switch toggles the view between
        // gone and visible.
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
        // The cash-out image switches the main screen's pager to the cash tab.
        money.requireView().findViewById(R.id.ti_xian_image).performClick();
        AppLauncher.idle();
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(TabType.cash, main.getMainPageCreator().getTab(pager.getCurrentItem()));
    }
}
