/*
 * Converts Android media session data into plain value objects and then into lists of
 * AttributeUpdate entries. Metadata goes through parseMetadata to a TrackMetadata and then through
 * toTrackFields. Playback state goes through parsePlaybackState to a PlayerStateData and then
 * through toPlaybackFields. Each static method accepts null and substitutes nulls or zeros, and no
 * state is kept between calls.
 */
package com.garmin.health;

import android.media.MediaMetadata;
import android.media.session.PlaybackState;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MediaSessionMapper {

    /**
     * These literals equal the values of the matching MediaMetadata.METADATA_KEY_ constants.
     */
    private static final String ARTIST = "android.media.metadata.ARTIST";
    private static final String ALBUM = "android.media.metadata.ALBUM";
    private static final String TITLE = "android.media.metadata.TITLE";
    private static final String DURATION = "android.media.metadata.DURATION";
    private static final String DISPLAY_TITLE = "android.media.metadata.DISPLAY_TITLE";

    /**
     * Builds a TrackMetadata from session metadata; a null metadata yields null artist, album and
     * title and a zero duration.
     */
    public static final TrackMetadata parseMetadata(MediaMetadata metadata) {
        final String artist = metadata != null ? metadata.getString(ARTIST) : null;
        final String album = metadata != null ? metadata.getString(ALBUM) : null;
        String title = metadata != null ? metadata.getString(DISPLAY_TITLE) : null;
        // An empty display title counts as missing, so DISPLAY_TITLE "" with TITLE "Song" yields
        // "Song".
        if (title == null || title.length() <= 0) {
            title = null;
        }
        if (title == null) {
            title = metadata != null ? metadata.getString(TITLE) : null;
        }
        // MediaMetadata.getLong returns 0 for an absent key. Integer division then turns
        // milliseconds into whole seconds, so 125900 becomes 125.
        final long durationMs = metadata != null ? metadata.getLong(DURATION) : 0l;
        return new TrackMetadata(artist, album, title, durationMs / 1000);
    }

    /**
     * Always returns four updates, artist, album, title and duration, with the second argument 0
     * to 3 in that order; a null TrackMetadata still yields four entries, with null strings and a
     * duration of "0".
     */
    public static final List<AttributeUpdate> toTrackFields(TrackMetadata data) {
        return CollectionsKt.listOf(
                new AttributeUpdate(
                        2,
                        0,
                        0,
                        data != null ? data.getArtistName() : null
                ),
                new AttributeUpdate(
                        2,
                        1,
                        0,
                        data != null ? data.getAlbumName() : null
                ),
                new AttributeUpdate(
                        2,
                        2,
                        0,
                        data != null ? data.getTitleName() : null
                ),
                new AttributeUpdate(
                        2,
                        3,
                        0,
                        String.valueOf(data != null ? data.getDuration() : 0l))
        );
    }

    public static final PlayerStateData parsePlaybackState(PlaybackState state) {
        // PLAYING maps to 1, REWINDING to 2 and FAST_FORWARDING to 3. Every other state, such as
        // paused, stopped or buffering, stays 0.
        int playerState = 0;
        // A null state switches on 0, which equals PlaybackState.STATE_NONE and matches no case.
        switch (state != null ? state.getState() : 0) {
            case PlaybackState.STATE_PLAYING: {
                playerState = 1;
                break;
            }
            case PlaybackState.STATE_FAST_FORWARDING: {
                playerState = 3;
                break;
            }
            case PlaybackState.STATE_REWINDING: {
                playerState = 2;
                break;
            }
        }
        // Speed is reported only for the three moving states, so a paused session reports 0 even
        // if its own speed is nonzero.
        final float speed = playerState != 0 && state != null ? state.getPlaybackSpeed() : 0f;
        // This is the position at the session's last update, converted from milliseconds to
        // fractional seconds, so 90500 becomes 90.5.
        final float position = state != null ? ((float) state.getPosition()) / 1000f : 0f;
        return new PlayerStateData(playerState, speed, position);
    }

    public static final List<AttributeUpdate> toPlaybackFields(PlayerStateData data) {
        // Produces a single update whose text is "state,speed,position". For example, playing at
        // normal speed at 90.5 s gives "1,1.0,90.5", and null data gives "0,0.0,0.0".
        return CollectionsKt.listOf(new AttributeUpdate(
                0,
                1,
                0,
                (data != null ? data.getState() : 0) + "," +
                        (data != null ? data.getSpeed() : 0f) + "," +
                        (data != null ? data.getPositionInSeconds() : 0f)
        ));
    }

}
