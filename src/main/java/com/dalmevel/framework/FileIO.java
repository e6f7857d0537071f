package com.dalmevel.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The game's own files, such as its settings and best scores.
 */
public interface FileIO {

	/**
	 * Throws IOException when the file can't be opened. Callers here treat that as no stored
	 * value.
	 */
	public InputStream readFile(String fileName) throws IOException;

	public OutputStream writeFile(String fileName) throws IOException;
}
