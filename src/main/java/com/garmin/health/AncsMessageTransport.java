/*
 * Connects a device's notification-service traffic to the shared AncsMessageManager. Subscribe,
 * unsubscribe and control-point callbacks arrive from the GNCS side, are re-posted to the main
 * looper, and are forwarded to the manager under the device name from the stored DeviceInfo.
 * Outbound bytes go the other way: onPayload and onResponse look up the GncsDataHandler registered
 * for the given MAC address in DeviceManager2's registry and hand the bytes to it.
 */
package com.garmin.health;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

class AncsMessageTransport implements GncsDataHandler.Callback, ByteDataHandler {

	/**
	 * Bound to the main looper, so every manager call this class makes runs on the main thread,
	 * whichever thread delivered the callback.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final DeviceInfo profile;
	private final Context context;

	AncsMessageTransport(final DeviceInfo profile, final Context context) {
		this.profile = profile;
		this.context = context;
	}

	@Override
	public void onSubscribe(final NotificationServiceSubscription request) {
		Log.log("GfdiAncsMsgTransport.onNotificationServiceSubscribe -> posting to mainHandler...");
		mainHandler.post(() -> {
			Log.log("GfdiAncsMsgTransport.onNotificationServiceSubscribe -> mainHandler -> calling 'ANCSMessageManager.subscribe'...");
			// Passes this object, which also implements ByteDataHandler, so it is registered under
			// the device name.
			DependencyInjector.getLazy(AncsMessageManager.class).subscribe(profile.getName(), this);
		});
	}

	@Override
	public void onUnsubscribe(final NotificationServiceSubscription request) {
		Log.log("GfdiAncsMsgTransport.onNotificationServiceUnsubscribe -> posting to mainHandler...");
		mainHandler.post(() -> {
			Log.log("GfdiAncsMsgTransport.onNotificationServiceUnsubscribe -> mainHandler -> calling 'ANCSMessageManager.unsubscribe'...");
			DependencyInjector.getLazy(AncsMessageManager.class).unsubscribe(profile.getName());
		});
	}

	@Override
	public void onControlPointMessage(final byte[] payload) {
		mainHandler.post(() -> {
			try {
				DependencyInjector.getLazy(AncsMessageManager.class).handleMessage(payload, profile.getName());
			} catch(Exception e) {
				Log.log("GfdiAncsMsgTransport.onGncsControlPointMessageReceived", e);
			}
		});
	}

	@Override
	public void onPayload(final byte[] payload, final String deviceMacAddress) {
		GncsDataHandler managerCallback = getGncsClient(deviceMacAddress);
		// If no handler is registered for this address, the payload is dropped without a log
		// entry.
		if(managerCallback != null) {
			managerCallback.sendClientMessage(payload);
			Log.log("GfdiAncsMsgTransport.sendGncsNotificationSource -> device " + deviceMacAddress + ", payload " + HexDump.formatBytes(payload));
		}
	}

	@Override
	public void onResponse(final byte[] payload, final String deviceMacAddress) {
		GncsDataHandler managerCallback = getGncsClient(deviceMacAddress);
		if(managerCallback != null) {
			managerCallback.forwardToDataSource(payload);
			Log.log("GfdiAncsMsgTransport.sendGncsDataSource -> device " + deviceMacAddress + ", payload(" + payload.length + ") " + HexDump.formatBytes(payload));
		}
	}

	private GncsDataHandler getGncsClient(final String deviceMacAddress) {
		return DeviceManager2.getInstance(context).getDeviceRegistry().get(deviceMacAddress, GncsDataHandler.class);
	}
}
