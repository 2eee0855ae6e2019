package com.norsania.norsania.model.returns;

/**
 * A completed return of the member's returns list (Returns.returnStatus).
 */
public class CompletedReturn {
}
