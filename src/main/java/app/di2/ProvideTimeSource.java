/*
 * Returns the TimeProvider from CoreModule2.provideSystemClock(), throwing a NullPointerException
 * through Preconditions if it is null.
 */
package app.di2;

import com.norsania.norsania.app.TimeProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideTimeSource implements Factory {

    public static final TimeProvider provide(CoreModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideSystemClock());
    }
}
