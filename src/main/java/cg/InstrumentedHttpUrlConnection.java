package cg;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.Permission;

/**
 * Wraps an existing {@link HttpURLConnection} in order to record network metrics for its events.
 */
public final class InstrumentedHttpUrlConnection {
  public static final zf.a_2 LOG = zf.a_2.d();

  /**
   * All calls go to the wrapped connection. Metric values are filled in as calls arrive, so what
   * gets recorded depends on which methods the caller uses and in what order.
   */
  public final HttpURLConnection connection;
  public final ag.c_2 metricBuilder;
  public final gg.h_2 timer;

  // Start time of the request; -1 until a connection attempt has happened.
  public long requestStartMicros = -1L;
  // Time the response started; -1 until the response code or message is first requested.
  public long responseStartMicros = -1L;

  public InstrumentedHttpUrlConnection(
      HttpURLConnection connection,
      gg.h_2 timer,
      ag.c_2 builder) {
    this.connection = connection;
    this.metricBuilder = builder;
    this.timer = timer;
    // The URL is handed to the builder at construction, before any request method or start time is
    // known.
    builder.k(connection.getURL().toString());
  }

  /** Set the start time & extract the request method. */
  public final void prepareMetrics() {
    // The -1 guard takes the start time only on the first call. Later calls from getContent,
    // getInputStream and the others keep that first start.
    if (requestStartMicros == -1L) {
      timer.c();
      requestStartMicros = timer.a;
      metricBuilder.f(requestStartMicros);
    }

    String method = getRequestMethod();
    // A null request method falls back to "POST" when output is enabled, and to "GET" otherwise.
    if (method != null) {
      metricBuilder.c(method);
    } else if (isDoOutput()) {
      metricBuilder.c("POST");
    } else {
      metricBuilder.c("GET");
    }
  }

  /**
   * Intercepts {@link HttpURLConnection#connect()}. Records the start time and, on failure, the
   * duration until the failure.
   *
   * @throws IOException Propagates the exception thrown when connecting to the server.
   */
  public final void connect() throws IOException {
    // Uses the same -1 guard as prepareMetrics, so calling connect after any intercepted getter
    // keeps the earlier start time. Unlike prepareMetrics, this does not record a method.
    if (requestStartMicros == -1L) {
      timer.c();
      requestStartMicros = timer.a;
      metricBuilder.f(requestStartMicros);
    }
    try {
      connection.connect();
    } catch (IOException e) {
      // Record the duration until the failure; no status code or response size is known.
      metricBuilder.i(timer.a());
      PerfUtilsHolder.logError(metricBuilder);
      // re-throw the exception so that the calling app can handle the error itself.
      throw e;
    }
  }

  /**
   * Intercepts {@link HttpURLConnection#disconnect()}. Records the time of the disconnection event.
   */
  public final void disconnect() {
    metricBuilder.i(timer.a());
    metricBuilder.b();
    connection.disconnect();
  }

  /**
   * Intercepts {@link HttpURLConnection#getContent()}.
   *
   * @return A wrapping input stream if the content retrieved is an {@link InputStream}, or the
   *     content {@link Object} otherwise.
   * @throws IOException Propagates the exception thrown when retrieving the response or content.
   */
  public final Object getContent() throws IOException {
    prepareMetrics();
    // An IOException from getResponseCode here propagates directly. Only a failure of getContent
    // below reaches the error branch.
    metricBuilder.d(connection.getResponseCode());
    Object conn;
    try {
      conn = connection.getContent();
    } catch (IOException e) {
      metricBuilder.i(timer.a());
      PerfUtilsHolder.logError(metricBuilder);
      // re-throw the exception so that the calling app can handle the error itself.
      throw e;
    }
    // A stream result leaves the metric open and hands the builder and timer to the wrapper. Only
    // a non-stream result records length and end time here.
    if (conn instanceof InputStream) {
      metricBuilder.g(connection.getContentType());
      // Wrap the stream so that reading it is recorded.
      return new a_2((InputStream) conn, metricBuilder, timer);
    } else {
      // Not a stream: record content type and length, then complete the metric.
      metricBuilder.g(connection.getContentType());
      metricBuilder.h(connection.getContentLength());
      metricBuilder.i(timer.a());
      metricBuilder.b();
      return conn;
    }
  }

  /**
   * Intercepts {@link HttpURLConnection#getContent(Class[])}.
   *
   * @param types specifies all the Content types acceptable to the client.
   * @return A wrapping input stream if the content retrieved is an {@link InputStream}, or the
   *     content {@link Object} otherwise.
   * @throws IOException Propagates the exception thrown when retrieving the response or content.
   */
  public final Object getContentWithTypes(Class[] types) throws IOException {
    prepareMetrics();
    metricBuilder.d(connection.getResponseCode());
    Object conn;
    try {
      conn = connection.getContent(types);
    } catch (IOException e) {
      metricBuilder.i(timer.a());
      PerfUtilsHolder.logError(metricBuilder);
      // re-throw the exception so that the calling app can handle the error itself.
      throw e;
    }
    if (conn instanceof InputStream) {
      metricBuilder.g(connection.getContentType());
      // Wrap the stream so that reading it is recorded.
      return new a_2((InputStream) conn, metricBuilder, timer);
    } else {
      // Not a stream: record content type and length, then complete the metric.
      metricBuilder.g(connection.getContentType());
      metricBuilder.h(connection.getContentLength());
      metricBuilder.i(timer.a());
      metricBuilder.b();
      return conn;
    }
  }

  /**
   * Intercept {@link HttpURLConnection#getContentLengthLong()}.
   *
   * @return the content length, or 0 below Android API 24.
   */
  public final long getContentLengthLong() {
    prepareMetrics();
    // Below API 24 the wrapped connection is not asked at all. Callers then cannot tell 0 from a
    // missing length.
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? connection.getContentLengthLong() : 0L;
  }

  @Override
  public final boolean equals(Object obj) {
    // Equality and hash both come from the wrapped connection, so two wrappers around one
    // connection are equal and share a hash.
    return connection.equals(obj);
  }

  /**
   * Wraps the error stream of the connection, or returns null if there is none.
   */
  public final InputStream getErrorStream() {
    prepareMetrics();
    try {
      // A failing response code is only logged here. The error stream is still fetched, and this
      // method never throws.
      metricBuilder.d(connection.getResponseCode());
    } catch (IOException e) {
      LOG.a("IOException thrown trying to obtain the response code");
    }
    InputStream input = connection.getErrorStream();
    // The error stream is null when there is no error body.
    if (input != null) {
      return new a_2(input, metricBuilder, timer);
    } else {
      return input;
    }
  }

  /**
   * Intercept {@link HttpURLConnection#getHeaderFieldLong(String, long)}.
   *
   * @return the value of the given header field, or 0 below Android API 24.
   */
  public final long getHeaderFieldLong(String name, long Default) {
    prepareMetrics();
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        ? connection.getHeaderFieldLong(name, Default)
        : 0L;
  }

  @Override
  public final int hashCode() {
    return connection.hashCode();
  }

  /**
   * Intercepts {@link HttpURLConnection#getInputStream()}.
   *
   * @return A stream wrapping the original input stream, or null if there is none.
   * @throws IOException Propagates the exception thrown when retrieving the input stream.
   */
  public final InputStream getInputStream() throws IOException {
    prepareMetrics();
    // Response code and content type are read outside the try, so their IOExceptions skip the
    // error branch.
    metricBuilder.d(connection.getResponseCode());
    metricBuilder.g(connection.getContentType());
    try {
      InputStream stream = connection.getInputStream();
      if (stream != null) {
        return new a_2(stream, metricBuilder, timer);
      }
      return stream;
    } catch (IOException e) {
      metricBuilder.i(timer.a());
      PerfUtilsHolder.logError(metricBuilder);
      throw e;
    }
  }

  /**
   * Wraps the output stream of the connection.
   *
   * @return A stream wrapping the original {@link OutputStream}, or null if there is none.
   * @throws IOException Propagates the exception thrown when retrieving the output stream.
   */
  public final OutputStream getOutputStream() throws IOException {
    // This does not call prepareMetrics, so getting the output stream alone sets no start time or
    // method.
    try {
      OutputStream stream = connection.getOutputStream();
      if (stream != null) {
        return new b_2(stream, metricBuilder, timer);
      } else {
        return stream;
      }
    } catch (IOException e) {
      // Record the failure and rethrow.
      metricBuilder.i(timer.a());
      PerfUtilsHolder.logError(metricBuilder);
      throw e;
    }
  }

  /**
   * Intercepts {@link HttpURLConnection#getPermission()}.
   *
   * @return The permission required for this network connection.
   * @throws IOException Propagates the exception thrown when retrieving the permission.
   */
  public final Permission getPermission() throws IOException {
    try {
      return connection.getPermission();
    } catch (IOException e) {
      metricBuilder.i(timer.a());
      PerfUtilsHolder.logError(metricBuilder);
      // re-throw the exception so that the calling app can handle the error itself.
      throw e;
    }
  }

  /**
   * Intercept {@link HttpURLConnection#getRequestMethod()}. Returns null if the function returns null.
   */
  public final String getRequestMethod() {
    return (connection).getRequestMethod();
  }

  /**
   * Intercepts {@link HttpURLConnection#getResponseCode()}.
   *
   * @return The HTTP status code of the response.
   * @throws IOException Propagates the exception thrown when retrieving the response.
   */
  public final int getResponseCode() throws IOException {
    prepareMetrics();
    // Marks the start of the response.
    if (responseStartMicros == -1L) {
      // getResponseCode and getResponseMessage share one response start. Only whichever of them
      // runs first sets it.
      responseStartMicros = timer.a();
      metricBuilder.j(responseStartMicros);
    }

    try {
      int response = connection.getResponseCode();
      metricBuilder.d(response);
      return response;
    } catch (IOException e) {
      // We do not record the response size at the end of the event flow.
      metricBuilder.i(timer.a());
      PerfUtilsHolder.logError(metricBuilder);
      // re-throw the exception so that the calling app can handle the error itself.
      throw e;
    }
  }

  /**
   * Intercepts {@link HttpURLConnection#getResponseMessage()}.
   *
   * @return The message returned with the response status.
   * @throws IOException Propagates the exception thrown when retrieving the response.
   */
  public final String getResponseMessage() throws IOException {
    prepareMetrics();
    // Marks the start of the response.
    if (responseStartMicros == -1L) {
      responseStartMicros = timer.a();
      metricBuilder.j(responseStartMicros);
    }
    try {
      // The message is read before the code, so the code is recorded only after the message
      // succeeds.
      String responseMessage = connection.getResponseMessage();
      // Also record the response code.
      metricBuilder.d(connection.getResponseCode());
      return responseMessage;
    } catch (IOException e) {
      // we do not record the response size or status at the end of the event flow here.
      metricBuilder.i(timer.a());
      PerfUtilsHolder.logError(metricBuilder);
      // re-throw the exception so that the calling app can handle the error itself.
      throw e;
    }
  }

  @Override
  public final String toString() {
    return connection.toString();
  }

  public final boolean isDoOutput() {
    // prepareMetrics relies on this to choose "POST" when no request method is set.
    return connection.getDoOutput();
  }

  /** Forwards error logging to the metric utilities of this package. */
  private static final class PerfUtilsHolder {
    static void logError(ag.c_2 builder) {
      h_2.c(builder);
    }
  }
}
