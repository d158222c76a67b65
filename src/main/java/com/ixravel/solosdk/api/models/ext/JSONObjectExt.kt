/*
 * Each reader fetches the raw value with JSONObject.opt and branches on its runtime type, so
 * "12.5" sent as a string and 12.5 sent as a number give the same result. Anything else, including
 * a missing key or JSON null, yields 0.0, 0 or "". @JvmStatic lets Java call
 * JSONObjectExt.toInt(obj, key) directly.
 */
package com.ixravel.solosdk.api.models.ext

import org.json.JSONObject

/**
 * Lenient readers for JSONObject members that accept mixed JSON types and fall back to a default,
 * the counterpart of JSONArrayExt.
 */
class JSONObjectExt {

    companion object {

        @JvmStatic
        fun toDouble(obj: JSONObject, key: String): Double {
            // A non-numeric string throws NumberFormatException rather than falling back.
            return when (val opt = obj.opt(key)) {
                is String -> opt.toDouble()
                is Number -> opt.toDouble()
                else -> 0.0
            }
        }

        @JvmStatic
        fun toInt(obj: JSONObject, key: String): Int {
            return when (val opt = obj.opt(key)) {
                is String -> opt.toDouble().toInt()
                is Number -> opt.toInt()
                else -> 0
            }
        }

        // A JSON null stringifies to "null" and is treated like a missing value.
        @JvmStatic
        fun toString(obj: JSONObject, key: String): String {
            // opt gives null for a missing key, which becomes "" through the elvis; any other
            // value, such as the number 5, comes back as its text "5".
            val str = obj.opt(key)?.toString() ?: ""
            return if (str == "null") {
                ""
            } else {
                str
            }
        }
    }
}
