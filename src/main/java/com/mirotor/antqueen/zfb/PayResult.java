package com.mirotor.antqueen.zfb;

import android.text.TextUtils;

/**
 * Alipay's answer to a payment, parsed from the string PayTask.pay returns:
 * {@code resultStatus={9000};memo={...};result={...}}. resultStatus 9000 means paid, 8000 means
 * the result is still being confirmed, anything else means not paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = valueOf(rawResult, "resultStatus");
        memo = valueOf(rawResult, "memo");
        result = valueOf(rawResult, "result");
    }

    /**
     * The text between the braces of {@code key={value}}: up to the next "};", or to the last
     * "}" for the final field, so a value may itself hold ";" or braces.
     */
    private static String valueOf(String raw, String key) {
        String prefix = key + "={";
        int start;
        if (raw.startsWith(prefix)) {
            start = prefix.length();
        } else {
            int at = raw.indexOf(";" + prefix);
            if (at < 0) {
                return null;
            }
            start = at + 1 + prefix.length();
        }
        int end = raw.indexOf("};", start);
        if (end < 0) {
            end = raw.lastIndexOf('}');
        }
        return end < start ? null : raw.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
