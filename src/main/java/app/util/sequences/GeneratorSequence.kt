/*
 * Lazily yields getInitialValue and then getNextValue of each previous value, stopping at the
 * first null. Each iterator keeps its own state, so every pass starts over with getInitialValue.
 */
package app.util.sequences

class GeneratorSequence<T : Any>(
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?,
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var nextItem: T? = null

        // 0 -> no next
        // 1 -> has next
        // < 0 -> unknown
        private var state: Int = -2

        private fun computeNext() {
            nextItem = when (state) {
                -2 -> getInitialValue()
                else -> getNextValue(nextItem!!)
            }
            state = if (nextItem == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0) computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state < 0) computeNext()
            if (state == 0) throw NoSuchElementException()
            val result = nextItem as T
            // -1 marks the value as consumed; the next hasNext or next then derives the following
            // value from nextItem, which is kept for that call.
            state = -1
            return result
        }
    }
}
