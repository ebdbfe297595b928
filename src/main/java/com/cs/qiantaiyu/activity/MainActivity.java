/*
 * Hosts four bottom tabs, each backed by a fragment that is created on first selection and
 * afterwards hidden and shown rather than replaced, so each keeps its views and state. tabs,
 * fragments and current share one index order, and showTab is the only method here that changes
 * the visible tab. It is reached from tab clicks and from broadcasts. A receiver registered in
 * processLogic and unregistered in onDestroy lets other screens jump to the cart or home tab, or
 * reload a cart fragment that already exists.
 */
package com.cs.qiantaiyu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.fragment.ClassifyFragment;
import com.cs.qiantaiyu.fragment.HomePageFragment;
import com.cs.qiantaiyu.fragment.MineFragment;
import com.cs.qiantaiyu.fragment.ShoppingCartFragment;
import com.cs.qiantaiyu.util.SharedPreferencesManager;

/**
 * 主页：首页、分类、购物车、我的四个标签。
 * 购物车和我的需要登录，没有token时打开登录页。
 */
public class MainActivity extends BaseMvpActivity {

    /**
     * The index order is shared by tabs, fragments and createFragment: 0 home, 1 classify, 2 cart,
     * 3 mine.
     */
    TextView[] tabs = new TextView[4];
    Fragment[] fragments = new Fragment[4];
    /**
     * -1 means nothing is shown yet, so the first showTab has no fragment to hide.
     */
    int current = -1;
    MainReceiver mReceiver;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_main);
        // 首次启动的标记用过一次后存回false
        if (getIntent().getBooleanExtra("isFirst", false)) {
            SharedPreferencesManager.setValue("isFirst", false);
        }
    }

    @Override
    protected void bindViews() {
        tabs[0] = findViewById(R.id.main_tab_home);
        tabs[1] = findViewById(R.id.main_tab_classify);
        tabs[2] = findViewById(R.id.main_tab_cart);
        tabs[3] = findViewById(R.id.main_tab_mine);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // showTab recolors all four tab views, so they must already be bound before this call.
        showTab(0);
        mReceiver = new MainReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("click_shopping_car");
        filter.addAction("to_homgpage");
        filter.addAction("refresh_shopping_car");
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void setListener() {
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
    }

    /**
     * 切换标签，购物车(2)和我的(3)未登录时去登录
     */
    public void showTab(int index) {
        // Index 2 or 3 without a token opens login and returns before any transaction, so current
        // and the tab colors stay on the previous tab. For example, tapping cart while logged out
        // leaves home highlighted.
        if (index >= 2 && SharedPreferencesManager.getToken().equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            // Each fragment is added only once. Later visits just show it, which keeps its views
            // and data alive between switches.
            transaction.add(R.id.main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commitAllowingStateLoss lets showTab run from a broadcast even after state has been
        // saved, at the cost of the change being lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab gets color_d53625 and the others get color_333.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.color_d53625 : R.color.color_333));
        }
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomePageFragment();
            case 1:
                return new ClassifyFragment();
            case 2:
                return new ShoppingCartFragment();
            // default covers index 3 and any other value.
            default:
                return new MineFragment(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in processLogic. The receiver holds a reference to
        // this activity until it is unregistered.
        unregisterReceiver(mReceiver);
    }

    private class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("click_shopping_car".equals(intent.getAction())) {
                showTab(2);
            } else if ("to_homgpage".equals(intent.getAction())) {
                showTab(0);
            } else if (fragments[2] != null) {
                // 购物车还没打开过时，打开时会自己加载
                ((ShoppingCartFragment) fragments[2]).refreshShoppingCar();
            }
        }
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
}
