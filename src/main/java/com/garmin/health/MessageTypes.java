/*
 * Defines integer codes for device messages and turns any code into a readable label. The
 * constants and getDescription work together: getDescription switches on a code, matching some
 * cases through the named constants and others through bare numeric literals, then appends the
 * code itself in parentheses so that even unknown codes still show their value. The class holds no
 * mutable state; its constructor is private and its one instance is created once in a static
 * field.
 */
package com.garmin.health;

public final class MessageTypes {

    /**
     * AUTH_NEGOTIATION_BEGIN and the codes from here through OUT_OF_BAND_PASSKEY_DATA are matched
     * in getDescription by numeric literals, not by these names. Changing a value here therefore
     * does not change the label returned for it, and the matching literal case must be edited as
     * well.
     */
    public static final int LTK_RECONNECT = 5102;

    public static final int STK_BEGIN_GENERATION = 5103;

    public static final int CONFIRM_NUMBER = 5104;

    public static final int STK_RAND_NUMBER = 5105;

    public static final int STK_GENERATION_STATUS = 5106;

    public static final int LTK_KEY_DISTRIBUTION = 5107;

    public static final int SESSION_KEY_SKD_DISTRIBUTION = 5108;

    public static final int SESSION_KEY_VERIFICATION = 5109;

    public static final int SECURE_SESSION = 5111;

    public static final int OUT_OF_BAND_PASSKEY_DATA = 5112;

    /**
     * 0xFFFF is 65535, which has no case in getDescription, so getDescription(INVALID_MESSAGE)
     * returns "Unknown Message (65535)".
     */
    public static final int INVALID_MESSAGE = 0xFFFF;

    /**
     * These constants are not in numeric order. Any constant later added as a case label in
     * getDescription must not equal a literal case already there, because duplicate case labels
     * stop a switch from compiling.
     */
    public static final int ACKNOWLEDGEMENT = 5000;
    public static final int FIT_DEFINITION = 5011;
    public static final int FIT_DATA = 5012;
    public static final int DEVICE_INFORMATION = 5024;
    public static final int SET_DEVICE_SETTINGS = 5026;
    public static final int SYSTEM_EVENT = 5030;
    public static final int CONFIGURATION = 5050;
    public static final int CURRENT_TIME = 5052;
    /**
     * DOWNLOAD_FILE through SET_FILE_FLAGS take the consecutive values 5002 to 5008, with
     * FILE_READY continuing the run at 5009 further down.
     */
    public static final int DOWNLOAD_FILE = 5002;
    public static final int UPLOAD_FILE = 5003;
    public static final int FILE_DATA = 5004;
    public static final int CREATE_FILE = 5005;
    public static final int DELETE_FILE = 5006;
    public static final int DIRECTORY_FILTER = 5007;
    public static final int SET_FILE_FLAGS = 5008;
    public static final int CANCEL_FILE_TRANSFER = 5022;
    public static final int SUPPORTED_FILE_TYPES = 5031;
    public static final int COMPRESSED_FILE_DATA = 5054;
    public static final int PROTOBUF_REQUEST = 5043;
    public static final int PROTOBUF_RESPONSE = 5044;
    public static final int CANCEL_PROTOBUF = 5045;

    public static final int FILE_READY = 5009;
    public static final int QUEUED_DOWNLOAD = 5027;
    public static final int SYNC_REQUEST = 5037;
    /**
     * 5101 is also matched in getDescription as a bare literal rather than through this name.
     */
    public static final int AUTH_NEGOTIATION_BEGIN = 5101;

    /**
     * INSTANCE is the only object of this class, since the constructor is private. Every other
     * member is static, so the instance is needed only where an object reference is wanted.
     */
    public static final MessageTypes INSTANCE = new MessageTypes();

    private MessageTypes() {
        //No one should create instances of this class but this instance
    }

    /**
     * Accepts any int, including negative values, and returns the label followed by the code in
     * parentheses. For example, 5012 matches FIT_DATA and gives "FIT Data (5012)". A code with no
     * case falls through to the default label.
     */
    public static String getDescription(int messageType) {
        // Every branch, including the default, assigns this variable before the single return at
        // the end, so it is never read unassigned.
        String messageDescription;
        switch (messageType) {
            case ACKNOWLEDGEMENT:
                messageDescription = "Acknowledgement";
                break;
            case FIT_DEFINITION:
                messageDescription = "FIT Definition";
                break;
            case FIT_DATA:
                messageDescription = "FIT Data";
                break;
            case DOWNLOAD_FILE:
                messageDescription = "Download File";
                break;
            case UPLOAD_FILE:
                messageDescription = "Upload File";
                break;
            case FILE_DATA:
                messageDescription = "File Data";
                break;
            case CREATE_FILE:
                messageDescription = "Create File";
                break;
            case DELETE_FILE:
                messageDescription = "Delete File";
                break;
            case DIRECTORY_FILTER:
                messageDescription = "Directory Filter";
                break;
            case SET_FILE_FLAGS:
                messageDescription = "Set File Flags";
                break;
            case CONFIGURATION:
                messageDescription = "Configuration";
                break;
            case CURRENT_TIME:
                messageDescription = "Current Time";
                break;
            case FILE_READY:
                messageDescription = "File Ready";
                break;
            case SET_DEVICE_SETTINGS:
                messageDescription = "Set Device Settings";
                break;
            case QUEUED_DOWNLOAD:
                messageDescription = "Queued Download";
                break;
            case DEVICE_INFORMATION:
                messageDescription = "Device Information";
                break;
            case SYSTEM_EVENT:
                messageDescription = "System Event";
                break;
            case CANCEL_FILE_TRANSFER:
                messageDescription = "Cancel File Transfer";
                break;
            case SUPPORTED_FILE_TYPES:
                messageDescription = "Supported File Types";
                break;
            case SYNC_REQUEST:
                messageDescription = "Sync Request";
                break;
            case PROTOBUF_REQUEST:
                messageDescription = "Protobuf Request";
                break;
            case PROTOBUF_RESPONSE:
                messageDescription = "Protobuf Response";
                break;
            case CANCEL_PROTOBUF:
                messageDescription = "Cancel Protobuf";
                break;
            case COMPRESSED_FILE_DATA:
                messageDescription = "Compressed File Data";
                break;
            // From here on, cases use bare numbers with no named constant. Their meaning is
            // carried only by the label strings, so a constant added above for one of these values
            // must not also be introduced as a second case.
            case 5016:
                messageDescription = "LT Tracking Request";
                break;
            case 5025:
                messageDescription = "LT Stop Tracking";
                break;
            case 5046:
                messageDescription = "LT Auto Start Tracking";
                break;
            case 5047:
                messageDescription = "LT Auto Start Cancel";
                break;
            case 5048:
                messageDescription = "LT Auto Start Failure";
                break;
            case 5019:
                messageDescription = "Ephemeris Data Request";
                break;
            case 5020:
                messageDescription = "Ephemeris Data";
                break;
            case 5028:
                messageDescription = "Ephemeris EPO Request";
                break;
            case 5029:
                messageDescription = "Ephemeris EPO Data";
                break;
            case 5014:
                messageDescription = "Weather Request";
                break;
            case 5015:
                messageDescription = "Weather Alert";
                break;
            case 5023:
                messageDescription = "Battery Status";
                break;
            case 5039:
                messageDescription = "Find My Phone";
                break;
            case 5040:
                messageDescription = "Cancel Find My Phone";
                break;
            case 5041:
                messageDescription = "Music Control";
                break;
            case 5042:
                messageDescription = "Music Control Capabilities";
                break;
            case 5033:
                messageDescription = "GNCS Notification Source";
                break;
            case 5034:
                messageDescription = "GNCS Control Point";
                break;
            case 5035:
                messageDescription = "GNCS Data Source";
                break;
            case 5036:
                messageDescription = "GNCS Notification Service Subscription";
                break;
            // Cases 5101 to 5112 repeat the values of AUTH_NEGOTIATION_BEGIN and the later
            // constants above as literals. 5110 has a label here but no named constant.
            case 5101:
                messageDescription = "Auth Negotiation Begin";
                break;
            case 5102:
                messageDescription = "LTK Reconnect";
                break;
            case 5103:
                messageDescription = "STK Begin Generation";
                break;
            case 5104:
                messageDescription = "Confirm Number";
                break;
            case 5105:
                messageDescription = "STK Rand Number";
                break;
            case 5106:
                messageDescription = "STK Generation Status";
                break;
            case 5107:
                messageDescription = "LTK Key Distribution";
                break;
            case 5108:
                messageDescription = "Session Key SKD Distribution";
                break;
            case 5109:
                messageDescription = "Session Key Verification";
                break;
            case 5110:
                messageDescription = "Passkey Redisplay";
                break;
            case 5111:
                messageDescription = "Secure Session";
                break;
            case 5112:
                messageDescription = "Out-of-Band Passkey Data";
                break;
            // The default catches every value without a case, such as INVALID_MESSAGE, and still
            // yields a non-null string.
            default:
                messageDescription = "Unknown Message";
                break;
        }
        // The code is always appended, so the output ends with the number even in the default
        // case. For example, 9999 gives "Unknown Message (9999)".
        return messageDescription + " (" + String.valueOf(messageType) + ")";
    }
}
