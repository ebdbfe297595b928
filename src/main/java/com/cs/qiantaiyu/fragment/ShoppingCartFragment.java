/*
 * Shows the shopping cart as a refreshable list, tracks selection and edit mode, and keeps the
 * bottom bar's total, savings and checkout count in step. A refresh loads the normal cart, and its
 * success callback then requests the failed-item cart. Both are merged into allData, which the
 * adapter, selection handlers and price methods share by position. Select-all, single-item toggles
 * and quantity changes each recompute totals over allData and finish in setPriceView. Checkout
 * passes a copy of every item to CommitOrderActivity; in edit mode the same button deletes and
 * then reloads the cart.
 */
package com.cs.qiantaiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.activity.CommitOrderActivity;
import com.cs.qiantaiyu.adapter.ShoppingCarAdapter;
import com.cs.qiantaiyu.base.BaseMvpFragment;
import com.cs.qiantaiyu.bean.CommentResult;
import com.cs.qiantaiyu.bean.ShoppingCarBean;
import com.cs.qiantaiyu.presenter.ShoppingCarPresenter;
import com.cs.qiantaiyu.util.CommonUtil;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.ShoppingCarVew;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartFragment extends BaseMvpFragment<ShoppingCarPresenter> implements ShoppingCarVew, ShoppingCarAdapter.ShoppingCarSelectListener {


    @BindView(R.id.shoppint_car_layout)
    FrameLayout shoppint_car_layout;

    @BindView(R.id.total_price)
    TextView total_price;//合计
    @BindView(R.id.iv_xuanze)
    ImageView iv_xuanze;//全选图片
    @BindView(R.id.for_save_price)
    TextView for_save_price;
    @BindView(R.id.cart_shopp_moular)
    TextView cart_shopp_moular;//结算
    @BindView(R.id.bianji)
    TextView bianji;//编辑
    @BindView(R.id.shoppint_car_list)
    RecyclerView shoppint_car_list;

    @BindView(R.id.linear)
    LinearLayout linear;//全选
    @BindView(R.id.bottom_operating)
    LinearLayout bottom_operating;//底部操作视图
    @BindView(R.id.shoppint_car_refresh)
    SmartRefreshLayout shoppint_car_refresh;//刷新


    ImmersionBar immersionBar;
    Unbinder unbinder;

    /**
     * While true, the checkout button acts as delete, totals are not computed, and select-all
     * picks every item instead of only those with status 1.
     */
    private boolean isEdit = false;//编辑状态
    private boolean isAllSelect = false;//是否全选了

     private Gson gson = new Gson();
     ShoppingCarBean shoppingCar;
     CommentResult result;

     ShoppingCarAdapter adapter;

    /**
     * These three are reset and recomputed from scratch by each selection handler and rendered by
     * setPriceView.
     */
    private double totalPrice = 0;//总价
    private int selectNum = 0;//选中的数量
    private double thriftPrice = 0;//共计节省
    /**
     * Holds the normal cart followed by the failed cart, in load order; positions passed to
     * ShoppingCarSelect, shoppingCarAdd and shoppingCarReduce index into this list.
     */
    private List<ShoppingCarBean.DataBean> allData = new ArrayList<>();//全部数据
    /**
     * Rebuilt by select-all and single-item toggles; in normal mode it only ever receives selected
     * items whose status is 1.
     */
    private List<ShoppingCarBean.DataBean> selectData = new ArrayList<>();//选中的数据
    /**
     * Selects which cart the next request loads: "1" for the normal cart, "2" for the failed cart,
     * per the sorting comment in getShoppingCarSuccess.
     */
    private String type = "1";
    private TextView emptyButton;
    private LinearLayout emptyLayout;

    @Override
    protected ShoppingCarPresenter createPresenter() {
        return new ShoppingCarPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//避免键盘挤压根布局
        View inflate_layout = super.onCreateView(inflater, container, savedInstanceState);
        // BindView fields are only usable after this bind on the inflated root; unbinder keeps the
        // handle for releasing them.
        unbinder = ButterKnife.bind(this,inflate_layout);

        return inflate_layout;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_shopping_car, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void bindViews(View rootView) {
        immersionBar = ImmersionBar.with(this);
        // titleBar makes ImmersionBar offset shoppint_car_layout so its content sits below the
        // transparent status bar.
        immersionBar.transparentStatusBar().navigationBarEnable(false).titleBar(shoppint_car_layout).init();
        StatusBarUtil.setColor(getActivity(), true);

    }

    @Override
    protected void processLogic() {

        // The adapter receives this fragment as its ShoppingCarSelectListener, so taps on a row
        // arrive in ShoppingCarSelect.
        adapter = new ShoppingCarAdapter(this,mvpPresenter);
        shoppint_car_list.setAdapter(adapter);
        shoppint_car_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // autoRefresh shows the refresh header and fires the OnRefreshListener registered in
        // setListener, which performs the first load.
        shoppint_car_refresh.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        // Reapplies the status bar colour each time the fragment becomes visible again.
        if(!hidden){

            StatusBarUtil.setColor(getActivity(), true);


        }

    }

      /**
     * 刷新购物车，没有选中商品
     */
    public void refreshShoppingCar() {
        // Resets select-all and both amounts before reloading; selectNum is reset afterwards by
        // getShoppingCarSuccess when not in edit mode.
        isAllSelect = false;
        iv_xuanze.setImageResource(R.mipmap.shoppingcart_button_default);

        thriftPrice = 0;
        totalPrice = 0;
        setPriceView();

        shoppint_car_refresh.autoRefresh();
    }


    @Override
    protected void setListener() {
        shoppint_car_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the list and setting type to "1" restarts the two-step load from the
                // normal cart.
                allData.clear();
                type = "1";
                mvpPresenter.getShoppingCar(getActivity(), SharedPreferencesManager.getToken(),type);
            }
        });



    }

    @OnClick({R.id.cart_shopp_moular, R.id.bianji, R.id.ll_quanxuan})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cart_shopp_moular:
                // Builds a comma-separated list of selected cart ids; with ids 5 and 9 selected
                // the buffer ends as "5,9," and the trimmed string is "5,9".
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < allData.size(); i++) {
                    if (allData.get(i).isSelect()) {
                        sb.append(allData.get(i).getCartid() + ",");
                    }
                }
                // An empty buffer means nothing is selected, and returning here keeps the
                // substring below from being asked for a negative end index.
                if (sb.toString().equals("")) {
                    ToastUtils.showToast("请选择购物车商品");
                    return;
                }
                String datas = sb.toString();
                datas = datas.substring(0, datas.length() - 1);//将最后的一个逗号去掉
                // The button text decides the action: outside edit mode setPriceView writes the
                // checkout label, and in edit mode the button reads as delete.
                if (cart_shopp_moular.getText().toString().contains("去结算")) {
                    //为了将全部的商品购物车的id传递出去
                      ShoppingCarBean shoppingCar = new ShoppingCarBean();
                    // Copies every item, selected or not, with its select flag, so the order
                    // screen receives the whole cart and each entry's selection.
                    List<ShoppingCarBean.DataBean> data = new ArrayList<>();
                    for (int i = 0; i < allData.size(); i++) {
                        ShoppingCarBean.DataBean bean = new ShoppingCarBean.DataBean();
                        bean.setNum(allData.get(i).getNum());
                        bean.setGid(allData.get(i).getGid());
                        bean.setPhoto(allData.get(i).getPhoto());
                        bean.setShuxing(allData.get(i).getShuxing());
                        bean.setSid(allData.get(i).getSid());
                        bean.setTitle(allData.get(i).getTitle());
                        bean.setPrice(allData.get(i).getPrice());
                        bean.setPrice_y(allData.get(i).getPrice_y());
                        bean.setType(allData.get(i).getType());
                        bean.setCartid(allData.get(i).getCartid());
                        bean.setSelect(allData.get(i).isSelect());
                        data.add(bean);
                    }
                    shoppingCar.setData(data);

                    // Passing the bean as an extra requires ShoppingCarBean to be Serializable or
                    // Parcelable.
                    Intent intent = new Intent(mContext, CommitOrderActivity.class);
                    intent.putExtra("selectShoppingCar", shoppingCar);
                    intent.putExtra("refreshShoppingCar", true);
                    startActivity(intent);
                } else if (cart_shopp_moular.getText().toString().equals("删除")) {
                    // The ids are only sent to the server after the user confirms in the dialog.
                    delete( datas);
                }
                break;


            // Toggling edit mode clears every selection first, so a selection made for checkout
            // never carries into delete, or the other way round.
            case R.id.bianji:
                //全部不选中
                for (int i = 0; i < allData.size(); i++) {
                    allData.get(i).setSelect(false);
                }

                isAllSelect = false;
                iv_xuanze.setImageResource(R.mipmap.shoppingcart_button_default);
                total_price.setText("¥ 0.0");

                adapter.notifyDataSetChanged();

                // Leaving edit mode: the select-all row returns, the savings label ends up hidden
                // until the next price update, and the checkout count restarts at zero.
                if (isEdit) {
                    isEdit = false;
                    linear.setVisibility(View.VISIBLE);
                    for_save_price.setVisibility(View.VISIBLE);

                    thriftPrice = 0;
                    for_save_price.setVisibility(View.GONE);
                    bianji.setText("编辑");
                    selectNum = 0;
                    cart_shopp_moular.setText("去结算(" + selectNum + ")");
                } else {
                    // Entering edit mode: the select-all row and savings label hide and the button
                    // becomes delete, a label setPriceView leaves alone while isEdit is true.
                    isEdit = true;
                    bianji.setText("完成");
                    linear.setVisibility(View.GONE);
                    for_save_price.setVisibility(View.GONE);
                    cart_shopp_moular.setText("删除");
                }

                adapter.setEdit(isEdit);
                break;
            case R.id.ll_quanxuan:
                // Flips the select-all state; the loop below applies the new state to every item.
                if (isAllSelect) {
                    isAllSelect = false;
                    total_price.setText("¥ 0.0");
                } else {
                    isAllSelect = true;
                }

                totalPrice = 0;
                thriftPrice=0;
                selectNum = 0;
                selectData.clear();

                for (int i = 0; i < allData.size(); i++) {
                    if (isAllSelect) {
                        // Outside edit mode only items with status 1 are ticked, so unavailable
                        // items stay unselected; in edit mode every item is ticked so all can be
                        // deleted.
                        if (!isEdit) {
                            //判断是否是可以购买的商品
                            if (allData.get(i).getStatus() == 1){
                                allData.get(i).setSelect(true);//全选,
                                selectData.add(allData.get(i));//删除是传值用
                            }
                        } else {
                            selectData.add(allData.get(i));//删除是传值用
                            allData.get(i).setSelect(true);//全选
                        }
                    } else {//取消全选
                        allData.get(i).setSelect(false);
                    }
                    // Amounts are computed only when selecting all outside edit mode; deselecting
                    // leaves them at the zero set above.
                    if (!isEdit && isAllSelect) {// 不是编辑状态下算钱
                        //判断是否是可以购买的商品
                        if (allData.get(i).getStatus() == 1) {
                            selectNum += allData.get(i).getNum();//计算购物车中选中商品的数量
                            // Type 1 items bill price for users whose marriagevip_state is not 1
                            // and count price_y minus price per unit as savings; every other case
                            // bills price_y. For price "80", price_y "100" and num 2 the first
                            // case adds 160 to the total and 40 to the savings, while the second
                            // adds 200. A price string that is not a number makes parseDouble
                            // throw NumberFormatException.
                            if (allData.get(i).getType() == 1) {
                                if (SharedPreferencesManager.getIntValue("marriagevip_state") != 1) {
                                    totalPrice += Double.parseDouble(allData.get(i).getPrice()) * allData.get(i).getNum();
                                    //当时普通用户 计算婚嫁产品节省下的钱
                                    thriftPrice += (Double.parseDouble(allData.get(i).getPrice_y()) - Double.parseDouble(allData.get(i).getPrice())) * allData.get(i).getNum();
                                } else {
                                    totalPrice += Double.parseDouble(allData.get(i).getPrice_y()) * allData.get(i).getNum();
                                }
                            } else {
                                totalPrice += Double.parseDouble(allData.get(i).getPrice_y()) * allData.get(i).getNum();
                            }
                        }
                    }
                }

                // If nothing could be selected, for example when every item has a status other
                // than 1, select-all is turned back off so the icon stays unchecked.
                if(selectData.isEmpty()){
                    isAllSelect = false;
                    iv_xuanze.setImageResource(R.mipmap.shoppingcart_button_default);

                }else{
                    isAllSelect = true;
                    iv_xuanze.setImageResource(R.mipmap.shoppingcart_button_select);
                }

                 setPriceView();

                adapter.notifyDataSetChanged();//刷新数据改变
                break;
        }
    }

    /**
     * Hides the savings label when the saving is exactly zero, as when no type 1 item billed at
     * price is selected, and formats both amounts to two decimals, so 160 shows as 160.00.
     */
    public void setPriceView() {
        //共计节省 以及底部的布局的显示隐藏
        if (thriftPrice == 0) {
            for_save_price.setVisibility(View.GONE);
        } else {
            for_save_price.setVisibility(View.VISIBLE);
            for_save_price.setText("为您节省" + String.format("%.2f", thriftPrice) + "元");
        }

        total_price.setText("￥" + String.format("%.2f",totalPrice));
        // In edit mode the button keeps its delete label, which OnClick compares against to choose
        // between checkout and delete.
        if (!isEdit) {
            cart_shopp_moular.setText("去结算(" + selectNum + ")");
        }
    }

    private void delete(final String datas) {
        // The first button only closes the dialog; the second closes it and sends the
        // comma-separated cart ids, whose result arrives in shoppingCarDelete.
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("您确定要删除吗？").style(1).titleTextSize(20).show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }

        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                mvpPresenter.shoppingCarDelete(getActivity(),SharedPreferencesManager.getToken(),datas);

            }
        });
    }


    /**
     * 获得购物车数据成功后执行
     */
    @Override
    public void getShoppingCarSuccess(String json) {
        Logger.e("购物车："+json);
        // Cleared again here because the reload after a delete calls the presenter directly,
        // skipping the refresh listener's clear; without this the old items would stay in the
        // list.
        allData.clear();
        iv_xuanze.setImageResource(R.mipmap.shoppingcart_button_default);
        isAllSelect = false;
        shoppingCar = gson.fromJson(json,ShoppingCarBean.class);
        // A non-200 code shows the server message but still goes on to request the failed cart
        // below.
        if(shoppingCar.getCode()==200){
            if(shoppingCar.getData()!=null){
                allData.addAll(shoppingCar.getData());
            }
        }else{
            ToastUtils.showToast(shoppingCar.getMsg());
        }

        //排序方式 代表正常购物车 失效购物车
        if(type.equals("2")){
            shoppint_car_refresh.finishRefresh();
        }
        // On the normal path type is still "1" at the check above, so the refresh stays open until
        // the failed-cart callback ends it; switching to "2" makes the request below fetch the
        // failed cart.
        type = "2";
        //设置价格
        if (!isEdit) {
            selectNum = 0;
            cart_shopp_moular.setText("去结算(" + selectNum + ")");
        }
        mvpPresenter.getFailureShoppingCar(getActivity(),SharedPreferencesManager.getToken(),type);
    }

    /**
     * 根据选中或删除 重新计算价格
     */
    public void getTotalPrice(){
        // Recomputes amounts after a quantity change; unlike ShoppingCarSelect it counts every
        // selected item regardless of status and leaves selectData as it is, and in edit mode all
        // three stay zero.
        totalPrice = 0;
        thriftPrice=0;
        selectNum = 0;

        for(int i=0;i<allData.size();i++){
            if (!isEdit) {
                //判断是否是可以购买的商品并且勾选了
                if (allData.get(i).isSelect() ) {
                    selectNum += allData.get(i).getNum();//计算购物车中选中商品的数量
                    if (allData.get(i).getType() == 1) {
                        if (SharedPreferencesManager.getIntValue("marriagevip_state") != 1) {
                            totalPrice += Double.parseDouble(allData.get(i).getPrice()) * allData.get(i).getNum();
                            //当时普通用户 计算婚嫁产品节省下的钱
                            thriftPrice += (Double.parseDouble(allData.get(i).getPrice_y()) - Double.parseDouble(allData.get(i).getPrice())) * allData.get(i).getNum();
                        } else {
                            totalPrice += Double.parseDouble(allData.get(i).getPrice_y()) * allData.get(i).getNum();
                        }
                    } else {
                        totalPrice += Double.parseDouble(allData.get(i).getPrice_y()) * allData.get(i).getNum();
                    }
                }
            }
        }

        setPriceView();

    }

    @Override
    public void getShoppingCarFailed() {

        // The failed-cart request is never made after this failure, so the refresh has to be
        // finished here.
        ToastUtils.showToast("获得购物车数据失败");
        shoppint_car_refresh.finishRefresh();
    }

    /**
     * 获得失效购物车数据
     * @param json
     */

    @Override
    public void getFailureShoppingCarSuccess(String json) {
        Logger.e("购物车："+json);
        // Ends the refresh that the normal-cart load left open.
        shoppint_car_refresh.finishRefresh();

        shoppingCar = gson.fromJson(json,ShoppingCarBean.class);
        if(shoppingCar.getCode()!=200){
            ToastUtils.showToast(shoppingCar.getMsg());
        }else if(shoppingCar.getData()!=null){
            allData.addAll(shoppingCar.getData());
        }
        // The list and the bottom bar show the normal cart even when no failed items came back.
        // Emptiness is checked after both loads are merged, so the bottom bar and edit
        // button hide only when both carts are empty.
        if(allData.isEmpty()){
            //隐藏底部操作布局，以及编辑按钮
            bottom_operating.setVisibility(View.GONE);
            bianji.setVisibility(View.GONE);
        }else{
            //显示底部操作布局，以及编辑按钮
            bottom_operating.setVisibility(View.VISIBLE);
            bianji.setVisibility(View.VISIBLE);
        }
        // Attaches a click handler to the empty-state button of the returned layout; a click only
        // sends a broadcast carrying the action string below.
        emptyLayout = CommonUtil.setListData(adapter,true,allData,0,20,CommonUtil.EMPTY_CART);
        emptyButton = emptyLayout.findViewById(R.id.empty_view_btn);
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("to_homgpage");
                mContext.sendBroadcast(intent);
            }
        });



    }

    @Override
    public void getFailureShoppingCarFailed() {
        ToastUtils.showToast("获得购物车数据失败");
        // As with the normal cart, a failure here still ends the refresh.
        shoppint_car_refresh.finishRefresh();

    }


    /**
     * positon indexes allData; the local quantity rises by one only after the server returns code
     * 200, and then getTotalPrice recomputes the bottom bar.
     */
    @Override
    public void shoppingCarAdd(String json,int positon) {
        result = gson.fromJson(json,CommentResult.class);
        if(result.getCode()==200){

            //设置数量
            allData.get(positon).setNum(allData.get(positon).getNum()+1);
            adapter.notifyDataSetChanged();
            //更新总结
            getTotalPrice();

        }else{
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void shoppingCarAddFailed() {
        ToastUtils.showToast("操作失败");

    }

    /**
     * Mirrors shoppingCarAdd, lowering the local quantity by one after a 200 response.
     */
    @Override
    public void shoppingCarReduce(String json,int positon) {
        result = gson.fromJson(json,CommentResult.class);
        if(result.getCode()==200){
            //设置数量
            allData.get(positon).setNum(allData.get(positon).getNum()-1);
            adapter.notifyDataSetChanged();
            //更新总结
            getTotalPrice();
        }else{
            ToastUtils.showToast(result.getMsg());
        }

    }
    @Override
    public void shoppingCarReduceFailed() {
        ToastUtils.showToast("操作失败");

    }

    /**
     * Sets type back to "1" and requests the normal cart directly, so the two-step load runs again
     * without the refresh listener; getShoppingCarSuccess clears the old items first.
     */
    @Override
    public void shoppingCarDelete(String json) {
        result = gson.fromJson(json,CommentResult.class);
        if(result.getCode()==200){
            ToastUtils.showToast("删除成功");
            type = "1";
            //刷新购物车时调用两个接口来执行刷新
            mvpPresenter.getShoppingCar(getActivity(),SharedPreferencesManager.getToken(),type);
        }else{
            ToastUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void shoppingCarDeleteFailed() {

    }

    /**
     * Toggles one item, then rebuilds the amounts, selectData and the select-all state in a single
     * pass over allData.
     */
    @Override
    public void ShoppingCarSelect(int position) {

        isAllSelect = false;
        iv_xuanze.setImageResource(R.mipmap.shoppingcart_button_default);

        if(allData.get(position).isSelect()){
            allData.get(position).setSelect(false);
        }else{
            allData.get(position).setSelect(true);
        }

        adapter.notifyDataSetChanged();
        //改变数据源
        totalPrice = 0;
        thriftPrice=0;
        selectNum = 0;
        selectData.clear();

        // Starts as true, and any unselected item that counts in the current mode turns it off. In
        // normal mode items whose status is not 1 are skipped, so two buyable items both ticked
        // plus one unavailable item still show select-all as checked.
        isAllSelect = true;


        for (int i = 0; i < allData.size(); i++) {

            if (isEdit) {//编辑状态
                if (!allData.get(i).isSelect()) {
                    isAllSelect = false;
                } else {
                    selectData.add(allData.get(i));//删除是传值用
                }
            } else {
                //判断是否是可以购买的商品
                if (allData.get(i).getStatus() == 1) {
                    if (allData.get(i).isSelect()) {
                        selectData.add(allData.get(i));//保存传值用
                        selectNum += allData.get(i).getNum();//计算购物车中选中商品的数量
                        if (allData.get(i).getType() == 1) {
                            if (SharedPreferencesManager.getIntValue("marriagevip_state") != 1) {
                                totalPrice += Double.parseDouble(allData.get(i).getPrice()) * allData.get(i).getNum();
                                //当时普通用户 计算婚嫁产品节省下的钱
                                thriftPrice += (Double.parseDouble(allData.get(i).getPrice_y()) - Double.parseDouble(allData.get(i).getPrice())) * allData.get(i).getNum();
                            } else {
                                totalPrice += Double.parseDouble(allData.get(i).getPrice_y()) * allData.get(i).getNum();
                            }
                        } else {
                            totalPrice += Double.parseDouble(allData.get(i).getPrice_y()) * allData.get(i).getNum();
                        }
                    } else {
                        isAllSelect = false;
                    }
                }
            }
        }

        // total_price is written here, but setPriceView right below replaces it with the formatted
        // total.
        if(!isAllSelect){
            iv_xuanze.setImageResource(R.mipmap.shoppingcart_button_default);
            total_price.setText("¥ 0.0");
        }else{
            iv_xuanze.setImageResource(R.mipmap.shoppingcart_button_select);

        }
        setPriceView();
    }

}
