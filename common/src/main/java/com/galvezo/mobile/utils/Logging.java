/*
 * Thin static wrappers that pass a message, and optionally an exception or throwable, to the
 * Logger library at info, debug or error level.
 */
package com.galvezo.mobile.utils;

import com.orhanobut.logger.Logger;

public class Logging {

    public static void i(String pMessage) {

        Logger.i(pMessage);
    }

    public static void d(String pMessage) {

        Logger.d(pMessage);

    }

    public static void e(String pMessage) {

        Logger.e(pMessage);

    }

    public static void e(String pMessage, Exception pE) {

        // Logger takes the throwable first and the message second.
        Logger.e(pE, pMessage);

    }

    public static void e(String pMessage, Throwable throwable) {

        Logger.e(throwable, pMessage);

    }
}
