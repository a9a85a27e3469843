/*
 * Derives begin and end times, in seconds, from FIT data so that a FitFile record can be built,
 * optionally inflating a compressed payload first. parseTimestamps wires a fresh decoder and
 * dispatcher with one listener per message type. Each listener writes into a shared two-element
 * array and a set of tags; the whole stream is then read once, and the array is checked
 * afterwards. createFitFile and createFitFileRaw wrap that result, while hasMessageOfInterest runs
 * a separate pass that only reports whether any of five message types appears. decompress keeps a
 * fixed-size leading header and inflates the rest; saveTestFile writes raw bytes into a
 * subdirectory.
 */
package com.garmin.health;

import com.garmin.health.database.dtos.FitFile;
import com.garmin.health.sync.Timestamp;
import com.google.common.primitives.Bytes;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Class for creating FIT Files from stored bytes. This class also has a
 * helper function to retrieve the begin and end timestamps for the FIT file.
 */
public final class FitFileHelper {

    private static final GarminLogger LOG = GarminLogger.forClass(FitFileHelper.class);

    /**
     * Only the length of this 15-byte array is used, in decompress, as part of the offset where
     * the compressed payload begins.
     */
    private static final byte[] HEADER_BYTES = new byte[] {0x42,0x6F,0x61,0x74,0x79,0x4D,0x63,0x42,
                                                           0x6F,0x61,0x74,0x66,0x61,0x63,0x65};                       //BoatyMcBoatface

    /**
     * The first 14 input bytes are copied unchanged to the front of every decompressed result.
     */
    private static final int HEADER_LENGTH = 14;

    /**
     * @param data FIT file contents to scan
     * @param needsDecompression true when 'data' is compressed and needs to be decompressed
     * @param sourceUniqueId id of the source device (not used)
     * @return [0] - Activity Start Time, [1] - Activity Finish Time, or null on failure
     */
    public static long[] parseTimestamps(final byte[] data,
                                         final boolean needsDecompression,
                                         final long sourceUniqueId) {
        // Without decompression the caller's array is decoded directly.
        byte[] decompressedData = data;
        if (needsDecompression) {
            try {
                decompressedData = decompress(data);
            } catch (DataFormatException ex) {
                LOG.error("Exception while decompressing data file.", ex);
                // An inflate failure ends the call with null before any FIT decoding is attempted.
                return null;
            }
        }

        // Timestamps Data
        long[] ret = new long[] { -1L, -1L };
        // Collects a tag per listener that fired, solely for the debug log after reading.
        Set<String> msgsTriggered = new HashSet<>();

        // Setup FIT Decoder Pipeline
        Decoder messageBuffer = new Decoder();
        // The dispatcher hands each decoded message to the listeners registered for its type; all
        // listeners below share the ret array and the tag set.
        FitDispatcher decodeDemo = new FitDispatcher(messageBuffer);

        // Get Start Time
        decodeDemo.addListener((EventListener3) event -> {
            if (event.getTimeCreated() != null && event.getTimeCreated().getSeconds() != null) {
                ret[0] = GarminTimeUtils.toUnixTime(event.getTimeCreated().getSeconds(), TimeUnit.SECONDS, TimeUnit.SECONDS);
                msgsTriggered.add("az");
            }
        });

        decodeDemo.addListener((ResultListener9) result -> {
            if (result != null
                && result.getTimestamp() != null) {
                ret[0] = GarminTimeUtils.toUnixTime(result.getTimestamp().getSeconds(), TimeUnit.SECONDS, TimeUnit.SECONDS);
                msgsTriggered.add("it0");
            }
        });

        // Get End Time

        decodeDemo.addListener((PayloadListener) event -> {
            if (event.getTimestamp() != null) {
                ret[1] = GarminTimeUtils.toUnixTime(event.getTimestamp().getSeconds(), TimeUnit.SECONDS, TimeUnit.SECONDS);
                msgsTriggered.add("po");
            }
        });

        decodeDemo.addListener((ResultListener29) mesgType -> {
            if (mesgType.getTimestamp() != null) {
                ret[1] = GarminTimeUtils.toUnixTime(mesgType.getTimestamp().getSeconds(), TimeUnit.SECONDS, TimeUnit.SECONDS);
                msgsTriggered.add("zp0");
            }
        });

        decodeDemo.addListener((StatusListener22) event -> {
            if (event.getTimestamp() != null) {
                ret[1] = GarminTimeUtils.toUnixTime(event.getTimestamp().getSeconds(), TimeUnit.SECONDS, TimeUnit.SECONDS);
                msgsTriggered.add("th0");
            }
        });

        decodeDemo.addListener((StatusListener18) event -> {
            if (event.getTime() != null && event.getTime().getSeconds() != null) {
                ret[1] = GarminTimeUtils.toUnixTime(event.getTime().getSeconds(), TimeUnit.SECONDS, TimeUnit.SECONDS);
                msgsTriggered.add("ph1");
            }
        });

        decodeDemo.addListener((EventListener10) event -> {
            if (event.getTimestamp() != null) {
                ret[1] = GarminTimeUtils.toUnixTime(event.getTimestamp().getSeconds(), TimeUnit.SECONDS, TimeUnit.SECONDS);
                msgsTriggered.add("e21");
            }
        });

        decodeDemo.addListener((SessionListener) event -> {
            if (event.getTimestamp() != null) {
                ret[1] = GarminTimeUtils.toUnixTime(event.getTimestamp().getSeconds(), TimeUnit.SECONDS, TimeUnit.SECONDS);
                msgsTriggered.add("if1");
            }
        });

        decodeDemo.addListener((MessageListener17) event -> {
            if (event.getTimestamp() != null) {
                ret[1] = GarminTimeUtils.toUnixTime(event.getTimestamp().getSeconds(), TimeUnit.SECONDS, TimeUnit.SECONDS);
                msgsTriggered.add("u81");
            }
        });

        decodeDemo.addListener((ErrorListener) event -> {
            if (event.getTimestamp() != null) {
                ret[1] = GarminTimeUtils.toUnixTime(event.getTimestamp().getSeconds(), TimeUnit.SECONDS, TimeUnit.SECONDS);
                msgsTriggered.add("b2");
            }
        });

        decodeDemo.addListener((ResultListener2) result -> {
            if (result.getTimestamp() != null) {
                ret[1] = GarminTimeUtils.toUnixTime(result.getTimestamp().getSeconds(), TimeUnit.SECONDS, TimeUnit.SECONDS);
                msgsTriggered.add("b91");
            }
        });

        decodeDemo.addListener((RecordListener) event -> {
            if (event.getTimestamp() != null) {
                ret[1] = GarminTimeUtils.toUnixTime(event.getTimestamp().getSeconds(), TimeUnit.SECONDS, TimeUnit.SECONDS);
                msgsTriggered.add("ou");
            }
        });

        decodeDemo.addListener((SummaryListener) event -> {
            if (event.getTimestamp() != null) {
                ret[1] = GarminTimeUtils.toUnixTime(event.getTimestamp().getSeconds(), TimeUnit.SECONDS, TimeUnit.SECONDS);
                msgsTriggered.add("jv");
            }
        });

        decodeDemo.addListener((EventListener4) event -> {
            if (event.getTimestamp() != null) {
                ret[1] = GarminTimeUtils.toUnixTime(event.getTimestamp().getSeconds(), TimeUnit.SECONDS, TimeUnit.SECONDS);
                msgsTriggered.add("bc0");
            }
        });

        decodeDemo.addListener((LapCallback) event -> {
            if (event.getTimestamp() != null) {
                ret[1] = GarminTimeUtils.toUnixTime(event.getTimestamp().getSeconds(), TimeUnit.SECONDS, TimeUnit.SECONDS);
                msgsTriggered.add("fc1");
            }
        });

        // Reads ret[0] as it stands at the moment this message arrives. If no start has been seen
        // yet, nothing changes. With a start of 1000 the end becomes 1030, and any later
        // timestamped message can still overwrite it.
        decodeDemo.addListener((RoadRoughnessListener) roadRoughness -> {
            long startTime = ret[0];
            if (startTime != -1L) {
                // no timestamp of its own; assume 30 seconds after the start time
                ret[1] = startTime + 30L;
                msgsTriggered.add("sg0");
            }
        });

        // The read exception is captured rather than thrown, so timestamps gathered before the
        // error are kept for the check below.
        DataIoException dioe;
        try {
            decodeDemo.read(new ByteArrayInputStream(decompressedData));
            dioe = null;
        } catch (DataIoException e) {
            dioe = e;
            LOG.error("Exception in FitFile parsing.", dioe);
        }

        LOG.debug("Listeners Triggered: [" + String.join(", ", msgsTriggered) + "]");

        // parse errors are only fatal for uncompressed data
        if (dioe != null && !needsDecompression || ret[0] == -1L || ret[1] == -1L) {
            LOG.error("Create File Failed: failure=%s, ret[0]=%d, ret[1]=%d",
                      (dioe == null) ? "null" : dioe.toString(), ret[0], ret[1]);
            return null;
        }

        return ret;
    }

    /**
     * Decodes data as given, never inflating it, and reports true once any of the five registered
     * message types has been dispatched.
     */
    public static boolean hasMessageOfInterest(final byte[] data) {
        Decoder messageBuffer = new Decoder();
        FitDispatcher dispatcher = new FitDispatcher(messageBuffer);

        final AtomicBoolean hasMessage = new AtomicBoolean(false);

        // The flag is only ever set to true, so one matching message anywhere in the stream is
        // enough.
        dispatcher.addListener((ResultListener9) result -> hasMessage.set(true));

        dispatcher.addListener((StatusListener9) status -> hasMessage.set(true));

        dispatcher.addListener((LapCallback) summary -> hasMessage.set(true));

        dispatcher.addListener((EventMessageListener) msg -> hasMessage.set(true));

        dispatcher.addListener((StatusListener15) status -> hasMessage.set(true));

        try {
            // A read error is ignored, so messages decoded before the error still count toward the
            // result.
            dispatcher.read(new ByteArrayInputStream(data));
        } catch (DataIoException ex) {
            // Ignored
        }

        return hasMessage.get();
    }

    /**
     * Decompresses byte data.
     *
     * @param compressedDataWithHeader the input byte array (with header) to decompress
     * @return decompressed byte array
     */
    public static byte[] decompress(final byte[] compressedDataWithHeader)
        throws DataFormatException {
        // The output starts as the first 14 input bytes. Compressed data is taken from offset 15 +
        // 14 = 29 to the end, so bytes 14 through 28 are dropped. Input shorter than 29 bytes
        // throws from copyOfRange rather than DataFormatException.
        byte[] header = Arrays.copyOfRange(compressedDataWithHeader, 0, HEADER_LENGTH);
        byte[] compressedData = Arrays.copyOfRange(compressedDataWithHeader, HEADER_BYTES.length
                                                                 + HEADER_LENGTH,
                                            compressedDataWithHeader.length);
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(compressedData, 0, compressedData.length);
            byte[] temp = new byte[1024];
            // Inflates in 1024-byte chunks until the stream's end marker is reached.
            while (!inflater.finished()) {
                int decompressedSize = inflater.inflate(temp);
                // Stops a loop that would otherwise spin forever when the input ends early or a
                // preset dictionary is required.
                if (decompressedSize == 0
                    && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("Compressed data is incomplete");
                }
                // Copies only the bytes produced in this round, since the rest of temp may hold
                // leftovers from the previous chunk.
                byte[] spanData = Arrays.copyOfRange(temp, 0, decompressedSize);
                header = Bytes.concat(header, spanData);
            }
        } finally {
            // end releases the Inflater's native resources whether inflating succeeded or threw.
            inflater.end();
        }
        return header;
    }

    /**
     * public function to create a FITFile Object from a byte array
     * @return FitFile, or null if the timestamps could not be parsed
     */
    public static FitFile createFitFile(final long sourceUniqueId, final byte[] bytes,
                                        boolean needsDecompression) {
        // Null from parseTimestamps, whether from inflate or decode failure or a missing time,
        // propagates as a null FitFile.
        final long[] timestamps = parseTimestamps(
            bytes, needsDecompression, sourceUniqueId);
        if (timestamps == null) {
            return null;
        }
        Timestamp timestampTuple = new Timestamp();
        timestampTuple.setBeginTimestamp(timestamps[0]);
        timestampTuple.setEndTimestamp(timestamps[1]);
        // Stores the caller's original bytes, still compressed when needsDecompression was true,
        // not the inflated copy.
        return new FitFile(bytes, sourceUniqueId, timestampTuple);
    }

    /**
     * Creates a FitFile from uncompressed bytes.
     */
    public static FitFile createFitFileRaw(final long sourceUniqueId, final byte[] bytes) {
        // Same as createFitFile with needsDecompression false, so any read error during decoding
        // yields null.
        return FitFileHelper.createFitFile(sourceUniqueId, bytes, false);
    }

    /**
     * Copies byte data to test file
     *
     * @param fileDir application file directory
     * @param fileName name for new file
     * @param file byte array of the test file
     * @return always false
     */
    public static boolean saveTestFile(final File fileDir, final String fileName,
                                       final byte[] file) {
        // Files go into a TestFiles subdirectory of fileDir, which is created if absent; its
        // parent must already exist.
        File testDir = new File(fileDir, "TestFiles");
        boolean created = testDir.exists();
        if (!created) {
            created = testDir.mkdir();
        }
        // When the directory cannot be created, nothing is written and nothing is logged.
        if (created) {
            File newFile = new File(testDir, fileName);
            // try-with-resources closes the stream even when write throws.
            try (FileOutputStream fileOs = new FileOutputStream(newFile)) {
                fileOs.write(file);
            } catch (Throwable t) {
                // Any write failure is logged and swallowed, so callers cannot tell from the
                // result whether the file was written.
                LOG.error("Error Creating TestFile", t);
            }
        }
        // Returns false on every path, success or failure.
        return false;
    }
}
