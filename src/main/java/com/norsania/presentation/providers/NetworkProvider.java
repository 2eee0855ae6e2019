package com.norsania.presentation.providers;

/**
 * Tells the presenters whether the device is online at the moment of the call.
 */
public interface NetworkProvider {
    boolean isNetworkAvailable();
}
