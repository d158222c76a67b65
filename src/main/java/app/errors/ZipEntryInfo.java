/*
 * A session event for one zip entry, holding its header values, its chunk position and an
 * InputStream over its data. The session id and pack name go to SessionEvent.
 */
package app.errors;

import java.io.InputStream;

import sessions.SessionEvent;

public final class ZipEntryInfo extends SessionEvent {
  public final int version;
  public final long offset;
  public final String name;
  public final String comment;
  public final int method;
  public final int diskIndex;
  public final int lastDiskIndex;
  public final long size;
  public final int flags;
  public final InputStream stream;

  public ZipEntryInfo(
      int sessionId,
      String packName,
      int version,
      long offset,
      String name,
      String comment,
      int method,
      int diskIndex,
      int lastDiskIndex,
      long size,
      int flags,
      InputStream inputStream) {
    super(sessionId, packName);
    this.version = version;
    this.offset = offset;
    this.name = name;
    this.comment = comment;
    this.method = method;
    this.diskIndex = diskIndex;
    this.lastDiskIndex = lastDiskIndex;
    this.size = size;
    this.flags = flags;
    this.stream = inputStream;
  }

  /**
   * lastDiskIndex acts as a count: with lastDiskIndex 3, indices 0, 1 and 2 are valid and only 2
   * is the last chunk.
   */
  public final boolean isLastChunk() {
    return diskIndex + 1 == lastDiskIndex;
  }
}
