// Replacement for com.ihsanbal.logging.Level of the LoggingInterceptor library (not served here).
package com.ihsanbal.logging;

/**
 * How much LoggingInterceptor writes about each call: nothing, the request and status lines, those
 * plus the headers, or those plus the bodies.
 */
public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
