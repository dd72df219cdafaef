package com.DrasaZa;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;

public class TimeRequest 
{
    /**
     * Returns the server time as a long; on any network failure it returns 0.
     */
    public static long getURLTime() 
    {
    	String sTime = "0";
		URL url;
    	URI uri;
		try
		{
			uri = new URI(System.getProperty("TimeRequest.url", "https://time-api.example/prod/time"));
			url = uri.toURL();
			InputStream IStime = url.openStream();
			int i;
			StringBuilder stringbuld = new StringBuilder();
			// Bytes are cast straight to chars, so only single-byte text comes out intact.
			while ((i = IStime.read()) != -1) 
			{
				// Convert to char
				stringbuld.append((char) i);
			}
			IStime.close();
			
			sTime = stringbuld.toString();
		} catch (Exception e) 
		{
			
		}
		// Runs outside the try, so a body that is not a bare integer, including a trailing
		// newline, throws NumberFormatException.
		long lTime = Long.parseLong(sTime);
        return lTime;
    }
}
