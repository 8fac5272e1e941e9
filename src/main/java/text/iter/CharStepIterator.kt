/*
 * Walks chars from first toward last by step and stops once the emitted value equals last; 'a' to
 * 'e' with step 2 yields a, c, e.
 */
package text.iter

import java.util.NoSuchElementException

class CharStepIterator(first: Char, last: Char, step: Int) : CharIterator() {

    private val finalElement = last
    private var hasNext = if (step > 0) first <= last else first >= last
    /**
     * An empty range starts at last, so the next call takes the final-element branch and throws.
     */
    private var next = if (hasNext) first.toInt() else finalElement.toInt()
    private val step = step

    override fun hasNext(): Boolean = hasNext
    override fun nextChar(): Char {
        val value = next
        if (value == finalElement.toInt()) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
