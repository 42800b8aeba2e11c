/*
 * Holds the available and restricted protocol lists of one host, parsed from lines such as
 * "Available : [a, b]!host1" and "Restricted : [c]!host1". The list constructor scans output lines
 * and skips any that start with neither word. The host name is taken from the first line parsed,
 * and later lines do not change it.
 */
package oracle.tfa.rest.model;

import java.util.List;

import oracle.tfa.rest.util.TFALogger;

public class TFAProtocols extends TFAModel {
	private String hostname;
	private List<String> available;
	private List<String> restricted;

	public TFAProtocols() {

	}

	public TFAProtocols(String avilable, String restricted) {
		setAvailableProtocols(avilable);
		setRestrictedProtocols(restricted);
	}

	public TFAProtocols(List<String> all) {
		for (String data : all) {
			if (data.startsWith("Available")) {
				TFALogger.logger.info("Available : " + data);
				setAvailableProtocols(data);
			} else if (data.startsWith("Restricted")) {
				TFALogger.logger.info("Restricted : " + data);
				setRestrictedProtocols(data);
			}
		}
	}

	public void setAvailableProtocols(String data) {
		// The label is removed before the split, so "Available : [a, b]!host1" leaves "[a, b]" for
		// the list and "host1" for the host.
		String data1 = data.replaceAll("Available : ", "");
		TFALogger.logger.info("setAvailableProtocols : " + data1);
		String[] all = data1.split("!");
		this.available = toList(all[0].trim());
		TFALogger.logger.info("setAvailableProtocols : " + this.available);
		// Only the first setter call sets the host name, whichever of the two setters runs first.
		if (this.hostname == null && all[1].trim() != null) {
			this.hostname = all[1].trim();
		}
		TFALogger.logger.info("setAvailableProtocols : " + this.hostname);
	}

	public void setRestrictedProtocols(String data) {
		String data1 = data.replaceAll("Restricted : ", "");
		TFALogger.logger.info("setRestrictedProtocols : " + data1);
		String[] all = data1.split("!");
		this.restricted = toList(all[0].trim());
		TFALogger.logger.info("setRestrictedProtocols : " + this.restricted);
		if (this.hostname == null && all[1].trim() != null) {
			this.hostname = all[1].trim();
		}
		TFALogger.logger.info("setRestrictedProtocols : " + this.hostname);

	}

	public String getHostname() {
		return hostname;
	}

	public List<String> getAvailable() {
		return available;
	}

	public List<String> getRestricted() {
		return restricted;
	}
}
