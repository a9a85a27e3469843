package com.garmin.health;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.android.lib.connectdevicesync.DeviceSyncManager;
import com.garmin.android.lib.connectdevicesync.SyncErrors.SyncFailureReason;
import com.garmin.health.UploadMessages.UploadMessage;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Pair;

/**
 * This is responsible for ensuring uploads to the server happen
 * Attempts to resolve any combination of swing sensor file, remote swing file
 * into single fit files so they can be uploaded
 */
public class GolfSwingServerUploadStrategy extends SyncItem {

	private static final String TAG = "GolfSwingServerUploadStrategy";
	protected static final String UPLOAD_DIR = "/upload/truswing";
	protected static final String CACHE_DIR = "/cache/truswing";
	
	protected static final int MAX_ATTEMPTS = 3;
	protected static final int RETRY_DELAY_MS = 5000;
	
	private static final int DEFAULT_TIMEOUT_SECONDS = 60;
	private static final int FLAG_NONE = 0;
	
	private static final int PENDING_AGE_MS = 30000;
	
	private static final int TYPE_NONE = 0;
	private static final int TYPE_SWING = 1;
	private static final int TYPE_REMOTE = 2;
	private static final int TYPE_MULTI = 3;
	
	private static final long UNKNOWN_TIMESTAMP = -1;

    private long lastUploadTime = 0L;
    
    // used to guarantee uploads eventually occur
    private Timer uploadTimer = null;
    private Timer pendingTimer = null;
    
    GolfSwingServerUploadStrategy(Context context) {
    	super(TAG);
    	this.context = context;
    	// create timer which will ensure uploads happen
    	startUploadTimer();
    	
    	// creating a timer to check to see if a upload file times out
    	pendingTimer = new Timer("SYNC_"+ this.getClass().getSimpleName() + "_PendingTimer");
    	startPendingTimer();
    }
    
    
    /**
     * Splits a staged file name into device, queue item, two-hex-digit type and two-hex-digit
     * subtype. A name like "12345_7_0a01x.fit" yields ["12345", "7", "0a", "01"]. If either
     * underscore is missing or fewer than four characters follow the second one, all four entries
     * stay null.
     */
    private String[] parseFileNameParts(File f) {
    	int device = 0, stype = 1, ftype = 2, ftort = 3;
		
		// expected name: <device>_<queue item>_<2 hex digits type><2 hex digits subtype>...
    	String[] values = new String[4]; // 4 values are expected
    	
    	if (f == null) {
    		return values;
    	}
    	
    	String name = f.getName();
		int f1 = name.indexOf("_");
		// When the first underscore is missing, f1 is -1, so this search starts at index 0. The
		// substring calls below then throw, and the caught exception leaves the result as nulls.
		int f2 = name.indexOf("_", f1 + 1);
		
		String[] parsed = new String[4];
		try {
			parsed[device] = name.substring(0, f1);
			parsed[stype] = name.substring(f1 + 1, f2);
			parsed[ftype] = name.substring(f2 + 1, f2 + 3);
			parsed[ftort] = name.substring(f2 + 3, f2 + 5);
			// The result is assigned only after all four substrings succeed, so callers get either
			// a full set of values or all nulls, never a partial set.
			values = parsed;
		} catch (IndexOutOfBoundsException e) {
			/* 
			 * Just checking bounds, we're fine if values 
			 * is 4 nulls. That's OK.
			 */
		}

		return values;
    }
    

	/**
	 * This scan runs immediately and then hourly. Calling this method again cancels the old timer
	 * first, so only one upload scan schedule exists at a time.
	 */
	private void startUploadTimer() {
		
		File stageDir = new File(context.getFilesDir(), UPLOAD_DIR);
		if (!stageDir.exists()) {
			stageDir.mkdirs();
		}
		final File uploadDir = stageDir;
		
		stopUploadTimer();

		// start uploading if connected
		uploadTimer = new Timer("SYNC_"+ this.getClass().getSimpleName() + "_UploadTimer");
		
		uploadTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					// Not logged in, don't bother.
					if (!ServerClient.getAuthManager().isLoggedIn()) {
						return;
					}
					
					FilenameFilter filter = new FilenameFilter() {
						public boolean accept(File dir, String name) {
							String path = name.toLowerCase();
							return path.endsWith(".fit");
						}
					};
					File[] files = uploadDir.listFiles(filter);
					if (files == null){
						return;
					}
					
					if (files.length <= 0) {
						// nothing to upload
						return;
					}
				
					for (File f : files)
					{
						try {
							
							String[] values = parseFileNameParts(f);
							// These defaults appear only in the error message when parsing fails
							// partway. Null parts from parseFileNameParts fail at the first parse.
							long deviceUint = -1;
							
							int queueItem = -1;
							
							byte fileDataType = (byte) -1;
							byte fileDataSubType = FitFileTypes.DEFAULT_SUB_TYPE;
							
							// parse
							try {
								deviceUint = Long.parseLong(values[0]);
								queueItem = Integer.parseInt(values[1]);
								// The type and subtype are parsed as hex and then narrowed to a
								// byte. For example, "ff" gives 255, which becomes -1 as a byte.
								fileDataType = (byte) Integer.parseInt(values[2], 16);
								fileDataSubType = (byte) Integer.parseInt(values[3], 16);
								

								StringBuffer sb = new StringBuffer();
								sb.append(f.getName()).append(" has been resolved to [")
									.append(deviceUint).append("/").append(queueItem)
									.append("/").append(fileDataType).append("/").append(fileDataSubType)
									.append("]");
								log.debug(sb.toString());
								
								// find the right endpoint for the given device
								DeviceSyncHandler2 proxy = DeviceSyncManager.getInstance().getGdiProxy();
								if (proxy != null) {
									String uploadEndpoint = UploadEndpointConfig2.getInstance(context).getUploadEndpoint(
											proxy, deviceUint, fileDataType, fileDataSubType);
									
									FileUploadResult fileUploadResultInstance = new FileUploadResult();
									fileUploadResultInstance.setUploadEndpoint(uploadEndpoint);
									
									if (uploadEndpoint != null) {
										log.debug("Uploading file to " + uploadEndpoint);
										// The return value and any ConnectDeviceSyncException are
										// not acted on here. An exception is logged by the
										// per-file catch, and the scan moves on to the next file.
										performUpload(f, uploadEndpoint, fileDataType, fileDataSubType, fileUploadResultInstance);
									} else {
										// couldn't determine endpoint
										log.debug("Unable to upload file.  Invalid endpoint");
									}
								} else {
									log.warn("Cannot retry upload when ISyncGdiProxy is unavailable");
									// Without a proxy, no endpoint can be found for any file in
									// this scan, so the loop stops. The next hourly run tries
									// again.
									break;
								}

							} catch (NumberFormatException nfe) {
								String message = String.format(UploadMessage.INVALID_FILE_DESCRIPTOR.getMessage(),
										f.getAbsolutePath(), deviceUint, fileDataType, fileDataSubType);
								log.error(message, nfe);
							}

						} catch (Exception e) {
							// something went wrong trying to resolve the activity file
							log.error(e.getMessage(), e);
						}
					}
	
				} catch (Throwable t) {
					// don't allow anything to kill our timer
					log.error(t.getMessage());
				}
				
				// clean up and go to sleep. As long as no one triggers another upload, our uploadDirectory
				// will be scanned in 1 hour
			}
		}, 0, 1000*60*60); // 1 hour

	}
	
	/*
	 * Starts up a timer.  
	 * Since there is the chance Swing Sensor will send a file before we know if a remote has been 
	 * paired, we will wait until that file times out before uploading the fit file, on the chance
	 * we can combine with a remote swing sensor file.
	 */
	private void startPendingTimer() {
		
		File stageDir = new File(context.getFilesDir(), UPLOAD_DIR);
		if (!stageDir.exists()) {
			stageDir.mkdirs();
		}
		
		// start uploading if connected
		if (pendingTimer == null) {
			pendingTimer = new Timer("SYNC_"+ this.getClass().getSimpleName() + "_PendingTimer");
		}
		
		// This is a one-shot task, not a repeating one. It runs PENDING_AGE_MS (30000 ms) after
		// each call, and each new pending copy calls this method again.
		pendingTimer.schedule(new TimerTask() {
			@Override
			public void run() {
					
					FileFilter filter = new FileFilter() {
						public boolean accept(File file) {
							String path = file.getAbsolutePath().toLowerCase();
							return path.endsWith(".pending");
						}
					};

					File folder = new File(context.getFilesDir() + UPLOAD_DIR);
					// listFiles returns null if the folder cannot be read, and unlike the upload
					// scan this loop has no null check.
					File[] listOfFiles = folder.listFiles(filter);

					for (File file : listOfFiles) {
						// allow x secs between writes
						if (file.lastModified() < System.currentTimeMillis() - PENDING_AGE_MS) {
							// update file name to .fit, put in upload folder and let the upload timer pick it up
							File renamed = new File(file.getAbsolutePath().replace(".pending", ".fit"));
							// The rename keeps the file in the upload directory and changes only
							// its extension, so the upload scan's ".fit" filter will pick it up.
							file.renameTo(renamed);
							log.debug("Triggering upload for pending file " + renamed.getName());
						}
					}

					// loop until its time to stop
					startUploadTimer();

			}
		}, PENDING_AGE_MS);

	}
	
	@Override
	public void clearStagingDir() {
		// The swing cache and all staged files are removed together, so that no database entry
		// points at a deleted remote or sensor file.
		SwingDatabase.getInstance2().clearCache();
		
		//clear the files
		File stagingDir = new File(context.getFilesDir() + UPLOAD_DIR);	
		File[] files = stagingDir.listFiles();
		// listFiles returns null if the directory does not exist.
		for (File f : files) {
			f.delete();
		}
		
		// close timers used to ensure proper uploading
		stopUploadTimer();
		// Both timers end up null. A later performUpload call restarts only the upload timer; the
		// pending timer is started again by a new pending copy.
		stopPendingTimer();
	}
	
	private void stopUploadTimer() {
		if (uploadTimer != null) {
			uploadTimer.cancel();
			uploadTimer.purge();
			uploadTimer = null;
			log.debug("stopGuaranteedUploadTimer: UploadTimer cancelled");
		}
	}
	
	private void stopPendingTimer() {
		if (pendingTimer != null) {
			pendingTimer.cancel();
			pendingTimer.purge();
			pendingTimer = null;
			log.debug("stopPendingTimer: pendingTimer cancelled");
		}
	}

	@Override
	public FileUploadResult doUpload(long deviceUnitId, File file, String uploadEndpoint, byte fileDataType, byte fileDataSubType, boolean permanent)
			throws ConnectDeviceSyncException {

		log.debug("Uploading file from original path: " + file.getAbsolutePath());

		FileUploadResult fileUploadResultInstance = new FileUploadResult();
		fileUploadResultInstance.setUploadEndpoint(uploadEndpoint);

		ToggleableFile workingFile;

		// Only ToggleableFile carries the enabled/disabled flag that tells sensor files from
		// remote files. Any other File gets back an empty result and no upload.
		if (file instanceof ToggleableFile) {
			workingFile = (ToggleableFile)file;
		} else {
			log.error("Invalid File object passed to uploadFile.   Should have been a GolfSwingFile");
			return fileUploadResultInstance;
		}

		String path = workingFile.getAbsolutePath();
		int index = path.lastIndexOf(File.separatorChar);
		if (index != -1) {
			String parentDirString = path.substring(0,index);
			String cacheDirString = context.getFilesDir() +
					CACHE_DIR;
			// Files outside the cache directory are moved into it. The enabled/disabled state is
			// carried over to the copy, and the original is deleted only if the copy succeeded.
			if (!parentDirString.equals(cacheDirString)) {

				// Copy the file out of the cloud files directory into the cache directory
				ToggleableFile newFile = new ToggleableFile(context.getFilesDir() + CACHE_DIR, workingFile.getName());
				if (workingFile.isEnabled()) {
					log.debug("File is a swing sensor file.");
					newFile.enable();
				} else {
					log.debug("File is a swing sensor remote file");
					newFile.disable();
				}
				
				boolean couldCopy = FileUtils2.copyFile(workingFile, newFile);
				if (couldCopy) {
					// Throw out original
					workingFile.delete();
					workingFile = newFile;
				}
			}
		}

		log.debug("Received request to upload swing data file: " + workingFile.getAbsolutePath());

		MessageBuffer messageBuffer = new MessageBuffer();

		// For some use cases we may want to parse the fit file
		FitDispatcher dispatcher = new FitDispatcher(messageBuffer);

		// Create fit file decoders
		DataItemListSource fitDataSink = null;
		try {
			AbstractDeviceFileProvider ms = (AbstractDeviceFileProvider) ServerClient.getDeviceFileProvider();
			fitDataSink = ms.createDeviceHandler();
			
			// The working file is registered on the sink so decoded items can be linked to it. The
			// sink's items are later cast to SwingDetails.
			fitDataSink.addListener(workingFile);

		} catch (Exception e) {
			log.error("Something went wrong associating Golf Swing file", e);
			fileUploadResultInstance.setException(e);
			return fileUploadResultInstance;
		}

		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(workingFile);
		} catch (IOException e) {
			log.error("Unable to open file " + workingFile.getName(), e);
		}

		if(fileInputStream == null) {
			log.error("Unable to open input file " + workingFile.getName());
			return fileUploadResultInstance; // we won't be able to read it
		}

		// Make sure file verifies, i.e. good checksum
		try {
			// The integrity check consumes the stream, so a second stream is opened below for
			// decoding.
			if (!messageBuffer.checkIntegrity(fileInputStream)) {
				// Bad checksum
				log.error("FIT file integrity failed " + workingFile.getName());
				throw new RuntimeException("FIT file integrity failed");
			}
		} catch (RuntimeException e) {
			log.error("Exception Checking File Integrity " + workingFile.getName(), e);
			return fileUploadResultInstance;
		} finally {
			try {
				fileInputStream.close();
			} catch (IOException e) {
				// Don't care
			}
		}

		log.debug("Validated integrity of file " + workingFile.getName());

		// Reopen the file input stream
		// Reset input stream pointer
		try {
			// If this reopen fails, the stream stays at the already-closed instance from the
			// integrity check, and decode is called on it.
			fileInputStream = new FileInputStream(workingFile);
		} catch (IOException e) {
			log.error("Unable to open file " + workingFile.getName(), e);
		}

		// Set data sink on decoder instance
		dispatcher.setDataSink(fitDataSink);

		try {
			// Start parsing and pushing data into the data sink
			dispatcher.decode(fileInputStream);
		} catch (DataIoException e) {
			log.error("Error decoding file " + workingFile.getName(), e);
			return fileUploadResultInstance;
		} finally {
			try {
				fileInputStream.close();
			} catch (IOException e) {
				// Don't care
			}
		}

		log.debug("Finished parsing swing file " + workingFile.getName());

		List sessionList = fitDataSink.getItems();

		// need to save swings to the database
		for (int i = 0; i < sessionList.size(); i++) {
			SwingDetails sf = (SwingDetails) sessionList.get(i);
			
			SwingDatabase.getInstance2().saveSwing(sf);
		}

		log.debug("Number of swings in file " + workingFile.getName() + "(" + sessionList.size() + ")");
		// Only single-swing files take part in sensor/remote pairing. Files with zero or several
		// swings are copied under a lowercased name and uploaded directly.
		if (sessionList.size() == 1) {
			try {
				// just one swing, it may or may not need to be altered
				log.debug("Handling single swing file " + workingFile.getName());
				fileUploadResultInstance = handleFileUpload(workingFile, (SwingDetails) sessionList.get(0), uploadEndpoint, fileDataType, fileDataSubType, fileUploadResultInstance);
			} catch (Exception e) {
				log.error("Failed to handle uploading swing file " + workingFile.getName(), e);
			}
		} else {
			// immediately upload this multi-swing file
			log.debug("Immediately uploading multi-swing file " + workingFile.getName());

			String output = context.getFilesDir() + UPLOAD_DIR;
			String fileName = workingFile.getName();
			fileName = fileName.toLowerCase();

			File uploadFile = new File(output, fileName);

			boolean couldCopy = FileUtils2.copyFile(workingFile, uploadFile);

			if (couldCopy) {
				fileUploadResultInstance = performUpload(uploadFile, uploadEndpoint, fileDataType, fileDataSubType, fileUploadResultInstance);
			}
		}

		return fileUploadResultInstance;
	}

	/**
	 * Checks to see if we have a pending remote that we can append to the 
	 * swing sensor file so that we can send in only 1 file to web service.
	 * 
	 * @param golfSwingFile = Sync Uploader file
	 */
	private FileUploadResult handleFileUpload(ToggleableFile golfSwingFile, SwingDetails sf, String uploadEndpoint, byte fileDataType, byte fileDataSubType, FileUploadResult fileUploadResultInstance) throws Exception {
		
		// get the folder to move this file to 
		boolean isSwingSensor = false;
		boolean isRemoteSensor = false;
		
		File uploadFile;
		
		log.debug("Handling file upload " + golfSwingFile.getName());
			
		// A file that is neither enabled nor disabled is returned unchanged and not uploaded.
		if (golfSwingFile.isEnabled()) {
			log.debug("This is a swing sensor file " + golfSwingFile.getName());
			isSwingSensor = true;
		} else if (golfSwingFile.isDisabled()) {
			log.debug("This is a remote swing sensor file " + golfSwingFile.getName());
			isRemoteSensor = true;
		} else {
			return fileUploadResultInstance;
		}
		
		String path = context.getFilesDir() + UPLOAD_DIR;
		String fname = golfSwingFile.getName();
		fname = fname.toLowerCase();
		uploadFile = new File(path, fname);
		
		// Looks up a stored swing near this swing's timestamp. Because this file's own swing was
		// just saved, the match may be that same swing.
		SwingDetails swingSensorFile = SwingDatabase.getInstance2().findSwingNear(sf.getTimeStamp());
				
		if (isSwingSensor) {
			
			if (swingSensorFile != null && swingSensorFile.getRemoteSwingPathFile() != null) {	

				// concat remote swing files to this file and initiate upload					
				log.debug("Found remote swing sensor data, appending and initiating upload " + golfSwingFile.getName());
				File remoteFile = new File(swingSensorFile.getRemoteSwingPathFile());
				fileUploadResultInstance = appendRemoteAndUpload(golfSwingFile, remoteFile, uploadFile, uploadEndpoint, fileDataType, fileDataSubType, fileUploadResultInstance);
				
			} else {
				
				// Without a remote match, the sensor file is parked as ".pending". The pending
				// timer uploads it alone if no remote arrives within 30 s.
				String fname2 = fname.replace(".fit", ".pending");
				File stageFile = new File(path, fname2);
				boolean couldCopy = FileUtils2.copyFile(golfSwingFile, stageFile);
				if(couldCopy) {
					log.debug("Pending this file upload waiting for S6 data " + golfSwingFile.getName());
					startPendingTimer();
				}
				
			}
			
		} else if (isRemoteSensor) {
			if(swingSensorFile != null && swingSensorFile.getSensorSwingPathFile() != null) {
				
				log.debug("Found associated swing sensor file, appending and initiating upload " + golfSwingFile.getName());
				String path2 = context.getFilesDir() + UPLOAD_DIR;
				String fname3 = golfSwingFile.getName();
				fname3 = fname3.toLowerCase();
				
				File uploadFile2 = new File(path2, fname3);
				
				File sensorFile = new File(swingSensorFile.getSensorSwingPathFile());
				fileUploadResultInstance = appendRemoteAndUpload(sensorFile, golfSwingFile, uploadFile2, uploadEndpoint, fileDataType, fileDataSubType, fileUploadResultInstance);
				
			} else {
				// A remote file without a matching sensor file is not uploaded on its own.
				log.debug("No associated swing sensor file found, so not uploading " + golfSwingFile.getName());
			}
		}
		
		return fileUploadResultInstance;

	}

	/**
	 * The upload file is the sensor file's bytes followed by the remote file's bytes. The argument
	 * order sets the byte order, and both callers pass the sensor file first.
	 */
	private FileUploadResult appendRemoteAndUpload(File sensorFile, File remoteFile, File uploadFile, String uploadEndpoint, byte fileDataType, byte fileDataSubType, FileUploadResult fileUploadResultInstance) throws Exception {

		// remove any pending copy of the sensor file
		String path = sensorFile.getName().toLowerCase();
		// Deleting the pending copy stops the pending timer from later uploading the sensor file a
		// second time on its own.
		if (path.endsWith(".fit")) {
			File pendingFile = new File(context.getFilesDir() + UPLOAD_DIR, path.replace(".fit", ".pending"));
			if (pendingFile.exists()) {
				pendingFile.delete();
			}
		}
			
		boolean couldCopy = FileUtils2.copyFile(sensorFile, uploadFile);
		if (!couldCopy) {
			log.error("Failed to copy file to upload folder");
			return fileUploadResultInstance;
		}
		
		FileInputStream sourceFileInputStream = null;
		FileOutputStream destinationFileOutputStream = null;
		
		try {
			sourceFileInputStream = new FileInputStream(remoteFile);
			destinationFileOutputStream = new FileOutputStream(uploadFile, true);

			byte[] buf = new byte[4096];
			int len;
			// If an append fails, the error is logged and the partly written file is still
			// uploaded below.
			while ((len = sourceFileInputStream.read(buf)) >= 0) {
				destinationFileOutputStream.write(buf, 0, len);
			}
			destinationFileOutputStream.flush();
		} catch (FileNotFoundException fnfe) {
			log.error("Swing Sensor Remote file not found!");
		} catch (IOException e) {
			log.error("IOException appending remote swing to file.");
		} finally {
			try {
				if (sourceFileInputStream != null) {
					sourceFileInputStream.close();
				}
			} catch (IOException ioe) { }
			
			try {
				if (destinationFileOutputStream != null) {
					destinationFileOutputStream.close();
				}
			} catch (IOException ioe) { }
		}
		
		return performUpload(uploadFile, uploadEndpoint, fileDataType, fileDataSubType, fileUploadResultInstance);
	}
	
	/**
	 * Implements the interface with the server
	 */
	private FileUploadResult performUpload(File file, String uploadEndpoint, byte fileDataType, byte fileDataSubtype, FileUploadResult fileUploadResultInstance) throws ConnectDeviceSyncException {
		log.debug("Performing upload");

		if ((file == null) || !file.isFile()) {
			String filePath = (file != null) ? file.getName() : "null";
			String message = String.format(UploadMessage.INVALID_INPUT_FILE.getMessage(), filePath);
			log.debug(message);
			throw new ConnectDeviceSyncException(SyncFailureReason.TEMP_FILE_READ_FAILED, message);
		}

		if (TextUtils.isEmpty(uploadEndpoint)){
			String message = String.format(UploadMessage.INVALID_SERVER_ENDPOINT.getMessage(), uploadEndpoint);
			log.debug(message);
			throw new ConnectDeviceSyncException(SyncFailureReason.INVALID_SERVER_ENDPOINT, message);
		}

		// This timer is the fallback for uploads that fail here: it rescans UPLOAD_DIR later, so a
		// file that is not deleted is retried after this method gives up.
		if (uploadTimer == null) {
			log.debug("Guaranteed upload timer not started.   Starting now.");
			startUploadTimer();
		}

		// check if this format is an unsupported format
		boolean unsupportedFormat = UploadEndpointConfig2.getInstance(context).isUnsupportedPair(fileDataType, fileDataSubtype);

		// The file is read once, and the same buffer is sent on every attempt.
		byte[] fileBuffer = readFileBytes(file);

		// add the list of headers
		List<Pair<String, String>> headers = UserAgent.getHeaders();

		// retry in case of failures until we have either exhausted our max attempts or the
		// upload succeeds
		boolean retry = true;
		int attempt = 1;

		FileUploadResult result = fileUploadResultInstance;

		// There are at most MAX_ATTEMPTS (3) tries, with RETRY_DELAY_MS (5 s) sleeps between them,
		// so one call can block for about 10 s plus upload time. The same result object is reused
		// on each try.
		while (retry && attempt <= MAX_ATTEMPTS) {

			// check for authentication
			if (!ServerClient.getAuthManager().isLoggedIn()) {
				String message = UploadMessage.INVALID_USER_CREDENTIAL.getMessage();
				log.debug(message);
				throw new ConnectDeviceSyncException(SyncFailureReason.INVALID_USER_CREDENTIAL, message);
			}

			lastUploadTime = System.currentTimeMillis();
			log.debug("uploadFile: Uploading " + file.getAbsolutePath() + " to " + uploadEndpoint + " (attempt #" + attempt + ")");
			
			ServerClient.getFileUploader().uploadFile(0L, file.getName(), fileBuffer, fileDataType, fileDataSubtype,
					uploadEndpoint, headers, unsupportedFormat, result);
			result.waitForResponse();

			if (result.wasSuccessful()) {
				try {
					log.debug("Handling upload result");
					// If result handling throws, the file is uploaded again on the next attempt
					// even though the server had accepted it.
					result = checkUploadResult(result, lastUploadTime, file.getName(), UNKNOWN_TIMESTAMP);
					
					//remove the file
					deleteFile(file);
					
					// set retry to false
					retry = false;
					
					// broadcast success
					GdiBroadcaster.broadcastGlobalWithPermission("com.garmin.android.lib.connectdevicesync.ACTION_GOLF_SWING_UPLOAD_STRATEGY_SUCCESS", null, "GolfSwingServerUploadStrategy", context);
					
				} catch (Exception e) {
					// something unexpected happened, needs more investigating
					retry = true;
				}
			} else {
				log.error(String.format(UploadMessage.GC_EXCEPTION.getMessage(),
						file.getName(),result.getResponseCode(), result.getException()));
				// Server failures are retried only for an IOException or an internal server error.
				// Other server failures stop without deleting the file, which leaves it for the
				// hourly scan.
				if (result.isServerFailure()) {
					// retry for IOException and internal server problem
					if ((result.getException() instanceof IOException) || result.isInternalServerError()) {
						retry = true;
					} else {
						// there is a problem with the file or WS contract
						retry = false;
					}
				} else if (result.isClientError()) {
					// remove the file
					deleteFile(file);
					// don't retry
					retry = false;
				} else {
					// retry
					retry = true;
				}
			}

			// if we're going to retry, wait a moment
			if (retry) {
				log.debug("Trying to upload " + file.getName() + " again in " + RETRY_DELAY_MS +
						"ms");
				attempt++;
				try {
					Thread.sleep(RETRY_DELAY_MS);
				} catch (InterruptedException e) {
					// no biggie
				}
			}

		}
		return result;
	}

	@Override
	protected String getStagingDirName() {
		// will not implement this method
		return null;
	}
}
