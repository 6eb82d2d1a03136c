/*
 * Registers the common mod entrypoint, whose initializer does nothing.
 */
package mc.voxlytagger;

import net.fabricmc.api.ModInitializer;

public class Voxlytagger implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
