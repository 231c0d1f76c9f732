package rx.plugins;

import reactive.functions.ValueMapper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.concurrent.Callable;

/**
 * Static hooks that may replace schedulers; an unset hook leaves the scheduler unchanged.
 */
public final class SchedulerPlugins {
    private static volatile ValueMapper<Callable<Scheduler>, Scheduler> onCallableSchedulerHook;
    private static volatile ValueMapper<Scheduler, Scheduler> onSchedulerHook;

    private SchedulerPlugins() {
        throw new AssertionError("No instances.");
    }

    static <T, R> R applyHook(ValueMapper<T, R> valueMapper, T t) {
        try {
            return valueMapper.apply(t);
        } catch (Throwable th) {
            // Checked exceptions from the hook are rethrown unchecked.
            throw Exceptions.propagate(th);
        }
    }

    static Scheduler callSchedulerHook(ValueMapper<Callable<Scheduler>, Scheduler> valueMapper, Callable<Scheduler> callable) {
        Scheduler scheduler = applyHook(valueMapper, callable);
        if (scheduler != null) {
            return scheduler;
        }
        // A hook returning null is an error, not a fallback to the direct call.
        throw new NullPointerException("Scheduler Callable returned null");
    }

    static Scheduler callSchedulerDirect(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            if (scheduler != null) {
                return scheduler;
            }
            // This runtime exception passes through the catch and is rethrown as is.
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable th) {
            throw Exceptions.propagate(th);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        if (callable == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Read the volatile hook once, so the null check and the call use the same value.
        ValueMapper<Callable<Scheduler>, Scheduler> valueMapper = onCallableSchedulerHook;
        if (valueMapper == null) {
            return callSchedulerDirect(callable);
        }
        return callSchedulerHook(valueMapper, callable);
    }

    public static Scheduler decorateScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        ValueMapper<Scheduler, Scheduler> valueMapper = onSchedulerHook;
        return valueMapper == null ? scheduler : applyHook(valueMapper, scheduler);
    }
}
