/*
 * Unchecked exception for I/O failures, either wrapping an IOException as its cause or carrying a
 * message.
 */
package com.garmin.health;

import java.io.IOException;

public class DataIoException extends RuntimeException {
	
	private static final long serialVersionUID = 970213851171816735L;

	public DataIoException() {
		super();
	}
	
	public DataIoException(IOException e) {
		super(e);
	}
	
	public DataIoException(String message) {
		super(message);
	}

}
