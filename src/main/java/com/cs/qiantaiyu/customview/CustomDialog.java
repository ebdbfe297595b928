/*
 * Shows a comment-reply box at the bottom of the screen; setData supplies the content_id, the
 * relative API path and the input hint. Pressing send posts token, content_id and the typed text
 * as a form to the base URL plus that path. OkHttp delivers the response off the main thread, so
 * the body is saved in res and the Handler then parses it with Gson. On code 200 the Handler
 * clears the input, dismisses the dialog, hides the keyboard and broadcasts "refreshActivity".
 * Hiding the soft keyboard also dismisses the dialog.
 */
package com.cs.qiantaiyu.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.bean.CommentResult;
import com.cs.qiantaiyu.util.ApiConfig;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.SoftKeyBoardListener;
import com.cs.qiantaiyu.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CustomDialog extends Dialog {

    private Activity activity;
    private Context context;
    EditText et_input;
    TextView bt_send;
    CommentResult result;
    private String res;
    private Gson gson = new Gson();
    int content_id;
    private String url;

    public CustomDialog(@NonNull Context context, int themeResId, Activity activity) {
        super(context, themeResId);
        this.context = context;
        this.activity = activity;
    }

    /**
     * et_input is found in onCreate, so this must run after the dialog has been created.
     */
    public void setData(String hint, int content_id, String url) {
        this.content_id = content_id;
        this.url = url;
        et_input.setHint("回复@" + hint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_layout);
        // A touch outside the dialog or the back key closes it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        et_input = findViewById(R.id.et_input);
        bt_send = findViewById(R.id.bt_send);

        bt_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty input is rejected; text made only of spaces is still
                // sent.
                if (et_input.getText().toString().equals("")) {
                    ToastUtils.showToast("请输入回复内容");
                } else {
                    // The stored url is a path and is appended to ApiConfig.getBaseUrl().
                    replyComment(ApiConfig.getBaseUrl() + url);
                }

            }


        });

        // The dialog closes whenever the soft keyboard is hidden, so the box is visible only while
        // typing.
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide() {
                dismiss();
                hintKbTwo();
            }
        });
    }

    public void replyComment(String url) {
        // A new client is created for every reply.
        OkHttpClient client = new OkHttpClient();

        FormBody body = new FormBody.Builder()
                .add("token", SharedPreferencesManager.getToken())
                .add("content_id", String.valueOf(content_id))
                .add("content", et_input.getText().toString())
                .build();

        Request request = new Request.Builder()
                .url(url)//请求的url
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // what = -1 makes the Handler show the failure toast.
                handler.sendEmptyMessage(-1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's background thread and kept in res, because the
                // Handler reads it on its own thread.
                res = response.body().string();
                Logger.e("回复评论：" + res);
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the dialog, and that
     * is where it updates the views.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    result = gson.fromJson(res, CommentResult.class);
                    // Only code 200 counts as success; any other code shows the server's msg.
                    if (result.getCode() == 200) {
                        et_input.setText("");
                        ToastUtils.showToast("回复成功");
                        dismiss();
                        hintKbTwo();
                        // Broadcasts the action "refreshActivity" so registered receivers can
                        // reload.
                        Intent intent = new Intent("refreshActivity");
                        context.sendBroadcast(intent);
                    } else {
                        ToastUtils.showToast(result.getMsg());
                    }

                    break;
                case -1:
                    ToastUtils.showToast("回复失败");
                    break;
            }
        }
    };

    /**
     * Hides the soft keyboard only if the input method is active and the dialog has a focused view
     * with a window token.
     */
    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
