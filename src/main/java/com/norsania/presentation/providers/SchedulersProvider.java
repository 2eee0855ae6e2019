package com.norsania.presentation.providers;

import io.reactivex.Scheduler;

/**
 * The scheduler the presenters observe their Rx results on.
 */
public interface SchedulersProvider {
    Scheduler getScheduler();
}
