// Stand-in for Firebase's Timestamp (minified name; holds the behaviour of every name).
package T3;

import java.util.Date;

/**
 * A point in time as seconds and nanoseconds since the epoch. app.time.Timestamp, time.EventTime
 * and timing.TimePoint extend this in a chain; every timestamp made is a TimePoint, so it fits
 * every name (the model classes keep it as EventTime).
 */
public class q_2 {

    private final long seconds;
    private final int nanoseconds;

    public q_2(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public Date toDate() {
        return new Date(seconds * 1000 + nanoseconds / 1_000_000);
    }

    public Date c() {
        return toDate();
    }
}
