/*
 * Stream that is always at its end, since every read returns -1; both constants refer to one
 * shared instance.
 */
package app.io2;

import java.io.InputStream;

public class EmptyInputStream extends InputStream {
   public static final EmptyInputStream EMPTY = new EmptyInputStream();
   @Deprecated
   public static final EmptyInputStream LEGACY_EMPTY;

   public int read() {
      return -1;
   }

   static {
      LEGACY_EMPTY = EMPTY;
   }
}
