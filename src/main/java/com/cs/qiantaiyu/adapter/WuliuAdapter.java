package com.cs.qiantaiyu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.bean.MessageListBean;

import java.util.ArrayList;

/**
 * 物流消息列表
 */
public class WuliuAdapter extends BaseQuickAdapter<MessageListBean.DataBean, BaseViewHolder> {

    public WuliuAdapter() {
        // Starts empty; rows arrive through CommonUtil.setListData.
        super(R.layout.item_message, new ArrayList<MessageListBean.DataBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.DataBean item) {
        TextView title = helper.getView(R.id.item_message_title);
        TextView content = helper.getView(R.id.item_message_content);
        TextView time = helper.getView(R.id.item_message_time);
        title.setText(item.getTitle());
        content.setText(item.getContent());
        time.setText(item.getAddtime());
    }
}
