/*
 * Base for reporters that carry an app tag and a ReportPolicy, open ReportSession objects, and can
 * switch off a session's Oobe check. createSession wraps the given prefix in a TagLogger, which
 * the session receives as its LogSink. disableOobeCheck acts only under REPORT_ALWAYS.
 */
package reporting;

import android.content.Context;
import android.text.TextUtils;

import logging.Logger;
import logsink.LogSink;
import session.ReportSession;

public abstract class BaseReporter {
    /**
     * Public and mutable; disableOobeCheck reads it at call time, so a change affects only later
     * calls.
     */
    public ReportPolicy reportPolicy;
    public String appTag;

    public BaseReporter(String appTag, ReportPolicy reportPolicy) {
        this.reportPolicy = reportPolicy;
        this.appTag = appTag;
    }

    /**
     * logPrefix becomes the log prefix for this session; str and the context pass through unchanged.
     */
    public ReportSession createSession(Context context, String str, String logPrefix) {
        return new ReportSession(context, str, this.appTag, new TagLogger(logPrefix));
    }

    /**
     * Does nothing for a null session or under REPORT_NORMAL or REPORT_CLOSE; under REPORT_ALWAYS
     * it logs first and then calls setOobeCheckOff.
     */
    public void disableOobeCheck(ReportSession session) {
        if (ReportPolicy.REPORT_ALWAYS == this.reportPolicy && session != null) {
            Logger.info("BaseReporter", "set OobeCheckOff.");
            session.setOobeCheckOff();
        }
    }

    /**
     * Adapts LogSink calls to Logger and puts the fixed prefix in front of every tag.
     */
    public static class TagLogger implements LogSink {
        private final String prefix;

        public TagLogger(String prefix) {
            this.prefix = prefix;
        }

        /**
         * A null or empty tag yields the prefix alone; otherwise the result is prefix, hyphen,
         * tag. For example, prefix Rpt and tag net give Rpt-net.
         */
        public String buildTag(String tag) {
            if (TextUtils.isEmpty(tag)) {
                return this.prefix;
            }
            return this.prefix + "-" + tag;
        }

        @Override // logsink.LogSink
        public void i(String tag, String message) {
            Logger.info(buildTag(tag), message);
        }

        @Override // logsink.LogSink
        public void w(String tag, String message) {
            Logger.warn(buildTag(tag), message);
        }
    }
}
