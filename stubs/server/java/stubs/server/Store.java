// Stand-in for the app's servers, which can't be had: the data files (stubs/server/data) and the
// state kept per user in memory. Users are known by the token login hands out; money is kept in
// fen (0.01 yuan) so sums stay exact.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class Store {
    final Path dir;
    final Random random;
    final JsonArray videos;
    final JsonObject money;
    final JsonArray tasks;
    final JsonObject withdraw;
    final JsonObject couplets;
    final JsonObject poetry;
    final JsonObject quiz;
    final JsonObject config;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokenByDevice = new HashMap<>();
    /** Device ids the device-id service has seen: did → {pkg, risk, time}. */
    final Map<String, JsonObject> devices = new HashMap<>();
    final List<JsonObject> logs = new ArrayList<>();
    private long nextUuid = 10000001L;

    Store(String dataDir, long seed) throws IOException {
        dir = Path.of(dataDir);
        random = new Random(seed);
        videos = read("videos.json").getAsJsonObject().getAsJsonArray("videos");
        money = read("money.json").getAsJsonObject();
        tasks = read("tasks.json").getAsJsonObject().getAsJsonArray("tasks");
        withdraw = read("withdraw.json").getAsJsonObject();
        couplets = read("couplets.json").getAsJsonObject();
        poetry = read("poetry.json").getAsJsonObject();
        quiz = read("quiz.json").getAsJsonObject();
        config = read("config.json").getAsJsonObject();
        config.remove("about");
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8));
    }

    /** Everything one user has done, as the server keeps it. */
    static final class User {
        String token;
        String deviceId;
        long uuid;
        String nickname;
        String avatar;
        boolean wechatBound;
        String wechatCode;
        long createdAt;
        long balanceFen;
        int correct;
        int wrong;
        int total;
        int streak;
        /** video_id → the streak a wrong answer there broke, given back by a revive. */
        Map<String, Integer> revivable = new HashMap<>();
        /** video_id → true (right) / false (wrong) for the questions answered. */
        Map<String, Boolean> answered = new LinkedHashMap<>();
        /** video_id → fen earned by the right answer (what a double reward pays again). */
        Map<String, Long> earned = new HashMap<>();
        Set<String> doubled = new LinkedHashSet<>();
        /** video_id → fen of the red packet offered for that question. */
        Map<String, Long> redPackets = new HashMap<>();
        int redPacketsOpened;
        int lotteryGoal;
        int lotteryDraws;
        Set<String> loginDays = new LinkedHashSet<>();
        String day;
        int dailyCorrect;
        Set<Integer> tasksReceived = new LinkedHashSet<>();
        /** goal → {money (fen), arrive (ms)} for today's daily draws. */
        Map<Integer, long[]> dailyDraws = new LinkedHashMap<>();
        /** {fen, arrive ms} credits waiting for their time. */
        List<long[]> pending = new ArrayList<>();
        /** Withdraw records, newest first. */
        List<JsonObject> withdrawals = new ArrayList<>();
        Set<Integer> plansUsed = new LinkedHashSet<>();
        List<JsonObject> feedback = new ArrayList<>();
        int quizRounds;
        int quizRoundsToday;
        int coupletRounds;
        int proverbScore;
        int proverbChallenges;
        int proverbGiveUps;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    User login(String deviceId) {
        String token = deviceId.isEmpty() ? null : tokenByDevice.get(deviceId);
        User user = token == null ? null : users.get(token);
        if (user == null) {
            user = new User();
            user.token = UUID.randomUUID().toString().replace("-", "");
            user.deviceId = deviceId;
            user.uuid = nextUuid++;
            user.nickname = "游客" + user.uuid;
            user.createdAt = System.currentTimeMillis();
            user.lotteryGoal = money.getAsJsonObject("answer_lottery").get("first_goal").getAsInt();
            users.put(user.token, user);
            if (!deviceId.isEmpty()) tokenByDevice.put(deviceId, user.token);
        }
        roll(user);
        user.loginDays.add(user.day);
        return user;
    }

    void remove(User user) {
        users.remove(user.token);
        tokenByDevice.remove(user.deviceId, user.token);
    }

    User userByToken(String token) {
        return token == null ? null : users.get(token);
    }

    Collection<String> tokens() {
        return users.keySet();
    }

    /** The user the request's access_token names; refuses an unreadable body or a bad token. */
    User user(Req req) {
        if (!req.dataOk) throw new ApiError(ApiError.DECODE, "参数解码后转成json格式失败");
        User user = users.get(req.str("access_token"));
        if (user == null) throw new ApiError(ApiError.TOKEN, "access_token错误");
        roll(user);
        return user;
    }

    /** Starts a new day's counters when the date has changed and pays credits whose time came. */
    void roll(User user) {
        String today = today();
        if (!today.equals(user.day)) {
            user.day = today;
            user.dailyCorrect = 0;
            user.tasksReceived.clear();
            user.dailyDraws.clear();
            user.quizRoundsToday = 0;
        }
        long now = System.currentTimeMillis();
        user.pending.removeIf(p -> {
            if (p[1] > now) return false;
            user.balanceFen += p[0];
            return true;
        });
    }

    int level(User user) {
        return 1 + user.correct / money.get("level_step").getAsInt();
    }

    /** A sum of fen drawn from a [min, max] yuan range in the data. */
    long fen(JsonArray range) {
        long min = Math.round(range.get(0).getAsDouble() * 100);
        long max = Math.round(range.get(1).getAsDouble() * 100);
        return min + (max > min ? random.nextInt((int) (max - min + 1)) : 0);
    }

    static double yuan(long fen) {
        return fen / 100.0;
    }

    void log(String path, Req req) {
        JsonObject entry = new JsonObject();
        entry.addProperty("path", path);
        entry.add("params", req.params.deepCopy());
        entry.addProperty("time", System.currentTimeMillis());
        logs.add(entry);
    }

    JsonObject snapshot(User user) {
        JsonObject o = new Gson().toJsonTree(user).getAsJsonObject();
        o.addProperty("balance_money", yuan(user.balanceFen));
        o.addProperty("level", level(user));
        return o;
    }
}
