/*
 * Runs a batch of FIT files through a set of AsyncCommand processors and tracks which files
 * succeeded, so that later sync results can confirm or fail them. processFiles loops over the
 * files, calling the prepare hook and then processFile, which hands every processor to handleFile,
 * reads, optionally inflates, validates and broadcasts the content, and starts the processors;
 * createSyncData then builds a result for each file, keyed by its UID. Successful files go to
 * processedFiles and failed ones to failures. recordFileSync and failFile look files up by UID,
 * and reportFailures passes every failure record to the store callback.
 */
package com.garmin.health;

import com.garmin.health.database.dtos.FitFile;
import com.garmin.health.database.dtos.FitFileRecord;
import com.garmin.health.sync.SyncException;
import com.google.common.primitives.Bytes;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.LongSummaryStatistics;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Consumer;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Base wellness data processor
 *
 * @param <SD> wellness data sync request
 * @param <PR>  wellness data processing result
 */
public abstract class WellnessSyncProcessor<SD extends Marker2, PR extends DataProvider>
{

    /**
     * Size of fit file header in byte
     **/
    protected static final int HEADER_LENGTH = 14;

    /**
     * Marker bytes skipped after the header of a compressed file
     **/
    protected static final byte[] HEADER_MARKER = new byte[]{66, 111, 97, 116, 121, 77, 99, 66, 111, 97, 116, 102, 97, 99, 101};

    /**
     * List of processors, which process the file data.
     */
    protected List<AsyncCommand<SD>> processors = new ArrayList<>();

    /**
     * List of processed {@link FitFile}s.
     */
    private final List<FitFile> processedFiles = new ArrayList<>();

    /**
     * List of {@link FitFileRecord}s that were unable to be processed due to an error.
     */
    private final List<FitFileRecord> failures = new ArrayList<>();

    /**
     * Progress listener for sending back file processing progress -- 0 to 100%.
     */
    protected Consumer<Integer> progressListener;

    /**
     * Mac address of the device.
     */
    protected final String macAddress;

    /**
     * Logger.
     */
    protected final GarminLogger logger;

    /**
     * FileProcessor instance to access internal state of processing
     */
    protected final FileProcessor processingState;

    /**
     * Fit Storage Implement for storing Fit Data
     */
    protected final FitFileStore.FitFileCallback fileInsertCapability;

    /**
     * Constructor
     */
    public WellnessSyncProcessor(final String macAddress, FileProcessor fileProcessor, FitFileStore.FitFileCallback fitFileCallback)
    {
        this.macAddress = macAddress;
        // forClass receives this.getClass(), so log lines carry the concrete subclass name.
        this.logger = GarminLogger.forClass(this.getClass());
        this.processingState = fileProcessor;
        fileInsertCapability = fitFileCallback;
    }

    /**
     * Process the given list of fit files.
     *
     * @param fitFiles data of fit files
     */
    protected Map<Long, SD> processFiles(List<FitFile> fitFiles)
    {
        int total = fitFiles.size();
        // Progress goes out as a series of states: FILES_TO_PROCESS once with the total, then
        // FILE_STARTED and FILE_FINISHED for each file, plus FILE_FAILED or SYNC_DATA_FAILED when
        // something goes wrong. File numbers start at 1.
        processingState.report(FileProcessor.ProcessingState.FILES_TO_PROCESS.withTotal(total));
        int count = 0;
        Map<Long, SD> syncDataMap = new HashMap<>();

        for (FitFile fitfile : fitFiles)
        {

            count++;
            processingState.report(FileProcessor.ProcessingState.FILE_STARTED.forFile(count));
            // prepare runs once per file before processFile, whether or not the previous file
            // failed.
            prepare();

            // processFile reports failure by returning the Throwable instead of throwing it; null
            // means the file was broadcast and the processors started.
            Throwable failure = processFile(fitfile, count);
            processingState.report(FileProcessor.ProcessingState.FILE_FINISHED.forFile(count));
            if (failure != null)
            {
                processingState.reportForFile(FileProcessor.ProcessingState.FILE_FAILED.forFile(count).withError(failure).withDetails(fitfile.toString()), fitfile);

                FitFileRecord fitFileRecord = new FitFileRecord(fitfile, failure);
                failures.add(fitFileRecord);
            } else
            {
                // create sync data for this file
                try
                {
                    // A later file with the same UID overwrites the earlier map entry. If
                    // createSyncData throws SyncException, the file is reported but lands in
                    // neither processedFiles nor failures.
                    syncDataMap.put(fitfile.getUid(), createSyncData());
                    // if everything is correct, add to the processed files.
                    processedFiles.add(fitfile);

                } catch (SyncException ex)
                {
                    processingState.reportForFile(FileProcessor.ProcessingState.SYNC_DATA_FAILED.forFile(count).withError(ex).withDetails(fitfile.toString()), fitfile);
                }
            }

            if (progressListener != null)
            {
                // The percentage is count over total, rounded, so with 3 files the listener
                // receives 33, 67 and 100. An empty list never enters the loop, so total is never
                // a zero divisor.
                progressListener.accept(Math.round((float) count / total * 100.0f));
            }
        }
        return syncDataMap;
    }

    /**
     * Records File Synced After the fact,
     * This should get called once the Sync Results come back
     */
    public void recordFileSync(Long fileHandle)
    {
        if (fileHandle == null)
        {
            logger.error("File Key Did Not Exist");
            return;
        }


        FitFile fitFile = null;
        // The whole list is scanned, so if two files share a UID the last one wins. A UID that is
        // not in processedFiles, including one moved out by failFile, leaves the store untouched.
        for (FitFile fileKey : processedFiles)
        {
            if (fileKey.getUid() == fileHandle.longValue())
            {
                fitFile = fileKey;
            }
        }

        if (fitFile != null)
        {
            // The store callback receives the file's device id and start timestamp, not the file
            // itself.
            fileInsertCapability.onRangeUpdated(fitFile.getDeviceId(), fitFile.getStartTimestamp());
        }
    }

    /**
     * Fail the fit file
     */
    public void failFile(Long fileBeingProcessed, Throwable error)
    {
        FitFile fitFile = null;
        for (FitFile fileKey : processedFiles)
        {
            if (fileKey.getUid() == fileBeingProcessed.longValue())
            {
                fitFile = fileKey;
            }
        }

        if (fitFile != null)
        {
            // Moving the file from processedFiles to failures means a later recordFileSync for
            // this UID finds nothing, and the next reportFailures includes the file.
            processedFiles.remove(fitFile);
            failures.add(new FitFileRecord(fitFile, error));
        }
    }

    /**
     * Convenience wrapper to persist to database
     */
    public void reportFailures()
    {
        // Nothing in this class removes records from failures, so each call passes every record
        // gathered so far to saveFitFileData, in the order they were added.
        failures.stream().forEach(fileInsertCapability::saveFitFileData);
    }

    /**
     * Adds a sync processor. The Utility method processFiles(List fitFiles) delegates the fit file
     * data to this processor.
     *
     * @param processor sync processor to add
     */
    public void addProcessor(final AsyncCommand<SD> processor)
    {
        logger.debug("setProcessor(SyncProcessor.class = %s)", new Object[]{processor.getClass().getSimpleName()});
        // Processors run in the order they were added, both for handleFile and for start.
        processors.add(processor);
    }

    /**
     * Process the given fit file on top of the current processData.
     *
     * @param fitFile {@link FitFile} to process.
     * @param count   Count of number of files we have processed.
     */
    protected Throwable processFile(FitFile fitFile, int count)
    {
        // A new Decoder and MessageBroadcaster are made for each file, so state checked below,
        // such as hasInvalidFileSize, never carries over from the previous file.
        Decoder fitDecoder = new Decoder();
        MessageBroadcaster fitBroadcaster = new MessageBroadcaster(fitDecoder);
        processingState.report(FileProcessor.ProcessingState.PROCESSOR_SETUP.forFile(count));
        // Every processor gets the default time zone, the file UID through setDelay, and a
        // handleFile call before any content is read.
        for (AsyncCommand<SD> processor : processors)
        {
            processor.setTimeZone(TimeZone.getDefault());
            processor.setDelay(fitFile.getUid());
            handleFile(fitBroadcaster, fitFile, processor);
        }

        processingState.report(FileProcessor.ProcessingState.PROCESSOR_SETUP_DONE.forFile(count));

        // broadcast the messages in fit file
        byte[] content = null;
        try
        {
            content = fitFile.getContent();

            if (fitFile.compressed())
            {
                processingState.report(FileProcessor.ProcessingState.DECOMPRESSING.forFile(count));
                content = decompress(content);
            }
            // first verify it is a valid file given the file header
            if (!new Decoder().isValidFit(new ByteArrayInputStream(content)))
            {
                // The header check and the integrity check each run on their own Decoder over a
                // new stream, so fitDecoder first reads the content during the broadcast.
                throw new DataIoException("File is not valid FIT file at parsing time.");
            }

            // then if was already uncompressed, can perform checksum check
            if (!fitFile.compressed() && !new Decoder().checkIntegrity(new ByteArrayInputStream(content)))
            {
                throw new DataIoException("FIT file is corrupted per FIT decoder.");
            }
            processingState.report(FileProcessor.ProcessingState.BROADCASTING.forFile(count));
            fitBroadcaster.broadcast(new ByteArrayInputStream(content));
        } catch (DataIoException ex)
        {
            // The broadcast is retried once, on the same content and broadcaster after
            // prepareRetry, and only when fitDecoder flags an invalid file size. A successful
            // retry reports recovery and falls through to BROADCAST_DONE; a failed one returns its
            // exception.
            if (fitDecoder.hasInvalidFileSize())
            {
                logger.warn5("Invalid FIT file size in header. Trying again.");
                fitDecoder.prepareRetry();
                try
                {
                    fitBroadcaster.broadcast(new ByteArrayInputStream(content));
                    processingState.reportRecovered(ex);
                } catch (Exception exDecode)
                {
                    return exDecode;
                }
            } else
            {
                logger.errorWithCause("Fit file failed to parse", ex);

                return ex;
            }
        } catch (DataFormatException ex)
        {
            logger.errorWithCause("Fit file failed to decompress", ex);
            return ex;
        } catch (Exception ex)
        {
            // This also catches runtime exceptions, such as the one decompress raises for input
            // shorter than the header and marker.
            logger.errorWithCause("Some other FIT Parsing Exception occurred", ex);
            return ex;
        }
        processingState.report(FileProcessor.ProcessingState.BROADCAST_DONE.forFile(count));

        // The earliest and latest times reported by any processor are only logged. When no time is
        // non-null, getMax gives Long.MIN_VALUE and getMin gives Long.MAX_VALUE.
        LongSummaryStatistics stats = new LongSummaryStatistics();
        for (AsyncCommand processor : processors)
        {
            Long start = processor.getStartTime();
            Long stop = processor.getEndTime();

            if (start != null)
            {
                stats.accept(start);
            }

            if (stop != null)
            {
                stats.accept(stop);
            }
        }

        long max = stats.getMax();
        long min = stats.getMin();

        logger.debugWithFlag("Wellness Proc Done! address=%s, fitFile=%d, maxTimestamp=%d, minTimestamp=%d",
            new Object[]{macAddress,
            fitFile.getStartTimestamp(),
            max,
            min},
            true);

        for (AsyncCommand processor : processors)
        {
            // Processors start only after a successful broadcast, because every failure path above
            // returns before this loop.
            processor.start();
        }

        return null;
    }


    /**
     * Inflates the zlib-compressed body of a file, keeping its header.
     *
     * @param fileData compressed file data
     * @return the header followed by the inflated body
     * @throws DataFormatException if the body cannot be inflated or ends before the compressed stream is complete
     */
    public static byte[] decompress(byte[] fileData) throws DataFormatException
    {

        // the header is kept as is, the marker after it is skipped
        byte[] header = Arrays.copyOfRange(fileData, 0, HEADER_LENGTH);
        // The content begins after the 14-byte header and the 15 marker bytes, at offset 29, and
        // only the marker's length is used. fileData shorter than 29 bytes makes copyOfRange throw
        // IllegalArgumentException.
        byte[] content = Arrays.copyOfRange(fileData, HEADER_LENGTH + HEADER_MARKER.length, fileData.length);

        Inflater dc = new Inflater();
        dc.setInput(content, 0, content.length);
        byte[] result = header;
        byte[] buf = new byte[1024];
        while (!dc.finished())
        {
            int read;
            try
            {
                read = dc.inflate(buf);
                // Zero output while the inflater wants more input or a dictionary means the stream
                // was cut short. Without this check the loop would spin forever, for example on
                // content with no bytes at all.
                if (read == 0 && !dc.finished() && (dc.needsInput() || dc.needsDictionary()))
                {
                    throw new DataFormatException("Compressed data ended before the end of the stream.");
                }
            } catch (DataFormatException ex)
            {
                // end releases the inflater's native memory on the error path as well as after the
                // loop.
                dc.end();
                throw ex;
            }
            // Bytes.concat builds a new array every round, so result holds the header plus
            // everything inflated so far.
            result = Bytes.concat(result, Arrays.copyOfRange(buf, 0, read));
        }
        dc.end();
        return result;
    }


    // ===========================
    // ====== ABSTRACT LOGIC =====
    // ===========================

    /**
     * Hook called before each file is processed.
     */
    abstract void prepare();

    /**
     * Creates the sync data for the file just processed.
     */
    abstract SD createSyncData() throws SyncException;


    /**
     * Hook called for each processor before the file is broadcast.
     */
    abstract protected void handleFile(MessageBroadcaster fitBroadcaster, FitFile fitFile, AsyncCommand<SD> processor);

    /**
     * Builds the processing result.
     */
    abstract public PR buildResult(long fileHandle, FitFileStore.FitFileListener fitFileListener, Persistence.FitFileApi fitFileApi,
                                   Consumer<Integer> statusListener);
}
