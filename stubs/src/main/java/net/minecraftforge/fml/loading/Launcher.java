// Stand-in for Forge's mod loading (not Forge's code): does the host's part for the mod on the class path
// and no more, once per JVM: finds it through META-INF/mods.toml, constructs it with its mod bus, registers
// its @Mod.EventBusSubscriber classes, fires registration and setup, and starts a server. main prints what
// the host then finds in the registries.
package net.minecraftforge.fml.loading;

import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    private static String modId;
    private static MinecraftServer server;

    private Launcher() {
    }

    public static synchronized MinecraftServer start() throws Exception {
        if (server != null) {
            return server;
        }
        ClassLoader loader = Launcher.class.getClassLoader();
        URI toml = loader.getResource("META-INF/mods.toml").toURI();
        Path root = toml.getScheme().equals("jar")
                ? FileSystems.newFileSystem(toml, Map.of()).getPath("/") : Path.of(toml).getParent().getParent();
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
        id.find();
        modId = id.group(1);

        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations == null
                        || node.visibleAnnotations.stream().noneMatch(a -> a.desc.startsWith("Lnet/minecraftforge/fml/common/Mod"))) {
                    continue;
                }
                Class<?> type = Class.forName(node.name.replace('/', '.'), false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId)) {
                    modClass = type;
                } else if (subscriber != null && subscriber.modid().equals(modId)) {
                    subscribers.add(type);
                }
            }
        }

        Items.AIR.m_5456_();
        Component.loadLanguage(modId);
        IEventBus modBus = IEventBus.create();
        new FMLJavaModLoadingContext(modBus);
        modClass.getDeclaredConstructor().newInstance();
        for (Class<?> type : subscribers) {
            // The annotation's dist list is not read, so every subscriber is registered; Forge's
            // loader skips those whose list leaves out the running side.
            boolean modBusSubscriber = type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (modBusSubscriber ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        // Only these three registries get a RegisterEvent, in this order; Forge posts one for
        // every registry.
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.CREATIVE_MODE_TABS));
        // Both setups run in one JVM, one after the other on this thread; Forge posts client setup
        // only on a client and dispatches setup listeners in parallel.
        for (ParallelDispatchEvent setup : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            modBus.post(setup);
            setup.runEnqueuedWork();
        }

        server = new MinecraftServer();
        // No other server lifecycle events are posted; Forge posts about-to-start and starting
        // events before this one.
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        return server;
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = start();
        List<ResourceLocation> items = ForgeRegistries.ITEMS.entries().keySet().stream().filter(Launcher::ofMod).toList();
        System.out.println("Mod " + modId + " loaded");
        System.out.println("Blocks registered: " + ForgeRegistries.BLOCKS.entries().keySet().stream().filter(Launcher::ofMod).count());
        System.out.println("Items registered: " + items.size());
        ForgeRegistries.CREATIVE_MODE_TABS.entries().forEach((tabId, tab) -> printTab(tabId, tab));

        List<String> enchanted = new ArrayList<>();
        ServerPlayer player = new ServerPlayer(server.overworld());
        for (ResourceLocation itemId : items) {
            ItemStack crafted = new ItemStack(ForgeRegistries.ITEMS.getValue(itemId));
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, crafted));
            if (crafted.m_41782_() && crafted.m_41783_().m_128441_("Enchantments")) {
                enchanted.add("  " + itemId + " " + crafted.m_41783_().m_128437_("Enchantments", 10));
            }
        }
        System.out.println("Fixed-enchantment rules bound (items enchanted once crafted): " + enchanted.size());
        enchanted.forEach(System.out::println);

        List<String> recipes = new ArrayList<>();
        for (RecipeType<?> type : List.of(RecipeType.f_44108_, RecipeType.f_44109_)) {
            server.m_129894_().byType(type).forEach((recipeId, recipe) -> {
                if (ofMod(recipeId) && recipe instanceof AbstractCookingRecipe cooking) {
                    recipes.add("  " + recipeId + " (" + type.name() + ", " + cooking.getCookingTime() + " ticks, "
                            + cooking.getExperience() + " xp) -> " + cooking.getResultItem(RegistryAccess.EMPTY));
                }
            });
        }
        System.out.println("Cooking recipes present: " + recipes.size());
        recipes.stream().sorted().forEach(System.out::println);
    }

    private static void printTab(ResourceLocation tabId, CreativeModeTab tab) {
        List<ItemStack> entries = tab.getDisplayItems();
        System.out.println("Creative tab " + tabId + ": \"" + tab.getDisplayName().getString() + "\", icon "
                + tab.getIconItem().m_41720_() + ", " + entries.size() + " entries:");
        entries.forEach(entry -> System.out.println("  " + entry.m_41720_()));
    }

    private static boolean ofMod(ResourceLocation id) {
        return id.m_135827_().equals(modId);
    }
}
