/*
 * Shows a full-width dialog that slides up from the bottom, where the user picks one product spec
 * from a label list and a quantity, then adds it to the cart or buys it now. setData fills the
 * labels, price, image and text from the attribute beans. The label listener records the chosen
 * spec's id, name, price and stock, and the plus and minus buttons keep chooseNumber between 1 and
 * that stock while recomputing totalPrice. Views are looked up only in onCreate, so setData,
 * setFlag and getLabel depend on the dialog having been created first. Each selection change and
 * each quantity change is reported through commodityNumberListener, and the two confirm buttons
 * hand off to the other listeners before dismissing.
 */
package com.cs.qiantaiyu.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.bean.CommodityDetailBean;
import com.cs.qiantaiyu.util.ImageLoader;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.ToastUtils;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class CommoditySpecificationDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    LabelsView choose_specificaion_labels;
    TextView join_shoppingcar, commodity_stock, commodity_price, commodity_title, commodity_desc, choose_specificaion, tv_count;
    TextView right_now_pay;
    ImageView choose_specificaion_close;
    private CustomRoundAngleImageView commodity_img;
    LinearLayout btn_reduce, btn_add;
    TextView btn_reduce_text;
    /**
     * Quantity chosen by the user: it starts at 1, is reset to 1 by setData, and the minus button
     * never takes it below 1.
     */
    public int chooseNumber = 1;
    /**
     * Always chooseCommmodityPrice * chooseNumber, recomputed on label selection and on every
     * quantity press; for example a price of 12.5 and a quantity of 2 give 25.0.
     */
    public double totalPrice;
    private Context context;
    /**
     * Upper bound for chooseNumber in the btn_add branch; it stays 0 until a label is selected.
     */
    private int chooseCommmodityStock = 0;//款式剩余库存
    public int chooseSpecId = 0;//款式ID
    public String chooseSpecName = "";//已选款式名
    public double chooseCommmodityPrice = 0.0;//款式价格
    /**
     * Label positions index straight into this list, so label order must match list order.
     */
    List<CommodityDetailBean.DataBean.AttributeBean> attributeBeans;
    private String photo;
    /**
     * Text of the currently selected label, or "" after a deselect; it is passed to
     * numberListener.
     */
    private String shuxing = "";
    LabelsView.OnLabelSelectChangeListener labelSelectChangeListener;//标签点击事件
    /**
     * When this is 2, getPrice_y() is always used; any other value uses getPrice_y() only when the
     * stored int "marriagevip_state" is 1, and getPrice() otherwise.
     */
    int type;
    //声明回调接口对象
    addShoppingCarListener listener;
    commodityNumberListener numberListener;
    RightNowPayListener rightNowPayListener;
    boolean flag;

    /**
     * true shows the buy-now button and hides add-to-cart, and false does the reverse; both
     * buttons are assigned in initView, so this must run after onCreate.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
        if (flag) {
            join_shoppingcar.setVisibility(View.GONE);
            right_now_pay.setVisibility(View.VISIBLE);
        } else {
            join_shoppingcar.setVisibility(View.VISIBLE);
            right_now_pay.setVisibility(View.GONE);
        }
    }

    /**
     * Sets only the context and theme, so all three listener fields stay null.
     */
    public CommoditySpecificationDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * The three listeners stored here are called from onClick and from the label listener.
     */
    public CommoditySpecificationDialog(@NonNull Context context, addShoppingCarListener listener, commodityNumberListener numberListener, RightNowPayListener rightNowPayListener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.numberListener = numberListener;
        this.rightNowPayListener = rightNowPayListener;
    }

    /**
     * Takes effect only while attributeBeans is still null or empty, so once a non-empty list is
     * stored, later calls change nothing. It also touches views, so it must run after onCreate.
     */
    public void setData(int type, String title, String desc, String photo, List<CommodityDetailBean.DataBean.AttributeBean> attributeBeans) {
        if (this.attributeBeans == null || this.attributeBeans.isEmpty()) {
            this.attributeBeans = attributeBeans;
            this.photo = photo;
            this.type = type;
            if (attributeBeans != null && !attributeBeans.isEmpty()) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < attributeBeans.size(); i++) {
                    list.add(attributeBeans.get(i).getTitle());
                }
                // Label i is built from attributeBeans.get(i), which lets the selection listener
                // use its position as an index into attributeBeans.
                choose_specificaion_labels.setLabels(list);
                // The opening price is the first spec's unit price and is not multiplied by any
                // quantity; the pricing rule is the same one the selection listener uses.
                if (type == 2) {
                    commodity_price.setText(attributeBeans.get(0).getPrice_y());
                } else {
                    if (SharedPreferencesManager.getIntValue("marriagevip_state") == 1) {
                        commodity_price.setText(attributeBeans.get(0).getPrice_y());
                    } else {
                        commodity_price.setText(attributeBeans.get(0).getPrice());
                    }
                }
            }
            chooseNumber = 1;
            ImageLoader.defaultWith(context, photo, commodity_img);
            if (title != null) {
                commodity_title.setText(title);
            }
            if (desc != null) {
                commodity_desc.setText(desc);
            }

            // Resets the quantity text to match chooseNumber = 1 set above.
            if (tv_count != null) {
                tv_count.setText("1盒");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_commodity_specification, null);
        //将布局设置给Dialog
        setContentView(view);
        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        initView(view);
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p);
        getWindow().setWindowAnimations(R.style.mystyle);//设置窗口弹出动画
        // The registered onDismiss is empty, so dismissing keeps the whole selection state,
        // including chooseNumber.
        setOnDismissListener(this);

        // On selection it stores the spec's price, stock, id and name, then overwrites the unit
        // price just shown with the total. For example, a price of "12.5" with chooseNumber 2 ends
        // up displayed as "25.0".
        labelSelectChangeListener = new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    shuxing = data.toString();
                    choose_specificaion.setText("已选：" + data.toString());
                    if (type == 2) {
                        commodity_price.setText(attributeBeans.get(position).getPrice_y());
                        // Double.parseDouble throws if the price string is not numeric.
                        chooseCommmodityPrice = Double.parseDouble(attributeBeans.get(position).getPrice_y());
                    } else {
                        if (SharedPreferencesManager.getIntValue("marriagevip_state") == 1) {
                            commodity_price.setText(attributeBeans.get(position).getPrice_y());
                            chooseCommmodityPrice = Double.parseDouble(attributeBeans.get(position).getPrice_y());
                        } else {
                            commodity_price.setText(attributeBeans.get(position).getPrice());
                            chooseCommmodityPrice = Double.parseDouble(attributeBeans.get(position).getPrice());
                        }
                    }
                    chooseCommmodityStock = attributeBeans.get(position).getKucun();//库存
                    chooseSpecId = attributeBeans.get(position).getId();
                    chooseSpecName = attributeBeans.get(position).getTitle();
                    totalPrice = chooseCommmodityPrice * chooseNumber;
                    commodity_price.setText(String.valueOf(totalPrice));
                } else {
                    // A deselect clears only the id, the name and shuxing; price, stock,
                    // chooseNumber and totalPrice keep their last values.
                    choose_specificaion.setText("");
                    chooseSpecId = 0;
                    chooseSpecName = "";
                    shuxing = "";
                }
                // Runs for both selects and deselects, so chooseSpecId here is 0 after a deselect.
                numberListener.commodityNumber(chooseNumber, shuxing, chooseSpecId);

            }
        };
        choose_specificaion_labels.setOnLabelSelectChangeListener(labelSelectChangeListener);
    }

    public void initView(View view) {
        choose_specificaion_labels = view.findViewById(R.id.choose_specificaion_labels);
        join_shoppingcar = view.findViewById(R.id.join_shoppingcar);
        choose_specificaion_close = view.findViewById(R.id.choose_specificaion_close);
        commodity_stock = view.findViewById(R.id.commodity_stock);
        commodity_price = view.findViewById(R.id.commodity_price);
        commodity_img = view.findViewById(R.id.commodity_img);
        right_now_pay = view.findViewById(R.id.right_now_pay);
        commodity_title = view.findViewById(R.id.commodity_title);
        commodity_desc = view.findViewById(R.id.commodity_desc);
        choose_specificaion = view.findViewById(R.id.choose_specificaion);
        tv_count = view.findViewById(R.id.tv_count);
        btn_reduce = view.findViewById(R.id.btn_reduce);
        btn_add = view.findViewById(R.id.btn_add);
        btn_reduce_text = view.findViewById(R.id.btn_reduce_text);

        choose_specificaion_close.setOnClickListener(this);
        join_shoppingcar.setOnClickListener(this);
        right_now_pay.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        btn_reduce.setOnClickListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    /**
     * Add-to-cart, buy-now and both quantity buttons first require a selected label; close always
     * just dismisses.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_specificaion_close:
                dismiss();
                break;
            case R.id.join_shoppingcar:
                if (choose_specificaion_labels.getSelectLabelDatas().isEmpty()) {
                    ToastUtils.showToast("请选择商品规格");
                } else {
                    // Passes the spec id, quantity and spec name, then closes the dialog.
                    listener.addShoppingCar(chooseSpecId, chooseNumber, chooseSpecName);
                    dismiss();
                }
                break;
            case R.id.right_now_pay:
                //立即购买
                if (choose_specificaion_labels.getSelectLabelDatas().isEmpty()) {
                    ToastUtils.showToast("请选择商品规格");
                } else {
                    rightNowPayListener.rightNowPay();
                    dismiss();
                }
                break;
            case R.id.btn_add:
                if (choose_specificaion_labels.getSelectLabelDatas().isEmpty()) {
                    ToastUtils.showToast("请选择商品规格");
                } else if (chooseNumber >= chooseCommmodityStock) {
                    ToastUtils.showToast("库存不足");
                } else {
                    chooseNumber++;
                    // Once the quantity is above 1, the minus button is restyled as active.
                    btn_reduce.setBackground(context.getResources().getDrawable(R.drawable.d53625_3_white_conner));
                    btn_reduce_text.setTextColor(context.getResources().getColor(R.color.color_d53625));
                    totalPrice = chooseCommmodityPrice * chooseNumber;
                    commodity_price.setText(String.valueOf(totalPrice));
                    tv_count.setText(String.valueOf(chooseNumber) + "盒");
                    if (choose_specificaion_labels.getSelectLabelDatas().isEmpty()) {
                        chooseSpecId = 0;
                    }

                    numberListener.commodityNumber(chooseNumber, shuxing, chooseSpecId);
                }
                break;
            case R.id.btn_reduce:
                if (choose_specificaion_labels.getSelectLabelDatas().isEmpty()) {
                    ToastUtils.showToast("请选择商品规格");
                } else {
                    // At a quantity of 1 a toast is shown and the quantity stays put, but the
                    // total and listener updates below still run.
                    if (chooseNumber <= 1) {
                        ToastUtils.showToast("已经无法减少了");
                    } else {
                        chooseNumber--;
                        // Going back down to 1 restyles the minus button as inactive.
                        if (chooseNumber == 1) {
                            btn_reduce.setBackground(context.getResources().getDrawable(R.drawable.f9f9f9_3_conner));
                            btn_reduce_text.setTextColor(context.getResources().getColor(R.color.color_bdbdbd));
                        }
                    }

                    totalPrice = chooseCommmodityPrice * chooseNumber;
                    commodity_price.setText(String.valueOf(totalPrice));
                    tv_count.setText(String.valueOf(chooseNumber) + "盒");

                    // Called on every minus press made with a label selected, even when the
                    // quantity did not change.
                    numberListener.commodityNumber(chooseNumber, shuxing, chooseSpecId);

                    if (choose_specificaion_labels.getSelectLabelDatas().isEmpty()) {
                        chooseSpecId = 0;
                    }
                }
                break;
        }
    }

    /**
     * 回调接口 关键
     */
    public interface addShoppingCarListener {
        /**
         * Invoked only when add-to-cart is pressed with a label selected.
         */
        void addShoppingCar(int chooseSpecId, int chooseNumber, String chooseSpecName);
    }

    public interface commodityNumberListener {
        /**
         * Called after every label select or deselect, after each accepted plus press and after
         * every minus press made with a label selected.
         */
        void commodityNumber(int chooseNumber, String shuxing, int chooseSpecId);
    }

    public interface RightNowPayListener {
        /**
         * Carries no data; the selection stays readable through the public fields chooseNumber,
         * chooseSpecId, chooseSpecName and totalPrice.
         */
        void rightNowPay();
    }

    /**
     * Returns null until onCreate has run initView.
     */
    public LabelsView getLabel() {
        return choose_specificaion_labels;
    }
}
