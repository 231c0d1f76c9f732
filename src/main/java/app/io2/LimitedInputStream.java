/*
 * Caps how many bytes can be read through a wrapped stream, counting bytes read and skipped in
 * bytesRead. Once the count reaches a non-negative limit, reads return -1 and available returns 0,
 * each time after calling the onLimitReached hook, which does nothing here but which a subclass
 * may override to throw. mark and reset save and restore the count together with the inner
 * stream's position. Closing can be set to leave the inner stream open.
 */
package app.io2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
   private final long limit;
   private long bytesRead;
   /**
    * The bytesRead value saved by mark and restored by reset.
    */
   private long markPosition = -1L;
   private boolean closeUnderlying = true;

   public LimitedInputStream(InputStream in, long limit) {
      super(in);
      this.limit = limit;
   }

   public long getBytesRead() {
      return this.bytesRead;
   }

   // A negative limit means unbounded
   private boolean isLimitReached() {
      return this.limit >= 0L && this.bytesRead >= this.limit;
   }

   /**
    * Called on every read or available call made at the limit, not only the first one.
    */
   protected void onLimitReached(long limit, long bytesRead) throws IOException {
   }

   public int read() throws IOException {
      if (this.isLimitReached()) {
         this.onLimitReached(this.limit, this.bytesRead);
         return -1;
      } else {
         int result = this.in.read();
         // End of stream leaves the count unchanged.
         if (result == -1) {
            return result;
         }
         ++this.bytesRead;
         return result;
      }
   }

   public int read(byte[] buffer, int offset, int length) throws IOException {
      if (this.isLimitReached()) {
         this.onLimitReached(this.limit, this.bytesRead);
         return -1;
      } else {
         // Shrinks the request to what is left under the limit; with limit 100, 90 bytes read and
         // length 50, the inner stream is asked for 10.
         long remaining = this.limit >= 0L ? Math.min((long)length, this.limit - this.bytesRead) : (long)length;
         int r = this.in.read(buffer, offset, (int)remaining);
         if (r == -1) {
            return r;
         } else {
            this.bytesRead += (long)r;
            return r;
         }
      }
   }

   public int read(byte[] buffer) throws IOException {
      return this.read(buffer, 0, buffer.length);
   }

   public synchronized void mark(int readLimit) {
      this.in.mark(readLimit);
      this.markPosition = this.bytesRead;
   }

   public synchronized void reset() throws IOException {
      this.in.reset();
      this.bytesRead = this.markPosition;
   }

   public boolean markSupported() {
      return this.in.markSupported();
   }

   public void close() throws IOException {
      if (this.closeUnderlying) {
         this.in.close();
      }

   }

   public long skip(long n) throws IOException {
      // Skips count toward the limit and are clipped the same way, so skipping 50 with 10 left
      // skips at most 10.
      long bytesToSkip = this.limit >= 0L ? Math.min(n, this.limit - this.bytesRead) : n;
      long r = this.in.skip(bytesToSkip);
      this.bytesRead += r;
      return r;
   }

   public int available() throws IOException {
      if (this.isLimitReached()) {
         this.onLimitReached(this.limit, this.bytesRead);
         return 0;
      } else {
         return this.in.available();
      }
   }

   public String toString() {
      return this.in.toString();
   }

   public long getLimit() {
      return this.limit;
   }

   public void setCloseUnderlying(boolean closeUnderlying) {
      this.closeUnderlying = closeUnderlying;
   }
}
