/*
 * Wraps any Flow in a CommonFlow, which delegates all Flow behaviour to it.
 */
package com.peldalio.shared.domain.util

import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.asCommonFlow(): CommonFlow<T> {
    return CommonFlow(this)
}
