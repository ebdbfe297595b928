/*
 * Shows the user's completed orders as a paged list with pull-to-refresh and load-more, and offers
 * a repeat purchase for each order. Every resume triggers a refresh, which resets page to 1 and
 * asks OrderListPresenter for status "40". The presenter answers through the OrderListView
 * callbacks, which parse the JSON with one shared Gson; the page number decides how the adapter is
 * filled. Tapping "再次购买" requests the order's details and, on success, turns its products into a
 * cart bean opened in CommitOrderActivity. Tapping a row opens OrderDetailActivity, and confirming
 * the cancel dialog calls deleteOrder, whose success refreshes the list.
 */
package com.cs.qiantaiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.activity.CommitOrderActivity;
import com.cs.qiantaiyu.activity.OrderDetailActivity;
import com.cs.qiantaiyu.base.BaseMvpFragment;
import com.cs.qiantaiyu.bean.AllOrderBean;
import com.cs.qiantaiyu.bean.CommentResult;
import com.cs.qiantaiyu.bean.OrderDetailBean;
import com.cs.qiantaiyu.bean.ShoppingCarBean;
import com.cs.qiantaiyu.customview.CancelOrderDialog;
import com.cs.qiantaiyu.customview.CustomRoundAngleImageView;
import com.cs.qiantaiyu.presenter.OrderListPresenter;
import com.cs.qiantaiyu.util.CommonUtil;
import com.cs.qiantaiyu.util.ImageLoader;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.OrderListView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderCompletedFragment extends BaseMvpFragment<OrderListPresenter> implements OrderListView,CancelOrderDialog.ComfireCancelOrderListener {

	@BindView(R.id.order_list)
	RecyclerView order_list;
	@BindView(R.id.order_smartRefresh)
	SmartRefreshLayout order_smartRefresh;

	Unbinder unbinder;
	CancelOrderDialog cancelOrderDialog;

	private OrderAdapter orderAdapter;
	/**
	 * Page last requested: set to 1 by a refresh, incremented by each load-more before its
	 * request, and stepped back by the failure handler.
	 */
	int page=1;
	private Gson gson=new Gson();
	/**
	 * Last parsed responses, overwritten by each callback and read only inside the callback that
	 * parsed them.
	 */
	AllOrderBean allOrder;
	CommentResult result;
	OrderDetailBean orderDetail;
	@Override
	protected OrderListPresenter createPresenter() {
		return new OrderListPresenter(this);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Pans instead of resizing when the keyboard opens. This changes the host activity's
		// window, not only this fragment.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		View view=super.onCreateView(inflater, container, savedInstanceState);
		// Binds order_list and order_smartRefresh into the view returned by the base class.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected View loadViewLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
		return inflater.inflate(R.layout.fragment_all_order,container,false);
	}

	@Override
	protected void processLogic() {
	}
	@Override
	public void onResume() {
		super.onResume();
		// Refreshes on every resume, including returns from OrderDetailActivity or
		// CommitOrderActivity. autoRefresh reaches the OnRefreshListener set in setListener, which
		// resets the page.
		order_smartRefresh.autoRefresh();
	}
	@Override
	protected void bindViews(View view) {
		// This fragment is passed as the dialog's listener, so its confirmation arrives in
		// comfireCancelOrder. The title is removed and the window background made transparent so
		// that only the dialog's own layout shows.
		cancelOrderDialog = new CancelOrderDialog(mContext, this);
		cancelOrderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		cancelOrderDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


		orderAdapter=new OrderAdapter();
		order_list.setAdapter(orderAdapter);
		LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		order_list.setLayoutManager(layoutManager);
	}

	@Override
	protected void setListener() {
		// Both listeners send the same status "40" request and differ only in the page. A refresh
		// forces 1, while a load-more advances first, e.g. from 2 to 3 after two loaded pages.
		order_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				page=1;
				mvpPresenter.
					getOrderList(getActivity(), SharedPreferencesManager.getToken(),"40",page+"");

			}
		});
		order_smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				page++;
				mvpPresenter.
					getOrderList(getActivity(), SharedPreferencesManager.getToken(),"40",page+"");

			}
		});
	}


	//获取订单列表成功
	@Override
	public void getOrderListSuccess(String result) {
		// Both indicators are stopped before parsing, whichever gesture started the request, so an
		// error code or a throwing parse does not leave a spinner running.
		order_smartRefresh.finishRefresh();
		order_smartRefresh.finishLoadMore();

		allOrder=gson.fromJson(result,AllOrderBean.class);
		if(allOrder.getCode()==200){
			if(allOrder.getData()!=null){
				// setListData gets true for page 1 and false for every later page, with the same
				// 0, 20 and empty-order arguments. A null data list leaves the adapter as it was.
				if(page==1){
					CommonUtil.setListData(orderAdapter,true,allOrder.getData(),0,20,CommonUtil.EMPTY_ORDER);
				}else{
					CommonUtil.setListData(orderAdapter,false,allOrder.getData(),0,20,CommonUtil.EMPTY_ORDER);

				}
			}
		}else {
			// Any code other than 200 shows the server's message and leaves the list untouched.
			ToastUtils.showToast(allOrder.getMsg());
		}
	}


	//获取订单列表失败
	@Override
	public void getOrderListFailed() {
		// A failed load-more gives its page back, so the next one asks for it again.
		if (page > 1) page--;
		order_smartRefresh.finishRefresh();
		order_smartRefresh.finishLoadMore();
		ToastUtils.showToast("获取订单列表失败");
	}
	//取消订单成功
	@Override
	public void deleteOrderSuccess(String result) {
		this.result=gson.fromJson(result,CommentResult.class);
		// On success the list is reloaded from page 1 through autoRefresh.
		if(this.result.getCode()==200){
			ToastUtils.showToast("取消成功");
			order_smartRefresh.autoRefresh();
		}else{
			ToastUtils.showToast(this.result.getMsg());
		}
	}
	//取消订单失败
	@Override
	public void deleteOrderFailed() {
		ToastUtils.showToast("取消订单失败");
	}

	//提醒发货成功
	@Override
	public void remindSendSuccess(String result) {
		this.result=gson.fromJson(result,CommentResult.class);
		if(this.result.getCode()==200){
			ToastUtils.showToast("已提醒商家");
		}else{
			ToastUtils.showToast(this.result.getMsg());
		}
	}
	//提醒发货失败
	@Override
	public void remindSendFailed() {
		ToastUtils.showToast("提醒商家发货失败");
	}

	//获取订单详情成功
	@Override
	public void getOrderDetailSuccess(String result) {
		// Reached after a "再次购买" tap. Only a 200 response with data and a non-null product list
		// opens checkout; any other 200 response does nothing.
		orderDetail=gson.fromJson(result,OrderDetailBean.class);
		if(orderDetail.getCode()==200){
			if(orderDetail.getData()!=null){
				if(orderDetail.getData().getOrder_product()!=null){
					Intent intent=new Intent();
					ShoppingCarBean shoppingCarBean=new ShoppingCarBean();
					List<ShoppingCarBean.DataBean> carBeans=new ArrayList<>();
					// Each ordered product becomes one cart line. The order's price fills both
					// price and price_y, cartid is set to 0, and the line is marked selected.
					for(int i=0;i<orderDetail.getData().getOrder_product().size();i++){
						ShoppingCarBean.DataBean dataBean=new ShoppingCarBean.DataBean();
						dataBean.setNum(orderDetail.getData().getOrder_product().get(i).getNum());
						dataBean.setGid(orderDetail.getData().getOrder_product().get(i).getGid());
						dataBean.setPhoto(orderDetail.getData().getOrder_product().get(i).getImg());
						dataBean.setShuxing(orderDetail.getData().getOrder_product().get(i).getShuxing());
						dataBean.setSid(orderDetail.getData().getOrder_product().get(i).getSid());
						dataBean.setTitle(orderDetail.getData().getOrder_product().get(i).getName());
						dataBean.setPrice(orderDetail.getData().getOrder_product().get(i).getPrice());
						dataBean.setPrice_y(orderDetail.getData().getOrder_product().get(i).getPrice());
						dataBean.setCartid(0);
						dataBean.setSelect(true);
						carBeans.add(dataBean);
					}
					shoppingCarBean.setData(carBeans);
					intent.setClass(mContext,CommitOrderActivity.class);
					// Passed under the "selectShoppingCar" key. putExtra with an object requires
					// the bean to be Serializable or Parcelable.
					intent.putExtra("selectShoppingCar",shoppingCarBean);
					startActivity(intent);
				}
			}
		}else {
			ToastUtils.showToast(orderDetail.getMsg());
		}
	}
	@Override
	public void getOrderDetailFailed() {

	}

	//确认收货成功
	@Override
	public void comfireReceiveSuccess(String result) {

	}

	//确认收货失败
	@Override
	public void comfireReceiveFailed() {

	}

	/**
	 * Row adapter that starts with an empty list. Every row is rendered as a completed order whose
	 * first button reads "再次购买".
	 */
	public class OrderAdapter extends BaseQuickAdapter<AllOrderBean.DataBean, BaseViewHolder> {

		public OrderAdapter() {
			super(R.layout.item_order_list, new ArrayList<>());
		}

		@Override
		protected void convert(BaseViewHolder helper, AllOrderBean.DataBean item) {
			// Views are looked up with findViewById on each bind, not through the holder's view
			// cache.
			TextView order_button_one=helper.itemView.findViewById(R.id.order_button_one);
			TextView order_button_two=helper.itemView.findViewById(R.id.order_button_two);
			TextView order_button_three=helper.itemView.findViewById(R.id.order_button_three);
			TextView order_state=helper.itemView.findViewById(R.id.order_state);

			TextView order_time=helper.itemView.findViewById(R.id.order_time);
			TextView order_commodity_title=helper.itemView.findViewById(R.id.order_commodity_title);
			TextView order_commodity_spec=helper.itemView.findViewById(R.id.order_commodity_spec);
			TextView order_commodity_price=helper.itemView.findViewById(R.id.order_commodity_price);
			TextView order_num_total=helper.itemView.findViewById(R.id.order_num_total);
			TextView order_commodity_number=helper.itemView.findViewById(R.id.order_commodity_number);

			CustomRoundAngleImageView order_commodity_img=helper.itemView.findViewById(R.id.order_commodity_img);
			order_state.setText("已完成");
			order_state.setTextColor(getResources().getColor(R.color.color_333));


			ImageLoader.defaultWith(mContext, item.getImg(),order_commodity_img);
			order_commodity_title.setText(item.getName());
			order_time.setText(item.getAddtime());

			order_commodity_spec.setText(item.getShuxing());
			order_commodity_number.setText("× "+item.getG_num());
			order_commodity_price.setText("￥"+item.getG_price());

			// Summary line, e.g. product_num 3 and price 59.00 give "共3种  合计：￥59.00".
			order_num_total.setText("共"+item.getProduct_num()+"种  合计：￥"+item.getPrice());
			order_button_one.setVisibility(View.VISIBLE);

			order_button_one.setText("再次购买");
			order_button_one.setTextColor(getResources().getColor(R.color.color_d53625));
			order_button_one.setBackground(getResources().getDrawable(R.drawable.circle_d53625_white__button));

			// The text check passes whenever the text set just above is unchanged. The tap asks
			// the presenter for this order's details, and getOrderDetailSuccess completes the
			// repeat purchase.
			order_button_one.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(order_button_one.getText().toString().equals("再次购买")){
						//再次购买调用订单详情接口获取当时购买的商品,并且调到结算界面
						mvpPresenter.orderDetail(getActivity(), SharedPreferencesManager.getToken(), String.valueOf(item.getId()));
					}
				}
			});

			helper.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the detail screen with type 3 plus the order id and order number, both
					// converted to strings.
					Intent intent=new Intent(mContext,OrderDetailActivity.class);
					intent.putExtra("type",3);
					intent.putExtra("id",String.valueOf(item.getId()));
					intent.putExtra("orderNum",String.valueOf(item.getOrder_sn()));
					mContext.startActivity(intent);
				}
			});
		}
	}

	@Override
	public void comfireCancelOrder(String id) {
		// Called by the dialog with the id of the order to cancel. The outcome arrives in
		// deleteOrderSuccess or deleteOrderFailed.
		mvpPresenter.deleteOrder(getActivity(), SharedPreferencesManager.getToken(),id+"");
	}
}
