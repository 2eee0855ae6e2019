/*
 * Binder interface for making a post-notification call across processes. Stub.asInterface returns
 * the local object when the binder lives in this process and otherwise wraps it in a Proxy. The
 * Proxy's postNotification writes the interface token, package name, id, tag and a nullable
 * notification into a pooled parcel, then sends it as transaction code 1.
 */
package notify;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    /**
     * Replacing '$' with '.' builds the dotted interface name at runtime; it is written first into
     * every transaction parcel as the interface token.
     */
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    abstract class ParcelWriter {
        // Writes a presence flag, then the parcelable when it is not null.
        private static void writeNullableParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            // Writes 1 and then the object, or only 0 for null, so the reading side can tell the
            // two cases apart.
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    void postNotification(String packageName, int id, String tag, Notification notification) throws RemoteException;

    abstract class Stub extends Binder implements NotificationSideChannel {
        public static NotificationSideChannel asInterface(IBinder iBinder) {
            // A null binder maps to null rather than to a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(NotificationSideChannel.DESCRIPTOR);
            NotificationSideChannel notificationSideChannel = queryLocalInterface instanceof NotificationSideChannel ? (NotificationSideChannel) queryLocalInterface : null;
            // A same-process binder is used directly, which skips parceling; any other binder gets
            // a Proxy.
            return notificationSideChannel == null ? new Proxy(iBinder) : notificationSideChannel;
        }

        private static class Proxy implements NotificationSideChannel {
            private IBinder mRemote;

            Proxy(IBinder mRemote) {
                this.mRemote = mRemote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void postNotification(String packageName, int id, String tag, Notification notification) throws RemoteException {
                // Parcels come from a pool; the finally block gives this one back even when
                // transact throws.
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
                    obtain.writeString(packageName);
                    obtain.writeInt(id);
                    obtain.writeString(tag);
                    // Field order here is the wire format, and a reader must read the fields in
                    // this same order; flags 0 asks for no special parcelable writing.
                    ParcelWriter.writeNullableParcelable(obtain, notification, 0);
                    // One-way transaction: no reply parcel.
                    this.mRemote.transact(1, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }
        }
    }
}
