/*
 * Builds an Apache DefaultHttpClient with fixed timeouts: createClient sets the parameters, gets a
 * connection manager from getClientConnectionManager, and passes both to the client constructor.
 */
package com.norsania.norsania.ws;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class OldWsHelper {
    public static DefaultHttpClient createClient() {

        HttpParams httpParameters = new BasicHttpParams();
        // The 20000 ms limit applies to opening the connection; the 30000 ms socket timeout limits
        // waiting for data once the connection is open.
        HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
        HttpConnectionParams.setSoTimeout(httpParameters, 30000);

        ClientConnectionManager manager = getClientConnectionManager(httpParameters);

        return new DefaultHttpClient(manager, httpParameters);
    }

    public static ClientConnectionManager getClientConnectionManager(HttpParams httpParameters) {
        return null;
    }
}
