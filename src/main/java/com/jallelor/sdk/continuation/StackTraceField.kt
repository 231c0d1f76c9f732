/*
 * Records a stack trace as a JSON array of strings, one per StackTraceElement returned by
 * SystemUtils.dispatch, under the key that Check.dispatch gives for this field. applyValue's
 * numbers sum to 1 and enter applyField, which calls dispatch again with a zero sum so that
 * writeField does the work. fillFrom goes to writeField directly. Both companion counters are
 * shared by all instances, and their parities decide whether applyField returns.
 */
package com.jallelor.sdk.continuation

import com.jallelor.sdk.checks.Check
import com.jallelor.sdk.utils.SystemUtils
import org.json.JSONArray
import org.json.JSONObject

class StackTraceField internal constructor(deps: Set<Dependency>) : Check("stacktrace", deps) {
    override fun applyValue(value: Any?) {
        StackTraceField.dispatch(arrayOf<Any?>(this, value), 1837776721, -1837776720, System.identityHashCode(this))
    }

    private fun fillFrom(json: JSONObject) {
        StackTraceField.dispatch(arrayOf<Any?>(this, json), -919797505, 919797505, System.identityHashCode(this))
    }

    companion object {
        // Call counters kept modulo 128; an unexpected parity makes a call fail.
        private var flowState: Int = 1
        private var flowParity: Int = 0

        // Writes the entry when opcode and operand do not add up to 1, else takes the value path.
        // The third argument is not read.
        @JvmStatic
        fun dispatch(args: Array<Any?>, opcode: Int, operand: Int, noise: Int): Any? {
            if (opcode + operand != 1) {
                writeField(args[0] as StackTraceField, args[1] as JSONObject)
                return null
            }
            return applyField(args[0] as StackTraceField, args[1])
        }

        private fun applyField(field: StackTraceField, value: Any?): Any? {
            val entry = flowState + 0x49
            flowParity = entry % 128
            val json = value as JSONObject?
            dispatch(arrayOf<Any?>(field, json), -919797505, 919797505, System.identityHashCode(field))
            // entry is flowState + 73. flowState starts at 1 and every path below leaves it odd,
            // so entry is even, e.g. 74 on the first call.
            if (entry % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            val exit = flowParity + 0x1b
            flowState = exit % 128
            // writeField leaves flowParity even, so exit = flowParity + 27 is odd and flowState
            // stays odd for the next call.
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun writeField(field: StackTraceField, json: JSONObject) {
            flowParity = (flowState + 0xb) % 128
            val elements = SystemUtils.dispatch(
                arrayOf<Any?>(), 1101512768, -1101512767, System.currentTimeMillis().toInt()
            ) as Array<StackTraceElement>?
            if (elements != null) {
                // A null array writes nothing, though the counters still advance. An empty array
                // writes an empty JSONArray.
                val key = Check.dispatch(
                    arrayOf<Any?>(field), 207140214, -207140214, System.identityHashCode(field)
                ) as String?
                val lines = ArrayList<String>(elements.size)
                val length = elements.size
                var next = flowParity + 0x5f
                var index = 0
                while (true) {
                    // Each pass adds an odd step to an even flowParity, so flowState stays odd.
                    // The loop exits once index reaches the array length.
                    flowState = next % 128
                    if (index >= length) {
                        break
                    }
                    flowParity = (flowState + 0x75) % 128
                    // Each frame's StackTraceElement.toString form is kept in array order.
                    lines.add(elements[index].toString())
                    index++
                    next = flowParity + 0x73
                }
                json.put(key, JSONArray(lines))
                flowParity = (flowState + 89) % 128
            }
            flowParity = (flowState + 0x77) % 128
        }
    }
}
