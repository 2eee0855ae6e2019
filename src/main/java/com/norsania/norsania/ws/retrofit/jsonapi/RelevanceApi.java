package com.norsania.norsania.ws.retrofit.jsonapi;

/**
 * The json api relevance service of the older graph (JsonApiModule creates it; its resources are
 * RelevanceMember and TopBrand). No caller invokes a method of it.
 */
public interface RelevanceApi {
}
