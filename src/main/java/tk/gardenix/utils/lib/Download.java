package tk.gardenix.utils.lib;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/*
 * Downloads an url into a file
 */
public class Download {
	public static void Download(String url, File target) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			// Without REPLACE_EXISTING, Files.copy throws when the target file already exists.
			Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
