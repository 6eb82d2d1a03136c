package example;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Stand-in for the profile and tier web APIs, on loopback, from stubs/players.txt (name, dashed UUID, tier if any).
 * Its main points the mod's two settings at it and hands on to the example host.
 */
public class ApiServer {
	public static HttpServer serve() throws IOException {
		List<String[]> players = Files.readAllLines(Path.of("stubs/players.txt")).stream().map(line -> line.split(" "))
				.toList();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/mojang/v2/user/", exchange -> {
			String name = exchange.getRequestURI().getPath().replace("/mojang/v2/user/", "");
			var player = players.stream().filter(p -> p[0].equals(name)).findFirst();
			answer(exchange, player.isPresent() ? 200 : 404, player.map(p -> "{\"uuid\": \"" + p[1] + "\"}").orElse("{}"));
		});
		server.createContext("/tier", exchange -> {
			String uuid = exchange.getRequestURI().getQuery().replace("minecraft_uuid=", "");
			answer(exchange, 200, players.stream().filter(p -> p.length > 2 && p[1].replace("-", "").equals(uuid))
					.map(p -> "{\"tier\": \"" + p[2] + "\"}").findFirst().orElse("{}"));
		});
		server.start();
		String api = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("voxlytagger.mojangApi", api + "/mojang/v2/user/");
		System.setProperty("voxlytagger.tierApi", api + "/tier?minecraft_uuid=");
		return server;
	}

	private static void answer(HttpExchange exchange, int status, String body) throws IOException {
		exchange.sendResponseHeaders(status, body.length());
		exchange.getResponseBody().write(body.getBytes());
		exchange.close();
	}

	public static void main(String[] args) throws Exception {
		HttpServer server = serve();
		ExampleHost.main(args);
		server.stop(0);
	}
}
