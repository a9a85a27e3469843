/*
 * A DataManager tied to one service binding, holding the context, the service stub and the future
 * that completes when the binding ends.
 */
package com.garmin.health;

import android.content.Context;

import com.google.common.util.concurrent.SettableFuture;

/**
 * The DataManager of an application bound to the health service: it stands for the service's
 * binder, which holds the logged data, until the binding dies (the disconnect future completes).
 */
public class ServiceBinder extends DataManager {

    private final Context context;
    private final GarminHealthServiceStub service;
    private final SettableFuture<Void> disconnectFuture;

    /**
     * Package-private, so only this package creates it; super() lets DataManager set itself up
     * before the three references are stored.
     */
    ServiceBinder(Context context, GarminHealthServiceStub service, SettableFuture<Void> disconnectFuture) {
        super();
        this.context = context;
        this.service = service;
        this.disconnectFuture = disconnectFuture;
    }
}
