/*
 * A plain stand-in for the app's server: a sign-in service and a server that commands smart
 * screens. It answers only the calls of the app's ApiService so the app can run under tests. It
 * listens on the loopback address and is reached as the JVM's HTTP proxy (useAsProxy), so the
 * app keeps its own addresses (http://api.example/, http://service.example/),
 * both of which serve the same acts. State lives in memory, seeded from the classpath resource
 * /server-seed.json (stubs/data); every answer is computed from the request and that state.
 */
package smartmanage.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves requests on a pool of daemon threads. handle answers 502 for an unknown host and 404 for
 * a path other than /files/ or /index.php. Under /files/ it serves stored uploads; for /index.php
 * it merges the query string with the multipart text fields, where the query wins on a clash, and
 * act dispatches on the act parameter. act runs while holding the server's lock, as does every
 * state change after seeding, and reply builds each JSON answer with code and msg. A push stays in
 * state 1 until select sets it to 2 or 3; stop removes the temp folder.
 */
public class StandInServer {
    private static final String FILE_BASE = "http://api.example/files/";
    private static final String APPLY = "apply", FOLLOW = "follow", BLACK = "black";
    /** DeviceBean fields a seeded device starts with, before its own values. */
    private static final String DEVICE_DEFAULTS = "{\"id\":\"\",\"name\":\"\",\"deviceNum\":\"\",\"screenSize\":\"\","
            + "\"screenHorOrVer\":0,\"connectionStatus\":0,\"volume\":50,\"schedulingStatus\":0,\"title\":\"\",\"endTime\":\"\",\"sowingDate\":false}";

    private final String loopback = InetAddress.getLoopbackAddress().getHostAddress();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Path fileDir;
    private final Random random = new Random();
    private final Map<Integer, Company> companies = new LinkedHashMap<>();
    /** device id -> device (DeviceBean fields), and device id -> owning company id */
    private final Map<String, JSONObject> devices = new LinkedHashMap<>();
    private final Map<String, Integer> deviceOwner = new HashMap<>();
    /** phone -> last code sent */
    private final Map<String, Integer> codes = new HashMap<>();
    /** "from>to" -> apply (from asked to follow to), follow, black (from blacklisted to) */
    private final Map<String, String> relations = new HashMap<>();
    private final List<Push> pushes = new ArrayList<>();
    /** stored file name -> content type */
    private final Map<String, String> fileTypes = new HashMap<>();
    private int nextCompanyId = 1, nextPushId = 1, nextFileId = 1;

    private static class Company {
        int id;
        String phone, password, name, industry, type, introduction, address, imgUrl;
        final List<String> deviceIds = new ArrayList<>();
    }

    private static class Push {
        int id, from, to, files, state = 1;
        String deviceId, title;
        long stopTime;
    }

    private static class Part {
        String name, filename, type;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private StandInServer() throws IOException {
        fileDir = Files.createTempDirectory("stand-in-server");
        seed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free loopback port, seeded from /server-seed.json. */
    public static StandInServer start() {
        try {
            StandInServer server = new StandInServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Routes the JVM's plain HTTP traffic through this server, with no host bypassing it. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", loopback);
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        File[] files = fileDir.toFile().listFiles();
        for (File f : files == null ? new File[0] : files) f.delete();
        fileDir.toFile().delete();
    }

    private void seed() throws IOException {
        JSONObject seed;
        try (InputStream in = StandInServer.class.getResourceAsStream("/server-seed.json")) {
            if (in == null) throw new IOException("resource /server-seed.json not found");
            seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        for (Object o : seed.getJSONArray("companies")) {
            JSONObject j = (JSONObject) o;
            Company c = new Company();
            c.id = j.getIntValue("id");
            c.phone = j.getString("phone");
            c.password = j.getString("password");
            c.name = j.getString("name");
            c.industry = j.getString("industry");
            c.type = j.getString("type");
            c.introduction = j.getString("introduction");
            c.address = j.getString("address");
            c.imgUrl = j.getString("imgUrl");
            companies.put(c.id, c);
            nextCompanyId = Math.max(nextCompanyId, c.id + 1);
            for (Object d : j.getJSONArray("devices")) {
                JSONObject device = JSON.parseObject(DEVICE_DEFAULTS, Feature.OrderedField);
                device.putAll((JSONObject) d);
                String id = device.getString("id");
                devices.put(id, device);
                deviceOwner.put(id, c.id);
                c.deviceIds.add(id);
            }
        }
        JSONArray rels = seed.getJSONArray("relations");
        if (rels != null) {
            for (Object o : rels) {
                JSONObject r = (JSONObject) o;
                relations.put(r.getIntValue("from") + ">" + r.getIntValue("to"), r.getString("state"));
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                String header = ex.getRequestHeaders().getFirst("Host");
                host = header == null ? "" : header.replaceAll(":\\d+$", "");
            }
            if (!host.equals("api.example") && !host.equals("service.example")
                    && !host.equals(loopback) && !host.equals("localhost")) {
                send(ex, 502, "text/plain; charset=utf-8", ("no such host: " + host).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = uri.getPath() == null ? "" : uri.getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (!path.startsWith("/index.php")) {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> q = parseQuery(uri.getRawQuery());
            List<Part> parts = readParts(ex);
            for (Part p : parts) {
                if (p.filename == null && p.name != null && !q.containsKey(p.name)) q.put(p.name, p.text());
            }
            JSONObject reply;
            synchronized (this) {
                reply = act(q.containsKey("act") ? q.get("act") : "", q, parts);
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject act(String act, Map<String, String> q, List<Part> parts) throws IOException {
        Company u = company(q.get("userId"));
        switch (act) {
            case "getCode": {
                String phone = q.get("phoneNum");
                if (isEmpty(phone)) return reply(201, "请输入手机号");
                int yzm = 1000 + random.nextInt(999000);
                codes.put(phone, yzm);
                return reply(200, "验证码已发送").fluentPut("yzm", yzm);
            }
            case "login": {
                Company c = byPhone(q.get("phoneNum"));
                if (c == null) return reply(-1, "账号不存在");
                String password = q.get("password");
                if (!isEmpty(password)) {
                    return password.equals(c.password) ? loggedIn(c) : reply(-1, "密码错误");
                }
                return codeMatches(c.phone, q.get("code")) ? loggedIn(c) : reply(-1, "验证码错误");
            }
            case "register": {
                String phone = q.get("phoneNum");
                if (isEmpty(phone) || byPhone(phone) != null) return reply(201, "该手机号已注册");
                if (!codeMatches(phone, q.get("code"))) return reply(202, "验证码错误");
                if (isEmpty(q.get("name")) || isEmpty(q.get("password"))) return reply(203, "名称和密码不能为空");
                Company c = new Company();
                c.id = nextCompanyId++;
                c.phone = phone;
                c.password = q.get("password");
                c.name = q.get("name");
                c.industry = "其他";
                c.type = "其他";
                c.introduction = "";
                c.address = "";
                companies.put(c.id, c);
                return reply(200, "注册成功");
            }
            case "getData": {
                if (u == null) return reply(201, "用户不存在");
                JSONArray friends = new JSONArray(), strangers = new JSONArray();
                for (Company c : companies.values()) {
                    if (FOLLOW.equals(rel(u, c))) friends.add(friendBean(c));
                    if (APPLY.equals(rel(c, u))) strangers.add(strangerBean(c));
                }
                JSONObject info = new JSONObject(true);
                info.put("name", u.name);
                info.put("address", u.address);
                info.put("synopsis", u.introduction);
                info.put("imgUrl", u.imgUrl);
                info.put("password", u.password);
                return reply(0, "ok").fluentPut("deviceList", deviceList(u))
                        .fluentPut("myPushNum", pending(u, true)).fluentPut("waitPushNum", pending(u, false))
                        .fluentPut("num", strangers.size()).fluentPut("userInfoModel", info)
                        .fluentPut("friendList", friends).fluentPut("strangerList", strangers);
            }
            case "search": {
                if (u == null) return reply(201, "用户不存在");
                String key = q.get("keyWord") == null ? "" : q.get("keyWord");
                JSONArray list = new JSONArray();
                for (Company c : companies.values()) {
                    if (c != u && c.name.contains(key)) list.add(searchModel(u, c));
                }
                return reply(200, "ok").fluentPut("list", list);
            }
            case "companyRelationship":
                return relationship(u, company(q.get("companyId")), q.get("type"));
            case "getFollowList": {
                if (u == null) return reply(201, "用户不存在");
                String type = q.get("type");
                if (!"1".equals(type) && !"2".equals(type)) return reply(201, "type错误");
                JSONArray list = new JSONArray();
                for (Company c : companies.values()) {
                    if ("1".equals(type) ? APPLY.equals(rel(c, u)) : FOLLOW.equals(rel(u, c))) list.add(searchModel(u, c));
                }
                return reply(200, "ok").fluentPut("list", list);
            }
            case "getDevices": {
                Company c = company(q.get("companyId"));
                if (c == null) return reply(201, "公司不存在");
                return reply(200, "ok").fluentPut("deviceList", deviceList(c));
            }
            case "getSmartPhoneDetile":
            case "setPhoneVolume": {
                JSONObject device = devices.get(q.get("id"));
                if (device == null) return reply(201, "设备不存在");
                if (act.equals("setPhoneVolume")) {
                    try {
                        device.put("volume", Integer.parseInt(q.get("volume")));
                    } catch (NumberFormatException e) {
                        return reply(202, "音量错误");
                    }
                }
                JSONObject out = reply(200, "ok");
                out.putAll(device);
                return out;
            }
            case "publish":
            case "publishToCompany":
                return publish(u, act.equals("publish"), q.get("publishModel"), parts);
            case "getMyPushList":
            case "getWaitPushList": {
                if (u == null) return reply(201, "用户不存在");
                boolean mine = act.equals("getMyPushList");
                JSONArray list = new JSONArray();
                for (Push p : pushes) {
                    if ((mine ? p.from : p.to) != u.id) continue;
                    Company other = companies.get(mine ? p.to : p.from);
                    JSONObject item = new JSONObject(true);
                    item.put("id", String.valueOf(p.id));
                    item.put("companyId", String.valueOf(other.id));
                    item.put("deviceId", p.deviceId);
                    item.put("imgUrl", other.imgUrl);
                    item.put("companyName", other.name);
                    item.put("title", p.title);
                    item.put("fileSize", String.valueOf(p.files));
                    item.put("deviceName", devices.get(p.deviceId).getString("name"));
                    item.put(mine ? "requestState" : "waitState", p.state);
                    list.add(item);
                }
                return reply(200, "ok").fluentPut("list", list);
            }
            case "select": {
                if (u == null) return reply(201, "用户不存在");
                Push push = null;
                for (Push p : pushes) {
                    if (String.valueOf(p.id).equals(q.get("id")) && p.to == u.id) push = p;
                }
                if (push == null || push.state != 1) return reply(202, "没有待处理的推送");
                if ("1".equals(q.get("type"))) {
                    push.state = 2;
                    schedule(devices.get(push.deviceId), push.title, push.stopTime);
                    return reply(200, "已同意");
                } else if ("2".equals(q.get("type"))) {
                    push.state = 3;
                    return reply(200, "已拒绝");
                }
                return reply(203, "type错误");
            }
            case "updateUserInfo": {
                if (u == null) return reply(201, "用户不存在");
                if (q.get("name") != null) u.name = q.get("name");
                if (q.get("address") != null) u.address = q.get("address");
                if (q.get("synopsis") != null) u.introduction = q.get("synopsis");
                if (q.get("password") != null) u.password = q.get("password");
                return reply(200, "修改成功");
            }
            case "updateUserImage": {
                if (u == null) return reply(201, "用户不存在");
                Part file = null;
                for (Part p : parts) {
                    if (file == null && p.filename != null) file = p;
                }
                if (file == null) return reply(202, "没有图片");
                String type = file.type != null && file.type.startsWith("image/") ? file.type : "image/png";
                u.imgUrl = FILE_BASE + store(file, type);
                return reply(200, "头像已更新").fluentPut("imageUrl", u.imgUrl);
            }
            case "updatePassword": {
                Company c = byPhone(q.get("phoneNum"));
                if (c == null) return reply(201, "该手机号未注册");
                if (isEmpty(q.get("password"))) return reply(202, "密码不能为空");
                c.password = q.get("password");
                return reply(200, "密码已修改");
            }
            default:
                return reply(404, "unknown act: " + act);
        }
    }

    private JSONObject loggedIn(Company c) {
        return reply(1, "登录成功").fluentPut("userId", String.valueOf(c.id));
    }

    /** type 1 apply, 2 accept (both sides then follow), 3 refuse (blacklists the applicant), 4 unfollow, 6 unblock. */
    private JSONObject relationship(Company u, Company c, String type) {
        if (u == null || c == null || u == c) return reply(201, "公司不存在");
        String mine = rel(u, c), theirs = rel(c, u);
        switch (type == null ? "" : type) {
            case "1":
                if (mine != null || BLACK.equals(theirs)) return reply(202, "无法申请关注");
                setRel(u, c, APPLY);
                return reply(200, "申请已发送");
            case "2":
                if (!APPLY.equals(theirs)) return reply(202, "没有该申请");
                setRel(c, u, FOLLOW);
                setRel(u, c, FOLLOW);
                return reply(200, "已同意");
            case "3":
                if (!APPLY.equals(theirs)) return reply(202, "没有该申请");
                setRel(c, u, null);
                setRel(u, c, BLACK);
                return reply(200, "已拒绝");
            case "4":
                if (!FOLLOW.equals(mine)) return reply(202, "未关注");
                setRel(u, c, null);
                return reply(200, "已取消关注");
            case "6":
                if (!BLACK.equals(mine)) return reply(202, "不在黑名单");
                setRel(u, c, null);
                return reply(200, "已移出黑名单");
            default:
                return reply(203, "type错误");
        }
    }

    /** publish: schedules the user's own selected devices; publishToCompany: one pending push per selected device of the other company. */
    private JSONObject publish(Company u, boolean own, String modelJson, List<Part> parts) throws IOException {
        if (u == null) return reply(201, "用户不存在");
        if (isEmpty(modelJson)) return reply(202, "缺少publishModel");
        JSONObject model = JSON.parseObject(modelJson);
        Company target = own ? u : company(model.getString("companyId"));
        if (target == null || (!own && target == u)) return reply(201, "公司不存在");
        List<String> selected = new ArrayList<>();
        JSONArray selectList = model.getJSONArray("selectList");
        if (selectList != null) {
            for (Object id : selectList) {
                if (target.deviceIds.contains(String.valueOf(id))) selected.add(String.valueOf(id));
            }
        }
        if (selected.isEmpty()) return reply(203, "请选择设备");
        int files = 0;
        for (Part p : parts) {
            if (p.filename != null) {
                store(p, p.type);
                files++;
            }
        }
        String title = model.getString("title") == null ? "" : model.getString("title");
        long stopTime = model.getLongValue("stopTime");
        for (String id : selected) {
            if (own) {
                schedule(devices.get(id), title, stopTime);
            } else {
                Push p = new Push();
                p.id = nextPushId++;
                p.from = u.id;
                p.to = target.id;
                p.deviceId = id;
                p.title = title;
                p.files = files;
                p.stopTime = stopTime;
                pushes.add(p);
            }
        }
        return reply(200, own ? "发布成功" : "推送已发送，等待对方同意");
    }

    private void schedule(JSONObject device, String title, long stopSeconds) {
        device.put("schedulingStatus", 1);
        device.put("title", title);
        device.put("endTime", stopSeconds > 0
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(stopSeconds * 1000)) : "");
    }

    private int pending(Company u, boolean mine) {
        int n = 0;
        for (Push p : pushes) {
            if (p.state == 1 && (mine ? p.from : p.to) == u.id) n++;
        }
        return n;
    }

    /** friendType of c as seen from u: 1 none, 2 own application pending, 3 c applied to u, 4 following, 5 blacklisted. */
    private int friendType(Company u, Company c) {
        String mine = rel(u, c);
        if (BLACK.equals(mine)) return 5;
        if (FOLLOW.equals(mine)) return 4;
        if (APPLY.equals(mine)) return 2;
        return APPLY.equals(rel(c, u)) ? 3 : 1;
    }

    private int count(Company c, boolean fromC) {
        int n = 0;
        for (Map.Entry<String, String> e : relations.entrySet()) {
            String[] ends = e.getKey().split(">");
            if (FOLLOW.equals(e.getValue()) && ends[fromC ? 0 : 1].equals(String.valueOf(c.id))) n++;
        }
        return n;
    }

    private JSONObject searchModel(Company u, Company c) {
        JSONObject m = new JSONObject(true);
        m.put("id", c.id);
        m.put("name", c.name);
        m.put("imgUrl", c.imgUrl);
        m.put("type", c.type);
        m.put("indurstry", c.industry);
        m.put("deviceNum", c.deviceIds.size());
        m.put("comIntrodu", c.introduction);
        m.put("followNum", count(c, true));
        m.put("fansNum", count(c, false));
        m.put("friendType", friendType(u, c));
        return m;
    }

    private JSONObject friendBean(Company c) {
        JSONObject m = new JSONObject(true);
        m.put("id", c.id);
        m.put("name", c.name);
        m.put("deviceNum", c.deviceIds.size());
        m.put("address", c.address);
        m.put("phone", c.phone);
        m.put("comIntrodu", c.introduction);
        return m;
    }

    private JSONObject strangerBean(Company c) {
        JSONObject m = new JSONObject(true);
        m.put("id", c.id);
        m.put("name", c.name);
        m.put("imgUrl", c.imgUrl);
        m.put("deviceNum", c.deviceIds.size());
        return m;
    }

    private JSONArray deviceList(Company c) {
        JSONArray list = new JSONArray();
        for (String id : c.deviceIds) list.add(new JSONObject(new LinkedHashMap<>(devices.get(id))));
        return list;
    }

    private String rel(Company from, Company to) {
        return relations.get(from.id + ">" + to.id);
    }

    private void setRel(Company from, Company to, String state) {
        if (state == null) relations.remove(from.id + ">" + to.id);
        else relations.put(from.id + ">" + to.id, state);
    }

    private Company company(String id) {
        try {
            return id == null ? null : companies.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Company byPhone(String phone) {
        for (Company c : companies.values()) {
            if (c.phone.equals(phone)) return c;
        }
        return null;
    }

    private boolean codeMatches(String phone, String code) {
        Integer sent = codes.get(phone);
        return sent != null && code != null && String.valueOf(sent).equals(code.trim());
    }

    private static JSONObject reply(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Keeps a file part under the temp folder; returns the name it is served under (/files/NAME). */
    private String store(Part p, String type) throws IOException {
        String name = (nextFileId++) + "-" + p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(fileDir.resolve(name), p.data);
        fileTypes.put(name, type == null ? "application/octet-stream" : type);
        return name;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        String type;
        synchronized (this) {
            type = fileTypes.get(name);
        }
        if (type == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, Files.readAllBytes(fileDir.resolve(name)));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        readAll(ex.getRequestBody());
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    /** Splits a multipart body on the boundary of its Content-Type; each part keeps name, filename, type and bytes. */
    private static List<Part> readParts(HttpExchange ex) throws IOException {
        List<Part> parts = new ArrayList<>();
        byte[] body = readAll(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return parts;
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) return parts;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            Part p = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = attribute(line, "name");
                    p.filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.type = line.substring("content-type:".length()).trim();
                }
            }
            p.data = Arrays.copyOfRange(body, headEnd + blank.length, Math.max(headEnd + blank.length, next - 2));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
