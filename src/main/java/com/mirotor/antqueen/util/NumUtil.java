package com.mirotor.antqueen.util;

/**
 * Masks phone and card numbers for display; the length is kept.
 */
public class NumUtil {

    /** 13812345678 -> 138****5678. */
    public static String hidePhoneNum(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** Keeps the first and last four digits and stars the rest. */
    public static String hideCardNo(String cardNo) {
        if (cardNo == null || cardNo.length() <= 8) {
            return cardNo;
        }
        StringBuilder sb = new StringBuilder(cardNo.substring(0, 4));
        for (int i = 4; i < cardNo.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(cardNo.substring(cardNo.length() - 4)).toString();
    }
}
