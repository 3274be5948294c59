// Stand-in for Minecraft's net.minecraft.tileentity.TileEntitySign: a sign's four text lines (saved as JSON under Text1-Text4),
// whether it may be edited, and its command result stats (not saved: the stand-in has no scoreboard).
package net.minecraft.tileentity;

import net.minecraft.command.CommandResultStats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class TileEntitySign extends TileEntity {
    public final ITextComponent[] field_145915_a = {new TextComponentString(""), new TextComponentString(""), new TextComponentString(""),
            new TextComponentString("")}; // signText
    private boolean isEditable = true;
    private final CommandResultStats stats = new CommandResultStats();

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        for (int index = 0; index < 4; index++) {
            compound.func_74778_a("Text" + (index + 1), ITextComponent.Serializer.func_150696_a(field_145915_a[index]));
        }
        return compound;
    }

    /** readFromNBT: a loaded sign is not editable; an empty line tag reads as empty text */
    @Override
    public void func_145839_a(NBTTagCompound compound) {
        isEditable = false;
        super.func_145839_a(compound);
        for (int index = 0; index < 4; index++) {
            // Lines are kept as stored, while Minecraft also resolves selectors and scores in them
            // with the sign as command sender.
            ITextComponent line = ITextComponent.Serializer.func_150699_a(compound.func_74779_i("Text" + (index + 1)));
            field_145915_a[index] = line == null ? new TextComponentString("") : line;
        }
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(field_174879_c, 9, func_189517_E_());
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    /** getIsEditable */
    public boolean func_145914_a() {
        return isEditable;
    }

    /** setEditable */
    public void func_145913_a(boolean editable) {
        // Minecraft also forgets the editing player when editing is turned off, but setPlayer
        // keeps no player here.
        isEditable = editable;
    }

    /** setPlayer */
    public void func_145912_a(EntityPlayer player) {
    }

    /** getStats */
    public CommandResultStats func_174880_d() {
        return stats;
    }
}
