package cm.largeboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.alvaza.answer.ui.AnswerFragment;
import com.cm.videomoney.AppLauncher;

import org.junit.After;
import com.cm.videomoney.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import cm.largeboard.main.dialog.SetFontSizeDialog;
import cm.lib.utils.MmkvUtils;

/** The answer tab's font-size button, from the app's start: the level picked is kept and the tab rescales. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the server stand-in
public class SetFontSizeDialogTest extends ServerTest {
    /** The store outlives the test: later screens start at the default size. */
    @After
    public void forgetLevel() {
        MmkvUtils.remove("font_level");
    }

    @Test
    public void fontButtonShowsTheDialogAndThePickedLevelRescalesTheTab() throws Exception {
        AnswerFragment answer = AppLauncher.tab(AppLauncher.startMain(), AnswerFragment.class);
        TextView plays = answer.requireView().findViewById(com.alvaza.answer.R.id.physical_power_count_down);
        float before = plays.getTextSize();
        answer.requireView().findViewById(com.alvaza.answer.R.id.tv_font_size).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SetFontSizeDialog);

        dialog.findViewById(R.id.rb_font_big).performClick();
        dialog.findViewById(R.id.tv_font_confirm).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("big", MmkvUtils.getString("font_level", null));
        assertEquals(before * 1.4f, plays.getTextSize(), 0.01f);
    }
}
