/*
 * Keeps a two-sided sign's state on top of the inherited sign: four back lines next to the
 * inherited front lines in field_145915_a, a dye color and glow flag per side, a waxed flag and
 * one player reserved as editor. Editing is two steps. beginEdit reserves the sign for a player
 * and side, and applyText writes cleaned lines only for that same player and side, then frees the
 * reservation. The reservation is also dropped on server ticks when the editor dies, changes world
 * or walks away, and on wax and on every load. Once waxed, color, glow and text stop changing and
 * executeCommands can run RUN_COMMAND click events. Every change goes through func_70296_d, which
 * also fires a block update, and the full written tag serves as update tag and packet, read back
 * by func_145839_a along with migration of older tag layouts.
 */
package com.rendario.farmersdelightlegacy.common.tile;

import com.google.gson.JsonParseException;
import com.rendario.farmersdelightlegacy.FarmersDelightLegacy;
import com.rendario.farmersdelightlegacy.common.Configuration;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasHangingSign;
import com.rendario.farmersdelightlegacy.common.block.sign.BlockCanvasWallHangingSign;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStandingSign;
import net.minecraft.block.BlockWallSign;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandResultStats;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.ChatAllowedCharacters;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.world.World;

public class TileEntityCanvasSign extends TileEntitySign implements ITickable {
    /**
     * Four empty lines, the same count as the front array. The field is final, so loads and edits
     * overwrite entries in place rather than replacing the array.
     */
    private final ITextComponent[] backText = emptyText();
    /**
     * Null means no explicit color has been chosen, and getColor then derives a default from the
     * block.
     */
    private EnumDyeColor frontColor;
    private EnumDyeColor backColor;
    private boolean frontGlowing;
    private boolean backGlowing;
    private boolean waxed;
    /**
     * Player currently holding the edit reservation, or null when the sign is free. It is never
     * written to NBT and is reset on every read.
     */
    private EntityPlayer editor;
    /**
     * Side the reservation covers. applyText rejects a submission for the other side.
     */
    private boolean editingFront;

    @Override
    public boolean canRenderBreaking() {
        return true;
    }

    public ITextComponent[] getText(boolean front) {
        // Builds a new array by mapping each stored line through func_150259_f, so callers never
        // receive the stored array itself.
        return Arrays.stream(front ? field_145915_a : backText).map(ITextComponent::func_150259_f)
                .toArray(ITextComponent[]::new);
    }

    public EnumDyeColor getColor(boolean front) {
        EnumDyeColor color = front ? frontColor : backColor;
        if (color != null) {
            return color;
        }
        // func_145838_q is only called once a world is set. Without a world, the default falls
        // through to BLACK.
        Block block = field_145850_b == null ? null : func_145838_q();
        // Only the front, or either side of a hanging sign, can take the white default. The back
        // of a standing or wall sign with no stored color is always BLACK.
        if ((front || isHanging()) && block != null && block.getRegistryName() != null) {
            String path = block.getRegistryName().func_110623_a();
            // The longer wall-hanging suffix must be tried first: "x_wall_hanging_canvas_sign"
            // also ends with "_hanging_canvas_sign" and would otherwise pass the prefix "x_wall"
            // to the configuration instead of "x".
            for (String suffix : new String[]{"_wall_hanging_canvas_sign", "_hanging_canvas_sign", "_canvas_wall_sign", "_canvas_sign"}) {
                if (path.endsWith(suffix) && Configuration.isCanvasSignDarkBackground(path.substring(0, path.length() - suffix.length()))) {
                    return EnumDyeColor.WHITE;
                }
            }
        }
        return EnumDyeColor.BLACK;
    }

    public boolean setColor(boolean front, EnumDyeColor color) {
        // Compares against the resolved color. Choosing the current default while nothing is
        // stored returns false and leaves the field null.
        if (waxed || getColor(front) == color) {
            return false;
        }
        if (front) frontColor = color; else backColor = color;
        func_70296_d();
        return true;
    }

    public boolean isGlowing(boolean front) {
        return front ? frontGlowing : backGlowing;
    }

    public boolean setGlowing(boolean front, boolean glowing) {
        // No-op requests and waxed signs return false without marking or sending anything.
        if (waxed || isGlowing(front) == glowing) {
            return false;
        }
        if (front) frontGlowing = glowing; else backGlowing = glowing;
        func_70296_d();
        return true;
    }

    public boolean isWaxed() {
        return waxed;
    }

    public boolean wax() {
        if (waxed) {
            return false;
        }
        waxed = true;
        // Dropping the editor ends any edit in progress. applyText would refuse it anyway, since
        // it also checks waxed.
        editor = null;
        func_70296_d();
        return true;
    }

    public boolean hasText(boolean front) {
        for (ITextComponent line : front ? field_145915_a : backText) {
            // A side counts as written as soon as any single line has non-empty func_150260_c
            // output.
            if (!line.func_150260_c().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public boolean isHanging() {
        return field_145850_b != null && (func_145838_q() instanceof BlockCanvasHangingSign || func_145838_q() instanceof BlockCanvasWallHangingSign);
    }

    public float getTextRotation(IBlockState state) {
        Block block = state.func_177230_c();
        // Standing and hanging signs store one of 16 rotation steps of 22.5 degrees. For example,
        // step 4 gives -90 degrees.
        if (block instanceof BlockStandingSign) {
            return -state.func_177229_b(BlockStandingSign.field_176413_a) * 22.5F;
        }
        if (block instanceof BlockCanvasHangingSign) {
            return -state.func_177229_b(BlockCanvasHangingSign.ROTATION) * 22.5F;
        }
        if (block instanceof BlockCanvasWallHangingSign) {
            // Uses the angle of the opposite facing (func_176734_d), negated. Any block not
            // matched above is read as a wall sign through BlockWallSign's facing property.
            return -state.func_177229_b(BlockCanvasWallHangingSign.FACING).func_176734_d().func_185119_l();
        }
        return -state.func_177229_b(BlockWallSign.field_176412_a).func_185119_l();
    }

    // The player is on the front side when in the half-space the text faces.
    public boolean isFrontSide(EntityPlayer player) {
        // Dot product of the player's offset from the block center with the direction (sin, cos)
        // of the text rotation. At rotation 0, sin is 0 and cos is 1, so a player at z equal to
        // the block z plus 0.7 gives 0.2, which is front. Needs a world, since it reads the block
        // state.
        double radians = Math.toRadians(getTextRotation(field_145850_b.func_180495_p(field_174879_c)));
        return (player.field_70165_t - field_174879_c.func_177958_n() - 0.5) * Math.sin(radians)
                + (player.field_70161_v - field_174879_c.func_177952_p() - 0.5) * Math.cos(radians) >= 0.0;
    }

    public boolean hasEditor() {
        // Stale reservations are cleared first, so a departed editor does not block others.
        clearDistantEditor();
        return editor != null;
    }

    public boolean beginEdit(EntityPlayer player, boolean front) {
        clearDistantEditor();
        // A player who already holds the reservation may call again and switch sides. Another
        // player is refused until the reservation is released or cleared as distant.
        if (waxed || editor != null && editor != player || player.func_175149_v() || !player.field_71075_bZ.field_75099_e) {
            return false;
        }
        // Refuses when any line on the chosen side is not a plain TextComponentString or carries a
        // click event, so such lines are never replaced through editing.
        for (ITextComponent line : front ? field_145915_a : backText) {
            if (!(line instanceof TextComponentString) || line.func_150256_b().func_150235_h() != null) {
                return false;
            }
        }
        editor = player;
        editingFront = front;
        return true;
    }

    public boolean applyText(EntityPlayer player, boolean front, String[] lines) {
        clearDistantEditor();
        // The configuration switch is checked only here, so beginEdit can still reserve the sign
        // while editing is disabled. Exactly four lines must arrive, matching the array length.
        if (waxed || editor != player || editingFront != front || lines.length != 4 || !Configuration.enableCanvasSignEditing
                || player.func_175149_v() || !player.field_71075_bZ.field_75099_e) {
            return false;
        }
        ITextComponent[] text = front ? field_145915_a : backText;
        for (int index = 0; index < text.length; index++) {
            // Strips formatting codes with func_110646_a, then filters characters with
            // func_71565_a, then keeps at most 384 characters. A 500-character line is stored as
            // its first 384.
            String line = ChatAllowedCharacters.func_71565_a(TextFormatting.func_110646_a(lines[index]));
            text[index] = new TextComponentString(line.substring(0, Math.min(line.length(), 384)));
        }
        // Only a successful apply releases the reservation. On any rejection the editor stays set.
        editor = null;
        func_70296_d();
        return true;
    }

    public boolean executeCommands(EntityPlayer player, boolean front) {
        // Commands run only on waxed signs, so they cannot be triggered by lines still open to
        // editing.
        if (!waxed) {
            return false;
        }
        // Command sender positioned at the sign's center and naming itself as the player, with the
        // player as its entity.
        ICommandSender sender = new ICommandSender() {
            @Override
            public String func_70005_c_() {
                return player.func_70005_c_();
            }

            @Override
            public ITextComponent func_145748_c_() {
                return player.func_145748_c_();
            }

            @Override
            public boolean func_70003_b(int permissionLevel, String command) {
                // Passes permission checks for levels 0 to 2 and fails above that, independent of
                // the player's own level.
                return permissionLevel <= 2;
            }

            @Override
            public BlockPos func_180425_c() {
                return field_174879_c;
            }

            @Override
            public Vec3d func_174791_d() {
                return new Vec3d(field_174879_c).func_72441_c(0.5, 0.5, 0.5);
            }

            @Override
            public World func_130014_f_() {
                return field_145850_b;
            }

            @Override
            public Entity func_174793_f() {
                return player;
            }

            @Override
            public MinecraftServer func_184102_h() {
                return field_145850_b.func_73046_m();
            }

            @Override
            public void func_174794_a(CommandResultStats.Type type, int amount) {
                // Result stats go to the sign's own stats object from func_174880_d rather than to
                // the player.
                TileEntityCanvasSign.this.func_174880_d().func_184932_a(func_184102_h(), this, type, amount);
            }
        };
        boolean executed = false;
        // Reads through getText, so the stored lines are not touched. Each RUN_COMMAND line is
        // dispatched through the server's command manager, and the result is true when at least
        // one line ran.
        for (ITextComponent line : getText(front)) {
            ClickEvent click = line.func_150256_b().func_150235_h();
            if (click != null && click.func_150669_a() == ClickEvent.Action.RUN_COMMAND) {
                sender.func_184102_h().func_71187_D().func_71556_a(sender, click.func_150668_b());
                executed = true;
            }
        }
        return executed;
    }

    @Override
    public boolean func_145914_a() {
        return false;
    }

    @Override
    public void func_73660_a() {
        // Reservation cleanup runs only in the server world, where field_72995_K is false.
        if (!field_145850_b.field_72995_K) {
            clearDistantEditor();
        }
    }

    private void clearDistantEditor() {
        // The editor is released when dead, in another world, or more than 8 blocks away (squared
        // distance over 64.0).
        if (editor != null && (editor.field_70128_L || editor.field_70170_p != field_145850_b || editor.func_174818_b(field_174879_c) > 64.0)) {
            editor = null;
        }
    }

    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // Keeps this tile entity across state changes within the same block and replaces it only
        // when the block itself changes.
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        NBTTagCompound back = new NBTTagCompound();
        for (int index = 0; index < backText.length; index++) {
            // Back lines are stored as JSON strings Text1 to Text4 in a BackText compound.
            back.func_74778_a("Text" + (index + 1), ITextComponent.Serializer.func_150696_a(backText[index]));
        }
        compound.func_74782_a("BackText", back);
        // Writes the resolved color, so a derived default becomes an explicit stored value on
        // save.
        compound.func_74778_a("FrontColor", getColor(true).func_176610_l());
        compound.func_74778_a("BackColor", getColor(false).func_176610_l());
        compound.func_74757_a("FrontGlowing", frontGlowing);
        compound.func_74757_a("BackGlowing", backGlowing);
        compound.func_74757_a("Waxed", waxed);
        // The legacy flag is dropped because back text is now always written explicitly. Keeping
        // it could make a later read move front text again.
        compound.func_82580_o("HangingTextOnBack");
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        // Migration and filling of missing keys act on signData. The original compound is still
        // consulted below for the legacy flag.
        NBTTagCompound signData = compound.func_74737_b();
        migrateSignText(signData);
        for (int index = 1; index <= 4; index++) {
            // Missing or non-string Text keys are filled with an empty line's JSON before the
            // inherited read sees them.
            if (!signData.func_150297_b("Text" + index, 8)) {
                signData.func_74778_a("Text" + index, ITextComponent.Serializer.func_150696_a(new TextComponentString("")));
            }
        }
        super.func_145839_a(signData);
        NBTTagCompound back = signData.func_74775_l("BackText");
        for (int index = 0; index < backText.length; index++) {
            String serialized = back.func_74779_i("Text" + (index + 1));
            // A missing key reads as an empty string and becomes an empty line. A null parse
            // result is treated the same way.
            if (serialized.isEmpty()) {
                backText[index] = new TextComponentString("");
            } else {
                try {
                    ITextComponent line = ITextComponent.Serializer.func_150699_a(serialized);
                    backText[index] = line == null ? new TextComponentString("") : line;
                } catch (JsonParseException exception) {
                    FarmersDelightLegacy.LOGGER.error("Invalid canvas sign text at {} on back line {}", field_174879_c, index + 1, exception);
                    // Unparseable JSON is logged and kept as literal text, so the content still
                    // shows.
                    backText[index] = new TextComponentString(serialized);
                }
            }
        }
        // Legacy hanging signs flagged HangingTextOnBack with no BackText compound have their
        // front lines moved to the back, and the front is cleared.
        if (!signData.func_150297_b("BackText", 10) && compound.func_74767_n("HangingTextOnBack")) {
            for (int index = 0; index < field_145915_a.length; index++) {
                backText[index] = field_145915_a[index];
                field_145915_a[index] = new TextComponentString("");
            }
        }
        frontColor = readColor(signData, "FrontColor");
        backColor = readColor(signData, "BackColor");
        // Missing or invalid stored colors fall back to a formatting color found in the lines. If
        // none is found, the field stays null and getColor derives the default.
        if (frontColor == null) {
            frontColor = legacyTextColor(field_145915_a);
        }
        if (backColor == null) {
            backColor = legacyTextColor(backText);
        }
        frontGlowing = signData.func_74767_n("FrontGlowing");
        backGlowing = signData.func_74767_n("BackGlowing");
        waxed = signData.func_74767_n("Waxed");
        // A reservation never survives a load, including loads from update packets on the client.
        editor = null;
    }

    // Moves older sign data kept under ForgeData into the current tag layout.
    private static void migrateSignText(NBTTagCompound compound) {
        NBTTagCompound data = compound.func_74775_l("ForgeData");
        for (String[] keys : new String[][]{{"Waxed", "waxedText"}, {"FrontGlowing", "glowingText"}, {"BackGlowing", "glowingBackText"}}) {
            if (!compound.func_74764_b(keys[0]) && data.func_74764_b(keys[1])) {
                compound.func_74757_a(keys[0], data.func_74767_n(keys[1]));
            }
            data.func_82580_o(keys[1]);
        }
        NBTTagCompound back = new NBTTagCompound();
        for (int index = 1; index <= 4; index++) {
            String key = "backText" + index;
            if (data.func_150297_b(key, 8)) {
                back.func_74778_a("Text" + index, data.func_74779_i(key));
                data.func_82580_o(key);
            }
        }
        if (!compound.func_150297_b("BackText", 10) && !back.func_82582_d()) {
            compound.func_74782_a("BackText", back);
        }
    }

    /**
     * The first line with a mapped color decides. For example, lines [no color, GOLD] give ORANGE.
     * A line colored with a format not listed here, such as RED, is skipped and the next line is
     * tried. Null means no line matched.
     */
    private static EnumDyeColor legacyTextColor(ITextComponent[] text) {
        for (ITextComponent line : text) {
            TextFormatting color = line.func_150256_b().func_150215_a();
            if (color == null) continue;
            switch (color) {
                case WHITE:
                    return EnumDyeColor.WHITE;
                case GOLD:
                    return EnumDyeColor.ORANGE;
                case AQUA:
                    return EnumDyeColor.MAGENTA;
                case BLUE:
                    return EnumDyeColor.LIGHT_BLUE;
                case YELLOW:
                    return EnumDyeColor.YELLOW;
                case GREEN:
                    return EnumDyeColor.LIME;
                case LIGHT_PURPLE:
                    return EnumDyeColor.PINK;
                case DARK_GRAY:
                    return EnumDyeColor.GRAY;
                case GRAY:
                    return EnumDyeColor.SILVER;
                case DARK_AQUA:
                    return EnumDyeColor.CYAN;
                case DARK_PURPLE:
                    return EnumDyeColor.PURPLE;
                case DARK_BLUE:
                    return EnumDyeColor.BLUE;
                case DARK_GREEN:
                    return EnumDyeColor.GREEN;
                case DARK_RED:
                    return EnumDyeColor.RED;
                case BLACK:
                    return EnumDyeColor.BLACK;
                default:
            }
        }
        return null;
    }

    /**
     * Matches the stored string against each dye's func_176610_l name. A string tag that matches
     * none is logged and yields null. A missing or non-string tag yields null silently.
     */
    private EnumDyeColor readColor(NBTTagCompound compound, String key) {
        if (!compound.func_150297_b(key, 8)) {
            return null;
        }
        for (EnumDyeColor color : EnumDyeColor.values()) {
            if (color.func_176610_l().equals(compound.func_74779_i(key))) {
                return color;
            }
        }
        FarmersDelightLegacy.LOGGER.error("Invalid canvas sign color {} at {}", compound.func_74779_i(key), field_174879_c);
        return null;
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        // The update tag is the full written tag, so the receiving side gets text, colors, glow
        // and wax together.
        return this.func_189515_b(new NBTTagCompound());
    }

    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(field_174879_c, 0, func_189517_E_());
    }

    public void onDataPacket(NetworkManager networkManager, SPacketUpdateTileEntity packet) {
        // The client applies the packet through a full read, which also resets the local editor
        // and reruns migration.
        func_145839_a(packet.func_148857_g());
    }

    @Override
    public void handleUpdateTag(NBTTagCompound tag) {
        func_145839_a(tag);
    }

    @Override
    public void func_70296_d() {
        // After the inherited call, fires a block update at the sign with flag 3 and identical old
        // and new state. It is skipped while no world is set.
        super.func_70296_d();
        if (field_145850_b != null) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        }
    }

    private static ITextComponent[] emptyText() {
        // Each call returns four distinct empty components, so lines are never shared between
        // arrays.
        return new ITextComponent[]{
                new TextComponentString(""), new TextComponentString(""), new TextComponentString(""), new TextComponentString("")
        };
    }
}
