/*
 * Single-method callback that receives one untyped value.
 */
package app.network;

public interface ValueCallback {
    void onValue(Object obj);
}
