/*
 * Declares file operations on a connected device, extending SegmentRecorder: listing files,
 * fetching data, extracting a file to a local File, archiving by path and mapping type bytes to
 * names. Results come back through callback interfaces, each with a success path and an error or
 * failure path, instead of return values.
 */
package com.garmin.health;

import com.garmin.android.gfdi.filetransfer.RemoteFile;

import java.io.File;
import java.util.List;

public interface RemoteFileTransfer extends SegmentRecorder {

   public interface ListCallback  {
      void onList(List<RemoteFile> list);
      void onError(String reason);
   }

   public interface TextCallback {
      void onFailure(String path, String errorMessage);
      void onSuccess(String path);
   }

   /**
    * This callback has no onError method; completion and failure are its only outcomes.
    */
   public interface FileCallback {
      void onProgress(String path, long progress);
      void onComplete(String path, File file);
      void onFailure(String path, String errorMessage);
   }

   public interface DataCallback {
      void onProgress(long current, long total);
      void onData(byte[] dataBytes);
      void onError(String reason);
   }

   byte[] getSupportedFitSubTypes();
   void fetchFileData(DataCallback listener);
   String resolveGarminDeviceFileType(byte dataType);
   void archiveFile(String path, TextCallback callback);
   void listFiles(final byte filter, final byte[] data, final ListCallback callback);
   /**
    * Two extractFile forms: this one selects the file by an int type and a custom path, the next
    * by its path alone.
    */
   void extractFile(final int type, final File file, final String customPath, final FileCallback callback);
   void extractFile(final String path, final File file, final FileCallback callback);
   void listPendingUploadFiles(byte[] fileSubTypesFilter, final ListCallback callback);

}
