package oracle.tfa.rest.util;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

import oracle.tfa.rest.model.Host;

/**
 * <ul>
 * <li>File Name : Properties.java</li>
 * <li>Description : This class holds the TFA REST settings, read from
 * Java system properties.</li>
 * </ul>
 */
public class Properties {
	// tfa.auth.required : TFA authenticates REST users itself when true
	public static boolean TFAAuthRequired = Boolean.getBoolean("tfa.auth.required");
	public static String hostname = new Host().getHostName();

	public static boolean isWindows() {
		return System.getProperty("os.name").toLowerCase().startsWith("windows");
	}

	// tfa.home : TFA home, by default TFA_HOME
	public static String getTFAHome() {
		return System.getProperty("tfa.home", System.getenv("TFA_HOME"));
	}

	// tfa.port : port of the TFA daemon on this machine
	public static int getTFAPort() {
		return Integer.getInteger("tfa.port", 5000);
	}

	public static String getTfactl() {
		return getTFAHome() + File.separator + "bin" + File.separator + "tfactl";
	}

	public static String getClientIPAddress(HttpServletRequest request) {
		return request.getRemoteAddr();
	}

	public static boolean isTFARestAdmin(String userName) {
		return "tfaadmin".equals(userName);
	}
}
