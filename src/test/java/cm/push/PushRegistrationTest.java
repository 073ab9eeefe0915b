package cm.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import cm.push.initializer.PushInitializer;
import cn.jpush.android.api.JPushInterface;

/** The start's push step (AppInitializer): PushFactory's initializer registers with JPush and XG. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushRegistrationTest {

    @Test
    public void startRegistersWithJPushAndXg() {
        Context app = RuntimeEnvironment.getApplication();
        PushFactory.setContext(app);
        assertEquals("", JPushInterface.getRegistrationID(app));

        PushFactory.getInstance().createInstance(PushInitializer.class).initialize(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        assertTrue(ShadowLog.getLogsForTag("TPush").stream()
                .anyMatch(log -> log.msg.startsWith("注册成功，设备token为：") && log.msg.length() > 20));
    }
}
