/*
 * Default LogFactory: one shared factory asks LogBackends for a backend per tag and wraps it in a
 * sink that maps each Level to the backend's matching call. Plain messages are first checked
 * against the backend's enabled flag and then turned into text with toString. Messages with
 * arguments are passed straight to the backend. No method forwards NONE.
 */
package app.logging;

import logbackend.LogBackend;
import logbackend.LogBackends;

public final class LogProvider {
   private LogProvider() {
   }

   public static LogFactory getFactory() {
      return LogProvider.DefaultFactory.INSTANCE;
   }

   private static final class DefaultFactory implements LogFactory {
      /**
       * Single instance returned by every getFactory call; it holds no state.
       */
      private static final LogProvider.DefaultFactory INSTANCE = new LogProvider.DefaultFactory();

      public LogFactory.LogSink createSink(String tag) {
         // A new sink is created on every call, even when the same tag is asked for again.
         return new LogProvider.DelegatingSink(LogBackends.getBackend(tag));
      }
   }

   private static final class DelegatingSink implements LogFactory.LogSink {
      private final LogBackend delegate;

      DelegatingSink(LogBackend delegate) {
         this.delegate = delegate;
      }

      // ERROR and NONE both fall back to the error level check
      public boolean isEnabled(Level level) {
         switch(level) {
         case DEBUG:
            return this.delegate.isDebugEnabled();
         case INFO:
            return this.delegate.isInfoEnabled();
         case WARN:
            return this.delegate.isWarnEnabled();
         default:
            return this.delegate.isErrorEnabled();
         }
      }

      public void logMessage(Level level, Object message) {
         if (this.isEnabled(level)) {
            // A null message is logged as an empty string.
            String msg = message != null ? message.toString() : "";
            switch(level) {
            case DEBUG:
               this.delegate.debug(msg);
               break;
            case INFO:
               this.delegate.info(msg);
               break;
            case WARN:
               this.delegate.warn(msg);
               break;
            case ERROR:
               this.delegate.error(msg);
               break;
            default:
               break;
            }

         }
      }

      public void logWithArg(Level level, String format, Object arg) {
         // Unlike logMessage, this makes no isEnabled check and calls the backend's argument
         // method directly for each level.
         switch(level) {
         case DEBUG:
            this.delegate.debugWithArg(format, arg);
            break;
         case INFO:
            this.delegate.infoWithArg(format, arg);
            break;
         case WARN:
            this.delegate.warnWithArg(format, arg);
            break;
         case ERROR:
            this.delegate.errorWithArg(format, arg);
            break;
         default:
            break;
         }

      }

      public void logFormatted(Level level, String format, Object arg1, Object arg2) {
         // Same routing as logWithArg, passing both arguments through with no enabled check.
         switch(level) {
         case DEBUG:
            this.delegate.debugWithArgs(format, arg1, arg2);
            break;
         case INFO:
            this.delegate.infoWithArgs(format, arg1, arg2);
            break;
         case WARN:
            this.delegate.warnWithArgs(format, arg1, arg2);
            break;
         case ERROR:
            this.delegate.errorWithArgs(format, arg1, arg2);
            break;
         default:
            break;
         }

      }
   }
}
