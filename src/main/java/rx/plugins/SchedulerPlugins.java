/*
 * Static hook points for RxJava Schedulers. initScheduler turns a Callable into a Scheduler,
 * through onCallableSchedulerHook when set or by calling it directly. decorateScheduler passes a
 * Scheduler through onSchedulerHook when set. Both hook fields are volatile and read once into a
 * local per call. Throwables from hooks or callables are rethrown through Exceptions.propagate.
 */
package rx.plugins;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.concurrent.Callable;

public final class SchedulerPlugins {
    private static volatile Function<Callable<Scheduler>, Scheduler> onCallableSchedulerHook;
    private static volatile Function<Scheduler, Scheduler> onSchedulerHook;

    private SchedulerPlugins() {
        throw new AssertionError("No instances.");
    }

    /**
     * Exceptions.propagate rethrows RuntimeExceptions and Errors as they are and wraps checked
     * exceptions in a RuntimeException.
     */
    static <T, R> R applyHook(Function<T, R> function, T t) {
        try {
            return function.apply(t);
        } catch (Throwable th) {
            throw Exceptions.propagate(th);
        }
    }

    static Scheduler callSchedulerHook(Function<Callable<Scheduler>, Scheduler> function, Callable<Scheduler> callable) {
        Scheduler scheduler = applyHook(function, callable);
        if (scheduler != null) {
            return scheduler;
        }
        // A hook that returns null is turned into an NPE here rather than handing null to callers.
        throw new NullPointerException("Scheduler Callable returned null");
    }

    static Scheduler callSchedulerDirect(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            if (scheduler != null) {
                return scheduler;
            }
            // This NPE is caught below, and propagate rethrows it unchanged because it is already
            // a RuntimeException.
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable th) {
            throw Exceptions.propagate(th);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        if (callable == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Copying the volatile field to a local means a concurrent change cannot null it between
        // the check and the call.
        Function<Callable<Scheduler>, Scheduler> function = onCallableSchedulerHook;
        if (function == null) {
            return callSchedulerDirect(callable);
        }
        return callSchedulerHook(function, callable);
    }

    public static Scheduler decorateScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> function = onSchedulerHook;
        // With no hook set, the same scheduler instance is returned.
        return function == null ? scheduler : applyHook(function, scheduler);
    }
}
