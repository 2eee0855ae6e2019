/*
 * Two synchronous reads that need no coroutine: a DeviceType, and an int looked up by string key.
 */
package api;

import device.DeviceType;

public interface ConfigApi {

    DeviceType getConfig();

    int getConfigValue(String key);

}
