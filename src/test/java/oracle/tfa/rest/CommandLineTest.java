/*
 * Drives TFACommandController.main with a URL and an optional JSON body, captures what it prints,
 * and checks that against what the same REST resources answer over HTTP.
 */
package oracle.tfa.rest;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import oracle.tfa.rest.controller.TFACommandController;

public class CommandLineTest extends StandIns {

	private static String run(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output goes to the buffer only while main runs; finally puts System.out back even when
		// main throws, so later tests still print to the console.
		System.setOut(new PrintStream(printed, true));
		try {
			TFACommandController.main(args);
		} finally {
			System.setOut(out);
		}
		return printed.toString().trim();
	}

	@Test
	public void commandLinePrintsTheAnswerOfTFA() throws Exception {
		assertEquals(json("tfarest", "print/hosts"), JsonParser.parseString(run(url + "print/hosts")));
		JsonObject diagcollect = JsonParser.parseString(run(url + "diagcollect", "{\"tagName\" : \"cli_tag\"}")).getAsJsonObject();
		assertEquals("cli_tag", diagcollect.get("tagName").getAsString());
		// The ID printed by the command line must resolve through print/collections.
		String id = diagcollect.get("collectionId").getAsString();
		assertEquals(id, json("tfarest", "print/collections/" + id).getAsJsonObject().get("id").getAsString());
	}
}
