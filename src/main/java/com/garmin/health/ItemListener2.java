/*
 * Callback interface that receives an HttpResponse through its single onItem method.
 */
package com.garmin.health;

public interface ItemListener2 {
  void onItem(final HttpResponse item);
}
