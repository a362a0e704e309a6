/*
 * Runs the mod through the stub host and checks what it produced: each test sets or edits the JSON
 * config, calls main with player names or config-screen label=value pairs, then inspects
 * playerColors, the saved file or the boxes the hitbox handler draws. All tests share the config
 * file on disk.
 */
package com.example.civitasutils;

import static com.example.civitasutils.CivitasUtils.*;
import static host.ExampleHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class CivitasUtilsTest {
    static final Path CONFIG = Path.of("config/civitasutils.json");

    /**
     * The config is written before main so the mod's entrypoints start from this JSON.
     */
    static void start(String config, String... args) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, config);
        main(args);
    }

    @Test
    void tickColoursEachPlayerByTheTownInItsName() throws Exception {
        // Keys are lower-cased names without the tag: a listed town, an unlisted town and no tag
        // should give red, orange and the default colour.
        start("{\"kara\": \"DÜŞMAN\"}", "[Kara] Ayse", "[Yok] Can", "Ece");
        assertSame(RED_COLOR, playerColors.get("ayse"));
        assertSame(ORANGE_COLOR, playerColors.get("can"));
        assertSame(DEFAULT_COLOR, playerColors.get("ece"));
        // field_1724 stays null on this client, and the tick is expected to colour nobody.
        class_310 client = new class_310();
        client.field_1687 = new class_638();
        client.field_1687.method_18456().add(player("[Kara] Deniz", 0));
        ClientTickEvents.END_CLIENT_TICK.invoker().accept(client);
        assertNull(playerColors.get("deniz"));
    }

    @Test
    void configScreenAddsSetsAndDeletesTowns() throws Exception {
        // Labels must match the screen's entries exactly; the trailing space and capitals are
        // expected to be dropped from the stored town.
        main(new String[]{"Yeni Şehir Ekle=Mavi Kent ", "Ekle=true"});
        assertSame(ORANGE_COLOR, determineColor("mavi kent"));
        assertTrue(Files.readString(CONFIG).contains("\"mavi kent\": \"NÖTR\""));
        main(new String[]{"mavi kent için Diplomasi=DÜŞMAN", "Ekle=true"});
        assertSame(RED_COLOR, determineColor("mavi kent"));
        assertTrue(Files.readString(CONFIG).contains("\"mavi kent\": \"DÜŞMAN\""));
        assertFalse(Files.readString(CONFIG).contains("\"\""));
        main(new String[]{"mavi kent Sil=true"});
        assertFalse(Files.readString(CONFIG).contains("mavi kent"));
    }

    @Test
    void hitboxIsDrawnAroundTheOriginInTheTownColour() throws Exception {
        start("{\"gok\": \"MÜTTEFİK\"}");
        List<String> drawn = new ArrayList<>();
        class_4588 vertices = (box, red, green, blue, alpha) -> drawn.add(box + " " + red + " " + green + " " + blue + " " + alpha);
        CallbackInfo ci = new CallbackInfo("renderHitbox", true);
        // Ali's box spans x 4.7 to 5.3 and y 64 to 65.8; the expected box is that box moved by -5
        // and -64 and grown by 0.01 on each side.
        hitboxHandler().invoke(null, new class_4587(), vertices, player("[Gok] Ali", 5), 0f, ci);
        assertTrue(ci.isCancelled());
        assertEquals(List.of("[-0.31 -0.01 -0.31 -> 0.31 1.81 0.31] 0.33 1.0 1.0 1.0"), drawn);
        ci = new CallbackInfo("renderHitbox", true);
        // A non-player entity should be cancelled too but add nothing to drawn.
        hitboxHandler().invoke(null, new class_4587(), vertices, new class_1297(new class_238(0, 0, 0, 1, 1, 1)), 0f, ci);
        assertTrue(ci.isCancelled());
        assertEquals(1, drawn.size());
    }
}
