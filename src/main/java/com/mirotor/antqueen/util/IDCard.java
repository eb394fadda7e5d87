/*
 * Checks an identity card number rule by rule and returns the message of the first failing check,
 * or an empty string when every check passes. A 15-digit number is first widened into the 17-digit
 * body of an 18-digit one, so the digit, date and area checks run the same way for both lengths.
 */
package com.mirotor.antqueen.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Resident identity card number check (GB 11643): length, digits, province code, birth date and
 * the check character of 18-digit numbers.
 */
public class IDCard {

    private static final String PROVINCES =
            "11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECKS = "10X98765432";

    /** Returns "" for a valid number, otherwise the reason it is invalid. */
    public static String IDCardValidate(String idStr) throws ParseException {
        if (idStr == null || (idStr.length() != 15 && idStr.length() != 18)) {
            return "身份证号码长度应该为15位或18位。";
        }
        String id = idStr.toUpperCase();
        // A 15-digit number gets "19" inserted after its six-digit area code, so its yyMMdd birth
        // date becomes 19yyMMdd at positions 6 to 13, just as in an 18-digit body.
        String body = id.length() == 18 ? id.substring(0, 17) : id.substring(0, 6) + "19" + id.substring(6);
        if (!body.matches("\\d+")) {
            return "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。";
        }
        String birth = body.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as 19990230 instead of rolling them over into March.
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(birth);
        } catch (ParseException e) {
            return "身份证生日无效。";
        }
        if (date.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
            return "身份证生日不在有效范围。";
        }
        if (!PROVINCES.contains(body.substring(0, 2))) {
            return "身份证地区编码错误。";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * WEIGHTS[i];
            }
            // The weighted sum of the 17 digits, taken mod 11, picks the expected last character
            // from CHECKS. For example, remainder 2 gives 'X', and the earlier toUpperCase lets a
            // lowercase x match it.
            if (id.charAt(17) != CHECKS.charAt(sum % 11)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }
}
