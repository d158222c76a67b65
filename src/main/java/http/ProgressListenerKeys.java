/*
 * Holds two named attribute keys for upload and download progress callbacks; each callback is a
 * suspending function taking two Long values.
 */
package http;

import io.ktor.util.AttributeKey;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

public final class ProgressListenerKeys
{
    /**
     * Shared static instances, so code that stores a callback and code that reads it must use
     * these same objects.
     */
    @NotNull
    public static final AttributeKey<Function3<Long, Long, Continuation<? super Unit>, Object>> uploadProgressKey;
    @NotNull
    public static final AttributeKey<Function3<Long, Long, Continuation<? super Unit>, Object>> downloadProgressKey;
    
    static {
        uploadProgressKey = new AttributeKey<>("UploadProgressListenerAttributeKey");
        downloadProgressKey = new AttributeKey<>("DownloadProgressListenerAttributeKey");
    }
}
