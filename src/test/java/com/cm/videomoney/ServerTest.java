package com.cm.videomoney;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubs.server.StubServer;

/** A test class whose app talks to the server stand-in, started before the Application reads its host. */
public abstract class ServerTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("app.server.host", "127.0.0.1:" + server.port());
    }

    /** Each test a new install: its own storage, so a new device id and a new user on the server. */
    @After
    public void newInstall() throws ReflectiveOperationException {
        AppLauncher.closeMain();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
