/*
 * Checks diagcollect and download end to end, then calls TFADiagcollectManager's validators
 * directly. The end-to-end tests start a collection by POST, find it under print/collections and
 * read the zip it produced, whose first entry the assertions treat as the arguments TFA was given.
 */
package oracle.tfa.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipInputStream;

import org.junit.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import oracle.tfa.rest.managers.TFADiagcollectManager;
import oracle.tfa.rest.util.Properties;

public class DiagcollectTest extends StandIns {

	/**
	 * Only the first entry is read, as UTF-8 text; the assertions below expect it to hold the
	 * collection's arguments.
	 */
	private static String zippedArguments(byte[] zip) throws Exception {
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
			in.getNextEntry();
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void defaultCollectionIsListedAndDownloaded() throws Exception {
		JsonObject answer = json(client(), "tfarest", "diagcollect", "").getAsJsonObject();
		String id = answer.get("collectionId").getAsString();
		assertTrue(answer.get("zipName").getAsString().startsWith("TFA_DEF_ZIP_"));
		// The listed tag is a folder path, so stripping everything up to the last slash leaves the
		// tag name to compare.
		assertEquals(answer.get("tagName").getAsString(), json("tfarest", "print/collections/" + id).getAsJsonObject().get("tag").getAsString().replaceAll(".*/", ""));

		HttpResponse<byte[]> download = send(client(), "tfarest", "download/" + id, null);
		assertEquals("application/octet-stream", download.headers().firstValue("Content-Type").get());
		assertTrue(download.headers().firstValue("Content-Disposition").get().startsWith("attachment;"));
		String arguments = zippedArguments(download.body());
		// The log ID TFA gets is the collection ID without this host's name at its end, e.g.
		// 20261201100000node1 on host node1 gives 20261201100000; -since 12h is the period used
		// when none is given.
		assertTrue(arguments, arguments.contains("-since 12h") && arguments.contains("-logid " + id.substring(0, id.length() - Properties.hostname.length())));
	}

	@Test
	public void requestBodyIsValidatedAndTFAGetsOnlyTheValidParts() throws Exception {
		// Every field mixes valid and invalid parts; the message must name each ignored part, and
		// the bad tag falls back to a generated TFA_DEF_TAG_ name.
		String body = "{\"components\" : \"-database orcl -bogus -ASM\", \"timePeriod\" : \"-since 1x\", \"tagName\" : \"bad tag\","
				+ " \"zipName\" : \"body_zip\", \"nodeList\" : \"node2,nohost\", \"options\" : \"-nocopy -wrong\"}";
		JsonObject answer = json(client(), "tfarest", "diagcollect", body).getAsJsonObject();
		String message = answer.get("message").toString();
		for (String expected : new String[] { "Components Ignored : -bogus", "Invalid Tag Name : bad tag", "Ignoring Time Period : -since 1x",
				"Nodes Ignored : nohost", "Options Ignored : -wrong" }) {
			assertTrue(message, message.contains(expected));
		}
		assertTrue(answer.get("tagName").getAsString().startsWith("TFA_DEF_TAG_"));

		JsonObject collection = null;
		// The collection is found by its zip name; with no match, collection stays null and the
		// next line fails.
		for (JsonElement listed : json("tfarest", "print/collections").getAsJsonArray()) {
			if (listed.getAsJsonObject().get("zipFileName").getAsString().equals("body_zip.zip")) {
				collection = listed.getAsJsonObject();
			}
		}
		// Whitespace runs are collapsed first, so only the order and content of the arguments
		// count; -ASM must reach TFA lowercased.
		String arguments = zippedArguments(Files.readAllBytes(Paths.get(collection.get("tag").getAsString(), "body_zip.zip"))).replaceAll("\\s+", " ");
		assertTrue(arguments, arguments.startsWith("-database orcl -asm -since 12h -node node2 -nocopy -z body_zip -tag TFA_DEF_TAG_"));
		assertFalse(arguments, arguments.matches(".*(bogus|1x|nohost|wrong).*"));

		// A zip name with a space and an embedded option is refused, so the tag name becomes the
		// zip name.
		answer = json(client(), "tfarest", "diagcollect", "{\"zipName\" : \"my zip -node all\", \"tagName\" : \"zip_tag\"}").getAsJsonObject();
		assertEquals("zip_tag", answer.get("zipName").getAsString());
	}

	@Test
	public void downloadRefusesWhatItCannotSend() throws Exception {
		assertEquals("Failed to download collection for ID nosuch", json("tfarest", "download/nosuch").getAsJsonObject().get("message").getAsString());
		// This collection is still running, its collectionTime being 0, so download refuses it;
		// the next one is finished but its zip cannot be read.
		String running = json("tfarest", "download/20261201110000node2").getAsJsonObject().get("message").getAsString();
		assertTrue(running, running.contains("not ready yet"));
		String missing = json("tfarest", "download/20261201100000node1").getAsJsonObject().get("message").getAsString();
		assertEquals("Unable to locate or read Collection Zip File", missing);
	}

	@Test
	public void componentsAndOptionsKeepOnlyKnownNames() {
		TFADiagcollectManager manager = new TFADiagcollectManager();
		// Known component names keep their values and come back lowercased; an unknown name such
		// as -bogus leaves nothing of itself or the x after it, and null gives an empty string.
		assertEquals("-database orcl -asm", manager.validateComponents("-database orcl -ASM -bogus x"));
		assertEquals("", manager.validateComponents(null));
		assertEquals("-collectdir /u01/dir -nocopy", manager.validateOptions("-collectdir /u01/dir -NoCopy -bad"));
		// Option names match in any case; -collectdir with no value after it is dropped entirely.
		assertEquals("-silent", manager.validateOptions("-collectdir -silent"));
	}

	@Test
	public void tagNameAndNodeListRules() {
		TFADiagcollectManager manager = new TFADiagcollectManager();
		assertTrue(manager.validateTagName("my_tag-1"));
		assertFalse(manager.validateTagName("my tag"));
		assertFalse(manager.validateTagName(""));
		// Names are trimmed, unknown hosts dropped, local and all kept; when nothing is left the
		// result is an empty string.
		assertEquals("node1,local,all", manager.validateNodeList("node1, local,nohost,all"));
		assertEquals("", manager.validateNodeList("nohost"));
	}

	@Test
	public void timePeriodRules() {
		TFADiagcollectManager manager = new TFADiagcollectManager();
		// Accepted are -since with a count and h or d, -for with a date and optional time, and a
		// -from and -to pair in either order, refused when -from is later; text after a valid
		// -since is cut off, and anything else gives an empty string.
		assertEquals("-since 2h", manager.validateTimePeriod("-since 2h"));
		assertEquals("-since 3d", manager.validateTimePeriod("-since 3d -for Dec/01/2026"));
		assertEquals("", manager.validateTimePeriod("-since 2x"));
		assertEquals("-for Dec/01/2026 10:00:00", manager.validateTimePeriod("-for Dec/01/2026 10:00:00"));
		assertEquals("", manager.validateTimePeriod("-for 2026-12-01"));
		assertEquals("-from Dec/01/2026 -to Dec/02/2026 10:00:00", manager.validateTimePeriod("-from Dec/01/2026 -to Dec/02/2026 10:00:00"));
		assertEquals("-to Dec/02/2026 -from Dec/01/2026", manager.validateTimePeriod("-to Dec/02/2026 -from Dec/01/2026"));
		assertEquals("", manager.validateTimePeriod("-from Dec/01/2026"));
		assertEquals("", manager.validateTimePeriod("-to Dec/01/2026"));
		assertEquals("", manager.validateTimePeriod("-from Dec/02/2026 -to Dec/01/2026"));
	}
}
