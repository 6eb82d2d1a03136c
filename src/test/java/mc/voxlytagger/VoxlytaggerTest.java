package mc.voxlytagger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ApiServer;
import example.ExampleHost;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import mc.voxlytagger.client.VoxlytaggerClient;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod in the example host, as fabric.mod.json has it loaded, with the stand-in web APIs on loopback. */
class VoxlytaggerTest {
	@BeforeAll
	static void start() throws Exception {
		// Must run first: it sets the voxlytagger API properties before start runs the mod's
		// initializers.
		ApiServer.serve();
		// you, then HT3, LT5, Unranked, no tier, and a name the profile API does not know
		ExampleHost.start("Steve", "Alex", "Kai", "Jeb", "Sam", "Nobody");
	}

	// renders frames, as the game does while the lookups run, for 10 s at most
	static void framesUntil(List<String> shown, BooleanSupplier done) throws InterruptedException {
		// 200 frames of 50 ms give the 10 s cap; after that, the caller's assertion decides the
		// result.
		for (int frame = 0; frame < 200 && !done.getAsBoolean(); frame++) {
			Thread.sleep(50);
			shown.addAll(ExampleHost.line(""));
		}
	}

	@Test
	void labelsShowRankedTiersInTheirColoursAboveTheHead() throws Exception {
		framesUntil(new ArrayList<>(), () -> VoxlytaggerClient.TIER_CACHE.size() == 5);
		// Players stand 3 apart on x from you at 0, so Alex (index 1) is at 3.00 and Kai at 6.00.
		assertEquals(List.of("label <white><gold>HT3 at (3.00, 1.03, 0.00)",
				"label <white>Tier: <aqua>LT5 at (6.00, 1.03, 0.00)"), ExampleHost.line(""));
	}

	@Test
	void voxtierAnswersWithTheTierOrTheErrorInRed() throws Exception {
		List<String> shown = new ArrayList<>(ExampleHost.line("/voxtier Alex"));
		shown.addAll(ExampleHost.line("/voxtier Nobody"));
		// Each command gives one chat line, but its answer may come some frames later.
		framesUntil(shown, () -> shown.stream().filter(line -> line.startsWith("chat: ")).count() == 2);
		assertTrue(shown.contains("chat: Player Alex tier: <gold>HT3"));
		assertTrue(shown.stream().anyMatch(line -> line.startsWith("chat: Something went wrong: <red>")));
	}

	@Test
	void datagenCreatesAPack() throws Exception {
		assertEquals(1, ExampleHost.datagen().packs);
	}
}
