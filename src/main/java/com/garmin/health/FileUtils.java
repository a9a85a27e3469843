/*
 * Static helpers for deleting file trees, copying streams and files, writing bytes, reading files
 * as bytes or text, and checksumming files. Most methods report failure through their result
 * (false, null or -1) instead of throwing, usually printing the caught exception's stack trace.
 * copyFile builds on copyStreamToFile, and computeChecksum feeds each byte to Decoder.crc. Each
 * stream a method opens itself is closed in a finally block, with close errors ignored.
 */
package com.garmin.health;

import java.io.BufferedInputStream;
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
 * File utility functions.
 */
@Deprecated
public class FileUtils
{
    /**
     * Deletes the given file, or the given directory with all its children
     *
     * @param curFile The file to be removed
     */
    public static void deleteRecursively(File curFile)
    {
        // Directories are emptied depth-first before they are deleted, because File.delete only
        // removes an empty directory.
        if (curFile.isDirectory())
        {
            String[] entries = curFile.list();
            // list() gives null when the directory cannot be read; that case, like an empty
            // directory, goes straight to delete.
            if (entries == null || entries.length == 0)
            {
                curFile.delete();
                System.out.println("Directory is deleted : " + curFile.getAbsolutePath());
            }
            else
            {
                // Get all files in children recursively
                for (String name : curFile.list())
                {
                    // Recursion handles nested directories: each child deletes itself or its own
                    // subtree first.
                    deleteRecursively(new File(curFile, name));
                }

                // Delete the directory once all its children are deleted
                if (curFile.list().length == 0)
                {
                    // The directory is removed only when every child is gone; otherwise it is left
                    // in place and no error is reported.
                    curFile.delete();
                    System.out.println("Directory is deleted : " + curFile.getAbsolutePath());
                }
            }
        }
        else
        {
            // Plain files and paths that do not exist both reach this branch; delete's boolean
            // result is ignored.
            curFile.delete();
            System.out.println("File is deleted : " + curFile.getAbsolutePath());
        }
    }

    /**
     * Copy a stream to a file.
     */
    public static boolean copyStreamToFile(InputStream inputStream, File dest)
    {
        // A true result means both arguments were non-null and the copy completed without
        // throwing.
        boolean ret = false;
        if ((inputStream != null) && (dest != null))
        {
            ret = true;
            FileOutputStream fileOut = null;
            try
            {
                if (dest.exists())
                {
                    // If destination already exists, delete the old one
                    dest.delete();
                }

                fileOut = new FileOutputStream(dest);
                byte[] buffer = new byte[4096];
                int rc;

                // The input stream is read until read returns -1 but is not closed here; the
                // caller keeps ownership of it.
                while ((rc = inputStream.read(buffer)) >= 0)
                {
                    fileOut.write(buffer, 0, rc);
                }
                fileOut.flush();
            }
            catch (Exception e)
            {
                ret = false;
                e.printStackTrace();
            }
            finally
            {
                if (fileOut != null)
                {
                    try
                    {
                        fileOut.close();
                    }
                    catch (IOException e)
                    {
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Write bytes to a file.
     */
    public static boolean writeBytesToFile(byte[] data, File file, boolean append)
    {
        // A null array or file returns false without touching disk. With append false the old file
        // is removed and the file ends up holding only data; with append true the bytes go after
        // the existing contents.
        if (data != null && file != null)
        {
            FileOutputStream fileOut = null;
            try
            {
                if (!append && file.exists())
                {
                    file.delete();
                }
                fileOut = new FileOutputStream(file, append);
                fileOut.write(data);
                fileOut.flush();
                // Returns true once the data has been written and flushed.
                return true;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (fileOut != null)
                {
                    try
                    {
                        fileOut.close();
                    }
                    catch (IOException e)
                    {
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns a crc32 checksum for given file.
     */
    public static long computeCrc32(File file)
    {
        // -1 marks a null file or a read failure; CRC32.getValue is an unsigned 32-bit value held
        // in a long, so a real checksum is never negative and never equals -1.
        long checksum = -1;
        if (file != null)
        {
            CRC32 crc32 = new CRC32();
            InputStream in = null;
            try
            {
                in = new CheckedInputStream (new FileInputStream(file), crc32);
                byte[] buffer = new byte[4096];
                // The body is empty because CheckedInputStream updates crc32 with every byte read;
                // the loop only drains the file.
                while (in.read(buffer) >= 0)
                {
                    // calculate checksum of the file
                }
                checksum = crc32.getValue();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (in != null)
                {
                    try
                    {
                        in.close();
                    }
                    catch (IOException e) { }
                }
            }
        }
        return checksum;
    }

    /**
     * Returns a checksum over the first {@code length} bytes of the given file,
     * or -1 if the file could not be read.
     */
    public static long computeChecksum(File file, long length)
    {
        InputStream in = null;
        try
        {
            in = new BufferedInputStream(new FileInputStream(file));
            // Example: with length 3 on a 10-byte file, bytes 0, 1 and 2 are folded in turn, each
            // Decoder.crc call taking the running value and the next byte.
            int count = 0;
            int checksum = 0;
            int value;

            // The loop stops at end of file or after length bytes, whichever comes first; a length
            // of 0 or less returns 0 without folding any byte.
            while ((value = in.read()) != -1 && count < length)
            {
                checksum = Decoder.crc(checksum, (byte) value);
                count++;
            }
            return checksum;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e) { }
            }
        }
        return -1;
    }

    /**
     * Read the full contents of a file and return bytes.
     */
    public static byte[] readFileBytes(File file)
    {
        // null is returned both for a null file and for any read error, so the two cannot be told
        // apart from the result; an empty file gives an empty array.
        byte[] bytes = null;
        if (file != null)
        {
            ByteArrayOutputStream out = null;
            FileInputStream in = null;
            try
            {
                in = new FileInputStream(file);
                out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int rc;

                while ((rc = in.read(buffer)) != -1)
                {
                    out.write(buffer, 0, rc);
                }
                out.flush();
                bytes = out.toByteArray();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (in != null)
                {
                    try
                    {
                        in.close();
                    }
                    catch (IOException e) { }
                }
                if (out != null)
                {
                    try
                    {
                        out.close();
                    }
                    catch (IOException e) { }
                }
            }
        }
        return bytes;
    }

    /**
     * Read the full contents of a file and return string.
     */
    public static String readFileText(File file)
    {
        String contents = null;
        if (file != null)
        {
            BufferedReader reader = null;
            StringBuilder builder = new StringBuilder();

            try
            {
                String tmpStr;
                reader = new BufferedReader(new FileReader(file));
                // readLine strips line terminators and each line gets "\n" back, so CRLF files
                // come out with LF only, a newline is added after the last line even if the file
                // lacked one, and an empty file yields an empty string.
                while ((tmpStr = reader.readLine()) != null)
                {
                    builder.append(tmpStr);
                    builder.append("\n");
                }
                contents = builder.toString();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                if (reader != null)
                {
                    try
                    {
                        reader.close();
                    }
                    catch (IOException e) { }
                }
            }
        }
        return contents;
    }

    /**
     * Copy source file to the destination file.
     */
    public static boolean copyFile(File source, File destination)
    {
        // Returns false for null arguments or when the source cannot be opened; otherwise returns
        // copyStreamToFile's result. The source stream is closed here because copyStreamToFile
        // leaves its input open.
        boolean ret = false;
        if ((source != null) && (destination != null))
        {
            InputStream inputStream = null;
            try
            {
                inputStream = new FileInputStream(source);
                ret = copyStreamToFile(inputStream, destination);
            }
            catch (IOException e)
            {
            }
            finally
            {
                if (inputStream != null)
                {
                    try
                    {
                        inputStream.close();
                    }
                    catch (IOException e) { }
                }
            }
        }
        return ret;
    }
}
