/*
 * Callback interface whose handle method receives a ChallengeParticipant to act on.
 */
package com.garmin.health;

public interface EventListener21 {

    void handle(ChallengeParticipant input);
}
