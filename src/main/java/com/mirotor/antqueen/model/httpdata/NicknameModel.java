package com.mirotor.antqueen.model.httpdata;

/** Reply model of http://api.example/car/api/v1/pay/query_mayi, filled from the server's JSON by MeInfoActivity. */
public class NicknameModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickName;
        private String u_id;

        public String getNickName() {
            return nickName;
        }

        public String getU_id() {
            return u_id;
        }
    }
}
