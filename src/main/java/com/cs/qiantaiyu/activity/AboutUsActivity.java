/*
 * Shows the application's label under a 关于我们 title. bindViews looks up the title bar and the text
 * view and sets the title, processLogic fills in the label, and the title bar's left area closes
 * the screen. No presenter call is made.
 */
package com.cs.qiantaiyu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * 关于我们：应用名称
 */
public class AboutUsActivity extends BaseMvpActivity {

    EasyTitleBar about_us_titleBar;
    TextView about_us_text;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void bindViews() {
        about_us_titleBar = findViewById(R.id.about_us_titleBar);
        about_us_text = findViewById(R.id.about_us_text);
        about_us_titleBar.setTitle("关于我们");
        StatusBarUtil.setColor(this, true);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // loadLabel returns the label declared for the application in the manifest. about_us_text
        // must already have been bound by bindViews, or this call fails.
        about_us_text.setText(getApplicationInfo().loadLabel(getPackageManager()));
    }

    @Override
    protected void setListener() {
        // Only the title bar's left area is wired, and it just closes the screen.
        about_us_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
}
