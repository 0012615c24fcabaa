// Stand-in for the animation library's trim-path content (hidden flag, start/end in percent, offset in degrees).
package content;

public class TrimPathContent {
    public final boolean hidden;
    public final Value start;
    public final Value end;
    public final Value offset;

    public TrimPathContent(boolean hidden, float start, float end, float offset) {
        this.hidden = hidden;
        this.start = new Value(start);
        this.end = new Value(end);
        this.offset = new Value(offset);
    }

    /** An animated value, here a fixed one. */
    public static final class Value {
        private final float value;

        public Value(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }
}
