/*
 * Works out the short, lower-case name of the local machine once, in the constructor, and keeps it
 * for getHostName. On Windows it asks InetAddress for the local host. Elsewhere it tries the
 * HOSTNAME variable, then the output of the hostname command, and resolves that name. Any failure
 * leaves the name null.
 */
package oracle.tfa.rest.model;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;

import oracle.tfa.rest.util.Properties;

/**
 * <ul>
 * <li>File Name : Host.java</li>
 * <li>Description : This class is responsible for fetching host name.</li>
 * </ul>
 */
public class Host {
	private String hostname = null;

	public Host() {
		try {
			InetAddress address = null;
			if (Properties.isWindows()) {
				address = InetAddress.getLocalHost();
			} else {
				String hostName = getHostNameUsingEnv();
				if (hostName == null) {
					hostName = getHostNameUsingCommand();
				}
				address = InetAddress.getByName(hostName);
			}
			String cleanName = address.getHostName();
			// Only the first dot-separated label is kept, so "Node1.Lab.Local" becomes "node1".
			String[] hostA = cleanName.split("\\.");
			this.hostname = hostA[0].toLowerCase().trim();
		} catch (Exception ex) {
		}
	}

	public String getHostName() {
		return this.hostname;
	}

	private String getHostNameUsingCommand() {
		String line = null;
		Process process;
		try {
			process = new ProcessBuilder("/bin/sh", "-c", "hostname").start();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
				String data;
				// Each line overwrites the last, so only the final output line is kept; no output
				// returns null.
				while ((data = reader.readLine()) != null) {
					line = data;
				}
			}
		} catch (Exception e) {
		}
		return line;
	}

	private String getHostNameUsingEnv() {
		String hostName = System.getenv("HOSTNAME");
		if (hostName == null || (hostName != null && hostName.length() == 0)) {
			hostName = null;
		}
		return hostName;
	}
}
