/*
 * A single shared ProxySelector that answers every non-null URI with a one-element list holding
 * Proxy.NO_PROXY.
 */
package app.proxy;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * Proxy selector that always connects directly, without any proxy.
 */
public final class DirectProxySelector extends ProxySelector {

    /**
     * The sole instance, because the constructor is private; callers share DIRECT.
     */
    public static final DirectProxySelector DIRECT = new DirectProxySelector();

    private DirectProxySelector() {
    }

    @Override
    public List<Proxy> select(URI uri) {
        // ProxySelector's contract requires an IllegalArgumentException for a null URI.
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }
        return CollectionsKt.listOf(Proxy.NO_PROXY);
    }

    /**
     * Left empty because with NO_PROXY there is no proxy to mark as failed or skip.
     */
    @Override
    public void connectFailed(URI uri, SocketAddress socketAddress, IOException ioException) {
    }

}
