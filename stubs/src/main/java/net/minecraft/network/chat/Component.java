// Stand-in for Minecraft 1.20.1 (not Mojang's code): a translatable text, resolved through the
// assets/<namespace>/lang/en_us.json files the host loads.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

public class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public String getString() {
        // A plain map lookup: unlike Minecraft's translatable text, %s placeholders are never
        // filled in.
        return LANGUAGE.getOrDefault(key, key);
    }

    public static void loadLanguage(String namespace) throws IOException {
        try (InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
    }
}
