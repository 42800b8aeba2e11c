package oracle.tfa.rest.model;

/**
 * <ul>
 * <li>File Name : TFARepository.java</li>
 * <li>Description : This class is the TFA repository of one host. TFA
 * sends it as the line hostname!location!maxSizeMB!currentSizeMB!status,
 * e.g. node1!/u01/tfa/repository!10240!1024!OPEN</li>
 * </ul>
 */
public class TFARepository extends TFAModel {
	private String hostname;
	private String location;
	private long maxSizeMB;
	private long currentSizeMB;
	private String status;

	public TFARepository(String data) {
		String[] all = data.split("!");
		this.hostname = all[0];
		this.location = all[1];
		this.maxSizeMB = Long.parseLong(all[2].trim());
		this.currentSizeMB = Long.parseLong(all[3].trim());
		this.status = all[4];
	}
}
