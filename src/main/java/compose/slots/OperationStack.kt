package compose.slots

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter

internal class OperationStack : OperationBase() {
    /**
     * The number of operations currently in the stack.
     */
    private var opCount = 0

    /**
     * The number of ints requested by all the operations in the stack currently.
     */
    private var intCount = 0 // used for growth

    /**
     * The number of objects requested by the operations in the stack currently.
     */
    private var objCount = 0 // used for growth

    /**
     * Mask of pushed int parameters, checked in [executeIfReady].
     */
    private var bitmask = 0

    /**
     * The operation structs that have been recorded/enqueued.
     */
    private var operations = arrayOfNulls<Operation?>(16)

    /**
     * A storage of integer parameters referenced by [operations].
     */
    private var ints = IntArray(16)

    /**
     * A storage of object parameters referenced by [operations]
     */
    private var objects = arrayOfNulls<Any?>(16)

    /**
     * Writes object parameters of the most recently pushed operation.
     */
    @JvmInline
    value class StackWriter(private val opStack: OperationStack) {
        fun <T> setValue1(parameter: Parameter1<T>, value: T) {
            // Object parameters of the top operation occupy the last objectSize() slots of
            // objects, so offsets are relative to that base.
            opStack.objects[objectSetOffset() + parameter.offset] = value
        }

        fun <T, U> setValues2(
            parameter1: Parameter1<T>,
            value1: T,
            parameter2: Parameter1<U>,
            value2: U
        ) {
            val base = objectSetOffset()
            opStack.objects[base + parameter1.offset] = value1
            opStack.objects[base + parameter2.offset] = value2
        }

        fun <T, U, V> setValues3(
            parameter1: Parameter1<T>,
            value1: T,
            parameter2: Parameter1<U>,
            value2: U,
            parameter3: Parameter1<V>,
            value3: V
        ) {
            val base = objectSetOffset()
            opStack.objects[base + parameter1.offset] = value1
            opStack.objects[base + parameter2.offset] = value2
            opStack.objects[base + parameter3.offset] = value3
        }

        fun <T, U, V, W> setValues4(
            parameter1: Parameter1<T>,
            value1: T,
            parameter2: Parameter1<U>,
            value2: U,
            parameter3: Parameter1<V>,
            value3: V,
            parameter4: Parameter1<W>,
            value4: W
        ) {
            val base = objectSetOffset()
            opStack.objects[base + parameter1.offset] = value1
            opStack.objects[base + parameter2.offset] = value2
            opStack.objects[base + parameter3.offset] = value3
            opStack.objects[base + parameter4.offset] = value4
        }

        // Requires at least one pushed operation; with opCount 0 the index is -1 and the call
        // throws.
        private fun objectSetOffset(): Int =
            this.opStack.objCount - opStack.operations[opStack.opCount - 1]!!.objectSize()
    }

    internal fun getOperationCount(): Int {
        return opCount
    }

    internal fun isEmpty(): Boolean {
        return getOperationCount() == 0
    }

    internal fun isNotEmpty(): Boolean {
        return getOperationCount() != 0
    }

    /**
     * Push an [Operation] to the stack.
     */
    fun push(operation: Operation) {
        pushOperation(operation)
    }

    // Executes every queued operation in order, then clears the stack.
    fun applyChanges(applier: Applier<*>, slots: SlotWriter, rememberManager: RememberManager) {
        // The cursor starts on operation 0 without a check, so an empty stack must not create one.
        if (isNotEmpty()) {
            val cursor = OperationCursor()
            do {
                cursor.currentOperation()
                    .exec(cursor, applier, slots, rememberManager)
            } while (cursor.advance())
        }
        // Runs even when empty, releasing object references so they are not retained between
        // batches.
        clear()
    }

    /**
     * Clear all operations and arguments from the stack.
     */
    fun clear() {
        opCount = 0
        intCount = 0
        // Only the used prefix can hold references, so nulling up to objCount is enough.
        objects.fill(
            null,
            fromIndex = 0,
            toIndex = objCount
        )
        objCount = 0
    }

    // Pop an operation off of the stack and copy its int and object parameters into the
    // other.ints/objects.
    internal fun popInto(other: OperationStack) {
        // Precondition: this stack is not empty, otherwise the index is -1.
        val op = operations[opCount - 1]!!
        operations[opCount - 1] = null
        opCount--
        other.pushOperation(op)
        // Copies the top op's object block, for example objCount 10 and objectSize 3 copies
        // indices 7 to 9.
        objects.copyInto(
            other.objects,
            other.objCount - op.objectSize(),
            objCount - op.objectSize(),
            objCount
        )
        // Popped slots are nulled so this stack no longer holds those objects; ints need no
        // clearing.
        objects.fill(
            element = null,
            fromIndex = objCount - op.objectSize(),
            toIndex = objCount
        )
        ints.copyInto(
            other.ints,
            other.intCount - op.intSize(),
            intCount - op.intSize(),
            intCount
        )
        objCount -= op.objectSize()
        intCount -= op.intSize()
    }

    /**
     * Reads the operation's object size once the pushed-int mask covers all of its int parameters.
     */
    fun executeIfReady(operation: Operation) {
        // Builds a mask of intSize low bits, for example intSize 3 gives 0b111; intSize 0 is
        // special-cased because a shift by 32 wraps to a shift by 0.
        if (bitmask == (if (operation.intSize() == 0) 0 else -1).ushr(32 - operation.intSize())) {
            operation.objectSize()
        }
    }

    private fun pushOperation(operation: Operation) {
        // Capacity checks happen before any count changes, so a failed grow leaves the stack
        // unchanged.
        if (opCount == operations.size) {
            growOperations()
        }
        if (intCount + operation.intSize() > ints.size) {
            growInts(ints.size, intCount + operation.intSize())
        }
        if (objCount + operation.objectSize() > objects.size) {
            growObjects(objects.size, objCount + operation.objectSize())
        }
        operations[opCount] = operation
        opCount++
        intCount += operation.intSize()
        objCount += operation.objectSize()
    }

    inner class OperationCursor() : OperationReader {
        private var operationIndex = 0

        private var intIndex = 0

        private var objectIndex = 0

        /**
         * Throws if the stack is empty.
         */
        fun currentOperation(): Operation = operations[operationIndex]!!

        fun advance(): Boolean {
            // Once past the end the indices stop moving, so repeated calls keep returning false.
            if (operationIndex >= opCount) return false

            val op = currentOperation()
            // Int and object indices advance by the finished op's sizes so getInt and getObject
            // stay relative to the current op.
            intIndex += op.intSize()
            objectIndex += op.objectSize()
            operationIndex++
            return operationIndex < opCount
        }

        override fun getInt(parameter: Int): Int = ints[intIndex + parameter]

        override fun <T> getObject(parameter: Int): T = objects[objectIndex + parameter] as T
    }

    private fun growObjects(currentSize: Int, requiredSize: Int) {
        // Grows by the current size capped at 1024 extra, but never below what the push needs; for
        // example size 16 needing 40 gives 40.
        val newSize = grownCapacity(currentSize, requiredSize)
        val newArray = arrayOfNulls<Any?>(newSize)
        objects.copyInto(newArray, endIndex = currentSize)
        objects = newArray
    }

    private fun growInts(currentSize: Int, requiredSize: Int) {
        val newSize = grownCapacity(currentSize, requiredSize)
        val newArray = IntArray(newSize)
        ints.copyInto(newArray, endIndex = currentSize)
        ints = newArray
    }

    private fun growOperations() {
        // Doubles up to 1024 extra slots; opCount equals operations.size here, and the initial 16
        // keeps this above zero.
        val newSize = opCount + minOf(opCount, 1024)
        val newArray = arrayOfNulls<Operation?>(newSize)
        operations.copyInto(newArray, endIndex = opCount)
        operations = newArray
    }

    private fun grownCapacity(currentSize: Int, requiredSize: Int): Int =
        (currentSize + minOf(currentSize, 1024)).coerceAtLeast(requiredSize)

    override fun toString() = super.toString()
}
