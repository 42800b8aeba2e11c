/*
 * The static block is the shared setup for every test class extending StandIns: it points the
 * tfa.home and tfa.port system properties, which Properties reads, at the copied home and at the
 * port TFADaemon got, and builds the base URL that each helper below prefixes to its path. The
 * helpers build on one another, from send through text to json.
 */
package oracle.tfa.rest;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Base64;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import stubs.ords.ORDSHost;
import stubs.tfa.TFADaemon;

/**
 * Starts, once for all tests, the TFA stand-in on a copy of its home and TFA REST in the ORDS stand-in,
 * each on a free loopback port, and sends requests to them.
 */
public class StandIns {
	static final Path home;
	static final String url;
	/**
	 * send looks up the password of the given user here for Basic authentication.
	 */
	static final Map<String, String> passwords = Map.of("tfaadmin", "adminpass", "tfarest", "restpass", "guest", "guestpass");

	static {
		try {
			home = Files.createTempDirectory("tfa_home");
			Path stub = Paths.get("stubs/tfa/home");
			try (Stream<Path> files = Files.walk(stub)) {
				// Files.walk lists parents before children, so folders exist before their files
				// are copied; entries already present, such as the temporary root itself, are
				// skipped.
				for (Path file : (Iterable<Path>) files::iterator) {
					Path copy = home.resolve(stub.relativize(file).toString());
					if (!Files.exists(copy)) {
						Files.copy(file, copy, StandardCopyOption.COPY_ATTRIBUTES);
					}
				}
			}
			System.setProperty("tfa.home", home.toString());
			// Port 0 lets the system pick a free port; the chosen one is published as tfa.port for
			// TFA REST to connect to.
			System.setProperty("tfa.port", String.valueOf(TFADaemon.start(0).getLocalPort()));
			url = "http://localhost:" + ORDSHost.port(ORDSHost.start(0)) + "/ords/tfactl/";
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	static HttpClient client() {
		// Each client has its own cookie store, so a session cookie set by login stays with that
		// client only.
		return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
	}

	// GET without a body, else POST; user null sends no credentials
	static HttpResponse<byte[]> send(HttpClient client, String user, String path, String body) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url + path));
		if (user != null) {
			String credentials = user + ":" + passwords.get(user);
			request.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
		}
		if (body != null) {
			request.POST(HttpRequest.BodyPublishers.ofString(body));
		}
		return client.send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
	}

	static String text(HttpClient client, String user, String path, String body) throws Exception {
		return new String(send(client, user, path, body).body(), StandardCharsets.UTF_8);
	}

	static JsonElement json(HttpClient client, String user, String path, String body) throws Exception {
		return JsonParser.parseString(text(client, user, path, body));
	}

	static JsonElement json(String user, String path) throws Exception {
		return json(client(), user, path, null);
	}
}
