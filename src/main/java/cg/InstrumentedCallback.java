/*
 * Wraps an OkHttp-style callback so that each call's outcome is first recorded on a metric builder
 * and then passed to the wrapped callback. The builder is created once in the constructor and
 * shared by both outcomes, along with the timer and the start value.
 */
package cg;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import ks.w_2;

public final class InstrumentedCallback implements ks.f {
  public final ag.c_2 metricBuilder;
  public final gg.h_2 timer;
  public final ks.f delegate;
  public final long requestStartMicros;

  public InstrumentedCallback(ks.f delegate, fg.d_2 builder, gg.h_2 timer, long requestStartMicros) {
    this.delegate = delegate;
    this.metricBuilder = new ag.c_2(builder);
    this.requestStartMicros = requestStartMicros;
    this.timer = timer;
  }

  @Override
  public final void c(okhttp3.Call call, IOException exception) {
    // The call must be an os.e_2, or the cast fails. The URL and method are recorded only when
    // they are present.
    Request request = ((os.e_2) call).b;
    if (request != null) {
      w_2 url = request.a;
      if (url != null) {
        metricBuilder.k(url.k().toString());
      }

      String method = request.b;
      if (method != null) {
        metricBuilder.c(method);
      }
    }
    metricBuilder.f(requestStartMicros);
    metricBuilder.i(timer.a());
    h_2.c(metricBuilder);
    delegate.c(call, exception);
  }

  @Override
  public final void g(okhttp3.Call call, Response response) {
    long requestEndMicros = timer.a();
    FirebasePerfOkHttpClient.a(response, metricBuilder, requestStartMicros, requestEndMicros);
    delegate.g(call, response);
  }
}
