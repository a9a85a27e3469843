/*
 * Abstract command type: a subclass fixes its CommandId once in the constructor and supplies its
 * work in execute().
 */
package com.garmin.health;

public abstract class BaseCommand extends AncsMessage {

  public final CommandId commandId;

  protected static final int FLAG_DEFAULT = 1;

  protected BaseCommand(CommandId commandId) {
    super();
    this.commandId = commandId;
  }

  public abstract void execute();
}
