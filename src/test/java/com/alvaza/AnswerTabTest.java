/*
 * Exercises the daily quiz tab from a full app start: the labels and buttons, the limit of two
 * plays a day, how the quiz marks answers, and the toast after a failed load. start drops every
 * intent recorded during launch, so nextStarted later returns only what the test itself triggered.
 * playIntro runs the intro activity until it finishes and returns the intent it started next.
 * setUp removes today's play record first.
 */
package com.alvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.answer.R;
import com.alvaza.answer.bean.DayAnswerListBean;
import com.alvaza.answer.bean.RequestionDayBean;
import com.alvaza.answer.ui.AnswerFragment;
import com.alvaza.answer.ui.EnterPageQuestionActivity;
import com.alvaza.answer.ui.QuestionDayActivity;
import com.cm.videomoney.AppLauncher;

import org.junit.Before;
import com.cm.videomoney.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cm.lib.utils.EventBus;
import cm.lib.utils.MmkvUtils;
import com.alvaza.answer.utils.TimeFormatUtils;

/** The answer tab, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the server stand-in
public class AnswerTabTest extends ServerTest {
    @Before
    public void setUp() {
        // the storage stand-in outlives a test: today's plays start from none
        MmkvUtils.remove(TimeFormatUtils.INSTANCE.getDayAnswerTime(System.currentTimeMillis()));
    }

    private static AnswerFragment start() throws Exception {
        AnswerFragment tab = AppLauncher.tab(AppLauncher.startMain(), AnswerFragment.class);
        while (nextStarted() != null) ;
        return tab;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intro screen: its countdown runs out while the day's questions load; gives what it starts. */
    private static Intent playIntro(Intent intro) throws Exception {
        // The start button must lead to the intro screen and to nothing else.
        assertEquals(EnterPageQuestionActivity.class.getName(), intro.getComponent().getClassName());
        ActivityController<EnterPageQuestionActivity> controller = Robolectric.buildActivity(EnterPageQuestionActivity.class, intro).setup();
        EnterPageQuestionActivity activity = controller.get();
        // At most 10 rounds of AppLauncher.idle, stopping as soon as the intro finishes.
        for (int i = 0; i < 10 && !activity.isFinishing(); i++) AppLauncher.idle();
        // null when the intro started nothing; the failed-load test relies on that.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Takes the intro through the rest of its lifecycle before the caller moves on.
        controller.pause().stop().destroy();
        return next;
    }

    @Test
    public void tabShowsTitleAndPlaysLeftAndItsButtons() throws Exception {
        View root = start().requireView();
        assertEquals("每日答题", text(root, R.id.tv_title));
        // A fresh day shows two plays left.
        assertEquals("剩余2次", text(root, R.id.physical_power_count_down));
        root.findViewById(R.id.iv_setting).performClick();
        AppLauncher.idle();
        assertEquals("com.ixvora.ui.SettingActivity", nextStarted().getComponent().getClassName());
        List<Object> asked = new ArrayList<>();
        // Registered with no owner, so it stays live; each click on the font-size button must post
        // exactly one event.
        EventBus.INSTANCE.register(null, "event_type_show_font_size_dialog", p -> asked.add(p));
        root.findViewById(R.id.tv_font_size).performClick();
        assertEquals(1, asked.size());
    }

    @Test
    public void twoPlaysADayThenTheTabRefuses() throws Exception {
        AnswerFragment tab = start();
        View start = tab.requireView().findViewById(R.id.start_challenge);
        // Each pass uses up one play, and every quiz carries 5 questions in its "data" extra.
        for (int play = 0; play < 2; play++) {
            start.performClick();
            Intent quiz = playIntro(nextStarted());
            assertEquals(QuestionDayActivity.class.getName(), quiz.getComponent().getClassName());
            assertEquals(5, ((DayAnswerListBean) quiz.getParcelableExtra("data")).getList().size());
        }
        while (nextStarted() != null) ;
        start.performClick();
        assertNull(nextStarted());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.answer_challenge_hyposthenia_hint),
                ShadowToast.getTextOfLatestToast());
        // onResume is called by hand to refresh the label, which then shows zero plays left.
        tab.onResume();
        assertEquals("剩余0次", text(tab.requireView(), R.id.physical_power_count_down));
    }

    @Test
    public void quizMarksEachChoiceAndEndsWithTheCount() throws Exception {
        start().requireView().findViewById(R.id.start_challenge).performClick();
        Intent quiz = playIntro(nextStarted());
        List<RequestionDayBean> questions = ((DayAnswerListBean) quiz.getParcelableExtra("data")).getList();
        QuestionDayActivity activity = Robolectric.buildActivity(QuestionDayActivity.class, quiz).setup().get();
        RecyclerView choices = activity.findViewById(R.id.rv_question);
        for (int i = 0; i < questions.size(); i++) {
            RequestionDayBean q = questions.get(i);
            assertEquals(q.getQuestion(), text(activity.getWindow().getDecorView(), R.id.tv_question_title));
            // the first question answered wrong, the others right
            int pick = q.getOptions().indexOf(q.getAnswer());
            // Only the first question is answered wrong, by moving to the next option with
            // wraparound. For example, an answer at index 3 of 4 options gives (3 + 1) % 4 = 0.
            // That leaves 4 right out of 5, which is the count the result text must show.
            if (i == 0) pick = (pick + 1) % q.getOptions().size();
            // Measuring and laying out first creates the view holders, which
            // findViewHolderForAdapterPosition needs in order not to return null.
            choices.measure(0, 0);
            choices.layout(0, 0, 1080, 3000);
            View row = choices.findViewHolderForAdapterPosition(pick).itemView;
            row.findViewById(R.id.item_root).performClick();
            assertEquals(View.VISIBLE, row.findViewById(R.id.iv_hint).getVisibility());
            // A second of clock after each pick, before the next question's title is read.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        TextView result = activity.findViewById(R.id.tv_result);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals("答对4题，共5题", result.getText().toString());
    }

    @Test
    public void failedLoadSaysSoAndCloses() throws Exception {
        AnswerFragment tab = start();
        // The server is stopped before the click so the question load fails. startServer in
        // finally brings it back even if an assertion throws.
        server.stop(); // the day's questions can't be had
        try {
            tab.requireView().findViewById(R.id.start_challenge).performClick();
            // A failed load means the intro starts nothing.
            assertNull(playIntro(nextStarted()));
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.load_request_fail), ShadowToast.getTextOfLatestToast());
        } finally {
            startServer();
        }
    }
}
