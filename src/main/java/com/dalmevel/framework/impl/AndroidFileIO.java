/*
 * Reads and writes named files in the app's private files folder.
 */
package com.dalmevel.framework.impl;

import android.content.Context;

import com.dalmevel.framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The game's files, kept in the app's private files folder.
 */
public class AndroidFileIO implements FileIO {
	File directory;

	public AndroidFileIO(Context context) {
		directory = context.getFilesDir();
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		// A missing file throws FileNotFoundException, an IOException, which Settings.load and
		// ToAnanseScreen.loadBest treat as no value.
		return new FileInputStream(new File(directory, fileName));
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		// Replaces the file's contents rather than appending to them.
		return new FileOutputStream(new File(directory, fileName));
	}
}
