/*
 * Converts JSON values from org.json to protobuf Struct, Value and ListValue messages and back
 * again, and builds a few JSON and protobuf payloads used for network messages. The
 * JSON-to-protobuf path starts at jsonStringToStruct, which picks a Value kind for each field;
 * nested objects go through jsonToValue and nested arrays through arrayToValue, both of which
 * recurse back into the same dispatch. The reverse path, structToJsonObject and listToJsonArray,
 * call each other for nested structs and lists. The object holds no state, so calls need no
 * particular order.
 */
package com.jallelor.sdk.network

import android.content.Context
import android.graphics.RectF
import com.google.protobuf.ListValue
import com.google.protobuf.NullValue
import com.google.protobuf.Struct
import com.google.protobuf.Value
import com.google.protobuf.Value.KindCase
import com.jallelor.sdk.core.Smoother
import com.jallelor.sdk.doubles.CaptureState
import com.jallelor.sdk.network.model.proto.AckMessageOuterClass.AckMessage
import com.jallelor.sdk.params.ParamsProvider
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonProtoConverter {

    /**
     * A new NULL_VALUE Value is built on each call, so null fields and null list entries keep
     * their place instead of being dropped.
     */
    private fun nullValue(): Value = Value.newBuilder().setNullValue(NullValue.NULL_VALUE).build()

    @JvmStatic
    fun buildAckMessage(received: Long, ackId: Int): AckMessage {
        val receivedValue = Value.newBuilder().setNumberValue(received.toDouble()).build()
        val struct = Struct.newBuilder()
            .putFields("received", receivedValue)
            .build()
        val value = Value.newBuilder().setStructValue(struct).build()
        return AckMessage.newBuilder()
            .setAckId(ackId)
            .setResponse(value)
            .build()
    }

    /**
     * Every Number subtype, whether Int, Long or Double, becomes a protobuf double, since Value
     * has only one numeric kind.
     */
    private fun numberToValue(number: Number): Value =
        Value.newBuilder().setNumberValue(number.toDouble()).build()

    private fun boolToValue(bool: Boolean): Value =
        Value.newBuilder().setBoolValue(bool).build()

    /**
     * Builds a ListValue in the array's index order, recursing into nested objects and arrays.
     */
    private fun arrayToValue(array: JSONArray): Value {
        val values = ArrayList<Value>()
        for (i in 0 until array.length()) {
            // Elements of unsupported types are skipped
            val value = when (val item = array[i]) {
                is Number -> numberToValue(item)
                is Boolean -> boolToValue(item)
                is String -> stringToValue(item)
                is JSONObject -> jsonToValue(item)
                is JSONArray -> arrayToValue(item)
                // This matches the org.json null sentinel rather than a Kotlin null, and maps it
                // to a protobuf null.
                JSONObject.NULL -> nullValue()
                else -> null
            }
            if (value != null) {
                values.add(value)
            }
        }
        // The elements that were kept stay in their original order, so skipped elements shift the
        // indexes of later ones.
        return Value.newBuilder().setListValue(ListValue.newBuilder().addAllValues(values)).build()
    }

    /**
     * Convert a JSON object string to a Struct.
     *
     * Values of unsupported types are skipped.
     *
     * @param jsonString JSON to parse
     * @return Parsed form of the JSON
     */
    @JvmStatic
    fun jsonStringToStruct(jsonString: String): Struct {
        var structBuilder = Struct.newBuilder()
        // Throws JSONException when the text is not valid JSON or its top level is not an object.
        val jsonObject = JSONObject(jsonString)

        val jsonKeys: Iterator<String> = jsonObject.keys()

        while (jsonKeys.hasNext()) {
            val jsonKey = jsonKeys.next()
            val jsonValue = jsonObject[jsonKey]

            when (jsonValue) {
                is Number -> {
                    structBuilder.putFields(jsonKey, numberToValue(jsonValue))
                }

                is Boolean -> {
                    structBuilder.putFields(jsonKey, boolToValue(jsonValue))
                }

                is String -> structBuilder.putFields(
                    jsonKey, stringToValue(
                        jsonValue
                    )
                )

                is JSONObject -> {
                    structBuilder.putFields(
                        jsonKey,
                        jsonToValue(jsonValue)
                    )
                }

                is JSONArray -> {
                    structBuilder.putFields(
                        jsonKey,
                        arrayToValue(jsonValue)
                    )
                }

                // A JSON null key is still written to the Struct, as NULL_VALUE, rather than being
                // left out.
                JSONObject.NULL -> {
                    structBuilder.putFields(jsonKey, nullValue())
                }
            }
        }

        return structBuilder.build()
    }


    /**
     * A nested object is serialized back to text and parsed again by jsonStringToStruct, which
     * recurses once for each level of nesting.
     */
    private fun jsonToValue(jsonObject: JSONObject): Value =
        Value.newBuilder().setStructValue(jsonStringToStruct(jsonObject.toString())).build()

    private fun stringToValue(value: String): Value =
        Value.newBuilder().setStringValue(value).build()


    /**
     * Writes width and height rather than right and bottom. For example, RectF(10, 20, 110, 70)
     * gives [10.0, 20.0, 100.0, 50.0]. Putting a NaN or infinite coordinate throws JSONException.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun rectToJsonArray(rect: RectF): JSONArray =
        JSONArray().apply {
            put(rect.left.toDouble())
            put(rect.top.toDouble())
            put(rect.width().toDouble())
            put(rect.height().toDouble())
        }

    /**
     * Fills a fresh JSONObject in place through CaptureJsonWriter.write and returns it.
     */
    @JvmStatic
    fun requestToJson(request: CaptureState): JSONObject =
        JSONObject().apply { CaptureJsonWriter.write(this, request) }

    /**
     * The !! throws NullPointerException when getParams returns null; otherwise its result goes
     * straight to the JSONObject constructor.
     */
    @JvmStatic
    fun paramsToJson(context: Context, key: String, smoother: Smoother): JSONObject =
        JSONObject(ParamsProvider.getParams(context, key, smoother)!!)


    /**
     * Every element is read according to its own kind.
     */
    private fun listToJsonArray(listValue: ListValue): JSONArray =
        JSONArray().apply {
            // Each element is read according to its own kind, so a mixed list keeps every value.
            // An empty list yields an empty array.
            for (value in listValue.valuesList) {
                when (value.kindCase) {
                    KindCase.STRUCT_VALUE -> {
                        put(structToJsonObject(value.structValue))
                    }

                    KindCase.BOOL_VALUE -> {
                        put(value.boolValue)
                    }

                    KindCase.NUMBER_VALUE -> {
                        // Numbers come back as doubles, so an integer that was sent returns as a
                        // double value.
                        put(value.numberValue)
                    }

                    KindCase.STRING_VALUE -> {
                        put(value.stringValue)
                    }

                    KindCase.NULL_VALUE -> {
                        put(JSONObject.NULL)
                    }

                    KindCase.LIST_VALUE -> {
                        put(listToJsonArray(value.listValue))
                    }

                    // A Value with no kind set is written as JSON null, the same as an explicit
                    // NULL_VALUE.
                    KindCase.KIND_NOT_SET -> {
                        put(JSONObject.NULL)
                    }

                    else -> {
                    }
                }
            }
        }


    /**
     * The output follows the iteration order of the Struct's field map. Putting a NaN or infinite
     * number throws JSONException.
     */
    @JvmStatic
    fun structToJsonObject(struct: Struct): JSONObject = JSONObject().apply {
        val structIterator: Iterator<MutableMap.MutableEntry<String, Value>> =
            struct.fieldsMap.iterator()

        while (structIterator.hasNext()) {
            val currentStructField = structIterator.next()

            when (currentStructField.value.kindCase) {
                // Both an unset kind and NULL_VALUE become JSON null, so converting back through
                // jsonStringToStruct always gives NULL_VALUE.
                KindCase.KIND_NOT_SET -> {
                    put(currentStructField.key, JSONObject.NULL)
                }

                KindCase.NULL_VALUE -> {
                    put(currentStructField.key, JSONObject.NULL)
                }

                KindCase.STRING_VALUE -> {
                    put(currentStructField.key, currentStructField.value.stringValue)
                }

                KindCase.BOOL_VALUE -> {
                    put(currentStructField.key, currentStructField.value.boolValue)
                }

                KindCase.NUMBER_VALUE -> {
                    put(currentStructField.key, currentStructField.value.numberValue)
                }

                // Nested structs recurse here, and nested lists go through listToJsonArray, which
                // can call back into this method.
                KindCase.STRUCT_VALUE -> {
                    put(
                        currentStructField.key, structToJsonObject(currentStructField.value.structValue)
                    )
                }

                KindCase.LIST_VALUE -> {
                    put(currentStructField.key, listToJsonArray(currentStructField.value.listValue))
                }

                else -> {
                }
            }
        }
    }
}
