/*
 * Holds one app entry's id, name, type, value and string-list extras.
 */
package com.garmin.health;

import java.util.List;
import java.util.Map;

class AppInfoBundle {
  int id;
  String name;
  String type;
  String value;
  Map<String, List<String>> extras;
}
