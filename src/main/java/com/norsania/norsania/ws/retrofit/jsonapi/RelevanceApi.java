package com.norsania.norsania.ws.retrofit.jsonapi;

/**
 * The relevance service on the JSON:API Retrofit (its resources, TopBrand and RelevanceMember, are
 * registered in JsonApiModule). The older graph provides it; no caller in the tree calls a
 * request on it.
 */
public interface RelevanceApi {
}
