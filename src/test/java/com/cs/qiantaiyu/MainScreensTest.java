/*
 * Covers the splash screen's permission loop and its two-second hand-off, MainActivity's tabs,
 * settings' logout, and how server refusals and an unreachable server are shown. Helpers idle the
 * main looper, store a token before MainActivity is built, read view text, visibility and image
 * resources, and post forms straight to the server to change its data mid-test. Permission
 * requests are answered by sending the platform's result extras back through receiveResult.
 * HomePageFragment.unreadMessageCount is a static shared by the tabs, so the badge test resumes
 * MainActivity to move the count from the home tab to the mine tab.
 */
package com.cs.qiantaiyu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.qiantaiyu.activity.LoginActivity;
import com.cs.qiantaiyu.activity.MainActivity;
import com.cs.qiantaiyu.activity.MessageActivity;
import com.cs.qiantaiyu.activity.MessageDetailActivity;
import com.cs.qiantaiyu.activity.SettingActivity;
import com.cs.qiantaiyu.activity.SplashActivity;
import com.cs.qiantaiyu.fragment.HomePageFragment;
import com.cs.qiantaiyu.util.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Splash, the main tabs (classify, mine), settings' logout. */
public class MainScreensTest extends AppTestBase {
    /**
     * The exact permissions, in this order, that the splash must ask for. assertArrayEquals also
     * checks the order.
     */
    private static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The platform's extra keys for the names asked and the result codes. answer copies the names
     * back and adds the results.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
            RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A result sent back does not change what the shadow application reports as granted, so the
     * test grants separately.
     */
    private static void grant(String... perms) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
    }

    private static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Nothing before 2 s, then MainActivity and the splash finishes (setup may move the clock a frame on). */
    private static Intent afterDelay(Activity s) {
        // 1900 ms pass with nothing started, then 100 ms more reaches the two-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted(s));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = nextStarted(s);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(s.isFinishing());
        return next;
    }

    private static ActivityController<MainActivity> main(String token, int tabId) {
        // The token is stored before the build so the screen reads it while being created. An
        // empty token means logged out.
        SharedPreferencesManager.setValue("marriagetoken", token);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        c.get().findViewById(tabId).performClick();
        idle();
        return c;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    private static int vis(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static int image(Activity a, int id) {
        // Returns the resource id the drawable was created from, so it can be compared with
        // R.mipmap ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void post(String path, String form) throws Exception {
        // Talks to the server directly rather than through the app, so the screens only learn of
        // the change when they reload.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/api/" + path).openConnection();
        // setDoOutput turns the request into a POST that carries the form body.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The server's JSON answer must carry code 200, or the setup step fails here.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200"));
    }

    /** Answers the permission request the way the system does. */
    private static void answer(Activity s, Intent request, int... results) {
        shadowOf(s).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(NAMES, request.getStringArrayExtra(NAMES)).putExtra(RESULTS, results));
    }

    @Test
    public void splashAsksUntilGrantedThenMainSwitchesTabsAndReloadsCart() throws Exception {
        SplashActivity s = splash();
        Intent asked = nextStarted(s);
        assertArrayEquals(PERMS, asked.getStringArrayExtra(NAMES));
        // 0 is granted and -1 is denied. One denied permission gives the toast and a second
        // request with the same names.
        answer(s, asked, 0, -1, 0, 0);
        assertEquals("权限不通过!", toast());
        Intent again = nextStarted(s);
        assertArrayEquals(PERMS, again.getStringArrayExtra(NAMES));
        grant(PERMS);
        answer(s, again, 0, 0, 0, 0);
        Intent next = afterDelay(s);
        // On the first run the splash hands isFirst = true to MainActivity.
        assertTrue(next.getBooleanExtra("isFirst", false));

        login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shown(a, R.id.home_page_title));
        // The broadcast switches to the cart tab, which loads 4 lines and marks the cart tab red.
        a.sendBroadcast(new Intent("click_shopping_car"));
        idle();
        RecyclerView cart = a.findViewById(R.id.shoppint_car_list);
        waitUntil(() -> cart.getAdapter().getItemCount() == 4 && texts(cart).contains("赣南脐橙"));
        assertFalse(shown(a, R.id.home_page_title));
        assertEquals(a.getResources().getColor(R.color.color_d53625),
                ((TextView) a.findViewById(R.id.main_tab_cart)).getCurrentTextColor());
        post("Cart/add", "token=seed-token&gid=2&sid=21&num=1");
        idle();
        // The added line is not shown until refresh_shopping_car is broadcast. After that the cart
        // holds 5 lines.
        assertEquals(4, cart.getAdapter().getItemCount());
        a.sendBroadcast(new Intent("refresh_shopping_car"));
        waitUntil(() -> cart.getAdapter().getItemCount() == 5);
        // The action string is used exactly as the app spells it.
        a.sendBroadcast(new Intent("to_homgpage"));
        idle();
        assertTrue(shown(a, R.id.home_page_title));
        assertFalse(shown(a, R.id.shoppint_car_list));
        // MainActivity stored isFirst back as false: the next start hands false on.
        assertFalse(afterDelay(splash()).getBooleanExtra("isFirst", true));
    }

    @Test
    public void classifyFillsBothListsAndLeftTapBringsItsHeaderToTop() {
        // Classify works with an empty token.
        MainActivity a = main("", R.id.main_tab_classify).get();
        RecyclerView left = a.findViewById(R.id.rv_sort_left), right = a.findViewById(R.id.rv_sort_right);
        waitUntil(() -> left.getAdapter() != null && left.getChildCount() == 3);
        assertEquals("水果生鲜\n粮油副食\n个护清洁\n", texts(left));
        // 3 headers + the 11 goods on sale (12 is off the shelf)
        assertEquals(14, right.getAdapter().getItemCount());
        assertTrue(texts(right).startsWith("水果生鲜\n赣南脐橙\n"));
        int red = a.getResources().getColor(R.color.color_d53625);
        assertEquals(red, ((TextView) left.getChildAt(0).findViewById(R.id.item_sort_left_name)).getCurrentTextColor());

        // Tapping the second category turns it red and the first one not. The 500 ms idle lets the
        // right list finish scrolling.
        left.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(red, ((TextView) left.getChildAt(1).findViewById(R.id.item_sort_left_name)).getCurrentTextColor());
        assertNotEquals(red, ((TextView) left.getChildAt(0).findViewById(R.id.item_sort_left_name)).getCurrentTextColor());
        // Position 0 is the 水果生鲜 header and 1 to 4 are its goods, so the 粮油副食 header is position
        // 5. It must sit at top 0.
        assertEquals(5, ((LinearLayoutManager) right.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertEquals(0, right.getChildAt(0).getTop());
        assertEquals("粮油副食\n", texts(right.getChildAt(0)));
    }

    @Test
    public void mineShowsProfileAndTheSectionsOfEachLevel() {
        ActivityController<MainActivity> c = main("seed-token", R.id.main_tab_mine);
        MainActivity a = c.get();
        waitUntil(() -> text(a, R.id.mine_nick).equals("鱼友小王"));
        assertEquals("ID:1", text(a, R.id.mine_id));
        assertEquals("邀请码：ABC123", text(a, R.id.mine_invite_code));
        assertEquals("400-800-1234", text(a, R.id.kefu_phone));
        // Each amount's parent holds the amount and its label, so both are read in order.
        assertEquals("520.00\n余额\n", texts((View) a.findViewById(R.id.money).getParent()));
        assertEquals("36.80\n复购收益\n", texts((View) a.findViewById(R.id.fg_money).getParent()));
        assertEquals("120.50\n推广收益\n", texts((View) a.findViewById(R.id.tg_money).getParent()));
        assertEquals(R.mipmap.account_gender_male, image(a, R.id.mine_gender));
        // These sections are visible for the seed-token user and gone for the member-token user,
        // who instead sees become_vip and the business flag.
        int[] member = {R.id.income_layout, R.id.income_record, R.id.bao_fen, R.id.prize_pool, R.id.mine_vip, R.id.mine_vip_flag};
        for (int id : member) assertEquals(View.VISIBLE, vis(a, id));
        assertEquals(View.GONE, vis(a, R.id.become_vip));
        assertEquals(View.GONE, vis(a, R.id.mine_business_flag));
        assertEquals(R.mipmap.account_tab_vip, image(a, R.id.mine_vip_flag));
        a.findViewById(R.id.code_copy).performClick();
        assertEquals("已复制到剪切板", toast());
        // The copy button puts the invite code on the clipboard and toasts.
        assertEquals("ABC123", a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        // A refused reload keeps the data that the taps read.
        SharedPreferencesManager.setValue("marriagetoken", "stale-token");
        // The resume reloads with a token the server refuses. The toast appears, yet bao_fen still
        // passes the addVipTime from the earlier load.
        c.pause().resume();
        waitUntil(() -> "登录已失效，请重新登录".equals(toast()));
        a.findViewById(R.id.bao_fen).performClick();
        assertEquals("2024-01-01", nextStarted(a).getStringExtra("addVipTime"));

        MainActivity b = main("member-token", R.id.main_tab_mine).get();
        waitUntil(() -> text(b, R.id.mine_nick).equals("鱼友小李"));
        for (int id : member) assertEquals(View.GONE, vis(b, id));
        assertEquals(View.VISIBLE, vis(b, R.id.become_vip));
        assertEquals(View.VISIBLE, vis(b, R.id.mine_business_flag));
        assertEquals(R.mipmap.account2_tab_ptyh, image(b, R.id.mine_business_flag));
        assertEquals(R.mipmap.account_gender_female, image(b, R.id.mine_gender));
    }

    /** Opens 消息 from the mine tab, then the row's list, and waits for it to load. */
    private static MessageDetailActivity messages(MainActivity a, int row) {
        a.findViewById(R.id.mine_message).performClick();
        // Robolectric records started intents but does not start the activities, so each screen is
        // built from the intent by hand.
        MessageActivity m = Robolectric.buildActivity(MessageActivity.class, nextStarted(a)).setup().get();
        m.findViewById(row).performClick();
        MessageDetailActivity d = Robolectric.buildActivity(MessageDetailActivity.class, nextStarted(m)).setup().get();
        RecyclerView list = d.findViewById(R.id.message_detail_list);
        // Waits for the list to load, since opening it is what marks its messages read.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return d;
    }

    /** Comes back to MainActivity once the home tab holds the count, and once more for the mine tab to read it. */
    private static int badgeAfterResumes(ActivityController<MainActivity> c, int count) {
        // The first resume makes the home tab fetch the count into the shared static. The second
        // lets the mine tab read it.
        c.pause().resume();
        waitUntil(() -> HomePageFragment.unreadMessageCount == count);
        c.pause().resume();
        return vis(c.get(), R.id.unread_msg);
    }

    @Test
    public void mineBadgeFollowsTheUnreadMessages() throws Exception {
        SharedPreferencesManager.setValue("marriagetoken", "member-token");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // The member-token user starts with 2 unread messages, so the badge is visible.
        waitUntil(() -> HomePageFragment.unreadMessageCount == 2);
        c.get().findViewById(R.id.main_tab_mine).performClick();
        idle();
        assertEquals(View.VISIBLE, vis(c.get(), R.id.unread_msg));
        // Opening all four lists brings the count to 0, and the badge goes away.
        for (int row : new int[] {R.id.message_system, R.id.message_invite, R.id.message_wuliu, R.id.message_coupon}) {
            messages(c.get(), row);
        }
        assertEquals(View.GONE, badgeAfterResumes(c, 0));

        post("Sms/send", "phone=13755556666");
        // Registering phone 13755556666 with invite code DEF456 uses the SMS code the server
        // produced. This adds one invite message, so the count becomes 1 and the badge shows
        // again.
        post("User/register", "phone=13755556666&password=123456&invite_code=DEF456&code=" + server.lastCode("13755556666"));
        assertEquals(View.VISIBLE, badgeAfterResumes(c, 1));
        assertTrue(texts(messages(c.get(), R.id.message_invite).getWindow().getDecorView()).contains("您邀请的好友用户6666已注册成功。"));
    }

    @Test
    public void serverRefusalAndUnreachableServerAreShown() {
        MainActivity a = main("stale-token", R.id.main_tab_mine).get();
        waitUntil(() -> "登录已失效，请重新登录".equals(toast()));
        // After the refusal the profile fields are not filled, so the gender icon stays gone.
        assertEquals(View.GONE, vis(a, R.id.mine_gender));
        // Nothing listens on port 1 of the loopback address, so the classify request fails with
        // the failure toast and an empty left list.
        System.setProperty("qiantaiyu.api", "http://127.0.0.1:1/api/");
        a.findViewById(R.id.main_tab_classify).performClick();
        waitUntil(() -> "获取分类数据失败".equals(toast()));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_sort_left)).getChildCount());
    }

    @Test
    public void logoutAfterConfirmOpensLoginOnClearedTaskWithoutToken() {
        login();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.sign_out).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        withText(d.getWindow().getDecorView(), "取消").performClick();
        // Cancel closes the dialog and starts no screen.
        assertFalse(d.isShowing());
        assertNull(nextStarted(s));
        // The idle lets ButterKnife's posted re-enable run. Without it, the second sign_out click
        // would be ignored.
        idle();
        s.findViewById(R.id.sign_out).performClick();
        d = ShadowDialog.getLatestDialog();
        withText(d.getWindow().getDecorView(), "确定").performClick();
        assertFalse(d.isShowing());
        Intent next = nextStarted(s);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, and the stored token must be cleared
        // to "".
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals("", SharedPreferencesManager.getToken());
        // without the token the mine tab sends to LoginActivity
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // With no token the mine tab sends the user to LoginActivity instead of opening.
        a.findViewById(R.id.main_tab_mine).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
