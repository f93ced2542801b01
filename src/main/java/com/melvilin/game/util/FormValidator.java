package com.melvilin.game.util;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks of the login, register and password forms, and the money format of the record lists.
 */
public class FormValidator {

    /** 2 to 12 letters, digits, Chinese characters or underscores. */
    private static final Pattern NICKNAME = Pattern.compile("^[\\w\\u4e00-\\u9fa5]{2,12}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final int MIN_PASSWORD_LENGTH = 6;

    public static boolean isValidNickname(String nickname) {
        return nickname != null && NICKNAME.matcher(nickname).matches();
    }

    /**
     * An account other than a phone number: a nickname or an e-mail address.
     */
    public static boolean isValidAccount(String account) {
        return isValidNickname(account) || (account != null && EMAIL.matcher(account).matches());
    }

    /**
     * At least 6 characters.
     */
    public static boolean isPasswordValid(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }

    /**
     * Two decimals: 100 gives "100.00", 12.5 gives "12.50".
     */
    public static String formatMoney(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
