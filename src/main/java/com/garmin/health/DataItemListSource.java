/*
 * Exposes SwingDetails items, takes ToggleableFile listeners and is itself an ItemListener.
 */
package com.garmin.health;

import java.util.List;

public interface DataItemListSource extends ItemListener {
  List<SwingDetails> getItems();

  void addListener(ToggleableFile toggleableFile);
}
