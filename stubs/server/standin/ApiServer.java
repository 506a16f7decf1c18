// Stand-in for the app's real backend, which can't be had here: it computes every answer from seed.json and what the app sends, keeping state in memory.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import static java.nio.charset.StandardCharsets.*;
import org.json.*;

public class ApiServer {
    /** The loaded seed; all mutable state (hits, users' tokens, resume, favorites, signups) lives inside it. */
    public JSONObject seed;
    private final HttpServer http;
    private final List<Object[]> log = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int nextSignup = 1;

    private ApiServer(HttpServer http) { this.http = http; }

    /** Serves on 127.0.0.1:port with fresh state from stubs/server/seed.json (relative to the working directory). */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        HttpServer http = s.http;
        String text = new String(Files.readAllBytes(Path.of("stubs/server/seed.json")), UTF_8);
        try { // seed URLs name port 8090; point them at the actual port
            s.seed = new JSONObject(text.replace("http://127.0.0.1:8090/", "http://127.0.0.1:" + http.getAddress().getPort() + "/"));
        } catch (JSONException e) { throw new IOException(e); }
        http.createContext("/", ex -> {
            try { s.handle(ex); } catch (Exception e) { e.printStackTrace(); ex.sendResponseHeaders(500, -1); } finally { ex.close(); }
        });
        http.start();
        return s;
    }

    public void stop() { http.stop(0); }

    /** The field maps received for that path (e.g. "job/list"), in order. */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, String>> requests(String path) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Object[] e : log) if (e[0].equals(path)) out.add((Map<String, String>) e[1]);
        return out;
    }

    /** The last code sent to tel by user/sendcode, or null. */
    public synchronized String code(String tel) { return codes.get(tel); }

    private synchronized void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> f = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), f);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (path.equals("upload")) multipart(body, type, f);
        else if (!type.startsWith("multipart/")) form(new String(body, ISO_8859_1), f);
        log.add(new Object[] {path, f});
        if (path.equals("ip")) { send(ex, 200, "text/plain", ex.getRemoteAddress().getAddress().getHostAddress()); return; }
        if (path.startsWith("page/")) {
            JSONObject p = seed.getJSONObject("pages").optJSONObject(path.substring(5));
            if (p == null) send(ex, 404, "text/html", "<html><body>404</body></html>");
            else send(ex, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p.optString("title")
                    + "</title></head><body>" + p.optString("html") + "</body></html>");
            return;
        }
        JSONObject r = answer(path, f, ex);
        if (r == null) send(ex, 404, "text/plain", "not found: " + path);
        else send(ex, 200, "application/json", r.toString());
    }

    private JSONObject answer(String path, Map<String, String> f, HttpExchange ex) throws JSONException {
        JSONObject u = find("users", "token", f.get("userToken"));
        int page = Math.max(1, num(f.get("page"), 1));
        if (u == null && path.matches("favorite/.*|signup/(addsign|list)|user/(info|logoff)|resume/.*|cash/list")) return status(-1, "请先登录");
        switch (path) {
            case "area/iptocity": {
                String ip = f.getOrDefault("ip", "");
                if (ip.isEmpty()) ip = ex.getRemoteAddress().getAddress().getHostAddress();
                for (JSONObject c : list(seed, "cities")) if (!c.optString("ip").isEmpty() && ip.startsWith(c.optString("ip"))) return ok(city(c));
                return status(0, "未匹配到城市");
            }
            case "area/getinfo": {
                String n = f.getOrDefault("city", "");
                for (JSONObject c : list(seed, "cities"))
                    if (!n.isEmpty() && (c.optString("city").equals(n) || c.optString("city").equals(n.replaceAll("市$", "")))) return ok(city(c));
                return status(0, "城市不存在");
            }
            case "area/citylist": {
                JSONArray a = new JSONArray();
                for (JSONObject c : list(seed, "cities")) a.put(city(c));
                return ok(a);
            }
            case "index/tabshow": return status(seed.optInt("tabshow"), "ok");
            case "index/updevice": return ok(null);
            case "nav/index": case "abill/index": {
                boolean nav = path.startsWith("nav");
                String key = nav ? "type" : "code", want = f.getOrDefault(key, "");
                JSONArray a = new JSONArray();
                for (JSONObject n : list(seed, nav ? "navs" : "ads")) if (n.optString(key).equals(want)) a.put(n);
                return a.length() == 0 && !nav ? status(0, "暂无广告") : ok(a);
            }
            case "nav/addhits": case "abill/addhits": {
                JSONObject n = find(path.startsWith("nav") ? "navs" : "ads", "id", f.get("id"));
                if (n == null) return status(0, "不存在");
                n.put("hits", n.optInt("hits") + 1);
                return ok(null);
            }
            case "job/tablist": return ok(seed.getJSONArray("tabs"));
            case "job/list": {
                String flag = f.getOrDefault("flag", ""), kw = f.getOrDefault("keyword", ""), city = f.getOrDefault("api_city", "");
                List<JSONObject> hits = new ArrayList<>();
                for (JSONObject j : list(seed, "jobs"))
                    if ((flag.isEmpty() || j.optString("flag").equals(flag)) && j.optString("title").contains(kw)
                            && (city.isEmpty() || j.optString("city").equals(city))) hits.add(j);
                return ok(rows(hits, page));
            }
            case "job/detail": {
                JSONObject j = job(f.get("id"));
                if (j == null) return status(0, "职位不存在");
                JSONObject d = row(j).put("content", j.optString("content")).put("redirect_type", j.optInt("redirect_type"))
                        .put("is_favorite", u != null && favs(u).contains(j.optInt("id")) ? 1 : 0);
                JSONArray rel = new JSONArray();
                for (JSONObject o : list(seed, "jobs"))
                    if (rel.length() < 4 && o != j && o.optString("flag").equals(j.optString("flag"))) rel.put(row(o));
                return ok(d.put("related", rel));
            }
            case "user/sendcode": {
                String tel = f.getOrDefault("tel", "");
                if (find("users", "tel", tel) == null) return status(0, "手机号不存在");
                String c = String.format("%04d", random.nextInt(10000));
                codes.put(tel, c);
                System.out.println("[stand-in] code for " + tel + ": " + c);
                return status(1, "验证码已发送");
            }
            case "user/login": {
                String tel = f.getOrDefault("tel", ""), code = f.getOrDefault("code", "");
                JSONObject t = find("users", "tel", tel);
                if (t == null) return status(0, "手机号不存在");
                if (!code.isEmpty() || !f.containsKey("password")) {
                    if (code.isEmpty() || !code.equals(codes.get(tel))) return status(0, "验证码错误");
                } else if (!t.optString("password").equals(f.get("password"))) return status(0, "密码错误");
                if (t.optString("token").isEmpty()) t.put("token", UUID.randomUUID().toString().replace("-", ""));
                return ok(new JSONObject().put("token", t.optString("token")));
            }
            case "favorite/add": {
                JSONObject j = job(f.get("id"));
                if (j == null) return status(0, "职位不存在");
                List<Integer> fv = favs(u);
                boolean on = !fv.remove((Integer) j.optInt("id"));
                if (on) fv.add(j.optInt("id"));
                u.put("favorites", new JSONArray(fv));
                return ok(new JSONObject().put("is_favorite", on ? 1 : 0)).put("msg", on ? "收藏成功" : "已取消收藏");
            }
            case "favorite/list": {
                List<JSONObject> js = new ArrayList<>();
                for (int id : favs(u)) js.add(job("" + id));
                return ok(rows(js, page));
            }
            case "signup/addsign": {
                JSONObject j = job(f.get("id"));
                if (j == null) return status(0, "职位不存在");
                JSONObject res = u.optJSONObject("resume");
                if (res == null || res.optString("name").isEmpty()) return status(2, "请先完善简历");
                for (JSONObject s : list(u, "signups")) if (s.optInt("id") == j.optInt("id")) return status(0, "您已报名该职位");
                JSONObject s = new JSONObject().put("signup_id", nextSignup++).put("id", j.optInt("id"))
                        .put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                if (!u.has("signups")) u.put("signups", new JSONArray());
                u.getJSONArray("signups").put(s);
                return ok(new JSONObject().put("signup_id", s.optInt("signup_id")).put("redirect_type", j.optInt("redirect_type"))).put("msg", "报名成功");
            }
            case "signup/list": {
                JSONArray a = new JSONArray();
                for (JSONObject s : slice(list(u, "signups"), page)) a.put(sign(s));
                return ok(a);
            }
            case "signup/info": {
                for (JSONObject x : list(seed, "users"))
                    for (JSONObject s : list(x, "signups")) if (s.optString("signup_id").equals(f.get("signup_id"))) return ok(sign(s));
                return status(0, "报名记录不存在");
            }
            case "user/info": return ok(pick(u, "tel", "money").put("coin", u.optInt("coin")));
            case "user/logoff": {
                JSONArray keep = new JSONArray();
                for (JSONObject x : list(seed, "users")) if (x != u) keep.put(x);
                seed.put("users", keep);
                u.remove("token");
                return status(1, "注销成功");
            }
            case "resume/info": return ok(pick(u.optJSONObject("resume"), RESUME));
            case "resume/save": {
                if (f.getOrDefault("name", "").trim().isEmpty()) return status(0, "请填写姓名");
                u.put("resume", pick(new JSONObject(f), RESUME));
                return status(1, "保存成功");
            }
            case "cash/list": {
                String t = f.getOrDefault("type", "");
                List<JSONObject> cs = new ArrayList<>();
                for (JSONObject c : list(u, "cash")) if (t.isEmpty() || c.optString("type").equals(t)) cs.add(c);
                JSONArray a = new JSONArray();
                for (JSONObject c : slice(cs, page)) a.put(pick(c, "title", "date", "date2", "money", "status"));
                return ok(a);
            }
            case "upload": return ok(new JSONObject().put("name", f.getOrDefault("name", "")).put("size", num(f.get("size"), 0)));
            default: return null;
        }
    }

    private static final String[] RESUME = {"name", "age", "resume_province", "resume_city"};

    private static JSONObject ok(Object data) throws JSONException {
        JSONObject r = status(1, "ok");
        return data == null ? r : r.put("data", data);
    }

    private static JSONObject status(int status, String msg) throws JSONException {
        return new JSONObject().put("status", status).put("msg", msg);
    }

    /** The first element of seed[array] whose key, as a string, equals the non-empty value. */
    private JSONObject find(String array, String key, String value) {
        value = value == null ? "" : value.trim();
        for (JSONObject o : list(seed, array)) if (!value.isEmpty() && o.optString(key).equals(value)) return o;
        return null;
    }

    private JSONObject job(String id) { return find("jobs", "id", id); }

    private static List<Integer> favs(JSONObject u) {
        List<Integer> out = new ArrayList<>();
        JSONArray a = u.optJSONArray("favorites");
        for (int i = 0; a != null && i < a.length(); i++) out.add(a.optInt(i));
        return out;
    }

    private static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = o.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) out.add(a.optJSONObject(i));
        return out;
    }

    /** A new object with src's values of keys as strings. */
    private static JSONObject pick(JSONObject src, String... keys) throws JSONException {
        JSONObject r = new JSONObject();
        for (String k : keys) r.put(k, src == null ? "" : src.optString(k));
        return r;
    }

    private static JSONObject city(JSONObject c) throws JSONException { return pick(c, "city", "resume_province", "resume_city"); }

    private static <T> List<T> slice(List<T> l, int page) { return l.subList(Math.min(l.size(), page * 10 - 10), Math.min(l.size(), page * 10)); }

    private JSONObject sign(JSONObject s) throws JSONException {
        JSONObject j = job(s.optString("id"));
        return pick(j, "title", "money", "shop_name", "shop_logo").put("signup_id", s.optInt("signup_id")).put("id", j.optInt("id")).put("date", s.optString("date"));
    }

    /** Job row as listed; signup_count = seed count + sign-ups made here. */
    private JSONObject row(JSONObject j) throws JSONException {
        int n = j.optInt("signup_count");
        for (JSONObject u : list(seed, "users")) for (JSONObject s : list(u, "signups")) if (s.optInt("id") == j.optInt("id")) n++;
        return pick(j, "title", "money", "oldmoney", "shop_name", "shop_logo", "city").put("id", j.optInt("id")).put("signup_count", n);
    }

    private JSONArray rows(List<JSONObject> jobs, int page) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject j : slice(jobs, page)) a.put(row(j));
        return a;
    }

    private static int num(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return dflt; }
    }

    private static void form(String s, Map<String, String> f) {
        for (String kv : s == null ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            if (kv.isEmpty()) continue;
            f.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        // chars are bytes (ISO-8859-1): re-read raw bytes as UTF-8, then decode %-escapes as UTF-8
        return URLDecoder.decode(new String(s.getBytes(ISO_8859_1), UTF_8), UTF_8);
    }

    /** Puts the first file part's filename and byte size into f as name/size. */
    private static void multipart(byte[] body, String type, Map<String, String> f) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String s = new String(body, ISO_8859_1); // one char per byte
        for (int p = s.indexOf(boundary); p >= 0; p = s.indexOf(boundary, p + boundary.length())) {
            int h = s.indexOf("\r\n\r\n", p);
            if (h < 0) return;
            String head = s.substring(p, h);
            int fn = head.indexOf("filename=\"");
            if (fn < 0) continue;
            int end = s.indexOf("\r\n" + boundary, h + 4);
            f.put("name", new String(head.substring(fn + 10, head.indexOf('"', fn + 10)).getBytes(ISO_8859_1), UTF_8));
            f.put("size", String.valueOf((end < 0 ? s.length() : end) - h - 4));
            return;
        }
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] b = text.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }
}
