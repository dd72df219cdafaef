/*
 * Runs both getURLTime methods against an HTTP server on loopback, with the address given through
 * the TimeRequest.url system property. One test expects the server's time, in seconds, within 2 of
 * the local clock. The other expects 0 from each when the port has nothing listening.
 */
package com.bellabex.DrasaZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.Callable;

import timeserver.TimeServer;

/** Both versions' TimeRequest, against the time server stand-in on loopback. */
public class TimeRequestTest {
    private static final Callable<Long> PROGRAM = TimeRequest::getURLTime;
    private static final Callable<Long> VERSION_3 = com.DrasaZa.TimeRequest::getURLTime;

    @After
    public void tearDown() {
        // Clearing the property keeps one test's address out of the next.
        System.clearProperty("TimeRequest.url");
    }

    @Test
    public void givesTheServersTime() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress.
        HttpServer server = TimeServer.start(0);
        try {
            System.setProperty("TimeRequest.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/prod/time");
            for (Callable<Long> getURLTime : new Callable[] {PROGRAM, VERSION_3}) {
                // The result is in seconds, so the clock is divided by 1000; a result of 1000
                // against 1002 still passes.
                assertTrue(Math.abs(getURLTime.call() - System.currentTimeMillis() / 1000) <= 2);
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void givesZeroWhenNothingListens() throws Exception {
        HttpServer server = TimeServer.start(0);
        int port = server.getAddress().getPort();
        // Stopping the server first leaves the port closed, so each call must return 0 rather than
        // throw.
        server.stop(0);
        System.setProperty("TimeRequest.url", "http://127.0.0.1:" + port + "/prod/time");
        assertEquals(0L, (long) PROGRAM.call());
        assertEquals(0L, (long) VERSION_3.call());
    }
}
