package com.mirotor.antqueen.util;

import android.content.Context;
import android.widget.Toast;

/**
 * VIN checks: 17 characters of 0-9 and A-Z without I, O and Q, and the ISO 3779 check digit in
 * position 9.
 */
public class VinUtil {

    private static final String VIN_CHARS = "0123456789ABCDEFGHJKLMNPRSTUVWXYZ";
    private static final int[] WEIGHTS = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};

    /** Whether the text is 17 VIN characters; otherwise says so in a toast. */
    public static boolean isVin(String vin, Context context) {
        if (vin != null && vin.length() == 17) {
            String upper = vin.toUpperCase();
            for (int i = 0; i < upper.length(); i++) {
                if (VIN_CHARS.indexOf(upper.charAt(i)) < 0) {
                    Toast.makeText(context, "VIN码不能包含I、O、Q及特殊字符", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            return true;
        }
        Toast.makeText(context, "请输入17位VIN码", Toast.LENGTH_SHORT).show();
        return false;
    }

    /** Whether the VIN's check digit (position 9) matches its weighted sum. */
    public static boolean checkVIN(String vin) {
        if (vin == null || vin.length() != 17) {
            return false;
        }
        String upper = vin.toUpperCase();
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            int value = transliterate(upper.charAt(i));
            if (value < 0) {
                return false;
            }
            sum += value * WEIGHTS[i];
        }
        int rest = sum % 11;
        char check = rest == 10 ? 'X' : (char) ('0' + rest);
        return upper.charAt(8) == check;
    }

    private static int transliterate(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        switch (c) {
            case 'A': case 'J': return 1;
            case 'B': case 'K': case 'S': return 2;
            case 'C': case 'L': case 'T': return 3;
            case 'D': case 'M': case 'U': return 4;
            case 'E': case 'N': case 'V': return 5;
            case 'F': case 'W': return 6;
            case 'G': case 'P': case 'X': return 7;
            case 'H': case 'Y': return 8;
            case 'R': case 'Z': return 9;
            default: return -1;
        }
    }
}
