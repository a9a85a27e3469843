/*
 * Holds a single shared database manager: the first initialize call builds it from the context,
 * password bytes and init arguments, later calls leave it unchanged, and getInstance returns it
 * (null until initialized).
 */
package com.garmin.health.database;

import android.content.Context;

import com.garmin.health.internal.InitArgs;

import java.io.IOException;

public class GHDatabaseManager extends AbstractGHDatabaseManager {

  protected GHDatabaseManager(final Context context, final byte[] password, final InitArgs arg) throws IOException {
    super(context, password, arg);
  }

  public static void initialize(final Context context, final byte[] password, final InitArgs args) throws IOException {
    if (instance == null) {
      instance = new GHDatabaseManager(context, password, args);
    }
  }

  public static GHDatabaseManager getInstance() {
    return (GHDatabaseManager) instance;
  }
}
