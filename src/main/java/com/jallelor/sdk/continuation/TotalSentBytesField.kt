/*
 * Writes the current integer of a CounterValue as a JSON number, under the key that Check.dispatch
 * gives for this field. TypedJsonField.dispatch yields the ValueHolder, ValueHolder.dispatch
 * yields its CounterValue, and that value's AtomicInteger is read once. dispatch here routes a sum
 * other than 1 to applyField and a sum of 1 to writeField. So applyValue enters applyField, which
 * calls dispatch again to write, while fillFrom writes directly.
 */
package com.jallelor.sdk.continuation

import com.jallelor.sdk.abstract_value.CounterValue
import com.jallelor.sdk.abstract_value.ValueHolder
import com.jallelor.sdk.checks.Check
import com.jallelor.sdk.checks.TypedJsonField
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

class TotalSentBytesField internal constructor(valueHolder: ValueHolder<CounterValue>) :
    TypedJsonField<CounterValue>("total_sent_bytes", valueHolder) {
    override fun applyValue(value: Any?) {
        // The numbers sum to 0, which is not 1, so this call reaches applyField.
        TotalSentBytesField.dispatch(arrayOf<Any?>(this, value), 1964538662, -1964538662, System.identityHashCode(this))
    }

    private fun fillFrom(json: JSONObject) {
        // The numbers sum to 1, so this call reaches writeField.
        TotalSentBytesField.dispatch(arrayOf<Any?>(this, json), -1303364983, 1303364984, System.identityHashCode(this))
    }

    companion object {
        // Call counters kept modulo 128; an unexpected parity makes a call fail.
        private var flowState: Int = 1
        private var flowParity: Int = 0

        // Takes the value path when opcode and operand do not add up to 1, else writes the entry.
        // The third argument is not read.
        @JvmStatic
        fun dispatch(args: Array<Any?>, opcode: Int, operand: Int, noise: Int): Any? {
            if (opcode + operand != 1) {
                return applyField(args[0] as TotalSentBytesField, args[1])
            }
            writeField(args[0] as TotalSentBytesField, args[1] as JSONObject)
            return null
        }

        private fun writeField(field: TotalSentBytesField, json: JSONObject) {
            val entry = flowState + 0x2d
            flowParity = entry % 128
            // entry is flowState + 45. flowState starts at 1 and stays odd after every call, so
            // entry is even (46 on the first call) and this branch, which ends in a throw, is
            // skipped.
            if (entry % 2 != 0) {
                val holder = TypedJsonField.dispatch(
                    arrayOf<Any?>(field), 179865065, -179865065, System.identityHashCode(field)
                ) as ValueHolder<*>?
                ValueHolder.dispatch(
                    arrayOf<Any?>(holder), 1720932618, -1720932617, System.identityHashCode(holder)
                ) as CounterValue?
                throw NullPointerException()
            }
            val holder = TypedJsonField.dispatch(
                arrayOf<Any?>(field), 179865065, -179865065, System.identityHashCode(field)
            ) as ValueHolder<*>?
            val counter = ValueHolder.dispatch(
                arrayOf<Any?>(holder), 1720932618, -1720932617, System.identityHashCode(holder)
            ) as CounterValue?
            if (counter != null) {
                // A null counter writes nothing. Otherwise AtomicInteger.get reads the value at
                // this moment, so later increments are not reflected in the JSON.
                json.put(
                    Check.dispatch(arrayOf<Any?>(field), 207140214, -207140214, System.identityHashCode(field)) as String?,
                    (CounterValue.dispatch(
                        arrayOf<Any?>(counter), 1385695275, -1385695275, System.identityHashCode(counter)
                    ) as AtomicInteger).get()
                )
                flowParity = (flowState + 0x67) % 128
            }
            // Traced from flowState 1: flowParity is 46, then 104 after the put, giving flowState
            // (104 + 71) % 128 = 47.
            flowState = (flowParity + 0x47) % 128
        }

        private fun applyField(field: TotalSentBytesField, value: Any?): Any? {
            flowParity = (flowState + 0x67) % 128
            // value must be a non-null JSONObject, because dispatch casts it to the non-null type
            // before writeField runs.
            dispatch(arrayOf<Any?>(field, value as JSONObject?), -1303364983, 1303364984, System.identityHashCode(field))
            // On the first call exit is 104 + 37 = 141, which is odd, so flowState becomes 13 and
            // nothing is thrown. With a null counter, 46 + 37 = 83 is also odd.
            val exit = flowParity + 0x25
            flowState = exit % 128
            if (exit % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return null
        }
    }
}
