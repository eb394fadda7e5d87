package cn.jiguang.verifysdk;

/**
 * Stand-in for the JVerification SDK's auth page interface (cn.jiguang.verifysdk): the operator
 * controllers close the page through it.
 */
public interface LoginPage {
    void close();
}
