/*
 * Handles right-clicks on canvas signs. A highest-priority Forge listener keeps only clicks on the
 * four canvas sign block types and passes them to interact. interact tries sign commands, the
 * waxed check, then honeycomb, glow ink, ink or dye, and otherwise falls back to openEditor. On
 * the client both methods return true without acting, so the click counts as handled on both sides
 * while every change happens on the server.
 */
package com.rendario.farmersdelightlegacy.common.block.sign;

import com.rendario.farmersdelightlegacy.common.Configuration;
import com.rendario.farmersdelightlegacy.common.compat.FluidloggingCompat;
import com.rendario.farmersdelightlegacy.common.network.ModNetworkHandler;
import com.rendario.farmersdelightlegacy.common.network.PacketOpenCanvasSignEditor;
import com.rendario.farmersdelightlegacy.common.registry.ItemCategories;
import com.rendario.farmersdelightlegacy.common.tile.TileEntityCanvasSign;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

@SuppressWarnings("deprecation")
public final class CanvasSignInteractionHelper {

    private CanvasSignInteractionHelper() {
    }

    /**
     * Returns false, leaving the click unhandled, when editing is disabled in the configuration,
     * the player is a spectator or the player lacks edit permission. Every other path returns
     * true, including server paths where no editor opens because the tile entity is missing or
     * beginEdit refuses.
     */
    public static boolean openEditor(World world, BlockPos pos, EntityPlayer player) {
        if (!Configuration.enableCanvasSignEditing || player.func_175149_v() || !player.field_71075_bZ.field_75099_e) {
            return false;
        }

        if (world.field_72995_K) {
            return true;
        }

        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof TileEntityCanvasSign && player instanceof EntityPlayerMP) {
            TileEntityCanvasSign sign = (TileEntityCanvasSign) tileEntity;
            boolean frontText = sign.isFrontSide(player);
            // The face chosen by isFrontSide goes both to beginEdit and into the packet, so the
            // client edits the same face the server began editing.
            if (sign.beginEdit(player, frontText)) {
                ModNetworkHandler.INSTANCE.sendTo(new PacketOpenCanvasSignEditor(pos, frontText), (EntityPlayerMP) player);
            }
        }
        return true;
    }

    /**
     * Returns true when the click is consumed. With allowItem false the held item is ignored
     * entirely, with no bucket check and no wax or dye use, so the click ends at commands, the
     * waxed check or the editor.
     */
    public static boolean interact(World world, BlockPos pos, EntityPlayer player, EnumHand hand, boolean allowItem) {
        TileEntity tileEntity = world.func_175625_s(pos);
        if (!(tileEntity instanceof TileEntityCanvasSign) || player.func_175149_v()) {
            return false;
        }

        // If FluidloggingCompat accepts the held item as a bucket here, the sign yields so the
        // bucket use can run instead.
        if (allowItem && FluidloggingCompat.canUseBucket(world, pos, player, player.func_184586_b(hand))) {
            return false;
        }

        TileEntityCanvasSign sign = (TileEntityCanvasSign) tileEntity;
        boolean frontText = sign.isFrontSide(player);
        if (world.field_72995_K) {
            return true;
        }

        // Commands take precedence, so a sign that runs them never takes dye or opens the editor
        // on that click.
        if (sign.executeCommands(player, frontText)) {
            return true;
        }

        if (sign.isWaxed()) {
            world.func_184133_a(null, pos, SoundEvents.field_187889_gU, SoundCategory.BLOCKS, 1.0f, 1.0f);
            return true;
        }

        // While hasEditor reports true, the click is swallowed: no item is used and no second
        // editor is opened.
        if (sign.hasEditor()) {
            return true;
        }

        ItemStack stack = player.func_184586_b(hand);
        if (allowItem && player.field_71075_bZ.field_75099_e && !stack.func_190926_b()) {
            boolean changed = false;
            String soundPath = "item.dye.use";
            SoundEvent vanillaFallback = SoundEvents.field_187900_fz;

            // Honeycomb waxes whether or not there is text, but the other materials need text on
            // the clicked face. A plain ink sac (dye metadata 0) only removes glow. On a face that
            // is not glowing it falls through to dyeColor, which maps metadata 0 to BLACK and
            // colors the text instead.
            if (ItemCategories.contains("fdHoneycomb", stack)) {
                changed = sign.wax();
                soundPath = "item.honeycomb.wax_on";
                vanillaFallback = SoundEvents.field_187884_fr;
            } else if (sign.hasText(frontText)) {
                if (ItemCategories.contains("fdGlowInkSac", stack)) {
                    changed = sign.setGlowing(frontText, true);
                    soundPath = "item.glow_ink_sac.use";
                } else if (stack.func_77973_b() == Items.field_151100_aR && stack.func_77960_j() == 0 && sign.isGlowing(frontText)) {
                    changed = sign.setGlowing(frontText, false);
                    soundPath = "item.ink_sac.use";
                } else {
                    EnumDyeColor color = dyeColor(stack);
                    if (color != null) {
                        changed = sign.setColor(frontText, color);
                    }
                }
            }

            // If nothing changed, for example there is no text on the face or the item is no dye,
            // control drops to openEditor below.
            if (changed) {
                player.func_71029_a(StatList.func_188057_b(stack.func_77973_b()));
                if (!player.field_71075_bZ.field_75098_d) {
                    stack.func_190918_g(1);
                }
                // Sounds are looked up in the farmers_future_delight namespace; for example,
                // honeycomb gives farmers_future_delight:item.honeycomb.wax_on. When that id is
                // not registered, the vanilla fallback plays, and glow ink and ink keep the dye
                // fallback.
                ResourceLocation soundId = new ResourceLocation("farmers_future_delight", soundPath);
                SoundEvent registeredSound = ForgeRegistries.SOUND_EVENTS.getValue(soundId);
                world.func_184133_a(null, pos, registeredSound == null ? vanillaFallback : registeredSound, SoundCategory.BLOCKS, 1.0f, 1.0f);
                return true;
            }
        }

        return openEditor(world, pos, player);
    }

    /**
     * Vanilla dye resolves by metadata. Any other item is matched against ore dictionary names
     * built as "dye" plus the capitalized color name, with SILVER spelled lightGray, so SILVER
     * gives dyeLightGray. The first color in enum order that matches wins, and null means the
     * stack is no dye.
     */
    private static EnumDyeColor dyeColor(ItemStack stack) {
        if (stack.func_77973_b() == Items.field_151100_aR) {
            return EnumDyeColor.func_176766_a(stack.func_77960_j());
        }

        for (EnumDyeColor color : EnumDyeColor.values()) {
            String colorName = color == EnumDyeColor.SILVER ? "lightGray" : color.func_176762_d();
            String suffix = Character.toUpperCase(colorName.charAt(0)) + colorName.substring(1);
            if (ItemCategories.contains("dye" + suffix, stack)) {
                return color;
            }
        }

        return null;
    }

    @Mod.EventBusSubscriber
    public static final class CanvasSignInteractionEvents {

        private CanvasSignInteractionEvents() {
        }

        /**
         * Runs at highest priority so the sign is handled before other listeners; a block use that
         * is already denied is left alone.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onRightClickCanvasSign(PlayerInteractEvent.RightClickBlock event) {
            // Respect event cancellation from other mods
            if (event.getUseBlock() == Event.Result.DENY) {
                return;
            }
            
            EntityPlayer player = event.getEntityPlayer();
            World world = event.getWorld();
            BlockPos pos = event.getPos();
            ItemStack stack = player.func_184586_b(event.getHand());
            // signMaterial also covers a plain ink sac, because dyeColor reads it as black dye.
            boolean signMaterial = ItemCategories.contains("fdHoneycomb", stack)
                    || ItemCategories.contains("fdGlowInkSac", stack)
                    || CanvasSignInteractionHelper.dyeColor(stack) != null;

            // Allow default behavior for sneaking players (unless carrying sign materials).
            if (player.func_70093_af()
                    && !stack.doesSneakBypassUse(world, pos, player)
                    && !signMaterial) {
                return;
            }

            IBlockState state = world.func_180495_p(pos);
            if (!(state.func_177230_c() instanceof BlockCanvasStandingSign
                    || state.func_177230_c() instanceof BlockCanvasWallSign
                    || state.func_177230_c() instanceof BlockCanvasHangingSign
                    || state.func_177230_c() instanceof BlockCanvasWallHangingSign)) {
                return;
            }

            // Item use counts as allowed unless it was denied. On success, block use is denied and
            // the event is cancelled with SUCCESS, so neither vanilla block activation nor item
            // use also runs; on false the event is left untouched.
            if (CanvasSignInteractionHelper.interact(world, pos, player, event.getHand(), event.getUseItem() != Event.Result.DENY)) {
                event.setUseBlock(Event.Result.DENY);
                event.setCanceled(true);
                event.setCancellationResult(EnumActionResult.SUCCESS);
            }
        }
    }
}
