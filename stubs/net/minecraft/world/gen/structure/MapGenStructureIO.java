// Stand-in for Minecraft's net.minecraft.world.gen.structure.MapGenStructureIO: the names structure pieces are saved under.
package net.minecraft.world.gen.structure;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class MapGenStructureIO {
    private static final Map<String, Class<? extends StructureComponent>> NAME_TO_CLASS = new HashMap<>();
    private static final Map<Class<? extends StructureComponent>, String> CLASS_TO_NAME = new HashMap<>();

    /** registerStructureComponent */
    public static void func_143031_a(Class<? extends StructureComponent> type, String name) {
        NAME_TO_CLASS.put(name, type);
        CLASS_TO_NAME.put(type, name);
    }

    /** getStructureComponentName */
    public static String func_143036_a(StructureComponent component) {
        return CLASS_TO_NAME.get(component.getClass());
    }

    /** getStructureComponent: a new piece of the class saved under the tag's id, read from the tag; null for unknown ids */
    public static StructureComponent func_143032_b(NBTTagCompound tag, World world) {
        Class<? extends StructureComponent> type = NAME_TO_CLASS.get(tag.func_74779_i("id"));
        // Unknown ids and failed constructions give null silently here; the game logs a warning
        // for each.
        if (type == null) return null;
        StructureComponent component;
        try {
            component = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
        component.func_143009_a(world, tag);
        return component;
    }
}
