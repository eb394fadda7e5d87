package com.mirotor.newAntQueen.common;

import com.mirotor.antqueen.util.AllCapTransformationMethod;

/**
 * The upper-case display of {@link AllCapTransformationMethod}, under the name the VIN input uses.
 */
public class UpperCaseTransform extends AllCapTransformationMethod {
}
