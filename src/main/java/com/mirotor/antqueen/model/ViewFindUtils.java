package com.mirotor.antqueen.model;

/**
 * The same typed findViewById as {@link com.mirotor.antqueen.util.ViewFindUtils}, under the
 * package the banner code imports.
 */
public class ViewFindUtils extends com.mirotor.antqueen.util.ViewFindUtils {
}
