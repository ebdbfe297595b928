/*
 * Builds a two-pane category screen: a left list of top-level categories and a right list that
 * flattens each category into a header row followed by its item rows. The presenter is asked for
 * the data, and getClassifySuccess parses the JSON reply with Gson and fills mLeftList, then
 * mRightList, then indexMap. The two lists then drive each other: clicking a left row scrolls the
 * right list to that category's header, and scrolling the right list highlights the left row whose
 * header is topmost. Click listeners are attached only if the adapters already exist when
 * setListener runs.
 */
package com.cs.qiantaiyu.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.adapter.LeftAdapter;
import com.cs.qiantaiyu.adapter.RightAdapter;
import com.cs.qiantaiyu.adapter.SimpleRecyclerAdapter;
import com.cs.qiantaiyu.base.BaseMvpFragment;
import com.cs.qiantaiyu.bean.ClassifyBean;
import com.cs.qiantaiyu.bean.SortBean;
import com.cs.qiantaiyu.bean.SortItem;
import com.cs.qiantaiyu.presenter.ClassifyPresenter;
import com.cs.qiantaiyu.util.MyUtils;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.ClassifyView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyFragment extends BaseMvpFragment<ClassifyPresenter> implements ClassifyView{

	@BindView(R.id.rv_sort_left)
	RecyclerView leftRecyclerView;

	@BindView(R.id.classify_title)
	TextView classify_title;

	@BindView(R.id.rv_sort_right)
	RecyclerView rightRecyclerView;

	public ImmersionBar immersionBar;

	private LeftAdapter leftAdapter;
	private RightAdapter rightAdapter;

	/**
	 * One SortBean per top-level category, in server order; its index is the left-list position.
	 */
	private final List<SortBean> mLeftList = new ArrayList<>();
	/**
	 * Flattened rows for the right list: a header row (viewType 0) per category, then its item
	 * rows (viewType 1).
	 */
	private final List<SortItem> mRightList = new ArrayList<>();
	/**
	 * Maps a left-list index to the right-list index of that category's header row, used to jump
	 * from a left click.
	 */
	private final Map<Integer, Integer> indexMap = new HashMap<>();

	ClassifyBean classify;

	Unbinder unbinder;

	@Override
	protected ClassifyPresenter createPresenter() {
		return new ClassifyPresenter(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Pans the window rather than resizing it when the soft keyboard appears.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The binder is kept so the ButterKnife field bindings can be released later.
		unbinder = ButterKnife.bind(this,view);
		return view;
	}

	@Override
	protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_classify,container,false);
	}

	@Override
	protected void bindViews(View view) {
		immersionBar = ImmersionBar.with(this);
		// Makes the status bar transparent and has ImmersionBar offset classify_title so the title
		// does not sit under it.
		immersionBar.transparentStatusBar().navigationBarEnable(false).titleBar(classify_title).init();
		StatusBarUtil.setColor(getActivity(), true);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// The status bar style is applied again each time the fragment becomes visible after being
		// hidden.
		if(!hidden){
			StatusBarUtil.setColor(getActivity(), true);
		}
	}

	@Override
	protected void processLogic() {
		// The adapters created next are used later, when the result reaches getClassifySuccess.
		mvpPresenter.getCatogroyList(getActivity());
		leftAdapter = new LeftAdapter();
		rightAdapter = new RightAdapter();
	}

	@Override
	protected void setListener() {
		if (leftAdapter != null) {
			leftAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SortBean>() {

				@Override
				public void onItemClick(SortBean bean, int position) {
					leftAdapter.setSelectedPosition(position);
					// Centres the tapped row in the left list, then puts its category header at
					// the very top of the right list with a zero offset.
					MyUtils.moveToMiddle(leftRecyclerView, position);
					GridLayoutManager manager = (GridLayoutManager) rightRecyclerView.getLayoutManager();
					manager.scrollToPositionWithOffset(indexMap.get(position), 0);
				}
			});
		}

		rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				GridLayoutManager manager = (GridLayoutManager) rightRecyclerView.getLayoutManager();
				int firstPosition = manager.findFirstVisibleItemPosition();
				// No visible item when the list is empty
				if (firstPosition == RecyclerView.NO_POSITION) {
					return;
				}
				// Only header rows carry their category index here, and item rows are skipped by
				// the -1 check, so the left selection changes only when a header is the first
				// visible row.
				if (mRightList.get(firstPosition).position != -1) {
					MyUtils.moveToMiddle(leftRecyclerView, mRightList.get(firstPosition).position);
					leftAdapter.setSelectedPosition(mRightList.get(firstPosition).position);
				}
			}
		});

		if (rightAdapter != null) {
			rightAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SortItem>() {
				@Override
				public void onItemClick(SortItem item, int position) {
					// Tapping an item row only shows its name in a short toast.
					Toast.makeText(getActivity(), item.name, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	@Override
	public void getClassifySuccess(String data) {

		// Each successful reply is parsed into a fresh ClassifyBean; only code 200 is treated as
		// success, and any other code shows the server's message.
		classify = new Gson().fromJson(data, ClassifyBean.class);

		if(classify.getCode() == 200){

			if(classify.getData() != null){

				// Copies each category and its items into SortBean and SortBean.ListBean objects.
				for(int i=0;i<classify.getData().size();i++){

					SortBean leftBean = new SortBean();
					leftBean.bigSortId = classify.getData().get(i).getId();
					leftBean.bigSortName = classify.getData().get(i).getCname();

					List<SortBean.ListBean> listBeans = new ArrayList<>();

					for(int j=0;j<classify.getData().get(i).getList().size();j++){
						SortBean.ListBean listBean = new SortBean.ListBean();
						listBean.smallSortId = classify.getData().get(i).getList().get(j).getId();
						listBean.smallSortName = classify.getData().get(i).getList().get(j).getTitle();

						listBean.title = classify.getData().get(i).getList().get(j).getTitle();
						listBean.photo = classify.getData().get(i).getList().get(j).getPhoto();
						listBean.price = classify.getData().get(i).getList().get(j).getPrice();
						listBean.price_y = classify.getData().get(i).getList().get(j).getPrice_y();
						listBean.text = classify.getData().get(i).getList().get(j).getText();
						listBean.xiaoliang = classify.getData().get(i).getList().get(j).getXiaoliang();
						listBean.type = classify.getData().get(i).getList().get(j).getType();

						listBeans.add(listBean);
					}

					leftBean.list = listBeans;

					mLeftList.add(leftBean);

				}


				// Example: category A with 2 items and B with 3 gives rows A(0), a1, a2, B(3), b1,
				// b2, b3; headers store their category index i in position.
				for (int i = 0; i < mLeftList.size(); i++) {
					SortItem item = new SortItem();
					item.viewType = 0;
					item.id = mLeftList.get(i).bigSortId;
					item.name = mLeftList.get(i).bigSortName;
					item.position = i;
					mRightList.add(item);
					for(int j=0;j<mLeftList.get(i).list.size();j++){

						item = new SortItem();

						item.viewType = 1;
						item.id = mLeftList.get(i).list.get(j).smallSortId;
						item.name = mLeftList.get(i).list.get(j).smallSortName;
						item.title = mLeftList.get(i).list.get(j).title;
						item.photo = mLeftList.get(i).list.get(j).photo;
						item.price = mLeftList.get(i).list.get(j).price;
						item.price_y = mLeftList.get(i).list.get(j).price_y;
						item.text = mLeftList.get(i).list.get(j).text;
						item.xiaoliang = mLeftList.get(i).list.get(j).xiaoliang;
						item.type = mLeftList.get(i).list.get(j).type;

						mRightList.add(item);
					}
				}
				// With the example above this yields indexMap {0→0, 1→3}.
				for (int i = 0; i < mRightList.size(); i++) {
					if (mRightList.get(i).position != -1) {
						indexMap.put(mRightList.get(i).position, i);
					}
				}

				leftRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
				SimpleItemAnimator animator = (SimpleItemAnimator) leftRecyclerView.getItemAnimator();
				// Turns off change animations, so item-change updates such as moving the selection
				// highlight redraw without the cross-fade.
				animator.setSupportsChangeAnimations(false);
				leftAdapter.setListData(mLeftList);
				leftRecyclerView.setAdapter(leftAdapter);


				// A span count of 1 with every row taking span 1 gives a single column, so headers
				// and items each fill the full width.
				GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
				manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
					@Override
					public int getSpanSize(int position) {
						return 1;
					}
				});
				rightRecyclerView.setLayoutManager(manager);
				rightAdapter.setListData(mRightList);
				rightRecyclerView.setAdapter(rightAdapter);
			}
		}else{
			ToastUtils.showToast(classify.getMsg());
		}
	}

	@Override
	public void getClassifyFailed() {
		// Called when the category request fails; it shows a fixed toast message.
		ToastUtils.showToast("获取分类数据失败");
	}
}
