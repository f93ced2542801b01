/*
 * Unchecked exception carrying only a message; the response encoder throws it when handed an
 * object that is not a response.
 */
package com.melvilin.game.socket;

/*
* 编码解码异常类
* */
public class CodecException extends RuntimeException {

    public CodecException(String message) {
        super(message);
    }
}
