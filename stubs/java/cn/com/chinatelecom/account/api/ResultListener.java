package cn.com.chinatelecom.account.api;

/**
 * Stand-in for China Telecom's sign-in SDK result listener (cn.com.chinatelecom.account.api): the
 * answer as JSON text.
 */
public interface ResultListener {
    void onResult(String result);
}
