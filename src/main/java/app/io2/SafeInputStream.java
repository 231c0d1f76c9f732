/*
 * Base filter that routes reads through hooks: onBeforeRead gets the requested length, onRead gets
 * the result, and any IOException from the inner stream or from the hooks goes to onError. Because
 * onError rethrows by default, failures reach the caller unchanged. When a subclass overrides
 * onError so that it returns, reads give -1, skip gives 0 and available gives 0.
 */
package app.io2;

import org.apache.commons.io.IOUtils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class SafeInputStream extends FilterInputStream {
   public SafeInputStream(InputStream in) {
      super(in);
   }

   protected void onBeforeRead(int length) throws IOException {
   }

   protected void onRead(int data) throws IOException {
   }

   // Rethrows by default; subclasses may override to handle the failure
   protected void onError(IOException exception) throws IOException {
      throw exception;
   }

   public int read(byte[] bytes, int off, int len) throws IOException {
      try {
         this.onBeforeRead(len);
         int read = this.in.read(bytes, off, len);
         this.onRead(read);
         return read;
      } catch (IOException e) {
         this.onError(e);
         return -1;
      }
   }

   public int read(byte[] b) throws IOException {
      try {
         // IOUtils.length reports 0 for a null array, so the hook gets 0 in that case.
         this.onBeforeRead(IOUtils.length(b));
         int read = this.in.read(b);
         this.onRead(read);
         return read;
      } catch (IOException e) {
         this.onError(e);
         return -1;
      }
   }

   public synchronized void mark(int readLimit) {
      this.in.mark(readLimit);
   }

   public synchronized void reset() throws IOException {
      try {
         this.in.reset();
      } catch (IOException e) {
         this.onError(e);
      }

   }

   public boolean markSupported() {
      return this.in.markSupported();
   }

   public void close() throws IOException {
      // IOUtils.close sends any failure from closing to onError instead of throwing it directly.
      IOUtils.close(this.in, this::onError);
   }

   public int read() throws IOException {
      try {
         // Single-byte reads report 1 to both hooks, or -1 to onRead at end of stream, never the
         // byte value, so subclasses see a count.
         int produce = 1;
         this.onBeforeRead(produce);
         int read = this.in.read();
         if (read == -1) {
            produce = -1;
         }

         this.onRead(produce);
         return read;
      } catch (IOException e) {
         this.onError(e);
         return -1;
      }
   }

   public long skip(long n) throws IOException {
      try {
         return this.in.skip(n);
      } catch (IOException e) {
         this.onError(e);
         return 0L;
      }
   }

   public int available() throws IOException {
      try {
         return super.available();
      } catch (IOException e) {
         this.onError(e);
         return 0;
      }
   }
}
