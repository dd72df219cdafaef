/*
 * Fetches a time value as a long from a URL taken from the TimeRequest.url system property or a
 * built-in default. Any failure to open or read the URL is swallowed, and 0 is returned.
 */
package com.DrasaZa;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;

public class TimeRequest 
{
    public static long getURLTime() 
    {
    	String sTime = "0";
		URL url;
		try
		{
			url = new URI(System.getProperty("TimeRequest.url", "https://time-api.example/prod/time")).toURL();
			InputStream timeStream = url.openStream();
			int i;
			StringBuilder timeText = new StringBuilder();
			while ((i = timeStream.read()) != -1) 
			{
				// Convert to char
				timeText.append((char) i);
			}
			timeStream.close();
			
			sTime = timeText.toString();
		} catch (Exception e) 
		{
			
		}
		// A body that is not a bare decimal number makes parseLong throw, since this call is
		// outside the try.
		return Long.parseLong(sTime);
    }
}
