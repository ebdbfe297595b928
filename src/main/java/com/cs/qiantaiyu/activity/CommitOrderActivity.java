/*
 * Builds the order-confirmation screen from the cart passed in the launching intent. It totals the
 * selected items' count and price, lets the user choose home delivery or in-store pickup, and
 * submits the order through CommitOrderPresenter. Server lookups run as a chain: the
 * default-address reply, or its failure, triggers the default-shop request, and that reply
 * triggers the shop-list request. Fields such as type, the receive and shop strings and
 * chooseShopId carry the user's choices into the submit click. A successful submit opens the
 * payment dialog with the returned order id and number, and two broadcasts can close this screen
 * or reload its address.
 */
package com.cs.qiantaiyu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.bean.AllAddressBean;
import com.cs.qiantaiyu.bean.CommitDataBean;
import com.cs.qiantaiyu.bean.CommitOrderBean;
import com.cs.qiantaiyu.bean.DefaultAddressBean;
import com.cs.qiantaiyu.bean.DefaultShopBean;
import com.cs.qiantaiyu.bean.ShopListBean;
import com.cs.qiantaiyu.bean.ShoppingCarBean;
import com.cs.qiantaiyu.customview.ChoosePaywayDialog;
import com.cs.qiantaiyu.customview.ChooseStoreDialog;
import com.cs.qiantaiyu.customview.CustomRoundAngleImageView;
import com.cs.qiantaiyu.inter.OnShopClickListener;
import com.cs.qiantaiyu.presenter.CommitOrderPresenter;
import com.cs.qiantaiyu.util.CommonUtil;
import com.cs.qiantaiyu.util.ImageLoader;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.CommitOrderView;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CommitOrderView to receive the presenter's success and failure callbacks, and
 * OnShopClickListener so that ChooseStoreDialog can report the picked shop through onShopClick.
 */
public class CommitOrderActivity extends BaseMvpActivity<CommitOrderPresenter> implements CommitOrderView, OnShopClickListener {
    @BindView(R.id.commit_order_titleBar)
    EasyTitleBar commit_order_titleBar;
    //收货地址
    @BindView(R.id.choose_address)
    LinearLayout choose_address;
    @BindView(R.id.receive_name_phone)
    TextView receive_name_phone;
    @BindView(R.id.receive_address)
    TextView receive_address;
    @BindView(R.id.already_choose_address)
    LinearLayout already_choose_address;
    //商品信息
    @BindView(R.id.pay_commodity_list)
    RecyclerView pay_commodity_list;
    /**
     * Filled in processLogic with selectData. Each row shows the same unit price that was summed
     * into totalPrice.
     */
    CommodityAdapter adapter;
    @BindView(R.id.order_commodity_total_number)
    TextView order_commodity_total_number;
    @BindView(R.id.order_commodity_total_price)
    TextView order_commodity_total_price;
    @BindView(R.id.order_commodity_yunfei)
    TextView order_commodity_yunfei;
    /**
     * Nothing in this class adds to totalYunfei, so it stays 0. As a result shouldPayPrice equals
     * totalPrice and the freight label shows the free-shipping text.
     */
    private double totalYunfei = 0;
    private double totalPrice = 0;
    private int totalNumber = 0;
    /**
     * Set once in processLogic as totalYunfei plus totalPrice. The submit click subtracts any
     * coupon amount from it before sending.
     */
    private double shouldPayPrice = 0;  //实际支付金额
    /**
     * Holds only the cart rows whose isSelect() is true. The adapter shows this list, and the
     * submit click turns it into CommitDataBean entries.
     */
    List<ShoppingCarBean.DataBean> selectData;
    /**
     * Because it is static, one value is shared by every instance. Each launch overwrites it from
     * the intent extra, which defaults to false.
     */
    public static boolean refreshShoppingCar = false;//是否需要刷新购物车
    //选择支付方式
    ChoosePaywayDialog choosePaywayDialog;
    private Gson gson = new Gson();
    /**
     * Set from a successful submit reply, together with orderNum, and handed to the payment
     * dialog.
     */
    private String orderId;
    private String orderNum;

    @BindView(R.id.should_pay_total_price)
    TextView should_pay_total_price;
    @BindView(R.id.order_leave_message)
    EditText order_leave_message;

    //优惠券金额
    private String selectCouponPrice = "";

    /**
     * Filled from the default address or from the address picked in AddressManageActivity. For a
     * delivery order all three receive fields must be non-empty before the order is sent.
     */
    private String receiveName = "";
    private String receivePhone = "";
    private String receiveAddress = "";

    /**
     * Filled from the default shop or from onShopClick. While chooseShopId is empty, the pickup
     * tab shows the choose-shop prompt instead of the shop card.
     */
    private String shopName = "";
    private String shopPhone = "";
    private String shopAddress = "";
    private String chooseShopId = "";
    /**
     * Sent with the address picker as the request code. onActivityResult acts only when this code
     * comes back paired with addressResultCode.
     */
    public final int addressRequestCode = 101;
    public final int addressResultCode = 102;
    /**
     * One Intent object is reused by both address click cases; its target class and extra are set
     * again before each start.
     */
    Intent intent = new Intent();
    /**
     * Holds the last parsed default-address reply. delivery_home checks whether it has data to
     * decide which address block to show.
     */
    private DefaultAddressBean defaultAddress;
    /**
     * "1" means home delivery and "2" means pickup. It selects which fields the submit click
     * checks and which commitOrder call runs, and it starts as delivery.
     */
    private String type = "1";

    @BindView(R.id.delivery_home)
    TextView delivery_home;

    @BindView(R.id.to_shop_take)
    TextView to_shop_take;
    @BindView(R.id.choose_shop)
    LinearLayout choose_shop;
    @BindView(R.id.to_shop_take_layout)
    LinearLayout to_shop_take_layout;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_phone)
    TextView shop_phone;
    @BindView(R.id.shop_content)
    TextView shop_content;

    DefaultShopBean defaultShop;
    /**
     * Stays null until getShopListSuccess runs, and both shop-picker clicks do nothing while it is
     * null. A non-200 reply is still stored here.
     */
    ShopListBean shopList;
    /**
     * Built on the first shop tap and reused afterwards, so it keeps the shopList it was built
     * with.
     */
    ChooseStoreDialog dialog;
    AddressReceiver mAddress;
    FinshReceiver mFinsh;
    private ShoppingCarBean selectShoppingCar;
@Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
    @Override
    protected void bindViews() {

    }

    @Override
    protected CommitOrderPresenter createPresenter() {
        return new CommitOrderPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // processLogic reads selectShoppingCar, so the extras are read here. ButterKnife.bind must
        // follow setContentView so that the bound views exist.
        refreshShoppingCar=getIntent().getBooleanExtra("refreshShoppingCar",false);
        selectShoppingCar= (ShoppingCarBean) getIntent().getSerializableExtra("selectShoppingCar");
        setContentView(R.layout.activity_commit_order);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //获取默认地址
        mvpPresenter.getDetailAddress(this, SharedPreferencesManager.getToken());
        //选中的商品
        selectData = new ArrayList<>();
        // A null cart, or a cart with null data, leaves selectData empty and both totals at 0, so
        // the screen shows 0 items and 0.00.
        if (null!=selectShoppingCar&&selectShoppingCar.getData()!=null){
            for (int i = 0; i < selectShoppingCar.getData().size(); i++) {
                if (selectShoppingCar.getData().get(i).isSelect()) {
                    totalYunfei = 0;
                    totalNumber += selectShoppingCar.getData().get(i).getNum();
                    selectData.add(selectShoppingCar.getData().get(i));
                    // Price rule: type 2 always uses price_y; other types use price_y only when
                    // marriagevip_state is 1, and price otherwise. The submit click and convert
                    // apply the same rule, so change all three together. For example, a non-vip
                    // item priced "12.50" with num 2 adds 12.5 × 2 = 25.0.
                    if (selectShoppingCar.getData().get(i).getType()==2){
                        // Double.parseDouble throws if the price string is null or not numeric,
                        // which stops the screen setup.
                        totalPrice += (Double.parseDouble(selectShoppingCar.getData().get(i).getPrice_y()))*selectShoppingCar.getData().get(i).getNum();
                    }else {
                        if (SharedPreferencesManager.getIntValue("marriagevip_state") != 1) {
                            totalPrice += (Double.parseDouble(selectShoppingCar.getData().get(i).getPrice()))*selectShoppingCar.getData().get(i).getNum();
                        } else {
                            totalPrice += (Double.parseDouble(selectShoppingCar.getData().get(i).getPrice_y()))*selectShoppingCar.getData().get(i).getNum();
                        }
                    }
                }
            }
        }

        // The count and the price are separate views; the price is formatted to two decimals, so
        // 25.0 shows as "25.00".
        order_commodity_total_number.setText("共" + totalNumber + "商品    合计￥");
        order_commodity_total_price.setText(String.format("%.2f", totalPrice));
        if (totalYunfei == 0) {
            order_commodity_yunfei.setText("快递免邮");
        } else {
            order_commodity_yunfei.setText("￥" + totalYunfei);
        }

        // With totalYunfei at 0, a total of 25.0 shows here as "￥25.00".
        shouldPayPrice = totalYunfei + totalPrice;
        should_pay_total_price.setText("￥" + String.format("%.2f", shouldPayPrice));  //实际支付金额

        adapter = new CommodityAdapter();
        pay_commodity_list.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pay_commodity_list.setLayoutManager(linearLayoutManager);
        // Hands the selected items to the adapter through the shared list helper.
        CommonUtil.setListData(adapter, true, selectData, 0, 20, CommonUtil.EMPTY_NONE);

        //选择支付方式
        choosePaywayDialog = new ChoosePaywayDialog(this);
        choosePaywayDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        choosePaywayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题

    }

    @Override
    protected void setListener() {
        // The title bar's back area closes the screen without submitting anything.
        commit_order_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * One handler serves all the listed view ids and branches on the clicked id.
     */
    @OnClick({R.id.choose_address, R.id.already_choose_address,  R.id.commit_order,R.id.delivery_home,R.id.to_shop_take,R.id.choose_shop,R.id.to_shop_take_layout})
    @Nullable
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both address views open the same picker in order mode. The chosen address comes back
            // through onActivityResult.
            case R.id.choose_address:
                //选择地址
                intent.setClass(mContext, AddressManageActivity.class);
                intent.putExtra("isOrder", true);
                startActivityForResult(intent, addressRequestCode);
                break;
            case R.id.already_choose_address:
                //跳转收货地址列表
                intent.setClass(mContext, AddressManageActivity.class);
                intent.putExtra("isOrder", true);
                startActivityForResult(intent, addressRequestCode);
                break;
            case R.id.choose_shop:
                //选择门店
                // The picker is built once the shop list has arrived; until then a tap does nothing.
                if (shopList == null) break;
                if (dialog == null) {
                    dialog = new ChooseStoreDialog(this, shopList,this);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题
                }
                dialog.show();
                break;
            // Tapping the shop card that is already shown reopens the same picker, so the user can
            // change shop.
            case R.id.to_shop_take_layout:
                if (shopList == null) break;
                if (dialog == null) {
                    dialog = new ChooseStoreDialog(this, shopList,this);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题
                }

                dialog.show();

                break;

            case R.id.commit_order:
                //提交订单
                List<CommitDataBean> goodsList = new ArrayList<>();
                for (int i = 0; i < selectData.size(); i++) {
                    CommitDataBean commitDataBean = new CommitDataBean();
                    commitDataBean.setGid(selectData.get(i).getGid());
                    commitDataBean.setName(selectData.get(i).getTitle());
                    commitDataBean.setNum(selectData.get(i).getNum());
                    commitDataBean.setShuxing(selectData.get(i).getShuxing());
                    commitDataBean.setSid(selectData.get(i).getSid());
                    if (selectData.get(i).getType()==2){
                        commitDataBean.setPrice(selectData.get(i).getPrice_y());
                    }else {
                        if (SharedPreferencesManager.getIntValue("marriagevip_state") != 1) {
                            commitDataBean.setPrice(selectData.get(i).getPrice());
                        } else {
                            commitDataBean.setPrice(selectData.get(i).getPrice_y());
                        }
                    }
                    commitDataBean.setCartid(selectData.get(i).getCartid());
                    goodsList.add(commitDataBean);
                }
                //选择了优惠券需要更新支付金额
                double orderPrice = shouldPayPrice;
                if (!selectCouponPrice.equals("")) {
                    orderPrice = shouldPayPrice - Double.parseDouble(selectCouponPrice);
                }
                // On the delivery path, the order is refused until name, phone and address are all
                // non-empty; otherwise a toast is shown and the method returns without any
                // request.
                if (type.equals("1")) {
                    if (receiveName==null||receivePhone==null||receiveAddress==null||receiveName.equals("")||receivePhone.equals("")||receiveAddress.equals("")){
                        ToastUtils.showToast("请填写收货地址");
                        return;
                    }
                    mvpPresenter.commitOrder(this, SharedPreferencesManager.getToken(), receiveName,
                            receivePhone, receiveAddress, type, String.format("%.2f", orderPrice), order_leave_message.getText().toString(), new Gson().toJson(goodsList));
                } else {
                    // The pickup path sends the shop's name, phone and address in the receiver
                    // slots and adds chooseShopId as an extra argument.
                    if (shopName==null||shopPhone==null||shopAddress==null||shopName.equals("")||shopPhone.equals("")||shopAddress.equals("")){
                        ToastUtils.showToast("请选择门店地址");
                        return;
                    }
                    mvpPresenter.commitOrder(this, SharedPreferencesManager.getToken(), shopName,
                            shopPhone, shopAddress, type, String.format("%.2f", orderPrice), order_leave_message.getText().toString(), new Gson().toJson(goodsList), chooseShopId);
                }
                break;
            // Switching to delivery hides both shop blocks. It shows the address prompt or the
            // filled address card depending on whether the default-address reply carried data,
            // then swaps the tab styles.
            case R.id.delivery_home:
                type = "1";
                order_commodity_yunfei.setText("快递免邮");
                to_shop_take_layout.setVisibility(View.GONE);
                choose_shop.setVisibility(View.GONE);
                if (defaultAddress == null || defaultAddress.getData() == null) {
                    choose_address.setVisibility(View.VISIBLE);
                    already_choose_address.setVisibility(View.GONE);
                } else {
                    choose_address.setVisibility(View.GONE);
                    already_choose_address.setVisibility(View.VISIBLE);
                }
                delivery_home.setBackground(getResources().getDrawable(R.mipmap.conformation_scbg_left));
                delivery_home.setTextColor(getResources().getColor(R.color.color_333));
                delivery_home.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                to_shop_take.setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
                to_shop_take.setTextColor(getResources().getColor(R.color.color_757575));
                to_shop_take.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                break;
            // Switching to pickup hides both address blocks and shows the choose-shop prompt until
            // a shop id exists. It then sets type to "2" and swaps the tab styles.
            case R.id.to_shop_take:
                order_commodity_yunfei.setText("到店自取");
                choose_address.setVisibility(View.GONE);
                already_choose_address.setVisibility(View.GONE);
                if (chooseShopId.equals("")) {
                    to_shop_take_layout.setVisibility(View.GONE);
                    choose_shop.setVisibility(View.VISIBLE);

                } else {
                    to_shop_take_layout.setVisibility(View.VISIBLE);
                    choose_shop.setVisibility(View.GONE);
                }
                type = "2";
                to_shop_take.setBackground(getResources().getDrawable(R.mipmap.conformation_scbg_right));
                to_shop_take.setTextColor(getResources().getColor(R.color.color_333));
                to_shop_take.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                delivery_home.setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
                delivery_home.setTextColor(getResources().getColor(R.color.color_757575));
                delivery_home.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                break;

        }
    }

    //加载商品列表的Adapter
    public class CommodityAdapter extends BaseQuickAdapter<ShoppingCarBean.DataBean, BaseViewHolder> {

        public CommodityAdapter() {
            // Starts with an empty list; processLogic fills it through CommonUtil.setListData.
            super(R.layout.item_pay_commodity, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, ShoppingCarBean.DataBean item) {
            CustomRoundAngleImageView pay_commodity_img = helper.itemView.findViewById(R.id.pay_commodity_img);
            TextView pay_commodity_title = helper.itemView.findViewById(R.id.pay_commodity_title);
            TextView pay_commodity_spec = helper.itemView.findViewById(R.id.pay_commodity_spec);
            TextView pay_commodity_number = helper.itemView.findViewById(R.id.pay_commodity_number);

            TextView pay_commodity_price = helper.itemView.findViewById(R.id.pay_commodity_price);
            ImageLoader.defaultWith(mContext, item.getPhoto(), pay_commodity_img);
            pay_commodity_title.setText(item.getTitle());
            // Applies the same price rule as processLogic and the submit click. The vip test is
            // written the other way round, with its branches swapped, so the result is the same.
            if (item.getType()==2){
                pay_commodity_price.setText(item.getPrice_y());
            }else {
                if (SharedPreferencesManager.getIntValue("marriagevip_state") == 1) {
                    pay_commodity_price.setText(item.getPrice_y());
                } else {
                    pay_commodity_price.setText(item.getPrice());
                }
            }
            // Shows the quantity with a multiplication sign, for example "× 3".
            pay_commodity_number.setText("× " + item.getNum());
            pay_commodity_spec.setText(item.getShuxing());
        }
    }

    @Override
    public void getDefaultAddressSuccess(String getDefaultAddressResult) {
        Logger.e("--默认地址-" + getDefaultAddressResult);
        defaultAddress = gson.fromJson(getDefaultAddressResult, DefaultAddressBean.class);
        // The stored address id is reset to -1 first, so it holds an id only when this reply
        // carries one.
        SharedPreferencesManager.setValue("marriageaddress_id", -1);
        // A 200 reply with data fills the receive fields and the address card. A 200 reply without
        // data, or a 201, shows the prompt. Any other code shows the server message and leaves
        // both blocks unchanged.
        if (defaultAddress.getCode() == 200) {
            if (defaultAddress.getData() == null) {
                choose_address.setVisibility(View.VISIBLE);
                already_choose_address.setVisibility(View.GONE);
            } else {
                SharedPreferencesManager.setValue("marriageaddress_id", defaultAddress.getData().getId());
                receiveName = defaultAddress.getData().getName();
                receivePhone = defaultAddress.getData().getTel();
                receiveAddress = defaultAddress.getData().getAddress();
                receive_name_phone.setText(defaultAddress.getData().getName() + "        " + defaultAddress.getData().getTel());
                receive_address.setText(defaultAddress.getData().getAddress());
                choose_address.setVisibility(View.GONE);
                already_choose_address.setVisibility(View.VISIBLE);
            }
        } else if (defaultAddress.getCode() == 201) {
            choose_address.setVisibility(View.VISIBLE);
            already_choose_address.setVisibility(View.GONE);
        } else {
            ToastUtils.showToast(defaultAddress.getMsg());
        }
        // Whatever code came back, the chain continues to the default-shop request.
        mvpPresenter.getDetailShop(this, SharedPreferencesManager.getToken());

    }

    @Override
    public void getDefaultAddressFailed() {
        ToastUtils.showToast("获取默认地址失败");
        // Applies the same address-id reset as after a reply.
        SharedPreferencesManager.setValue("marriageaddress_id", -1);
        // The shops are still asked for, as after an answer.
        mvpPresenter.getDetailShop(this, SharedPreferencesManager.getToken());
    }

    @Override
    public void getDefaultShopSuccess(String getDefaultShopResult) {
        Logger.e("--默认门店-" + getDefaultShopResult);
        defaultShop = gson.fromJson(getDefaultShopResult, DefaultShopBean.class);
        // A 200 reply with data fills the pickup card and makes that shop the chosen one; 201 is
        // silent, and other codes show the server message. The card's visibility is not changed
        // here; to_shop_take shows it later because chooseShopId is now set.
        if (defaultShop.getCode() == 200) {
            if (defaultShop.getData() != null) {
                shop_name.setText(defaultShop.getData().getName());
                chooseShopId = String.valueOf(defaultShop.getData().getId());

                shopName = defaultShop.getData().getName();
                shopPhone = defaultShop.getData().getTel();
                shopAddress = defaultShop.getData().getAddress();
                SpannableStringBuilder style = new SpannableStringBuilder();
                // The span colors only the hours. The prefix "请您在营业时间" is 7 characters, so the
                // start time begins at index 7. For "09:00" and "18:00", length is 5 + 5 + 1 = 11,
                // so indices 7 to 18 are colored.
                int length = defaultShop.getData().getStart_time().length() + defaultShop.getData().getEnd_time().length() + 1;
                style.append("请您在营业时间" + defaultShop.getData().getStart_time() + "-" + defaultShop.getData().getEnd_time() + "之间内前往领取");
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FE875D")), 7, (7 + length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                shop_content.setText(style);
                shop_phone.setText("商家电话：" + defaultShop.getData().getTel());
            }
        } else if (defaultShop.getCode() != 201) {
            ToastUtils.showToast(defaultShop.getMsg());
        }
        // The chain continues to the shop-list request whatever the default-shop code was.
        mvpPresenter.getShopList(this, SharedPreferencesManager.getToken());
    }

    @Override
    public void getDefaultShopFailed() {
        ToastUtils.showToast("获取默认门店失败");
        mvpPresenter.getShopList(this, SharedPreferencesManager.getToken());
    }

    @Override
    public void getShopListSuccess(String getShopListResult) {
        Logger.e("--门店列表-" + getShopListResult);
        shopList = gson.fromJson(getShopListResult, ShopListBean.class);
        // The list is stored even on a non-200 reply, so the picker can still open with whatever
        // was parsed.
        if (shopList.getCode() != 200) {
            ToastUtils.showToast(shopList.getMsg());
        }
    }

    @Override
    public void getShopListFailed() {
        ToastUtils.showToast("获取门店列表失败");
    }

    @Override
    public void commitOrderSuccess(String commitOrderResult) {
        CommitOrderBean commitOrderBean = gson.fromJson(commitOrderResult, CommitOrderBean.class);
        // A 200 reply with data keeps the id and number and opens the payment dialog. A 200 reply
        // without data does nothing, and other codes show the server message.
        if (commitOrderBean.getCode() == 200) {
            if (commitOrderBean.getData() != null) {
                orderId = commitOrderBean.getData().getId();
                orderNum = commitOrderBean.getData().getOrder_sn();
                choosePaywayDialog.show();
                choosePaywayDialog.setFlag(true);
                choosePaywayDialog.setOrderId(orderId);
                choosePaywayDialog.setOrderNum(orderNum);
            }
        } else {
            ToastUtils.showToast(commitOrderBean.getMsg());
        }

    }

    @Override
    public void commitOrderFailed() {
        ToastUtils.showToast("创建订单失败");
    }

    @Override
    public void onShopClick(ShopListBean.DataBean data) {
        choose_shop.setVisibility(View.GONE);
        to_shop_take_layout.setVisibility(View.VISIBLE);
        shop_name.setText(data.getName());
        chooseShopId = String.valueOf(data.getId());

        shopName = data.getName();
        shopPhone = data.getTel();
        shopAddress = data.getAddress();
        SpannableStringBuilder style = new SpannableStringBuilder();
        int length = data.getStart_time().length() + data.getEnd_time().length() + 1;
        style.append("请您在营业时间" + data.getStart_time() + "-" + data.getEnd_time() + "之间内前往领取");
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FE875D")), 7, (7 + length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        shop_content.setText(style);

        shop_phone.setText("商家电话：" + data.getTel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker reply carrying addressResultCode counts. A cancel or any other result
        // leaves the current address in place.
        if (requestCode == addressRequestCode && resultCode == addressResultCode) {
            AllAddressBean.DataBean selectAddress = (AllAddressBean.DataBean) data.getSerializableExtra("selectAddress");
            if (selectAddress != null) {
                // Stores the picked address id, as the default-address reply does.
                SharedPreferencesManager.setValue("marriageaddress_id", selectAddress.getId());
                choose_address.setVisibility(View.GONE);
                already_choose_address.setVisibility(View.VISIBLE);
                receive_name_phone.setText(selectAddress.getName() + "        " + selectAddress.getTel());
                receive_address.setText(selectAddress.getAddress());
                receiveName = selectAddress.getName();
                receivePhone = selectAddress.getTel();
                // The address that is sent puts the city and a space in front of the street, while
                // the displayed address shows the street only. For example, city "A" and address
                // "B" send "A B".
                receiveAddress = selectAddress.getCity() + " " + selectAddress.getAddress();
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered once, on the first start, and unregistered in onDestroy.
        if (mFinsh == null) {
            mFinsh = new FinshReceiver();
            mAddress = new AddressReceiver();
            registerReceiver(mFinsh, new IntentFilter("finishActivity"));
            registerReceiver(mAddress, new IntentFilter("refreshAddess"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers are registered in onStart, so they exist here once onStart has run.
        unregisterReceiver(mFinsh);
        unregisterReceiver(mAddress);
    }

    /**
     * Closes this screen when another part of the app sends the "finishActivity" broadcast.
     */
    private class FinshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
    /**
     * On the "refreshAddess" broadcast this reruns getDetailAddress, which restarts the whole
     * chain. A 200 default-shop reply with data then overwrites the chosen shop fields and
     * chooseShopId, and shopList is replaced.
     */
    private class AddressReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mvpPresenter.getDetailAddress(CommitOrderActivity.this, SharedPreferencesManager.getToken());
        }
    }
}
