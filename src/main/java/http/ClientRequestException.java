/*
 * Exception for a failed HTTP response whose message is built once, at construction, from the
 * request URL, the response status and the cached body text.
 */
package http;

import kotlin.jvm.internal.Intrinsics;

import io.ktor.client.features.ResponseException;
import io.ktor.client.statement.HttpResponse;

import org.jetbrains.annotations.NotNull;

public final class ClientRequestException extends ResponseException
{
    @NotNull
    public final String message;
    
    public ClientRequestException(@NotNull final HttpResponse response, @NotNull final String cachedResponseText) {
        super(response, cachedResponseText);
        Intrinsics.checkNotNullParameter((Object)response, "response");
        Intrinsics.checkNotNullParameter((Object)cachedResponseText, "cachedResponseText");
        final StringBuilder sb = new StringBuilder();
        sb.append("Client request(");
        sb.append(response.getCall().getRequest().getUrl());
        sb.append(") invalid: ");
        sb.append(response.getStatus());
        sb.append(". Text: \"");
        sb.append(cachedResponseText);
        sb.append('\"');
        // The text has the form Client request(<url>) invalid: <status>. Text: "<body>", with the
        // body inserted as is, so quotes inside it are not escaped.
        this.message = sb.toString();
    }
    
    @NotNull
    @Override
    public String getMessage() {
        return this.message;
    }
}
