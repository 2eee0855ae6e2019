/*
 * Receives Custom Tabs callback events over Binder: the abstract Stub unpacks each incoming
 * transaction by its code and calls the matching interface method, which a subclass implements.
 * ParcelUtils decodes optional Parcelables written with a leading int flag, and encodes a result
 * the same way. The read order in onTransact must match the order the sending side wrote the
 * arguments. Both sides must use the same DESCRIPTOR string as the interface token.
 */
package app.browser.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {
    abstract class Stub extends Binder implements CustomTabsCallback {
        public Stub() {
            // Registering itself under DESCRIPTOR lets queryLocalInterface on this binder hand
            // back the object directly to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String interfaceToken = DESCRIPTOR;
            // Only codes in this range must carry the interface token; enforceInterface throws a
            // SecurityException when the token at the head of data differs from DESCRIPTOR.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(interfaceToken);
            }

            // This code is answered by writing the descriptor back and returning, without
            // dispatching to any callback method.
            if (code == 1598968902) {
                reply.writeString(interfaceToken);
                return true;
            } else {
                Bundle objResult;
                // Only codes 4, 5 and 7 write a status into reply; the other handled codes leave
                // reply empty. Unknown codes fall through to Binder's own onTransact.
                switch (code) {
                    case 2:
                        this.onNavigationEvent(data.readInt(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        break;
                    case 3:
                        this.onExtraCallback(data.readString(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        break;
                    case 4:
                        this.onSessionEvent((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        break;
                    case 5:
                        this.onCustomEvent(data.readString(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        break;
                    case 6:
                        // Arguments are read strictly in this order: an int, a flagged Uri, an int
                        // taken as a boolean where any nonzero value is true, then a flagged
                        // Bundle.
                        this.onNavigationTargetChanged(data.readInt(), (Uri) ParcelUtils.readParcelable(data, Uri.CREATOR), data.readInt() != 0, (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        break;
                    case 7:
                        objResult = this.onExtraCallbackWithResult(data.readString(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        // A null result is written as a lone 0; otherwise 1 and then the Bundle's
                        // data, with flag 1 being Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                        ParcelUtils.writeParcelable(reply, objResult, 1);
                        break;
                    case 8:
                        this.onRelationshipValidationResult(data.readInt(), data.readInt(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        break;
                    case 9:
                        this.onResized((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        break;
                    case 10:
                        // The five ints are consumed as left, top, right, bottom and state, in
                        // that order, before the Bundle.
                        this.onLayoutChanged(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        break;
                    case 11:
                        this.onMessageChannelReady((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        break;
                    case 12:
                        this.onPostMessage((Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
                        break;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }

                return true;
            }
        }
    }

    abstract class ParcelUtils {
        private static Object readParcelable(Parcel o, Parcelable.Creator creator) {
            // A 0 flag yields null without reading further; any nonzero flag makes the creator
            // read the object from the bytes that follow.
            return o.readInt() != 0 ? creator.createFromParcel(o) : null;
        }

        private static void writeParcelable(Parcel o, Parcelable parcelable, int flags) {
            if (parcelable != null) {
                o.writeInt(1);
                parcelable.writeToParcel(o, flags);
            } else {
                o.writeInt(0);
            }
        }
    }

    void onNavigationEvent(int navigationEvent, Bundle extras);

    void onMessageChannelReady(Bundle extras);

    Bundle onExtraCallbackWithResult(String callbackName, Bundle args);

    void onPostMessage(Bundle extras);

    void onExtraCallback(String callbackName, Bundle args);

    void onRelationshipValidationResult(int relation, int statusCode, Bundle extras);

    void onResized(Bundle size);

    void onCustomEvent(String eventName, Bundle args);

    void onSessionEvent(Bundle args);

    void onNavigationTargetChanged(int code, Uri url, boolean enabled, Bundle extras);

    void onLayoutChanged(int left, int top, int right, int bottom, int state, Bundle extras);

    /**
     * The replace runs once when the interface is initialized, turning each '$' into '.'. The
     * resulting string is the token that onTransact checks and writes back.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');
}
