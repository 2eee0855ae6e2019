/*
 * Declares storage and lookup for member addresses: a Flow that observes the whole list, plus
 * suspending calls to find, delete, save, update and load entries.
 */
package app.data;

import address.MemberAddress;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import result.Result2;

import java.util.List;

public interface DataSource {
    Flow<List<MemberAddress>> observeAll();

    /**
     * Each method takes a Kotlin Continuation, so its Object return is either the result itself or
     * the coroutine suspension marker.
     */
    Object findById(long id, Continuation<? super Result2<MemberAddress>> callback);

    Object deleteById(long id, Continuation<Object> callback);

    Object saveAll(List<MemberAddress> list, Continuation<? super Unit> callback);

    Object loadAll(Continuation<? super List<MemberAddress>> callback);

    Object load(Continuation<? super Unit> callback);

    Object update(MemberAddress memberAddress, Continuation<? super Result2<Long>> callback);

    Object save(MemberAddress address, Continuation<? super Result2<Unit>> callback);
}
