/*
 * Checks the run resources: each name maps to a tfactl argument line, every line tfactl prints
 * comes back as one JSON object, and a failing exit code is reported after those lines.
 */
package oracle.tfa.rest;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class RunTest extends StandIns {

	@Test
	public void runAnswersTheLinesOfTfactlAsJSON() throws Exception {
		// Maps each run/ resource to the tfactl arguments it is expected to use, e.g. summary runs
		// run summary -silent.
		Map<String, String> commands = Map.of("alertsummary", "run alertsummary", "calog", "run calog", "changes", "changes", "events", "events",
				"history", "run history", "summary", "run summary -silent", "orachk", "run orachk -silentforce");
		for (Map.Entry<String, String> command : commands.entrySet()) {
			JsonArray lines = json("tfarest", "run/" + command.getKey()).getAsJsonArray();
			assertEquals(3, lines.size());
			assertEquals("tfactl " + command.getValue(), lines.get(0).getAsJsonObject().get("line").getAsString());
			String second = lines.get(1).getAsJsonObject().get("line").getAsString();
			assertEquals("Running \"" + command.getValue() + "\"", second.substring(0, second.indexOf(" on ")));
			// The second line must end with C:\tfa\ followed by the first argument word, e.g.
			// C:\tfa\run for run calog.
			assertEquals("C:\\tfa\\" + command.getValue().split(" ")[0], second.substring(second.indexOf("C:")));
			assertEquals("Done : " + command.getValue(), lines.get(2).getAsJsonObject().get("line").getAsString());
		}
	}

	@Test
	public void tfactlFailureFollowsItsLines() throws Exception {
		Path tfactl = home.resolve("bin/tfactl");
		String script = Files.readString(tfactl);
		// The script is made to exit with 2 after printing and is restored in finally, so later
		// tests see the original.
		Files.writeString(tfactl, script + "exit 2\n");
		try {
			JsonArray lines = json("tfarest", "run/calog").getAsJsonArray();
			// The failure comes as a fourth object, after the three printed lines, holding an
			// error field instead of line.
			assertEquals("Failed with Exit Code : 2", lines.get(3).getAsJsonObject().get("error").getAsString());
		} finally {
			Files.writeString(tfactl, script);
		}
	}

	@Test
	public void runWithoutAKnownNameIsAClientError() throws Exception {
		for (String path : new String[] { "run/nosuch", "run/" }) {
			JsonObject answer = json("tfarest", path).getAsJsonObject();
			assertEquals(path, "CLIENT_ERROR", answer.get("status").getAsString());
		}
	}
}
