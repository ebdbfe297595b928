/*
 * Collects bank card details (bank, branch, account name and card number) and returns them to the
 * starting activity. Confirm refuses to go on until all four fields are non-empty, then puts each
 * value under its own extra and finishes with result code 102. The back area finishes without a
 * result, so the caller gets RESULT_CANCELED.
 */
package com.cs.qiantaiyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.cs.qiantaiyu.util.ToastUtils;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 银行卡提现信息：开户行、支行、户名、卡号，带回 resultCode 102
 */
public class CardWithdrawActivity extends BaseMvpActivity {

    EasyTitleBar card_withdraw_titleBar;
    EditText card_bank;
    EditText card_child_bank;
    EditText card_account_name;
    EditText card_number;
    TextView card_comfire;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_card_withdraw);
    }

    @Override
    protected void bindViews() {
        card_withdraw_titleBar = findViewById(R.id.card_withdraw_titleBar);
        card_bank = findViewById(R.id.card_bank);
        card_child_bank = findViewById(R.id.card_child_bank);
        card_account_name = findViewById(R.id.card_account_name);
        card_number = findViewById(R.id.card_number);
        card_comfire = findViewById(R.id.card_comfire);
        card_withdraw_titleBar.setTitle("银行卡信息");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        card_withdraw_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        card_comfire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any single empty field blocks the whole submit with one toast. Text is not
                // trimmed, so spaces count as filled, and the card number gets no length or digit
                // check here.
                if (card_bank.getText().toString().equals("") || card_child_bank.getText().toString().equals("")
                        || card_account_name.getText().toString().equals("") || card_number.getText().toString().equals("")) {
                    ToastUtils.showToast("请填写完整的银行卡信息");
                    return;
                }
                Intent intent = new Intent();
                // Each extra key equals the name of its view's id, so the caller reads card_bank,
                // card_child_bank, card_account_name and card_number.
                intent.putExtra("card_bank", card_bank.getText().toString());
                intent.putExtra("card_child_bank", card_child_bank.getText().toString());
                intent.putExtra("card_account_name", card_account_name.getText().toString());
                intent.putExtra("card_number", card_number.getText().toString());
                // 102 is also the code AddressManageActivity returns with an address. A caller
                // that can start both must tell them apart by request code.
                setResult(102, intent);
                finish();
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
}
