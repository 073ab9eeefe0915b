// Stand-in for the app's servers, which can't be had: the /api/v7/* paths of cm.logic.utils.AppConfig
// (cloud config, country, log, crash, toutiao reports), the device-id service (/q) and
// the media files (/media/*) the question videos, covers and avatars point at.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class LogicApi {
    private final Store store;

    LogicApi(Store store) {
        this.store = store;
    }

    JsonElement handle(String route, Req req) {
        switch (route) {
            case "config": return MoneyApi.ok(store.config.deepCopy());
            case "country": {
                JsonObject o = new JsonObject();
                o.addProperty("country", req.str("country").isEmpty() ? "CN" : req.str("country"));
                o.addProperty("ip", req.remote);
                return MoneyApi.ok(o);
            }
            default:
                if (!route.equals("log") && !route.equals("crash") && !route.startsWith("toutiao/")) return null;
                store.log(route, req);
                JsonObject o = new JsonObject();
                o.addProperty("received", store.logs.size());
                return MoneyApi.ok(o);
        }
    }

    /** The device-id service: a device it cannot identify (no did) is marked risky. */
    JsonObject device(Req req) {
        String did = req.str("did");
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("did", did);
        o.addProperty("pkg", req.str("pkg"));
        o.addProperty("protocol", req.str("protocol"));
        o.addProperty("risk", did.isEmpty() ? 1 : 0);
        o.addProperty("time", System.currentTimeMillis());
        if (!did.isEmpty()) store.devices.put(did, o);
        return o;
    }

    StubServer.Reply media(String name, String range) {
        byte[] body;
        String type;
        try {
            if (name.equals("cover.png") || name.equals("avatar.png")) {
                body = image(name.equals("cover.png") ? 0x2E7D32 : 0xF57C00);
                type = "image/png";
            } else {
                Path file = store.dir.resolve("media").resolve(name).normalize();
                if (!file.startsWith(store.dir.resolve("media")) || !Files.isRegularFile(file)) return StubServer.Reply.notFound();
                body = Files.readAllBytes(file);
                type = name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
            }
        } catch (IOException e) {
            return StubServer.Reply.notFound();
        }
        if (range != null && range.startsWith("bytes=")) {
            String[] se = range.substring(6).split("-", -1);
            int start = se[0].isEmpty() ? 0 : Integer.parseInt(se[0].trim());
            int end = se.length > 1 && !se[1].isEmpty() ? Math.min(Integer.parseInt(se[1].trim()), body.length - 1) : body.length - 1;
            if (start <= end) {
                StubServer.Reply part = new StubServer.Reply(206, type, Arrays.copyOfRange(body, start, end + 1));
                part.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
                part.headers.put("Accept-Ranges", "bytes");
                return part;
            }
        }
        StubServer.Reply reply = new StubServer.Reply(200, type, body);
        reply.headers.put("Accept-Ranges", "bytes");
        return reply;
    }

    /** A PNG of a plain 64x64 square of one colour (0xRRGGBB). */
    private static byte[] image(int rgb) throws IOException {
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(data, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(data, "IDAT", raw.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }
}
