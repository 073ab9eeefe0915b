/*
 * Checks the shared library's basics under Robolectric: the factory behind AppHolder, the HTTP
 * client against a local JDK HttpServer, MmkvUtils storage, and how EventBus and BaseManager treat
 * a lifecycle owner that has been destroyed. setUp binds AppHolder to the test application before
 * any createInstance call. The call helper turns the client's asynchronous callback into a return
 * value. It polls while draining the main looper, which is where the callback is asserted to run.
 */
package cm.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cm.lib.core.api.CountdownTimer;
import cm.lib.core.api.HttpClient;
import cm.lib.core.api.HttpResult;
import cm.lib.core.api.TaskExecutor;
import cm.lib.core.im.BaseManager;
import cm.lib.core.im.TaskExecutorImpl;
import cm.lib.utils.EventBus;
import cm.lib.utils.MmkvUtils;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class BaseLibTest {

    @Before
    public void setUp() {
        // Runs before each test, so every createInstance below goes through a holder bound to this
        // test's application.
        AppHolder.init((Application) RuntimeEnvironment.getApplication());
    }

    @Test
    public void factoryHandsBackTheRegisteredImplementationOnce() {
        TaskExecutor executor = AppHolder.getInstance().createInstance(TaskExecutor.class);
        // A second request must hand back the very same TaskExecutorImpl, so the executor behaves
        // as one shared instance.
        assertTrue(executor instanceof TaskExecutorImpl);
        assertSame(executor, AppHolder.getInstance().createInstance(TaskExecutor.class));
        // timers are not shared: each caller runs its own
        assertNotSame(AppHolder.getInstance().createInstance(CountdownTimer.class),
                AppHolder.getInstance().createInstance(CountdownTimer.class));
    }

    @Test
    public void httpSuccessAndFailureReachTheCallback() throws Exception {
        // Port 0 lets the OS choose a free port, and a backlog of 0 takes the system default; the
        // real port is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            // Echoes the raw request body after "got ", so the expected "got a=1" shows the params
            // map {a=1} is sent in the body as a=1.
            byte[] body = ("got " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/broken", exchange -> {
            // A length of -1 sends headers with no body, so the client sees a bare 500.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            HttpResult ok = call(base + "/echo");
            assertTrue(ok.isSuccess());
            assertEquals("got a=1", ok.text());

            HttpResult error = call(base + "/broken");
            assertEquals(500, error.getCode());
            assertTrue(!error.isSuccess());
        } finally {
            // Stopped in finally so a failed assertion still frees the port; the call after it
            // then targets a closed port on purpose.
            server.stop(0);
        }
        HttpResult unreachable = call(base + "/echo");
        // An unreachable host is reported through the callback with code 0 and a non-empty
        // message, rather than by throwing.
        assertEquals(0, unreachable.getCode());
        assertTrue(!unreachable.message().isEmpty());
    }

    private HttpResult call(String url) throws InterruptedException {
        // A holder the lambda can write to; it stays null if the callback never comes.
        AtomicReference<HttpResult> result = new AtomicReference<>();
        AppHolder.getInstance().createInstance(HttpClient.class).request(url, Collections.singletonMap("a", "1"), null, "tag",
                (requestUrl, headers, tag, r) -> {
                    assertSame(Looper.getMainLooper(), Looper.myLooper());
                    assertEquals("tag", tag);
                    result.set(r);
                });
        // Up to 200 rounds of 25 ms, about 5 seconds: each sleep gives the background request
        // time, and each idle runs the callback once it has been posted.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void storageKeepsWhatWasPut() {
        MmkvUtils.put("token", "abc");
        MmkvUtils.put("count", 3);
        MmkvUtils.put("bound", true);
        MmkvUtils.putDouble("rate", 0.25);
        assertEquals("abc", MmkvUtils.getString("token"));
        assertEquals(3, MmkvUtils.getInt("count"));
        assertTrue(MmkvUtils.getBoolean("bound"));
        assertEquals(0.25, MmkvUtils.getDouble("rate"), 0);
        MmkvUtils.remove("token");
        // The two-argument getString returns the supplied default once the key is removed.
        assertNull(MmkvUtils.getString("token", null));
    }

    @Test
    public void eventsAndListenersStopAfterTheOwnerIsDestroyed() {
        // The constructor moves the owner to STARTED, so registrations made with it are live from
        // the start.
        Owner owner = new Owner();
        List<Object> received = new ArrayList<>();
        EventBus.INSTANCE.register(owner, "event_test", params -> {
            received.add(params);
            return Unit.INSTANCE;
        });
        BaseManager<List<Object>> manager = new BaseManager<>();
        manager.addListener(owner, received);

        EventBus.INSTANCE.post("event_test", "first");
        manager.notifyListeners(listener -> listener.add("told"));
        // One entry comes from the bus post and one from the manager notification.
        assertEquals(2, received.size());

        // After ON_DESTROY neither the bus nor the manager may reach the list, so only the two
        // entries from before remain.
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        EventBus.INSTANCE.post("event_test", "second");
        manager.notifyListeners(listener -> listener.add("told again"));
        assertEquals(List.of("first", "told"), received);
    }

    /**
     * A minimal LifecycleOwner whose state the test drives by hand through its registry.
     */
    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
