// Stand-in for kotlin-stdlib's CharProgression (its constructor is internal, so CharRange can't extend it).
package app.chars;

import java.util.Iterator;

public class CharProgression implements Iterable<Character> {
    private final char first;
    private final char last;

    public CharProgression(char first, char last) {
        this.first = first;
        this.last = last;
    }

    public final char getFirst() {
        return first;
    }

    public final char getLast() {
        return last;
    }

    @Override
    public Iterator<Character> iterator() {
        return new CharProgressionIterator(first, last, 1);
    }
}
