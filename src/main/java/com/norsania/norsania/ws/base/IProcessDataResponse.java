package com.norsania.norsania.ws.base;

import org.json.JSONObject;

/**
 * Reads the "data" object of a successful answer of the older web-service clients (WsRxBase).
 */
public interface IProcessDataResponse {

    void processData(JSONObject data);
}
