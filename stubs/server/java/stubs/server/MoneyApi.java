// Stand-in for the app's servers, which can't be had: the /api/v1/video_brush/* paths (login,
// config, user, video questions and answers, awards, lottery, tasks, withdraw, WeChat bind,
// logout, feedback). Replies follow the app's beans (com.ixvora.bean, com.cm.videomoney.bean).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;

final class MoneyApi {
    private final Store store;
    private int serial;

    MoneyApi(Store store) {
        this.store = store;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", "success");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    JsonElement handle(String route, Req req) {
        if (route.equals("login")) return login(req);
        Store.User u = store.user(req);
        switch (route) {
            case "config_data": return ok(config(u, req));
            case "user_info": return ok(userInfo(u));
            case "logout": store.remove(u); return ok(new JsonObject());
            case "user_feedback": return feedback(u, req);
            case "video_question/list": return ok(questions(u, req));
            case "video_question/answer": return ok(answer(u, req));
            case "video_question/answer_redpackage": return ok(redPacket(u, req));
            case "video_question/answer_revive": return ok(revive(u, req));
            case "receive_award": return ok(receive(u, req));
            case "award_draw": return ok(draw(u, req));
            case "daily_cashout_award": return ok(daily(u, req));
            case "task_list": return ok(taskList(u));
            case "cashout/config": return ok(plans(u, req));
            case "cashout/submit": return ok(submit(u, req));
            case "cashout/list": return ok(records(u, req));
            case "wechat_bind": return bind(u, req);
            default: return null;
        }
    }

    // ---- login, user --------------------------------------------------------------------------

    private JsonElement login(Req req) {
        if (!req.dataOk) throw new ApiError(ApiError.DECODE, "参数解码后转成json格式失败");
        Store.User u = store.login(req.str("device_id"));
        JsonObject data = new JsonObject();
        data.addProperty("access_token", u.token);
        data.addProperty("wechat_bind", u.wechatBound ? 1 : 0);
        JsonObject reply = ok(data);
        if (risky(req.str("shumeng_data"))) {
            reply.addProperty("code", ApiError.DEVICE);
            reply.addProperty("msg", "设备异常");
        }
        return reply;
    }

    /** True when the device-id service's answer, passed on by the app, marks the device abnormal. */
    static boolean risky(String shumengData) {
        if (shumengData.isEmpty()) return false;
        try {
            JsonObject o = JsonParser.parseString(shumengData).getAsJsonObject();
            return o.has("risk") && o.get("risk").getAsInt() == 1;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private JsonObject userInfo(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("avatar", u.avatar);
        o.addProperty("nickname", u.nickname);
        o.addProperty("uuid", String.valueOf(u.uuid));
        o.addProperty("balance_money", Store.yuan(u.balanceFen));
        o.addProperty("level", store.level(u));
        return o;
    }

    private JsonElement feedback(Store.User u, Req req) {
        String text = req.str("text").trim();
        if (text.isEmpty()) throw new ApiError(ApiError.PARAM, "反馈内容不能为空");
        JsonObject entry = new JsonObject();
        entry.addProperty("text", text);
        entry.addProperty("contact", req.str("contact"));
        entry.addProperty("time", System.currentTimeMillis());
        u.feedback.add(0, entry);
        JsonObject data = new JsonObject();
        data.addProperty("count", u.feedback.size());
        return ok(data);
    }

    private JsonElement bind(Store.User u, Req req) {
        int type = req.integer("type", 0);
        String code = req.str("oauth_code").trim();
        JsonObject data = new JsonObject();
        String msg = "success";
        if (type == 1) {
            if (code.isEmpty()) {
                msg = "微信授权失败";
            } else if (boundElsewhere(u, code)) {
                msg = "该微信已绑定其他账号";
            } else {
                u.wechatBound = true;
                u.wechatCode = code;
                u.nickname = "微信用户" + code.substring(Math.max(0, code.length() - 4));
                u.avatar = "http://" + req.host() + "/media/avatar.png";
            }
            data.addProperty("status", u.wechatBound && code.equals(u.wechatCode) ? 1 : 0);
        } else if (type == 2) {
            data.addProperty("status", u.wechatBound ? 1 : 0);
            if (!u.wechatBound) msg = "未绑定微信";
            u.wechatBound = false;
            u.wechatCode = null;
            u.avatar = null;
            u.nickname = "游客" + u.uuid;
        } else {
            throw new ApiError(ApiError.PARAM, "type错误");
        }
        JsonObject reply = ok(data);
        reply.addProperty("msg", msg);
        return reply;
    }

    private boolean boundElsewhere(Store.User u, String code) {
        for (String token : store.tokens()) {
            Store.User other = store.userByToken(token);
            if (other != u && other.wechatBound && code.equals(other.wechatCode)) return true;
        }
        return false;
    }

    // ---- questions and answers -----------------------------------------------------------------

    private JsonObject video(String id) {
        for (JsonElement e : store.videos) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiError(ApiError.PARAM, "题目不存在");
    }

    private JsonArray questions(Store.User u, Req req) {
        int page = Math.max(1, req.integer("page", 1));
        int size = Math.max(1, req.integer("page_size", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(store.videos.size(), page * size); i++) {
            JsonObject v = store.videos.get(i).getAsJsonObject();
            String id = v.get("id").getAsString();
            JsonObject q = new JsonObject();
            q.addProperty("video_id", id);
            q.addProperty("question", v.get("question").getAsString());
            q.addProperty("video_url", "http://" + req.host() + "/media/" + v.get("video").getAsString());
            q.addProperty("cover_url", "http://" + req.host() + "/media/cover.png");
            JsonArray answers = new JsonArray();
            JsonArray names = v.getAsJsonArray("answers");
            for (int a = 0; a < names.size(); a++) {
                JsonObject answer = new JsonObject();
                answer.addProperty("answer_name", names.get(a).getAsString());
                answer.addProperty("answer_id", id + "_" + a);
                answer.addProperty("is_correct", a == v.get("right").getAsInt() ? 1 : 0);
                answer.addProperty("isAnswer", false);
                answers.add(answer);
            }
            q.add("answer_list", answers);
            q.addProperty("isAnswer", u.answered.containsKey(id));
            q.addProperty("isAnswerRed", false);
            list.add(q);
        }
        return list;
    }

    private JsonObject answer(Store.User u, Req req) {
        String id = req.str("video_id");
        JsonObject v = video(id);
        String answerId = req.str("answer_id");
        if (!answerId.startsWith(id + "_")) throw new ApiError(ApiError.PARAM, "答案不存在");
        int chosen;
        try {
            chosen = Integer.parseInt(answerId.substring(id.length() + 1));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.PARAM, "答案不存在");
        }
        if (chosen < 0 || chosen >= v.getAsJsonArray("answers").size()) throw new ApiError(ApiError.PARAM, "答案不存在");
        if (u.answered.containsKey(id)) throw new ApiError(ApiError.ANSWERED, "该题已作答");
        boolean right = chosen == v.get("right").getAsInt();
        boolean redPacket = req.str("type").equals("2");
        boolean credit = req.integer("auto_receive", 1) == 1;
        u.total++;
        u.answered.put(id, right);
        long fen = 0;
        int first = 0;
        if (right) {
            u.correct++;
            u.dailyCorrect++;
            u.streak++;
            if (redPacket) {
                Long offered = u.redPackets.remove(id);
                fen = offered != null ? offered : store.fen(store.money.getAsJsonArray("red_packet_money"));
                first = u.redPacketsOpened == 0 ? 1 : 0;
                u.redPacketsOpened++;
            } else {
                fen = store.fen(store.money.getAsJsonArray("answer_money")) * (100 + bonus(u.streak)) / 100;
                u.earned.put(id, fen);
            }
            if (credit) u.balanceFen += fen;
        } else {
            u.wrong++;
            u.revivable.put(id, u.streak);
            u.streak = 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("money", Store.yuan(fen));
        o.addProperty("double_money", Store.yuan(fen * 2));
        o.addProperty("max_money", store.money.getAsJsonArray("red_packet_money").get(1).getAsDouble());
        o.add("cashout_progress", progress(u));
        o.add("answer_progress", answerProgress(u));
        o.addProperty("is_answer_correct", right ? 1 : 0);
        o.addProperty("is_enable_cashout", progress(u).get("tip_cashout").getAsDouble() > 0 ? 1 : 0);
        o.addProperty("is_first_answer_redpackage", first);
        o.addProperty("balance_money", Store.yuan(u.balanceFen));
        return o;
    }

    /** The streak bonus in percent: the last step of money.json's streak_bonus the streak reached. */
    private int bonus(int streak) {
        int percent = 0;
        for (JsonElement step : store.money.getAsJsonArray("streak_bonus")) {
            if (streak >= step.getAsJsonArray().get(0).getAsInt()) percent = step.getAsJsonArray().get(1).getAsInt();
        }
        return percent;
    }

    private JsonObject answerProgress(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("continuity_answer_addition", bonus(u.streak) + "%");
        o.addProperty("continuity_answer_num", u.streak);
        o.addProperty("correct_answer_num", u.correct);
        o.addProperty("total_answer_num", u.total);
        o.addProperty("daily_correct_answer_num", u.dailyCorrect);
        return o;
    }

    private JsonObject redPacket(Store.User u, Req req) {
        String id = req.str("source_id");
        video(id);
        if (u.answered.containsKey(id)) throw new ApiError(ApiError.ANSWERED, "该题已作答");
        boolean first = u.redPacketsOpened == 0;
        long fen = u.redPackets.computeIfAbsent(id, k -> store.fen(store.money.getAsJsonArray(
                first ? "first_red_packet_money" : "red_packet_money")));
        JsonObject progress = progress(u);
        JsonObject o = new JsonObject();
        o.addProperty("type", first ? 1 : progress.get("tip_cashout_diff").getAsDouble() > 0 ? 2 : 3);
        o.addProperty("max_money", Store.yuan(fen));
        o.addProperty("is_first_answer_redpackage", first ? 1 : 0);
        o.add("cashout_progress", progress);
        return o;
    }

    private JsonObject revive(Store.User u, Req req) {
        String id = req.str("video_id");
        video(id);
        if (!Boolean.FALSE.equals(u.answered.get(id))) throw new ApiError(ApiError.ANSWERED, "该题无需复活");
        u.answered.remove(id);
        u.wrong--;
        u.total--;
        Integer streak = u.revivable.remove(id);
        u.streak = streak == null ? 0 : streak;
        JsonObject o = new JsonObject();
        o.addProperty("video_id", id);
        o.addProperty("continuity_answer_num", u.streak);
        return o;
    }

    // ---- awards, lottery, tasks ----------------------------------------------------------------

    private JsonObject receive(Store.User u, Req req) {
        String type = req.str("type");
        String source = req.str("source_id");
        long fen;
        if (type.equals("6")) {
            JsonObject task = task(source);
            int id = task.get("id").getAsInt();
            if (u.tasksReceived.contains(id)) throw new ApiError(ApiError.RECEIVED, "奖励已领取");
            if (u.dailyCorrect < task.get("goal_num").getAsInt()) throw new ApiError(ApiError.RECEIVED, "任务未完成");
            fen = Math.round(task.get("max_reward").getAsDouble() * 100);
            u.tasksReceived.add(id);
        } else if (type.equals("2")) {
            video(source);
            Long earned = u.earned.get(source);
            if (earned == null || !Boolean.TRUE.equals(u.answered.get(source))) throw new ApiError(ApiError.RECEIVED, "没有可翻倍的奖励");
            if (!u.doubled.add(source)) throw new ApiError(ApiError.RECEIVED, "奖励已领取");
            fen = earned;
        } else {
            throw new ApiError(ApiError.PARAM, "type错误");
        }
        u.balanceFen += fen;
        JsonObject o = new JsonObject();
        o.addProperty("money", Store.yuan(fen));
        o.addProperty("balance_money", Store.yuan(u.balanceFen));
        return o;
    }

    private JsonObject task(String id) {
        for (JsonElement e : store.tasks) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiError(ApiError.PARAM, "任务不存在");
    }

    private JsonObject taskList(Store.User u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.tasks) {
            JsonObject t = e.getAsJsonObject();
            int id = t.get("id").getAsInt();
            int goal = t.get("goal_num").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("title", t.get("title").getAsString());
            o.addProperty("sub_title", t.get("sub_title").getAsString());
            o.addProperty("max_reward", t.get("max_reward").getAsString());
            o.addProperty("daily_correct_answer_num", Math.min(u.dailyCorrect, goal));
            o.addProperty("goal_num", goal);
            o.addProperty("task_status", u.tasksReceived.contains(id) ? 2 : u.dailyCorrect >= goal ? 1 : 0);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("task_award", Store.yuan(taskAward(u)));
        o.addProperty("daily_correct_answer_num", u.dailyCorrect);
        o.add("tasks", list);
        o.add("cashout_progress", progress(u));
        return o;
    }

    /** Fen still to be had from today's tasks. */
    private long taskAward(Store.User u) {
        long fen = 0;
        for (JsonElement e : store.tasks) {
            JsonObject t = e.getAsJsonObject();
            if (!u.tasksReceived.contains(t.get("id").getAsInt()) && u.dailyCorrect >= t.get("goal_num").getAsInt()) fen += Math.round(t.get("max_reward").getAsDouble() * 100);
        }
        return fen;
    }

    private JsonArray awards(String lottery) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.money.getAsJsonObject(lottery).getAsJsonArray("awards")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", a.get("id").getAsInt());
            o.addProperty("title", a.get("title").getAsString());
            o.addProperty("type", a.get("type").getAsInt());
            list.add(o);
        }
        return list;
    }

    private JsonObject pick(String lottery) {
        JsonArray awards = store.money.getAsJsonObject(lottery).getAsJsonArray("awards");
        int sum = 0;
        for (JsonElement e : awards) sum += e.getAsJsonObject().get("weight").getAsInt();
        int r = store.random.nextInt(sum);
        for (JsonElement e : awards) {
            r -= e.getAsJsonObject().get("weight").getAsInt();
            if (r < 0) return e.getAsJsonObject();
        }
        return awards.get(0).getAsJsonObject();
    }

    /** type 1: the answer lottery, open once the right answers reach the goal; type 2: a daily draw. */
    private JsonObject draw(Store.User u, Req req) {
        String type = req.str("type");
        JsonObject award;
        long fen;
        long surplus = 0;
        int goal;
        if (type.equals("1")) {
            if (u.correct < u.lotteryGoal) throw new ApiError(ApiError.NOT_REACHED, "还差" + (u.lotteryGoal - u.correct) + "题才能抽奖");
            award = pick("answer_lottery");
            fen = Math.round(award.get("money").getAsDouble() * 100);
            u.balanceFen += fen;
            u.lotteryDraws++;
            u.lotteryGoal += store.money.getAsJsonObject("answer_lottery").get("step").getAsInt();
            goal = u.lotteryGoal;
        } else if (type.equals("2")) {
            goal = -1;
            for (JsonElement e : store.money.getAsJsonObject("daily_lottery").getAsJsonArray("goals")) {
                int g = e.getAsInt();
                if (u.dailyCorrect >= g && !u.dailyDraws.containsKey(g)) {
                    goal = g;
                    break;
                }
            }
            if (goal < 0) throw new ApiError(ApiError.NOT_REACHED, "暂无可抽的红包");
            award = pick("daily_lottery");
            fen = Math.round(award.get("money").getAsDouble() * 100);
            surplus = store.money.getAsJsonObject("daily_lottery").get("arrive_seconds").getAsLong() * 1000;
            long arrive = System.currentTimeMillis() + surplus;
            u.dailyDraws.put(goal, new long[]{fen, arrive});
            u.pending.add(new long[]{fen, arrive});
        } else {
            throw new ApiError(ApiError.PARAM, "type错误");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", award.get("id").getAsInt());
        o.addProperty("type", award.get("type").getAsInt());
        o.addProperty("money", Store.yuan(fen));
        o.addProperty("surplus_time", surplus);
        o.addProperty("goal_num", goal);
        return o;
    }

    /** Today's draws by right answers: each goal 0 (not reached), 1 (can draw), 2 (drawn). */
    private JsonObject daily(Store.User u, Req req) {
        long now = System.currentTimeMillis();
        JsonArray goals = new JsonArray();
        int status = 0;
        int current = -1;
        int last = 0;
        boolean allDrawn = true;
        JsonObject result = null;
        long latest = -1;
        for (JsonElement e : store.money.getAsJsonObject("daily_lottery").getAsJsonArray("goals")) {
            int g = e.getAsInt();
            last = g;
            long[] drawn = u.dailyDraws.get(g);
            int s = drawn != null ? 2 : u.dailyCorrect >= g ? 1 : 0;
            long surplus = drawn == null ? 0 : Math.max(0, drawn[1] - now);
            JsonObject o = new JsonObject();
            o.addProperty("goal_num", g);
            o.addProperty("status", s);
            o.addProperty("currentCount", u.dailyCorrect);
            o.addProperty("money", drawn == null ? 0 : Store.yuan(drawn[0]));
            o.addProperty("surplus_time", surplus);
            goals.add(o);
            if (s == 1) status = 1;
            if (s != 2) {
                allDrawn = false;
                if (current < 0) current = g;
            }
            if (drawn != null && drawn[1] > latest) {
                latest = drawn[1];
                result = new JsonObject();
                result.addProperty("money", Store.yuan(drawn[0]));
                result.addProperty("surplus_time", surplus);
            }
        }
        if (status != 1) {
            if (result != null && result.get("surplus_time").getAsLong() > 0) status = 2;
            else if (allDrawn) status = 3;
        }
        JsonObject o = new JsonObject();
        o.addProperty("answer_num", u.dailyCorrect);
        o.add("award_list", awards("daily_lottery"));
        o.addProperty("goal_num", current < 0 ? last : current);
        o.add("goal_status_list", goals);
        o.addProperty("status", status);
        o.add("status_result", result);
        o.add("bullet_chats", bullets(req));
        return o;
    }

    private JsonArray bullets(Req req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.money.getAsJsonArray("bullet_chats")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("avatar", "http://" + req.host() + "/media/avatar.png");
            list.add(o);
        }
        return list;
    }

    private JsonObject config(Store.User u, Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("task_award", Store.yuan(taskAward(u)));
        o.add("small_cashout", store.money.get("small_cashout"));
        o.add("cashout_progress", progress(u));
        o.add("bullet_chats", bullets(req));
        o.add("answer_progress", answerProgress(u));
        JsonObject answerAward = new JsonObject();
        answerAward.add("award_list", awards("answer_lottery"));
        answerAward.addProperty("goal_num", u.lotteryGoal);
        answerAward.addProperty("status", u.correct >= u.lotteryGoal ? 1 : 0);
        o.add("answer_cashout_award", answerAward);
        JsonObject day = daily(u, req);
        JsonObject dailyAward = new JsonObject();
        dailyAward.add("award_list", day.get("award_list"));
        dailyAward.add("goal_num", day.get("goal_num"));
        dailyAward.add("status", day.get("status"));
        o.add("daily_cashout_award", dailyAward);
        return o;
    }

    // ---- withdraw ------------------------------------------------------------------------------

    /** Plan status: 0 once used up (one-time plans) or past its hours, else 1. */
    private int planStatus(Store.User u, JsonObject plan) {
        int id = plan.get("id").getAsInt();
        if (plan.get("once").getAsBoolean() && u.plansUsed.contains(id)) return 0;
        return validTime(u, plan) < 0 ? 0 : 1;
    }

    /** ms left for a plan open only some hours after sign-up, 0 for plans with no limit, < 0 when over. */
    private long validTime(Store.User u, JsonObject plan) {
        int hours = plan.get("valid_hours").getAsInt();
        if (hours <= 0) return 0;
        long left = u.createdAt + hours * 3600_000L - System.currentTimeMillis();
        return left > 0 ? left : -1;
    }

    /** tip_cashout: the largest open plan the balance covers; tip_cashout_next: the next one up. */
    private JsonObject progress(Store.User u) {
        long can = 0;
        long next = 0;
        for (JsonElement e : store.withdraw.getAsJsonArray("plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (planStatus(u, plan) != 1) continue;
            long fen = Math.round(plan.get("money").getAsDouble() * 100);
            if (fen <= u.balanceFen) can = Math.max(can, fen);
            else if (next == 0 || fen < next) next = fen;
        }
        JsonObject o = new JsonObject();
        o.addProperty("tip_cashout", Store.yuan(can));
        o.addProperty("tip_cashout_diff", next == 0 ? 0 : Store.yuan(next - u.balanceFen));
        o.addProperty("tip_cashout_next", Store.yuan(next));
        return o;
    }

    private JsonObject plans(Store.User u, Req req) {
        JsonArray lists = new JsonArray();
        if (req.integer("cash_out", 1) == 1) {
            for (JsonElement e : store.withdraw.getAsJsonArray("plans")) {
                JsonObject plan = e.getAsJsonObject();
                JsonObject detail = new JsonObject();
                detail.add("answer_count", plan.get("answer_count"));
                detail.addProperty("curr_answer_count", u.correct);
                detail.addProperty("curr_daily_answer_count", u.dailyCorrect);
                detail.addProperty("curr_login_count", u.loginDays.size());
                detail.add("daily_answer_count", plan.get("daily_answer_count"));
                detail.add("level", plan.get("level"));
                detail.add("login_count", plan.get("login_count"));
                JsonObject o = new JsonObject();
                o.add("cashout_config_id", plan.get("id"));
                o.addProperty("cashout_valid_time", Math.max(0, validTime(u, plan)));
                o.add("detail", detail);
                o.add("money", plan.get("money"));
                o.addProperty("status", planStatus(u, plan));
                o.add("tag", plan.get("tag"));
                o.add("type", plan.get("type"));
                o.add("small_amount", plan.get("small_amount"));
                lists.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("lists", lists);
        o.add("notes", store.withdraw.get("notes"));
        return o;
    }

    private JsonObject submit(Store.User u, Req req) {
        if (req.integer("cash_out", 1) != 1) throw new ApiError(ApiError.CASH_OFF, "提现暂未开放");
        JsonObject plan = null;
        for (JsonElement e : store.withdraw.getAsJsonArray("plans")) {
            if (e.getAsJsonObject().get("id").getAsInt() == req.integer("cashout_config_id", -1)) plan = e.getAsJsonObject();
        }
        if (plan == null || planStatus(u, plan) != 1) throw new ApiError(ApiError.PLAN, "提现验证无效");
        long fen = Math.round(plan.get("money").getAsDouble() * 100);
        String sent = req.str("money");
        if (!sent.isEmpty() && (!sent.matches("\\d+(\\.\\d+)?") || Math.round(Double.parseDouble(sent) * 100) != fen)) {
            throw new ApiError(ApiError.PLAN, "提现验证无效");
        }
        if (risky(req.str("shumeng_data"))) throw new ApiError(ApiError.DEVICE, "设备异常");
        if (!u.wechatBound) throw new ApiError(ApiError.NOT_BOUND, "请先绑定微信");
        if (u.balanceFen < fen) throw new ApiError(ApiError.BALANCE, "用户余额不足");
        boolean small = plan.get("small_amount").getAsInt() == 1;
        if (small && u.correct < plan.get("answer_count").getAsInt()) throw new ApiError(ApiError.NOT_REACHED, "答题数不足");
        if (!small && (u.loginDays.size() < plan.get("login_count").getAsInt()
                || u.dailyCorrect < plan.get("daily_answer_count").getAsInt()
                || store.level(u) < plan.get("level").getAsInt())) throw new ApiError(ApiError.NOT_REACHED, "未达到提现条件");
        u.balanceFen -= fen;
        u.plansUsed.add(plan.get("id").getAsInt());
        Date now = new Date();
        String number = "W" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%04d", ++serial);
        JsonObject record = new JsonObject();
        String tag = plan.get("tag").getAsString();
        record.addProperty("tag", tag.isEmpty() ? "微信提现" : tag);
        record.addProperty("serial_number", number);
        record.addProperty("money", Store.yuan(fen));
        record.addProperty("status", small ? 1 : 0);
        record.addProperty("status_msg", small ? "提现成功" : "审核中");
        record.addProperty("status_tip", small ? "已到账微信零钱" : "预计1-3个工作日到账");
        record.addProperty("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        u.withdrawals.add(0, record);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("serial_number", number);
        return o;
    }

    private JsonObject records(Store.User u, Req req) {
        int page = Math.max(1, req.integer("page", 1));
        int size = Math.max(1, req.integer("page_size", 20));
        JsonArray lists = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(u.withdrawals.size(), page * size); i++) lists.add(u.withdrawals.get(i));
        JsonObject o = new JsonObject();
        o.add("lists", lists);
        return o;
    }
}
