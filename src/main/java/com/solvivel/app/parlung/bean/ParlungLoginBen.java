/*
 * Reply to a login request: data carries the user's numeric uid, nickname and avatar path, exposed
 * only through getters.
 */
package com.solvivel.app.parlung.bean;

/**
 * 登录应答：data 为登录用户
 */
public class ParlungLoginBen extends ParlungBaseBen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int uid;
        private String nickname;
        private String avatar;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
