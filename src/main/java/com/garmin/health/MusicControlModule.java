/*
 * Bridges the device's active Android media session to MusicManager on a dedicated handler thread.
 * onCreate starts that thread and registers the volume receiver and command listener; onStart
 * subscribes to session changes and evaluates sessions, which needs the handler from onCreate.
 * Evaluation picks the top active session, stores it in activeController and registers
 * controllerCallback on it. Commands from MusicManager go through executeCommand, which posts them
 * to the thread or launches a player first; onStop and onDestroy undo these registrations.
 */
package com.garmin.health;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.os.HandlerThread;

import ch.qos.logback.classic.Logger;

import com.garmin.android.gncs.GNCSListenerService;
import com.garmin.android.gncs.NotificationModule;

import java.util.concurrent.atomic.AtomicReference;

public class MusicControlModule extends NotificationModule {
  private final Logger log = LogManager.getLogger("MC#MusicModule");
  /**
   * Names GNCSListenerService in this app's package; MediaSessionManager takes it as the
   * notification listener component that grants session access.
   */
  private final ComponentName receiverComponent;
  private final VolumeChangeReceiver volumeReceiver = new VolumeChangeReceiver();
  /**
   * Commands are dropped while no service is attached; otherwise retries stay enabled, so a PLAY
   * with no controller may launch a player.
   */
  private final MusicManager.CommandListener commandListener = cmd -> {
    var service = getService();
    if (service == null) return;
    log.debug("musicControlCommandReceiver -> " + cmd);
    executeCommand(service, cmd, false);
  };

  /**
   * Read from callers and written on the handler thread, hence the atomic reference.
   */
  private final AtomicReference<MediaController> activeController = new AtomicReference<>();
  private final MediaController.Callback controllerCallback = new MediaControllerCallback(activeController);
  /**
   * The controller list passed in is ignored; evaluation queries the sessions again.
   */
  private final MediaSessionManager.OnActiveSessionsChangedListener sessionsListener = controllers -> {
    log.debug("activeSessionChangedListener -> evaluating...");
    evaluateActiveSessions();
  };
  private Handler handler = null;
  private HandlerThread handlerThread = null;

  private static MediaSessionManager getMediaSessionManager(Context context) {
    return (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
  }

  public MusicControlModule(GNCSListenerService service) {
    super(service);
    var context = service.getApplicationContext();
    var pkg = context.getPackageName();
    var cls = GNCSListenerService.class.getName();
    receiverComponent = new ComponentName(pkg, cls);
  }

  @Override
  protected void onStop(Context context) {
    log.info("onListenerDisconnected");
    var mediaSessionManager = getMediaSessionManager(context);
    if (mediaSessionManager == null) {
      log.info("onListenerDisconnected -> no media session manager");
      return;
    }
    mediaSessionManager.removeOnActiveSessionsChangedListener(sessionsListener);
  }

  @Override
  protected void onCreate(Context context) {
    log.info("onServiceCreated");
    handlerThread = new HandlerThread("MusicControlsThread");
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper());

    // Passing the handler makes volume broadcasts arrive on the music thread.
    context.registerReceiver(volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"), null, handler);
    MusicManager.getInstance().addCommandListener(commandListener);
  }

  @Override
  protected void onDestroy(Context context) {
    log.info("onServiceDestroyed");
    MusicManager.getInstance().removeCommandListener(commandListener);
    try {
      context.unregisterReceiver(volumeReceiver);
    } catch (Exception ignored) { }
    // The callback is unregistered before the handler is cleared, since it was registered with
    // that handler.
    var controller = activeController.get();
    if (controller != null) controller.unregisterCallback(controllerCallback);
    if (handler != null) {
      // Drops every pending evaluation and command before the thread quits.
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
    if (handlerThread != null) {
      handlerThread.quit();
      handlerThread = null;
    }
  }

  private void evaluateActiveSessions() {
    // Does nothing before onCreate, after onDestroy, or while the listener is disconnected.
    if (handler == null || !GNCSListenerService.isConnected()) return;
    // Front of queue, so evaluation runs ahead of commands already posted.
    handler.postAtFrontOfQueue(() -> {
      final Context service = getService();
      final Context context = service != null ? service.getApplicationContext() : null;
      if (context == null) {
        log.warn("evaluateActiveSessions -> GNCSListenerService is null");
        return;
      }
      // Checked again because the connection can change between posting and running.
      if (!GNCSListenerService.isConnected()) {
        log.warn("evaluateActiveSessions -> GNCSListenerService is not connected");
        return;
      }
      var manager = getMediaSessionManager(context);
      if (manager == null) {
        log.warn("evaluateActiveSessions -> MediaSessionManager is null");
        return;
      }

      // Unregistering first keeps the callback from staying on the previous controller; failures
      // here are ignored.
      try {
        final var controller = activeController.get();
        if (controller != null) controller.unregisterCallback(controllerCallback);
      } catch (Exception e) { }

      try {
        var sessions = manager.getActiveSessions(receiverComponent);
        if (sessions.isEmpty()) {
          log.warn("evaluateActiveSessions -> no active media sessions");
          activeController.set(null);
          MusicManager.getInstance().clear();
          return;
        }

        // Active sessions come in priority order, so only the most important one is used.
        var activeSession = sessions.get(0);
        final String packageName = activeSession.getPackageName();
        // Special-handling packages are treated like no session: controller cleared and
        // MusicManager reset.
        if (MusicConfig.getInstance().isSpecialHandlingPackage(packageName)) {
          log.warn("evaluateActiveSessions -> active media session (package name: '" + packageName +
                  "') is not from a music player");
          activeController.set(null);
          MusicManager.getInstance().clear();
          return;
        }

        activeController.set(activeSession);
        MusicPlayerPrefs.saveLastMusicPlayerPackage(context, packageName);
        MusicManager.getInstance().updateFromController(activeSession, getAppLabel(context, packageName));
        activeSession.registerCallback(controllerCallback, handler);
        log.debug("evaluateActiveSessions -> active media session: '" + packageName + "'");
      } catch (Exception ex) {
        log.warn("evaluateActiveSessions -> user may have revoked access to Android notifications", ex);
      }
    });
  }

  @Override
  protected void onStart(Context context) {
    log.info("onListenerConnected");
    var mediaSessionManager = getMediaSessionManager(context);
    if (mediaSessionManager == null) {
      log.info("onListenerConnected -> no media session manager");
      return;
    }
    // Session-change callbacks run on the music thread through handler.
    mediaSessionManager.addOnActiveSessionsChangedListener(sessionsListener, receiverComponent, handler);
    evaluateActiveSessions();
  }

  private void executeCommand(Context context, MediaCommand cmd, boolean disableRetryOnFailure) {
    if (handler == null || !GNCSListenerService.isConnected()) return;

    // Evaluation is only queued, so the read below may still see null, sending play commands down
    // the launch path.
    if (activeController.get() == null) {
      log.warn("executeCommand -> no active media controller, evaluating...");
      evaluateActiveSessions();
    }

    var controller = activeController.get();
    if ((controller == null || controller.getPlaybackState() == null) &&
            (cmd == MediaCommand.TOGGLE_PLAY_PAUSE || cmd == MediaCommand.PLAY)) {
      // Set only by the post-launch callback, this stops a second launch if the player still has
      // no controller or playback state.
      if (disableRetryOnFailure) {
        // this is a retry from launching music player, so exit
        log.debug("executeCommand -> forbid to launch media player...");
        return;
      }

      log.debug("executeCommand -> launching media player...");
      // The callback re-enters with PLAY and retries disabled, returning null as a Kotlin function
      // type requires.
      MusicPlayerUtilKt.launchMusicPlayer(context, activeController, handler, () -> {
        // Once the player has been launched, send PLAY without launching it again
        executeCommand(context, MediaCommand.PLAY, true);
        return null;
      });
    } else {
      var appContext = context.getApplicationContext();
      // Runs on the music thread with the controller captured now, which may be null for commands
      // other than play.
      handler.post(new MusicCommandRunnable(appContext, cmd, controller));
    }
  }

  /**
   * Returns the literal string "null" when the package is not installed.
   */
  private static String getAppLabel(Context context, String packageName) {
    try {
      final PackageManager pm = context.getPackageManager();
      return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
    } catch (PackageManager.NameNotFoundException e) {
      return "null";
    }
  }
}
