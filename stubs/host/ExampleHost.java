// Plays Minecraft with Fabric Loader, the host that loads the mod.
package host;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.example.civitasutils.CivitasUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class ExampleHost {
    public static void main(String[] args) throws Exception {
        ((ClientModInitializer) entrypoint("client")).onInitializeClient();
        ConfigBuilder.Screen screen = (ConfigBuilder.Screen) ((ModMenuApi) entrypoint("modmenu")).getModConfigScreenFactory().create(null);
        class_310 client = new class_310();
        client.field_1687 = new class_638();
        for (String arg : args) {
            String[] labelValue = arg.split("=", 2);
            if (labelValue.length == 2) {
                screen.set(labelValue[0], labelValue[1]);
            } else {
                client.field_1724 = player(arg, 2 * client.field_1687.method_18456().size());
                client.field_1687.method_18456().add(client.field_1724);
            }
        }
        screen.save();
        ClientTickEvents.END_CLIENT_TICK.invoker().accept(client);
        Method renderHitbox = hitboxHandler();
        for (class_1657 player : client.field_1687.method_18456()) {
            String name = player.method_5477().getString();
            System.out.println(name + ": " + Arrays.toString(CivitasUtils.playerColors.get(name.toLowerCase())));
            renderHitbox.invoke(null, new class_4587(), (class_4588) (box, red, green, blue, alpha) -> System.out.println(
                    "  hitbox " + box + " in " + red + " " + green + " " + blue + " " + alpha), player, 0f, new CallbackInfo("renderHitbox", true));
        }
    }

    public static class_1657 player(String displayName, double x) {
        return new class_1657(class_2561.method_43470(displayName.substring(displayName.indexOf(']') + 1).trim()),
                class_2561.method_43470(displayName), new class_238(x - 0.3, 64, -0.3, x + 0.3, 65.8, 0.3));
    }

    public static Object entrypoint(String key) throws Exception {
        // Only the first class listed under the key is built, whereas Fabric Loader runs every
        // entrypoint listed.
        String name = read("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray(key).get(0).getAsString();
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }

    public static Method hitboxHandler() throws Exception {
        JsonObject mixins = read(read("fabric.mod.json").getAsJsonArray("mixins").get(0).getAsString());
        Class<?> mixin = Class.forName(mixins.get("package").getAsString() + "." + mixins.getAsJsonArray("client").get(0).getAsString());
        // The first @Inject method is called directly by reflection rather than woven into its
        // target class as Mixin does.
        Method handler = Arrays.stream(mixin.getDeclaredMethods()).filter(method -> method.isAnnotationPresent(Inject.class)).findFirst().orElseThrow();
        handler.setAccessible(true);
        return handler;
    }

    private static JsonObject read(String resource) throws Exception {
        byte[] json = ExampleHost.class.getResourceAsStream("/" + resource).readAllBytes();
        return JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
