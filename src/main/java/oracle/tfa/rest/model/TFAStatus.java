package oracle.tfa.rest.model;

/**
 * <ul>
 * <li>File Name : TFAStatus.java</li>
 * <li>Description : This class is the TFA status of one host. TFA sends
 * it as the line hostname!status!pid!port!version!buildId!inventoryStatus,
 * e.g. node1!RUNNING!12345!5000!21.4.0.0.0!21400020220203!COMPLETE</li>
 * </ul>
 */
public class TFAStatus extends TFAModel {
	private String hostname;
	private String status;
	private String pid;
	private String port;
	private String version;
	private String buildId;
	private String inventoryStatus;

	public TFAStatus(String data) {
		String[] all = data.split("!");
		this.hostname = all[0];
		this.status = all[1];
		this.pid = all[2];
		this.port = all[3];
		this.version = all[4];
		this.buildId = all[5];
		this.inventoryStatus = all[6];
	}
}
