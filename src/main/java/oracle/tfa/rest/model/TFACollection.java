package oracle.tfa.rest.model;

/**
 * <ul>
 * <li>File Name : TFACollection.java</li>
 * <li>Description : This class is a diagnostic collection of TFA. TFA
 * sends it as the line id!requestedHost!tag!zipFileName!collectionTime,
 * where tag is the folder of the collection's zip and collectionTime is 0
 * while the collection runs, e.g.
 * 20261201100000node1!node1!/u01/tfa/repository/TFA_DEF_TAG_20261201100000!TFA_DEF_ZIP_20261201100000.zip!1764583200000</li>
 * </ul>
 */
public class TFACollection extends TFAModel {
	private String id;
	private String requestedHost;
	private String tag;
	private String zipFileName;
	private long collectionTime;

	public TFACollection(String data) {
		String[] all = data.split("!");
		this.id = all[0];
		this.requestedHost = all[1];
		this.tag = all[2];
		this.zipFileName = all[3];
		this.collectionTime = Long.parseLong(all[4].trim());
	}

	public String getId() {
		return id;
	}

	public String getTag() {
		return tag;
	}

	public String getZipFileName() {
		return zipFileName;
	}

	public long getCollectionTime() {
		return collectionTime;
	}
}
