package app.chars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class CharRangeTest {
    private static List<Character> list(Iterable<Character> chars) {
        List<Character> out = new ArrayList<>();
        chars.forEach(out::add);
        return out;
    }

    @Test
    public void rangeIteratesPrintsAndCompares() {
        CharRange range = new CharRange('a', 'e');
        assertEquals(Arrays.asList('a', 'b', 'c', 'd', 'e'), list(range));
        assertEquals("a..e", range.toString());
        assertEquals(31 * 'a' + 'e', range.hashCode());
        assertEquals(range, new CharRange('a', 'e'));
        assertNotEquals(range, new CharRange('a', 'f'));
        assertEquals(CharRange.Companion.getEMPTY(), new CharRange('z', 'a'));
        assertEquals(-1, new CharRange('z', 'a').hashCode());
        assertFalse(new CharRange('z', 'a').iterator().hasNext());
    }

    @Test(expected = NoSuchElementException.class)
    public void iteratorStepsAndStopsAtTheLast() {
        CharProgressionIterator iterator = new CharProgressionIterator('a', 'g', 3);
        List<Character> seen = new ArrayList<>();
        while (iterator.hasNext()) {
            seen.add(iterator.next());
        }
        assertEquals(Arrays.asList('a', 'd', 'g'), seen);
        iterator.next();
    }
}
