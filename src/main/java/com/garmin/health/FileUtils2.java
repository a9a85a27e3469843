package com.garmin.health;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

/**
 * File utilities.
 */
public class FileUtils2 {

    /**
     * Copy a file to a new location, overwriting an existing file if necessary.
     * @return true if the copy succeeded; false otherwise.
     */
    public static boolean copyFile(File srcFile, File destFile) {
        boolean result = false;
        if (srcFile != null && destFile != null) {
            InputStream ins = null;
            try {
                ins = new FileInputStream(srcFile);
                // Returns whatever copyStreamToFile reports, which is true only when the write
                // completed.
                result = copyStreamToFile(ins, destFile);
            } catch (IOException ignore) {
                // ignore
            } finally {
                // Closing the source is this method's job; copyStreamToFile leaves the stream
                // open.
                try {
                    if (ins != null) {
                        ins.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
        // False when an argument is null, the source file cannot be opened or the copy fails.
        return result;
    }

    /**
     * Recursively delete all files within the specified directory.
     * The given file argument can be a file or directory.
     */
    public static void deleteRecursively(File fileOrDir) {
        // The argument must be non-null; a null reference throws here.
        if (fileOrDir.isDirectory()) {
            // list() returns null when the directory cannot be read; then only the delete is tried.
            String[] entries = fileOrDir.list();
            if (entries == null || entries.length == 0) {
                // The directory is empty, so delete it.
                fileOrDir.delete();
                // Printed even if delete() returned false, so the message does not prove the entry
                // is gone.
                System.out.println("Directory is deleted : "
                        + fileOrDir.getAbsolutePath());

            } else {
                // List all files is the directory.
                String files[] = fileOrDir.list();
                // Recursion depth equals the nesting depth of the tree.
                for (String temp : files) {
                    File fileDelete = new File(fileOrDir, temp);
                    deleteRecursively(fileDelete);
                }

                // Check the directory again; if empty then delete it.
                if (fileOrDir.list().length == 0) {
                    // Only an emptied directory is removed; if any child failed to delete, the
                    // directory stays and nothing is reported.
                    fileOrDir.delete();
                    System.out.println("Directory is deleted : "
                            + fileOrDir.getAbsolutePath());
                }
            }
        } else {
            // If it is a file, delete it.
            fileOrDir.delete();
            // Also reached for a path that does not exist, since isDirectory() is false for it.
            System.out.println("File is deleted : "
                    + fileOrDir.getAbsolutePath());
        }
    }

    /**
     * Read bytes from the specified file.
     * @return bytes from the file; null on error.
     */
    public static byte[] readBytes(File srcFile) {
        // Stays null for a null argument or any read error, so callers must tell null apart from
        // an empty array for an empty file.
        byte[] result = null;
        if (srcFile != null) {
            FileInputStream ins = null;
            ByteArrayOutputStream buf = null;
            try {
                ins = new FileInputStream(srcFile);
                buf = new ByteArrayOutputStream();
                // Reads in 4096-byte chunks; a 10000-byte file takes three reads (4096, 4096,
                // 1808).
                byte[] temp = new byte[4096];
                int b;
                while ((b = ins.read(temp)) != -1) {
                    // Only the b bytes just read are valid; the rest of temp may hold data from an
                    // earlier chunk.
                    buf.write(temp, 0, b);
                }
                buf.flush();
                result = buf.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (ins != null) {
                        ins.close();
                    }
                } catch (IOException ignored) {
                }
                // Closing a ByteArrayOutputStream has no effect, so this only keeps the cleanup
                // uniform.
                try {
                    if (buf != null) {
                        buf.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
        return result;
    }

    /**
     * Read text from the specified file.
     * @return text from the file; null on error.
     */
    public static String readText(File srcFile) {
        // Null means a null argument or a read error; an empty file yields an empty string.
        String result = null;
        if (srcFile != null) {
            BufferedReader reader = null;
            StringBuilder buf = new StringBuilder();
            try {
                // FileReader decodes with the platform default charset.
                reader = new BufferedReader(new FileReader(srcFile));
                String line;
                while ((line = reader.readLine()) != null) {
                    buf.append(line);
                    // Every line, including the last, gets a trailing newline, so "a\r\nb" with no
                    // final newline comes back as "a\nb\n".
                    buf.append("\n");
                }
                result = buf.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
        return result;
    }

    /**
     * Copy a stream to a new file, overwriting an existing file if necessary.
     * @return true if both arguments are non-null and the copy succeeded; false otherwise.
     */
    public static boolean copyStreamToFile(InputStream ins, File destFile) {
        // The stream is only read, never closed; the caller owns it.
        boolean result = false;
        if (ins != null && destFile != null) {
            /*
             * Delete the destination file (if necessary) and create a new one.
             * Copy the input stream to "destFile".
             */
            FileOutputStream outs = null;
            try {
                if (destFile.exists()) {
                    // The result of delete() is ignored; the FileOutputStream below truncates the
                    // file anyway.
                    destFile.delete();
                }
                outs = new FileOutputStream(destFile);
                int b;
                byte[] temp = new byte[4096];
                // Loops until read returns -1; a read of 0 bytes writes nothing and continues.
                while ((b = ins.read(temp)) >= 0) {
                    outs.write(temp, 0, b);
                }
                outs.flush();
                // Set only once the whole stream was written.
                result = true;
            } catch (Exception e) {
                // Any failure, including a missing parent directory, is only printed and may leave
                // a partial file.
                e.printStackTrace();
            } finally {
                if (outs != null) {
                    try {
                        outs.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return result;
    }

    /**
     * Write the specified bytes to a new file, overwriting an existing file if necessary.
     * @param append Specifies whether or not to append to an existing file; if true and file
     *               exists, then not overwritten.
     * @return true if the bytes were written; false otherwise.
     */
    public static boolean writeBytes(byte[] bytes, File destFile, boolean append) {
        // Set to true only after a successful write.
        boolean result = false;
        if (bytes != null && destFile != null) {
            /*
             * Delete the destination file (if necessary) and create a new one.
             * Write the bytes to "destFile".
             */
            FileOutputStream outs = null;
            try {
                // When appending, the existing file is kept and bytes go to its end; otherwise the
                // old file is dropped first.
                if (!append && destFile.exists()) {
                    destFile.delete();
                }
                outs = new FileOutputStream(destFile, append);
                outs.write(bytes);
                outs.flush();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (outs != null) {
                    try {
                        outs.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return result;
    }

    /**
     * Compute CRC-32 of the specified file.
     * @return CRC-32 value; -1 on error.
     */
    public static long computeCrc32(File file) {
        // -1 cannot be a CRC-32 value, since getValue() only yields 0 to 0xFFFFFFFF, so it marks
        // an error without ambiguity.
        long result = -1L;
        if (file != null) {
            CRC32 crc32 = new CRC32();
            InputStream ins = null;
            try {
                ins = new CheckedInputStream(new FileInputStream(file), crc32);
                byte[] buf = new byte[4096];
                // The buffer contents are discarded; only the checksum updated while reading
                // matters.
                while (ins.read(buf) >= 0) {
                    // reading through the checked stream updates the checksum
                }
                // Covers the whole file because the loop ran to end of stream; an empty file gives
                // 0.
                result = crc32.getValue();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (ins != null) {
                    try {
                        ins.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return result;
    }
}
