/*
 * Creates each sound event when the class is first initialised, collects it in a shared list, and
 * registers the whole list when Forge fires the sound registry event.
 */
package com.rendario.farmersdelightlegacy.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The mod's sounds, each registered as farmersdelight:<name>. Callers use both spellings of the
 * constant names, so both stay.
 */
@Mod.EventBusSubscriber(modid = "farmersdelight")
public final class ModSounds {
    /**
     * Declared above the sound constants because static fields initialise top to bottom; placed
     * below them, create would add to a null list and class initialisation would fail.
     */
    private static final List<SoundEvent> SOUNDS = new ArrayList<>();

    public static final SoundEvent cabinetOpen = create("cabinet_open");
    public static final SoundEvent CABINET_CLOSE = create("cabinet_close");
    public static final SoundEvent COOKING_POT_BOIL = create("cooking_pot_boil");
    public static final SoundEvent COOKING_POT_BOIL_SOUP = create("cooking_pot_boil_soup");
    public static final SoundEvent CUTTING_BOARD_KNIFE = create("cutting_board_knife");
    public static final SoundEvent cuttingBoardCarve = create("cutting_board_carve");
    public static final SoundEvent cuttingBoardPlace = create("cutting_board_place");
    public static final SoundEvent cuttingBoardRemove = create("cutting_board_remove");
    public static final SoundEvent foodSlice = create("food_slice");
    public static final SoundEvent foodTakePortion = create("food_take_portion");
    public static final SoundEvent ropeFenceGateOpen = create("rope_fence_gate_open");
    public static final SoundEvent ropeFenceGateClose = create("rope_fence_gate_close");
    public static final SoundEvent SKILLET_ADD_FOOD = create("skillet_add_food");
    public static final SoundEvent SKILLET_ATTACK_STRONG = create("skillet_attack_strong");
    public static final SoundEvent SKILLET_ATTACK_WEAK = create("skillet_attack_weak");
    public static final SoundEvent STOVE_CRACKLE = create("stove_crackle");
    public static final SoundEvent tomatoesPickTomatoes = create("tomatoes_pick_tomatoes");

    private ModSounds() {
    }

    /**
     * One id serves as both the sound's location and its registry name: "stove_crackle" gives
     * farmersdelight:stove_crackle for both. Every constant made through here is appended to
     * SOUNDS, so adding a constant is enough for it to be registered.
     */
    private static SoundEvent create(String name) {
        ResourceLocation id = new ResourceLocation("farmersdelight", name);
        SoundEvent sound = new SoundEvent(id).setRegistryName(id);
        SOUNDS.add(sound);
        return sound;
    }

    /**
     * Registers the sounds in declaration order. Calling this static method initialises the class
     * first, so every constant above already exists and is in the list.
     */
    @SubscribeEvent
    public static void onRegisterSounds(RegistryEvent.Register<SoundEvent> event) {
        for (SoundEvent sound : SOUNDS) {
            event.getRegistry().register(sound);
        }
    }
}
