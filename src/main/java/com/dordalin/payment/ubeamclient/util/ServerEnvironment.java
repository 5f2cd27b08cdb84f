package com.dordalin.payment.ubeamclient.util;

/**
 * The server environment a request is meant for. Callers pass PRODUCTION.
 */
public enum ServerEnvironment {
    PRODUCTION,
    STAGING
}
