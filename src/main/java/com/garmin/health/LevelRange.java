/*
 * Level with maximum and minimum bounds (defaults 255, 0 and 0) that serializes as three bytes.
 * equals, hashCode and the ValueHolder value methods build on these fields, and the value methods
 * touch only level.
 */
package com.garmin.health;

import java.io.IOException;
import java.io.OutputStream;

public class LevelRange extends ValueHolder {

  protected int maxLevel = 255;

  protected int level = 0;

  protected int minLevel;

  protected LevelRange() {}

  protected void writeBytes(OutputStream out) {
    try {
      // Writes maxLevel, level and minLevel in that order. OutputStream.write(int) keeps only the
      // low 8 bits, so a level of 300 goes out as 44.
      out.write(maxLevel);
      out.write(level);
      out.write(minLevel);
    } catch (IOException e) {
    }
  }

  public int getMaxLevel() {
    return maxLevel;
  }

  public int getMinLevel() {
    return minLevel;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LevelRange)) {
      return false;
    }
      LevelRange that = (LevelRange)o;
      if (maxLevel != that.maxLevel) {
        return false;
      }
      if (level != that.level) {
        return false;
      }
      if (minLevel != that.minLevel) {
        return false;
      }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal ranges hash alike; for 255/0/0 it gives ((255
    // + 47) * 31 + 0) * 19 + 0 = 177878.
    return ((new Integer(maxLevel).hashCode() + 47) * 31 + new Integer(level).hashCode()) * 19 + new Integer(minLevel).hashCode();
  }

  public LevelRange(FieldDefinition fieldDefinition) {
    this.maxLevel = fieldDefinition.getNum();
    this.level = fieldDefinition.getSize();
    this.minLevel = fieldDefinition.getType();
  }

  @Override
  public void setValue(int value) {
    level = value;
  }

  @Override
  public int getValue() {
    return level;
  }
}
