/*
 * Shows one product's detail screen. The product id comes from the launching intent, the presenter
 * fetches the detail with the stored token, and getCommodityDetailSuccess parses the JSON into
 * commodityDetail and fills the name, prices, photo pager and HTML body. Cart, buy and spec taps
 * open the specification dialog. The dialog reports back through commodityNumber, which records
 * the chosen spec id, text and count; addShoppingCar, which sends the add request; and
 * rightNowPay, which builds a one-item order. One shared intent field carries login, order and
 * broadcast navigation, so each path sets or clears its component before use.
 */
package com.cs.qiantaiyu.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.adapter.CommodityPhotoAdapter;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.bean.CommentResult;
import com.cs.qiantaiyu.bean.CommodityDetailBean;
import com.cs.qiantaiyu.bean.ShoppingCarBean;
import com.cs.qiantaiyu.customview.CallPhoneDialog;
import com.cs.qiantaiyu.customview.CommoditySpecificationDialog;
import com.cs.qiantaiyu.customview.RegisterNoticeDialog;
import com.cs.qiantaiyu.customview.ShareDialog;
import com.cs.qiantaiyu.customview.TopTitleScrollView;
import com.cs.qiantaiyu.presenter.CommodityDetailPresenter;
import com.cs.qiantaiyu.util.CommonUtil;
import com.cs.qiantaiyu.util.ImageLoader;
import com.cs.qiantaiyu.util.ScreenUtils;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.CommodityDetailView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 商品详情页面
 */
public class CommodityDetailActivity extends BaseMvpActivity<CommodityDetailPresenter> implements CommodityDetailView, TopTitleScrollView.OnScrollListener, ViewPager.OnPageChangeListener,
        CommoditySpecificationDialog.addShoppingCarListener, CommoditySpecificationDialog.commodityNumberListener, CommoditySpecificationDialog.RightNowPayListener, RegisterNoticeDialog.AgreeRegisterListener {
    /**
     * These views are injected by ButterKnife.bind in loadViewLayout, so they are null until that
     * call has run.
     */
    @BindView(R.id.commodity_detail_back_bg)
    RelativeLayout commodity_detail_back_bg;
    @BindView(R.id.commodity_detail_scrollview)
    TopTitleScrollView commodity_detail_scrollview;
    @BindView(R.id.commodity_detail_top_title_layout)
    LinearLayout commodity_detail_top_title_layout;
    @BindView(R.id.commodity_detail_img)
    ViewPager commodity_detail_img;
    @BindView(R.id.share_btn)
    LinearLayout share_btn;
    @BindView(R.id.commodity_detail_name)
    TextView commodity_detail_name;
    @BindView(R.id.commodity_detail_desc)
    TextView commodity_detail_desc;
    @BindView(R.id.commodity_detail_current_price)
    TextView commodity_detail_current_price;
    @BindView(R.id.commodity_detail_discount_price)
    TextView commodity_detail_discount_price;
    @BindView(R.id.commodity_detail_info)
    WebView commodity_detail_info;
    @BindView(R.id.normal_pay_layout)
    LinearLayout normal_pay_layout;
    @BindView(R.id.commodity_detail_rmb)
    TextView commodity_detail_rmb;
    @BindView(R.id.choose_specificaion_text)
    TextView choose_specificaion_text;
    @BindView(R.id.page_number)
    TextView page_number;
    @BindView(R.id.commodity_detail_discount_layout)
    LinearLayout commodity_detail_discount_layout;
    @BindView(R.id.commodity_price_flag)
    TextView commodity_price_flag;
    @BindView(R.id.pay_btn)
    RelativeLayout pay_btn;

    /**
     * Read from the "id" extra and 0 when that extra is missing. It is sent as a string both to
     * load the detail and as the goods id when adding to the cart.
     */
    private int id;//商品ID
    /**
     * Only favoriteSuccess uses this instance; the detail and cart handlers each parse with a new
     * Gson.
     */
    private Gson gson = new Gson();

    CommodityPhotoAdapter photoAdapter;

    /**
     * Holds the last parsed favorite response.
     */
    CommentResult result;
    /**
     * Null until the first detail response is parsed. It is assigned even when that response's
     * code is not 200, which is why the click handlers also check getData.
     */
    CommodityDetailBean commodityDetail;

    /**
     * Specification text last reported by the dialog; it stays empty until a selection is made and
     * is copied into the order item by setUpData.
     */
    private String shuxing = "";
    /**
     * 0 means no specification is chosen. setUpData uses this to decide between reopening the
     * dialog and going to the order screen.
     */
    private int sid;//当前商品属性对应的Id
    private boolean isVip;
    /**
     * Reused for every navigation and broadcast in this screen, so a target or action set by one
     * tap can still be on it at the next tap unless that path overwrites it.
     */
    Intent intent = new Intent();
    CallPhoneDialog callPhoneDialog;
    ShareDialog shareDialog;
    CommoditySpecificationDialog specificationDialog;

    @Override
    protected CommodityDetailPresenter createPresenter() {
        return new CommodityDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // The extras are read before the layout is set; with no extras, id becomes 0 and isVip
        // false.
        id = getIntent().getIntExtra("id", 0);
        isVip = getIntent().getBooleanExtra("isVip", false);
        setContentView(R.layout.activity_commodity_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void bindViews() {
        // The status bar starts in the same state that onScroll restores at y <= 0.
        StatusBarUtil.setColor(this, false);
        commodity_detail_scrollview.setScrolListener(this);
        // On screens without a notch, the back button's layout params are edited in place to push
        // it down by the status bar height.
        if (!ScreenUtils.hasNotchScreen(this)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) commodity_detail_back_bg.getLayoutParams();
            params.setMargins(0, CommonUtil.getStatusBarHeight(this), 0, 0);
        }
        // The title bar starts fully transparent, matching the top-of-page state in onScroll.
        commodity_detail_top_title_layout.setAlpha(0.0f);
        // Kept hidden until the loaded detail decides which price layout to show.
        commodity_detail_discount_layout.setVisibility(View.GONE);

        shareDialog = new ShareDialog(this);
        // The title feature is requested right after construction, before the dialog is first
        // shown in the share branch.
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The activity is passed as all three dialog listeners, so add-to-cart, selection changes
        // and buy-now all call back into this class. The dialog exists before the request goes
        // out, so it is ready when the detail arrives.
        specificationDialog = new CommoditySpecificationDialog(this, this, this, this);
        specificationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        specificationDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The token may be an empty string for a user who is not logged in; the request is sent
        // either way.
        mvpPresenter.getCommodityDetail(this, SharedPreferencesManager.getToken(), String.valueOf(id));
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }

    /**
     * 滑动监听
     */
    @Override
    public void onScroll(int y) {
        // Three bands: at or above the top, between 1 and 99 pixels, and 100 or more. Only the two
        // outer bands switch the status bar style.
        if (y <= 0) {
            StatusBarUtil.setColor(this, false);
            commodity_detail_top_title_layout.setAlpha(0);
            commodity_detail_back_bg.setAlpha(1.0f);
        } else if (y < 100) {
            DecimalFormat df = new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.US));
            // The scroll offset is turned into a fraction of 100 and rounded to one decimal, so
            // alpha changes in steps of 0.1 (with a point in any locale). For example, y = 37
            // gives 0.37, formatted as ".4", so the title is 0.4 opaque and the back button is 0.6.
            float titleAlpha = Float.parseFloat(df.format((float) y / 100));
            float backAlpha = 1.0f - Float.parseFloat(df.format((float) y / 100));
            commodity_detail_top_title_layout.setAlpha(titleAlpha);
            commodity_detail_back_bg.setAlpha(backAlpha);
        } else {
            // From 100 pixels on, the title is fully shown and the back button fully hidden.
            StatusBarUtil.setColor(this, true);
            commodity_detail_top_title_layout.setAlpha(1.0f);
            commodity_detail_back_bg.setAlpha(0.0f);
        }
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.to_shopping_car, R.id.commodity_detail_back, R.id.commodity_detail_top_title_back,
            R.id.pay_btn, R.id.choose_commodity_layout, R.id.share_btn, R.id.to_home, R.id.add_shoppingcar})
    @Nullable
    public void onViewClicked(View view) {
        // The cart, share and buy branches first call registerNoticeDialogShow and then send a
        // user with an empty token to LoginActivity instead of going on.
        switch (view.getId()) {
            case R.id.add_shoppingcar:
                if (registerNoticeDialogShow()) {
                    if (SharedPreferencesManager.getToken().equals("")) {
                        intent.setClass(CommodityDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else if (commodityDetail != null && commodityDetail.getData() != null) {
                        specificationDialog.show();
                        // Until the detail has loaded, the tap does nothing.
                        specificationDialog.setData(commodityDetail.getData().getType(), commodityDetail.getData().getTitle(), commodityDetail.getData().getText(),
                                commodityDetail.getData().getPhoto(), commodityDetail.getData().getAttribute());
                        // The add-to-cart path passes false here, while the spec and buy paths
                        // pass true. The dialog receives this flag along with the data.
                        specificationDialog.setFlag(false);
                    }
                }
                break;
            case R.id.to_shopping_car:
                if (registerNoticeDialogShow()) {
                    if (SharedPreferencesManager.getToken().equals("")) {
                        intent.setClass(CommodityDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // The same intent object is sent twice, with only its action changed, and
                        // without the screen an earlier tap set on it. The close request goes out
                        // before this screen finishes, and the cart request goes out after it.
                        intent.setComponent(null);
                        intent.setAction("finishActivity");
                        mContext.sendBroadcast(intent);
                        finish();
                        intent.setAction("click_shopping_car");
                        mContext.sendBroadcast(intent);
                    }
                }
                break;
            case R.id.to_home:
                // Same pattern as the cart branch: clear the target, ask listeners to close,
                // finish, then send the home-page action on the same intent.
                intent.setComponent(null);
                intent.setAction("finishActivity");
                mContext.sendBroadcast(intent);
                finish();
                intent.setAction("to_homgpage");
                mContext.sendBroadcast(intent);
                break;
            case R.id.choose_commodity_layout://选择规格
                // This opens the dialog only once the detail and its attributes are loaded.
                if (commodityDetail != null && commodityDetail.getData() != null && commodityDetail.getData().getAttribute() != null) {
                    specificationDialog.show();
                    specificationDialog.setData(commodityDetail.getData().getType(), commodityDetail.getData().getTitle(), commodityDetail.getData().getText(),
                            commodityDetail.getData().getPhoto(), commodityDetail.getData().getAttribute());
                    specificationDialog.setFlag(true);
                }
                break;
            // Both back buttons, the one over the image and the one in the faded-in title bar,
            // just finish the screen.
            case R.id.commodity_detail_back://返回
            case R.id.commodity_detail_top_title_back:
                finish();
                break;
            case R.id.share_btn://分享
                if (registerNoticeDialogShow()) {
                    if (SharedPreferencesManager.getToken().equals("")) {
                        intent.setClass(CommodityDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else if (commodityDetail != null && commodityDetail.getData() != null) {
                        // Any exception from showing the dialog or setting its code is caught and
                        // printed, so the screen stays open.
                        try {
                            shareDialog.show();
                            // The dialog is shown before its code is set; until the detail has
                            // loaded, the tap does nothing.
                            shareDialog.setCode(commodityDetail.getData().getCode());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // Opens the dialog with the same data as add-to-cart but with the flag set to true.
            // The order itself is built later, when the dialog calls rightNowPay and that calls
            // setUpData.
            case R.id.pay_btn://立即购买
                if (registerNoticeDialogShow()) {
                    if (SharedPreferencesManager.getToken().equals("")) {
                        intent.setClass(CommodityDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else if (commodityDetail != null && commodityDetail.getData() != null) {
                        specificationDialog.show();
                        specificationDialog.setData(commodityDetail.getData().getType(), commodityDetail.getData().getTitle(), commodityDetail.getData().getText(),
                                commodityDetail.getData().getPhoto(), commodityDetail.getData().getAttribute());
                        specificationDialog.setFlag(true);
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * ------直接立即购买的逻辑-----
     */
    public void setUpData() {
        // With no specification chosen yet, buy-now reopens the dialog instead of creating an
        // order.
        if (sid == 0) {
            if (commodityDetail != null && commodityDetail.getData() != null && commodityDetail.getData().getAttribute() != null) {
                specificationDialog.show();
                specificationDialog.setData(commodityDetail.getData().getType(), commodityDetail.getData().getTitle(), commodityDetail.getData().getText(),
                        commodityDetail.getData().getPhoto(), commodityDetail.getData().getAttribute());
                specificationDialog.setFlag(true);
            }
        } else {
            ShoppingCarBean bean = new ShoppingCarBean();
            List<ShoppingCarBean.DataBean> list = new ArrayList<>();
            ShoppingCarBean.DataBean dataBean = new ShoppingCarBean.DataBean();
            // The item is priced by the chosen specification, as the dialog and the cart price it.
            for (CommodityDetailBean.DataBean.AttributeBean spec : commodityDetail.getData().getAttribute()) {
                if (spec.getId() == sid) {
                    dataBean.setPrice(spec.getPrice());
                    dataBean.setPrice_y(spec.getPrice_y());
                }
            }
            // The count here is the one commodityNumber wrote into the detail bean when the user
            // picked a quantity.
            dataBean.setNum(commodityDetail.getData().getNum());
            dataBean.setGid(commodityDetail.getData().getId());
            dataBean.setPhoto(commodityDetail.getData().getPhoto());
            dataBean.setShuxing(shuxing);
            dataBean.setPostage(commodityDetail.getData().getPostage());
            dataBean.setType(commodityDetail.getData().getType());
            dataBean.setXiaoliang(commodityDetail.getData().getXiaoliang());
            dataBean.setSid(sid);
            dataBean.setTitle(commodityDetail.getData().getTitle());
            // The single selected item is wrapped in a ShoppingCarBean and passed to
            // CommitOrderActivity under the "selectShoppingCar" extra.
            dataBean.setSelect(true);
            list.add(dataBean);
            bean.setData(list);
            intent.setClass(this, CommitOrderActivity.class);
            intent.putExtra("selectShoppingCar", bean);
            startActivity(intent);
        }
    }

    /**
     * Number of product photos, set when the detail loads and used as the denominator of the page
     * label.
     */
    int size = 0;

    /**
     * 轮播页监听
     */
    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so with 3 photos, selecting position 0 shows "1/3".
        page_number.setText((position + 1) + "/" + size);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void getCommodityDetailSuccess(String data) {
        Logger.e("商品详情" + data);
        commodityDetail = new Gson().fromJson(data, CommodityDetailBean.class);
        if (commodityDetail.getCode() == 200) {
            commodity_detail_name.setText(commodityDetail.getData().getTitle());
            commodity_detail_desc.setText(commodityDetail.getData().getText());
            commodity_detail_current_price.setText(commodityDetail.getData().getPrice());
            commodity_detail_discount_price.setText(commodityDetail.getData().getPrice_y());
            // Type 2 items are member-only: the discount layout is hidden, and price_y becomes the
            // main price with price as the secondary one.
            if (commodityDetail.getData().getType() == 2) {//会员专享
                commodity_detail_discount_layout.setVisibility(View.GONE);
                commodity_price_flag.setText("会员价");
                commodity_detail_current_price.setText(commodityDetail.getData().getPrice_y());
                commodity_detail_discount_price.setText(commodityDetail.getData().getPrice());
            } else {
                commodity_detail_discount_layout.setVisibility(View.VISIBLE);
                // For other types, a stored marriagevip_state of 1 shows the member price first.
                // Otherwise the normal price leads and the old price and its currency sign are
                // struck through.
                if (SharedPreferencesManager.getIntValue("marriagevip_state") == 1) {
                    commodity_price_flag.setText("会员价");
                    commodity_detail_current_price.setText(commodityDetail.getData().getPrice_y());
                    commodity_detail_discount_price.setText(commodityDetail.getData().getPrice());
                } else {
                    commodity_price_flag.setText("原价");
                    commodity_detail_current_price.setText(commodityDetail.getData().getPrice());
                    commodity_detail_discount_price.setText(commodityDetail.getData().getPrice_y());
                    commodity_detail_discount_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    commodity_detail_rmb.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
            //商品图片数据
            List<View> photoListData = new ArrayList<>();
            // With no photo list, size keeps its previous value, 0 on the first load, and the
            // pager gets no pages.
            if (commodityDetail.getData().getPhoto_string() != null) {
                size = commodityDetail.getData().getPhoto_string().size();
                for (int i = 0; i < commodityDetail.getData().getPhoto_string().size(); i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_commodity_photo, null);
                    ImageView img = view.findViewById(R.id.commodity_photo_img);
                    // Each page is sized to the full display width and to the pager's height as it
                    // is at this moment.
                    int width = ((Activity) img.getContext()).getWindowManager().getDefaultDisplay().getWidth();
                    ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = commodity_detail_img.getHeight();
                    img.setLayoutParams(layoutParams);
                    ImageLoader.defaultWith(this, commodityDetail.getData().getPhoto_string().get(i), img);
                    photoListData.add(view);
                }
            }
            // The page counter shows only when at least one photo exists, starting at "1/size".
            if (size > 0) {
                page_number.setVisibility(View.VISIBLE);
                page_number.setText("1" + "/" + size);
            } else {
                page_number.setVisibility(View.GONE);
            }
            photoAdapter = new CommodityPhotoAdapter(this, photoListData, commodityDetail.getData().getPhoto_string());
            commodity_detail_img.setAdapter(photoAdapter);
            commodity_detail_img.setCurrentItem(0);
            // Keeps up to two pages on each side of the current one alive, so nearby photos are
            // not re-inflated on swipe.
            commodity_detail_img.setOffscreenPageLimit(2);
            // Registers this activity so onPageSelected keeps the page counter in step with
            // swipes.
            commodity_detail_img.addOnPageChangeListener(this);
            // The HTML body is loaded with no base URL, so any relative links in it have nothing
            // to resolve against.
            commodity_detail_info.loadDataWithBaseURL(null, commodityDetail.getData().getContent(), "text/html", "utf-8", null);
        } else {
            ToastUtils.showToast(commodityDetail.getMsg());
        }
    }

    @Override
    public void getCommodityDetailFailed() {
        ToastUtils.showToast("获取商品详情失败");
    }

    @Override
    public void addShoppingCarSuccess(String data) {
        // On code 200, a fresh intent broadcasts "refresh_shopping_car", leaving the shared intent
        // field untouched; other codes show the server message.
        CommentResult result = new Gson().fromJson(data, CommentResult.class);
        if (result.getCode() == 200) {
            ToastUtils.showToast("加入购物车成功");
            Intent intent = new Intent();
            intent.setAction("refresh_shopping_car");
            sendBroadcast(intent);
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void addShoppingCarFailed() {
        ToastUtils.showToast("加入购物车失败");
    }

    @Override
    public void favoriteSuccess(String data) {
        // The parsed response is kept in the result field; only non-200 codes produce a visible
        // message.
        result = gson.fromJson(data, CommentResult.class);
        if (result.getCode() == 200) {
            result.getData();
        } else {
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void favoriteFailed() {
        ToastUtils.showToast("失败");
    }

    /**
     * 调用加入购物车接口
     *
     * @param skuId
     * @param num
     * @param shuxing
     */
    @Override
    public void addShoppingCar(int skuId, int num, String shuxing) {
        // Arguments go to the presenter as goods id, count, spec id and spec text, in that order,
        // all as strings except the spec text.
        mvpPresenter.addShoppingCar(this, SharedPreferencesManager.getToken(), String.valueOf(id),
                String.valueOf(num), String.valueOf(skuId), shuxing);
    }

    /**
     * 当前选择的属性
     *
     * @param count
     * @param attribute
     * @param specId
     */
    @Override
    public void commodityNumber(int count, String attribute, int specId) {
        // Both values are stored even when empty. An empty text or spec id 0 therefore resets sid
        // to 0, and buy-now then reopens the dialog.
        this.sid = specId;
        this.shuxing = attribute;
        if (!attribute.equals("") && specId != 0) {
            choose_specificaion_text.setText("已选：" + attribute);
            try {
                // The count is stored in the detail bean so setUpData can copy it into the order.
                // The catch covers a selection made before the detail has loaded.
                commodityDetail.getData().setNum(count);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            choose_specificaion_text.setText("");
        }
    }

    @Override
    public void rightNowPay() {
        // Follows the same registration and login gate as the click handler before building the
        // order.
        if (registerNoticeDialogShow()) {
            if (SharedPreferencesManager.getToken().equals("")) {
                intent.setClass(CommodityDetailActivity.this, LoginActivity.class);
                startActivity(intent);
            } else {
                setUpData();
            }
        }
    }

    /**
     * Returns true, so every gated branch goes on to the token check.
     */
    public boolean registerNoticeDialogShow() {
        return true;
    }

    /**
     * Callback from RegisterNoticeDialog; it takes no action here.
     */
    @Override
    public void argeeRegsiter() {
    }
}
