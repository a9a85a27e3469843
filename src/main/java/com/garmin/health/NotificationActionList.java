/*
 * Holds a read-only list of notification actions and converts it to and from a byte field made of
 * one count byte followed by each action's bytes back to back.
 */
package com.garmin.health;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationActionList extends AncsMessage {
  // One leading byte holds the action count
  private static final int HEADER_LENGTH = 1;

  public final List<NotificationAction> actions;

  /**
   * Keeps at most maxActionCount actions, so with a limit of 3 and 5 actions only the first 3
   * remain; the list is a view over the caller's list, not a copy.
   */
  public NotificationActionList(final int maxActionCount, final List<NotificationAction> actions) {
    final boolean exceeded = actions.size() >= maxActionCount;
    this.actions =
        Collections.unmodifiableList(exceeded ? actions.subList(0, maxActionCount) : actions);
  }

  public NotificationActionList(final byte[] field) throws LibraryException, ActionCountException {
    try {
      this.actions = Collections.unmodifiableList(parseActions(field));
    } catch (Exception est) {
      // LibraryException and ActionCountException pass through unchanged; any other failure, such
      // as a negative list capacity, is wrapped in LibraryException.
      if (est instanceof LibraryException || est instanceof ActionCountException)
        throw est;
      throw new LibraryException("Failed to parse notification actions", est);
    }
  }

  private static List<NotificationAction> parseActions(final byte[] field)
      throws LibraryException, ActionCountException {
    final byte declaredCount = readByte(field, 0);
    // A count byte of 128 or more reads as negative here, and ArrayList then throws for the
    // negative capacity.
    List<NotificationAction> actions = new ArrayList<>(declaredCount);
    for (int offset = HEADER_LENGTH; offset < field.length; ) {
      final NotificationAction action = new NotificationAction(field, offset);
      actions.add(action);
      offset += action.getLength();
    }
    final int actualCount = actions.size();
    if (declaredCount != actualCount)
      throw new ActionCountException("Expect " + declaredCount + " actions, got " + actualCount);
    return actions; // Do not enforce maxActionCount here
  }

  @Override
  protected int getLength() {
    int length = HEADER_LENGTH;
    for (final NotificationAction action : actions) length += action.getLength();
    return length;
  }

  @Override
  public byte[] toBytes() {
    // The buffer is sized from each action's getLength, so each action's toBytes must return
    // exactly that many bytes.
    final byte[] field = new byte[getLength()];
    writeByte(field, 0, (byte) actions.size());
    int offset = HEADER_LENGTH;
    for (final NotificationAction action : actions) {
      final byte[] bytes = action.toBytes();
      writeBytes(field, offset, bytes);
      offset += bytes.length;
    }
    return field;
  }
}
