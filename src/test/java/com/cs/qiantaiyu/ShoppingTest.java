/*
 * Drives the shopping screens in Robolectric against the local test server and cross-checks the
 * outcome through direct API calls made with the seed user's token. Static helpers reach views
 * inside an Activity, a Dialog or a plain View; click advances the main looper after each tap so
 * posted work runs before the next assert. Tests share state through SharedPreferences (the
 * "marriagetoken" and "marriagevip_state" keys), the static main set by cartTab, and the server's
 * cart and order data. Dialog checks depend on order, because dialog() returns the latest dialog,
 * not a particular one.
 */
package com.cs.qiantaiyu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cs.qiantaiyu.activity.*;
import com.cs.qiantaiyu.bean.ShoppingCarBean;
import com.cs.qiantaiyu.customview.ChoosePaywayDialog;
import com.cs.qiantaiyu.customview.ChooseStoreDialog;
import com.cs.qiantaiyu.fragment.ShoppingCartFragment;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Cart tab, goods detail, order confirmation and the pay dialog. */
@Config(qualifiers = "w400dp-h1600dp")
public class ShoppingTest extends AppTestBase {

    /**
     * Looks only at fields declared on the object's own class, not on its superclasses. A missing
     * or unreadable field becomes an AssertionError, so the test fails instead of throwing a
     * checked exception.
     */
    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs every main-looper task due within the next 100 ms of fake time, which lets clicks,
     * posted layout passes and short delays finish.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Fails unless the view is on screen and has a click listener (performClick returns false
     * without one), then settles so the click's effects are visible.
     */
    static void click(View v) {
        assertTrue(v.isShown() && v.performClick());
        settle();
    }

    /**
     * Decor views let findViewById search a whole window; any other object is cast to View, so
     * passing something else throws ClassCastException.
     */
    static View root(Object o) {
        return o instanceof Activity ? ((Activity) o).getWindow().getDecorView()
                : o instanceof Dialog ? ((Dialog) o).getWindow().getDecorView() : (View) o;
    }

    static void click(Object o, int id) {
        click(root(o).findViewById(id));
    }

    static String text(Object o, int id) {
        return ((TextView) root(o).findViewById(id)).getText().toString();
    }

    static boolean shown(Object o, int id) {
        return root(o).findViewById(id).isShown();
    }

    /**
     * Settles first so the RecyclerView has laid out its rows; findViewByPosition gives null for a
     * position that is not laid out.
     */
    static View row(RecyclerView list, int i) {
        settle();
        return list.getLayoutManager().findViewByPosition(i);
    }

    /**
     * This may be a dialog that has since been dismissed, which is why commit waits for both the
     * type and isShowing.
     */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void started(Activity a, Class<?> c) {
        assertEquals(c.getName(), nextStarted(a).getComponent().getClassName());
    }

    /**
     * Posts the form to /api/<path> on the local server with the seed user's token in front.
     * Writing to the output stream makes HttpURLConnection send a POST. The values are not
     * URL-encoded, so callers pass plain ASCII. An error status makes getInputStream throw, which
     * fails the test.
     */
    String api(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/api/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("token=seed-token&" + form).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The type value goes into the form unchanged; the tests read "1" for the normal cart and "2"
     * for the items that can no longer be bought.
     */
    List<ShoppingCarBean.DataBean> cart(String type) throws Exception {
        return new Gson().fromJson(api("Cart/list", "type=" + type), ShoppingCarBean.class).getData();
    }

    /** The newest order of the seed user, from Order/list then Order/detail. */
    JsonObject lastOrder() throws Exception {
        // Takes the first entry of the list as the newest and asks for its detail by id.
        String id = JsonParser.parseString(api("Order/list", "")).getAsJsonObject().getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        return JsonParser.parseString(api("Order/detail", "id=" + id)).getAsJsonObject().getAsJsonObject("data");
    }

    static CommitOrderActivity commitOrder(String token, List<ShoppingCarBean.DataBean> items) {
        // The token is stored before the activity is built, so its requests are made as that user.
        SharedPreferencesManager.setValue("marriagetoken", token);
        ShoppingCarBean bean = new ShoppingCarBean();
        bean.setData(items);
        // The items travel inside a ShoppingCarBean as the serializable extra "selectShoppingCar",
        // the same key the cart and detail screens use when they start this screen.
        CommitOrderActivity a = Robolectric.buildActivity(CommitOrderActivity.class,
                new Intent().putExtra("selectShoppingCar", bean)).setup().get();
        // The store picker needs Shop/list, asked for after the default address and shop.
        waitUntil(() -> field(a, "shopList") != null);
        return a;
    }

    /** One buy-now line (no cart row): 烟台红富士 3kg. */
    static List<ShoppingCarBean.DataBean> buyNow() {
        // Spec id 21 of goods 2, quantity 1, priced 35.00 with 45.00 as the other price; type 1
        // and selected so the order screen counts it.
        ShoppingCarBean.DataBean d = new ShoppingCarBean.DataBean();
        d.setGid(2);
        d.setSid(21);
        d.setNum(1);
        d.setType(1);
        d.setPrice("35.00");
        d.setPrice_y("45.00");
        d.setSelect(true);
        List<ShoppingCarBean.DataBean> l = new ArrayList<>();
        l.add(d);
        return l;
    }

    /**
     * Returns the pay dialog only once it is showing, so a stale earlier dialog cannot satisfy the
     * wait.
     */
    static ChoosePaywayDialog commit(CommitOrderActivity a) {
        click(a, R.id.commit_order);
        waitUntil(() -> dialog() instanceof ChoosePaywayDialog && dialog().isShowing());
        return (ChoosePaywayDialog) dialog();
    }

    /**
     * Set by cartTab; tests read its next started activity after checkout. Each call replaces it
     * with a new MainActivity.
     */
    static MainActivity main;

    static ShoppingCartFragment cartTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_cart);
        // The fragment is found among those attached to the activity; if the tab click attached
        // none, the test fails here.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingCartFragment) return (ShoppingCartFragment) f;
        }
        throw new AssertionError("no cart tab");
    }

    /**
     * Waits for exactly the given row count, then settles once more so row() finds laid-out views.
     */
    static RecyclerView loaded(ShoppingCartFragment f, int rows) {
        RecyclerView list = f.getView().findViewById(R.id.shoppint_car_list);
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        settle();
        return list;
    }

    /**
     * The saving text shows as "-" when hidden, e.g. "￥0.00 - 去结算(0)" with nothing selected.
     */
    static String totals(ShoppingCartFragment f) {
        return text(f.getView(), R.id.total_price) + " " + (shown(f.getView(), R.id.for_save_price)
                ? text(f.getView(), R.id.for_save_price) : "-") + " " + text(f.getView(), R.id.cart_shopp_moular);
    }

    @Test
    public void cartTabSelectsCountsChangesDeletesAndChecksOut() throws Exception {
        login();
        ShoppingCartFragment f = cartTab();
        View v = f.getView();
        RecyclerView list = loaded(f, 4);
        String all = texts(list);
        assertTrue(all, all.contains("赣南脐橙") && all.contains("￥29.90") && all.contains("￥129.00"));
        assertTrue(texts(row(list, 3)).contains("已失效"));
        // The invalid row hides its select box outside edit mode.
        assertFalse(texts(row(list, 0)).contains("已失效") || shown(row(list, 3), R.id.item_car_select));

        // Row 0 holds 2 units at 29.90: 2 × 29.90 = 59.80, and the saving of 20.00 is 10.00 per
        // unit; the count shows units, not rows.
        click(row(list, 0), R.id.item_car_select);
        assertEquals("￥59.80 为您节省20.00元 去结算(2)", totals(f));
        click(v, R.id.ll_quanxuan);
        assertEquals("￥247.80 为您节省40.00元 去结算(4)", totals(f));

        click(v, R.id.cart_shopp_moular);
        Intent i = nextStarted(main);
        assertEquals(CommitOrderActivity.class.getName(), i.getComponent().getClassName());
        StringBuilder sel = new StringBuilder();
        for (ShoppingCarBean.DataBean d : ((ShoppingCarBean) i.getSerializableExtra("selectShoppingCar")).getData()) {
            sel.append(d.getCartid()).append(':').append(d.getType()).append(d.isSelect() ? "+" : "-");
        }
        // The intent carries all four rows with their selection marks; one of them stays
        // unselected after select-all.
        assertEquals("1:1+2:1+3:2+4:1-", sel.toString());

        click(row(list, 1), R.id.item_car_add);
        click(row(list, 0), R.id.item_car_reduce);
        // Both quantity changes must reach the screen before the totals are read. Row 1 costs
        // 59.00 (derived from the totals), so 1 × 29.90 + 2 × 59.00 + 129.00 = 276.90 over 4
        // units.
        waitUntil(() -> "1".equals(text(row(list, 0), R.id.item_car_number)) && "2".equals(text(row(list, 1), R.id.item_car_number)));
        assertEquals("￥276.90 为您节省50.00元 去结算(4)", totals(f));
        // The server holds the same quantities the screen shows.
        List<ShoppingCarBean.DataBean> c = cart("1");
        assertEquals(1, c.get(0).getNum());
        assertEquals(2, c.get(1).getNum());

        click(v, R.id.bianji);
        assertEquals("删除", text(v, R.id.cart_shopp_moular));
        // In edit mode the invalid row's select box is visible, otherwise click() would fail here.
        click(row(list, 0), R.id.item_car_select);
        click(row(list, 3), R.id.item_car_select);
        click(v, R.id.cart_shopp_moular);
        click(withText(root(dialog()), "确定"));
        loaded(f, 2);
        // Two normal rows remain and the invalid list is empty, so one of the two deleted rows
        // came from each list.
        assertEquals(2, cart("1").size());
        assertTrue(cart("2").isEmpty());

        click(v, R.id.ll_quanxuan);
        click(v, R.id.cart_shopp_moular);
        click(withText(root(dialog()), "确定"));
        // The empty view is looked up each time, because it may not be in the layout until the
        // cart is empty.
        waitUntil(() -> v.findViewById(R.id.empty_view_btn) != null && shown(v, R.id.empty_view_btn));
        assertFalse(shown(v, R.id.bottom_operating));
        assertTrue(cart("1").isEmpty());
        click(v, R.id.empty_view_btn);
        // The empty view's button hides the cart fragment.
        assertTrue(f.isHidden());
    }

    static Activity detail(int id) {
        // Clears earlier toasts so a non-null toast() means this screen raised one, e.g. a failed
        // lookup.
        ShadowToast.reset();
        Activity a = Robolectric.buildActivity(CommodityDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitUntil(() -> !text(a, R.id.commodity_detail_name).isEmpty() || toast() != null);
        return a;
    }

    /**
     * Joins the price label, the current price, the other price and whether the discount row is
     * shown.
     */
    static String prices(Activity a) {
        return text(a, R.id.commodity_price_flag) + " " + text(a, R.id.commodity_detail_current_price) + " "
                + text(a, R.id.commodity_detail_discount_price) + " " + shown(a, R.id.commodity_detail_discount_layout);
    }

    @Test
    public void detailPricesPhotosAddToCartAndBuyNow() throws Exception {
        Activity a = detail(1);
        // Logged out: label "原价", current 29.90, other 39.90, the discount row shown, and photo 1
        // of 2.
        assertEquals("原价 29.90 39.90 true 1/2", prices(a) + " " + text(a, R.id.page_number));
        ((ViewPager) a.findViewById(R.id.commodity_detail_img)).setCurrentItem(1);
        assertEquals("2/2", text(a, R.id.page_number));
        // German formats decimals with a comma; onScroll runs under that locale, and the old
        // default is restored even if it throws.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            ((CommodityDetailActivity) a).onScroll(37);
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals(0.4f, a.findViewById(R.id.commodity_detail_top_title_layout).getAlpha(), 0.001f);
        // Logged out, each buy or cart button opens the login screen instead.
        for (int id : new int[] {R.id.add_shoppingcar, R.id.pay_btn, R.id.to_shopping_car}) {
            click(a, id);
            started(a, LoginActivity.class);
        }

        login();
        // Before the detail has answered, the buy buttons do nothing.
        unanswered(() -> {
            Activity early = Robolectric.buildActivity(CommodityDetailActivity.class, new Intent().putExtra("id", 1)).setup().get();
            click(early, R.id.add_shoppingcar);
            click(early, R.id.pay_btn);
        });
        assertNull(dialog());
        waitUntil(() -> "获取商品详情失败".equals(toast()));
        ShadowToast.reset();

        // The spec dialog from add-to-cart is reused below for buy-now.
        click(a, R.id.add_shoppingcar);
        Dialog d = dialog();
        click(withText(root(d), "5kg"));
        click(d, R.id.btn_add);
        // Two boxes of the 5kg spec at 55.00 each: 2 × 55.00 = 110.0.
        assertEquals("2盒 110.0", text(d, R.id.tv_count) + " " + text(d, R.id.commodity_price));
        click(d, R.id.join_shoppingcar);
        waitUntil(() -> toast() != null);
        assertEquals("加入购物车成功", toast());
        // The new cart row (the fourth) records goods 1, spec 12 and quantity 2.
        ShoppingCarBean.DataBean added = cart("1").get(3);
        assertEquals("1 12 2", added.getGid() + " " + added.getSid() + " " + added.getNum());

        // The pay button shows the same dialog with the spec and count chosen before, which is why
        // d is still used.
        click(a, R.id.pay_btn);
        click(d, R.id.right_now_pay);
        Intent i = nextStarted(a);
        assertEquals(CommitOrderActivity.class.getName(), i.getComponent().getClassName());
        List<ShoppingCarBean.DataBean> items = ((ShoppingCarBean) i.getSerializableExtra("selectShoppingCar")).getData();
        ShoppingCarBean.DataBean item = items.get(0);
        // The buy-now line carries the chosen spec's id and name, the count and the selected flag.
        assertEquals("1 12 2 5kg true", item.getGid() + " " + item.getSid() + " " + item.getNum() + " " + item.getShuxing() + " " + item.isSelect());
        // priced by the 5kg spec (55.00), not by the goods (29.90)
        assertEquals("￥110.00", text(commitOrder("seed-token", items), R.id.should_pay_total_price));

        // Back from the order screen, the cart button's broadcasts name no screen: an explicit one
        // would reach that screen alone, not the receivers of the main screen.
        click(a, R.id.to_shopping_car);
        for (Intent b : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertNull(b.getAction(), b.getComponent());
        }
    }

    @Test
    public void commitOrderTotalsAddressAndStore() throws Exception {
        // Tapped before the shops have answered, the store picker does nothing; once the default
        // address has failed, the shops are still asked for and the picker then lists them.
        login();
        ShoppingCarBean bean = new ShoppingCarBean();
        bean.setData(buyNow());
        List<ActivityController<CommitOrderActivity>> early = new ArrayList<>();
        unanswered(() -> {
            early.add(Robolectric.buildActivity(CommitOrderActivity.class, new Intent().putExtra("selectShoppingCar", bean)).setup());
            click(early.get(0).get(), R.id.to_shop_take);
            click(early.get(0).get(), R.id.choose_shop);
        });
        assertNull(dialog());
        CommitOrderActivity e = early.get(0).get();
        waitUntil(() -> "前台鱼文三路店".equals(text(e, R.id.shop_name)) && field(e, "shopList") != null);
        click(e, R.id.choose_shop);
        // Both stores are listed once the shops have answered.
        assertEquals(2, ((RecyclerView) root(dialog()).findViewById(R.id.store_list)).getAdapter().getItemCount());
        restartThenDestroy(early.get(0));

        // This user has no default address, so the screen opens the address list in picking mode
        // and refuses to commit.
        CommitOrderActivity none = commitOrder("member-token", buyNow());
        click(none, R.id.choose_address);
        Intent pick = nextStarted(none);
        assertEquals(AddressManageActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("isOrder", false));
        click(none, R.id.commit_order);
        assertEquals("请填写收货地址", toast());

        List<ShoppingCarBean.DataBean> items = cart("1");
        items.get(0).setSelect(true);
        items.get(2).setSelect(true);
        CommitOrderActivity a = commitOrder("seed-token", items);
        // Items 0 and 2: 2 × 29.90 + 129.00 = 188.80 for 3 units; with nothing off, the payable
        // sum equals the total.
        assertEquals("共3商品    合计￥188.80 ￥188.80", text(a, R.id.order_commodity_total_number)
                + text(a, R.id.order_commodity_total_price) + " " + text(a, R.id.should_pay_total_price));
        assertEquals("王小明        13800000000 文三路100号 前台鱼文三路店", text(a, R.id.receive_name_phone) + " "
                + text(a, R.id.receive_address) + " " + text(a, R.id.shop_name));
        commit(a);
        JsonObject o = lastOrder();
        // Type 1 delivers to the address; order_product has one entry per cart line.
        assertEquals("188.80 1 文三路100号 2", o.get("price").getAsString() + " " + o.get("type").getAsString() + " "
                + o.get("address").getAsString() + " " + o.getAsJsonArray("order_product").size());
        // After ordering, the first remaining cart row has cartid 2, so the ordered line with
        // cartid 1 is no longer listed.
        assertEquals(2, cart("1").get(0).getCartid());

        CommitOrderActivity p = commitOrder("seed-token", buyNow());
        // Switching to store pickup shows the store row, whose tap opens the picker.
        click(p, R.id.to_shop_take);
        click(p, R.id.to_shop_take_layout);
        Dialog stores = dialog();
        assertTrue(stores instanceof ChooseStoreDialog);
        RecyclerView list = root(stores).findViewById(R.id.store_list);
        // Picks the second store before confirming.
        click(row(list, 1), R.id.store_choose_layout);
        click(stores, R.id.store_comfire);
        assertEquals("前台鱼滨江店", text(p, R.id.shop_name));
        commit(p);
        o = lastOrder();
        // Pickup orders have type 2 and store the chosen shop's id and name.
        assertEquals("2 2 前台鱼滨江店", o.get("type").getAsString() + " " + o.get("shop_id").getAsString() + " " + o.get("name").getAsString());
    }

    @Test
    public void payDialogUnpaidAndClose() throws Exception {
        CommitOrderActivity a = commitOrder("seed-token", buyNow());
        ChoosePaywayDialog pay = commit(a);
        // The id is read right after commit, so it belongs to the order the dialog pays for.
        String id = lastOrder().get("id").getAsString();
        click(pay, R.id.zhifubao_pay);
        // In the test the Alipay path ends in failure; the screen then opens that order's detail.
        waitUntil(() -> "支付失败".equals(toast()));
        Intent i = nextStarted(a);
        assertEquals(OrderDetailActivity.class.getName() + " " + id, i.getComponent().getClassName() + " " + i.getStringExtra("id"));
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        // The detail lists the buyNow line with its spec, price and quantity.
        waitUntil(() -> texts(root(detail)).contains("烟台红富士  3kg\n￥35.00 × 1"));

        pay = commit(a);
        id = lastOrder().get("id").getAsString();
        // Closing the pay dialog asks for confirmation; cancelling opens the order detail and
        // finishes the order screen.
        click(pay, R.id.choose_payway_close);
        assertFalse(pay.isShowing());
        click(withText(root(dialog()), "取消"));
        i = nextStarted(a);
        assertEquals(OrderDetailActivity.class.getName() + " " + id, i.getComponent().getClassName() + " " + i.getStringExtra("id"));
        assertTrue(a.isFinishing());
    }

    /** WeChat answers the pay request with errCode; the callback opens the result screen. */
    static Activity weChatPaid(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Activity callback = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, resp)).setup().get();
        // The callback screen finishes itself after starting the result screen, which is then
        // built from that intent.
        assertTrue(callback.isFinishing());
        return Robolectric.buildActivity(PayResultActivity.class, nextStarted(callback)).setup().get();
    }

    @Test
    public void weChatPayAnswerShowsTheResultAndReloadsTheCart() throws Exception {
        login();
        ShoppingCartFragment f = cartTab();
        loaded(f, 4);
        // Adds a fifth row on the server while the cart tab shows four.
        api("Cart/add", "gid=2&sid=21&num=1");
        // With this static flag set, the payment answer reloads the cart: the broadcast below is
        // sent and the list then shows five rows.
        CommitOrderActivity.refreshShoppingCar = true;
        assertEquals("支付成功", text(weChatPaid(0), R.id.pay_result_text));
        assertEquals("支付成功", toast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "finishActivity".equals(i.getAction())));
        loaded(f, 5);
        // A user-cancelled payment shows the failure text.
        assertEquals("支付失败", text(weChatPaid(BaseResp.ErrCode.ERR_USER_CANCEL), R.id.pay_result_text));
    }

    @Test
    public void memberPricesByTypeAndVipState() throws Exception {
        // Without VIP state, goods 4 shows the member label with the discount row hidden.
        assertEquals("会员价 129.00 99.00 false", prices(detail(4)));
        SharedPreferencesManager.setValue("marriagevip_state", 1);
        // With marriagevip_state 1, goods 1 shows 39.90 as current and 29.90 as the other price,
        // unlike the logged-out "原价 29.90 39.90".
        assertEquals("会员价 39.90 29.90 true", prices(detail(1)));
        login();
        ShoppingCartFragment f = cartTab();
        RecyclerView list = loaded(f, 4);
        assertTrue(texts(row(list, 0)).contains("￥39.90"));
        click(f.getView(), R.id.ll_quanxuan);
        // With VIP prices the saving text is hidden.
        assertEquals("￥287.80 - 去结算(4)", totals(f));
        // The buyNow line is charged 45.00, its other price, rather than 35.00.
        assertEquals("￥45.00", text(commitOrder("seed-token", buyNow()), R.id.should_pay_total_price));
    }

    @Test
    public void refusalsAndLimits() throws Exception {
        // A goods id the server does not know answers with a toast instead of a name.
        detail(99);
        assertEquals("商品不存在", toast());
        SharedPreferencesManager.setValue("marriagetoken", "stale");
        cartTab();
        waitUntil(() -> "登录已失效，请重新登录".equals(toast()));

        login();
        ShoppingCartFragment f = cartTab();
        View v = f.getView();
        loaded(f, 4);
        // Checkout with nothing selected is refused with a prompt.
        click(v, R.id.cart_shopp_moular);
        assertEquals("请选择购物车商品", toast());
        // Two select-all taps select and then clear everything.
        click(v, R.id.ll_quanxuan);
        click(v, R.id.ll_quanxuan);
        assertEquals("￥0.00 - 去结算(0)", totals(f));

        // The login runs out between the normal cart's answer and the failed items' request:
        // the list still shows the normal cart as it is now.
        api("Cart/add", "gid=2&sid=21&num=1");
        ShadowToast.reset();
        f.refreshShoppingCar();
        while (calls().runningCallsCount() == 0) shadowOf(Looper.getMainLooper()).runOneTask();
        answered();
        SharedPreferencesManager.setValue("marriagetoken", "stale");
        waitUntil(() -> "登录已失效，请重新登录".equals(toast()));
        // Four rows: three normal ones plus the added goods 2, and no invalid row.
        String rows = texts(loaded(f, 4));
        assertTrue(rows, rows.contains("烟台红富士") && !rows.contains("已失效"));
        login();

        Activity a = detail(1);
        click(a, R.id.add_shoppingcar);
        Dialog d = dialog();
        // Adding without a chosen spec is refused.
        click(d, R.id.join_shoppingcar);
        assertEquals("请选择商品规格", toast());
        click(withText(root(d), "2.5kg"));
        // The count cannot go below 1.
        click(d, R.id.btn_reduce);
        assertEquals("已经无法减少了", toast());

        List<ShoppingCarBean.DataBean> gone = cart("2");
        gone.get(0).setSelect(true);
        click(commitOrder("seed-token", gone), R.id.commit_order);
        // Committing an off-shelf item is refused with a toast naming the goods.
        waitUntil(() -> "冬枣 已下架".equals(toast()));
    }
}
