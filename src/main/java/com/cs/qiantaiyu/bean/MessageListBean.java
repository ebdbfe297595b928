/*
 * Reply with a list of messages, each a title, content and addtime, all kept as strings.
 */
package com.cs.qiantaiyu.bean;

import java.util.List;

/**
 * 消息列表
 */
public class MessageListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        /**
         * addtime stays exactly as received; nothing here parses or formats it.
         */
        private String addtime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
