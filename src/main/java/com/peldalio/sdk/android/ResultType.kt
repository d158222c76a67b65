/*
 * CardFragment reads this from the shared view model once a card status arrives.
 */
package com.peldalio.sdk.android

/**
 * How a flow ends: CALLBACK hands the status straight back to the launcher;
 * RESULT_SCREEN_WITH_CALLBACK first shows the result screen, and hands it back when that is left.
 */
enum class ResultType {
    CALLBACK,
    RESULT_SCREEN_WITH_CALLBACK,
}
