/*
 * Maps each tfactl print operation to a fixed request string and passes it to the inherited
 * processCommand, returning the list of lines that call gives back. Only printActions(String) and
 * executeCommand build the string at run time, from caller input and the shared host name.
 */
package oracle.tfa.rest.managers;

import java.util.List;

import oracle.tfa.rest.util.Properties;
import oracle.tfa.rest.util.TFALogger;

/**
 * <ul>
 * <li>File Name : TFAPrintManager.java</li>
 * <li>Description : This class is responsible for process
 * tfactl print commands.</li>
 * </ul>
 */
public class TFAPrintManager extends TFAManager {

	public List<String> printStatus() {
		return processCommand("checkTFAStatus");
	}

	public List<String> printConfig() {
		return processCommand("printconfig:node=local~name=all");
	}

	public List<String> printRepository() {
		return processCommand("printrepository");
	}

	public List<String> printHost() {
		return processCommand("printhosts");
	}

	public List<String> printActions() {
		return processCommand("printactions");
	}

	public List<String> printActions(String args) {
		// A null or empty args adds nothing, so the request is plain printactions.
		String arg = "";
		if (args != null && args.length() > 0) {
			// Values ending in d or h get a double colon, so "2h" gives printactions::2h, while
			// "abc" gives printactions:abc.
			if (args.endsWith("d") || args.endsWith("h")) {
				arg = "::" + args;
			} else {
				arg = ":" + args;
			}
		}
		return processCommand("printactions" + arg);
	}

	public List<String> printCollections() {
		return processCommand("printcollections");
	}

	public List<String> printDirectories() {
		return processCommand("printdirectories");
	}

	public List<String> printProtocols() {
		return processCommand("printprotocols");
	}

	public List<String> executeCommand(String command) {
		TFALogger.logger.info(command);
		// For command "x" on host node1 the request is executecommandprint:node1:tfactlruntool:x;
		// the host comes from the static Properties.hostname.
		String request = "executecommandprint:" + Properties.hostname + ":tfactlruntool" + ":" + command;
		return processCommand(request);
	}
}
