/*
 * Wraps another RemoteConfiguration and forwards each overridden read, describe and reload call to
 * it. Change notifications from the wrapped instance are re-announced to this store's own
 * observers, so the backing instance can be swapped without observers registering again.
 */
package com.garmin.health;

import android.util.Pair;

import java.util.Observable;
import java.util.Observer;

class DelegatingStore extends RemoteConfiguration {
    private RemoteConfiguration delegate;

    public DelegatingStore(RemoteConfiguration instance) {
        setDelegate(instance);
    }

    @Override
    protected void onReload() {
        this.delegate.onReload();
    }

    @Override
    public String describe() {
        return this.delegate.describe();
    }

    @Override
    public String getString(String key) {
        return this.delegate.getString(key);
    }

    /**
     * Rejects null, then moves the observer from the old delegate to the new one, so only the
     * current delegate's changes are re-broadcast.
     */
    void setDelegate(RemoteConfiguration instance) {
        if (instance == null) {
            throw new NullPointerException();
        }

        if (this.delegate != null) {
            this.delegate.deleteObserver(this.delegateObserver);
        }

        this.delegate = instance;
        this.delegate.addObserver(this.delegateObserver);
    }

    @Override
    public double getDouble(String key) {
        return this.delegate.getDouble(key);
    }

    @Override
    public long getLong(String key) {
        return this.delegate.getLong(key);
    }

    @Override
    public Pair<String, String>[] getEntries(boolean prettyPrintJSONValues) {
        return this.delegate.getEntries(prettyPrintJSONValues);
    }

    @Override
    public boolean getFlag(String key) {
        return this.delegate.getFlag(key);
    }

    /**
     * Initialized before the constructor body calls setDelegate. setChanged is required because
     * notifyObservers does nothing unless the changed flag is set.
     */
    private Observer delegateObserver = new Observer() {
        @Override
        public void update(Observable delegate, Object data) {
            setChanged();
            notifyObservers(data);
        }
    };
}
