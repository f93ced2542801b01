/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes it back, using two lookup
 * tables filled once in the static block. encode turns each 3 bytes into 4 characters and pads a
 * final 1 or 2 bytes. decode first strips whitespace in place, then reverses the packing group by
 * group. decode returns null for null input, a length not a multiple of 4, a character outside the
 * alphabet, misplaced padding, or nonzero unused bits in a padded group.
 */
package com.melvilin.game.pay.util.crypto;

public class Base64Codec {
    private static final int BITS_PER_TRIPLE = 24; // 24
    private static final int BITS_PER_BYTE = 1 << 3; // 8
    private static final int BITS_PER_TWO_BYTES = 1 << 4; // 16
    private static final int BITS_PER_NIBBLE = 1 << 2; // 4
    private static final int DECODE_TABLE_SIZE = 1 << 7; // 128
    private static final int ENCODE_TABLE_SIZE = 1 << 6; // 64
    /**
     * A byte ANDed with this mask is nonzero exactly when its sign bit is set, which tells encode
     * when arithmetic shifts have dragged in extra one bits.
     */
    private static final int SIGN_BYTE_MASK = ~0x7f; // -128
    private static char PAD_CHAR = '=';
    private static byte DECODE_TABLE[] = new byte[DECODE_TABLE_SIZE];
    private static char ENCODE_TABLE[] = new char[ENCODE_TABLE_SIZE];

    static {
        // Every entry starts at -1, so anything outside the alphabet, including '=', fails
        // isBase64Char.
        for (int i = 0; i < DECODE_TABLE_SIZE; i++) {
            DECODE_TABLE[i] = (byte) -1;
        }
        // Loop direction does not matter: 'A'..'Z' map to 0..25, 'a'..'z' to 26..51 and '0'..'9'
        // to 52..61, so 'c' becomes 28.
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = (byte) 62;
        DECODE_TABLE['/'] = (byte) 63;
        // The encode table is the exact inverse of the decode table, so index 28 gives 'c'.
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        int i = 26, j = 0;
        while (i <= 51) {
            ENCODE_TABLE[i] = (char) ('a' + j);
            i++;
            j++;
        }
        i = 52;
        j = 0;
        while (i <= 61) {
            ENCODE_TABLE[i] = (char) ('0' + j);
            i++;
            j++;
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    private static boolean isPad(char c) {
        return c == PAD_CHAR;
    }

    private static boolean isBase64Char(char c) {
        // The range check keeps characters at or above 128 from indexing past the table.
        return c < DECODE_TABLE_SIZE && DECODE_TABLE[c] != -1;
    }

    public static String encode(byte[] in) {
        // Null input gives null; an empty array gives an empty string.
        if (in == null)
            return null;
        int bits = in.length * BITS_PER_BYTE;
        if (bits == 0)
            return "";
        // Each started 3-byte group takes 4 characters: 5 bytes give 40 bits, one full group plus
        // 16 leftover bits, so 8 characters.
        int nonTripleBits = bits % BITS_PER_TRIPLE;
        int tripleBits = bits / BITS_PER_TRIPLE;
        char[] out = new char[(nonTripleBits != 0 ? tripleBits + 1
                : tripleBits)
                * BITS_PER_NIBBLE];
        int inIndex = 0, outIndex = 0, i = 0;
        while (i < tripleBits) {
            byte b1 = in[inIndex++];
            byte b2 = in[inIndex++];
            byte b3 = in[inIndex++];
            byte l2 = (byte) (b2 & 0xf);
            byte l1 = (byte) (b1 & 0x3);
            // Shifting a negative byte fills with ones, and the XOR clears them: 0xFF gives 63 and
            // 0x80 gives 32, its top six bits.
            byte h1 = (b1 & SIGN_BYTE_MASK) == 0 ? (byte) (b1 >> 2)
                    : (byte) ((b1 >> 2) ^ 0xc0);
            byte h2 = (b2 & SIGN_BYTE_MASK) == 0 ? (byte) (b2 >> 4)
                    : (byte) ((b2 >> 4) ^ 0xf0);
            byte h3 = (b3 & SIGN_BYTE_MASK) == 0 ? (byte) (b3 >> 6)
                    : (byte) ((b3 >> 6) ^ 0xfc);
            // The four characters are the top 6 bits of b1, its low 2 bits with the top 4 of b2,
            // the low 4 of b2 with the top 2 of b3, and the low 6 of b3; "Man" (0x4D 0x61 0x6E)
            // gives "TWFu".
            out[outIndex++] = ENCODE_TABLE[h1];
            out[outIndex++] = ENCODE_TABLE[h2 | (l1 << 4)];
            out[outIndex++] = ENCODE_TABLE[h3 | (l2 << 2)];
            out[outIndex++] = ENCODE_TABLE[b3 & 0x3f];
            i++;
        }
        // One leftover byte makes two characters plus "==": "M" gives "TQ==".
        if (nonTripleBits == BITS_PER_BYTE) {
            byte b1 = in[inIndex];
            byte l1 = (byte) (b1 & 0x3);
            byte h1 = (b1 & SIGN_BYTE_MASK) == 0 ? (byte) (b1 >> 2)
                    : (byte) ((b1 >> 2) ^ 0xc0);
            out[outIndex++] = ENCODE_TABLE[h1];
            out[outIndex++] = ENCODE_TABLE[l1 << 4];
            out[outIndex++] = PAD_CHAR;
            out[outIndex++] = PAD_CHAR;
        } else if (nonTripleBits == BITS_PER_TWO_BYTES) {
            byte b1 = in[inIndex];
            byte l1 = (byte) (b1 & 0x3);
            byte h1 = (b1 & SIGN_BYTE_MASK) == 0 ? (byte) (b1 >> 2)
                    : (byte) ((b1 >> 2) ^ 0xc0);
            byte b2 = in[inIndex + 1];
            byte l2 = (byte) (b2 & 0xf);
            byte h2 = (b2 & SIGN_BYTE_MASK) == 0 ? (byte) (b2 >> 4)
                    : (byte) ((b2 >> 4) ^ 0xf0);
            out[outIndex++] = ENCODE_TABLE[h1];
            out[outIndex++] = ENCODE_TABLE[h2 | (l1 << 4)];
            out[outIndex++] = ENCODE_TABLE[l2 << 2];
            out[outIndex++] = PAD_CHAR;
        }
        return new String(out);
    }

    public static byte[] decode(String s) {
        int bytes, nonPadLen;
        if (s != null) {
            char in[] = s.toCharArray();
            // Whitespace is squeezed out first, so "TQ==" split by a line break still decodes,
            // while "TQ=" with 3 characters returns null.
            if ((nonPadLen = removeWhitespace(in)) % BITS_PER_NIBBLE != 0) {
                return null;
            } else if ((bytes = nonPadLen / BITS_PER_NIBBLE) == 0) {
                return new byte[0];
            } else {
                // Sized for full groups; when the last group is padded, the result is copied into
                // a shorter array.
                byte[] ret = new byte[bytes * 3];
                int inIndex = 0, outIndex = 0;
                char ch1, ch2, ch3, ch4;
                // Every group but the last must be four alphabet characters, so padding anywhere
                // before the end returns null.
                for (int i = 0; i < bytes - 1; i++) {
                    if (!isBase64Char(ch1 = in[inIndex++])
                            || !isBase64Char(ch2 = in[inIndex++])
                            || !isBase64Char(ch3 = in[inIndex++])
                            || !isBase64Char(ch4 = in[inIndex++])) {
                        return null;
                    } else {
                        byte h1 = DECODE_TABLE[ch1], h2 = DECODE_TABLE[ch2], h3 = DECODE_TABLE[ch3], h4 = DECODE_TABLE[ch4];
                        // Table values are 0..63 and never negative, so plain shifts rebuild the
                        // bytes; the byte casts drop the bits that overflow.
                        ret[outIndex++] = (byte) (h1 << 2 | h2 >> 4);
                        ret[outIndex++] = (byte) (((h2 & 0xf) << 4) | ((h3 >> 2) & 0xf));
                        ret[outIndex++] = (byte) (h3 << 6 | h4);
                    }
                }
                // Even a padded last group must begin with two alphabet characters.
                if (!isBase64Char(ch1 = in[inIndex++])
                        || !isBase64Char(ch2 = in[inIndex++])) {
                    return null;
                } else {
                    byte h1 = DECODE_TABLE[ch1], h2 = DECODE_TABLE[ch2];
                    ch3 = in[inIndex++];
                    ch4 = in[inIndex++];
                    if (!isBase64Char(ch3) || !isBase64Char(ch4)) {
                        if (isPad(ch3) && isPad(ch4)) {
                            // With "==", only 8 bits are meaningful, so the low 4 bits of the
                            // second character must be zero: "TQ==" has 16, giving 0x4D, 'M'.
                            if ((h2 & 0xf) != 0)
                                return null;
                            // outIndex already equals (bytes - 1) * 3, so it points at the first
                            // slot after the copied full groups.
                            byte b[] = new byte[(bytes - 1) * 3 + 1];
                            System.arraycopy(ret, 0, b, 0, (bytes - 1) * 3);
                            b[outIndex] = (byte) (h1 << 2 | h2 >> 4);
                            return b;
                        }
                        // With one '=', the low 2 bits of the third character must be zero: "TWE="
                        // has 4 and decodes to 'M' and 'a'.
                        if (isBase64Char(ch3) && isPad(ch4)) {
                            byte h3 = DECODE_TABLE[ch3];
                            if ((h3 & 0x3) != 0)
                                return null;
                            byte b[] = new byte[(bytes - 1) * 3 + 2];
                            System.arraycopy(ret, 0, b, 0, (bytes - 1) * 3);
                            b[outIndex++] = (byte) (h1 << 2 | h2 >> 4);
                            b[outIndex] = (byte) (((h2 & 0xf) << 4) | ((h3 >> 2) & 0xf));
                            return b;
                        } else {
                            // Any other mix, such as '=' followed by a letter, is rejected.
                            return null;
                        }
                    } else {
                        // An unpadded last group fills the final three slots of ret exactly.
                        byte h3 = DECODE_TABLE[ch3], h4 = DECODE_TABLE[ch4];
                        ret[outIndex++] = (byte) (h1 << 2 | h2 >> 4);
                        ret[outIndex++] = (byte) (((h2 & 0xf) << 4) | ((h3 >> 2) & 0xf));
                        ret[outIndex++] = (byte) (h3 << 6 | h4);
                        return ret;
                    }
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Compacts the kept characters to the front of the array and returns how many there are;
     * characters past that count are left as they were and ignored by decode.
     */
    private static int removeWhitespace(char[] in) {
        int outIndex = 0;
        if (in != null) {
            for (int inIndex = 0; inIndex < in.length; inIndex++) {
                if (!isWhitespace(in[inIndex])) {
                    in[outIndex++] = in[inIndex];
                }
            }
        }
        return outIndex;
    }
}
