// Stand-in for Adobe Edge Identity's authenticated state (not served here).
package com.adobe.marketing.mobile.edge.identity;

public enum AuthenticatedState {
    AUTHENTICATED
}
