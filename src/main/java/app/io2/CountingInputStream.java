/*
 * Wraps a stream and keeps a running total of bytes consumed: SafeInputStream reports each read's
 * byte count through onRead, and skipped bytes are added directly.
 */
package app.io2;

import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends SafeInputStream {
   private long count;

   public CountingInputStream(InputStream in) {
      super(in);
   }

   /**
    * Ignores -1 so end of stream adds nothing; a 512-byte array read adds 512, and a single-byte
    * read adds 1.
    */
   protected synchronized void onRead(int data) {
      if (data != -1) {
         this.count += (long)data;
      }

   }

   public synchronized long getCount() {
      return this.count;
   }

   public synchronized long skip(long n) throws IOException {
      long skipped = super.skip(n);
      this.count += skipped;
      return skipped;
   }
}
