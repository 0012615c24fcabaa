// Stand-in for the animation library's path helpers: trims a path to a part of its length.
package utils;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathUtils {
    private PathUtils() {}

    /**
     * Keeps the part of the path's first contour from start to end (fractions of its length), both
     * moved on by offset (a fraction of a turn); a part that runs past the end wraps round to the
     * start. start == end leaves an empty path; a span of a whole length or more leaves it as it is.
     */
    public static void transformPath(Path path, float start, float end, float offset) {
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        float from = Math.min(start, end);
        float to = Math.max(start, end);
        if (length == 0f || to - from >= 1f) {
            return;
        }
        Path trimmed = new Path();
        if (from < to) {
            float shift = from + offset - (float) Math.floor(from + offset);
            float a = shift * length;
            float b = (shift + to - from) * length;
            measure.getSegment(a, Math.min(b, length), trimmed, true);
            if (b > length) {
                measure.getSegment(0f, b - length, trimmed, true);
            }
        }
        path.set(trimmed);
    }
}
