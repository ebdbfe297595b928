/*
 * Bottom sheet that lists the stores of the ShopListBean given to the constructor, with a single
 * selection. onCreate sizes the window, fills a StoreListAdapter through CommonUtil.setListData
 * and listens for taps on each row's choose area. A tap clears every item's select flag, marks the
 * tapped item, keeps it in selectItem and redraws the list. Confirm hands selectItem to the
 * OnShopClickListener and closes. The select flags live on the bean objects themselves, so a
 * choice stays marked if the same ShopListBean is shown again.
 */
package com.cs.qiantaiyu.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.bean.ShopListBean;
import com.cs.qiantaiyu.inter.OnShopClickListener;
import com.cs.qiantaiyu.util.CommonUtil;

import java.util.ArrayList;

public class ChooseStoreDialog extends Dialog implements View.OnClickListener {

    RecyclerView store_list;
    TextView store_comfire;
    /**
     * Source of the rows; the item tap handler changes its DataBean select flags in place.
     */
    ShopListBean shopList;
    StoreListAdapter adapter;
    ImageView choose_store_close;

    private Context context;

    /*门店选择监听器*/
    OnShopClickListener listener;

    public ChooseStoreDialog(@NonNull Context context, ShopListBean shopList, OnShopClickListener listener) {
        super(context);
        this.context = context;
        this.shopList = shopList;
        this.listener = listener;
    }

    public ChooseStoreDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_store_list, null);
        setContentView(view);
        choose_store_close = view.findViewById(R.id.choose_store_close);
        store_list = view.findViewById(R.id.store_list);
        store_comfire = view.findViewById(R.id.store_comfire);

        getWindow().setGravity(Gravity.BOTTOM);
        choose_store_close.setOnClickListener(this);
        store_comfire.setOnClickListener(this);

        /*获取屏幕宽高*/
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        /*获取当前窗口布局属性*/
        WindowManager.LayoutParams p = getWindow().getAttributes();
        /*设置宽度*/
        p.width = d.getWidth();
        /*设置高度为屏幕的3/5*/
        p.height = d.getHeight() / 5 * 3;
        // Height is three fifths of the display, and the integer division runs first: a 1920
        // height gives 1920/5 = 384, then 384*3 = 1152.
        getWindow().setAttributes(p);

        adapter = new StoreListAdapter();
        store_list.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        store_list.setLayoutManager(manager);
        // Without data the adapter stays empty.
        if (shopList.getData() != null) {
            CommonUtil.setListData(adapter, true, shopList.getData(), 0, 20, CommonUtil.EMPTY_NONE);
        }

        // Fires for the child views that convert registers with addOnClickListener, here each
        // row's store_choose_layout.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared first, so at most one store is marked at a time.
                for (ShopListBean.DataBean dataBean : shopList.getData()) {
                    dataBean.setSelect(false);
                }
                selectItem = shopList.getData().get(position);
                shopList.getData().get(position).setSelect(true);
                // A full refresh rebinds every row, so the previously chosen row's icon also
                // resets.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stays null until a row is tapped.
     */
    private ShopListBean.DataBean selectItem;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_store_close:
                dismiss();
                break;
            case R.id.store_comfire:
                // If no row has been tapped, null is passed.
                listener.onShopClick(selectItem);
                dismiss();
                break;
        }
    }

    /**
     * Starts with an empty list; rows arrive through CommonUtil.setListData.
     */
    class StoreListAdapter extends BaseQuickAdapter<ShopListBean.DataBean, BaseViewHolder> {

        /**
         * 构造函数，传入布局文件
         */
        public StoreListAdapter() {
            super(R.layout.item_store_list, new ArrayList<>());
        }

        /**
         * 绑定item布局中的控件、数据和点击监听
         *
         * @param viewHolder item布局的holder
         * @param item 门店数据
         */
        @Override
        protected void convert(BaseViewHolder viewHolder, ShopListBean.DataBean item) {
            // Registers the row's choose area so its taps reach onItemChildClick.
            viewHolder.addOnClickListener(R.id.store_choose_layout);
            ImageView store_choose = viewHolder.itemView.findViewById(R.id.store_choose);
            TextView store_address = viewHolder.itemView.findViewById(R.id.store_address);
            TextView store_mobile = viewHolder.itemView.findViewById(R.id.store_mobile);
            TextView business_time = viewHolder.itemView.findViewById(R.id.business_time);
            TextView store_name = viewHolder.itemView.findViewById(R.id.store_name);

            store_address.setText(item.getAddress());
            store_mobile.setText(item.getTel());
            business_time.setText(item.getStart_time() + "-" + item.getEnd_time());
            store_name.setText(item.getName());
            // The icon follows the item's select flag, so a rebind after notifyDataSetChanged
            // updates both the old and the new choice.
            if (item.isSelect()) {
                store_choose.setImageResource(R.mipmap.shoppingcart_button_select);
            } else {
                store_choose.setImageResource(R.mipmap.shoppingcart_button_default);
            }
        }
    }
}
