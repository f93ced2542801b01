package com.melvilin.game.login;

/**
 * What the register form reports to its screen: input checks, the SMS code and the register answer.
 */
interface RegistListener {

    void showNickNotNull();

    void showNickError();

    void showPhoneNotNull();

    void showPhoneFormatError();

    void showVcodeNotNull();

    void showPasswordRequired();

    void showPasswordLengthError();

    void showPasswordNotEquals();

    void showSendCodeSuccess();

    void showServerError(int code, String msg);

    void showRegisterSuccess();

    void showRegisterFailed(int code, String msg);

    void toLogin();
}
