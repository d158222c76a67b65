package com.peldalio.shared.domain.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommonFlow<T>(private val origin: Flow<T>) : Flow<T> by origin {
    // Collects on the given scope, or on a main-dispatcher scope when none is given.
    fun collectCommon(scope: CoroutineScope? = null, callback: (T) -> Unit) {
        // Each call starts a new collection; the returned job is discarded, so it stops only when
        // its scope is cancelled.
        onEach {
            callback(it)
        }.launchIn(scope ?: CoroutineScope(Dispatchers.Main))
    }
}
