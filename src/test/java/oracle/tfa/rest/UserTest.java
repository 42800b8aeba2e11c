/*
 * Checks login, sessions and user management while TFA REST authenticates users itself. Each test
 * turns Properties.TFAAuthRequired on before and off after, and logs in through its own client,
 * whose cookies carry the session to later requests; wallet reads the user file in the copied home
 * to see what add and delete wrote.
 */
package oracle.tfa.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.http.HttpClient;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import oracle.tfa.rest.util.Properties;

public class UserTest extends StandIns {

	@Before
	public void requireTFALogin() {
		Properties.TFAAuthRequired = true;
	}

	@After
	public void leaveLoginToORDS() {
		Properties.TFAAuthRequired = false;
	}

	private static String message(HttpClient client, String user, String path, String body) throws Exception {
		return json(client, user, path, body).getAsJsonObject().get("message").getAsString();
	}

	private static HttpClient login(String user, String password) throws Exception {
		HttpClient client = client();
		String answer = message(client, user, "login", "{\"userName\" : \"" + user + "\", \"password\" : \"" + password + "\"}");
		// Asserting the success message here makes a test fail at login when a password is wrong,
		// not at a later request.
		assertEquals("Logged in " + user + " to TFA REST Services", answer);
		return client;
	}

	private static String wallet() throws Exception {
		return Files.readString(home.resolve("tfarest.wallet"));
	}

	@Test
	public void loginOpensASessionForTheRightPasswordOnly() throws Exception {
		HttpClient client = client();
		// Without a session the answer is a login page rather than JSON, so the raw text is
		// searched for Login Here.
		assertTrue(text(client, "tfarest", "print/hosts", null).contains("Login Here"));
		assertEquals("Invalid TFA REST user name or password", message(client, "tfarest", "login", "{\"userName\" : \"tfarest\", \"password\" : \"wrong\"}"));
		assertTrue(text(client, "tfarest", "print/hosts", null).contains("Login Here"));
		client = login("tfarest", "restpass");
		assertEquals(2, json(client, "tfarest", "print/hosts", null).getAsJsonArray().size());
		CookieStore cookies = ((CookieManager) client.cookieHandler().get()).getCookieStore();
		String session = cookies.getCookies().toString();
		message(client, "tfarest", "login", "{\"userName\" : \"tfarest\", \"password\" : \"restpass\"}");
		// Logging in again on the same client must change the session cookie, so a session is not
		// kept across logins.
		assertNotEquals(session, cookies.getCookies().toString());
	}

	@Test
	public void adminAddsAndDeletesUsers() throws Exception {
		HttpClient admin = login("tfaadmin", "adminpass");
		assertEquals("Successfully added test to TFA REST Services", message(admin, "tfaadmin", "user/add", "{\"userName\" : \"test\", \"password\" : \"test\"}"));
		// An added user shows up in the wallet as name=password, and deleting removes that entry.
		assertTrue(wallet().contains("test=test"));
		assertTrue(message(admin, "tfaadmin", "user/add", "").startsWith("Please input user details"));
		// A non-admin user is answered as if user/add did not exist.
		assertEquals("Resource add not found", message(login("tfarest", "restpass"), "tfarest", "user/add", "{\"userName\" : \"x\", \"password\" : \"x\"}"));

		assertEquals("Successfully removed test from TFA REST Services", message(admin, "tfaadmin", "user/delete", "{\"userName\" : \"test\"}"));
		assertFalse(wallet().contains("test=test"));
		assertEquals("User test not found in TFA", message(admin, "tfaadmin", "user/delete", "{\"userName\" : \"test\"}"));
		assertEquals("Can't remove TFA REST Admin from TFA REST Services", message(admin, "tfaadmin", "user/delete", "{\"userName\" : \"tfaadmin\"}"));
	}

	@Test
	public void userUpdatesHisOwnPassword() throws Exception {
		HttpClient client = login("tfarest", "restpass");
		// user/update changes the password of the logged-in user, so the body names no user.
		assertEquals("SUCCESS", json(client, "tfarest", "user/update", "{\"password\" : \"newpass\"}").getAsJsonObject().get("status").getAsString());
		try {
			assertEquals("FAILED", json(client(), "tfarest", "login", "{\"userName\" : \"tfarest\", \"password\" : \"restpass\"}").getAsJsonObject().get("status").getAsString());
			login("tfarest", "newpass");
		} finally {
			// The old password is restored in finally through the still logged-in client, so later
			// tests can log in with it.
			json(client, "tfarest", "user/update", "{\"password\" : \"restpass\"}");
		}
	}

	@Test
	public void userResourceNeedsTFALogin() throws Exception {
		// With TFA login off, the whole user resource is reported as not found, even for the admin
		// user.
		Properties.TFAAuthRequired = false;
		assertEquals("Resource [user] not found", message(client(), "tfaadmin", "user/add", "{\"userName\" : \"test\", \"password\" : \"test\"}"));
	}
}
