/*
 * Reply carrying the user's profile: data holds the nickname, a numeric sex code, mobile number,
 * age, diploma and city, all read-only through getters.
 */
package com.solvivel.app.parlung.bean;

/**
 * 用户信息应答（user/userinfo）：sex 1 男 2 女
 */
public class ParlungPersonBen extends ParlungBaseBen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_nickname;
        /**
         * Coded as noted on the class. If the field is never set it stays 0, which matches neither
         * code.
         */
        private int sex;
        private String mobile;
        private int age;
        private String diploma;
        private String city;

        public String getUser_nickname() {
            return user_nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public int getAge() {
            return age;
        }

        public String getDiploma() {
            return diploma;
        }

        public String getCity() {
            return city;
        }
    }
}
