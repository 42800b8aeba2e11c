/*
 * Builds one read-only directory record from a single ! separated line, and offers no setters
 * afterwards. The fields come in the order directory, host name, components, permission, owner,
 * collection policy and collect-all flag.
 */
package oracle.tfa.rest.model;

import java.util.List;

import oracle.tfa.rest.util.TFALogger;

public class TFADirectories extends TFAModel {
	private String hostname;
	private String directory;
	private List<String> components;
	private String permission;
	private String owner;
	private String collectionPolicy;
	private boolean collectAll;

	public TFADirectories() {

	}

	public TFADirectories(String data) {
		// Null or empty data leaves every field null and collectAll false; otherwise at least
		// seven fields are expected.
		if (data != null && data.length() > 0) {
			TFALogger.logger.trace("Constructor Arg : " + data);
			String[] all = data.split("!");

			TFALogger.logger.trace("all[0] : " + all[0]);
			this.directory = all[0];

			TFALogger.logger.trace("all[1] : " + all[1]);
			this.hostname = all[1];

			TFALogger.logger.trace("all[2] : " + all[2]);
			// Components go through toList, so "[a, b]" becomes the list [a, b].
			this.components = toList(all[2].trim());

			TFALogger.logger.trace("all[3] : " + all[3]);
			this.permission = all[3];

			TFALogger.logger.trace("all[4] : " + all[4]);
			this.owner = all[4];

			TFALogger.logger.trace("all[5] : " + all[5]);
			this.collectionPolicy = all[5];

			TFALogger.logger.trace("all[6] : " + all[6]);
			// parseBoolean gives true only for "true" in any letter case; anything else is false.
			this.collectAll = Boolean.parseBoolean(all[6]);
		}
	}

	public String getHostname() {
		return hostname;
	}

	public String getDirectory() {
		return directory;
	}

	public List<String> getComponents() {
		return components;
	}

	public String getPermission() {
		return permission;
	}

	public String getOwner() {
		return owner;
	}

	public String getCollectionPolicy() {
		return collectionPolicy;
	}

	public boolean isCollectAll() {
		return collectAll;
	}

}
