/*
 * Keeps device proxies keyed by MAC address in a concurrent map and answers profile and capability
 * lookups from it. register, unregister and clear are the only writers; every query probes or
 * walks the same map and skips entries whose getProfile is null. Empty or null addresses are
 * filtered before any map call, because ConcurrentHashMap rejects null keys, so such lookups
 * return null or nothing.
 */
package com.garmin.health;

import android.text.TextUtils;

import com.garmin.device.datatypes.DeviceProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConnectedDeviceRegistry implements DeviceProfileRepository {

  private final ConcurrentHashMap<String, Device2> proxies = new ConcurrentHashMap<>();
  private final Logger log = LoggerFactory.getLogger("GDI#ConnectedDeviceRegistry");

  /**
   * Despite the name, this matches on an equal unit id, not a lower bound; the result is a
   * snapshot array, empty when nothing matches.
   */
  @Override
  public DeviceProfile[] getProfilesSince(long unitId) {
    final List<DeviceProfile> tmp = new ArrayList<>();
    for (Device2 proxy : proxies.values()) {
      DeviceProfile profile = proxy.getProfile();
      if (profile != null && profile.getUnitId() == unitId) {
        tmp.add(proxy.getProfile());
      }
    }
    return tmp.toArray(new DeviceProfile[0]);
  }

  @Override
  public Collection<DeviceProfile> getAllProfiles() {
    final List<DeviceProfile> tmp = new ArrayList<>();
    for (Device2 proxy : proxies.values()) {
      if (proxy.getProfile() != null) {
        tmp.add(proxy.getProfile());
      }
    }
    return tmp;
  }

  @Override
  public DeviceProfile getProfile(String macAddress) {
    final Device2 proxy = this.getProxy(macAddress);
    return proxy != null ? proxy.getProfile() : null;
  }

  /**
   * True only when a proxy is registered and reports itself connected; a registered but
   * disconnected device counts as having no profile.
   */
  @Override
  public boolean hasProfile(String macAddress) {
    final Device2 proxy = this.getProxy(macAddress);
    return proxy != null && proxy.isConnected();
  }

  @Override
  public <T> T get(String macAddress, Class<T> capability) {
    if (!TextUtils.isEmpty(macAddress)) {
      final Device2 proxy = proxies.get(macAddress);
      if (proxy != null) {
        return proxy.getCapability(capability);
      }
    }

    return null;
  }

  public Device2 getProxy(String macAddress) {
    if (!TextUtils.isEmpty(macAddress)) {
      return proxies.get(macAddress);
    }
    return null;
  }

  public void clear() {
    proxies.clear();
  }

  /**
   * A second registration for the same address replaces the earlier proxy; null proxies are
   * dropped because ConcurrentHashMap cannot hold null values.
   */
  public void register(String macAddress, Device2 proxy) {
    if (!TextUtils.isEmpty(macAddress) && proxy != null) {
      proxies.put(macAddress, proxy);
      log.debug("Registered remote device proxy: " + proxy.getClass().getSimpleName()
          + " (hashCode=" + proxy.hashCode()
          + ", macAddress=" + macAddress
          + ")"
      );
    }
  }

  public void unregister(String macAddress) {
    if (!TextUtils.isEmpty(macAddress)) {
      Device2 proxy = proxies.remove(macAddress);
      if (proxy != null) {
        log.debug("Unregistered remote device proxy: macAddress=" + macAddress);
      }
    }
  }

  /**
   * Iteration over ConcurrentHashMap values is weakly consistent, so proxies registered or removed
   * during the loop may or may not appear.
   */
  public Device2[] getProxiesByUnitId(long unitId) {
    List<Device2> result = new ArrayList<>();
    for (Device2 device : this.proxies.values()) {
      DeviceProfile profile = device.getProfile();
      if (profile != null && profile.getUnitId() == unitId) {
        result.add(device);
      }
    }

    return result.toArray(new Device2[0]);
  }

  /**
   * Returns the MAC addresses of proxies whose profile unit id equals unitId, in the order
   * getProxiesByUnitId yields them: two matching proxies give a two-element array, none gives an
   * empty one.
   */
  @Override
  public String[] getProfileIdsSince(long unitId) {
    String[] ids = new String[0];
    Device2[] proxies = getProxiesByUnitId(unitId);
    if (proxies != null && proxies.length > 0) {
      ids = new String[proxies.length];
      for (int i = 0; i < proxies.length; i++) {
        ids[i] = proxies[i].getMacAddress();
      }
    }

    return ids;
  }
}
