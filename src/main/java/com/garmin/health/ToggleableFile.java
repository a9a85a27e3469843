package com.garmin.health;

import java.io.File;
import java.net.URI;

/**
 * A file that can be marked enabled or disabled. Does not alter the state of the underlying file system
 * (i.e. does not rename the file or alter the enabled state of the associated item on the file system).
 */
public class ToggleableFile extends File {

    private static final boolean DEFAULT_ENABLED = true;
    private static final boolean DEFAULT_DISABLED = false;
    /**
     * Enabled state lives only in this object; new instances start enabled whatever their file on
     * disk.
     */
    private boolean enabled = DEFAULT_ENABLED;
    public ToggleableFile(File parent, String child) {
        super(parent, child);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isDisabled() {
        return !this.enabled;
    }

    public void enable() {
        this.enabled = true;
    }

    public void disable() {
        this.enabled = false;
    }

    public ToggleableFile(String pathname) {
        super(pathname);
    }

    public ToggleableFile(String parent, String child) {
        super(parent, child);
    }

    public ToggleableFile(URI uri) {
        super(uri);
    }

}
