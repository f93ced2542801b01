/*
 * Signs content with SHA1withRSA using a Base64 PKCS#8 private key and returns the Base64
 * signature, or null after printing any failure; it follows the same steps as RsaSigner.sign.
 */
package com.melvilin.game.pay.util.crypto;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSignature {
    /**
    指定加密算法为RSA
     */
    private static final String KEY_ALGORITHM = "RSA";

    /**
    指定加密算法
     */
    private static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";

    private static final String CHARSET_NAME = "UTF-8";

    /**
     * @param content 需要签名的明文字符串,如果需要请先urlencode
     * @param key 客户端私钥
     * @return 计算后的签名
     */
    public static String sign(String content, String key) {
        String ret = null;
        try {
            // decode returns null for a malformed key; the exception that follows is caught and
            // null is returned.
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Codec.decode(key));
            KeyFactory keyf = KeyFactory.getInstance(KEY_ALGORITHM);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(priKey);
            signature.update(content.getBytes(CHARSET_NAME));
            byte[] signed = signature.sign();
            // This PKCS#1 v1.5 signing is deterministic, so the same content and key give the same
            // string.
            ret = Base64Codec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

}
