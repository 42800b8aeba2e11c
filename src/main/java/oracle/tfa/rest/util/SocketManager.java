package oracle.tfa.rest.util;

import java.net.InetAddress;
import java.net.Socket;

/**
 * <ul>
 * <li>File Name : SocketManager.java</li>
 * <li>Description : This class is responsible to connect to the TFA
 * daemon on this machine.</li>
 * </ul>
 */
public class SocketManager {

	public static Socket getTFASocket() {
		try {
			return new Socket(InetAddress.getLoopbackAddress(), Properties.getTFAPort());
		} catch (Exception e) {
			TFALogger.logger.error("Unable to connect to TFA on port " + Properties.getTFAPort() + " : " + e.getMessage());
			return null;
		}
	}
}
