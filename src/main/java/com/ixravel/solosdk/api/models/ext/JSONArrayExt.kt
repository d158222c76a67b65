/*
 * Reads JSONArray elements leniently, converting Boolean, String, Double or Int values to the
 * requested type. Other values fall back to false, zero, an empty string or a caller-supplied
 * default.
 */
package com.ixravel.solosdk.api.models.ext

import org.json.JSONArray

class JSONArrayExt {

    companion object {


        /**
         * Booleans pass through, and strings use Kotlin toBoolean, which is true only for "true"
         * in any case. Numbers count as true when their truncated value is above zero, so 0.9
         * gives false and 2 gives true. Other types, including a missing index, give defaultVal.
         */
        @JvmStatic
        fun toBoolean(obj: JSONArray, index: Int, defaultVal: Boolean = false): Boolean {
            return when (val opt = obj.opt(index)) {
                is Boolean -> opt
                is String -> opt.toBoolean()
                is Double -> opt.toInt() > 0
                is Int -> opt.toInt() > 0
                else -> defaultVal
            }
        }

        @JvmStatic
        fun toBoolean(obj: JSONArray, index: Int, key: String): Boolean {
            return when (val opt = obj.opt(index)) {
                is Boolean -> opt
                is String -> opt.toBoolean()
                is Double -> opt.toInt() > 0
                is Int -> opt.toInt() > 0
                else -> false
            }
        }

        /**
         * Strings are parsed as doubles, so "1.5" gives 1.5, while a non-numeric string throws
         * NumberFormatException. Any type other than String, Double or Int yields 0.0.
         */
        @JvmStatic
        fun toDouble(obj: JSONArray, index: Int): Double {
            return when (val opt = obj.opt(index)) {
                is String -> opt.toDouble()
                is Double -> opt
                is Int -> opt.toDouble()
                else -> 0.0
            }
        }

        @JvmStatic
        fun toDouble(obj: JSONArray, index: Int, defaultVal: Double = 0.0): Double {
            return when (val opt = obj.opt(index)) {
                is String -> opt.toDouble()
                is Double -> opt
                is Int -> opt.toDouble()
                else -> defaultVal
            }
        }

        /**
         * Strings are parsed as a double and then truncated, so "3.9" gives 3. Doubles truncate
         * toward zero, so -2.7 gives -2.
         */
        @JvmStatic
        fun toInt(obj: JSONArray, index: Int): Int {
            return when (val opt = obj.opt(index)) {
                is String -> opt.toDouble().toInt()
                is Double -> opt.toInt()
                is Int -> opt
                else -> 0
            }
        }

        @JvmStatic
        fun toInt(obj: JSONArray, index: Int, defaultVal: Int = 0): Int {
            return when (val opt = obj.opt(index)) {
                is String -> opt.toDouble().toInt()
                is Double -> opt.toInt()
                is Int -> opt
                else -> defaultVal
            }
        }


        // A JSON null stringifies to "null" and is treated like a missing value.
        @JvmStatic
        fun toString(obj: JSONArray, index: Int): String {
            // opt returns null for an index with no value, which becomes the empty string.
            val str = obj.opt(index)?.toString() ?: ""
            return if (str == "null") {
                ""
            } else {
                str
            }
        }

        @JvmStatic
        fun toString(obj: JSONArray, index: Int, default: String = ""): String {
            // Both a missing index and a JSON null return the caller's default, and so does the
            // literal string "null".
            val str = obj.opt(index)?.toString() ?: default
            return if (str == "null") {
                default
            } else {
                str
            }
        }
    }
}
