/*
 * Turns pushed byte chunks for one service id into a readable stream: the data sink callbacks
 * write into a pipe whose reading end sits under this filter. writeBytes feeds the pipe,
 * writeCount closes the writer so readers reach end of stream, and close shuts both ends.
 */
package com.garmin.health;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class MultiLinkInputStream extends FilterInputStream implements DataSink {
    private final Logger log = LoggerFactory.getLogger("ML#MultiLinkInputStream");
    private final int serviceId;

    private final PipedOutputStream pipeWriter;

    public MultiLinkInputStream (int serviceId) throws IOException {
        super (new PipedInputStream());
        this.serviceId = serviceId;
        // The writer can only connect once super has set in to the new PipedInputStream; under
        // standard pipe rules, reads and writes should run on different threads.
        this.pipeWriter = new PipedOutputStream((PipedInputStream) in);
    }

    @Override
    public void writeBytes(int serviceId, byte[] data) {
        // Chunks tagged with any other service id are ignored.
        if(serviceId != this.serviceId) {
            return;
        }

        try {
            pipeWriter.write(data);
            // Flushing wakes a reader blocked waiting for data.
            pipeWriter.flush();
        } catch (IOException e) {
            log.error("Failed to write characteristic change", e);
        }
    }

    @Override
    public void writeCount(int serviceId) {
        // Only the matching service id ends the stream.
        if(this.serviceId != serviceId) {
            return;
        }

        try {
            // Closing the writer lets readers drain the buffered bytes and then see end of stream.
            pipeWriter.close();
        } catch (IOException e) {
            log.warn("Exception closing streams.", e);
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        pipeWriter.close();
    }

}
