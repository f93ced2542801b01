package com.melvilin.game.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormValidatorTest {

    @Test
    public void phoneNumbersAreElevenDigitsStartingWithOne() {
        assertTrue(PhoneValidator.isValid("13812345678"));
        assertFalse(PhoneValidator.isValid("1381234567"));
        assertFalse(PhoneValidator.isValid("138123456789"));
        assertFalse(PhoneValidator.isValid("23812345678"));
        assertFalse(PhoneValidator.isValid("12812345678"));
        assertFalse(PhoneValidator.isValid("1381234567a"));
        assertFalse(PhoneValidator.isValid(null));
    }

    @Test
    public void passwordsNeedSixCharacters() {
        assertTrue(FormValidator.isPasswordValid("123456"));
        assertFalse(FormValidator.isPasswordValid("12345"));
        assertFalse(FormValidator.isPasswordValid(null));
    }

    @Test
    public void nicknamesAndAccountsFollowTheirPatterns() {
        assertTrue(FormValidator.isValidNickname("疾风少年"));
        assertTrue(FormValidator.isValidNickname("ab_12"));
        assertFalse(FormValidator.isValidNickname("a"));
        assertFalse(FormValidator.isValidNickname("名字里有 空格"));
        assertFalse(FormValidator.isValidNickname("abcdefghijklm"));
        assertTrue(FormValidator.isValidAccount("player@example.com"));
        assertTrue(FormValidator.isValidAccount("疾风少年"));
        assertFalse(FormValidator.isValidAccount("player@"));
    }

    @Test
    public void amountsAreShownWithTwoDecimalsAndGroupedDigits() {
        assertEquals("100.00", FormValidator.formatMoney(100));
        assertEquals("12.50", FormValidator.formatMoney(12.5));
        assertEquals("1.85", NumberFormatUtil.formatTwoDecimals("1.85"));
        assertEquals("3.14", NumberFormatUtil.formatTwoDecimals("3.14159"));
        assertEquals("1.50", NumberFormatUtil.formatTwoDecimals("1.5"));
        assertEquals("12.50", NumberFormatUtil.formatTwoDecimals("12.5"));
        assertEquals("7", NumberFormatUtil.formatTwoDecimals("7"));
        assertEquals("1,234,567", NumberFormatUtil.addThousandSeparators("1234567"));
        assertEquals("123", NumberFormatUtil.addThousandSeparators("123"));
    }
}
