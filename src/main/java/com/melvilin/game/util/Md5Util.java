/*
 * Hashes a string with MD5 and returns the digest as a lowercase hexadecimal string.
 */
package com.melvilin.game.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String str) {
        byte[] digest = null;
        try {
            // Every Java platform must provide MD5, so the catch branch is not expected to run; it
            // rethrows unchecked so callers need no throws clause.
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = md.digest(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有md5这个算法！");
        }

        // Signum 1 reads the 16 digest bytes as a non-negative number, so toString(16) gives no
        // minus sign but drops leading zero digits.
        BigInteger bigInt = new BigInteger(1, digest);
        String md5 = bigInt.toString(16);

        // pad with leading zeros to 32 hex digits
        for (int i = 0; i < (32 - md5.length()); i++) {
            md5 = "0" + md5;
        }

        return md5;
    }
}
