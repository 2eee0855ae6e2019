// Stand-in for Adobe Edge's response handle (not served here); the stand-in Edge never makes one.
package com.adobe.marketing.mobile;

public class EdgeEventHandle {
}
