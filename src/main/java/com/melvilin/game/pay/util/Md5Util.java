/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, built one byte
 * at a time by toHex and byteToHexString.
 */
package com.melvilin.game.pay.util;

import java.security.MessageDigest;

public class Md5Util {
    //MD5的散列函数,进行加密处理
    private static final String[] strDigits = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    private static String toHex(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        // Maps the signed byte into 0..255, so -1 becomes 255 and prints as ff.
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        // The high and low nibbles index the digit table: 60 gives 3 and 12, so "3c".
        int d1 = n / 16;
        int d2 = n % 16;
        return strDigits[d1] + strDigits[d2];
    }

    public static String md5(String origin, String charsetname) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // With no charset name, getBytes uses the platform default charset.
            if (charsetname == null || "".equals(charsetname))
                resultString = toHex(md.digest(resultString.getBytes()));
            else
                resultString = toHex(md.digest(resultString
                        .getBytes(charsetname)));
        } catch (Exception e) {
        }
        // A null origin throws at the copy, so null is returned.
        return resultString;
    }
}
