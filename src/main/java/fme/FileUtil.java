package fme;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.StandardCopyOption;

/**
 * File copy and delete for the temporary folder and the update (fmeMain).
 */
class FileUtil
{
	/** Copies the file from onto to, replacing it. */
	static void copy(File from, File to) throws IOException
	{
		Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
	}

	/** Deletes the file, or the folder with everything inside it (links are removed, not followed). */
	static void delete(File f) throws IOException
	{
		// A link to a folder is not a directory here, so only the link is deleted and its target
		// is left alone.
		if (Files.isDirectory(f.toPath(), LinkOption.NOFOLLOW_LINKS)) {
			File[] list = f.listFiles();
			// When the folder cannot be listed its children are skipped, and deleteIfExists then
			// fails if the folder is not empty.
			if (list != null) for (int i = 0; i < list.length; i++) delete(list[i]);
		}
		Files.deleteIfExists(f.toPath());
	}
}
