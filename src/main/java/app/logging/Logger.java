/*
 * Tagged logging facade that pairs each method with a Level and forwards it to a sink. forTag asks
 * the factory for that sink once, and every later call reuses it. Only debug offers the
 * two-argument form; info takes one argument at most, and warn only takes a plain message.
 */
package app.logging;

public final class Logger {
   private final String tag;
   final LogFactory factory;
   private final LogFactory.LogSink sink;

   Logger(String tag, LogFactory factory, LogFactory.LogSink sink) {
      this.tag = tag;
      this.factory = factory;
      this.sink = sink;
   }

   public static Logger forTag(LogFactory factory, String tag) {
      return new Logger(tag, factory, factory.createSink(tag));
   }

   public void debug(Object message) {
      this.sink.logMessage(Level.DEBUG, message);
   }

   public void debugWithArg(String format, Object arg) {
      this.sink.logWithArg(Level.DEBUG, format, arg);
   }

   public void debugWithArgs(String format, Object arg1, Object arg2) {
      this.sink.logFormatted(Level.DEBUG, format, arg1, arg2);
   }

   public void info(Object message) {
      this.sink.logMessage(Level.INFO, message);
   }

   public void infoWithArg(String format, Object arg) {
      this.sink.logWithArg(Level.INFO, format, arg);
   }

   public void warn(Object message) {
      this.sink.logMessage(Level.WARN, message);
   }
}
