package com.mirotor.antqueen.util;

import java.util.regex.Pattern;

/**
 * Input checks by regular expression.
 */
public class RegexUtil {

    /** A mainland mobile number: 11 digits starting with 1 and a second digit 3-9. */
    public static boolean isChinaPhoneLegal(String phone) {
        if (phone == null) {
            return false;
        }
        return Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /** A non-negative number with at most {@code decimals} digits after the point, e.g. "12.34". */
    public static boolean isNumber(String str, int decimals) {
        if (str == null) {
            return false;
        }
        String regex = decimals > 0 ? "^\\d+(\\.\\d{0," + decimals + "})?$" : "^\\d+$";
        return Pattern.matches(regex, str);
    }
}
