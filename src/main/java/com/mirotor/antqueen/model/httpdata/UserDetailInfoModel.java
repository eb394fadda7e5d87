/*
 * Holds a user's detail record as plain mutable data: an outer object with a code string and a
 * nested DataBean, which in turn holds a list of CardealerListBean entries. Every method only
 * reads or writes its own field, so each value stays as it was last set, and unset fields stay
 * null for references and 0 for ints. Readers walk from getData() down to getCardealerList(), and
 * each step can return null, so each level needs its own null check before use.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.List;

/**
 * 用户信息
 */

public class UserDetailInfoModel {

    /**
     * Stored as text, so callers compare it with equals rather than as a number; the string "0"
     * and the int 0 are different things here.
     */
    private String code;
    /**
     * Null until setData is called; getData hands back this same instance, so changes made through
     * it show up in this model.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer UserDetailInfoModel; user_money,
     * recommend_count, all_num, dealer_max, ticket_count and ant_coin are Strings, so any
     * arithmetic on them needs a parse that fails on null or non-numeric text.
     */
    public static class DataBean {

        private String id;
        private String phone;
        private String name;    //用户姓名
        /**
         * Here user_money is a String, whereas UserLogin.DataBean keeps a field of the same name
         * as a double, so code that copies between the two models has to convert it.
         */
        private String user_money;
        private String my_recommend_code;
        private String avatar;
        private String add_recommend_read;
        private String cardealer;
        private String pid;
        private String pstatus1;
        private String pstatus0;
        /**
         * The explicit 0 equals Java's default for int, so a new DataBean reports 0 here until
         * setPstatus is called; pstatus1 and pstatus0 are separate String fields, and no method
         * here ties them to this value.
         */
        private int pstatus = 0;
        /**
         * Int flag, 0 until set; CardealerListBean carries its own is_show_price, and nothing here
         * keeps the two in step.
         */
        private int is_show_price;
        private String nickname;
        private String recommend_count;
        private int vip_type;
        private String vip_url;
        private String vip_h5;
        private String maxiaoyi_img;    //马小蚁二维码
        private String all_num;
        /**
         * Held as plain text like every other field; UserLogin also carries a key, at its top
         * level rather than inside its DataBean.
         */
        private String key;
        private String avatar_native;
        private int is_new_cardealer;    //1表示是否开通SaaS系统,其他色没有开通
        private String sex;
        private String time;
        private String dealer_max;
        private int type;
        private String ticket_count;       //马小蚁清零券
        private String ant_coin;        //马小蚁币
        /**
         * Typed list of CardealerListBean, unlike the List<?> in UserLogin.DataBean; null until
         * set, and it may also be set to an empty list.
         */
        private List<CardealerListBean> cardealerList;

        public String getAnt_coin() {
            return ant_coin;
        }

        public void setAnt_coin(String ant_coin) {
            this.ant_coin = ant_coin;
        }

        public String getTicket_count() {
            return ticket_count;
        }

        public void setTicket_count(String ticket_count) {
            this.ticket_count = ticket_count;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getMy_recommend_code() {
            return my_recommend_code;
        }

        public void setMy_recommend_code(String my_recommend_code) {
            this.my_recommend_code = my_recommend_code;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAdd_recommend_read() {
            return add_recommend_read;
        }

        public void setAdd_recommend_read(String add_recommend_read) {
            this.add_recommend_read = add_recommend_read;
        }

        public String getCardealer() {
            return cardealer;
        }

        public void setCardealer(String cardealer) {
            this.cardealer = cardealer;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDealer_max() {
            return dealer_max;
        }

        public void setDealer_max(String dealer_max) {
            this.dealer_max = dealer_max;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIs_new_cardealer() {
            return is_new_cardealer;
        }

        public void setIs_new_cardealer(int is_new_cardealer) {
            this.is_new_cardealer = is_new_cardealer;
        }

        public int getIs_show_price() {
            return is_show_price;
        }

        public void setIs_show_price(int is_show_price) {
            this.is_show_price = is_show_price;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPstatus1() {
            return pstatus1;
        }

        public void setPstatus1(String pstatus1) {
            this.pstatus1 = pstatus1;
        }

        public String getPstatus0() {
            return pstatus0;
        }

        public void setPstatus0(String pstatus0) {
            this.pstatus0 = pstatus0;
        }

        public int getPstatus() {
            return pstatus;
        }

        public void setPstatus(int pstatus) {
            this.pstatus = pstatus;
        }

        public String getMaxiaoyi_img() {
            return maxiaoyi_img;
        }

        public void setMaxiaoyi_img(String maxiaoyi_img) {
            this.maxiaoyi_img = maxiaoyi_img;
        }

        public String getRecommend_count() {
            return recommend_count;
        }

        public void setRecommend_count(String recommend_count) {
            this.recommend_count = recommend_count;
        }

        public int getVip_type() {
            return vip_type;
        }

        public void setVip_type(int vip_type) {
            this.vip_type = vip_type;
        }

        public String getVip_url() {
            return vip_url;
        }

        public void setVip_url(String vip_url) {
            this.vip_url = vip_url;
        }

        public String getVip_h5() {
            return vip_h5;
        }

        public void setVip_h5(String vip_h5) {
            this.vip_h5 = vip_h5;
        }

        public String getAll_num() {
            return all_num;
        }

        public void setAll_num(String all_num) {
            this.all_num = all_num;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getAvatar_native() {
            return avatar_native;
        }

        public void setAvatar_native(String avatar_native) {
            this.avatar_native = avatar_native;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * DataBean.
         */
        public List<CardealerListBean> getCardealerList() {
            return cardealerList;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes the caller makes
         * to that list are seen here.
         */
        public void setCardealerList(List<CardealerListBean> cardealerList) {
            this.cardealerList = cardealerList;
        }

        /**
         * One entry per element of cardealerList; besides phone and pid, which DataBean also has,
         * it carries its own token and cuser_id, and pstatus is a String here but an int in
         * DataBean.
         */
        public static class CardealerListBean {

            private String cuser_id;
            private String token;
            private String phone;
            private String pnum;
            private String pid;
            private String pstatus;
            private int is_show_price;
            /**
             * An int, 0 until set, while the outer DataBean stores recommend_count as a String.
             */
            private int query_count;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getCuser_id() {
                return cuser_id;
            }

            public void setCuser_id(String cuser_id) {
                this.cuser_id = cuser_id;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPnum() {
                return pnum;
            }

            public void setPnum(String pnum) {
                this.pnum = pnum;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getPstatus() {
                return pstatus;
            }

            public void setPstatus(String pstatus) {
                this.pstatus = pstatus;
            }

            public int getIs_show_price() {
                return is_show_price;
            }

            public void setIs_show_price(int is_show_price) {
                this.is_show_price = is_show_price;
            }

            public int getQuery_count() {
                return query_count;
            }

            public void setQuery_count(int query_count) {
                this.query_count = query_count;
            }
        }
    }
}
