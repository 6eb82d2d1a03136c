package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_757;

/** Stand-in for Fabric API's world render events and their context. */
public final class WorldRenderEvents {
	public static final Event<AfterEntities> AFTER_ENTITIES = new Event<>();

	public interface AfterEntities {
		void afterEntities(Context context);
	}

	public record Context(class_757 gameRenderer, class_4597 consumers, class_4587 matrices) {
	}
}
