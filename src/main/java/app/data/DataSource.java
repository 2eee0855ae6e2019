package app.data;

import address.MemberAddress;
import coroutines.ResultCallback;
import flow.DataFlow;

import java.util.List;

/**
 * Reading address data either returns a DataFlow to observe or goes through a callback-taking
 * method.
 */
public interface DataSource {
    DataFlow observeAll();

    /**
     * Each call reports its result through the callback and returns an Object.
     */
    Object findById(long id, ResultCallback callback);

    Object deleteById(long id, ResultCallback callback);

    Object saveAll(List list, ResultCallback callback);

    Object loadAll(ResultCallback callback);

    Object load(ResultCallback callback);

    /**
     * Writes take a single MemberAddress, and saveAll takes a list.
     */
    Object update(MemberAddress memberAddress, ResultCallback callback);

    Object save(MemberAddress address, ResultCallback callback);
}
