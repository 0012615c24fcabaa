// Stand-in for Firebase's Timestamp under another name; every timestamp made is one of these.
package timing;

import time.EventTime;

public class TimePoint extends EventTime {

    public TimePoint(long seconds, int nanoseconds) {
        super(seconds, nanoseconds);
    }

    public static TimePoint now() {
        long millis = System.currentTimeMillis();
        return new TimePoint(Math.floorDiv(millis, 1000), (int) Math.floorMod(millis, 1000) * 1_000_000);
    }
}
