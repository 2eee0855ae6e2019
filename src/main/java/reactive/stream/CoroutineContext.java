/*
 * Base for schedulers. Each schedule call creates a fresh Worker from the subclass, passes the
 * runnable through a_2.q, and hands a ScheduledRunnable to that worker. The returned task runs the
 * work and then disposes its worker. Clock readings use wall time, or System.nanoTime when the
 * rx2.scheduler.use-nanotime system property is true; the property is read once at class load.
 */
package reactive.stream;

import java.util.concurrent.TimeUnit;

import ah0.a_2;

import pg0.b_2;

import yg0.e_2;

public abstract class CoroutineContext {

    static boolean useNanoTime;

    static final long driftToleranceNanos;

    static {
        useNanoTime = Boolean.getBoolean("rx2.scheduler.use-nanotime");
        // The rx2.scheduler.drift-tolerance property is read in minutes with a default of 15,
        // stored as nanoseconds; 15 minutes gives 900,000,000,000.
        driftToleranceNanos =
            TimeUnit.MINUTES.toNanos(
                Long.getLong("rx2.scheduler.drift-tolerance", 15L).longValue()
            );
    }

    static long now(TimeUnit unit) {
        return !useNanoTime
            ? unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
            : unit.convert(System.nanoTime(), TimeUnit.NANOSECONDS);
    }

    public b_2 schedule(Runnable runnable) {
        return schedule(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public b_2 schedule(Runnable runnable, long delay, TimeUnit unit) {
        Worker worker = createWorker();
        Runnable wrapped = a_2.q(runnable);
        // Each task owns its own worker, so disposing the task affects no other scheduled work.
        ScheduledRunnable task = new ScheduledRunnable(wrapped, worker);
        worker.schedule(task, delay, unit);
        return task;
    }

    public abstract Worker createWorker();

    public static abstract class Worker implements b_2 {

        public abstract b_2 schedule(
                Runnable runnable,
                long delay,
                TimeUnit unit
            );

        public long now(TimeUnit unit) {
            return CoroutineContext.now(unit);
        }
    }

    static final class ScheduledRunnable implements b_2, Runnable {

        final Runnable runnable;

        final Worker worker;

        Thread runner;

        ScheduledRunnable(Runnable runnable, Worker worker) {
            this.runnable = runnable;
            this.worker = worker;
        }

        // Disposing from the running thread only shuts the worker's own executor down.
        @Override
        public void a() {
            // From any other thread, or when the worker is not an e_2, the worker's own a()
            // disposes it.
            if (this.runner != Thread.currentThread()
                    || !(this.worker instanceof e_2)) {
                this.worker.a();
                return;
            }
            e_2 scheduler =
                (e_2) this.worker;
            scheduler.f();
        }

        @Override
        public void run() {
            // Recording the thread lets a() tell that disposal comes from inside this run. The
            // finally disposes the worker even when the runnable throws, and only then clears
            // runner.
            this.runner = Thread.currentThread();
            try {
                this.runnable.run();
            } finally {
                a();
                this.runner = null;
            }
        }
    }
}
