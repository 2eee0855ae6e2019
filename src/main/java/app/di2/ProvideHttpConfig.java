package app.di2;

import com.norsania.norsania.ui.common.date.DateFormatter;
import com.norsania.norsania.ui.common.date.DateSplitter;
import com.norsania.norsania.ui.common.date.DateParser;
import com.norsania.norsania.ui.common.date.HumanFormatter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideHttpConfig implements Factory {

    /**
     * Builds the DateFormatter from the date splitter, date parser and human formatter. A null result
     * fails the check.
     */
    public static final DateFormatter provide(CoreModule2 module, DateSplitter dateSplitter, DateParser dateParser, HumanFormatter humanFormatter) {
        return Preconditions.checkNotNullFromProvides(module.provideDateFormatter(dateSplitter, dateParser, humanFormatter));
    }
}
