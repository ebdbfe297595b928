/*
 * Robolectric tests drive the account screens end to end against server. They cover registration
 * with its validation toasts, the code countdown, invite binding and login, then phone
 * verification and change. Withdrawal is tested through its rules, fee, card, Alipay and WeChat
 * methods and the records list, followed by the WeChat sign-in callback and photo selection from
 * gallery or camera. Helpers open fully set-up activities, type into views by id, and click and
 * drain the main looper. They then wait for a toast or a started activity, since answers arrive
 * asynchronously. Started screens are not launched, so each next screen is opened by hand from the
 * captured intent.
 */
package com.cs.qiantaiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.cs.qiantaiyu.activity.*;
import com.cs.qiantaiyu.customview.ComfireBandDialog;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Function;
import java.util.regex.Pattern;

public class AccountScreensTest extends AppTestBase {

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        // setup() runs the create-to-resume lifecycle, so views and onResume work exist before the
        // test touches them.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent());
    }

    private static TextView v(Activity a, int id) {
        return a.findViewById(id);
    }

    private static void type(Activity a, Object... idText) {
        // Arguments come in id/text pairs, e.g. type(a, id1, "x", id2, "y"); an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < idText.length; i += 2) v(a, (Integer) idText[i]).setText((String) idText[i + 1]);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the work the click posted to the main thread before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and expects the toast (waiting for the server's answer). */
    private static void clickToast(Activity a, int id, String expected) {
        // Clears the last toast so one left from an earlier step cannot satisfy the wait.
        ShadowToast.reset();
        click(a, id);
        waitUntil(() -> expected.equals(toast()));
    }

    private static Intent started(Activity a, Class<?> target) {
        // A one-slot array lets the lambda keep the intent it found.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted(a)) != null);
        // The first started activity must be target; a different one fails instead of being
        // skipped.
        assertEquals(target.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** LoginActivity logs the phone in: the token is stored and MainActivity opens. */
    private static String logIn(String phone, String pwd) {
        // Cleared first, so the token read afterwards comes from this login and not an earlier
        // one.
        SharedPreferencesManager.setValue("marriagetoken", "");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_phone, phone, R.id.login_pwd, pwd);
        click(login, R.id.login_btn);
        // The token is read only after MainActivity has started.
        started(login, MainActivity.class);
        return SharedPreferencesManager.getToken();
    }

    @Test
    public void registerChecksCodeAndInviteThenLogin() {
        RegisterActivity reg = open(RegisterActivity.class);
        String phone = "13712345678";
        // Each row gives the expected toast and, optionally, a field and text typed first. Fields
        // keep their earlier text, so each row fixes one problem and exposes the next. Ten digits
        // give the length toast, the full number asks for the code, and so on, until every field
        // passes and only the code 000000 is rejected as wrong.
        Object[][] steps = {
                {"请输入您的手机号"},
                {"手机号应为11位数", R.id.register_input_phone, "1371234567"},
                {"请输入验证码", R.id.register_input_phone, phone},
                {"请输入您的登录密码", R.id.register_input_code, "000000"},
                {"密码长度应大于等于6位", R.id.register_input_pwd, "12345"},
                {"请输入确认密码", R.id.register_input_pwd, "654321"},
                {"确认密码长度应大于等于6位", R.id.register_input_pwd_again, "65432"},
                {"两次密码不一致", R.id.register_input_pwd_again, "654320"},
                {"验证码错误", R.id.register_input_pwd_again, "654321"}};
        for (Object[] s : steps) {
            // The first row has no field, so register is clicked with everything empty.
            if (s.length > 1) type(reg, s[1], s[2]);
            clickToast(reg, R.id.register, (String) s[0]);
        }
        clickToast(reg, R.id.get_code, "已发送");
        TextView getCode = v(reg, R.id.get_code);
        assertTrue(getCode.getText().toString().endsWith("秒"));
        assertFalse(getCode.isEnabled());
        // Advances the paused main looper's clock by 61 seconds, past the countdown, so the button
        // resets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // The code issued for this phone, which lets register pass its code check.
        String code = server.lastCode(phone);
        type(reg, R.id.register_input_code, code);
        click(reg, R.id.register);
        Intent invite = started(reg, InputInviteCodeActivity.class);
        // Register only hands phone, code and password on to the invite screen; the account is
        // created there.
        assertEquals(Arrays.asList(phone, code, "654321"), Arrays.asList(invite.getStringExtra("phone"),
                invite.getStringExtra("code"), invite.getStringExtra("password")));

        // Opened from the captured intent, since the started activity is not launched.
        InputInviteCodeActivity in = open(InputInviteCodeActivity.class, invite);
        clickToast(in, R.id.invite_code_register, "请输入邀请码");
        type(in, R.id.invite_code_input, "NOPE00");
        clickToast(in, R.id.invite_code_register, "邀请码不存在");
        type(in, R.id.invite_code_input, "abc123");
        // Cancel first, then confirm; each round reopens the binding dialog showing the inviter's
        // nickname.
        for (int button : new int[] {R.id.comfire_band_cancel, R.id.comfire_band_comfire}) {
            click(in, R.id.invite_code_register);
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ComfireBandDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog band = ShadowDialog.getLatestDialog();
            assertEquals("鱼友小王", ((TextView) band.findViewById(R.id.invite_user_nick)).getText().toString());
            // No parent is recorded while the dialog is up, so binding waits for a button.
            assertNull(server.parentOf(phone));
            ShadowToast.reset();
            band.findViewById(button).performClick();
            // Neither button finishes the screen at once; after confirm, registration completes
            // asynchronously.
            assertFalse(band.isShowing() || in.isFinishing());
        }
        waitUntil(() -> "注册成功".equals(toast()));
        started(in, LoginActivity.class);
        // Success also finishes the earlier RegisterActivity.
        assertTrue(reg.isFinishing());
        assertEquals(1, (int) server.parentOf(phone));
        String token = logIn(phone, "654321");
        // The fresh account gets a token of its own, distinct from the seeded one.
        assertFalse(token.isEmpty() || token.equals("seed-token"));
    }

    @Test
    public void verifyPhoneThenUpdatePhone() {
        login();
        VerifyPhoneActivity verify = open(VerifyPhoneActivity.class);
        type(verify, R.id.verify_phone, "13800000000");
        clickToast(verify, R.id.verify_get_code, "已发送");
        // An extra x makes the code wrong; the button stays enabled for a retry.
        type(verify, R.id.verify_code, "x" + server.lastCode("13800000000"));
        clickToast(verify, R.id.verify_phone_comfire, "验证码错误");
        assertTrue(v(verify, R.id.verify_phone_comfire).isEnabled());
        type(verify, R.id.verify_code, server.lastCode("13800000000"));
        click(verify, R.id.verify_phone_comfire);
        Intent up = started(verify, UpdatePhoneActivity.class);
        // The verified phone travels to the update screen.
        assertEquals("13800000000", up.getStringExtra("phone"));

        UpdatePhoneActivity update = open(UpdatePhoneActivity.class, up);
        type(update, R.id.update_phone_new, "13900000001");
        clickToast(update, R.id.update_get_code, "已发送");
        type(update, R.id.update_phone_code, server.lastCode("13900000001"));
        // 13900000001 is already registered, so even a valid code fails.
        clickToast(update, R.id.update_phone_comfire, "该手机号已注册");
        type(update, R.id.update_phone_new, "13611112222");
        clickToast(update, R.id.update_get_code, "已发送");
        type(update, R.id.update_phone_code, server.lastCode("13611112222"));
        clickToast(update, R.id.update_phone_comfire, "修改成功");
        // Success closes both the update screen and the earlier verify screen.
        assertTrue(update.isFinishing() && verify.isFinishing());
        // The logged-in account now signs in with the new number and its old password and still
        // gets seed-token, so the number changed on the same account.
        assertEquals("seed-token", logIn("13611112222", "123456"));
    }

    private static WithdrawActivity withdraw() {
        // tx_money and handlingFee arrive as strings; 0.6 appears as a percent in the rules and
        // the fee.
        return open(WithdrawActivity.class, new Intent().putExtra("tx_money", "520").putExtra("handlingFee", "0.6"));
    }

    /** Opens the method's picker from w, fills and confirms it, and hands its result back to w. */
    private static void picker(Activity w, int method, Class<? extends Activity> c, int ok, Object... idText) {
        click(w, method);
        // The click starts the picker for a result; the test captures that request instead of a
        // launch.
        ShadowActivity.IntentForResult pick = shadowOf(w).getNextStartedActivityForResult();
        assertEquals(c.getName(), pick.intent.getComponent().getClassName());
        Activity p = open(c, pick.intent);
        type(p, idText);
        click(p, ok);
        // Hands the picker's result code and intent back to w, as the system would once the picker
        // finishes.
        shadowOf(w).receiveResult(pick.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    /** The withdraw records list, newest first, starts with these (tip, price) rows. */
    private static void recordsShow(String... tipPrice) {
        StringBuilder re = new StringBuilder();
        // Each row becomes tip, any one non-empty line and price, each ended by a newline, e.g.
        // "提现到银行卡 审核中\n[^\n]+\n250.0\n".
        for (int k = 0; k < tipPrice.length; k += 2) re.append(tipPrice[k]).append("\n[^\n]+\n").append(tipPrice[k + 1]).append("\n");
        WithdrawRecordActivity rec = open(WithdrawRecordActivity.class);
        // lookingAt anchors at the start of the list's text, so these rows must be the newest
        // ones.
        waitUntil(() -> Pattern.compile(re.toString()).matcher(texts(rec.findViewById(R.id.withdraw_record_list))).lookingAt());
    }

    @Test
    public void withdrawRulesFeeWeChatAndCard() {
        login();
        WithdrawActivity w = withdraw();
        waitUntil(() -> v(w, R.id.withdraw_ruler).getText().toString().contains("提现将扣除0.6%手续费"));
        clickToast(w, R.id.withdraw, "请输入提现金额");
        type(w, R.id.money_et, "250");
        // The fee tracks the typed amount: 250 × 0.6 / 100 = 1.5, shown with two decimals.
        assertEquals("手续费：  1.50元", v(w, R.id.handling_fee).getText().toString());
        clickToast(w, R.id.withdraw, "请选择提现方式");
        click(w, R.id.weixin_withdraw);
        // With no WeChat client on the test device, choosing WeChat is refused at withdraw time.
        clickToast(w, R.id.withdraw, "您的设备未安装微信客户端");
        picker(w, R.id.card_withdraw, CardWithdrawActivity.class, R.id.card_comfire, R.id.card_bank, "工商银行",
                R.id.card_child_bank, "西湖支行", R.id.card_account_name, "王五", R.id.card_number, "6222000011112222");
        // Alipay chosen and its picker left without an answer: the card is not sent as an Alipay account.
        click(w, R.id.ali_withdraw);
        shadowOf(w).receiveResult(shadowOf(w).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        clickToast(w, R.id.withdraw, "请填写支付宝账号和姓名");
        click(w, R.id.card_withdraw);
        // Card is chosen again and its picker cancelled; the details filled in earlier are still
        // used.
        shadowOf(w).receiveResult(shadowOf(w).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        type(w, R.id.money_et, "9.99");
        // 9.99 is under the 10 yuan minimum; 250 then passes every check.
        clickToast(w, R.id.withdraw, "单笔提现金额不低于10元");
        type(w, R.id.money_et, "250");
        clickToast(w, R.id.withdraw, "申请提现成功");
        assertTrue(w.isFinishing());
        // The new request heads the records as a card withdrawal under review.
        recordsShow("提现到银行卡 审核中", "250.0");
    }

    /** WeChat answers the sign-in request with resp; the callback finishes. */
    private static void signIn(SendAuth.Resp resp) {
        WXEntryActivity e = open(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, resp));
        // On success the callback finishes only after its background requests, hence the wait.
        waitUntil(e::isFinishing);
    }

    @Test
    public void withdrawAlipayAndWeChatAfterSignIn() {
        login();
        SharedPreferences info = RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        signIn(resp);
        // A cancelled answer gives the cancel toast and stores nothing.
        assertEquals("已取消微信授权", toast());
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code-1";
        signIn(resp);
        // The stored text is the profile JSON, starting with an openid of o plus 32 word
        // characters; the assertion message shows it on failure.
        assertTrue(info.getString("responseInfo", ""), info.getString("responseInfo", "").matches("\\{\"openid\":\"o\\w{32}\",\"nickname\":.*"));
        WithdrawActivity w = withdraw();
        waitUntil(() -> "微信绑定成功，可以继续提现了".equals(toast()));
        // Opening WithdrawActivity binds the stored openid, toasts, and empties responseInfo.
        assertEquals("", info.getString("responseInfo", null));
        click(w, R.id.weixin_withdraw);
        type(w, R.id.money_et, "100");
        // With WeChat bound, the WeChat withdrawal now goes through.
        clickToast(w, R.id.withdraw, "申请提现成功");
        WithdrawActivity a = withdraw();
        picker(a, R.id.ali_withdraw, AliWithdrawActivity.class, R.id.ali_comfire,
                R.id.ali_account, "wang@example.com", R.id.real_name, "王五");
        type(a, R.id.money_et, "50");
        clickToast(a, R.id.withdraw, "申请提现成功");
        // Newest first: the Alipay request, then the WeChat one.
        recordsShow("提现到支付宝 审核中", "50.0", "提现到微信 审核中", "100.0");
    }

    /** Opens SelectPhotoActivity (flag 7), answers its picker or camera with RESULT_OK and returns its result. */
    private static Intent pick(Intent extras, String action, Function<Intent, Intent> answer) {
        // flag is passed through, and the result carries 7 back.
        SelectPhotoActivity a = open(SelectPhotoActivity.class, extras.putExtra("flag", 7));
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        // The picker or camera is requested as soon as the activity is set up.
        assertEquals(action, req.intent.getAction());
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, answer.apply(req.intent));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(7, shadowOf(a).getResultIntent().getIntExtra("flag", 0));
        assertTrue(a.isFinishing());
        return shadowOf(a).getResultIntent();
    }

    private static Intent gallery(Intent extras, Uri... uris) {
        return pick(extras.putExtra("ForWhat", 1), Intent.ACTION_GET_CONTENT, req -> {
            // A multi-pick answer: the first uri opens the ClipData and the rest are added as
            // items.
            ClipData clip = ClipData.newRawUri("", uris[0]);
            for (int k = 1; k < uris.length; k++) clip.addItem(new ClipData.Item(uris[k]));
            Intent data = new Intent();
            data.setClipData(clip);
            return data;
        });
    }

    /** The camera writes "photo" to the uri it is handed. */
    private static Intent camera(Intent extras) {
        return pick(extras.putExtra("ForWhat", 2), MediaStore.ACTION_IMAGE_CAPTURE, req -> {
            // Acts as the camera: it writes to the EXTRA_OUTPUT uri the activity supplied and
            // returns no data intent.
            Uri out = req.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream o = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(out)) {
                o.write("photo".getBytes());
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            return null;
        });
    }

    @Test
    public void selectPhotoReturnsPathsOrReplacesSlot() throws Exception {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.Images.Media.DISPLAY_NAME, "a.jpg");
        // One image is registered in MediaStore, and one file sits in the cache dir that
        // MediaStore does not know.
        Uri inGallery = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        File loose = new File(RuntimeEnvironment.getApplication().getCacheDir(), "b.jpg");
        Files.write(loose.toPath(), "img".getBytes());

        Intent r = gallery(new Intent(), inGallery, Uri.fromFile(loose));
        // oriPathList holds file paths and pathList holds the uri strings.
        ArrayList<String> ori = r.getStringArrayListExtra("oriPathList"), uris = r.getStringArrayListExtra("pathList");
        assertTrue(ori.get(0).contains("/Pictures/a"));
        assertEquals(loose.getPath(), ori.get(1));
        assertEquals(inGallery.toString(), uris.get(0));
        // The file's uri stays readable and yields the bytes written above.
        try (InputStream in = cr.openInputStream(Uri.parse(uris.get(1)))) {
            assertEquals("img", new String(in.readAllBytes()));
        }

        // With addPosition 1 and imageFiles, the pick replaces slot 1 and keeps the others.
        Intent slot = new Intent().putExtra("addPosition", 1)
                .putStringArrayListExtra("imageFiles", new ArrayList<>(Arrays.asList("/x/0.jpg", "/x/1.jpg", "/x/2.jpg")));
        r = gallery(slot, Uri.fromFile(loose));
        assertEquals(Arrays.asList("/x/0.jpg", loose.getPath(), "/x/2.jpg"), r.getStringArrayListExtra("oriPathList"));
        // In slot mode no pathList is returned.
        assertEquals(null, r.getStringArrayListExtra("pathList"));

        String shot = camera(new Intent()).getStringArrayListExtra("oriPathList").get(0);
        // A camera shot is saved as a numeric .jpg under a jieyou directory and holds what the
        // camera wrote.
        assertTrue(shot, shot.matches(".*/jieyou/\\d+\\.jpg"));
        assertEquals("photo", new String(Files.readAllBytes(new File(shot).toPath())));
        // In slot mode the shot replaces slot 1.
        shot = camera(slot).getStringArrayListExtra("oriPathList").get(1);
        assertTrue(shot, shot.matches(".*/jieyou/\\d+\\.jpg"));
    }
}
