package com.garmin.health;

/**
 * The playback command.
 */
public enum PlaybackCommand {
    /**
     * Used to tell the player to resume playing after pause.
     */
    RESUME((short)0),
    /**
     * Used to tell the player to pause playback.
     */
    PAUSE((short)1),
    /**
     * Used to tell the player to repeat the current track.
     */
    REPEAT((short)2),
    /**
     * Used to tell the player to skip to the next track.
     */
    SKIP((short)3),
    /**
     * Used to tell the player to advance current track playtime.
     */
    FAST_FORWARD((short)4),
    /**
     * Used to tell the player to set the current track playtime to an earlier point.
     */
    REWIND((short)5),
    /**
     * Used to tell the player to enable repeat mode.
     */
    ENABLE_REPEAT((short)6),
    /**
     * Used to tell the player to disable repeat.
     */
    DISABLE_REPEAT((short)7),
    /**
     * Used to tell the player to go back to the previous track.
     */
    PREVIOUS((short)8),
    /**
     * Used as an invalid state.
     */
    INVALID((short)0xFF);
    
    
    // MEMBERS /////////////////////////////////////////////////////////////////////////////////////

    protected short code;
    
    
    // CONSTRUCTORS ////////////////////////////////////////////////////////////////////////////////

    PlaybackCommand(short code) {
        this.code = code;    
    }


    // PUBLIC METHODS //////////////////////////////////////////////////////////////////////////////
    
    public static PlaybackCommand fromCode(Short code) {
        // Linear search over all constants; any code not listed, including null after unboxing is
        // avoided, falls through to INVALID.
        for (PlaybackCommand command : values()) {
            // Comparing the boxed Short with a short unboxes it, so a null code throws
            // NullPointerException here rather than returning INVALID.
            if (code == command.code) {
                return command;
            }
        }
        
        return INVALID;
    }
    
    
    public short getCode() {
        return code;
    }
    
    
    public static String nameOf(PlaybackCommand command) {
        // Throws NullPointerException when command is null.
        return command.name(); 
    }
}
