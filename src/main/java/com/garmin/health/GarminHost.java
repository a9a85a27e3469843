/*
 * Enumerates the server hosts the code can address; each constant carries two host names, one in
 * hostName and an alternative in hostNameCn, and callers choose which of the two public fields to
 * read.
 */
package com.garmin.health;

public enum GarminHost {
    GARMIN                      ("static.vendor.example"                 , "static.vendor-cn.example"),
    GARMIN_SERVICES             ("services.vendor.example"               , "services.vendor-cn.example"),
    GARMIN_ATP_GATEWAY          ("connect.vendor.example"                , "connect.vendor-cn.example"),
    GARMIN_ATP_GATEWAY_TEST     ("connecttest.vendor.example"            , "connecttest.vendor-cn.example"),
    GARMIN_VIDEO                ("connectvideo.vendor.example"           , "connectvideo.vendor-cn.example");

    public String hostName;
    public String hostNameCn;

    GarminHost(String hostName, String hostNameChina) {
        this.hostName = hostName;
        hostNameCn = hostNameChina;
    }
}
