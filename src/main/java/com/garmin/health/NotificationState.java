/*
 * A mutable holder whose public fields keep one notification's local and remote info and
 * endpoints, its extras, and two lists of actions.
 */
package com.garmin.health;

import android.os.Bundle;

import com.garmin.android.gncs.NotificationInfo;
import com.garmin.android.gncs.persistence.GncsNotificationAction;

import java.util.ArrayList;
import java.util.List;

public class NotificationState {

    public NotificationInfo localDevice = null;
    public NotificationInfo remoteDevice = null;
    public Bundle extras = null;
    public StringList localEndpoint = null;
    public StringList remoteEndpoint = null;
    /**
     * The two action lists start empty rather than null, unlike every other field here.
     */
    public List<GncsNotificationAction> pendingEntries = new ArrayList<>();
    public List<GncsNotificationAction> completedEntries = new ArrayList<>();
}
