/*
 * Lets a caller check availability and obtain a Callable that yields a File.
 */
package com.garmin.health;

import java.io.File;
import java.util.concurrent.Callable;

public interface FileSource {
	boolean isAvailable();

	Callable<File> getFileCallable();
}
