package org.evsazo.iridium.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.RegistryObject;

/**
 * Fixed innate enchantments for the iridium tools.
 *
 * Register one {@link Rule} per item with {@link #bind}. {@link #apply} adds a
 * rule's enchantments once, guarded by a marker in the stack's tag;
 * {@link #ensure} and {@link #ensureFor} restore them when missing or too low.
 */
public final class FixedEnchantments {
    private FixedEnchantments() {
    }

    /** One family's innate enchantment set, guarded by the item's own marker key. */
    public record Rule(String markerKey, Map<Enchantment, Integer> enchantments) {
        /**
         * Map.copyOf makes the map unmodifiable and throws on null keys or values. It does not
         * keep the insertion order, so the order enchantments are applied in must not matter.
         */
        public Rule {
            enchantments = Map.copyOf(enchantments);
        }
    }

    /** A rule bound to its item. */
    public record Binding(RegistryObject<Item> item, Rule rule) {
    }

    public static final Rule PICKAXE = rule("IridiumPickaxeEnchants", Enchantments.f_44962_, 1);
    public static final Rule AXE = rule("IridiumAxeEnchants", Enchantments.f_44962_, 1);
    public static final Rule SWORD = rule("IridiumSwordEnchants", Enchantments.f_44962_, 1);
    public static final Rule SHOVEL = rule("IridiumShovelEnchants", Enchantments.f_44962_, 1);
    public static final Rule HOE = rule("IridiumHoeEnchants", Enchantments.f_44962_, 1);
    /**
     * Three pairs: the first enchantment at level 1, the other two at 5.
     */
    public static final Rule FISHING_ROD = rule("IridiumRodFixedEnchants", Enchantments.f_44962_, 1, Enchantments.f_44953_, 5, Enchantments.f_44954_, 5);

    /**
     * Copy-on-write, so ensureFor can iterate while bind is called. The first matching binding
     * wins, so bind each item only once.
     */
    private static final List<Binding> BINDINGS = new CopyOnWriteArrayList<>();

    /**
     * The arguments alternate Enchantment, then Integer. An odd count throws
     * ArrayIndexOutOfBoundsException, a wrong type throws ClassCastException, and a repeated
     * enchantment keeps its last level.
     */
    private static Rule rule(String markerKey, Object... enchantmentPairs) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < enchantmentPairs.length; i += 2) {
            map.put((Enchantment) enchantmentPairs[i], (Integer) enchantmentPairs[i + 1]);
        }
        return new Rule(markerKey, map);
    }

    /** Register an item's innate enchantments, used by {@link #ensureFor}. */
    public static void bind(RegistryObject<Item> item, Rule rule) {
        BINDINGS.add(new Binding(item, rule));
    }

    /**
     * Applies {@code rule.enchantments} only if the stack doesn't carry the
     * rule's marker yet.
     */
    public static void apply(ItemStack stack, Item item, Rule rule) {
        if (stack.m_41619_() || !stack.m_150930_(item)) {
            return;
        }
        // Once the marker is set, apply never looks at levels again; only ensure restores them.
        if (stack.m_41782_() && stack.m_41783_().m_128471_(rule.markerKey())) {
            return; // rule already applied
        }
        applyUnconditionally(stack, rule);
    }

    private static void applyUnconditionally(ItemStack stack, Rule rule) {
        for (Map.Entry<Enchantment, Integer> entry : rule.enchantments().entrySet()) {
            stack.m_41663_(entry.getKey(), entry.getValue());
        }
        // The marker is set even when called from ensure, so a later apply on this stack does
        // nothing.
        stack.m_41784_().m_128379_(rule.markerKey(), true);
    }

    /**
     * If any fixed enchantment is missing or below its required level, removes
     * all of the rule's enchantments and re-applies them at the rule's levels.
     */
    public static void ensure(ItemStack stack, Item item, Rule rule) {
        if (stack.m_41619_() || !stack.m_150930_(item)) {
            return;
        }

        // only act when some enchantment is missing or below its level
        boolean needsFix = false;
        for (Map.Entry<Enchantment, Integer> entry : rule.enchantments().entrySet()) {
            // Levels above the rule's level pass; only missing or lower ones trigger a fix.
            if (stack.getEnchantmentLevel(entry.getKey()) < entry.getValue()) {
                needsFix = true;
                break;
            }
        }
        if (!needsFix) {
            return;
        }

        // Every rule enchantment is stripped before re-adding, even ones already at or above
        // level. Example: rule {A:1, B:5} on a stack with A3, B2 ends as A1, B5.
        for (Enchantment enchantment : rule.enchantments().keySet()) {
            removeEnchantment(stack, enchantment);
        }
        applyUnconditionally(stack, rule);
    }

    private static void removeEnchantment(ItemStack stack, Enchantment enchantment) {
        // 9 = list tag, 10 = compound tag
        if (!stack.m_41782_() || !stack.m_41783_().m_128425_("Enchantments", 9)) {
            return;
        }

        ListTag list = stack.m_41783_().m_128437_("Enchantments", 10);
        String id = EnchantmentHelper.m_182432_(enchantment).toString();
        // Walks backwards, so removing index i doesn't shift entries not yet visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (id.equals(list.m_128728_(i).m_128461_("id"))) {
                list.remove(i);
            }
        }
        // An emptied list is removed rather than left on the stack as an empty Enchantments tag.
        if (list.isEmpty()) {
            stack.m_41783_().m_128473_("Enchantments");
        }
    }

    /**
     * Look up the bound rule for {@code stack}, if any, and run {@link #ensure}
     * with it, ignoring the guard marker.
     */
    public static void ensureFor(ItemStack stack) {
        if (stack.m_41619_()) {
            return;
        }
        // Bindings whose item isn't present are skipped. A stack with no binding is left
        // unchanged.
        for (Binding binding : BINDINGS) {
            if (binding.item().isPresent() && stack.m_150930_(binding.item().get())) {
                ensure(stack, binding.item().get(), binding.rule());
                return;
            }
        }
    }
}
