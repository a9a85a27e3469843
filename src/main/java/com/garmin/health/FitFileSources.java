/*
 * Adapts a FitFile to FileContent through an anonymous class that asks the file on every call; a
 * null file gives null.
 */
package com.garmin.health;

import com.garmin.health.database.dtos.FitFile;

public final class FitFileSources {
   public static final FileContent of(FitFile file) {
      return wrap(file);
   }

   private static final FileContent wrap(final FitFile file) {
      return (FileContent)(file != null ? new FileContent() {
         @Override
         public long getStartTimestamp() {
            return file.getStartTimestamp();
         }

         @Override
         public boolean isCompressed() {
            return file.compressed();
         }

         @Override
         public byte[] getContent() {
            return file.getContent();
         }

         @Override
         public String getKey() {
            // The key is the start timestamp and the name is the uid, each turned into a string,
            // so files sharing a start timestamp share a key.
            return String.valueOf(file.getStartTimestamp());
         }

         @Override
         public String getName() {
            return String.valueOf(file.getUid());
         }
      } : null);
   }
}
