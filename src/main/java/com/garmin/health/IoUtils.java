package com.garmin.health;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assistant for dealing with streams and buffers
 */
public class IoUtils {
	@SuppressWarnings("FieldCanBeLocal")
	private static final String TAG = "IOAssistant";

	private static final int DEFAULT_BUFFER_SIZE = 4096;

	private IoUtils() {}

	/**
	 * Close the given Closeable
	 * <p>
	 * Any IOException is logged and returned instead of being thrown.
	 *
	 * @param closeable the Closeable to be closed.
	 *
	 * @return the IOException if any, or null if closed without issue.
	 */
	public static IOException closeQuietly(Closeable closeable) {
		try {
			// A null closeable throws NullPointerException, which is not caught here.
			closeable.close();
			return null;
		}
		catch (IOException e) {
			Log.e(TAG, "Error while closing", e);
			return e;
		}
	}

	/**
	 * Reads to end of stream then attempts to close the given InputStream.
	 *
	 * @param inputStream the InputStream
	 *
	 * @return the IOException if any, or null if read and closed without issue.
	 */
	public static IOException drainAndClose(InputStream inputStream) {
		if (inputStream == null) {
			return null;
		}

		// Skips in 4096-byte steps until a short skip; note that a short skip does not guarantee
		// end of stream.
		while (true) {
			try {
				long skipped = inputStream.skip(DEFAULT_BUFFER_SIZE);
				if (skipped != DEFAULT_BUFFER_SIZE) {
					break;
				}
			}
			catch (IOException e) {
				Log.e(TAG, "Error while reading to end of stream", e);
				// On a skip failure the stream is left open and the read error is returned.
				return e;
			}
		}

		return closeQuietly(inputStream);
	}


	/**
	 * Flushes then attempts to close the given OutputStream.
	 *
	 * @param outputStream the OutputStream
	 *
	 * @return the IOException if any, or null if flushed and closed without issue.
	 */
	public static IOException flushAndClose(OutputStream outputStream) {
		if (outputStream == null) {
			return null;
		}

		try {
			// If flushing fails, the stream is left unclosed and the flush error is returned.
			outputStream.flush();
		}
		catch (IOException e) {
			Log.e(TAG, "Error while flushing output stream", e);
			return e;
		}

		return closeQuietly(outputStream);
	}

	/**
	 * Copy all the data from one stream to another.
	 * <p>
	 * This function *does not* close the streams you give it.
	 *
	 * @param input  The stream from which to read data
	 * @param output The stream onto which to write data
	 */
	public static void copy(InputStream input, OutputStream output) throws IOException {
		copy(input, output, DEFAULT_BUFFER_SIZE);
	}

	/**
	 * Same as {@link #copy(InputStream, OutputStream)}, with a custom buffer size.
	 */
	public static void copy(InputStream input, OutputStream output, int bufferSize) throws IOException {
		// Integer.MAX_VALUE acts as "no limit", so copying runs until end of stream.
		copyUpTo(input, output, Integer.MAX_VALUE, bufferSize);
	}

	/**
	 * Read to the expected number of bytes provided. If not enough bytes are available, EOFException is thrown.
	 *
	 * @param inputStream   the InputStream from which to read the bytes
	 * @param expectedBytes the expect number of bytes
	 *
	 * @return expected byte array
	 *
	 * @throws IOException if reading fails or fewer bytes are available.
	 */
	public static byte[] readBytes(InputStream inputStream, int expectedBytes) throws IOException {

		return readBytes(inputStream, expectedBytes, DEFAULT_BUFFER_SIZE);
	}

	/**
	 * Same as {@link #readBytes(InputStream, int)}, but with a custom buffer size.
	 */
	public static byte[] readBytes(InputStream inputStream, int expectedBytes, int bufferSize) throws IOException {
		// A negative expectedBytes makes the ByteArrayOutputStream constructor throw
		// IllegalArgumentException.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream(expectedBytes);
		int count = copyUpTo(inputStream, bytes, expectedBytes, bufferSize);
		// Fewer bytes at end of stream become an EOFException; e.g. expecting 10 with 6 available
		// reports 6.
		if (count < expectedBytes) {
			throw new EOFException("Tried to read " + expectedBytes + " bytes, but only " + count + " were available.");
		}

		return bytes.toByteArray();
	}

	/**
	 * Same as {@link InputStream#read(byte[], int, int)} but calling read() repeatedly until length has been reached.
	 *
	 * @param is the InputStream from which to read the bytes
	 * @param buf the array into which to store the data
	 * @param off the offset in buf at which to store the first byte
	 * @param length length of bytes to read
	 */
	public static int readFully(InputStream is, byte[] buf, int off, int length) throws IOException {
		int tot = 0;
		do {
			// Loops because read may return fewer bytes than requested; returns a short total on
			// end of stream.
			int n = is.read(buf, off + tot, length - tot);
			if (n == -1) {
				return tot;
			}

			tot += n;
		} while (tot < length);

		return tot;
	}

	//Copies at most maxToWrite bytes, and returns the number actually copied.
	private static int copyUpTo(InputStream input, OutputStream output, int maxToWrite, int chunkSize) throws IOException {
		byte[] buffer = new byte[chunkSize];
		int total;
		int read;
		for (total = 0; maxToWrite > total; total += read) {
			// Never asks for more than remains; e.g. a max of 10000 with chunk 4096 reads 4096,
			// 4096, then 1808.
			read = input.read(buffer, 0, Math.min(maxToWrite - total, chunkSize));
			if (read == -1) {
				break;
			}

			output.write(buffer, 0, read);
		}
		return total;
	}

}
