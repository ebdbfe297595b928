/*
 * Shows a full-width dialog at the bottom of the screen with a title and a PickerView of strings,
 * and tracks the highlighted entry in currentText. On confirm it opens IncomeFilterActivity with
 * that text and a type code derived from it. ButterKnife injects the views in onCreate, so setData
 * must be called after the dialog has been created. Cancel only dismisses.
 */
package com.cs.qiantaiyu.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.activity.IncomeFilterActivity;

import java.util.List;

public class CommonChooseDialog extends Dialog implements DialogInterface.OnShowListener {
    @BindView(R.id.dialog_common_choose_cancle)
    TextView dialog_common_choose_cancle;
    @BindView(R.id.dialog_common_choose_complete)
    TextView complete;
    @BindView(R.id.dialog_choose_baoxian)
    PickerView dialog_choose_baoxian;
    @BindView(R.id.left_title)
    TextView left_title;
    List<String> data;
    private Context context;
    /**
     * Set to the first item by setData, then replaced by each picker selection; it is read on
     * confirm.
     */
    public String currentText = "";
    private String leftTitle;

    public CommonChooseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public CommonChooseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Null or empty data leaves currentText at its previous value. init() and left_title need the
     * bound views, so this call must follow onCreate.
     */
    public void setData(String leftTitle, List<String> data) {
        this.leftTitle = leftTitle;
        this.data = data;
        if (data != null && !data.isEmpty()) {
            currentText = data.get(0);
        }
        init();
        left_title.setText(leftTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_choose, null);
        //将布局设置给Dialog
        setContentView(view);
        // Must come after setContentView so the bound views already exist in the dialog's window.
        ButterKnife.bind(this);
        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取屏幕尺寸
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p);
        //设置监听事件
        setOnShowListener(this);
    }

    public void init() {
        dialog_choose_baoxian.setData(data);
        dialog_choose_baoxian.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                currentText = text;
            }
        });
        // Moves the picker to the first item, which matches currentText as set by setData.
        dialog_choose_baoxian.setSelected(0);
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }

    @OnClick({R.id.dialog_common_choose_cancle, R.id.dialog_common_choose_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_common_choose_cancle:
                dismiss();
                break;
            case R.id.dialog_common_choose_complete:
                // The dialog is dismissed first, then the activity starts with the extras "type"
                // (the string from getType) and "title" (the picked text).
                dismiss();
                Intent intent = new Intent(context, IncomeFilterActivity.class);
                intent.putExtra("type", getType());
                intent.putExtra("title", currentText);
                context.startActivity(intent);
                break;

        }
    }

    /**
     * Maps six exact strings to "1" through "6", for example "复购返利" to "3". Any other text, ""
     * included, falls back to "1".
     */
    public String getType() {
        if (currentText.equals("直接推荐奖")) {
            return "1";
        } else if (currentText.equals("简介推荐奖")) {
            return "2";
        } else if (currentText.equals("复购返利")) {
            return "3";
        } else if (currentText.equals("业务员分润")) {
            return "4";
        } else if (currentText.equals("业务主任分润")) {
            return "5";
        } else if (currentText.equals("业务经理分润")) {
            return "6";
        } else {
            return "1";
        }
    }
}
