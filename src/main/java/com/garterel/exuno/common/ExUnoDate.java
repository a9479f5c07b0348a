package com.garterel.exuno.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Converts dates to and from the standard timestamp, a UTC time with its time zone offset
 * (e.g. "2025-06-12T09:30:00.000+0000").
 */
public class ExUnoDate {

    /**
     * Z writes the offset, which is always +0000 because the formatter runs in UTC. Parsing also
     * accepts other offsets.
     */
    private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private ExUnoDate() {
    }

    public static String getTimestamp(Date date) {
        return format().format(date);
    }

    public static Date toDate(String timestamp) throws ExUnoException {
        try {
            // Parsing may stop before the end of the text, so extra characters after a full
            // timestamp are not rejected.
            return format().parse(timestamp);
        } catch (ParseException e) {
            throw new ExUnoException("Could not read timestamp '" + timestamp + "'", e);
        }
    }

    // SimpleDateFormat is not thread safe, so each call gets its own.
    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat(TIMESTAMP_FORMAT);
        // Without this, timestamps would use the JVM's default zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Points in time.
     */
    public enum Time {
        NOW;

        /**
         * Reads the clock on each call, so NOW is not a fixed instant.
         */
        public long getMillisecondsSinceEpoch() {
            return System.currentTimeMillis();
        }
    }
}
