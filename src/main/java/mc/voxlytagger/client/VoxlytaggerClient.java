/*
 * Draws a coloured tier label above each other player and adds a /voxtier command that reports one
 * player's tier. A render callback that runs after entities walks the player list each frame. A
 * player with no cached tier and no lookup in flight starts one background task, which makes two
 * HTTP calls: the username to a UUID, then that UUID to a tier. The result goes into TIER_CACHE,
 * which later frames read. Both maps are concurrent because worker tasks write them while the
 * render callback reads them. The command runs the same two calls off-thread and hands its message
 * back through execute.
 */
package mc.voxlytagger.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class VoxlytaggerClient implements ClientModInitializer {

    /**
     * Base URL that can be overridden with the voxlytagger.tierApi property. The dashless UUID is
     * appended as is, so any override must end ready for that value.
     */
    private static final String TIER_API = System.getProperty("voxlytagger.tierApi",
            "http://203.0.113.10:11891/tier?minecraft_uuid=");

    /**
     * Base URL that can be overridden with voxlytagger.mojangApi. The URL-encoded username is
     * appended, and the JSON response must contain a "uuid" field.
     */
    private static final String MOJANG_API = System.getProperty("voxlytagger.mojangApi",
            "https://api.ashcon.app/mojang/v2/user/");

    /**
     * Keyed by the in-game UUID. Values are the fetched tier, "None" when the response has no tier
     * field, or "N/A" on failure. This class never removes entries, so each player is looked up
     * once.
     */
    public static final Map<UUID, String> TIER_CACHE = new ConcurrentHashMap<>();
    // Players whose tier lookup is currently in progress
    private static final Map<UUID, Boolean> FETCHING = new ConcurrentHashMap<>();

    @Override
    public void onInitializeClient() {
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            class_310 client = class_310.method_1551();
            // Skips the whole frame until both client fields the loop depends on are set.
            if (client.field_1687 == null || client.field_1724 == null)
                return;

            class_4184 camera = context.gameRenderer().method_19418();
            class_243 camPos = camera.method_71156();
            class_327 font = client.field_1772;
            // Uses the context's consumers when present, otherwise a fallback source. Both are
            // flushed once at the end of the callback.
            class_4597.class_4598 consumers = context.consumers() != null ? (class_4597.class_4598) context.consumers()
                    : client.method_22940().method_23000();
            float delta = client.method_61966().method_60636();

            class_4587 matrices = context.matrices();
            if (matrices == null)
                return;

            for (class_1657 player : client.field_1687.method_18456()) {
                if (player == client.field_1724 && client.field_1690.method_31044().method_31034())
                    continue;

                UUID uuid = player.method_5667();

                // FETCHING is marked before the task is submitted, so later frames do not start a
                // second lookup while this one runs.
                if (!TIER_CACHE.containsKey(uuid) && !FETCHING.containsKey(uuid)) {
                    FETCHING.put(uuid, true);
                    String playerName = player.method_5820();

                    CompletableFuture.runAsync(() -> {
                        try {
                            // The tier is fetched with the UUID returned by the name lookup, but
                            // it is cached under the in-game UUID.
                            String resolvedUuid = fetchUUID(playerName);
                            String tier = fetchTier(resolvedUuid);
                            TIER_CACHE.put(uuid, tier);
                        } catch (Exception e) {
                            // Any failure caches "N/A". That value matches no tier branch, so the
                            // player gets no label and no retry.
                            TIER_CACHE.put(uuid, "N/A");
                        } finally {
                            FETCHING.remove(uuid);
                        }
                    });
                }

                // "?" stands in while a lookup is pending. It reaches the final else, so no label
                // is drawn until a result arrives.
                String tier = TIER_CACHE.getOrDefault(uuid, "?");

                if (tier.equals("Unranked")) {
                    continue;
                }

                class_2561 tierText;
                // Only LT1–LT5 and HT1–HT5 get a label, with one colour per number. Only tier 5
                // carries a "Tier: " prefix; for example "HT3" renders as just "HT3" in its
                // colour.
                if (tier.equals("LT5") || tier.equals("HT5")) {
                    tierText = class_2561.method_43470("Tier: ").method_27692(class_124.field_1068)
                            .method_10852(class_2561.method_43470(tier).method_27692(class_124.field_1075));
                } else if (tier.equals("LT4") || tier.equals("HT4")) {
                    tierText = class_2561.method_43470("").method_27692(class_124.field_1068)
                            .method_10852(class_2561.method_43470(tier).method_27692(class_124.field_1078));
                } else if (tier.equals("LT3") || tier.equals("HT3")) {
                    tierText = class_2561.method_43470("").method_27692(class_124.field_1068)
                            .method_10852(class_2561.method_43470(tier).method_27692(class_124.field_1065));
                } else if (tier.equals("LT2") || tier.equals("HT2")) {
                    tierText = class_2561.method_43470("").method_27692(class_124.field_1068)
                            .method_10852(class_2561.method_43470(tier).method_27692(class_124.field_1080));
                } else if (tier.equals("LT1") || tier.equals("HT1")) {
                    tierText = class_2561.method_43470("").method_27692(class_124.field_1068)
                            .method_10852(class_2561.method_43470(tier).method_27692(class_124.field_1054));
                } else {
                    // Any other value, such as "None", "N/A" or "?", draws nothing.
                    continue;
                }

                // Each axis combines the player's stored field with the current coordinate, using
                // delta.
                double x = class_3532.method_16436(delta, player.field_6014, player.method_23317());
                double y = class_3532.method_16436(delta, player.field_6036, player.method_23318());
                double z = class_3532.method_16436(delta, player.field_5969, player.method_23321());

                // Offset by the camera position; the translate below uses this camera-relative
                // position.
                class_243 renderPos = new class_243(x, y, z).method_1020(camPos);

                // Face the camera; flip so the text is not upside down
                Quaternionf rotation = new Quaternionf(camera.method_23767());
                rotation.rotateX((float) Math.PI);

                // Every transform for this player sits between this call and the matching call at
                // the end of the iteration, so one label's translate, rotate and scale never leak
                // into the next.
                matrices.method_22903();
                // Lifts the label above the player's height by a further 0.85.
                matrices.method_22904(renderPos.field_1352, renderPos.field_1351 + player.method_17682() + 0.85,
                        renderPos.field_1350);
                matrices.method_22907(rotation);

                // At 0.025, 40 units of text span one world unit.
                float scale = 0.025f;
                matrices.method_22905(scale, scale, scale);

                // Negating half the width centres the text; a width of 30 gives xOffset -15.
                float xOffset = -font.method_27525(tierText) / 2f;
                // ARGB values: black at alpha 0x40 behind the text, and fully opaque white for the
                // text itself.
                int bg = 0x40000000;
                int fg = 0xFFFFFFFF;

                font.method_27522(tierText, xOffset, -9, fg, false,
                        matrices.method_23760().method_23761(), consumers, class_327.class_6415.field_33994, bg,
                        15728880);

                matrices.method_22909();
            }

            // Flushes once, after every label has been queued.
            consumers.method_22993();
        });

        // Registers /voxtier <username>. StringArgumentType.string() accepts a single word or a
        // quoted string.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("voxtier")
                    .then(ClientCommandManager.argument("username", StringArgumentType.string())
                            .executes(context -> {
                                String username = StringArgumentType.getString(context, "username");
                                fetchAndDisplayTier(username);
                                // Returns at once; the answer arrives later from the background
                                // task.
                                return 1;
                            })));
        });
    }

    /**
     * Runs both lookups off the calling thread, then queues the chat update through execute rather
     * than sending it from the worker.
     */
    private void fetchAndDisplayTier(String username) {
        CompletableFuture.runAsync(() -> {
            try {
                String uuid = fetchUUID(username);
                String tier = fetchTier(uuid);

                class_310.method_1551().execute(() -> {
                    // The player may be gone by the time the queued task runs, so it is checked
                    // again here.
                    if (class_310.method_1551().field_1724 != null) {
                        // Same tier-to-colour mapping as the labels. Any tier outside LT/HT1–5,
                        // such as "None" or "Unranked", sends no message.
                        if (tier.equals("LT5") || tier.equals("HT5")) {
                            class_310.method_1551().field_1724
                                    .method_7353(class_2561.method_43470("Player " + username + " tier: ")
                                            .method_10852(class_2561.method_43470(tier)
                                                    .method_27692(class_124.field_1075)), false);
                        } else if (tier.equals("LT4") || tier.equals("HT4")) {
                            class_310.method_1551().field_1724
                                    .method_7353(class_2561.method_43470("Player " + username + " tier: ")
                                            .method_10852(class_2561.method_43470(tier)
                                                    .method_27692(class_124.field_1078)),
                                            false);
                        } else if (tier.equals("LT3") || tier.equals("HT3")) {
                            class_310.method_1551().field_1724
                                    .method_7353(class_2561.method_43470("Player " + username + " tier: ")
                                            .method_10852(class_2561.method_43470(tier)
                                                    .method_27692(class_124.field_1065)), false);
                        } else if (tier.equals("LT2") || tier.equals("HT2")) {
                            class_310.method_1551().field_1724
                                    .method_7353(class_2561.method_43470("Player " + username + " tier: ")
                                            .method_10852(class_2561.method_43470(tier)
                                                    .method_27692(class_124.field_1080)), false);
                        } else if (tier.equals("LT1") || tier.equals("HT1")) {
                            class_310.method_1551().field_1724
                                    .method_7353(class_2561.method_43470("Player " + username + " tier: ")
                                            .method_10852(class_2561.method_43470(tier)
                                                    .method_27692(class_124.field_1054)), false);
                        }
                    }
                });
            } catch (Exception e) {
                // Network, parse or missing-field errors all end here and show the exception's
                // text.
                class_310.method_1551().execute(() -> {
                    if (class_310.method_1551().field_1724 != null) {
                        class_310.method_1551().field_1724
                                .method_7353(class_2561.method_43470("Something went wrong: ")
                                        .method_10852(class_2561.method_43470(e.toString())
                                                .method_27692(class_124.field_1061)), false);
                    }
                });
            }
        });
    }

    /**
     * Resolves a username to a UUID with the dashes stripped. A non-success HTTP status makes
     * getInputStream throw, and a response without "uuid" fails on getAsString; either way the
     * caller's catch handles it.
     */
    private String fetchUUID(String username) throws Exception {
        URL url = new URL(MOJANG_API + URLEncoder.encode(username, StandardCharsets.UTF_8));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        JsonObject json = JsonParser.parseReader(new InputStreamReader(conn.getInputStream())).getAsJsonObject();
        return json.get("uuid").getAsString().replace("-", "");
    }

    /**
     * Only the connect step has a 5 second limit. A reply without a "tier" field yields "None",
     * which the display code ignores.
     */
    private String fetchTier(String uuid) throws Exception {
        URL url = new URL(TIER_API + uuid);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5000); // 5 seconds
        JsonObject json = JsonParser.parseReader(new InputStreamReader(conn.getInputStream())).getAsJsonObject();
        return json.has("tier") ? json.get("tier").getAsString() : "None";
    }
}
