/*
 * Keeps user names and passwords as a properties map, loaded from tfarest.wallet under the TFA
 * home when the single shared instance is first built, and rewritten to that file after each
 * change. Reads and changes synchronize on the instance so that file writes don't interleave.
 */
package oracle.tfa.rest.util;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * <ul>
 * <li>File Name : TFARestWallet.java</li>
 * <li>Description : This class keeps the TFA REST users and their
 * passwords in the file tfarest.wallet of the TFA home.</li>
 * </ul>
 */
public class TFARestWallet {
	private static TFARestWallet instance;
	private final File walletFile = new File(Properties.getTFAHome(), "tfarest.wallet");
	private final java.util.Properties users = new java.util.Properties();

	private TFARestWallet() {
		// A missing or unreadable file leaves the map empty; the read error is only logged.
		if (walletFile.exists()) {
			try (Reader reader = new FileReader(walletFile)) {
				users.load(reader);
			} catch (Exception e) {
				TFALogger.logger.error("Unable to read " + walletFile + " : " + e.getMessage());
			}
		}
	}

	public static synchronized TFARestWallet getInstance() {
		if (instance == null) {
			instance = new TFARestWallet();
		}
		return instance;
	}

	public synchronized boolean addProperty(String name, String value) {
		if (name == null || value == null) {
			return false;
		}
		users.setProperty(name, value);
		// If the save fails, the new value stays in memory, so getProperty returns it even though
		// the file lacks it.
		return save();
	}

	public synchronized boolean removeProperty(String name) {
		// An absent name returns false without writing, since && skips save.
		return users.remove(name) != null && save();
	}

	public synchronized String getProperty(String name) {
		return name == null ? null : users.getProperty(name);
	}

	private boolean save() {
		try (Writer writer = new FileWriter(walletFile)) {
			users.store(writer, "TFA REST users");
			return true;
		} catch (Exception e) {
			TFALogger.logger.error("Unable to write " + walletFile + " : " + e.getMessage());
			return false;
		}
	}
}
