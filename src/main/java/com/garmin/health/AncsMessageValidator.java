package com.garmin.health;


/**
 * Validate the incoming ANCS Messages Requests.
 */
public final class AncsMessageValidator {

    private static final String LOG_TAG = "ANCSMessageValidator: ";

    /**
     * Check the request to get Application Attributes.
     *
     * @param ancsCommand the request to check.
     */
    private static AncsMessage.ErrorCode validateAppAttributes(byte[] ancsCommand) {
        try {
            // The request is executed, not only parsed, so validation runs whatever side effects
            // execute has.
            new GetAppAttributesRequest(ancsCommand).execute();
        } catch (LibraryException | InvalidCommandException ex) {
            Log.log("ANCSMessageValidator: validateAppAttributes()", ex);
            return AncsMessage.ErrorCode.INVALID_ANCS_COMMAND;
        } catch (ActionCountException ex) {
            Log.log("ANCSMessageValidator: validateAppAttributes()", ex);
            return AncsMessage.ErrorCode.INVALID_ANCS_PARAMETER;
        }

        return AncsMessage.ErrorCode.NO_ERROR;
    }

    /**
     * Validate the given ancs command by checking the command id, the given
     * attribute flags and the command structure itself. Also checks for empty data frame.
     *
     * @param ancsCommand ANCS request, may be null or empty.
     * @return enum denotes the level of error found if any (NO_ERROR,
     * UNKNOWN_ANCS_COMMAND, INVALID_ANCS_COMMAND, INVALID_ANCS_PARAMETER).
     */
    public static AncsMessage.ErrorCode validateMessage(byte[] ancsCommand) {
        // Null or empty input is reported as an unknown command, not an invalid one, because there
        // is no id byte to read.
        if (null == ancsCommand || 0 == ancsCommand.length) {
            return AncsMessage.ErrorCode.UNKNOWN_ANCS_COMMAND;
        }

        AncsMessage.CommandId command;
        try {
            Log.log(LOG_TAG + "validateMessage -> command with ID " + ancsCommand[0]);
            // The first byte is the command id; fromId throws IllegalArgumentException for ids it
            // does not map.
            command = AncsMessage.CommandId.fromId(ancsCommand[0]);
        } catch (IllegalArgumentException ex) {
            return AncsMessage.ErrorCode.UNKNOWN_ANCS_COMMAND;
        }

        switch (command) {
            case GET_NOTIFICATION_ATTRIBUTES:
                Log.log(LOG_TAG + "validateMessage -> handling 'notification' attributes request: "
                        + HexDump.formatBytes(ancsCommand));
                return validateNotificationAttributes(ancsCommand);
            case GET_APP_ATTRIBUTES:
                Log.log(LOG_TAG + "validateMessage -> handling 'app' attributes request: "
                        + HexDump.formatBytes(ancsCommand));
                return validateAppAttributes(ancsCommand);
            case PERFORM_NOTIFICATION_ACTION:
                Log.log(LOG_TAG + "validateMessage -> handling 'perform notification action' request: "
                        + HexDump.formatBytes(ancsCommand));
                return validatePerformNotificationAction(ancsCommand);
            case PERFORM_ANDROID_ACTION:
                Log.log(LOG_TAG + "validateMessage -> handling 'perform android action' request: "
                        + HexDump.formatBytes(ancsCommand));
                return validatePerformAndroidAction(ancsCommand);
            // This is reached for a CommandId value that has no case here, so new enum values are
            // rejected until a case is added.
            default:
                return AncsMessage.ErrorCode.UNKNOWN_ANCS_COMMAND;
        }
    }

    /**
     * Check the request to get Notification Attributes.
     */
    private static AncsMessage.ErrorCode validateNotificationAttributes(byte[] ancsCommand) {
        try {
            // Same error mapping as the app attributes check: ActionCountException becomes
            // INVALID_ANCS_PARAMETER.
            new GetNotificationAttributesRequest(ancsCommand).execute();
        } catch (LibraryException | InvalidCommandException ex) {
            Log.log("ANCSMessageValidator: validateNotificationAttributes()", ex);
            return AncsMessage.ErrorCode.INVALID_ANCS_COMMAND;
        } catch (ActionCountException ex) {
            Log.log("ANCSMessageValidator: validateNotificationAttributes()", ex);
            return AncsMessage.ErrorCode.INVALID_ANCS_PARAMETER;
        }

        return AncsMessage.ErrorCode.NO_ERROR;
    }

    /**
     * Check the request to perform Android Action.
     */
    private static AncsMessage.ErrorCode validatePerformAndroidAction(byte[] ancsCommand) {
        try {
            // Android and notification actions have no parameter-error path; every failure is
            // reported as INVALID_ANCS_COMMAND.
            new PerformAndroidActionParser(ancsCommand).execute();
        } catch (LibraryException | InvalidCommandException ex) {
            Log.log("ANCSMessageValidator: validatePerformAndroidAction()", ex);
            return AncsMessage.ErrorCode.INVALID_ANCS_COMMAND;
        }

        return AncsMessage.ErrorCode.NO_ERROR;
    }

    /**
     * Check the request to perform Notification Action.
     */
    private static AncsMessage.ErrorCode validatePerformNotificationAction(byte[] ancsCommand) {
        try {
            new PerformNotificationActionCommand(ancsCommand).execute();
        } catch (LibraryException | InvalidCommandException ex) {
            Log.log("ANCSMessageValidator: validatePerformNotificationAction()", ex);
            return AncsMessage.ErrorCode.INVALID_ANCS_COMMAND;
        }

        return AncsMessage.ErrorCode.NO_ERROR;
    }
}
