/*
 * Gathers one zip local file header from data that arrives in pieces. readChunk copies bytes into
 * buffer until the 30-byte fixed part is complete, parses it, then keeps copying up to dataStart,
 * the end of the name and extra field. state counts the bytes held so far. buildEntry returns what
 * has been gathered and resets only when the whole header is present, so partial calls can go on
 * across chunks.
 */
package app.errors;

import java.util.Arrays;

import bytes.ByteReader;

public final class ZipEntryReader {
  private static final int INITIAL_BUFFER_SIZE = 4096;
  private static final int FIXED_HEADER_SIZE = 30;
  private static final long LOCAL_FILE_HEADER_SIGNATURE = 67324752L;
  private static final int METHOD_OFFSET = 8;
  private static final int COMPRESSED_SIZE_OFFSET = 18;
  private static final int NAME_LENGTH_OFFSET = 26;
  private static final int EXTRA_LENGTH_OFFSET = 28;
  public byte[] buffer = new byte[INITIAL_BUFFER_SIZE];
  public int state;
  public int nameLength;
  public long signature;
  public boolean hasDataDescriptor;
  public int dataStart;
  public long compressedSize;
  public int method;
  public String name;

  public ZipEntryReader() {
    reset();
  }

  public final int readChunk(final byte[] data, int offset, int length) {
    // A -1 here means the input ran out before 30 bytes. The copied bytes still stay counted in
    // state for the next call.
    int copied = fillBuffer(FIXED_HEADER_SIZE, data, offset, length);
    if (copied == -1) {
      return -1;
    }
    // signature is -1 only until an entry's fixed part is parsed, so parsing runs once per entry,
    // until reset.
    if (signature == -1L) {
      signature = ByteReader.readUInt32(buffer, 0);
      if (signature == LOCAL_FILE_HEADER_SIGNATURE) {
        hasDataDescriptor = false;
        compressedSize = ByteReader.readUInt32(buffer, COMPRESSED_SIZE_OFFSET);
        method = ByteReader.readUInt16(buffer, METHOD_OFFSET);
        nameLength = ByteReader.readUInt16(buffer, NAME_LENGTH_OFFSET);
        // For example, a 10-byte name and a 4-byte extra field give dataStart 30 + 10 + 4 = 44.
        dataStart = FIXED_HEADER_SIZE + nameLength + ByteReader.readUInt16(buffer, EXTRA_LENGTH_OFFSET);
        // The buffer doubles until it fits: a dataStart of 5000 grows 4096 to 8192. dataStart is
        // at most 30 + 65535 + 65535, so doubling cannot overflow.
        if (buffer.length < dataStart) {
          int newSize = buffer.length;
          do {
            newSize += newSize;
          } while (newSize < dataStart);
          buffer = Arrays.copyOf(buffer, newSize);
        }
      } else {
        // For any other signature dataStart stays 30, so only the fixed part is gathered and no
        // name is read.
        hasDataDescriptor = true;
      }
    }
    // Continues after the bytes the first fill used. From state 0 with 50 input bytes and
    // dataStart 44, the first fill takes 30, this one takes 14, and 44 is returned.
    int more = fillBuffer(
        dataStart,
        data,
        offset + copied,
        length - copied);
    if (more == -1) {
      return -1;
    }
    int total = copied + more;
    if (!hasDataDescriptor && name == null) {
      // Decoded with the platform default charset, and only once per entry.
      name = new String(buffer, FIXED_HEADER_SIZE, nameLength);
    }
    return total;
  }

  public final ZipHeaderData buildEntry() {
    // The header is incomplete: the partial bytes are returned with the flag set to true, and
    // nothing is reset so that reading can go on.
    if (state < dataStart) {
      return new ParsedZipHeader(name, compressedSize, method, true, hasDataDescriptor, Arrays.copyOf(buffer, state));
    }
    // Exactly dataStart bytes are copied before reset clears state for the next entry.
    ParsedZipHeader entry = new ParsedZipHeader(name, compressedSize, method, false, hasDataDescriptor, Arrays.copyOf(buffer, dataStart));
    reset();
    return entry;
  }

  public final void reset() {
    state = 0;
    nameLength = -1;
    signature = -1L;
    hasDataDescriptor = false;
    dataStart = FIXED_HEADER_SIZE;
    compressedSize = -1L;
    method = -1;
    name = null;
  }

  /**
   * Copies at most targetSize - state bytes. It returns 0 when the target is already reached, -1
   * when it is still short after copying, and otherwise the count copied.
   */
  public final int fillBuffer(final int targetSize, final byte[] input, int offset, final int length) {
    if (state >= targetSize) {
      return 0;
    }
    int copyLength = Math.min(length, targetSize - state);
    System.arraycopy(input, offset, buffer, state, copyLength);
    state += copyLength;
    if (state < targetSize) {
      return -1;
    }
    return copyLength;
  }
}
