// Stand-in for the shop's HTTP API server: the in-memory state, loaded from seed.json.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Everything the server knows; field names are the keys of seed.json. */
class Data {
    static class User {
        int id, sex, user_level_id, parent;
        String mobile, password, token, nickname, avatar, code, addviptime, viptime, openid;
        double money, tg_money, fg_money;
        Set<Integer> favorites = new HashSet<>();
    }
    static class Address { int id, uid, is_default; String name, tel, city, address; }
    static class Category { int id; String cname; }
    static class Spec { int id, kucun; String title, price, price_y; }
    static class Goods {
        int id, cate_id, type, status, xiaoliang;
        String title, text, content, price, price_y, postage;
        List<String> photos = new ArrayList<>();
        List<Spec> attribute = new ArrayList<>();
    }
    static class Shop { int id, is_default; String name, tel, address, start_time, end_time; }
    static class Cart { int cartid, uid, gid, sid, num; }
    /** An order line; cartid is the cart row it came from (0 = none). */
    static class Item { int gid, sid, num, cartid; String name, shuxing, price; }
    static class Order {
        int id, uid, type, status, shop_id;
        String order_sn, name, phone, address, price, remark, addtime;
        List<Item> products = new ArrayList<>();
    }
    /** A user's message; read once Message/list has returned it. */
    static class Message { int id, uid, type; boolean read; String title, content, addtime; }
    static class Sale { int uid, my_num, team_num; String time; }
    static class Withdraw { int id, uid, way, status; String price, text, account, name, bank, branch, time; }
    static class Reply { int uid; String content, time; }
    static class Comment { int id, gid, uid; String content; List<Reply> replies = new ArrayList<>(); }

    String kefu;
    List<User> users = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<Shop> shops = new ArrayList<>();
    List<Cart> cart = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<Sale> sales = new ArrayList<>();
    List<Withdraw> withdraws = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    Map<String, String> texts = new HashMap<>();
    /** Last SMS code per phone (not seeded). */
    transient Map<String, String> codes = new HashMap<>();
    /** Last id handed out, so new rows never reuse an id. */
    transient int lastId = 1000;

    /** Reads /seed.json from the class path, else the file named by -Dstubserver.seed or stubs/server/seed.json. */
    static Data load() throws Exception {
        InputStream in = Data.class.getResourceAsStream("/seed.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Data d = new Gson().fromJson(r, Data.class);
            d.codes = new HashMap<>();
            d.lastId = 1000;
            return d;
        }
    }

    int nextId() { return ++lastId; }

    User userByToken(String token) {
        for (User u : users) if (u.token.equals(token)) return u;
        return null;
    }
    User userByPhone(String phone) {
        for (User u : users) if (u.mobile.equals(phone)) return u;
        return null;
    }
    User userById(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }
    Goods goods(int id) {
        for (Goods g : goods) if (g.id == id) return g;
        return null;
    }
    Spec spec(Goods g, int sid) {
        for (Spec s : g.attribute) if (s.id == sid) return s;
        return null;
    }
    Shop shop(int id) {
        for (Shop s : shops) if (s.id == id) return s;
        return null;
    }
    Cart cartRow(User u, int id) {
        for (Cart c : cart) if (c.cartid == id && c.uid == u.id) return c;
        return null;
    }
    Order order(User u, int id, String sn) {
        for (Order o : orders) if (o.uid == u.id && (o.id == id || o.order_sn.equals(sn))) return o;
        return null;
    }
    Comment comment(int id) {
        for (Comment c : comments) if (c.id == id) return c;
        return null;
    }
}
