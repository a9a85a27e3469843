/*
 * Tracks the phone's call state through a telephony listener and keeps call notifications in step
 * with it. `enable` stores a context and handler, then posts registration of `StateListener` to
 * that handler. Each state change is compared with the previous one to pick incoming, answered,
 * missed, outgoing or ended, which updates `callState`. The incoming and answered paths post work
 * one second later to add or remove INCOMING_CALL notifications through the notification DAO and
 * manager. `configure` undoes `enable` by unregistering the listener and clearing the stored
 * context and handler, so delayed tasks that run afterwards find them null and stop.
 */
package com.garmin.health

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.ContactsContract
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.garmin.android.gncs.GNCSNotificationManager
import com.garmin.android.gncs.NotificationInfo
import com.garmin.android.gncs.persistence.GncsNotificationAction
import com.garmin.android.gncs.persistence.NotificationDao

class PhoneCallListener {

    /**
     * Only the private handlers below assign these values, and callers read them through
     * `getCallState`. IDLE is both the starting value and the value after any call ends.
     */
    enum class CallState {
        IDLE,
        INCOMING_STARTED,
        INCOMING_MISSED,
        INCOMING_ANSWERED,
        OUTGOING_STARTED
    }

    private var callState: CallState = CallState.IDLE

    /**
     * Both are assigned in `enable` and nulled in `configure`. Tasks posted one second later read
     * them again and must handle null.
     */
    private var appContext: Context? = null
    private var handler: Handler? = null

    /**
     * Guards `enable` from registering twice and makes `configure` a no-op until `enable` has
     * succeeded.
     */
    private var enabled: Boolean = false
    private var phoneStateListener: PhoneStateListener? = null

    /**
     * Set true on RINGING and false only when a call goes offhook straight from IDLE. An answered
     * call therefore still has it true when it later returns to IDLE.
     */
    private var ringing: Boolean = false
    /**
     * Holds the raw TelephonyManager state from the previous callback. It starts at IDLE, so an
     * initial IDLE report counts as a repeat and is ignored.
     */
    private var lastState: Int = TelephonyManager.CALL_STATE_IDLE

    /**
     * An inner class, so its callbacks change the enclosing listener's fields directly.
     */
    inner class StateListener : PhoneStateListener() {

        override fun onCallStateChanged(state: Int, incomingNumber: String?) {

            fun getStateName(callState: Int): String {
                return when (callState) {
                    TelephonyManager.CALL_STATE_IDLE -> "IDLE"
                    TelephonyManager.CALL_STATE_RINGING -> "RINGING"
                    TelephonyManager.CALL_STATE_OFFHOOK -> "OFFHOOK"
                    else -> "UNKNOWN"
                }
            }

            Log.debug("PhoneCallListener.onCallStateChanged -> state: ${getStateName(state)}, previous: ${getStateName(lastState)}")

            // ignore repeated states
            if (lastState == state) {
                return
            }

            // The new state is read together with the previous one. For example,
            // IDLE→RINGING→OFFHOOK→IDLE gives started, then answered, then idle. IDLE→OFFHOOK
            // gives outgoing. RINGING→IDLE gives missed.
            when (state) {

                TelephonyManager.CALL_STATE_RINGING -> {
                    setRinging(true)
                    onIncomingCallStarted(incomingNumber)
                }

                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    // OFFHOOK reached from RINGING, or from any state other than IDLE, is treated
                    // as answering an incoming call.
                    if (lastState == TelephonyManager.CALL_STATE_IDLE) {
                        // A call has just gone offhook without ringing, this is an outgoing call
                        setRinging(false)
                        onOutgoingStarted()
                    } else {
                        onIncomingAnswered()
                    }
                }

                TelephonyManager.CALL_STATE_IDLE -> {
                    // Going to IDLE directly from RINGING means the call was never picked up.
                    if (lastState == TelephonyManager.CALL_STATE_RINGING) {
                        onIncomingMissed()
                    } else {
                        // Both branches currently set IDLE. They differ only by whether the call
                        // had rung since the last outgoing call.
                        if (isRinging()) {
                            onCallIdle()
                        } else {
                            onCallEnded()
                        }
                    }
                }
            }
            // Must run after the `when`, because every branch above compares against the previous
            // state.
            setLastState(state)
        }

        /**
         * Fires on voicemail indicator changes, which are requested together with call state in
         * `registerListener`.
         */
        override fun onMessageWaitingIndicatorChanged(mwi: Boolean) {
            onVoicemailIndicatorChanged(mwi)
        }
    }

    /**
     * Runs one second after an answer. It removes the first active INCOMING_CALL notification so
     * the answered call no longer shows as incoming.
     */
    private fun dismissIncomingNotification() {
        // Remove the active INCOMING_CALL notification
        val activeIncomingCall = DependencyInjector.getLazy(NotificationDao::class.java).getActiveNotifications(NotificationInfo.NotificationCategory.INCOMING_CALL).firstOrNull()
        if (activeIncomingCall != null) {
            Log.debug("PhoneCallListener.onIncomingCallAnswered -> removing INCOMING_CALL notification [${activeIncomingCall.uniqueKey}]")
            // Only identity fields are copied from the stored entry (localId, uniqueKey, package),
            // which gives the manager enough to find the notification to remove.
            val infoToRemove = NotificationInfo().apply {
                localId = activeIncomingCall.localId
                uniqueKey = activeIncomingCall.uniqueKey
                notificationId = 0
                category = NotificationInfo.NotificationCategory.INCOMING_CALL
                packageName = activeIncomingCall.packageName
                postTime = System.currentTimeMillis()
                lastUpdateTime = 0L
            }
            DependencyInjector.getLazy(GNCSNotificationManager::class.java).removeNotification(infoToRemove)
        } else {
            Log.debug("PhoneCallListener.onIncomingCallAnswered -> no active INCOMING_CALL notification found")
            
            // special handling for the OnePlus dialer notification
            if (Build.MANUFACTURER.equals("OnePlus", ignoreCase = true)) {
                // When no INCOMING_CALL entry exists on this one manufacturer's devices, the
                // dialer's notification is looked for under the OTHER category instead.
                val dialerNotification =
                    DependencyInjector.getLazy(NotificationDao::class.java)
                        .getActiveNotifications(NotificationInfo.NotificationCategory.OTHER)
                        .find { it.packageName == "com.android.dialer" }
                if (dialerNotification != null) {
                    Log.debug("PhoneCallListener.onIncomingCallAnswered-> special handling for OnePlus")
                    // Changes the object returned by the DAO in place, relabelling it as
                    // INCOMING_CALL before asking the manager to remove it.
                    dialerNotification.notificationId = 0
                    dialerNotification.category = NotificationInfo.NotificationCategory.INCOMING_CALL
                    dialerNotification.postTime = System.currentTimeMillis()
                    dialerNotification.lastUpdateTime = 0L
                    DependencyInjector.getLazy(GNCSNotificationManager::class.java).removeNotification(dialerNotification)
                }
            }
        }
    }

    private fun onCallIdle() {
        setCallState(CallState.IDLE)
    }

    private fun onCallEnded() {
        setCallState(CallState.IDLE)
    }

    private fun onOutgoingStarted() {
        setCallState(CallState.OUTGOING_STARTED)
    }

    private fun onVoicemailIndicatorChanged(mwi: Boolean) {
        Log.debug("PhoneCallListener.onVoiceMailIndicatorChanged -> changed to ${if (mwi) "showing" else "not showing"}")

        // look up the tracked incoming call notification
        val missedCallNotificationKey = NotificationInfo.buildUniqueKey(0L, "", "com.garmin.gncs.phone.incoming")
        // Uses the same fixed unique key as the legacy incoming-call notification but a different
        // package name. Only the key and `localId` tie it to the stored entry.
        val missedCallInfo = NotificationInfo().apply {
            uniqueKey = missedCallNotificationKey
            notificationId = 0
            category = NotificationInfo.NotificationCategory.INCOMING_CALL
            packageName = "com.garmin.gncs.voicemail"
            postTime = System.currentTimeMillis()
            lastUpdateTime = 0L
            bigText = appContext?.getString(R.string.clear_missed_call) ?: ""
        }
        // Removal happens only if a notification with that key is still tracked. Otherwise a
        // change in the indicator does nothing beyond logging.
        val trackedNotification = DependencyInjector.getLazy(NotificationDao::class.java).findByUniqueKey(missedCallNotificationKey)
        if (trackedNotification != null) {
            missedCallInfo.localId = trackedNotification.localId
            DependencyInjector.getLazy(GNCSNotificationManager::class.java).removeNotification(missedCallInfo)
        }
    }

    /**
     * Sets the missed state, then removes the legacy incoming-call notification using the same
     * key-lookup-and-remove steps as the voicemail handler.
     */
    private fun onIncomingMissed() {
        Log.debug("PhoneCallListener.onIncomingCallMissed")
        setCallState(CallState.INCOMING_MISSED)
        // Remove the tracked incoming call notification
        val missedCallNotificationKey = NotificationInfo.buildUniqueKey(0L, "", "com.garmin.gncs.phone.incoming")
        val missedCallInfo = NotificationInfo().apply {
            uniqueKey = missedCallNotificationKey
            notificationId = 0
            category = NotificationInfo.NotificationCategory.INCOMING_CALL
            packageName = "com.garmin.gncs.phone.incoming"
            postTime = System.currentTimeMillis()
            lastUpdateTime = 0L
            bigText = appContext?.getString(R.string.clear_missed_call) ?: ""
        }
        val trackedNotification = DependencyInjector.getLazy(NotificationDao::class.java).findByUniqueKey(missedCallNotificationKey)
        if (trackedNotification != null) {
            missedCallInfo.localId = trackedNotification.localId
            DependencyInjector.getLazy(GNCSNotificationManager::class.java).removeNotification(missedCallInfo)
        }
    }

    private fun onIncomingAnswered() {
        Log.debug("PhoneCallListener.onIncomingCallAnswered")
        setCallState(CallState.INCOMING_ANSWERED)
        // The dismissal runs one second later on the handler and is skipped if `configure` has
        // already cleared the handler.
        handler?.postDelayed({ dismissIncomingNotification() }, 1000)
    }

    fun getCallState(): CallState {
        return callState
    }

    private fun setCallState(state: CallState) {
        Log.debug("PhoneCallListener.setCallState -> updating state from [$callState] to [$state]")
        callState = state
    }

    private fun isRinging(): Boolean {
        return ringing
    }

    private fun setRinging(ringing: Boolean) {
        this.ringing = ringing
    }

    private fun setLastState(state: Int) {
        lastState = state
    }

    private fun onIncomingCallStarted(incomingNumber: String?) {
        Log.debug("PhoneCallListener.onIncomingCallStarted -> incomingNumber length [${incomingNumber?.trim()?.length ?: 0}] digits")
        setCallState(CallState.INCOMING_STARTED)
        // The notification is built one second later on the handler thread. That is also where the
        // contact lookup runs.
        handler?.postDelayed({ showIncomingCallNotification(incomingNumber) }, 1000)
    }

    private fun showIncomingCallNotification(incomingNumber: String?) {
        // Returns without posting when `configure` has cleared the context or handler during the
        // delay.
        val context = appContext ?: return
        val handler = handler ?: return
        //
        // update groupKey of existing INCOMING_CALL(s)
        //
        val existingIncomingCalls = DependencyInjector.getLazy(NotificationDao::class.java).getActiveNotifications(NotificationInfo.NotificationCategory.INCOMING_CALL)
        // If any INCOMING_CALL notification already exists, it is only re-keyed to the caller's
        // number and saved. No new notification is posted.
        if (existingIncomingCalls.isNotEmpty()) {
            existingIncomingCalls.forEach({ s ->
                                          s.groupKey = incomingNumber
                                          if (incomingNumber.isNullOrEmpty()) {
                                              // `progressMax` holds feature flags as a bitmask.
                                              // With an empty number the PHONE_NUMBER_AVAILABLE
                                              // bit is cleared, and otherwise it is set. For
                                              // example, if only that bit was set, an empty number
                                              // clears it to 0.
                                              s.progressMax = s.progressMax and AncsMessage.NotificationFeature.PHONE_NUMBER_AVAILABLE.flag.toInt().inv()
                                          } else {
                                              s.progressMax = s.progressMax or AncsMessage.NotificationFeature.PHONE_NUMBER_AVAILABLE.flag.toInt()
                                          }
                                          DependencyInjector.getLazy(NotificationDao::class.java).save(s)
            })
            Log.debug("PhoneCallListener.onIncomingCallStarted -> already have an incoming call notification, so not using legacy handling")
            return
        }
        // else post a legacy INCOMING_CALL notification
        Log.debug("PhoneCallListener.onIncomingCallStarted -> using legacy handling")
        // Used only when no other INCOMING_CALL notification exists. It carries the contact name
        // or number as title and three actions: accept, decline and reply.
        val incomingCallNotification = NotificationInfo().apply {
            notificationId = 0
            category = NotificationInfo.NotificationCategory.INCOMING_CALL
            packageName = "com.garmin.gncs.phone.incoming"
            title = findContactName(context, incomingNumber)
            text = ""
            subText = context.getString(R.string.incoming_call)
            postTime = System.currentTimeMillis()
            lastUpdateTime = 0L
            groupKey = incomingNumber
            if (!incomingNumber.isNullOrEmpty()) {
                // This is a plain assignment, so it must come before the OR on HAS_ANDROID_ACTIONS
                // below. Otherwise that bit would be overwritten. With no number, `progressMax`
                // keeps its default and only gains HAS_ANDROID_ACTIONS.
                progressMax = AncsMessage.NotificationFeature.PHONE_NUMBER_AVAILABLE.flag.toInt()
            }
            bigText = context.getString(R.string.decline_call)
            progress = 1
            ticker = context.getString(R.string.accept_call)
            visibility = 0
            actions = listOf(
                    GncsNotificationAction(96, context.getString(R.string.accept_call), false, GncsNotificationAction.ActionType.POSITIVE),
                    GncsNotificationAction(97, context.getString(R.string.decline_call), false, GncsNotificationAction.ActionType.NEGATIVE),
                    GncsNotificationAction(95, context.getString(R.string.reply_call), true, GncsNotificationAction.ActionType.NEUTRAL))
            progressMax = progressMax or AncsMessage.NotificationFeature.HAS_ANDROID_ACTIONS.flag.toInt()
        }
        // Posts through the manager with the stored handler.
        DependencyInjector.getLazy(GNCSNotificationManager::class.java).postNotification(incomingCallNotification, null, handler)
    }

    /**
     * Returns "" for a null or blank number. It returns the number itself when READ_CONTACTS is
     * missing, the lookup throws, no contact matches or the name is null. It returns the display
     * name otherwise.
     */
    private fun findContactName(context: Context, phoneNumber: String?): String {
        if (phoneNumber.isNullOrBlank()) {
            Log.debug("PhoneCallListener.findContactName -> incoming number is empty, returning empty string")
            return ""
        }

        // Check READ_CONTACTS runtime permission
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            Log.debug("PhoneCallListener.findContactName -> READ_CONTACTS permission not granted, returning phone number")
            return phoneNumber
        }

        try {
            // The number is URL-encoded before being appended to the phone lookup filter URI, so
            // characters such as '+' survive the path.
            val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
            context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // Only DISPLAY_NAME is in the projection, and only the first matching row is
                    // used.
                    val contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
                    if (contactName != null) {
                        Log.debug("PhoneCallListener.findContactName -> contact name found using phone number")
                        return contactName
                    }
                }
            }
        } catch (e: Exception) {
            Log.error("PhoneCallListener.findContactName -> error occurred, returning phone number", e)
            return phoneNumber
        }
        Log.debug("PhoneCallListener.findContactName -> no contact matches phone number, returning phone number")
        return phoneNumber
    }

    /**
     * Synchronized with `configure` so enabling and disabling cannot interleave. A second call
     * while enabled returns true at once.
     */
    @Synchronized
    fun enable(appContext: Context, handler: Handler): Boolean {
        if (enabled) {
            return true
        }
        // Stored before the permission check, so a false return for a missing permission still
        // leaves them set while `enabled` stays false.
        this.appContext = appContext
        this.handler = handler
        // Check READ_PHONE_STATE runtime permission
        if (ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Log.warn("PhoneCallListener.enable -> android.permission.READ_PHONE_STATE not granted")
            return false
        }
        return try {
            // A missing or wrongly typed telephony service returns false from inside the `try`,
            // leaving `enabled` false.
            val telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
            // Post registration to handler
            handler.post {
                registerListener(telephonyManager)
            }
            enabled = true
            Log.debug("PhoneCallListener.enable -> success")
            true
        } catch (e: Exception) {
            Log.error("PhoneCallListener.enable", e)
            false
        }
    }

    /**
     * The null check stops a second listener being registered if registration is posted more than
     * once.
     */
    private fun registerListener(telephonyManager: TelephonyManager) {
        if (phoneStateListener == null) {
            phoneStateListener = StateListener()
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE or PhoneStateListener.LISTEN_MESSAGE_WAITING_INDICATOR)
        }
    }

    /**
     * Despite its name, this tears down what `enable` set up. It unregisters with LISTEN_NONE,
     * drops the listener, context and handler, and clears `enabled` so `enable` can run again.
     */
    @Synchronized
    fun configure() {
        if (!enabled) {
            return
        }
        // Non-null here because `enabled` is set only after `enable` has stored the context.
        val context = appContext!!
        // Without READ_PHONE_STATE it returns before anything is torn down, so the listener stays
        // registered and `enabled` stays true.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Log.warn("PhoneCallListener.disable -> android.permission.READ_PHONE_STATE not granted")
            return
        }
        try {
            phoneStateListener?.let {
                val tm = appContext?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                tm?.listen(it, PhoneStateListener.LISTEN_NONE)
            }
            phoneStateListener = null
            enabled = false
            appContext = null
            handler = null
            Log.debug("PhoneCallListener.disable -> success")
        } catch (e: Exception) {
            Log.error("PhoneCallListener.disable", e)
        }
    }

    /**
     * Registers a factory for `PhoneCallListener` with the object registry. `createInstance`
     * builds a new, not yet enabled listener on each call.
     */
    class PhoneCallListenerProvider : ObjectRegistry() {
        override fun configure() {
            registerFactory(PhoneCallListener::class.java, ::createInstance)
        }

        private fun createInstance(): PhoneCallListener {
            return PhoneCallListener()
        }
    }
}
