/*
 * Writes a boolean from ConfigFlags.dispatch into a JSON object, under the key that Check.dispatch
 * returns for this field. applyValue reaches applyField, which calls dispatch again with a zero
 * sum so that writeField does the put. fillFrom reaches writeField directly. The companion
 * counters are shared by all instances.
 */
package com.jallelor.sdk.continuation

import com.jallelor.sdk.ConfigFlags
import com.jallelor.sdk.checks.Check
import org.json.JSONObject

class CallbackFlagField internal constructor(deps: Set<Dependency>) : Check("is_callback", deps) {
    override fun applyValue(value: Any?) {
        // -1389223700 + 1389223701 = 1, so dispatch sends the raw value to applyField.
        CallbackFlagField.dispatch(arrayOf<Any?>(this, value), -1389223700, 1389223701, System.identityHashCode(this))
    }

    private fun fillFrom(json: JSONObject) {
        // The two numbers sum to 0, so this call goes straight to writeField.
        CallbackFlagField.dispatch(arrayOf<Any?>(this, json), -1782496455, 1782496455, System.identityHashCode(this))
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
                writeField(args[0] as CallbackFlagField, args[1] as JSONObject)
                return null
            }
            return applyField(args[0] as CallbackFlagField, args[1])
        }

        private fun applyField(field: CallbackFlagField, value: Any?): Any? {
            val entry = flowParity + 0x2b
            flowState = entry % 128
            // A null value passes this cast but fails the non-null JSONObject cast in dispatch
            // before writeField runs.
            val json = value as JSONObject?
            dispatch(arrayOf<Any?>(field, json), -1782496455, 1782496455, System.identityHashCode(field))
            // entry is flowParity + 43. flowParity starts at 0, and each writeField adds 66 modulo
            // 128 (73, then 121), so in sequential calls it stays even and entry is odd, e.g. 43
            // and then 109.
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            flowState = (flowParity + 0x4b) % 128
            return null
        }

        private fun writeField(field: CallbackFlagField, json: JSONObject) {
            flowState = (flowParity + 73) % 128
            val key = Check.dispatch(
                arrayOf<Any?>(field), 207140214, -207140214, System.identityHashCode(field)
            ) as String?
            json.put(
                key,
                ConfigFlags.dispatch(
                    arrayOf<Any?>(), -1462636810, 1462636813, System.currentTimeMillis().toInt()
                ) as Boolean
            )
            // flowParity moves from its previous value p to (p + 66) % 128, e.g. 0 becomes 66.
            flowParity = (flowState + 0x79) % 128
        }
    }
}
