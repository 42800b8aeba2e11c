package oracle.tfa.rest.util;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * <ul>
 * <li>File Name : TFALogger.java</li>
 * <li>Description : This class holds the logger of TFA REST Services.</li>
 * </ul>
 */
public class TFALogger {
	public static final Logger logger = LogManager.getLogger(TFALogger.class);

	public static void updateLogLevel(Level level) {
		Configurator.setLevel(logger.getName(), level);
	}
}
