/*
 * Pairs a URL string with an Integer code, both supplied by implementers.
 */
package com.garmin.health;

public interface UrlSource {
    public String getUrl();
    public Integer getCode();
}
