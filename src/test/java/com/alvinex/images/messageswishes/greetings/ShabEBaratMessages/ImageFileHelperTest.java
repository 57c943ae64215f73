/*
 * Checks that ImageFileHelper.newImagePath leaves ImageFileHelper.directory existing as a folder
 * and returns a .jpg path in it that no file uses yet. Once that file is created, a second call
 * must return a different path that is still unused.
 */
package com.alvinex.images.messageswishes.greetings.ShabEBaratMessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageFileHelperTest {

	@Test
	public void newImagePathIsAFreshJpgInItsFolder() throws Exception {
		File first = new File(ImageFileHelper.newImagePath());
		assertTrue(new File(ImageFileHelper.directory).isDirectory());
		assertEquals(new File(ImageFileHelper.directory), first.getParentFile());
		assertTrue(first.getName().endsWith(".jpg"));
		assertFalse(first.exists());

		// Because createNewFile returns true, the first path was really free.
		assertTrue(first.createNewFile());
		File second = new File(ImageFileHelper.newImagePath());
		assertNotEquals(first, second);
		assertFalse(second.exists());
	}
}
