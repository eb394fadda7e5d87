package cn.jiguang.verifysdk.model;

import org.json.JSONObject;

/**
 * Stand-in for the JVerification SDK's result of one operator step (cn.jiguang.verifysdk.model),
 * used with China Mobile's and China Telecom's SDKs. China Telecom answers JSON: {@code result}
 * (0 success), {@code msg} and a {@code data} object.
 */
public class LoginResult {
    public String operator;
    public int code;
    public String message;
    public String mobile;
    public String accessCode;

    public LoginResult(String operator) {
        this.operator = operator;
    }

    public void setResult(String operator, int code, String message, String accessCode) {
        this.operator = operator;
        this.code = code;
        this.message = message;
        this.accessCode = accessCode;
    }

    /** Reads code and message; returns the data object or null. */
    private JSONObject parse(JSONObject json) {
        code = json.optInt("result", -1);
        message = json.optString("msg");
        return json.optJSONObject("data");
    }

    /** Pre-login: the masked number and access code; true on success. */
    public boolean parsePreLogin(JSONObject json) {
        JSONObject data = parse(json);
        if (code != 0 || data == null) {
            return false;
        }
        mobile = data.optString("number");
        accessCode = data.optString("accessCode");
        String op = data.optString("operatorType");
        if (op.length() > 0) {
            operator = op;
        }
        return accessCode.length() > 0;
    }

    /** Login: true when the answer could be read; code 0 then means logged in with the token. */
    public boolean parseLogin(JSONObject json) {
        JSONObject data = parse(json);
        if (!json.has("result")) {
            return false;
        }
        if (code == 0) {
            if (data == null) {
                return false;
            }
            accessCode = data.optString("accessCode");
        }
        return true;
    }
}
