package com.mirotor.antqueen.util;

import com.mirotor.newAntQueen.util.JsonUtils;

/**
 * The older name of {@link JsonUtils}, kept by the screens that import it.
 */
public class JsonToBean extends JsonUtils {
}
