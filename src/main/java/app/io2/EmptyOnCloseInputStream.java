/*
 * Wrapper whose close replaces the inner stream with the shared empty stream, so every read after
 * close returns -1.
 */
package app.io2;

import java.io.InputStream;

public class EmptyOnCloseInputStream extends SafeInputStream {
   /**
    * Factory that does the same as the deprecated public constructor.
    */
   public static EmptyOnCloseInputStream wrap(InputStream inputStream) {
      return new EmptyOnCloseInputStream(inputStream);
   }

   @Deprecated
   public EmptyOnCloseInputStream(InputStream inputStream) {
      super(inputStream);
   }

   // Detaches from the wrapped stream without closing it
   public void close() {
      this.in = EmptyInputStream.EMPTY;
   }
}
