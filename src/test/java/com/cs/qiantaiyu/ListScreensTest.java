/*
 * Drives each paged list screen against the per-test server and compares the text the rows show.
 * open builds a screen from key/value extras, and rows waits for an exact row count, lays the
 * window out tall enough to bind every row, and reads their texts. loadMoreAfterAFailure sends one
 * load-more to a port that never answers before a real one, so the page counting must survive a
 * failed request. Other tests check the intents that taps start and that a refresh replaces the
 * rows appended by load-more.
 */
package com.cs.qiantaiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cs.qiantaiyu.activity.CommitOrderActivity;
import com.cs.qiantaiyu.activity.CommodityDetailActivity;
import com.cs.qiantaiyu.activity.MessageDetailActivity;
import com.cs.qiantaiyu.activity.MineSaleActivity;
import com.cs.qiantaiyu.activity.MyOrderActivity;
import com.cs.qiantaiyu.activity.OrderDetailActivity;
import com.cs.qiantaiyu.activity.UserSaleActivity;
import com.cs.qiantaiyu.activity.VIPAreaActivity;
import com.cs.qiantaiyu.activity.WithdrawRecordActivity;
import com.cs.qiantaiyu.bean.ShoppingCarBean;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The paged list screens: rows from the server, load-more appends page 2, taps open the next screen. */
public class ListScreensTest extends AppTestBase {

    /**
     * Extras come in key/value pairs. An Integer value is put as an int and any other value is
     * cast to String, so a different type throws ClassCastException and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static <T extends Activity> T open(Class<T> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            // The unboxing cast selects the putExtra(String, int) overload, so the screen can read
            // the value with getIntExtra.
            if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (int) (Integer) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Waits for n rows in the list, lays the screen out tall enough to hold them all and returns their texts. */
    private static String rows(Activity a, int listId, int n) {
        RecyclerView list = a.findViewById(listId);
        // Waits for at least n rows, and the next line then demands exactly n. This makes an extra
        // page show up as a failure rather than passing.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
        assertEquals(n, list.getAdapter().getItemCount());
        View d = a.getWindow().getDecorView();
        // A 1080 by 80000 exact layout makes the RecyclerView bind every row instead of only one
        // screenful. texts reads only TextViews that are shown, so unbound rows would be missing
        // from the result.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 80000);
        return texts(list);
    }

    private static View row(Activity a, int listId, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which makes
        // this throw NullPointerException. Callers therefore call rows first.
        return ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void loadMore(Activity a, int refreshId) {
        ((SmartRefreshLayout) a.findViewById(refreshId)).autoLoadMore();
    }

    /** A load-more that fails, then one that gets through: it must ask for the page the failed one did not get. */
    private static void loadMoreAfterAFailure(Activity a, int refreshId) throws Exception {
        // The idle sends the load-more request while the silent port is still the API address.
        // unanswered then returns once that request has failed but before its failure is run on
        // the main looper.
        unanswered(() -> {
            loadMore(a, refreshId);
            shadowOf(Looper.getMainLooper()).idle();
        });
        // This load-more starts while the failed one's callback still waits on the main looper.
        // The next rows call runs both, and the screen must still end up with page 2's rows.
        loadMore(a, refreshId);
    }

    private static Intent started(Activity a) {
        // A one-element array lets the lambda hand its result back. The wait is needed because
        // this start follows a server answer.
        Intent[] out = new Intent[1];
        waitUntil(() -> (out[0] = nextStarted(a)) != null);
        return out[0];
    }

    private static void assertScreen(Class<?> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    @Test
    public void messageDetailTitlesRowsAndPage2() throws Exception {
        login();
        // The columns are type extra, expected title, first row text and row count. For example,
        // type 1 has 25 notices newest first: page 1 shows 25 down to 6, and page 2 adds 5 down to
        // 1.
        String[][] cases = {{"1", "系统消息", "系统通知 25", "20"}, {"2", "邀请通知", "邀请通知 3", "3"},
                {"3", "物流详情", "物流通知 3", "3"}, {"4", "优惠券", "优惠券 2", "2"}};
        for (String[] c : cases) {
            MessageDetailActivity a = open(MessageDetailActivity.class, "type", c[0]);
            String shown = rows(a, R.id.message_detail_list, Integer.parseInt(c[3]));
            assertTrue(texts(a.findViewById(R.id.message_detai_titleBar)).contains(c[1]));
            assertTrue(shown, shown.startsWith(c[2] + "\n"));
            if (c[0].equals("1")) {
                // Notice 5 is on page 2, so it must be absent before load-more.
                assertFalse(shown.contains("系统通知 5\n"));
                loadMoreAfterAFailure(a, R.id.message_detail_refresh);
                shown = rows(a, R.id.message_detail_list, 25);
                assertTrue(shown.startsWith("系统通知 25\n"));
                assertTrue(shown, shown.contains("系统通知 5\n平台公告第5期") && shown.endsWith("系统通知 1\n平台公告第1期：本周生鲜满99元包邮。\n2024-03-01 10:00:00\n"));
            } else {
                // The other message types must not pick up system notices.
                assertFalse(shown.contains("系统通知"));
            }
        }
    }

    @Test
    public void salesRowsThenPage2() throws Exception {
        login();
        MineSaleActivity mine = open(MineSaleActivity.class);
        String shown = rows(mine, R.id.mine_sale_list, 20);
        // Each row reads date, then two numbers. Page 1 runs from 2024-01-01 to 2024-01-20, and
        // page 2 adds 2024-01-21 to 2024-01-25, which gives 25 rows.
        assertTrue(shown, shown.startsWith("2024-01-01\n2\n4\n") && shown.contains("2024-01-20\n1\n9\n"));
        loadMoreAfterAFailure(mine, R.id.mine_sale_refresh);
        shown = rows(mine, R.id.mine_sale_list, 25);
        assertTrue(shown.startsWith("2024-01-01\n") && shown.contains("2024-01-21\n2\n3\n") && shown.contains("2024-01-25"));

        // The member (3 sales of its own) opens user 1's sales by id.
        SharedPreferencesManager.setValue("marriagetoken", "member-token");
        // UserSaleActivity reuses the mine_sale_list and mine_sale_refresh ids. With the id extra
        // it must show user 1's 20 rows, not the caller's own 3 sales.
        UserSaleActivity user = open(UserSaleActivity.class, "id", "1");
        shown = rows(user, R.id.mine_sale_list, 20);
        assertTrue(shown.startsWith("2024-01-01\n2\n4\n"));
        loadMoreAfterAFailure(user, R.id.mine_sale_refresh);
        shown = rows(user, R.id.mine_sale_list, 25);
        assertTrue(shown.contains("2024-01-20\n1\n9\n2024-01-21\n2\n3\n") && shown.contains("2024-01-25"));
    }

    @Test
    public void vipGridPage2AndTapOpensDetail() throws Exception {
        // The test keeps the controller for the lifecycle check at the end and stores no token.
        ActivityController<VIPAreaActivity> c = Robolectric.buildActivity(VIPAreaActivity.class).setup();
        VIPAreaActivity a = c.get();
        // Page 1 holds 10 rows. 会员礼盒20 arrives only on page 2, which makes 11, and 赣南脐橙 must never
        // appear in this grid.
        String shown = rows(a, R.id.vip_area_list, 10);
        assertTrue(shown, shown.contains("智利车厘子\n￥129.00\n") && shown.contains("有机小米\n￥35.00\n")
                && shown.contains("牙膏套装\n￥42.00\n") && shown.contains("会员礼盒19\n"));
        assertFalse(shown.contains("赣南脐橙") || shown.contains("会员礼盒20"));
        loadMoreAfterAFailure(a, R.id.vip_area_refresh);
        assertTrue(rows(a, R.id.vip_area_list, 11).contains("会员礼盒20\n￥20.00\n"));
        row(a, R.id.vip_area_list, 0).performClick();
        Intent i = nextStarted(a);
        assertScreen(CommodityDetailActivity.class, i);
        // The first row's goods id is 4, and the intent must say it is a VIP item.
        assertEquals(4, i.getIntExtra("id", 0));
        assertTrue(i.getBooleanExtra("isVip", false));
        // The screen is cycled through restart and destroyed, and none of its receivers may still
        // be registered afterwards.
        restartThenDestroy(c);
    }

    @Test
    public void withdrawRecordRowsAndPage2() throws Exception {
        login();
        WithdrawRecordActivity a = open(WithdrawRecordActivity.class);
        String shown = rows(a, R.id.withdraw_record_list, 20);
        // Rows are newest first, each showing title with status, time and amount. Page 2 adds a
        // single row, so the count is 21, ending with the 2024-02-01 withdrawal of 50.0.
        assertTrue(shown, shown.startsWith("提现到支付宝 已到账\n2024-03-19 10:00:00\n27.0\n"));
        assertTrue(shown.contains("提现到支付宝 审核中\n2024-03-01 10:00:00\n30.0\n") && !shown.contains("50.0"));
        loadMoreAfterAFailure(a, R.id.withdraw_record_refresh);
        shown = rows(a, R.id.withdraw_record_list, 21);
        assertTrue(shown, shown.startsWith("提现到支付宝 已到账\n2024-03-19")
                && shown.endsWith("提现到支付宝 已到账\n2024-02-01 10:00:00\n50.0\n"));
    }

    @Test
    public void completedOrdersRebuyAndDetail() {
        login();
        // The type is passed as an int. With type 6 only two orders appear, the one with 东北大米
        // before the one with 赣南脐橙, and the other two orders are left out.
        MyOrderActivity a = open(MyOrderActivity.class, "type", 6);
        String shown = rows(a, R.id.order_list, 2);
        assertTrue(shown, shown.contains("东北大米") && shown.contains("共2种  合计：￥88.80"));
        assertTrue(shown.indexOf("东北大米") < shown.indexOf("赣南脐橙"));
        assertFalse(shown.contains("烟台红富士") || shown.contains("海南香蕉"));

        // order_button_one on the second row reorders its goods. The intent comes after a server
        // answer, so started() waits for it.
        row(a, R.id.order_list, 1).findViewById(R.id.order_button_one).performClick();
        Intent i = started(a);
        assertScreen(CommitOrderActivity.class, i);
        List<ShoppingCarBean.DataBean> goods = ((ShoppingCarBean) i.getSerializableExtra("selectShoppingCar")).getData();
        assertEquals(2, goods.size());
        StringBuilder s = new StringBuilder();
        for (ShoppingCarBean.DataBean g : goods) {
            s.append(g.getGid()).append('/').append(g.getSid()).append('x').append(g.getNum()).append(g.getTitle())
                    .append(g.getPrice()).append(g.isSelect()).append(';');
        }
        // Each entry is gid/sid x num, then title, price and selected flag. Both goods must come
        // across with their counts and already selected.
        assertEquals("1/11x2赣南脐橙29.90true;9/91x1洗衣液29.00true;", s.toString());

        row(a, R.id.order_list, 0).performClick();
        i = nextStarted(a);
        assertScreen(OrderDetailActivity.class, i);
        // The detail intent gets the id and orderNum as strings. Its type is 3, which differs from
        // the list's type of 6.
        assertEquals("2", i.getStringExtra("id"));
        assertEquals("20240315120000002", i.getStringExtra("orderNum"));
        assertEquals(3, i.getIntExtra("type", 0));
    }

    /** A refresh after load-more asks for page 1 again and replaces the rows instead of adding to them. */
    @Test
    public void refreshAfterLoadMoreStartsAgainFromPage1() {
        login();
        MineSaleActivity mine = open(MineSaleActivity.class);
        rows(mine, R.id.mine_sale_list, 20);
        // This is a plain load-more with no failure, so 25 rows are expected afterwards.
        loadMore(mine, R.id.mine_sale_refresh);
        rows(mine, R.id.mine_sale_list, 25);
        ((SmartRefreshLayout) mine.findViewById(R.id.mine_sale_refresh)).autoRefresh();
        RecyclerView list = mine.findViewById(R.id.mine_sale_list);
        // Without waiting for the count to leave 25, rows would see 25 as at least 20 straight
        // away and fail its exact check.
        waitUntil(() -> list.getAdapter().getItemCount() != 25);
        String shown = rows(mine, R.id.mine_sale_list, 20);
        // Page 1 again: 20 rows starting at 2024-01-01, with no page 2 row such as 2024-01-21.
        assertTrue(shown.startsWith("2024-01-01\n") && !shown.contains("2024-01-21"));
    }
}
