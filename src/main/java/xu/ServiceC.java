package xu;

import com.norsania.norsania.app.NorsaniaFCMHandler;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The service component: it injects the push service.
 */
public abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    public abstract void injectNorsaniaFCMHandler(NorsaniaFCMHandler handler);
}
