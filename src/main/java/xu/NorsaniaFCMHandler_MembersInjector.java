package xu;

import com.norsania.norsania.app.NorsaniaFCMHandler;

import java.util.Set;

import app.cardform.FieldState;
import app.messaging.PushHandler;

/** Members injector of NorsaniaFCMHandler: the session and the push handlers it hands messages to. */
public abstract class NorsaniaFCMHandler_MembersInjector {
    public static void injectAppSession(NorsaniaFCMHandler handler, FieldState appSession) {
        handler.appSession = appSession;
    }

    public static void injectPushDelegates(NorsaniaFCMHandler handler, Set<PushHandler> pushDelegates) {
        handler.pushDelegates = pushDelegates;
    }
}
