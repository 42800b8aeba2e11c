/*
 * Parses a string of key=value pairs separated by ! into a map, trimming keys and values.
 */
package oracle.tfa.rest.model;

import java.util.HashMap;
import java.util.Map;

/**
 * <ul>
 * <li>File Name : TFAConfig.java</li>
 * <li>Description : This class is responsible to handle TFA Config.</li>
 * </ul>
 */
public class TFAConfig {
	private Map<String, String> configMap;

	public TFAConfig() {

	}

	public TFAConfig(String config) {
		// Input with no ! at all, such as a lone "a=1", leaves the map null.
		if (config != null && config.length() > 0 && config.indexOf("!") != -1) {
			String[] configs = config.split("!");
			this.configMap = new HashMap<String, String>(configs.length);
			for (String conf : configs) {
				String[] c = conf.split("=");
				// Pieces without exactly one =, like "flag" or "k=v=w", are dropped, and a
				// repeated key keeps its last value.
				if (c.length == 2) {
					this.configMap.put(c[0].trim(), c[1].trim());
				}
			}
		}
	}

	public void setConfigMap(Map<String, String> configMap) {
		this.configMap = configMap;
	}

	public Map<String, String> getConfigMap() {
		return configMap;
	}
}
