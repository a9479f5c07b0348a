package com.garterel.exuno.common;

import com.garterel.exuno.logging.ExUnoLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named timers: captureTime starts one, logSecondsSince logs the seconds since it was started.
 * Names are keys, so timers with different names run side by side, also across threads.
 */
public class ExUnoTimer {

    private static final Map<String, Long> START_TIMES = new ConcurrentHashMap<>();

    private ExUnoTimer() {
    }

    public static void captureTime(String name) {
        // Capturing a name that is already running restarts its timer.
        START_TIMES.put(name, System.nanoTime());
    }

    public static void logSecondsSince(String name) {
        // remove makes each start log only once. A second call for the same name logs that no time
        // was captured.
        Long start = START_TIMES.remove(name);
        if (start == null) {
            ExUnoLogger.debug("No time was captured for '" + name + "'");
            return;
        }
        // For example, 1_500_000_000 ns elapsed logs 1.5 seconds.
        ExUnoLogger.debug(name + " took " + ((System.nanoTime() - start) / 1_000_000_000.0) + " seconds");
    }
}
