package com.peldalio.shared.domain.util

import com.peldalio.shared.errorhandling.AppException

/**
 * A generic class that contains data and status about loading this data.
 */
data class DataState<T>(
    val data: T? = null,
    val error: AppException? = null,
    val isLoading: Boolean = false
) {

    companion object {

        /**
         * A null argument gives a state with no data, no error and no loading.
         */
        fun <T> data(data: T? = null): DataState<T> {
            return DataState(data = data)
        }

        fun <T> error(error: AppException): DataState<T> {
            return DataState(error = error)
        }

        /**
         * Loading states never carry data or an error.
         */
        fun <T> loading(): DataState<T> {
            return DataState(isLoading = true)
        }

    }
}
