/*
 * Flattens a list of JSON elements into a list of their string values. It reads top-level strings,
 * string values inside map elements, and strings in arrays held by those maps. It drops numbers,
 * booleans, nulls, keys and deeper nesting.
 */
package com.peldalio.shared.domain.extensions

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

fun List<JsonElement>.toStringContent(): List<String> {
    val result = mutableListOf<String>()
    forEach { value ->
        when (value) {
            is JsonPrimitive -> {
                // isString rules out numbers, booleans and JSON null, which are also primitives.
                if (value.isString) result.add(value.content)
            }
            is Map<*, *> -> {
                // Only map values are read. For ["a", 1, {"k": "b", "l": ["c", 2]}] the result is
                // ["a", "b", "c"].
                value.forEach { (_, data) ->
                    when (data) {
                        is JsonPrimitive -> if (data.isString) result.add(data.content)
                        is JsonArray ->{
                            data.forEach {
                                if(it is JsonPrimitive && it.isString){
                                    result.add(it.content)
                                }
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }
    return result
}
