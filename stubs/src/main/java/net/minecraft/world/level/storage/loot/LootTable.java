// Stand-in for Minecraft 1.20.1 (not Mojang's code): a loot table read from
// data/<namespace>/loot_tables/<path>.json: pools with rolls (a number or {min, max}) of weighted item entries.
package net.minecraft.world.level.storage.loot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(new JsonArray());
    private final JsonArray pools;

    private LootTable(JsonArray pools) {
        this.pools = pools;
    }

    static LootTable load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
        try (InputStream in = LootTable.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return f_79105_;
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new LootTable(json.getAsJsonArray("pools"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Each pick yields one item named by the entry; Minecraft also applies conditions, functions
     * such as set_count, other entry types, and quality scaled by luck.
     */
    public List<ItemStack> m_287195_(LootParams params) {
        RandomSource random = params.level().f_46441_;
        List<ItemStack> items = new ArrayList<>();
        for (JsonElement element : pools) {
            JsonObject pool = element.getAsJsonObject();
            JsonArray entries = pool.getAsJsonArray("entries");
            int totalWeight = 0;
            for (JsonElement entry : entries) {
                totalWeight += weight(entry);
            }
            // Unlike Minecraft, bonus_rolls is not read.
            for (int roll = roll(pool.get("rolls"), random); roll > 0; roll--) {
                int pick = random.m_188503_(totalWeight);
                for (JsonElement entry : entries) {
                    pick -= weight(entry);
                    if (pick < 0) {
                        String name = entry.getAsJsonObject().get("name").getAsString();
                        items.add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(name))));
                        break;
                    }
                }
            }
        }
        return items;
    }

    private static int weight(JsonElement entry) {
        JsonElement weight = entry.getAsJsonObject().get("weight");
        return weight == null ? 1 : weight.getAsInt();
    }

    private static int roll(JsonElement rolls, RandomSource random) {
        if (rolls.isJsonPrimitive()) {
            return rolls.getAsInt();
        }
        int min = rolls.getAsJsonObject().get("min").getAsInt();
        return min + random.m_188503_(rolls.getAsJsonObject().get("max").getAsInt() - min + 1);
    }
}
