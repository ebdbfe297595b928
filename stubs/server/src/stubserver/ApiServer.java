// Stand-in for the shop's HTTP API server (http://<host>:15772/api/...): form-encoded POST in,
// {"code":..,"msg":..,"data":..} out, state in memory (Data, seeded from seed.json), photos served at /img/<name>.png.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import stubserver.Data.*;

/** The shop's API server, in-process for tests or standalone through main. */
public class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Every /img/ request whose name matches the pattern gets this same 16×16 light-grey PNG,
     * whatever the name, so goods photos and avatars carry no real picture here.
     */
    private static final byte[] PNG = blankPng();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final Data db;
    private final Map<String, Endpoint> routes = new HashMap<>();

    interface Endpoint { Map<String, Object> call(Req r); }

    /** An answer with a code other than 200. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request: its form fields and the base address photo URLs are built from. */
    class Req {
        final Map<String, String> p;
        final String base;
        Req(Map<String, String> p, String base) { this.p = p; this.base = base; }

        String get(String name) { return p.getOrDefault(name, "").trim(); }
        int num(String name, int code, String msg) {
            try { return Integer.parseInt(get(name)); } catch (NumberFormatException e) { throw new Fail(code, msg); }
        }
        /** The token's user; 401 when the token is missing or unknown. */
        User user() {
            User u = db.userByToken(get("token"));
            if (u == null) throw new Fail(401, get("token").isEmpty() ? "请先登录" : "登录已失效，请重新登录");
            return u;
        }
        /** Like user(), but a missing token is fine (browsing while logged out). */
        User optUser() { return get("token").isEmpty() ? null : user(); }
        String img(String name) { return base + "/img/" + name + ".png"; }
        /** The requested page (size rows each, first page 1). */
        <T> List<T> page(List<T> all, int size) {
            int page = get("page").isEmpty() ? 1 : num("page", 400, "页码错误");
            if (page < 1) throw new Fail(400, "页码错误");
            int from = Math.min(all.size(), (page - 1) * size);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
    }

    private ApiServer(int port, Data db) throws IOException {
        this.db = db;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/img/", this::img);
        server.createContext("/sns/", new WxSignIn());
        routes();
        server.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port, Data.load());
        } catch (Exception e) {
            throw new IllegalStateException("stub API server did not start", e);
        }
    }

    public int getPort() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** The last SMS code made for the phone (null if none). */
    public String lastCode(String phone) {
        synchronized (db) { return db.codes.get(phone); }
    }

    /** The id of the user who invited the phone's user (0 = none); null when no user has the phone. */
    public Integer parentOf(String phone) {
        synchronized (db) {
            User u = db.userByPhone(phone);
            return u == null ? null : u.parent;
        }
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 15772);
        System.out.println("stub API server: http://127.0.0.1:" + s.getPort() + "/api/");
    }

    // ---- HTTP ----

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        Map<String, Object> answer;
        try {
            Endpoint e = routes.get(path);
            if (e == null) throw new Fail(404, "接口不存在: " + path);
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req(form(ex), "http://" + (host != null ? host : "127.0.0.1:" + getPort()));
            synchronized (db) { answer = e.call(r); }
        } catch (Fail f) {
            answer = answer(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = answer(500, "服务器错误: " + e, null);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void img(HttpExchange ex) throws IOException {
        boolean ok = ex.getRequestURI().getPath().matches("/img/[\\w-]+\\.png");
        send(ex, ok ? 200 : 404, ok ? "image/png" : "text/plain", ok ? PNG : "not found".getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** Form fields of the body (application/x-www-form-urlencoded, UTF-8) and of the query string. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static byte[] blankPng() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEE, 0xEE, 0xEE));
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    // ---- answers ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    static Map<String, Object> answer(int code, String msg, Object data) { return map("code", code, "msg", msg, "data", data); }
    static Map<String, Object> ok(String msg, Object data) { return answer(200, msg, data); }
    static Map<String, Object> ok(String msg) { return answer(200, msg, null); }

    private static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }
    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    private static String hex(int n) { return UUID.randomUUID().toString().replace("-", "").substring(0, n); }

    private void on(String path, Endpoint e) { routes.put(path, e); }

    private Goods goods(int id) {
        Goods g = db.goods(id);
        if (g == null) throw new Fail(404, "商品不存在");
        return g;
    }
    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(db.codes.get(phone))) throw new Fail(400, "验证码错误");
    }
    /** The user whose invite code this is (any case); null when none. */
    private User inviter(String code) {
        return db.users.stream().filter(x -> x.code.equalsIgnoreCase(code)).findFirst().orElse(null);
    }
    private void checkPhoneFree(String phone) {
        if (db.userByPhone(phone) != null) throw new Fail(400, "该手机号已注册");
    }

    /** A goods cell of the category and goods lists. */
    private Map<String, Object> cell(Req r, Goods g) {
        return map("id", g.id, "title", g.title, "text", g.text, "photo", r.img(g.photos.get(0)), "price", g.price,
                "price_y", g.price_y, "xiaoliang", g.xiaoliang, "type", g.type, "cate_id", g.cate_id);
    }
    private Map<String, Object> address(Address a) {
        return map("id", a.id, "name", a.name, "tel", a.tel, "city", a.city, "address", a.address, "is_default", a.is_default);
    }
    private Map<String, Object> shop(Shop s) {
        return map("id", s.id, "name", s.name, "tel", s.tel, "address", s.address,
                "start_time", s.start_time, "end_time", s.end_time, "is_default", s.is_default);
    }

    private void routes() {
        // ---- goods ----
        on("Goods/category", r -> ok("获取成功", db.categories.stream().map(c -> map("id", c.id, "cname", c.cname,
                "list", db.goods.stream().filter(g -> g.cate_id == c.id && g.status == 1).map(g -> cell(r, g))
                        .collect(Collectors.toList()))).collect(Collectors.toList())));
        on("Goods/list", r -> {
            r.optUser();
            String kw = r.get("keyword"), cate = r.get("cate_id"), filter = r.get("filter");
            List<Goods> list = db.goods.stream().filter(g -> g.status == 1
                    && (!r.get("type").equals("2") || g.type == 2)
                    && (kw.isEmpty() || g.title.contains(kw))
                    && (cate.isEmpty() || cate.equals("0") || cate.equals(String.valueOf(g.cate_id))))
                    .collect(Collectors.toList());
            if (filter.equals("1")) list.sort(Comparator.comparingInt((Goods g) -> g.xiaoliang).reversed());
            if (filter.equals("2")) list.sort(Comparator.comparingDouble(g -> Double.parseDouble(g.price)));
            if (filter.equals("3")) list.sort(Comparator.comparingDouble((Goods g) -> Double.parseDouble(g.price)).reversed());
            return ok("获取成功", r.page(list, 10).stream().map(g -> cell(r, g)).collect(Collectors.toList()));
        });
        on("Goods/detail", r -> {
            User u = r.optUser();
            Goods g = goods(r.num("id", 404, "商品不存在"));
            Map<String, Object> d = cell(r, g);
            d.put("content", g.content);
            d.put("postage", g.postage);
            d.put("status", g.status);
            d.put("code", u == null ? "" : u.code);
            d.put("is_favorite", u != null && u.favorites.contains(g.id) ? 1 : 0);
            d.put("photo_string", g.photos.stream().map(r::img).collect(Collectors.toList()));
            d.put("attribute", g.attribute);
            return ok("获取成功", d);
        });
        on("Goods/favorite", r -> {
            User u = r.user();
            Goods g = goods(r.num("id", 404, "商品不存在"));
            boolean added = !u.favorites.remove(g.id);
            if (added) u.favorites.add(g.id);
            return ok(added ? "收藏成功" : "已取消收藏", added ? "1" : "0");
        });

        // ---- cart ----
        on("Cart/add", r -> {
            User u = r.user();
            Goods g = goods(r.num("gid", 404, "商品不存在"));
            Spec s = db.spec(g, r.num("sid", 404, "规格不存在"));
            if (s == null) throw new Fail(404, "规格不存在");
            int num = r.num("num", 400, "数量错误");
            if (num < 1) throw new Fail(400, "数量错误");
            if (g.status != 1) throw new Fail(400, "商品已下架");
            Cart c = db.cart.stream().filter(x -> x.uid == u.id && x.gid == g.id && x.sid == s.id).findFirst().orElse(null);
            if ((c == null ? 0 : c.num) + num > s.kucun) throw new Fail(400, "库存不足");
            if (c == null) {
                c = new Cart();
                c.cartid = db.nextId();
                c.uid = u.id;
                c.gid = g.id;
                c.sid = s.id;
                db.cart.add(c);
            }
            c.num += num;
            return ok("加入购物车成功");
        });
        on("Cart/list", r -> {
            User u = r.user();
            boolean valid = r.get("type").equals("1");
            if (!valid && !r.get("type").equals("2")) throw new Fail(400, "类型错误");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Cart c : db.cart) {
                Goods g = db.goods(c.gid);
                if (c.uid != u.id || (g.status == 1) != valid) continue;
                Spec s = db.spec(g, c.sid);
                rows.add(map("cartid", c.cartid, "gid", g.id, "sid", s.id, "title", g.title, "photo", r.img(g.photos.get(0)),
                        "shuxing", s.title, "price", s.price, "price_y", s.price_y, "num", c.num, "type", g.type,
                        "status", g.status, "postage", g.postage, "xiaoliang", g.xiaoliang));
            }
            return ok("获取成功", rows);
        });
        on("Cart/increase", r -> {
            Cart c = db.cartRow(r.user(), r.num("id", 404, "购物车记录不存在"));
            if (c == null) throw new Fail(404, "购物车记录不存在");
            if (c.num + 1 > db.spec(db.goods(c.gid), c.sid).kucun) throw new Fail(400, "库存不足");
            c.num++;
            return ok("操作成功");
        });
        on("Cart/reduce", r -> {
            Cart c = db.cartRow(r.user(), r.num("id", 404, "购物车记录不存在"));
            if (c == null) throw new Fail(404, "购物车记录不存在");
            if (c.num <= 1) throw new Fail(400, "数量不能少于1");
            c.num--;
            return ok("操作成功");
        });
        on("Cart/delete", r -> {
            User u = r.user();
            List<Cart> rows = new ArrayList<>();
            for (String id : r.get("ids").split(",")) {
                if (id.trim().isEmpty()) continue;
                Cart c;
                try { c = db.cartRow(u, Integer.parseInt(id.trim())); } catch (NumberFormatException e) { c = null; }
                if (c == null) throw new Fail(404, "购物车记录不存在: " + id);
                rows.add(c);
            }
            if (rows.isEmpty()) throw new Fail(400, "请选择要删除的商品");
            db.cart.removeAll(rows);
            return ok("删除成功");
        });

        // ---- addresses and shops ----
        on("Address/default", r -> {
            User u = r.user();
            return db.addresses.stream().filter(a -> a.uid == u.id && a.is_default == 1).findFirst()
                    .map(a -> ok("获取成功", address(a))).orElse(answer(201, "暂无默认地址", null));
        });
        on("Address/list", r -> {
            User u = r.user();
            return ok("获取成功", db.addresses.stream().filter(a -> a.uid == u.id).map(this::address).collect(Collectors.toList()));
        });
        on("Shop/default", r -> {
            r.user();
            return db.shops.stream().filter(s -> s.is_default == 1).findFirst()
                    .map(s -> ok("获取成功", shop(s))).orElse(answer(201, "暂无默认门店", null));
        });
        on("Shop/list", r -> {
            r.user();
            return ok("获取成功", db.shops.stream().map(this::shop).collect(Collectors.toList()));
        });

        // ---- orders ----
        on("Order/commit", r -> {
            User u = r.user();
            Order o = new Order();
            o.name = r.get("name");
            o.phone = r.get("phone");
            o.address = r.get("address");
            if (o.name.isEmpty() || o.phone.isEmpty() || o.address.isEmpty()) throw new Fail(400, "请填写收货信息");
            o.type = r.num("type", 400, "配送方式错误");
            if (o.type != 1 && o.type != 2) throw new Fail(400, "配送方式错误");
            if (o.type == 2) {
                Shop s = db.shop(r.num("shop_id", 404, "门店不存在"));
                if (s == null) throw new Fail(404, "门店不存在");
                o.shop_id = s.id;
            }
            try { o.price = money(Double.parseDouble(r.get("price"))); } catch (NumberFormatException e) { throw new Fail(400, "金额错误"); }
            Item[] lines;
            try { lines = GSON.fromJson(r.get("goods"), Item[].class); } catch (JsonParseException e) { lines = null; }
            if (lines == null || lines.length == 0) throw new Fail(400, "请选择商品");
            for (Item line : lines) {
                Goods g = goods(line.gid);
                Spec s = db.spec(g, line.sid);
                if (s == null) throw new Fail(404, "规格不存在");
                if (g.status != 1) throw new Fail(400, g.title + " 已下架");
                if (line.num < 1 || line.num > s.kucun) throw new Fail(400, g.title + " 库存不足");
                if (line.cartid != 0 && db.cartRow(u, line.cartid) == null) throw new Fail(404, "购物车记录不存在");
            }
            for (Item line : lines) {
                Goods g = db.goods(line.gid);
                Spec s = db.spec(g, line.sid);
                s.kucun -= line.num;
                g.xiaoliang += line.num;
                db.cart.remove(db.cartRow(u, line.cartid));
                line.name = g.title;
                line.shuxing = s.title;
                if (line.price == null || line.price.isEmpty()) line.price = s.price;
                o.products.add(line);
            }
            o.id = db.nextId();
            o.uid = u.id;
            o.order_sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
            o.remark = r.get("remark");
            o.status = 10;
            o.addtime = now();
            db.orders.add(o);
            return ok("下单成功", map("id", String.valueOf(o.id), "order_sn", o.order_sn));
        });
        on("Order/list", r -> {
            User u = r.user();
            String st = r.get("status");
            List<Order> list = db.orders.stream().filter(o -> o.uid == u.id
                    && (st.isEmpty() || st.equals("0") || st.equals(String.valueOf(o.status))))
                    .sorted(Comparator.comparingInt((Order o) -> o.id).reversed()).collect(Collectors.toList());
            return ok("获取成功", r.page(list, 20).stream().map(o -> {
                Item first = o.products.get(0);
                return map("id", o.id, "order_sn", o.order_sn, "status", o.status, "addtime", o.addtime,
                        "img", r.img(db.goods(first.gid).photos.get(0)), "name", first.name, "shuxing", first.shuxing,
                        "g_num", first.num, "g_price", first.price, "product_num", o.products.size(), "price", o.price);
            }).collect(Collectors.toList()));
        });
        on("Order/delete", r -> {
            Order o = db.order(r.user(), r.num("id", 404, "订单不存在"), null);
            if (o == null) throw new Fail(404, "订单不存在");
            db.orders.remove(o);
            return ok("删除成功");
        });
        on("Order/detail", r -> {
            Order o = db.order(r.user(), r.num("id", 404, "订单不存在"), null);
            if (o == null) throw new Fail(404, "订单不存在");
            return ok("获取成功", map("id", o.id, "order_sn", o.order_sn, "status", o.status, "addtime", o.addtime,
                    "name", o.name, "phone", o.phone, "address", o.address, "type", String.valueOf(o.type), "shop_id", o.shop_id,
                    "price", o.price, "remark", o.remark, "order_product", o.products.stream().map(i -> map(
                            "gid", i.gid, "sid", i.sid, "name", i.name, "shuxing", i.shuxing, "num", i.num, "price", i.price,
                            "img", r.img(db.goods(i.gid).photos.get(0)))).collect(Collectors.toList())));
        });
        on("User/pay", r -> {
            Order o = db.order(r.user(), -1, r.get("order_sn"));
            if (o == null) throw new Fail(404, "订单不存在");
            if (o.status != 10) throw new Fail(400, "该订单无需支付");
            switch (r.get("flag")) {
                case "1":
                    // The Alipay order string uses a fixed app_id and a random 32-hex sign rather
                    // than a real signature, so no payment app would accept it. Nothing in this
                    // server ever moves an order past status 10 after paying.
                    return ok("获取成功", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                            + "&out_trade_no=" + o.order_sn + "&total_amount=" + o.price
                            + "&subject=" + URLEncoder.encode("前台鱼订单", StandardCharsets.UTF_8) + "&sign=" + hex(32));
                case "2":
                    // The WeChat pay parameters are fixed appid and partnerid values, with random
                    // prepayid, noncestr and paySign, so the client's pay call cannot complete
                    // against a real WeChat account.
                    return ok("获取成功", map("appid", "wx0000000000000000", "partnerid", "1900000000",
                            "prepayid", "wx" + hex(28), "noncestr", hex(32), "timestamp", System.currentTimeMillis() / 1000,
                            "package", "Sign=WXPay", "paySign", hex(32).toUpperCase(Locale.ROOT)));
                default:
                    throw new Fail(400, "支付方式错误");
            }
        });
        on("Comment/reply", r -> {
            User u = r.user();
            Comment c = db.comment(r.num("content_id", 404, "评论不存在"));
            if (c == null) throw new Fail(404, "评论不存在");
            if (r.get("content").isEmpty()) throw new Fail(400, "请输入回复内容");
            Reply reply = new Reply();
            reply.uid = u.id;
            reply.content = r.get("content");
            reply.time = now();
            c.replies.add(reply);
            return ok("回复成功");
        });

        // ---- messages, sales, user ----
        on("Message/list", r -> {
            User u = r.user();
            int type = r.num("type", 400, "消息类型错误");
            if (type < 1 || type > 4) throw new Fail(400, "消息类型错误");
            List<Message> list = r.page(db.messages.stream().filter(m -> m.uid == u.id && m.type == type)
                    .sorted(Comparator.comparingInt((Message m) -> m.id).reversed()).collect(Collectors.toList()), 20);
            list.forEach(m -> m.read = true);
            return ok("获取成功", list);
        });
        on("Message/unread", r -> {
            User u = r.user();
            return ok("获取成功", db.messages.stream().filter(m -> m.uid == u.id && !m.read).count());
        });
        on("User/sales", r -> {
            User u = r.user();
            if (!r.get("id").isEmpty()) {
                u = db.userById(r.num("id", 404, "用户不存在"));
                if (u == null) throw new Fail(404, "用户不存在");
            }
            int uid = u.id;
            List<Map<String, Object>> list = db.sales.stream().filter(s -> s.uid == uid)
                    .map(s -> map("time", s.time, "my_num", s.my_num, "team_num", s.team_num)).collect(Collectors.toList());
            return ok("获取成功", r.page(list, 20));
        });
        on("User/info", r -> {
            User u = r.user();
            return ok("获取成功", map("id", u.id, "nickname", u.nickname, "avatar", r.img(u.avatar), "mobile", u.mobile,
                    "sex", u.sex, "user_level_id", u.user_level_id, "code", u.code, "addviptime", u.addviptime,
                    "viptime", u.viptime, "money", money(u.money), "tg_money", money(u.tg_money),
                    "fg_money", money(u.fg_money), "kefu", db.kefu));
        });
        on("User/login", r -> {
            User u = db.userByPhone(r.get("phone"));
            if (u == null) throw new Fail(400, "该手机号未注册");
            if (!u.password.equals(r.get("password"))) throw new Fail(400, "密码错误");
            return ok("登录成功", map("token", u.token));
        });
        on("Sms/send", r -> {
            String phone = r.get("phone");
            if (!phone.matches("\\d{11}")) throw new Fail(400, "手机号格式错误");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            db.codes.put(phone, code);
            // No SMS is sent. The code is only kept in db.codes and printed to standard output,
            // and tests read it back through lastCode.
            System.out.println("[stub API server] SMS code for " + phone + ": " + code);
            return ok("发送成功");
        });
        on("User/phoneVerify", r -> {
            checkCode(r.get("phone"), r.get("code"));
            checkPhoneFree(r.get("phone"));
            return ok("验证成功");
        });
        on("User/register", r -> {
            String phone = r.get("phone"), invite = r.get("invite_code");
            checkCode(phone, r.get("code"));
            checkPhoneFree(phone);
            if (r.get("password").length() < 6) throw new Fail(400, "密码至少6位");
            User parent = inviter(invite);
            if (!invite.isEmpty() && parent == null) throw new Fail(400, "邀请码不存在");
            User u = new User();
            u.id = db.nextId();
            u.mobile = phone;
            u.password = r.get("password");
            u.token = UUID.randomUUID().toString();
            u.nickname = "用户" + phone.substring(phone.length() - 4);
            u.avatar = "blank";
            u.user_level_id = 1;
            u.parent = parent == null ? 0 : parent.id;
            u.code = hex(6).toUpperCase(Locale.ROOT);
            u.addviptime = "";
            u.viptime = "";
            db.users.add(u);
            db.codes.remove(phone);
            if (parent != null) {
                Message m = new Message();
                m.id = db.nextId();
                m.uid = parent.id;
                m.type = 2;
                m.title = "邀请通知";
                m.content = "您邀请的好友" + u.nickname + "已注册成功。";
                m.addtime = now();
                db.messages.add(m);
            }
            return ok("注册成功");
        });
        on("User/inviter", r -> {
            User u = inviter(r.get("invite_code"));
            if (u == null) throw new Fail(400, "邀请码不存在");
            return ok("获取成功", map("nickname", u.nickname, "avatar", r.img(u.avatar)));
        });
        on("User/checkPhone", r -> {
            User u = r.user();
            if (!u.mobile.equals(r.get("phone"))) throw new Fail(400, "手机号与当前账号不一致");
            checkCode(r.get("phone"), r.get("code"));
            return ok("验证成功");
        });
        on("User/updatePhone", r -> {
            User u = r.user();
            String phone = r.get("phone");
            if (!phone.matches("\\d{11}")) throw new Fail(400, "手机号格式错误");
            checkCode(phone, r.get("code"));
            checkPhoneFree(phone);
            u.mobile = phone;
            db.codes.remove(phone);
            return ok("修改成功");
        });
        on("Common/text", r -> {
            String text = db.texts.get(r.get("type"));
            if (text == null) throw new Fail(404, "内容不存在");
            return ok("获取成功", text);
        });
        on("User/updateOpenid", r -> {
            User u = r.user();
            if (r.get("openid").isEmpty()) throw new Fail(400, "openid不能为空");
            u.openid = r.get("openid");
            return ok("绑定成功");
        });
        on("User/withdraw", r -> {
            User u = r.user();
            Withdraw w = new Withdraw();
            w.way = r.num("way", 400, "请选择提现方式");
            w.bank = r.get("bank");
            w.branch = r.get("branch");
            w.account = r.get("account");
            w.name = r.get("name");
            if (w.way == 1 && (u.openid == null || u.openid.isEmpty())) return answer(202, "请先绑定微信", null);
            double amount;
            try { amount = Double.parseDouble(r.get("money")); } catch (NumberFormatException e) { throw new Fail(400, "请输入正确的金额"); }
            if (!(amount > 0)) throw new Fail(400, "请输入正确的金额");
            if (amount < 10) throw new Fail(400, "单笔提现金额不低于10元");
            if (amount > u.money + 1e-9) throw new Fail(400, "余额不足");
            if (w.way == 1) {
                w.text = "提现到微信";
            } else if (w.way == 2) {
                if (w.account.isEmpty() || w.name.isEmpty()) throw new Fail(400, "请填写支付宝账号和姓名");
                w.text = "提现到支付宝";
            } else if (w.way == 3) {
                if (w.bank.isEmpty() || w.account.isEmpty() || w.name.isEmpty()) throw new Fail(400, "请填写银行卡信息");
                w.text = "提现到银行卡";
            } else {
                throw new Fail(400, "请选择提现方式");
            }
            w.id = db.nextId();
            w.uid = u.id;
            w.price = money(amount);
            w.time = now();
            u.money -= amount;
            db.withdraws.add(w);
            return ok("申请提现成功");
        });
        on("User/withdrawRecord", r -> {
            User u = r.user();
            List<Map<String, Object>> list = db.withdraws.stream().filter(w -> w.uid == u.id)
                    .sorted(Comparator.comparingInt((Withdraw w) -> w.id).reversed())
                    .map(w -> map("id", w.id, "time", w.time, "price", Double.parseDouble(w.price), "status", w.status,
                            "text", w.text + " " + (w.status == 0 ? "审核中" : w.status == 1 ? "已到账" : "已驳回")))
                    .collect(Collectors.toList());
            return ok("获取成功", r.page(list, 20));
        });
    }
}
