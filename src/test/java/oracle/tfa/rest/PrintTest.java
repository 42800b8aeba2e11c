/*
 * Checks the print resources: each TFA list comes back as a JSON array with one object per TFA
 * line, a single collection is found by its ID, unknown paths are refused, and the host's role
 * check decides who gets in.
 */
package oracle.tfa.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubs.tfa.TFADaemon;

public class PrintTest extends StandIns {

	@Test
	public void printsEachTFALineAsAJSONItem() throws Exception {
		// The TFADaemon started by StandIns is expected to answer two lines for each of these
		// lists.
		for (String name : List.of("status", "config", "repository", "hosts", "directories", "actions")) {
			assertEquals(name, 2, json("tfarest", "print/" + name).getAsJsonArray().size());
		}
		JsonObject status = json("tfarest", "print/").getAsJsonArray().get(1).getAsJsonObject();
		assertEquals("node2", status.get("hostname").getAsString());
		assertEquals("COMPLETE", status.get("inventoryStatus").getAsString());
		JsonObject config = json("tfarest", "print/config").getAsJsonArray().get(0).getAsJsonObject();
		// Config values arrive inside a configMap object as strings, while repository sizes are
		// numbers, parsed by TFARepository from its line.
		assertEquals("10240", config.getAsJsonObject("configMap").get("repositoryMaxSizeMB").getAsString());
		JsonObject directory = json("tfarest", "print/directories").getAsJsonArray().get(0).getAsJsonObject();
		assertEquals("[\"RDBMS\",\"ORCL\"]", directory.get("components").toString());
		assertEquals(1024, json("tfarest", "print/repository").getAsJsonArray().get(0).getAsJsonObject().get("currentSizeMB").getAsInt());

		JsonObject protocols = json("tfarest", "print/protocols").getAsJsonObject();
		assertEquals("[\"TLSv1.2\",\"TLSv1.3\"]", protocols.get("available").toString());
		// print/protocols answers one object with available and restricted arrays rather than a
		// list of TFA lines.
		assertEquals(3, protocols.getAsJsonArray("restricted").size());
	}

	@Test
	public void printActionsHandsItsArgumentToTFA() throws Exception {
		JsonArray actions = json("tfarest", "print/actions/2h").getAsJsonArray();
		assertEquals("Run inventory", actions.get(0).getAsJsonObject().get("action").getAsString());
		// An action line ending in an empty field keeps an empty comments string, because
		// TFAAction splits with a limit of -1.
		assertEquals("", actions.get(1).getAsJsonObject().get("comments").getAsString());
		// The last request TFADaemon received must end with the printactions command and 2h, the
		// argument taken from the path.
		String request = TFADaemon.requests.get(TFADaemon.requests.size() - 1);
		assertTrue(request, request.endsWith(":printactions::2h"));
	}

	@Test
	public void printsCollectionsOrOneById() throws Exception {
		assertTrue(json("tfarest", "print/collections").getAsJsonArray().size() >= 2);
		JsonObject collection = json("tfarest", "print/collections/20261201110000node2").getAsJsonObject();
		assertEquals(0, collection.get("collectionTime").getAsLong());
		assertEquals("TFA_DEF_ZIP_20261201110000.zip", collection.get("zipFileName").getAsString());
		assertEquals("Collections not found", json("tfarest", "print/collections/nosuch").getAsJsonObject().get("message").getAsString());
	}

	@Test
	public void unknownResourcesAreRefused() throws Exception {
		JsonObject print = json("tfarest", "print/nosuch").getAsJsonObject();
		// An unknown print resource is a client error, while an unknown top-level resource fails
		// with a message naming it.
		assertEquals("CLIENT_ERROR", print.get("status").getAsString());
		JsonObject domain = json("tfarest", "nosuch").getAsJsonObject();
		assertEquals("FAILED", domain.get("status").getAsString());
		assertEquals("Resource [nosuch] not found", domain.get("message").getAsString());
	}

	@Test
	public void hostAdmitsOnlyRolesOfTheTFAPrivilege() throws Exception {
		// No credentials gives 401, a user without the required privilege 403, and the admin user
		// 200.
		assertEquals(401, send(client(), null, "print/status", null).statusCode());
		assertEquals(403, send(client(), "guest", "print/status", null).statusCode());
		assertEquals(200, send(client(), "tfaadmin", "print/status", null).statusCode());
	}
}
