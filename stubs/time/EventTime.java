// Stand-in for Firebase's Timestamp under another name (the type the model classes keep).
package time;

import app.time.Timestamp;

public class EventTime extends Timestamp {

    public EventTime(long seconds, int nanoseconds) {
        super(seconds, nanoseconds);
    }
}
