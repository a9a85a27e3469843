package com.garmin.health;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Streams for connecting to a Garmin device service.
 */
public final class ServiceStreams implements Closeable {

    private final InputStream input;

    private final OutputStream output;

    private ServiceStreams(InputStream input, OutputStream output) {
        this.input = input;
        this.output = output;
    }

    /**
     * Opens an unreliable stream connection to a service on a Garmin device.
     *
     * @param communicator a communicator to use
     * @param service service to open a stream to
     * @return a future with connected {@link ServiceStreams} on completion
     */
    @Deprecated
    public static ListenableFuture<ServiceStreams> open(final MultiLinkCommunicator communicator,
                                                        final FeatureType service) {
        return open(communicator, service, false);
    }

    /**
     * Opens a stream connection to a service on a Garmin device.
     *
     * @param communicator a communicator to use
     * @param service service to open a stream to
     * @param isReliable whether the stream connection is requested as reliable
     * @return a future with connected {@link ServiceStreams} on completion
     */
    @Deprecated
    public static ListenableFuture<ServiceStreams> open(final MultiLinkCommunicator communicator,
                                                        final FeatureType service,
                                                        final boolean isReliable) {
        if (service == null) {
            throw new IllegalArgumentException("service is null");
        }
        // Passes on the service's numeric code; the int overload does the communicator check.
        return open(communicator, service.code, isReliable);
    }

    /**
     * Opens a stream connection to a service on a Garmin device.
     *
     * @param communicator a communicator to use
     * @param service id of the service to open a stream to
     * @param isReliable whether the stream connection is requested as reliable
     * @return a future with connected {@link ServiceStreams} on completion
     */
    public static ListenableFuture<ServiceStreams> open(final MultiLinkCommunicator communicator,
                                                        final int service,
                                                        final boolean isReliable) {
        // Thrown straight away rather than as a failed future, unlike an input stream error.
        if (communicator == null) {
            throw new IllegalArgumentException("communicator is null");
        }

        final MultiLinkInputStream inputStream;
        try {
            // Created before registering so that a failure returns a failed future without any
            // registration.
            inputStream = new MultiLinkInputStream(service);
        } catch (IOException e) {
            return Futures.immediateFailedFuture(e);
        }


        // The input stream is attached to the channel before the output stream wraps it, so data
        // arriving once the future completes has a reader. The direct executor runs this on the
        // thread that completes registration.
        return Futures.transform(communicator.register(service, isReliable), result -> {
            result.addListener(inputStream);

            MultiLinkOutputStream outputStream = new MultiLinkOutputStream(result);

            return new ServiceStreams(inputStream, outputStream);
        }, MoreExecutors.directExecutor());
    }

    /**
     * Returns the input stream for reading from the device.
     *
     * @return a stream for reading data from the device
     */
    public InputStream getInputStream() {
        return input;
    }

    /**
     * Returns the output stream for writing to the device.
     *
     * @return a stream for writing data to the device
     */
    public OutputStream getOutputStream() {
        return output;
    }

    @Override
    public void close() throws IOException {
        // If closing input throws, output is not closed.
        input.close();
        output.close();
    }
}
