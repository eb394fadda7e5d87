package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social SDK's share entity (com.umeng.socialize.bean), only passed through
 * share callbacks.
 */
public class SocializeEntity {
}
