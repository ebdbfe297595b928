/*
 * Shows the signed-in user's profile screen: avatar, nickname, ID, invite code, balances, the
 * customer-service number and sections that depend on the user's level. Profile data comes either
 * from the MyInfoBean given to the constructor or from MinePresenter.getMyInfo, whose answer
 * returns through getMyInfoSuccess or getMyInfoFailed. setViewData is the single place that pushes
 * myInfo into the views and into SharedPreferencesManager, and it ends by calling vipJudgment to
 * toggle the level-dependent sections. The isCreated flag makes the first onResume after inflation
 * reuse the constructor data, while every later resume asks the presenter again. Taps are routed
 * through onViewClicked, which reuses one Intent field to open the other screens.
 */
package com.cs.qiantaiyu.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.activity.AddressManageActivity;
import com.cs.qiantaiyu.activity.BaoFenActivity;
import com.cs.qiantaiyu.activity.IncomeRecordActivity;
import com.cs.qiantaiyu.activity.MessageActivity;
import com.cs.qiantaiyu.activity.MineUserInfoActivity;
import com.cs.qiantaiyu.activity.MineVipActivity;
import com.cs.qiantaiyu.activity.MyOrderActivity;
import com.cs.qiantaiyu.activity.PrizePoolActivity;
import com.cs.qiantaiyu.activity.SettingActivity;
import com.cs.qiantaiyu.activity.TodayFugouActivity;
import com.cs.qiantaiyu.activity.VIPAreaActivity;
import com.cs.qiantaiyu.base.BaseMvpFragment;
import com.cs.qiantaiyu.bean.MyInfoBean;
import com.cs.qiantaiyu.customview.CallPhoneDialog2;
import com.cs.qiantaiyu.presenter.MinePresenter;
import com.cs.qiantaiyu.util.ImageLoader;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.StatusBarUtil;
import com.cs.qiantaiyu.util.ToastUtils;
import com.cs.qiantaiyu.view.MineVew;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;

/**
 * The fragment takes its data through a constructor with an argument, which lint's ValidFragment
 * check flags; the annotation silences that check.
 */
@SuppressLint("ValidFragment")
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineVew {

    /**
     * One Intent is shared by every navigation tap; each case sets its target with setClass before
     * starting it, so extras put by earlier taps stay on it.
     */
    Intent intent = new Intent();
    @BindView(R.id.mine_gender)
    ImageView mine_gender;
    @BindView(R.id.mine_head)
    RoundedImageView mine_head;
    @BindView(R.id.mine_id)
    TextView mine_id;
    @BindView(R.id.mine_invite_code)
    TextView mine_invite_code;
    @BindView(R.id.mine_nick)
    TextView mine_nick;
    @BindView(R.id.mine_title)
    LinearLayout mine_title;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.fg_money)
    TextView fg_money;
    @BindView(R.id.tg_money)
    TextView tg_money;
    @BindView(R.id.kefu_phone)
    TextView kefu_phone;
    Unbinder unbinder;
    /**
     * Parses the raw JSON handed to getMyInfoSuccess into a MyInfoBean.
     */
    private Gson gson = new Gson();
    /**
     * Built on the first customer-service tap and set back to null by setViewData, so it always
     * reflects the phone value current at creation.
     */
    CallPhoneDialog2 dialog;
    /**
     * Starts empty, so a customer-service tap before any data has been shown builds the dialog
     * with "".
     */
    private String phone = "";
    /**
     * Holds the constructor's profile or the last answer with code 200; setViewData, vipJudgment
     * and several tap cases call getData() on it.
     */
    MyInfoBean myInfo;
    @BindView(R.id.mine_vip_flag)
    ImageView mine_vip_flag;
    @BindView(R.id.unread_msg)
    ImageView unread_msg;
    @BindView(R.id.income_layout)
    LinearLayout income_layout;
    @BindView(R.id.become_vip)
    LinearLayout become_vip;
    @BindView(R.id.income_record)
    LinearLayout income_record;
    @BindView(R.id.bao_fen)
    LinearLayout bao_fen;
    @BindView(R.id.prize_pool)
    LinearLayout prize_pool;
    @BindView(R.id.mine_vip)
    LinearLayout mine_vip;
    /**
     * True from inflation until the first onResume finishes, which lets that resume skip the
     * network request when constructor data is present.
     */
    private boolean isCreated = true;
    @BindView(R.id.mine_business_flag)
    ImageView mine_business_flag;
    @BindView(R.id.order_layout)
    LinearLayout order_layout;
    /**
     * The presenter gets this fragment as its MineVew, so getMyInfo results come back through
     * getMyInfoSuccess or getMyInfoFailed.
     */
    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    /**
     * The passed bean may be null or hold no data; onResume then fetches the profile instead of
     * showing it.
     */
    public MineFragment(MyInfoBean myInfo) {
        this.myInfo=myInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the host activity's window to pan rather than resize when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are filled here, after the base class has produced the view;
        // bindViews, onResume and the click handler all rely on them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Re-inflation sets the flag again, so a rebuilt view first shows cached myInfo when it
        // has data instead of refetching.
        isCreated = true;
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    public ImmersionBar immersionBar;

    @Override
    protected void bindViews(View view) {
        // mine_title is passed as the title bar, so ImmersionBar positions it against the
        // transparent status bar.
        immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar()  //透明状态栏，不写默认透明色
                .navigationBarEnable(false)   //是否可以修改导航栏颜色，默认为true
                .titleBar(mine_title)
                .init();
        //需要白底黑字状态栏的fragment手动设置白色状态栏
        StatusBarUtil.setColor(getActivity(), true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        //需要白底黑字状态栏的fragment手动设置白色状态栏
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(), true);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reads the static count kept on HomePageFragment at every resume; any count above zero
        // shows the unread dot.
        if(HomePageFragment.unreadMessageCount>0) {
            unread_msg.setVisibility(View.VISIBLE);
        }else{
            unread_msg.setVisibility(View.GONE);
        }
        // Trace: the first resume after creation with constructor data calls setViewData and sends
        // no request. With a null bean or null data it fetches instead. Every later resume, such
        // as returning from settings, calls getMyInfo with the stored token.
        if (!isCreated){
            mvpPresenter.getMyInfo(getActivity(), SharedPreferencesManager.getToken());
        } else {
            if (myInfo!=null&&myInfo.getData()!=null) {
                setViewData();
            } else {
                mvpPresenter.getMyInfo(getActivity(), SharedPreferencesManager.getToken());
            }
        }
        // Cleared so that all later resumes refetch the profile.
        isCreated = false;
    }

/**
 * Levels 2 and up show the income, records, bao_fen, prize pool and VIP sections and hide
 * become_vip. Level 2 shows only the VIP badge. Levels 3, 4 and 5 also pick a business badge, for
 * example level 4 uses account_tab_ywzr. Levels above 5 keep the sections but hide both badges.
 * Levels below 2 hide the paid sections and show become_vip.
 */
public void vipJudgment(){
    if(myInfo.getData().getUser_level_id()>=2){
        income_layout.setVisibility(View.VISIBLE);
        income_record.setVisibility(View.VISIBLE);
        bao_fen.setVisibility(View.VISIBLE);
        prize_pool.setVisibility(View.VISIBLE);
        mine_vip.setVisibility(View.VISIBLE);
        mine_vip_flag.setVisibility(View.VISIBLE);
        become_vip.setVisibility(View.GONE);
        ((ViewGroup.MarginLayoutParams) order_layout.getLayoutParams()).setMargins(0,10, 0, 0);
        order_layout.requestLayout();
        mine_business_flag.setVisibility(View.VISIBLE);//业务员标志
        mine_vip_flag.setVisibility(View.VISIBLE);//vip标志
        mine_vip_flag.setImageResource(R.mipmap.account_tab_vip);
        if(myInfo.getData().getUser_level_id()==2){
            mine_business_flag.setVisibility(View.GONE);
        }else if(myInfo.getData().getUser_level_id()==3){
            mine_business_flag.setImageResource(R.mipmap.account_tab_ywy);
        }else if(myInfo.getData().getUser_level_id()==4){
            mine_business_flag.setImageResource(R.mipmap.account_tab_ywzr);
        }else if(myInfo.getData().getUser_level_id()==5){
            mine_business_flag.setImageResource(R.mipmap.account_tab_ywjl);
        }else{
            mine_vip_flag.setVisibility(View.GONE);//vip标志
            mine_business_flag.setVisibility(View.GONE);//业务员标志
        }
    }else{
        income_layout.setVisibility(View.GONE);
        income_record.setVisibility(View.GONE);
        bao_fen.setVisibility(View.GONE);
        prize_pool.setVisibility(View.GONE);
        mine_vip.setVisibility(View.GONE);
        mine_vip_flag.setVisibility(View.GONE);
        become_vip.setVisibility(View.VISIBLE);
        // Only the image is changed here; the business badge keeps whatever visibility it had from
        // the layout or an earlier call.
        mine_business_flag.setImageResource(R.mipmap.account2_tab_ptyh);
        ((ViewGroup.MarginLayoutParams) order_layout.getLayoutParams()).setMargins(0, dip2px(-110), 0, 0);
        order_layout.requestLayout();
    }

}
    @OnClick({ R.id.all_order, R.id.today_promote, R.id.today_fugou, R.id.bao_fen, R.id.mine_vip, R.id.wait_pay,
            R.id.wait_send, R.id.wait_receive, R.id.wait_take, R.id.order_completed, R.id.become_vip, R.id.mine_info, R.id.setting,
            R.id.address_manange, R.id.to_income_detail, R.id.prize_pool, R.id.mine_message,R.id.code_copy, R.id.kefu_phone})
    @Nullable
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_manange:
                intent.setClass(mContext, AddressManageActivity.class);
                intent.putExtra("isOrder",false);
                startActivity(intent);
                break;
            case R.id.bao_fen:
                intent.setClass(mContext, BaoFenActivity.class);
                // Reads both VIP times from myInfo.getData(); bao_fen is shown by vipJudgment only
                // for levels 2 and up, which runs only after setViewData.
                intent.putExtra("addVipTime",myInfo.getData().getAddviptime());
                intent.putExtra("VipTime",myInfo.getData().getViptime());
                startActivity(intent);
                break;
            case R.id.become_vip:
                intent.setClass(mContext, VIPAreaActivity.class);
                startActivity(intent);
                break;
            case R.id.code_copy:
                // Any exception here, including one from missing data, is only printed, and no
                // toast appears.
                try {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", String.valueOf(myInfo.getData().getCode())));
                    ToastUtils.showToast("已复制到剪切板");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.kefu_phone:
                // The dialog is built with the phone value held at that moment; setViewData drops
                // it so that the next tap builds it with the new value.
                if (dialog == null) {
                    dialog = new CallPhoneDialog2(getActivity(), mContext, phone);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // A transparent window background leaves only the dialog's own layout visible.
                    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                }
                dialog.show();
                break;
            case R.id.mine_info:
                // The profile data object is passed as an extra, so it must be Serializable or
                // Parcelable; any exception only prints its stack trace and the screen does not
                // open.
                try {
                    intent.setClass(mContext, MineUserInfoActivity.class);
                    intent.putExtra("myInfo", myInfo.getData());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mine_message:
                intent.setClass(mContext, MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.prize_pool:
                intent.setClass(mContext, PrizePoolActivity.class);
                startActivity(intent);
                break;
            // The same activity serves both entries; isPromote false here and true in the next
            // case tells it which list to show.
            case R.id.today_fugou:
                intent.setClass(mContext, TodayFugouActivity.class);
                intent.putExtra("isPromote",false);
                startActivity(intent);
                break;
            case R.id.today_promote:
                intent.setClass(mContext, TodayFugouActivity.class);
                intent.putExtra("isPromote",true);
                startActivity(intent);
                break;
            // The type extra picks the order list: 1 all, 2 wait_pay, 3 wait_send, 4 wait_receive,
            // 5 wait_take, 6 order_completed.
            case R.id.all_order:
                intent.setClass(mContext, MyOrderActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.wait_pay:
                intent.setClass(mContext, MyOrderActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.wait_send:
                intent.setClass(mContext, MyOrderActivity.class);
                intent.putExtra("type",3);
                startActivity(intent);
                break;
            case R.id.wait_receive:
                intent.setClass(mContext, MyOrderActivity.class);
                intent.putExtra("type",4);
                startActivity(intent);
                break;
            case R.id.wait_take:
                intent.setClass(mContext, MyOrderActivity.class);
                intent.putExtra("type",5);
                startActivity(intent);
                break;
            case R.id.order_completed:
                intent.setClass(mContext, MyOrderActivity.class);
                intent.putExtra("type",6);
                startActivity(intent);
                break;
            case R.id.to_income_detail:
                intent.setClass(mContext, IncomeRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.setting:
                intent.setClass(mContext, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_vip:
                intent.setClass(mContext, MineVipActivity.class);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void getMyInfoSuccess(String json) {
        Logger.e("--个人信息-" + json);
        // myInfo is replaced only by a 200 answer. Any other code only shows the server message,
        // and the views and the taps keep the data they had.
        MyInfoBean info = gson.fromJson(json, MyInfoBean.class);
        if (info.getCode() == 200) {
            myInfo = info;
            setViewData();
        } else {
            ToastUtils.showToast(info.getMsg());
        }
    }

    /**
     * Requires myInfo and its data to be non-null. Profile values are written to preferences under
     * keys prefixed "marriage" before the views are filled, so other screens can read them even if
     * a view step fails afterwards.
     */
    public void setViewData() {
        // With no avatar the head view keeps its previous image.
        if (myInfo.getData().getAvatar() != null) {
            ImageLoader.defaultWith(mContext, myInfo.getData().getAvatar(), mine_head);
        }
        SharedPreferencesManager.setValue("marriageuser_nick", myInfo.getData().getNickname());
        // Stored as a string; a null kefu is saved as "null".
        SharedPreferencesManager.setValue("marriagekefu_phone",""+myInfo.getData().kefu);
        SharedPreferencesManager.setValue("marriagevip_state", myInfo.getData().getUser_level_id());
        SharedPreferencesManager.setValue("marriageinvite_code", myInfo.getData().getCode());
        SharedPreferencesManager.setValue("marriageuser_mobile", myInfo.getData().getMobile());
        mine_nick.setText(myInfo.getData().getNickname());
        mine_invite_code.setText("邀请码：" + myInfo.getData().getCode());
        // Prefixing "" shows a null value as "null".
        money.setText(""+myInfo.getData().money);
        fg_money.setText(""+myInfo.getData().fg_money);
        tg_money.setText(""+myInfo.getData().tg_money);
        kefu_phone.setText(""+myInfo.getData().kefu);
        mine_id.setText("ID:"+myInfo.getData().getId());
        // Kept for the customer-service dialog, which is created lazily on the next tap.
        phone=""+myInfo.getData().kefu;
        dialog = null;
        mine_gender.setVisibility(View.VISIBLE);
        // Sex 1 shows the male icon, 2 the female icon; any other value hides the icon that was
        // made visible just above.
        if (myInfo.getData().getSex()==1){
            mine_gender.setImageResource(R.mipmap.account_gender_male);
        }else if (myInfo.getData().getSex()==2){
            mine_gender.setImageResource(R.mipmap.account_gender_female);
        }else {
            mine_gender.setVisibility(View.GONE);
        }
        // Runs last because it reads the same myInfo and also depends on the level stored above.
        vipJudgment();
    }
    @Override
    public void getMyInfoFailed() {
        ToastUtils.showToast("获取我的信息失败");
    }

    @Override
    protected void processLogic() {
        SharedPreferencesManager.setValue("marriageaddress_id",-1);
    }

    @Override
    protected void setListener() {
    }

}
