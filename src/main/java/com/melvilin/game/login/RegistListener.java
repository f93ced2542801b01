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

    void onPasswordEmpty();

    void showPasswordLengthError();

    void showPasswordNotEquals();

    void showSendCodeSuccess();

    void onCodeSent(int code, String msg);

    void showRegisterSuccess();

    void showRegisterFailed(int code, String msg);

    void onPrepare();

    void toLogin();
}
