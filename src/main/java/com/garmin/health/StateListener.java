/*
 * Contract for a component that starts and stops, can be paused, receives pairing and setup
 * milestones, and accepts requests whose progress comes back through begin and end callbacks.
 */
package com.garmin.health;

public interface StateListener {

  void start();
  void requestFactoryReset(SessionListener listener);
  void requestDisconnect(ActivityListener listener);
  void requestSoftwareUpdate(RecordListener listener);
  void synchronizeTime(SyncListener2 listener);

  void setPaused(boolean pause);
  void stop();

  void notifyPairingMilestone(Milestone milestone);
  void notifySetupMilestone(Milestone milestone);

  boolean isRunning();

  /**
   * The four nested listeners share the same begin and end pair but are separate types, so a
   * listener for one request cannot be passed to another.
   */
  interface SessionListener {
    void onBegin();
    void onEnd();
  }

  interface ActivityListener {
    void onBegin();
    void onEnd();
  }

  interface RecordListener {
    void onBegin();
    void onEnd();
  }

  interface SyncListener2 {
    void onBegin();
    void onEnd();
  }

}
