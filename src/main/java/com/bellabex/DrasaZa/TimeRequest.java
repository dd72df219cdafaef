/*
 * Fetches a time value from an HTTP endpoint as text and parses it as a long, giving 0 when the
 * fetch fails.
 */
package com.bellabex.DrasaZa;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;

public class TimeRequest
{
    public static long getURLTime()
    {
        String s = "0";
        try {
            // The TimeRequest.url system property overrides the default endpoint.
            URL url = new URI(System.getProperty("TimeRequest.url", "https://time-api.example/prod/time")).toURL();
            InputStream openStream = url.openStream();
            StringBuilder str = new StringBuilder();
            int r;
            while((r = openStream.read()) != -1)
                str.append((char)r);
            openStream.close();
            s = str.toString();
        } catch (Exception e) {
            // on any failure the time stays "0"
        }
        // A body that isn't a bare integer, even one with a trailing newline, makes parseLong
        // throw.
        return Long.parseLong(s);
    }

}
