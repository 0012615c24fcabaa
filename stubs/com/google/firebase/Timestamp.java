// Stand-in for Firebase's Timestamp: seconds and nanoseconds since the epoch.
package com.google.firebase;

import java.util.Date;

/** A point in time as seconds and nanoseconds since the epoch; the model classes keep it. */
public class Timestamp {

    private final long seconds;
    private final int nanoseconds;

    public Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public static Timestamp now() {
        long millis = System.currentTimeMillis();
        return new Timestamp(Math.floorDiv(millis, 1000), (int) Math.floorMod(millis, 1000) * 1_000_000);
    }

    public Date toDate() {
        return new Date(seconds * 1000 + nanoseconds / 1_000_000);
    }
}
