/*
 * Shows the cart rows: photo, title, spec, count, price, and a check mark drawn from each item's
 * select flag. The adapter keeps no selection of its own. A tap on the check mark reports the row
 * position to ShoppingCarSelectListener. The plus and minus buttons send the token, the cart id
 * and the row position to ShoppingCarPresenter. Edit mode, switched with setEdit, only changes
 * whether rows with a status other than 1 show their check mark.
 */
package com.cs.qiantaiyu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.bean.ShoppingCarBean;
import com.cs.qiantaiyu.presenter.ShoppingCarPresenter;
import com.cs.qiantaiyu.util.ImageLoader;
import com.cs.qiantaiyu.util.SharedPreferencesManager;

import java.util.ArrayList;

/**
 * 购物车列表。勾选交给 ShoppingCarSelectListener，加减数量交给 ShoppingCarPresenter，
 * status 不为 1 的商品显示为已失效。
 */
public class ShoppingCarAdapter extends BaseQuickAdapter<ShoppingCarBean.DataBean, BaseViewHolder> {

    /**
     * Receives the adapter position of each tapped check mark and decides what selecting means.
     */
    private ShoppingCarSelectListener listener;
    private ShoppingCarPresenter presenter;
    /**
     * Only affects rows with a status other than 1; every other row looks the same in both modes.
     */
    private boolean isEdit = false;//编辑状态

    public interface ShoppingCarSelectListener {
        void ShoppingCarSelect(int position);
    }

    public ShoppingCarAdapter(ShoppingCarSelectListener listener, ShoppingCarPresenter presenter) {
        super(R.layout.item_shopping_car, new ArrayList<ShoppingCarBean.DataBean>());
        this.listener = listener;
        this.presenter = presenter;
    }

    /**
     * Redraws every row, because each row reads isEdit only during convert.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShoppingCarBean.DataBean item) {
        ImageView select = helper.getView(R.id.item_car_select);
        ImageView img = helper.getView(R.id.item_car_img);
        TextView title = helper.getView(R.id.item_car_title);
        TextView spec = helper.getView(R.id.item_car_spec);
        TextView price = helper.getView(R.id.item_car_price);
        TextView failure = helper.getView(R.id.item_car_failure);
        View numberLayout = helper.getView(R.id.item_car_number_layout);
        TextView reduce = helper.getView(R.id.item_car_reduce);
        TextView number = helper.getView(R.id.item_car_number);
        TextView add = helper.getView(R.id.item_car_add);

        ImageLoader.defaultWith(mContext, item.getPhoto(), img);
        title.setText(item.getTitle());
        spec.setText(item.getShuxing());
        // The count comes from the item's num. The plus and minus taps do not change it here; only
        // the presenter call can.
        number.setText(String.valueOf(item.getNum()));
        // Same price rule as the order screen: type 2 and members pay price_y.
        if (item.getType() == 2) {
            price.setText("￥" + item.getPrice_y());
        } else {
            if (SharedPreferencesManager.getIntValue("marriagevip_state") == 1) {
                price.setText("￥" + item.getPrice_y());
            } else {
                price.setText("￥" + item.getPrice());
            }
        }
        // The mark only mirrors item.isSelect(); tapping it does not change the image here.
        select.setImageResource(item.isSelect() ? R.mipmap.shoppingcart_button_select : R.mipmap.shoppingcart_button_default);

        // A row that can no longer be bought can only be picked in edit mode, to delete it.
        if (item.getStatus() == 1) {
            failure.setVisibility(View.GONE);
            numberLayout.setVisibility(View.VISIBLE);
            select.setVisibility(View.VISIBLE);
        } else {
            failure.setVisibility(View.VISIBLE);
            numberLayout.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the check mark's space, so invalid rows stay
            // aligned with the other rows outside edit mode.
            select.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        }

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it reflects any moves since the row was
                // bound.
                listener.ShoppingCarSelect(helper.getAdapterPosition());
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read from preferences on each tap. The cart id is sent as a string,
                // along with the row's current position.
                presenter.shoppingCarAdd(mContext, SharedPreferencesManager.getToken(), String.valueOf(item.getCartid()), helper.getAdapterPosition());
            }
        });
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count stays at least 1; the row is removed through edit mode.
                if (item.getNum() > 1) {
                    presenter.shoppingCarReduce(mContext, SharedPreferencesManager.getToken(), String.valueOf(item.getCartid()), helper.getAdapterPosition());
                }
            }
        });
    }
}
