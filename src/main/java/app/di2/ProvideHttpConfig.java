package app.di2;

import com.norsania.norsania.ui.common.date.DateFormatter;
import http.HttpLogger;
import http.HttpRetryPolicy;
import http.HttpTimeouts;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideHttpConfig implements Factory {

    /**
     * Builds the DateFormatter from the HTTP logger, retry policy and timeouts. A null result
     * fails the check.
     */
    public static final DateFormatter provide(CoreModule2 module, HttpLogger httpLogger, HttpRetryPolicy httpRetryPolicy, HttpTimeouts httpTimeouts) {
        DateFormatter provideDateFormatter = module.provideDateFormatter(httpLogger, httpRetryPolicy, httpTimeouts);
        return (DateFormatter) Preconditions.checkNotNullFromProvides(provideDateFormatter);
    }
}
