package com.mirotor.antqueen.logic.manager;

/**
 * Phone number checks.
 */
public class PhoneManager {

    /** A simple mobile check: 11 digits starting with 1 (spaces ignored). */
    public static boolean checkPhoneNumberSimple(String phone) {
        if (phone == null) {
            return false;
        }
        return phone.replace(" ", "").matches("^1\\d{10}$");
    }
}
