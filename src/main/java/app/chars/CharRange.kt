package app.chars

/**
 * A range of values of type `Char`.
 */
public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {
    /**
     * All empty ranges are equal whatever their bounds.
     */
    override fun equals(other: Any?): Boolean = other is CharRange && (first > last && other.first > other.last ||
            first == other.first && last == other.last)
    /**
     * Empty ranges share hash -1 to agree with equals.
     */
    override fun hashCode(): Int = if (first > last) -1 else (31 * first.toInt() + last.toInt())
    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Char. */
        val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }
}
