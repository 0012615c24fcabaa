package zalnelin;

import static org.junit.Assert.assertEquals;

import android.graphics.Path;
import android.graphics.PathMeasure;

import content.TrimPathContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PathTransformListTest {
    private static float trimmedLength(TrimPathContent... trims) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(100, 0);
        PathTransformList list = new PathTransformList(0);
        for (TrimPathContent trim : trims) {
            list.transforms.add(trim);
        }
        list.applyTo(path);
        return new PathMeasure(path, false).getLength();
    }

    @Test
    public void appliesVisibleTrimPathsOnly() {
        assertEquals(100f, trimmedLength(), 0.01f);
        assertEquals(50f, trimmedLength(new TrimPathContent(false, 0, 50, 0)), 0.01f);
        assertEquals(100f, trimmedLength(new TrimPathContent(true, 0, 50, 0), null), 0.01f);
        assertEquals(0f, trimmedLength(new TrimPathContent(false, 30, 30, 0)), 0.01f);
        // 25..75 turned by 90 degrees (a quarter) is 50..100: still 50 units long
        assertEquals(50f, trimmedLength(new TrimPathContent(false, 25, 75, 90)), 0.01f);
        // last first: 0..50 of 100 leaves 50, then 0..50 of that leaves 25
        assertEquals(25f, trimmedLength(new TrimPathContent(false, 0, 50, 0), new TrimPathContent(false, 0, 50, 0)), 0.01f);
    }
}
