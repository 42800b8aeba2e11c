/*
 * Checks set/loglevel: the admin user may change the service log level by path or by body, while
 * other users, unknown levels and unknown set resources are refused.
 */
package oracle.tfa.rest;

import static org.junit.Assert.assertEquals;

import org.apache.logging.log4j.Level;
import org.junit.After;
import org.junit.Test;

import com.google.gson.JsonObject;

import oracle.tfa.rest.util.TFALogger;

public class SetTest extends StandIns {
	/**
	 * Captured at construction, which JUnit repeats for each test, and put back after each test so
	 * level changes do not leak.
	 */
	private final Level level = TFALogger.logger.getLevel();

	@After
	public void restoreLevel() {
		TFALogger.updateLogLevel(level);
	}

	@Test
	public void adminSetsTheServiceLogLevel() throws Exception {
		assertEquals("Updated Log level to DEBUG", json("tfaadmin", "set/loglevel/DEBUG").getAsJsonObject().get("message").getAsString());
		assertEquals(Level.DEBUG, TFALogger.logger.getLevel());
		// The level sent in the body is lower case and still accepted.
		JsonObject byBody = json(client(), "tfaadmin", "set/loglevel", "warn").getAsJsonObject();
		assertEquals("SUCCESS", byBody.get("status").getAsString());
		assertEquals(Level.WARN, TFALogger.logger.getLevel());
	}

	@Test
	public void refusedLogLevelChanges() throws Exception {
		assertEquals("FAILED", json("tfaadmin", "set/loglevel/LOUD").getAsJsonObject().get("status").getAsString());
		assertEquals(level, TFALogger.logger.getLevel());
		// A non-admin user gets RESTRICTED and the level stays as it was.
		assertEquals("RESTRICTED", json("tfarest", "set/loglevel/DEBUG").getAsJsonObject().get("status").getAsString());
		assertEquals(level, TFALogger.logger.getLevel());
		assertEquals("CLIENT_ERROR", json("tfaadmin", "set/nosuch").getAsJsonObject().get("status").getAsString());
	}
}
