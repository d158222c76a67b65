/*
 * Reads the Files from an enumeration one after another as one stream. Only one FileInputStream is
 * open at a time, and reaching the end of one opens the next. The constructor opens the first file
 * at once, so an empty enumeration gives a stream whose reads return -1 immediately.
 */
package app.errors;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedFileInputStream extends InputStream {
  public final Enumeration files;
  public FileInputStream current;

  public ConcatenatedFileInputStream(Enumeration files) throws IOException {
    this.files = files;
    openNextStream();
  }

  @Override
  public final void close() throws IOException {
    // InputStream.close does nothing itself. Clearing current afterwards makes later reads report
    // end of stream.
    super.close();
    if (current != null) {
      current.close();
      current = null;
    }
  }

  /**
   * The previous file is closed before the next is opened. A null current after the last file
   * marks the end for both read methods.
   */
  public final void openNextStream() throws IOException {
    if (current != null) {
      current.close();
    }
    if (files.hasMoreElements()) {
      current = new FileInputStream((File) files.nextElement());
    } else {
      current = null;
    }
  }

  @Override
  public final int read() throws IOException {
    while (current != null) {
      int value = current.read();
      if (value != -1) {
        return value;
      }
      openNextStream();
    }
    return -1;
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    // Checked before the arguments, so at the end of the stream even invalid arguments give -1.
    if (current == null) {
      return -1;
    }
    Objects.requireNonNull(buffer);
    if (offset < 0 || length < 0 || length > buffer.length - offset) {
      throw new IndexOutOfBoundsException();
    }
    if (length == 0) {
      return 0;
    }
    while (current != null) {
      int value = current.read(buffer, offset, length);
      // A positive count is returned as it is, so one call never spans two files: with files of 3
      // and 5 bytes, read(buf, 0, 8) returns 3 and the next call returns 5.
      if (value > 0) {
        return value;
      }
      openNextStream();
    }
    return -1;
  }
}
