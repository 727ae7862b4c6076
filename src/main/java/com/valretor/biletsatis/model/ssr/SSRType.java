/*
 * Constants for the SSR kinds handled: catering, seat and WBAG.
 */
package com.valretor.biletsatis.model.ssr;

public enum SSRType {
    CATERING,
    SEAT,
    WBAG
}
