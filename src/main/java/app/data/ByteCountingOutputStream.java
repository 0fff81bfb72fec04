/*
 * Discards every byte written and only adds how many there were to byteCount, so output size is
 * measured without storing anything.
 */
package app.data;

import java.io.OutputStream;

public final class ByteCountingOutputStream extends OutputStream {
  public long byteCount = 0;

  @Override
  public void write(int unused) { byteCount += 1; }

  @Override
  public void write(byte[] b) { byteCount += b.length; }

  @Override
  public void write(byte[] b, int off, int len) {
    // Rejects ranges outside b; the (off + len) < 0 test catches int overflow, e.g. off 10 with
    // len Integer.MAX_VALUE.
    if (off < 0 || off > b.length || len < 0 || (off + len) > b.length || (off + len) < 0) {
      throw new IndexOutOfBoundsException();
    }
    byteCount += len;
  }
}
