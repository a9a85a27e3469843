/*
 * Parcelable firmware download: source URI, checksum, type, version, target address, and a
 * settable local file location.
 */
package com.garmin.health.firmware;

import android.os.Parcelable;

import java.net.URI;

public interface FirmwareDownload extends Parcelable {

    String address();

    String md5();

    URI remoteUrl();

    void setLocalFile(String fileLocation);

    String type();

    String version();
}
