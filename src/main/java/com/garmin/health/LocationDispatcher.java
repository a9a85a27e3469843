package com.garmin.health;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Requests GPS updates every 1s while listeners are registered and dispatches
 * location and provider events to the weakly referenced listeners.
 */
public class LocationDispatcher implements LocationListener {
	
	private static final int MSG_LOCATION = 2;
	private Context context;
	private LocationHandler handler;
	/**
	 * Listeners are held weakly, so a listener that nobody else references can be collected. Its
	 * cleared entry is pruned only during a dispatch.
	 */
	private LinkedList<WeakReference<LocationListener>> listeners;
	private boolean suspended;
	private boolean frozen = false;
	private boolean updatesRequested;
	
	/**
	 * Constructor
	 * @param context used to access system services
	 */
	public LocationDispatcher(Context context) {
		this.context = context;
		this.listeners = new LinkedList<WeakReference<LocationListener>>();
		// The handler is bound to the looper of the thread that builds the dispatcher. Locations
		// sent through postLocation are delivered on that thread.
		this.handler = new LocationHandler(Looper.myLooper());
	}

	/**
	 * Removes a listener that has made a request
	 * @param listener
	 */
	public void removeListener(LocationListener listener) {
		synchronized(this.listeners) {
			ListIterator<WeakReference<LocationListener>> i = listeners.listIterator();
			
			while(i.hasNext()) {
				// Only the first matching entry is removed. A listener added twice stays
				// registered once.
				if(i.next().get() == listener) {
					i.remove();
					break;
				}
			}
		}
		
		// Called after the lock is released. It may stop GPS updates if no entries remain.
		updateRequests();
	}
	
	/**
	 * Requests location updates from a listener
	 * @param listener
	 */
	public void addListener(LocationListener listener) {
		synchronized(this.listeners) {
			// Duplicates are not checked, so adding the same listener twice makes it receive each
			// event twice.
			this.listeners.add(new WeakReference<LocationListener>(listener));
		}
		updateRequests();
	}
	
	/**
	 * Allows updates to be sent out again
	 */
	public void resume() {
		// Turn providers back on
		suspended = false;
		updateRequests();
	}

	/**
	 * onLocationChanged received from Location Services
	 */
	@Override
	public void onLocationChanged(Location location) {
		dispatchLocation(location);
		// Dispatching may prune cleared references. Re-checking afterwards lets GPS updates stop
		// once every listener has been collected.
		updateRequests();
	}

	/**
	 * onProviderDisabled received from Location Services
	 */
	@Override
	public void onProviderDisabled(String provider) {
		// Dispatch to listeners
		synchronized(listeners) {
			ListIterator<WeakReference<LocationListener>> i = listeners.listIterator();

			while(i.hasNext()) {
				LocationListener handler = i.next().get();
				
				if(handler != null) {
					handler.onProviderDisabled(provider);
				} else {
					// The cleared reference is dropped here. Until then it still counts as a
					// listener in updateRequests.
					i.remove();
				}
			}
		}
		
		updateRequests();
	}

	/**
	 * onProviderEnabled received from Location Services
	 */
	@Override
	public void onProviderEnabled(String provider) {
		// Dispatch to listeners
		synchronized(listeners) {
			ListIterator<WeakReference<LocationListener>> i = listeners.listIterator();

			while(i.hasNext()) {
				LocationListener handler = i.next().get();
				
				if(handler != null) {
					handler.onProviderEnabled(provider);
				} else {
					i.remove();
				}
			}
		}
		
		updateRequests();
	}

	/**
	 * onStatusChanged received from Location Services
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		// Dispatch to listeners
		synchronized(listeners) {
			ListIterator<WeakReference<LocationListener>> i = listeners.listIterator();

			while(i.hasNext()) {
				LocationListener handler = i.next().get();
				
				if(handler != null) {
					handler.onStatusChanged(provider, status, extras);
				} else {
					i.remove();
				}
			}
		}
		
		updateRequests();
	}

	/**
	 * Prevents updates from being received by Listeners
	 */
	public void suspend() {
		suspended = true;
		updateRequests();
	}
	
	/**
	 * Posts a location to be dispatched on the handler's thread
	 * @param loc The Location info received by the provider
	 */
	public void postLocation(Location loc) {
		Message m = new Message();
		
		m.what = MSG_LOCATION;
		m.obj = loc;
		
		// Unlike onLocationChanged, this path does not call updateRequests.
		handler.sendMessage(m);		
	}
	
	/**
	 * Requests or removes GPS updates depending on the suspended state and the listeners
	 */
	private void updateRequests() {
		LocationManager locMgr = null;
		
		if(frozen) {
			return;
		}
		
		// The updatesRequested flag keeps request and remove calls paired, so the manager is never
		// asked twice in a row for the same change.
		if(updatesRequested) {
			// If we have requested updates already
			if(suspended || listeners.isEmpty()) {
				// If we don't want to receive updates or no listeners exist, remove the requests
				locMgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
				locMgr.removeUpdates(this);
				updatesRequested = false;
			}
		} else {
			// If we haven't requested updates
			if(suspended == false && !listeners.isEmpty()) {
				// They want them and there is something to give
				locMgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
				// Requests at most one fix per 1000 ms, with a minimum distance of 0 m, so every
				// fix is delivered regardless of movement.
				locMgr.requestLocationUpdates(LocationManager.GPS_PROVIDER,
						1000,
						0,
						this);
				updatesRequested = true;
			}
		}
	}

	/**
	 * Dispatches the received location to the Listeners
	 * @param location The GPS location received by the provider
	 */
	private void dispatchLocation(Location location) {
		// Dispatch to listeners
		synchronized(listeners) {
			ListIterator<WeakReference<LocationListener>> i = listeners.listIterator();

			while(i.hasNext()) {
				LocationListener handler = i.next().get();
				
				if(handler != null) {
					handler.onLocationChanged(location);
				} else {
					i.remove();
				}
			}
		}

	}
	
	/**
	 * Manages dispatching received location readings to the Listeners
	 */
	private class LocationHandler extends Handler {
		public LocationHandler(Looper loop) {
			super(loop);
		}
		
		@Override
		public void handleMessage(Message msg) {
			// Other message codes are ignored.
			if(msg.what == MSG_LOCATION) {
				dispatchLocation((Location)msg.obj);
			}
		}
	}
}
