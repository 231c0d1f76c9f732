/*
 * Creates one sink per tag, and each sink accepts messages at a Level, either plain or with one or
 * two format arguments.
 */
package app.logging;

public interface LogFactory {
   LogFactory.LogSink createSink(String tag);

   public interface LogSink {
      void logFormatted(Level level, String format, Object arg1, Object arg2);

      void logWithArg(Level level, String format, Object arg1);

      void logMessage(Level level, Object message);
   }
}
