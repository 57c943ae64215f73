/*
 * Returns an absolute path for a JPEG file that does not exist yet in a fixed folder on external
 * storage, creating the folder first if it is missing. Nothing is written here.
 */
package com.alvinex.images.messageswishes.greetings.ShabEBaratMessages;

import android.os.Environment;

import java.io.File;
import java.util.Random;

public final class ImageFileHelper {
	public static final String directory = Environment.getExternalStorageDirectory() + File.separator + "father day";
	
	public static String newImagePath() {
		File folder = new File(directory);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		// The fixed seed gives every call the same number sequence, and the loop below steps past
		// any name already on disk.
		Random generator = new Random(10000);
		File imageFile = new File(folder, "image-" + generator.nextInt() + ".jpg");
		while (imageFile.exists()) {
			imageFile = new File(folder, "image-" + generator.nextInt() + ".jpg");
		}
		return imageFile.getAbsolutePath();
	}
}
