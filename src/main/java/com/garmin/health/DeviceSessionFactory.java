/*
 * Implements NameResolver by fetching a StateListener and a SegmentRecorder registered under the
 * given name in DeviceManager2. The anonymous StatusCallback3 it returns captures both and
 * forwards each callback to one of them.
 */
package com.garmin.health;

/**
 * Builds a callback bound to the device's listeners, or null when either listener is missing.
 */

class DeviceSessionFactory implements NameResolver
{
  private final DeviceManager2 gdiHandle;

  public DeviceSessionFactory(DeviceManager2 gdiHandle)
  {
    this.gdiHandle = gdiHandle;
  }


  @Override
  public StatusCallback3 resolve(String name)
  {
    final StateListener stateListener = gdiHandle.get(name, StateListener.class);
    final SegmentRecorder segmentRecorder = gdiHandle.get(name, SegmentRecorder.class);

    // Both lookups run before the check, so a name with only one of the two listeners still yields
    // null.
    if(stateListener==null || segmentRecorder==null)
      return null;
    else
      return new StatusCallback3()
    {
      @Override
      public void onStateChanged(boolean isPaused)
      {
        stateListener.setPaused(isPaused);
      }

      @Override
      public void onStop()
      {
        stateListener.stop();
      }

      @Override
      public void onPause()
      {
        stateListener.notifyPairingMilestone(Milestone.FINISHED_WITH_SUCCESS);
      }

      @Override
      public void onResume()
      {
        segmentRecorder.notifyMilestone(Milestone.FINISHED_WITH_SUCCESS);
      }

      @Override
      public void onStart()
      {
        stateListener.start();
      }

      @Override
      public void onMessage(String message)
      {
        // Milestone.valueOf needs an exact constant name; other text throws
        // IllegalArgumentException and null throws NullPointerException.
        stateListener.notifySetupMilestone(Milestone.valueOf(message));
      }
    };
  }
}
