// Stand-in for Forge's net.minecraftforge.common.config.Configuration: name=value lines, # comments,
// list entries joined by ;.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Properties;

public class Configuration {

	private final File file;
	private final Properties values = new Properties();
	private final StringBuilder entries = new StringBuilder();

	public Configuration(File file) {
		this.file = file;
		if (file.exists()) {
			try (Reader reader = new FileReader(file)) {
				values.load(reader);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/**
	 * Categories are ignored, so all names share one namespace; Forge keeps them apart.
	 */
	private String get(String name, String defaultValue, String comment) {
		String value = values.getProperty(name, defaultValue);
		entries.append("# ").append(comment).append('\n').append(name).append('=').append(value).append('\n');
		return value;
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
		return Boolean.parseBoolean(get(name, String.valueOf(defaultValue), comment));
	}

	public int getInt(String name, String category, int defaultValue, int min, int max, String comment) {
		// A value that is not a number throws NumberFormatException here; Forge's getInt falls
		// back to the default.
		return Math.max(min, Math.min(max, Integer.parseInt(get(name, String.valueOf(defaultValue), comment))));
	}

	public String[] getStringList(String name, String category, String[] defaultValue, String comment) {
		return get(name, String.join(";", defaultValue), comment).split(";");
	}

	public void save() {
		try {
			file.getAbsoluteFile().getParentFile().mkdirs();
			Files.write(file.toPath(), entries.toString().getBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
