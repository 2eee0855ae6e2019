/*
 * Client side of a Custom Tabs service connection. asInterface turns a binder into a
 * CustomTabsService. The Proxy turns each method call into a synchronous Binder transaction: it
 * writes the interface token and the arguments in a fixed order, sends a per-method code, rethrows
 * any exception the service reported, then reads one int result. ParcelLists encodes optional
 * Parcelables and lists in a flag-prefixed form that the receiving side must decode in the same
 * order. Both parcels of every call are taken from the pool and recycled in a finally block,
 * whether the call succeeds or throws.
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

import java.util.List;

public interface CustomTabsService extends IInterface {
    abstract class Stub extends Binder implements CustomTabsService {
        public static CustomTabsService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // A binder living in the same process answers with its own object, so calls skip
                // parceling. A remote binder, or one answering with another type, gets wrapped in
                // a Proxy; the instanceof test alone already excludes null.
                IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
                return iface != null && iface instanceof CustomTabsService ? (CustomTabsService) iface : new CustomTabsService.Stub.Proxy(obj);
            }
        }

        private static class Proxy implements CustomTabsService {
            /**
             * Every Proxy call is sent through this binder, and asBinder returns it, so two
             * proxies made from one binder share the same remote.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public boolean warmup(long flags) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(flags);
                    // Flag 0 makes the call synchronous, so transact blocks until the service
                    // replies. Code 2 selects warmup on the receiving side.
                    this.remote.transact(2, data, reply, 0);
                    // Any exception the service wrote into reply is thrown here, before the result
                    // int is read.
                    reply.readException();
                    // The service answers with an int, and any nonzero value counts as true.
                    result = reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool on success and on exception alike, and must
                    // not be touched after this.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean mayLaunchUrl(CustomTabsCallback callback, Uri url) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The callback's binder is sent so the service can call back through
                    // CustomTabsCallback; a null callback is sent as a null binder.
                    data.writeStrongInterface(callback);
                    // A null url is written as a lone 0 flag, so the service receives null.
                    CustomTabsService.ParcelLists.writeParcelable(data, url, 0);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    // Code 3 carries only the token and the callback binder.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean requestPostMessageChannel(CustomTabsCallback callback, Bundle object) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    CustomTabsService.ParcelLists.writeParcelable(data, object, 0);
                    // Code 10: callback binder, then the flagged Bundle.
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public boolean validateRelationship(CustomTabsCallback callback, Uri origin, Bundle extras, List callbackNames) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Order on the wire: callback binder, flagged origin, flagged extras, then the
                    // list as a count followed by flagged entries; code 4.
                    data.writeStrongInterface(callback);
                    CustomTabsService.ParcelLists.writeParcelable(data, origin, 0);
                    CustomTabsService.ParcelLists.writeParcelable(data, extras, 0);
                    CustomTabsService.ParcelLists.writeList(data, callbackNames, 0);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public boolean receiveFile(CustomTabsCallback callback, Uri uri, Bundle bundle) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    CustomTabsService.ParcelLists.writeParcelable(data, uri, 0);
                    CustomTabsService.ParcelLists.writeParcelable(data, bundle, 0);
                    // Code 11: callback binder, flagged uri, flagged bundle.
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public int extraCommand(CustomTabsCallback callback, String commandName, Bundle args) throws RemoteException {
                int ret = 0;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    // Code 8 sends the command name as a string, and a null name is allowed by
                    // writeString, followed by the flagged args.
                    data.writeString(commandName);
                    CustomTabsService.ParcelLists.writeParcelable(data, args, 0);
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                    // The int is returned unchanged rather than turned into a boolean.
                    ret = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return ret;
            }
        }
    }

    abstract class ParcelLists {
        /**
         * Writes 1 followed by the object's data, or a lone 0 for null. The receiver reads the
         * flag first to learn whether an object follows.
         */
        private static void writeParcelable(Parcel o, Parcelable parcelable, int flags) {
            if (parcelable != null) {
                o.writeInt(1);
                parcelable.writeToParcel(o, flags);
            } else {
                o.writeInt(0);
            }
        }

        /**
         * A null list is written as -1 so the receiver can tell it from an empty list, which is
         * written as 0. For a list of two Uris the output is 2, then 1 and the first Uri, then 1
         * and the second Uri. A null element becomes 0. An element that is not Parcelable throws
         * ClassCastException after the earlier elements were already written.
         */
        private static void writeList(Parcel o, List list, int flags) {
            if (list == null) {
                o.writeInt(-1);
            } else {
                int size = list.size();
                o.writeInt(size);

                for (int i = 0; i < size; ++i) {
                    CustomTabsService.ParcelLists.writeParcelable(o, (Parcelable) list.get(i), flags);
                }

            }
        }
    }

    boolean warmup(long flags) throws RemoteException;

    boolean mayLaunchUrl(CustomTabsCallback callback, Uri url) throws RemoteException;

    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    boolean requestPostMessageChannel(CustomTabsCallback callback, Bundle object) throws RemoteException;

    boolean validateRelationship(CustomTabsCallback callback, Uri origin, Bundle extras, List callbackNames) throws RemoteException;

    boolean receiveFile(CustomTabsCallback callback, Uri uri, Bundle bundle) throws RemoteException;

    int extraCommand(CustomTabsCallback callback, String commandName, Bundle args) throws RemoteException;

    /**
     * Built by the same '$'-to-'.' replace at initialization, and written as the token at the head
     * of every Proxy call.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');
}
