/*
 * Changes the logging level at run time from a level name, and reports with a boolean whether the
 * change went through.
 */
package oracle.tfa.rest.managers;

import oracle.tfa.rest.util.TFALogger;

import org.apache.logging.log4j.Level;

/**
 * <ul>
 * <li>File Name : TFASetManager.java</li>
 * <li>Description : This class is responsible for process
 * tfactl set commands.</li>
 * </ul>
 */
public class TFASetManager {

	public boolean setLogLevel(String levelName) {
		boolean ret = false;
		try {
			// A null name returns false without logging anything.
			if (levelName != null) {
				TFALogger.logger.info("Setting TFA REST Log Level to : " + levelName);
				// Upper-casing lets "debug" match DEBUG; getLevel returns null for names log4j
				// does not know, which leads to the false branch below.
				Level level = Level.getLevel(levelName.toUpperCase());
				if (level != null) {
					TFALogger.logger.info("LOG4J Log Level : " + level);
					TFALogger.updateLogLevel(level);
					ret = true;
				} else {
					TFALogger.logger.error("Invalid Log Level : " + levelName);
					TFALogger.logger.error("Failed to set Log Level to : " + levelName);
				}
			}
		} catch (Exception e) {
			TFALogger.logger.error("Failed to set Log Level to : " + levelName + " due to " + e.getClass());
			TFALogger.logger.error(e.getMessage(), e);
		}
		return ret;
	}
}
