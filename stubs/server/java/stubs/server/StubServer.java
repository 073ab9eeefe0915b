// Stand-in for the app's own servers (api.service.example and the other hosts the app names),
// which can't be had: one small HTTP + HTTPS server on one port, serving every path the app calls
// from the data files in stubs/server/data and per-user state kept in memory.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Entry point. {@link #start(int)} binds 127.0.0.1 (0 = a free port). The first byte of each
 * connection decides the scheme: 0x16 (a TLS handshake) is served over TLS with the key in
 * stubs/server/stub-server.p12, anything else as plain HTTP. Requests are POST form bodies, query
 * strings or JSON bodies; the app's params come in one field {@code data} holding a JSON object.
 */
public final class StubServer {
    private final ServerSocket serverSocket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final SSLSocketFactory tls;
    final Store store;
    private final MoneyApi money;
    private final ReadingApi reading;
    private final LogicApi logic;
    private volatile boolean running = true;

    private StubServer(int port) throws IOException {
        String dataDir = System.getProperty("stub.server.data", "stubs/server/data");
        store = new Store(dataDir, Long.getLong("stub.server.seed", 20240101L));
        money = new MoneyApi(store);
        reading = new ReadingApi(store);
        logic = new LogicApi(store);
        tls = loadTls(System.getProperty("stub.server.keystore", "stubs/server/stub-server.p12"));
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "stub-server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start on port " + port, e);
        }
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** "127.0.0.1:port": the value the app's host setting takes. */
    public String host() {
        return "127.0.0.1:" + port();
    }

    public void stop() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    /** A copy of the state kept for the user that holds this token, or null for an unknown token. */
    public JsonObject state(String token) {
        synchronized (store) {
            Store.User user = store.userByToken(token);
            return user == null ? null : store.snapshot(user);
        }
    }

    /** Tokens handed out by login, oldest first (users removed by logout are left out). */
    public List<String> tokens() {
        synchronized (store) {
            return new ArrayList<>(store.tokens());
        }
    }

    /** What the log, crash and report paths received, oldest first: {path, params, time}. */
    public List<JsonObject> logs() {
        synchronized (store) {
            List<JsonObject> copy = new ArrayList<>();
            for (JsonObject o : store.logs) copy.add(o.deepCopy());
            return copy;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        StubServer server = start(port);
        System.out.println("stub server on http://" + server.host() + " and https://" + server.host());
        Thread.currentThread().join();
    }

    private static SSLSocketFactory loadTls(String keystorePath) {
        try (InputStream in = new FileInputStream(keystorePath)) {
            char[] password = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx.getSocketFactory();
        } catch (Exception e) {
            System.err.println("stub server: no TLS (" + keystorePath + "): " + e);
            return null;
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = serverSocket.accept();
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                if (running) System.err.println("stub server: accept failed: " + e);
            }
        }
    }

    private void serve(Socket raw) {
        Socket socket = raw;
        try {
            raw.setSoTimeout(15000);
            InputStream in = raw.getInputStream();
            int first = in.read();
            if (first < 0) return;
            boolean https = first == 0x16;
            if (https) {
                if (tls == null) return;
                SSLSocket ssl = (SSLSocket) tls.createSocket(raw, new ByteArrayInputStream(new byte[]{(byte) first}), true);
                ssl.setUseClientMode(false);
                socket = ssl;
                in = ssl.getInputStream();
                first = in.read();
                if (first < 0) return;
            }
            Req req = readRequest(first, in, https, raw.getInetAddress().getHostAddress());
            if (req == null) return;
            Reply reply = route(req);
            write(socket.getOutputStream(), reply, req.method.equals("HEAD"));
        } catch (IOException e) {
            // the client went away; nothing to answer
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static Req readRequest(int first, InputStream in, boolean https, String remote) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        head.write(first);
        int b;
        while ((b = in.read()) >= 0) {
            head.write(b);
            byte[] h = head.toByteArray();
            int n = h.length;
            if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') break;
            if (n > 65536) return null;
        }
        String[] lines = head.toString(StandardCharsets.ISO_8859_1).split("\r\n");
        String[] requestLine = lines[0].split(" ");
        if (requestLine.length < 2) return null;
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) headers.put(lines[i].substring(0, colon).trim(), lines[i].substring(colon + 1).trim());
        }
        byte[] body = new byte[0];
        String length = headers.get("Content-Length");
        if (length != null) {
            body = in.readNBytes(Integer.parseInt(length.trim()));
        }
        return new Req(requestLine[0].toUpperCase(Locale.ROOT), requestLine[1], headers, body, https, remote);
    }

    private Reply route(Req req) {
        String path = req.path.replaceAll("/+", "/");
        try {
            if (path.startsWith("/media/")) return logic.media(path.substring(7), req.headers.get("Range"));
            JsonElement out;
            synchronized (store) {
                if (path.equals("/q")) {
                    out = logic.device(req);
                } else if (path.startsWith("/api/v1/video_brush/")) {
                    out = money.handle(stripPackage(path, "/api/v1/video_brush/"), req);
                } else if (path.startsWith("/api/v1/reading_news_elder/")) {
                    out = reading.handle(stripPackage(path, "/api/v1/reading_news_elder/"), req);
                } else if (path.startsWith("/api/v7/")) {
                    out = logic.handle(stripPackage(path, "/api/v7/"), req);
                } else {
                    out = null;
                }
            }
            if (out == null) return Reply.notFound();
            return Reply.json(out);
        } catch (ApiError e) {
            JsonObject o = new JsonObject();
            o.addProperty("code", e.code);
            o.addProperty("msg", e.getMessage());
            o.add("data", null);
            return Reply.json(o);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new Reply(500, "application/json; charset=utf-8",
                    "{\"code\":-1,\"msg\":\"server error\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** "video_question/list/com.talent.happy.knowledge" → "video_question/list". */
    private static String stripPackage(String path, String prefix) {
        String rest = path.substring(prefix.length());
        if (rest.endsWith("/")) rest = rest.substring(0, rest.length() - 1);
        int slash = rest.lastIndexOf('/');
        if (slash < 0 || !rest.substring(slash + 1).contains(".")) return rest;
        return rest.substring(0, slash);
    }

    private static void write(OutputStream out, Reply reply, boolean headOnly) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("HTTP/1.1 ").append(reply.status).append(reply.status == 200 ? " OK" : reply.status == 206 ? " Partial Content" : reply.status == 404 ? " Not Found" : " Server Error").append("\r\n");
        sb.append("Content-Type: ").append(reply.type).append("\r\n");
        sb.append("Content-Length: ").append(reply.body.length).append("\r\n");
        for (Map.Entry<String, String> e : reply.headers.entrySet()) sb.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
        sb.append("Connection: close\r\n\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!headOnly) out.write(reply.body);
        out.flush();
    }

    /** An answer: status, content type, extra headers and body. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new TreeMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(JsonElement json) {
            return new Reply(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply notFound() {
            return new Reply(404, "application/json; charset=utf-8",
                    "{\"code\":-1,\"msg\":\"not found\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        }
    }
}
