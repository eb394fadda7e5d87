package com.mirotor.antqueen.ui.personal;

/**
 * 车商认证: the dealer certification form the account screens open (extras: "type" non-empty =
 * back goes home; result code 2 once submitted). That form is {@link CarCertificationActivity2}.
 */
public class CarCertificationActivity3 extends CarCertificationActivity2 {
}
