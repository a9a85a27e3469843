/*
 * Holds one notification action as an immutable id, title and input flag, plus an action type and
 * dismiss flag that can be changed later and default to NEUTRAL and false.
 */
package com.garmin.android.gncs.persistence

/**
 * Notification action.
 */
data class GncsNotificationAction @JvmOverloads constructor(
        val id: Int,
        val title: String,
        val requiresInput: Boolean,
        var actionType: ActionType = ActionType.NEUTRAL,
        var dismissAction: Boolean = false
) {
    override fun toString(): String {
        return "GNCSNotificationAction(id=$id, title=$title, requiresInput=$requiresInput, actionType=$actionType, dismissAction=$dismissAction)"
    }

    enum class ActionType {
        NEUTRAL,

        POSITIVE,

        NEGATIVE
    }

}
