package com.garmin.health;

import java.io.InputStream;

public class FitFileDecoder {

    /**
     * Decodes a FIT file from a given InputStream.
     *
     * @param stream the InputStream to read from
     * @return the decoded ComponentRegistry
     */
    public ComponentRegistry decode(InputStream stream) {
        Decoder d1 = new Decoder();
        PacketDispatcher pd = new PacketDispatcher();

        try {
            d1.read(stream, pd, null);
        } catch (DataIoException ex) {
            // Only one retry is made; a second DataIoException from the retried read propagates to
            // the caller.
            if (d1.isFileSizeInvalid()) {
                d1.ignoreFileSize();
                // The retry reuses the same stream and dispatcher, so anything already consumed
                // from the stream is not re-read and anything already dispatched stays in pd.
                d1.read(stream, pd, null);
            } else {
                throw ex;
            }
        }

        return pd.getQueues();
    }

    /**
     * Decodes a FIT file from a given InputStream with a SettingsListener.
     *
     * @param stream the InputStream to read from
     * @param settingsListener listener for settings updates
     * @return the decoded ComponentRegistry
     */
    public ComponentRegistry decode(InputStream stream, SettingsListener settingsListener) {
        Decoder d1 = new Decoder();
        PacketDispatcher pd = new PacketDispatcher();
        MessageDispatcher md = new MessageDispatcher(d1);

        md.addListener(settingsListener);
        md.addListener(pd);

        try {
            // Both listeners get each decoded message; the settings listener is added first, so it
            // sees each message before pd does.
            md.read(stream);
            md.flush();
        } catch (DataIoException ex) {
            if (d1.isFileSizeInvalid()) {
                d1.ignoreFileSize();
                // Retrying re-runs read and flush on the same stream after resetting the decoder;
                // as in the other overload, a second failure is thrown.
                md.read(stream);
                md.flush();
            } else {
                throw ex;
            }
        }

        return pd.getQueues();
    }
}
