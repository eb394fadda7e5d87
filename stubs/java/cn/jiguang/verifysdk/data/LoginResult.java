package cn.jiguang.verifysdk.data;

import org.json.JSONObject;

/**
 * Stand-in for the JVerification SDK's result of one operator step (cn.jiguang.verifysdk.data),
 * used with China Unicom's SDK. Its answers are JSON: {@code resultCode} (0 success), {@code
 * resultMsg} and a {@code resultData} object.
 */
public class LoginResult {
    public String operator;
    public int code;
    public String message;
    public String mobile;
    public String token;

    public LoginResult(String operator) {
        this.operator = operator;
    }

    public void setResult(String operator, int code, String message, String token) {
        this.operator = operator;
        this.code = code;
        this.message = message;
        this.token = token;
    }

    /** Reads code and message; true when the answer carries resultData. */
    private JSONObject parse(JSONObject json) {
        code = json.optInt("resultCode", -1);
        message = json.optString("resultMsg");
        return json.optJSONObject("resultData");
    }

    /** Access code (getToken): true on success with a token. */
    public boolean parseAccessCode(JSONObject json) {
        JSONObject data = parse(json);
        if (code != 0 || data == null) {
            return false;
        }
        token = data.optString("accessCode");
        String op = data.optString("operatorType");
        if (op.length() > 0) {
            operator = op;
        }
        return token.length() > 0;
    }

    /** Pre-login: the masked number and the token for the login step. */
    public boolean parsePhoneInfo(JSONObject json) {
        JSONObject data = parse(json);
        if (code != 0 || data == null) {
            return false;
        }
        mobile = data.optString("mobile");
        token = data.optString("accessCode");
        return token.length() > 0;
    }

    /**
     * Login: true when the answer could be read; code then tells 0 logged in, 1 failed, 2
     * cancelled, with the token on success.
     */
    public boolean parseLoginToken(JSONObject json) {
        JSONObject data = parse(json);
        if (!json.has("resultCode")) {
            return false;
        }
        if (code == 0) {
            if (data == null) {
                return false;
            }
            token = data.optString("accessCode");
        }
        return true;
    }
}
