/*
 * Declares one operation that takes an event string and returns a Result with no payload.
 */
package com.garvatro.eventlogger.network.result;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface ResultSource {

    @NotNull Result<Unit> fetch(@NotNull String event);
}
