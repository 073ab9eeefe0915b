/*
 * Walks the couplet tab from a full app start: switching between the knowledge and game panes,
 * knowledge tiles leading to article lists, couplet types leading to lists with like and copy, the
 * write screen's input checks, and the timed fill-in game. start drops the launch intents. list
 * lays a RecyclerView out tall enough for its holders to exist. open checks an intent's target
 * before building that activity. shown reads whichever pane the tab currently holds. waitFor gives
 * server replies up to ten rounds of AppLauncher.idle.
 */
package com.alvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaza.couplet.R;
import com.alvaza.couplet.main.CoupletContainerFragment;
import com.alvaza.couplet.main.CoupletContentDetailArticalActivity;
import com.alvaza.couplet.main.CoupletEnjoyListActivity;
import com.alvaza.couplet.main.CoupletKnowledgeFragment;
import com.alvaza.couplet.main.CoupletKnowledgeListActivity;
import com.alvaza.couplet.main.CoupletShowActivity;
import com.alvaza.couplet.main.CoupletTypeListActivity;
import com.alvaza.couplet.main.WriteCoupletActivity;
import com.alvaza.couplet.ui.CoupletInputWordFragment;
import com.alvaza.couplet.ui.CoupletInputWordQuestionActivity;
import com.alvaza.couplet.ui.EnterPageCoupletInputActivity;

import com.cm.videomoney.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cm.lib.utils.EventBus;
import com.cm.videomoney.AppLauncher;

/** The couplet tab, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the server stand-in
public class CoupletTabTest extends ServerTest {
    private static CoupletContainerFragment start() throws Exception {
        CoupletContainerFragment tab = AppLauncher.tab(AppLauncher.startMain(), CoupletContainerFragment.class);
        while (nextStarted() != null) ;
        return tab;
    }

    /** Lets the server answer. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        // Ten rounds of AppLauncher.idle at most; the assertion makes a reply that never comes
        // fail here.
        for (int i = 0; i < 10 && !condition.getAsBoolean(); i++) AppLauncher.idle();
        assertTrue(condition.getAsBoolean());
    }

    /** The clock second by second: one idle runs only the first of the ticks in its span. */
    private static void seconds(int n) {
        // For example, the game test expects "58" on its clock after seconds(2).
        for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.recycle_view);
        list.measure(0, 0);
        // The 8000 px height lets every row of these short lists get a holder;
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // A wrong target fails here with both class names, instead of building the wrong activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Fragment shown(CoupletContainerFragment tab) {
        // The pane is a child fragment placed in fragment_container, so it is looked up through
        // the tab's child manager.
        return tab.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void tabSwitchesBetweenKnowledgeAndGameAndHasItsButtons() throws Exception {
        CoupletContainerFragment tab = start();
        assertTrue(shown(tab) instanceof CoupletKnowledgeFragment);
        // rb_2 switches to the game pane and rb_1 switches back; the idle after each click lets
        // the switch take effect before shown is read.
        tab.requireView().findViewById(R.id.rb_2).performClick();
        AppLauncher.idle();
        assertTrue(shown(tab) instanceof CoupletInputWordFragment);
        tab.requireView().findViewById(R.id.rb_1).performClick();
        AppLauncher.idle();
        assertTrue(shown(tab) instanceof CoupletKnowledgeFragment);
        tab.requireView().findViewById(R.id.iv_setting).performClick();
        AppLauncher.idle();
        assertEquals("com.ixvora.ui.SettingActivity", nextStarted().getComponent().getClassName());
        List<Object> asked = new ArrayList<>();
        // Registered with no owner; one click must post exactly one event.
        EventBus.INSTANCE.register(null, "event_type_show_font_size_dialog", p -> asked.add(p));
        tab.requireView().findViewById(R.id.tv_font_size).performClick();
        assertEquals(1, asked.size());
    }

    @Test
    public void knowledgeTileOpensArticlesAndAnArticle() throws Exception {
        CoupletContainerFragment tab = start();
        RecyclerView tiles = list(shown(tab).requireView());
        // Four knowledge tiles are expected. Tile 1 opens the article list, whose 3 rows come from
        // the server.
        assertEquals(4, tiles.getAdapter().getItemCount());
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        CoupletKnowledgeListActivity articles = open(CoupletKnowledgeListActivity.class, nextStarted());
        RecyclerView rows = list(articles.getWindow().getDecorView());
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        CoupletContentDetailArticalActivity article = open(CoupletContentDetailArticalActivity.class, nextStarted());
        assertEquals("什么是对联", article.getIntent().getStringExtra("title"));
        // The article opened from row 0 carries its title in the "title" extra and shows that
        // article's text.
        assertTrue(((TextView) article.findViewById(R.id.content_text)).getText().toString().startsWith("对联由上联和下联组成"));
    }

    @Test
    public void typesThenCoupletsWithLikeAndCopy() throws Exception {
        CoupletContainerFragment tab = start();
        list(shown(tab).requireView()).findViewHolderForAdapterPosition(0).itemView.performClick();
        CoupletEnjoyListActivity types = open(CoupletEnjoyListActivity.class, nextStarted());
        RecyclerView typeTiles = list(types.getWindow().getDecorView());
        // Tile 0 opens six couplet types. Type 1 passes "cl" as its "item" extra, and the list it
        // opens loads 5 couplets.
        assertEquals(6, typeTiles.getAdapter().getItemCount());
        typeTiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent byType = nextStarted();
        assertEquals("cl", byType.getStringExtra("item"));
        CoupletTypeListActivity couplets = open(CoupletTypeListActivity.class, byType);
        RecyclerView rows = list(couplets.getWindow().getDecorView());
        waitFor(() -> rows.getAdapter().getItemCount() == 5);

        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        TextView likes = row.findViewById(R.id.item_couplet_content_like_num_text);
        // The like count is read before the click. A second list opened from the same intent must
        // show one more, so the like outlives the first activity.
        int before = Integer.parseInt(likes.getText().toString());
        row.findViewById(R.id.like_layout).performClick();
        AppLauncher.idle();
        // kept: a list opened again shows the like
        CoupletTypeListActivity again = open(CoupletTypeListActivity.class, byType);
        RecyclerView rows2 = list(again.getWindow().getDecorView());
        waitFor(() -> rows2.getAdapter().getItemCount() == 5);
        TextView likes2 = rows2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_couplet_content_like_num_text);
        assertEquals(before + 1, Integer.parseInt(likes2.getText().toString()));

        // Both lines are read from the first list's row; the clipboard must then hold them joined
        // by a comma.
        String up = ((TextView) row.findViewById(R.id.item_couplet_content_first_text)).getText().toString();
        String down = ((TextView) row.findViewById(R.id.item_couplet_content_second_text)).getText().toString();
        row.findViewById(R.id.copy_layout).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(up + "," + down, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("可以粘贴到其他地方了哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writingChecksTheLinesThenShowsTheCouplet() throws Exception {
        CoupletContainerFragment tab = start();
        shown(tab).requireView().findViewById(R.id.couplet_write_image).performClick();
        WriteCoupletActivity write = open(WriteCoupletActivity.class, nextStarted());
        EditText first = write.findViewById(R.id.couplet_first_line_edit);
        EditText second = write.findViewById(R.id.couplet_second_line_edit);
        EditText hor = write.findViewById(R.id.couplet_horizontal_line_edit);
        first.setText("abc天增");
        // Setting mixed text leaves the field empty, so this input is refused as a whole rather
        // than trimmed.
        assertEquals("", first.getText().toString());
        first.setText("天增岁月人增寿");
        // A 7-character first line with a 4-character second line makes generating show the length
        // error dialog.
        second.setText("春满乾坤");
        write.findViewById(R.id.couplet_generate_text).performClick();
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(write.getString(R.string.couplet_dialog_input_couplet_length_error),
                ((TextView) error.findViewById(R.id.title)).getText().toString());
        error.dismiss();

        second.setText("春满乾坤福满门");
        hor.setText("万象更新好");
        // The horizontal line keeps only its first 4 characters.
        assertEquals("万象更新", hor.getText().toString());
        write.findViewById(R.id.couplet_generate_text).performClick();
        CoupletShowActivity show = open(CoupletShowActivity.class, nextStarted());
        assertEquals("万象更新", ((TextView) show.findViewById(R.id.couplet_show_horizontal_text)).getText().toString());
    }

    @Test
    public void fillInGameJudgesTimesOutScoresAndAsksBeforeLeaving() throws Exception {
        CoupletContainerFragment tab = start();
        tab.requireView().findViewById(R.id.rb_2).performClick();
        AppLauncher.idle();
        shown(tab).requireView().findViewById(R.id.ib_start).performClick();
        ActivityController<EnterPageCoupletInputActivity> intro =
                Robolectric.buildActivity(EnterPageCoupletInputActivity.class, nextStarted()).setup();
        // The intro finishes on its own once the questions are in, and the intent it started is
        // the game.
        waitFor(intro.get()::isFinishing);
        Intent gameIntent = shadowOf(intro.get()).getNextStartedActivity();
        intro.pause().stop().destroy();
        CoupletInputWordQuestionActivity game = open(CoupletInputWordQuestionActivity.class, gameIntent);
        TextView clock = game.findViewById(R.id.answering_count_down);
        // back asks; playing on keeps the clock at a second a second
        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.continue_play).performClick();
        seconds(2);
        assertEquals("58", clock.getText().toString());
        RecyclerView candidates = game.findViewById(R.id.rv_couplet_recycler);
        java.util.List<com.alvaza.couplet.bean.CoupletInputWordQuestion> questions =
                ((com.alvaza.couplet.bean.CoupletInputWordQuestionList) gameIntent.getParcelableExtra("data")).getList();
        // right, wrong, out of time, right, right
        String[] verdicts = {null, "回答错误", "已超时", null, null};
        for (int q = 0; q < 5; q++) {
            if (q == 2) {
                seconds(62);
            } else {
                candidates.measure(0, 0);
                candidates.layout(0, 0, 1080, 3000);
                assertEquals(10, candidates.getAdapter().getItemCount());
                // pick is the answer's index among the 10 candidates; a wrong answer moves it by
                // one with wraparound, for example 9 gives (9 + 1) % 10 = 0.
                int pick = questions.get(q).getCandidate().indexOf(questions.get(q).getAnswer());
                if (verdicts[q] != null) pick = (pick + 1) % 10;
                candidates.findViewHolderForAdapterPosition(pick).itemView.findViewById(R.id.item_root).performClick();
            }
            Dialog verdict = ShadowDialog.getLatestDialog();
            assertTrue(verdict.isShowing());
            TextView tip = verdict.findViewById(R.id.errorTip);
            assertEquals(verdicts[q], tip == null ? null : tip.getText().toString());
            verdict.findViewById(R.id.cancel_text).performClick();
            // 200 ms of clock after closing the verdict lets the next question come up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        Dialog finish = ShadowDialog.getLatestDialog();
        // Questions 0, 3 and 4 were right, so the final dialog must show 3.
        assertTrue(((TextView) finish.findViewById(R.id.answer_result)).getText().toString().contains("3"));
        // leaving asks once more, and quits
        game.onBackPressed();
        // Choosing cancel in the leave dialog finishes the game.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(game.isFinishing());
    }
}
