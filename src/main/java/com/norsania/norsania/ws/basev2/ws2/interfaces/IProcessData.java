package com.norsania.norsania.ws.basev2.ws2.interfaces;

import org.json.JSONObject;

/**
 * Reads the "data" object of a successful answer of a WsAsyncTaskBase request.
 */
public interface IProcessData {

    void processData(JSONObject data);
}
