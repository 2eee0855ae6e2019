package xu;

import com.norsania.norsania.app.NorsaniaApplication;

import app.di2.InitializerInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The app's singleton component: it injects the application and the initializers, answers the
 * banner views' entry point, and hands the Hilt library the builders of the retained-activity and
 * service components.
 */
public abstract class SingletonC implements InitializerInjector,
        com.norsania.norsania.utils.view.images.BannerImageEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        SingletonComponent, GeneratedComponent {
    public abstract void injectNorsaniaApplication(NorsaniaApplication application);
}
