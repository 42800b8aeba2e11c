/*
 * Stand-in for the TFA daemon, which commands a whole cluster and is not rebuilt here. A socket server on
 * loopback that speaks TFA's protocol: it reads one line hostname:command[:args], answers a print command
 * with the lines of the data file <tfa.home>/data/<command>.txt, records each startdiagcollection as a
 * finished collection (a zip of the request's arguments in <tfa.home>/repository/<tag>) that
 * printcollections then lists, and ends its answer with DONE.
 */
package stubs.tfa;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class TFADaemon {
	// every request line received, in order
	public static final List<String> requests = new CopyOnWriteArrayList<String>();
	// the collections recorded since the start, as printcollections lines
	private static final List<String> collections = new CopyOnWriteArrayList<String>();

	// tfa.home : the stand-in TFA home; tfa.port : the port to listen on, 0 for a free one
	public static void main(String[] args) throws Exception {
		ServerSocket server = start(Integer.getInteger("tfa.port", 5000));
		System.out.println("TFA stand-in listening on port " + server.getLocalPort() + ", home " + home());
		Thread.currentThread().join();
	}

	public static ServerSocket start(int port) throws IOException {
		ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(() -> {
			while (!server.isClosed()) {
				try (Socket socket = server.accept()) {
					answer(socket);
				} catch (Exception e) {
					if (!server.isClosed()) {
						e.printStackTrace();
					}
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
		return server;
	}

	private static String home() {
		return System.getProperty("tfa.home", System.getenv("TFA_HOME"));
	}

	private static void answer(Socket socket) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
		String request = in.readLine();
		if (request == null) {
			return;
		}
		requests.add(request);
		String[] parts = request.split(":", 3);
		String command = parts.length > 1 ? parts[1] : "";
		Path data = Paths.get(home(), "data", command + ".txt");
		if (command.equals("startdiagcollection") && parts.length > 2) {
			out.println(collect(parts[0], parts[2]));
		} else if (Files.isRegularFile(data)) {
			Files.readAllLines(data).forEach(out::println);
			if (command.equals("printcollections")) {
				collections.forEach(out::println);
			}
		} else {
			out.println("FAILED : unknown command " + command);
			return;
		}
		out.println("DONE");
	}

	// args are the diagcollect arguments, then ':' and the request id, which becomes the collection id
	private static String collect(String host, String args) throws IOException {
		String id = args.substring(args.lastIndexOf(':') + 1);
		String arguments = args.substring(0, args.lastIndexOf(':')).trim();
		String zip = option(arguments, "-z") + ".zip";
		Path folder = Files.createDirectories(Paths.get(home(), "repository", option(arguments, "-tag")).toAbsolutePath());
		try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(folder.resolve(zip)))) {
			out.putNextEntry(new ZipEntry("diagcollect.txt"));
			out.write(arguments.getBytes(StandardCharsets.UTF_8));
		}
		collections.add(String.join("!", id, host, folder.toString(), zip, String.valueOf(System.currentTimeMillis())));
		return "Collection " + id + " finished : " + folder.resolve(zip);
	}

	private static String option(String arguments, String name) {
		String[] words = arguments.split("\\s+");
		for (int i = 0; i < words.length - 1; i++) {
			if (words[i].equals(name)) {
				return words[i + 1];
			}
		}
		throw new IllegalArgumentException("diagcollect without " + name);
	}
}
