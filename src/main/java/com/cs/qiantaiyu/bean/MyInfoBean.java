/*
 * User profile reply: code and msg give the status, and DataBean holds the profile. DataBean is
 * Serializable but the outer class is not, so only the profile itself can be passed on as a
 * Serializable extra.
 */
package com.cs.qiantaiyu.bean;

import java.io.Serializable;

/**
 * 我的信息
 */
public class MyInfoBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private String nickname;
        private String avatar;
        private String mobile;
        /**
         * 1 男 2 女
         */
        private int sex;
        /**
         * 邀请码
         */
        private String code;
        /**
         * 1 普通用户，2 会员，3 及以上为业务员等级
         */
        private int user_level_id;
        /**
         * addviptime and viptime are plain strings; nothing here parses them as dates.
         */
        private String addviptime;
        private String viptime;
        /**
         * money, tg_money, fg_money and kefu are public and have no getters, so they are read and
         * written directly.
         */
        public String money;
        public String tg_money;
        public String fg_money;
        public String kefu;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public int getSex() {
            return sex;
        }

        /**
         * Returns the profile's String code, unlike the outer getCode, which returns the int
         * status.
         */
        public String getCode() {
            return code;
        }

        public int getUser_level_id() {
            return user_level_id;
        }

        public String getAddviptime() {
            return addviptime;
        }

        public String getViptime() {
            return viptime;
        }
    }
}
