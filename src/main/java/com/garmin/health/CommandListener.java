/*
 * Callback that receives each UiQuestionMessage as a command.
 */
package com.garmin.health;

public interface CommandListener {
    void onCommand(UiQuestionMessage commandData);
}
