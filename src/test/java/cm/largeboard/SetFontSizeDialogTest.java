package cm.largeboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import cm.largeboard.main.dialog.SetFontSizeDialog;
import cm.lib.utils.EventBus;
import com.model.base.utils.FontSizeUtils;
import kotlin.Unit;

/** The font-size dialog the answer and couplet tabs ask for: the level picked is kept and announced. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SetFontSizeDialogTest {

    @Test
    public void confirmKeepsThePickedLevelAndTellsTheScreens() {
        cm.lib.AppHolder.init((Application) RuntimeEnvironment.getApplication());
        AtomicInteger changes = new AtomicInteger();
        EventBus.INSTANCE.register(null, "event_change_font_size", o -> {
            changes.incrementAndGet();
            return Unit.INSTANCE;
        });
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        SetFontSizeDialog dialog = new SetFontSizeDialog(activity);
        dialog.show();
        assertEquals(1.0f, FontSizeUtils.INSTANCE.getFontScale(), 0.001f);

        dialog.findViewById(R.id.rb_font_big).performClick();
        dialog.findViewById(R.id.tv_font_confirm).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(1.4f, FontSizeUtils.INSTANCE.getFontScale(), 0.001f);
        assertEquals(1, changes.get());
    }
}
