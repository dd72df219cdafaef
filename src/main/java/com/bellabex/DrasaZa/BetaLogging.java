/*
 * Offers a logging hook whose only method discards its tag and message.
 */
package com.bellabex.DrasaZa;

public class BetaLogging {

    public static void BetaLog(String tag, String mess)
    {
    }
}
