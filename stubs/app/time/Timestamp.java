// Stand-in for Firebase's Timestamp under another name.
package app.time;

import T3.q_2;

public class Timestamp extends q_2 {

    public Timestamp(long seconds, int nanoseconds) {
        super(seconds, nanoseconds);
    }
}
