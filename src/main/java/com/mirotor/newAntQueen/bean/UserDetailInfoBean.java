/*
 * Holds a user detail response: a code string plus one DataBean carrying profile text, counters,
 * switches and a list of linked dealer accounts. Accessors only store and return values; none
 * validates, converts or copies. Many counts and flags, such as recommend_count, ticket_count and
 * is_show_city_partner, are strings. Others, such as type, is_new_cardealer, pstatus, vip_type and
 * is_show_price, are ints that read 0 when unset, so callers compare the two kinds differently.
 */
package com.mirotor.newAntQueen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Marked Serializable without a serialVersionUID, so the JVM computes one from the class shape and
 * adding or removing members changes it.
 */
public class UserDetailInfoBean implements Serializable {

    /**
     * code is a String, so status checks must use equals; == compares references, not contents.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    /**
     * The parameter name differs from the field; the assignment still simply replaces code and
     * accepts null.
     */
    public void setCode(String codeX) {
        this.code = codeX;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so instances exist independently of any UserDetailInfoBean.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String phone;
        /**
         * A money amount held as text; any arithmetic requires parsing, which throws on null or
         * non-numeric input.
         */
        private String user_money;
        private String my_recommend_code;
        private String avatar;
        /**
         * 用户类型
         */
        private int type;
        /**
         * recommend_count, dealer_max and all_num are counts kept as strings, so a numeric
         * comparison needs Integer.parseInt first.
         */
        private String recommend_count;
        private String dealer_max;
        private String sex;

        /**
         * 是否升级到新版用户
         */
        private int is_new_cardealer;
        private String nickname;
        /**
         * pstatus1, pstatus0 and the int pstatus are three separate fields; nothing here keeps
         * them consistent, so each must be set on its own.
         */
        private String pstatus1;
        private String pstatus0;
        private int pstatus;
        /**
         * 会员开关
         */
        private int vip_type;
        private String vip_url;
        private String vip_h5;
        private String all_num;
        private String key;
        private String cardealer;
        private String pid;
        /**
         * Separate from avatar; setting one does not change the other.
         */
        private String avatar_native;
        private String time;

        /**
         * getCardealerList returns this list itself, so changes a caller makes show through the
         * bean, and it is null until set.
         */
        private List<CardealerListBean> cardealerList;
        private String maxiaoyi_img;
        private String add_recommend_read;
        /**
         * DataBean and each CardealerListBean both carry an is_show_price int; they are
         * independent fields with no link between them.
         */
        private int is_show_price;
        private String ticket_count;
        private String ant_coin;
        private String cityPartnerUrl;
        private String inviteCode;
        /**
         * A string, unlike the int switches above, so checking it needs a string comparison rather
         * than an int test.
         */
        private String is_show_city_partner;
        private String my_invite;
        private String dealerTypeMsg;

        public String getDealerTypeMsg() {
            return dealerTypeMsg;
        }

        public void setDealerTypeMsg(String dealerTypeMsg) {
            this.dealerTypeMsg = dealerTypeMsg;
        }

        /**
         * Declared after the accessors above; field order has no effect on access in Java. Each
         * element is a plain string.
         */
        private List<String> dealerAd;

        /**
         * Returns the stored list reference, so edits by a caller change this bean.
         */
        public List<String> getDealerAd() {
            return dealerAd;
        }

        public void setDealerAd(List<String> dealerAd) {
            this.dealerAd = dealerAd;
        }

        public String getTicket_count() {
            return ticket_count;
        }

        public void setTicket_count(String ticket_count) {
            this.ticket_count = ticket_count;
        }

        public String getAnt_coin() {
            return ant_coin;
        }

        public void setAnt_coin(String ant_coin) {
            this.ant_coin = ant_coin;
        }

        public String getCityPartnerUrl() {
            return cityPartnerUrl;
        }

        public void setCityPartnerUrl(String cityPartnerUrl) {
            this.cityPartnerUrl = cityPartnerUrl;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getIs_show_city_partner() {
            return is_show_city_partner;
        }

        public void setIs_show_city_partner(String is_show_city_partner) {
            this.is_show_city_partner = is_show_city_partner;
        }

        public String getMy_invite() {
            return my_invite;
        }

        public void setMy_invite(String my_invite) {
            this.my_invite = my_invite;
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

        public List<CardealerListBean> getCardealerList() {
            return cardealerList;
        }

        public void setCardealerList(List<CardealerListBean> cardealerList) {
            this.cardealerList = cardealerList;
        }

        /**
         * One linked dealer account: ids, a phone, a token and an int query_count. Its pstatus is
         * a String, whereas DataBean.pstatus is an int, so the two cannot be compared directly.
         */
        public static class CardealerListBean {
            private String cuser_id;
            private String phone;
            private String pnum;
            /**
             * Independent of DataBean.pid; the two are never synchronised here.
             */
            private String pid;
            private String pstatus;
            private int is_show_price;
            /**
             * Opaque string stored as received.
             */
            private String token;
            /**
             * Reads 0 when unset, the same as a reported count of zero.
             */
            private int query_count;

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

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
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
