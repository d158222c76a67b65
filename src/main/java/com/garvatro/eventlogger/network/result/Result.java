/*
 * Models the outcome of an operation as one of three final subclasses of an abstract base: Success
 * holds an optional body, Failure a required message string and Error a required Throwable.
 * Callers tell the cases apart with instanceof and read the public final field of the matching
 * subclass. Each subclass compares and hashes by its single field alone. An object of one subclass
 * is never equal to one of another, even when the contents match.
 */
package com.garvatro.eventlogger.network.result;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Result<T> {

    public Result() {
    }

    /**
     * Equality ignores the type argument because of erasure, so a Success<String> and a
     * Success<Object> that both hold "a" are equal.
     */
    public static final class Success<T> extends Result<T> {

        /**
         * May be null; two Successes with null bodies are equal, because areEqual treats null as
         * equal to null, and both hash to 0.
         */
        @Nullable
        public final T body;

        public Success(@Nullable final T body) {
            this.body = body;
        }

        @NotNull
        @Override
        public String toString() {
            return "Success(body=" + this.body + ")";
        }

        public boolean equals(@Nullable final Object other) {
            if (this != other) {
                if (other instanceof Success) {
                    Success that = (Success) other;
                    // When the body is non-null, areEqual calls its equals, so Success equality
                    // follows whatever equals the body type defines.
                    if (Intrinsics.areEqual(this.body, that.body)) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            Object value = this.body;
            return value != null ? value.hashCode() : 0;
        }
    }

    public static final class Failure<T> extends Result<T> {

        @NotNull
        public final String errorMessage;

        public Failure(@NotNull final String errorMessage) {
            super();
            // Throws at construction when the message is null, so every Failure holds a non-null
            // message.
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            this.errorMessage = errorMessage;
        }

        @NotNull
        @Override
        public String toString() {
            return "Failure(errorMessage=" + this.errorMessage + ")";
        }

        public boolean equals(@Nullable final Object other) {
            if (this != other) {
                if (other instanceof Failure) {
                    Failure that = (Failure) other;
                    if (Intrinsics.areEqual(this.errorMessage, that.errorMessage)) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            String value = this.errorMessage;
            return value != null ? value.hashCode() : 0;
        }
    }

    public static final class Error<T> extends Result<T> {

        @NotNull
        public final Throwable cause;

        public Error(@NotNull final Throwable cause) {
            super();
            Intrinsics.checkNotNullParameter(cause, "cause");
            this.cause = cause;
        }

        @NotNull
        @Override
        public String toString() {
            return "Error(cause=" + this.cause + ")";
        }

        public boolean equals(@Nullable final Object other) {
            if (this != other) {
                if (other instanceof Error) {
                    Error that = (Error) other;
                    // Throwable keeps Object's identity equals unless a subclass overrides it, so
                    // two Errors wrapping separate but identical exceptions are usually unequal.
                    if (Intrinsics.areEqual(this.cause, that.cause)) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            Throwable value = this.cause;
            return value != null ? value.hashCode() : 0;
        }
    }
}
