/*
 * Reply with a list of rows, each pairing a time string with two counts, my_num and team_num.
 */
package com.cs.qiantaiyu.bean;

import java.util.List;

/**
 * 销量明细
 */
public class MineSalesBean {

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

        private String time;
        /**
         * Both counts are plain ints and default to 0 when the field is not filled in.
         */
        private int my_num;
        private int team_num;

        public String getTime() {
            return time;
        }

        public int getMy_num() {
            return my_num;
        }

        public int getTeam_num() {
            return team_num;
        }
    }
}
