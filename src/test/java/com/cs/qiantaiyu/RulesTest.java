/*
 * Checks four app rules under Robolectric: PointLengthFilter on an EditText,
 * CommonUtil.setListData's replace, append and empty-view choice, the PermissionsUtils request and
 * callback flow, and the toast a screen shows for a stored token. Each test builds its own views
 * and adapters. The permission test feeds results back into the PermissionsUtils singleton through
 * the activity's shadow, so the order of those calls matters.
 */
package com.cs.qiantaiyu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.qiantaiyu.activity.IncomeRecordActivity;
import com.cs.qiantaiyu.activity.WithdrawRecordActivity;
import com.cs.qiantaiyu.adapter.WuliuAdapter;
import com.cs.qiantaiyu.bean.MessageListBean;
import com.cs.qiantaiyu.filter.PointLengthFilter;
import com.cs.qiantaiyu.util.CommonUtil;
import com.cs.qiantaiyu.util.PermissionsUtils;
import com.cs.qiantaiyu.util.SharedPreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RulesTest extends AppTestBase {

    /**
     * Every edit passes through PointLengthFilter, and a refused edit leaves the text unchanged,
     * so each assert shows which edits were kept.
     */
    @Test
    public void pointLengthFilterKeepsMoneyToTwoDecimals() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        et.setFilters(new InputFilter[] {new PointLengthFilter()});
        et.setText("12.3");
        et.append("4");
        // "12.34" already has two decimals, so the "5" is refused; the "." is refused because a
        // point is already present.
        et.append("5");
        et.append(".");
        assertEquals("12.34", et.getText().toString());
        // Trace: inserting "9" gives "912.34" and deleting index 3 removes the point, giving
        // "91234". A point at index 2 would leave three decimals ("91.234"), so it is refused.
        et.getText().insert(0, "9");
        et.getText().delete(3, 4);
        et.getText().insert(2, ".");
        assertEquals("91234", et.getText().toString());
        // A point at index 4 leaves one decimal ("9123.4"), so it is kept, and the appended "5"
        // becomes the second decimal.
        et.getText().insert(4, ".");
        et.append("5");
        assertEquals("9123.45", et.getText().toString());
        et.setText("1.2");
        // A second point is refused even when only one decimal follows the first.
        et.append(".");
        assertEquals("1.2", et.getText().toString());
    }

    /**
     * Copies the rows into a fresh mutable ArrayList and passes 0 and 20 exactly as the direct
     * call in the test below does.
     */
    private static LinearLayout put(WuliuAdapter a, boolean refresh, int type, MessageListBean.DataBean... rows) {
        return CommonUtil.setListData(a, refresh, new ArrayList<>(Arrays.asList(rows)), 0, 20, type);
    }

    /**
     * Joins the empty-view text, or "-" when that text is not visible, with the button's
     * visibility constant, e.g. "暂无消息/8", since View.GONE is 8.
     */
    private static String empty(LinearLayout v) {
        TextView t = v.findViewById(R.id.empty_view_text);
        return (t.getVisibility() == View.VISIBLE ? t.getText() : "-") + "/"
                + v.findViewById(R.id.empty_view_btn).getVisibility();
    }

    @Test
    public void setListDataReplacesAppendsAndPicksTheEmptyView() {
        WuliuAdapter a = new WuliuAdapter();
        MessageListBean.DataBean r1 = new MessageListBean.DataBean(), r2 = new MessageListBean.DataBean();
        List<MessageListBean.DataBean> page1 = new ArrayList<>(Arrays.asList(r1));
        // With refresh true the adapter keeps the very list passed in, not a copy, as assertSame
        // checks.
        CommonUtil.setListData(a, true, page1, 0, 20, 2);
        assertSame(page1, a.getData());
        put(a, false, 2, r2);
        assertEquals(Arrays.asList(r1, r2), a.getData());
        // refresh true drops the earlier rows, so only r2 is left.
        put(a, true, 2, r2);
        assertEquals(Arrays.asList(r2), a.getData());
        // An empty page with refresh clears the data and returns the empty view. Its last argument
        // picks the text: 2, 3 and 9 give texts with the button hidden, 10 shows the button, and 0
        // hides the text.
        assertEquals("暂无消息/" + View.GONE, empty(put(a, true, 2)));
        assertEquals(0, a.getData().size());
        assertEquals("暂无订单/" + View.GONE, empty(put(a, true, 3)));
        assertEquals("暂无记录/" + View.GONE, empty(put(a, true, 9)));
        assertEquals("购物车还是空的/" + View.VISIBLE, empty(put(a, true, 10)));
        assertEquals("-/" + View.GONE, empty(put(a, true, 0)));
    }

    @Test
    public void permissionsPassWhenAllGrantedAndForbidOnARefusal() {
        Activity a = Robolectric.buildActivity(IncomeRecordActivity.class).setup().get();
        StringBuilder heard = new StringBuilder();
        PermissionsUtils.IPermissionsResult r = new PermissionsUtils.IPermissionsResult() {
            public void passPermissons() { heard.append("pass "); }
            public void forbitPermissons() { heard.append("forbid "); }
        };
        PermissionsUtils p = PermissionsUtils.getInstance();
        String[] both = {Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE};
        // CAMERA is already granted, so chekPermissions asks only for CALL_PHONE and reports
        // nothing until a result arrives.
        shadowOf(a).grantPermissions(Manifest.permission.CAMERA);
        p.chekPermissions(a, both, r);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        assertEquals("", heard.toString());
        // Five result and check calls follow. The final string holds four answers in this order,
        // and none came before the first result.
        int g = PackageManager.PERMISSION_GRANTED, d = PackageManager.PERMISSION_DENIED;
        p.onRequestPermissionsResult(a, asked.requestCode + 1, asked.requestedPermissions, new int[] {g});
        p.onRequestPermissionsResult(a, asked.requestCode, both, new int[] {g, d});
        p.onRequestPermissionsResult(a, asked.requestCode, asked.requestedPermissions, new int[0]);
        p.onRequestPermissionsResult(a, asked.requestCode, asked.requestedPermissions, new int[] {g});
        shadowOf(a).grantPermissions(both);
        p.chekPermissions(a, both, r);
        assertEquals("forbid forbid pass pass ", heard.toString());
    }

    @Test
    public void anotherCodeShowsTheServersMsg() {
        // The screen builds its request from this stored token. The test waits for any toast, then
        // compares its text.
        SharedPreferencesManager.setValue("marriagetoken", "stale-token");
        Robolectric.buildActivity(WithdrawRecordActivity.class).setup();
        waitUntil(() -> toast() != null);
        assertEquals("登录已失效，请重新登录", toast());
    }
}
