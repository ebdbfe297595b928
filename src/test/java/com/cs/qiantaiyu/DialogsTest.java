/*
 * Exercises three dialogs shown over a built IncomeRecordActivity: the cancel-order confirmation,
 * the common choose picker that leads to IncomeFilterActivity, and CustomDialog's reply form. Each
 * test clicks the dialog's own buttons and then checks what came out of them: listener calls,
 * started intents, toasts, broadcasts, and whether the dialog closed. The reply test needs the
 * per-test server from the base class and login()'s token, because the reply goes over the network
 * and its success toast arrives only after the main looper has run.
 */
package com.cs.qiantaiyu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.cs.qiantaiyu.activity.IncomeFilterActivity;
import com.cs.qiantaiyu.activity.IncomeRecordActivity;
import com.cs.qiantaiyu.customview.CancelOrderDialog;
import com.cs.qiantaiyu.customview.CustomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class DialogsTest extends AppTestBase {
    /**
     * Collects every order id that CancelOrderDialog hands its listener. JUnit builds a new
     * instance for each test, so the list starts empty in every test.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * The activity is built through the full setup lifecycle so the dialogs have a live window. It
     * also holds the income_record_filter button that the picker test taps.
     */
    private static Activity host() {
        return Robolectric.buildActivity(IncomeRecordActivity.class).setup().get();
    }

    /**
     * Returns the clicked view so a test can click it again after changing the input.
     */
    private static View click(Dialog d, int id) {
        View v = d.findViewById(id);
        v.performClick();
        // The condition is already true, so this only idles the main looper once. That runs posted
        // work, such as a dismissal or ButterKnife's click re-enable, before the test checks
        // anything.
        waitUntil(() -> true);
        return v;
    }

    @Test
    public void cancelOrderConfirmGivesTheIdToTheListener() {
        CancelOrderDialog d = new CancelOrderDialog(host(), id -> heard.add(id));
        d.show();
        d.setOrderId("7");
        // Cancel must not reach the listener, so heard is still empty afterwards.
        click(d, R.id.cancel_order_cancle);
        assertTrue(heard.isEmpty());
        // The dialog is shown again before confirming. The id "7" set earlier must still be held,
        // so confirm gives "[7]" exactly once and closes the dialog.
        d.show();
        click(d, R.id.cancel_order_comfire);
        assertEquals("[7]", heard.toString());
        assertFalse(d.isShowing());
    }

    @Test
    public void commonChooseOpensIncomeFilterWithThePickedType() {
        Activity a = host();
        a.findViewById(R.id.income_record_filter).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        View picker = d.findViewById(R.id.dialog_choose_baoxian);
        // Idles once so the dialog's posted setup has run before its title is read.
        waitUntil(() -> true);
        assertEquals("收益类型", ((TextView) d.findViewById(R.id.left_title)).getText().toString());
        for (int i = 0; i < 2; i++) { // scroll the picker down twice, as TalkBack would
            picker.getAccessibilityNodeProvider().performAction(View.NO_ID, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
            // The one-second idle lets the scroll settle, and computeScroll applies the final
            // offset. Two forward steps from the first entry must select 复购返利, whose type is "3".
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            picker.computeScroll();
        }
        click(d, R.id.dialog_common_choose_complete);
        Intent i = nextStarted(a);
        assertEquals(IncomeFilterActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("复购返利", i.getStringExtra("title"));
        assertEquals("3", i.getStringExtra("type"));
        assertFalse(d.isShowing());
        // Feeds the started intent to IncomeFilterActivity, which must show the title and the type
        // together in one line.
        Activity f = Robolectric.buildActivity(IncomeFilterActivity.class, i).setup().get();
        assertTrue(texts(f.getWindow().getDecorView()).contains("收益类型：复购返利（3）"));
    }

    @Test
    public void customDialogRepliesToTheSeedCommentAndBroadcasts() {
        // The token has to be stored before the reply request is built, or the server refuses it.
        login();
        Activity a = host();
        CustomDialog d = new CustomDialog(a, 0, a);
        d.show();
        d.setData("买家", 1, "Comment/reply");
        TextView et = d.findViewById(R.id.et_input);
        assertEquals("回复@买家", et.getHint().toString());
        // With empty input the dialog only toasts and sends nothing, so the dialog stays open and
        // et stays empty.
        View send = click(d, R.id.bt_send);
        assertEquals("请输入回复内容", toast());
        et.setText("谢谢支持");
        send.performClick();
        // The success toast comes after the server answers on OkHttp's threads, so the test polls
        // for it instead of idling once.
        waitUntil(() -> "回复成功".equals(toast()));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent must be refreshActivity. After that the input is cleared and the
        // dialog is closed.
        assertEquals("refreshActivity", sent.get(sent.size() - 1).getAction());
        assertEquals("", et.getText().toString());
        assertFalse(d.isShowing());
    }
}
