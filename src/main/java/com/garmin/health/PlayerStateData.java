/*
 * Immutable holder for a player's integer state code, playback speed and position in seconds.
 * Equality and hashing cover all three fields. Several getters return the same field under two
 * names. copy$default builds a new instance, taking each value either from its argument or from an
 * existing instance according to a bit mask.
 */
package com.garmin.health;

public final class PlayerStateData {

  public PlayerStateData(int playbackState,
          float playbackSpeed,
          float playbackPositionInSeconds) {
    this.playbackState = playbackState;
    this.playbackSpeed = playbackSpeed;
    this.playbackPositionInSeconds = playbackPositionInSeconds;
  }

    private final int playbackState;

    private final float playbackSpeed;

    private final float playbackPositionInSeconds;


    public final int getPlaybackState() {
        return this.playbackState;
    }

  public final float getPositionInSeconds() {
      return playbackPositionInSeconds;
    }

  public final float getSpeed() {
      return playbackSpeed;
    }

  public final int getState() {
    return playbackState;
  }

    public final PlayerStateData copy(int state, float speed, float positionInSeconds) {
      return new PlayerStateData(state, speed, positionInSeconds);
    }

    // Arguments whose bit is set in mask are replaced by the current values
    public static PlayerStateData copy$default(PlayerStateData data, int state, float speed, float positionInSeconds, int mask, Object unused) {
        if ((mask & 1) != 0) {
            state = data.playbackState;
        }

        // Example: mask 5 sets bits 1 and 4, so state and position are taken from data and only
        // the passed speed is kept.
        if ((mask & 2) != 0) {
            speed = data.playbackSpeed;
        }

        if ((mask & 4) != 0) {
            positionInSeconds = data.playbackPositionInSeconds;
        }

        // The unused argument is ignored. A null data throws NullPointerException, either at the
        // first masked field read or at this call.
        return data.copy(state, speed, positionInSeconds);
    }

    public final float getPlaybackSpeedValue() {
      return this.playbackSpeed;
    }

    public final float getPlaybackPositionValue() {
      return this.playbackPositionInSeconds;
    }


    @Override
    public boolean equals(Object that) {
      if (this != that) {
         if (that instanceof PlayerStateData) {
            PlayerStateData other = (PlayerStateData)that;
            if (this.playbackState != other.playbackState) {
               return false;
            }

            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==. This keeps equals consistent with the Float.hashCode values used in hashCode.
            if (Float.compare(this.playbackSpeed, other.playbackSpeed) != 0) {
               return false;
            }

            if (Float.compare(this.playbackPositionInSeconds, other.playbackPositionInSeconds) != 0) {
               return false;
            }

            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
    }

    @Override
    public int hashCode() {
        int stateHash = Integer.hashCode(this.playbackState);
        // Computes (stateHash * 31 + speedHash) * 31 + positionHash, and int overflow simply
        // wraps.
        int partialHash = (stateHash * 31 + Float.hashCode(this.playbackSpeed)) * 31;
        return partialHash + Float.hashCode(this.playbackPositionInSeconds);
    }

    @Override
    public String toString() {
        return "EntityPlayerStateData(playbackState=" + this.playbackState + ", playbackSpeed=" + this.playbackSpeed + ", playbackPositionInSeconds=" + this.playbackPositionInSeconds + ")";
    }
}
