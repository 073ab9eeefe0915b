// Stand-in for the app's servers, which can't be had: the /api/v1/reading_news_elder/* paths
// (daily quiz and proverb challenge of the answer tab, couplets, poetry, account cancellation).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ReadingApi {
    private static final int ROUND = 5;
    private final Store store;

    ReadingApi(Store store) {
        this.store = store;
    }

    JsonElement handle(String route, Req req) {
        if (!req.dataOk) throw new ApiError(ApiError.DECODE, "参数解码后转成json格式失败");
        switch (route) {
            case "choice_question/data": return MoneyApi.ok(dailyQuiz(store.user(req)));
            case "proverb/data": return MoneyApi.ok(proverbs(store.user(req)));
            case "proverb/answer": return MoneyApi.ok(proverbAnswer(store.user(req), req));
            case "proverb/give_up": return MoneyApi.ok(giveUp(store.user(req)));
            case "couplet/list": return MoneyApi.ok(couplets(req));
            case "couplet/knowledge": return MoneyApi.ok(knowledge(req));
            case "couplet/question": return MoneyApi.ok(coupletQuestions(req));
            case "poems/author_list": return MoneyApi.ok(authors(req));
            case "poems/poems_list": return MoneyApi.ok(poems(req));
            case "poems/poems_detail": return MoneyApi.ok(poem(req));
            case "video_editor/logout": store.remove(store.user(req)); return MoneyApi.ok(new JsonObject());
            default: return null;
        }
    }

    /** Indexes [from, from + count) of a list, wrapping round at its end. */
    private static List<Integer> cycle(JsonArray all, int from, int count) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < Math.min(count, all.size()); i++) out.add((from + i) % all.size());
        return out;
    }

    /** Items of one page (page counts from 1) of a list. */
    private static JsonArray page(List<JsonObject> all, Req req) {
        int page = Math.max(1, req.integer("page", 1));
        int size = Math.max(1, req.integer("page_size", 20));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("list", items);
        return o;
    }

    // ---- answer tab ----------------------------------------------------------------------------

    /** Five questions a round, each user going on through the list where the last round ended. */
    private JsonObject dailyQuiz(Store.User u) {
        JsonArray all = store.quiz.getAsJsonArray("daily");
        JsonArray items = new JsonArray();
        int from = u.quizRounds * ROUND;
        for (int index : cycle(all, from, ROUND)) {
            JsonObject q = all.get(index).getAsJsonObject();
            JsonArray options = q.getAsJsonArray("options");
            JsonObject o = new JsonObject();
            o.addProperty("id", "d" + (index + 1));
            o.add("question", q.get("question"));
            o.add("options", options);
            o.add("answer", options.get(q.get("answer").getAsInt()));
            o.add("analysis", q.get("analysis"));
            items.add(o);
        }
        u.quizRounds++;
        u.quizRoundsToday++;
        JsonObject o = list(items);
        o.addProperty("round", u.quizRoundsToday);
        return o;
    }

    private JsonObject proverbs(Store.User u) {
        JsonArray all = store.quiz.getAsJsonArray("proverbs");
        JsonArray items = new JsonArray();
        for (int index : cycle(all, u.proverbChallenges * ROUND, ROUND)) {
            JsonObject q = all.get(index).getAsJsonObject();
            String id = "p" + (index + 1);
            JsonArray options = new JsonArray();
            JsonArray names = q.getAsJsonArray("options");
            for (int i = 0; i < names.size(); i++) {
                JsonObject a = new JsonObject();
                a.addProperty("answer_id", id + "_" + i);
                a.add("answer_name", names.get(i));
                options.add(a);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.add("question", q.get("question"));
            o.add("answer_list", options);
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", items);
        o.addProperty("score", u.proverbScore);
        o.addProperty("challenge_num", u.proverbChallenges);
        return o;
    }

    /** answers: a JSON list of {answer_id, ...}; each answer_id ("p3_1") names question and option. */
    private JsonObject proverbAnswer(Store.User u, Req req) {
        JsonArray answers;
        try {
            JsonElement sent = req.params.get("answers");
            answers = sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : JsonParser.parseString(req.str("answers")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.PARAM, "answers错误");
        }
        if (answers.isEmpty()) throw new ApiError(ApiError.PARAM, "answers错误");
        JsonArray all = store.quiz.getAsJsonArray("proverbs");
        int right = 0;
        for (JsonElement e : answers) {
            String id = e.isJsonObject() && e.getAsJsonObject().has("answer_id") ? e.getAsJsonObject().get("answer_id").getAsString() : "";
            String[] parts = id.startsWith("p") ? id.substring(1).split("_") : new String[0];
            JsonObject q;
            int option;
            try {
                q = all.get(Integer.parseInt(parts[0]) - 1).getAsJsonObject();
                option = Integer.parseInt(parts[1]);
            } catch (RuntimeException ex) {
                throw new ApiError(ApiError.PARAM, "题目不存在");
            }
            if (option == q.get("answer").getAsInt()) right++;
        }
        int add = right * store.quiz.get("proverb_score").getAsInt();
        u.proverbScore += add;
        u.proverbChallenges++;
        JsonObject o = new JsonObject();
        o.addProperty("right_num", right);
        o.addProperty("wrong_num", answers.size() - right);
        o.addProperty("score_add", add);
        o.addProperty("score", u.proverbScore);
        o.addProperty("is_pass", right * 2 > answers.size() ? 1 : 0);
        o.addProperty("is_task", req.integer("is_task", 0));
        return o;
    }

    private JsonObject giveUp(Store.User u) {
        u.proverbGiveUps++;
        u.proverbChallenges++;
        JsonObject o = new JsonObject();
        o.addProperty("give_up_num", u.proverbGiveUps);
        return o;
    }

    // ---- couplets ------------------------------------------------------------------------------

    private JsonObject couplets(Req req) {
        JsonElement lists = store.couplets.getAsJsonObject("lists").get(req.str("item"));
        if (lists == null) throw new ApiError(ApiError.PARAM, "item错误");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : lists.getAsJsonArray()) {
            JsonArray c = e.getAsJsonArray();
            JsonObject o = new JsonObject();
            o.add("up_couplet", c.get(0));
            o.add("down_couplet", c.get(1));
            o.add("like_couplet", c.get(2));
            all.add(o);
        }
        return list(page(all, req));
    }

    private JsonObject knowledge(Req req) {
        JsonElement items = store.couplets.getAsJsonObject("knowledge").get(req.str("item"));
        if (items == null) throw new ApiError(ApiError.PARAM, "item错误");
        return list(items.getAsJsonArray().deepCopy());
    }

    /** Fill-in-the-word questions: one character of the lower line is blanked out. */
    private JsonObject coupletQuestions(Req req) {
        Store.User u = store.userByToken(req.str("access_token"));
        JsonArray all = store.couplets.getAsJsonArray("questions");
        String pool = store.couplets.get("pool").getAsString();
        JsonArray items = new JsonArray();
        for (int index : cycle(all, u == null ? 0 : u.coupletRounds * ROUND, ROUND)) {
            JsonObject q = all.get(index).getAsJsonObject();
            String down = q.get("down").getAsString();
            int blank = q.get("blank").getAsInt();
            String answer = down.substring(blank, blank + 1);
            List<String> candidates = new ArrayList<>();
            candidates.add(answer);
            List<String> others = new ArrayList<>();
            for (char c : pool.toCharArray()) {
                if (!String.valueOf(c).equals(answer)) others.add(String.valueOf(c));
            }
            Collections.shuffle(others, store.random);
            candidates.addAll(others.subList(0, 9));
            Collections.shuffle(candidates, store.random);
            JsonObject o = new JsonObject();
            o.add("up_couplet", q.get("up"));
            o.addProperty("down_couplet", down.substring(0, blank) + "( )" + down.substring(blank + 1));
            o.addProperty("answer", answer);
            JsonArray c = new JsonArray();
            candidates.forEach(c::add);
            o.add("candidate", c);
            items.add(o);
        }
        if (u != null) u.coupletRounds++;
        return list(items);
    }

    // ---- poetry --------------------------------------------------------------------------------

    private JsonObject authors(Req req) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.poetry.getAsJsonArray("authors")) all.add(author(e.getAsJsonObject()));
        return list(page(all, req));
    }

    private static JsonObject author(JsonObject a) {
        JsonObject o = new JsonObject();
        o.add("author_id", a.get("id"));
        o.add("author_name", a.get("name"));
        o.add("dynasty", a.get("dynasty"));
        o.add("intro", a.get("intro"));
        return o;
    }

    private JsonObject authorById(int id) {
        for (JsonElement e : store.poetry.getAsJsonArray("authors")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject poems(Req req) {
        JsonObject author = authorById(req.integer("author_id", -1));
        if (author == null) throw new ApiError(ApiError.PARAM, "作者不存在");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.poetry.getAsJsonArray("poems")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("author_id").getAsInt() != author.get("id").getAsInt()) continue;
            JsonObject o = new JsonObject();
            o.add("id", p.get("id"));
            o.add("title", p.get("title"));
            o.add("author_name", author.get("name"));
            o.add("content", p.get("content"));
            all.add(o);
        }
        return list(page(all, req));
    }

    private JsonObject poem(Req req) {
        int id = req.integer("id", -1);
        for (JsonElement e : store.poetry.getAsJsonArray("poems")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsInt() != id) continue;
            JsonObject author = authorById(p.get("author_id").getAsInt());
            JsonObject o = new JsonObject();
            o.add("id", p.get("id"));
            o.add("title", p.get("title"));
            o.add("author_name", author.get("name"));
            o.add("dynasty", author.get("dynasty"));
            o.add("content", p.get("content"));
            o.add("translation", p.get("translation"));
            o.add("notes", p.get("notes"));
            return o;
        }
        throw new ApiError(ApiError.PARAM, "诗词不存在");
    }
}
