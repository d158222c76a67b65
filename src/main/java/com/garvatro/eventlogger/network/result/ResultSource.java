package com.garvatro.eventlogger.network.result;

import no.z_2;

import org.jetbrains.annotations.NotNull;

public interface ResultSource {

    /**
     * Always returns a Result variant; outcomes are carried as Success, Failure or Error values.
     */
    @NotNull Result<z_2> fetch(@NotNull String event);
}
