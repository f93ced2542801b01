/*
 * Declares sending a parameter list and parsing a response stream into a string map.
 */
package com.melvilin.game.pay.util;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface HttpTransport {
    String send(List<String> params) throws Exception;

    Map<String,String> parseResponse(InputStream in) throws Exception;
}
