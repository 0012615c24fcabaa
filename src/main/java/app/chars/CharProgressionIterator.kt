package app.chars

import java.util.NoSuchElementException

/** An [Iterator] over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
internal class CharProgressionIterator(first: Char, last: Char, val step: Int) : Iterator<Char> {
    val last: Int = last.toInt()

    var hasNextValue: Boolean = if (step > 0) first <= last else first >= last
    /**
     * For an empty progression nextValue is set to last, so the first next() call throws.
     */
    var nextValue: Int = if (hasNextValue) first.toInt() else last.toInt()

    override fun hasNext(): Boolean = hasNextValue

    override fun next(): Char {
        val value = nextValue
        // After the last value the flag is cleared and nextValue stops advancing, so a further
        // call throws.
        if (value == last) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        }
        else {
            nextValue += step
        }
        return value.toChar()
    }
}
