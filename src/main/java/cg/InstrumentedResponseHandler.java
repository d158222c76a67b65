/*
 * Wraps a response handler so that the response's status code, and its length and content type
 * when h_2 finds them, are recorded on the builder. After that, b() is called on the builder, all
 * before the wrapped handler runs.
 */
package cg;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public final class InstrumentedResponseHandler<T> implements ResponseHandler<T> {
  public final ag.c_2 metricBuilder;
  public final ResponseHandler<? extends T> delegate;
  public final gg.h_2 timer;

  public InstrumentedResponseHandler(
      ResponseHandler<? extends T> delegate, gg.h_2 timer, ag.c_2 builder) {
    this.delegate = delegate;
    this.timer = timer;
    this.metricBuilder = builder;
  }

  @Override
  public final T handleResponse(HttpResponse response) throws IOException {
    // The timer reading is taken first, before the wrapped handler consumes the response.
    metricBuilder.i(timer.a());
    metricBuilder.d(response.getStatusLine().getStatusCode());
    Long responseLength = h_2.a(response);
    if (responseLength != null) {
      metricBuilder.h(responseLength);
    }
    String contentType = h_2.b(response);
    if (contentType != null) {
      metricBuilder.g(contentType);
    }
    metricBuilder.b();
    // Exceptions thrown by the delegate are not caught here.
    return delegate.handleResponse(response);
  }
}
