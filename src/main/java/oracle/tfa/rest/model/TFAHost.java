package oracle.tfa.rest.model;

/**
 * <ul>
 * <li>File Name : TFAHost.java</li>
 * <li>Description : This class is a host of the TFA cluster. TFA sends
 * it as the line hostname!status, e.g. node1!RUNNING</li>
 * </ul>
 */
public class TFAHost extends TFAModel {
	private String hostname;
	private String status;

	public TFAHost(String data) {
		String[] all = data.split("!");
		this.hostname = all[0];
		this.status = all[1];
	}

	public String getHostname() {
		return hostname;
	}
}
