package com.garmin.health;

/**
 * Base class of messages exchanged with a device application.
 */
abstract class AppMessage {

  /**
   * Indicates which command is involved.
   */
  private final int command;

  /**
   * The UUID of the target application.
   */
  private final long appUuid;

  /**
   * The service number.
   */
  private final int serviceId;

  /**
   * All three values are fixed at construction; subclasses pass their command byte here.
   */
  protected AppMessage(int command, long appUuid, int serviceId) {
    this.command = command;
    this.appUuid = appUuid;
    // A service id of 0 is what HandleMessage passes, together with an app UUID of 0.
    this.serviceId = serviceId;
  }

  /**
   * Returns the target application's UUID.
   */
  public long getAppUuid() {
    return appUuid;
  }

  /**
   * Returns the ID of the command.
   */
  public int getCommand() {
    return command;
  }

  /**
   * Returns the service ID.
   */
  public int getServiceId() {
    return serviceId;
  }
}
