// Stand-in for Minecraft's net.minecraft.item.ItemStack: an item with count, metadata and NBT.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null); // EMPTY

    private final Item item;
    private int stackSize;
    private int itemDamage;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int amount) {
        this(block, amount, 0);
    }

    public ItemStack(Block block, int amount, int meta) {
        this(Item.func_150898_a(block), amount, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int amount) {
        this(item, amount, 0);
    }

    public ItemStack(Item item, int amount, int meta) {
        this.item = item;
        this.stackSize = amount;
        this.itemDamage = Math.max(0, meta);
    }

    /** Reads a stack saved by writeToNBT. */
    public ItemStack(NBTTagCompound compound) {
        this(ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.func_74779_i("id"))), compound.func_74771_c("Count"),
                Math.max(0, compound.func_74765_d("Damage")));
        if (compound.func_150297_b("tag", 10)) {
            stackTagCompound = compound.func_74775_l("tag");
        }
    }

    /** isEmpty */
    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || stackSize <= 0 || itemDamage < -32768 || itemDamage > 65535;
    }

    /** Forge: whether sneaking still lets the block under this item react to a right click. */
    public boolean doesSneakBypassUse(net.minecraft.world.IBlockAccess world, net.minecraft.util.math.BlockPos pos, EntityPlayer player) {
        return func_190926_b() || func_77973_b().doesSneakBypassUse(this, world, pos, player);
    }

    /** getItem */
    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    /** getCount */
    public int func_190916_E() {
        return func_190926_b() ? 0 : stackSize;
    }

    /** setCount */
    public void func_190920_e(int size) {
        stackSize = size;
    }

    /** grow */
    public void func_190917_f(int quantity) {
        func_190920_e(stackSize + quantity);
    }

    /** shrink */
    public void func_190918_g(int quantity) {
        func_190917_f(-quantity);
    }

    /** splitStack */
    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, stackSize);
        ItemStack split = func_77946_l();
        split.func_190920_e(taken);
        func_190918_g(taken);
        return split;
    }

    /** copy */
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, stackSize, itemDamage);
        if (stackTagCompound != null) {
            copy.stackTagCompound = stackTagCompound.func_74737_b();
        }
        return copy;
    }

    /** getMetadata */
    public int func_77960_j() {
        return itemDamage;
    }

    /** setItemDamage */
    public void func_77964_b(int meta) {
        itemDamage = Math.max(0, meta);
    }

    /** getMaxDamage */
    public int func_77958_k() {
        return func_77973_b().func_77612_l();
    }

    /** isItemStackDamageable */
    public boolean func_77984_f() {
        // Minecraft also treats a stack whose tag sets Unbreakable to true as not damageable; this
        // stub ignores that tag.
        return !func_190926_b() && func_77973_b().func_77612_l() > 0;
    }

    /** getMaxStackSize */
    public int func_77976_d() {
        return func_77973_b().func_77639_j();
    }

    /** attemptDamageItem: true when the stack broke */
    public boolean func_96631_a(int amount, java.util.Random random, net.minecraft.entity.player.EntityPlayerMP player) {
        if (!func_77984_f()) {
            return false;
        }
        // Minecraft first lets the Unbreaking enchantment cancel points using random and triggers
        // an advancement for player; here both arguments go unused and every point lands.
        itemDamage += amount;
        return itemDamage > func_77958_k();
    }

    /** damageItem */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d || !func_77984_f()) {
            return;
        }
        // On breaking, Minecraft also plays the broken-item effect and counts a break statistic
        // for players; this stub only shrinks the stack and resets damage.
        if (func_96631_a(amount, entity.func_70681_au(), null)) {
            func_190918_g(1);
            itemDamage = 0;
        }
    }

    /** hasTagCompound */
    public boolean func_77942_o() {
        return !func_190926_b() && stackTagCompound != null;
    }

    /** getTagCompound */
    public NBTTagCompound func_77978_p() {
        return stackTagCompound;
    }

    /** setTagCompound */
    public void func_77982_d(NBTTagCompound nbt) {
        stackTagCompound = nbt;
    }

    /** writeToNBT */
    public NBTTagCompound func_77955_b(NBTTagCompound compound) {
        ResourceLocation id = func_77973_b().getRegistryName();
        compound.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
        compound.func_74774_a("Count", (byte) stackSize);
        compound.func_74777_a("Damage", (short) itemDamage);
        if (stackTagCompound != null) {
            compound.func_74782_a("tag", stackTagCompound.func_74737_b());
        }
        return compound;
    }

    /** Forge: the stack written as writeToNBT writes it. */
    public NBTTagCompound serializeNBT() {
        return func_77955_b(new NBTTagCompound());
    }

    /** getDestroySpeed */
    public float func_150997_a(IBlockState state) {
        return func_77973_b().func_150893_a(this, state);
    }

    /** getDisplayName */
    public String func_82833_r() {
        // Minecraft returns the custom name from the tag's display compound when one is set; this
        // stub always asks the item.
        return func_77973_b().func_77653_i(this);
    }

    /** getTooltip: the name, the item's own lines, then Forge's ItemTooltipEvent, whose listeners may change them */
    public java.util.List<String> func_82840_a(EntityPlayer player, net.minecraft.client.util.ITooltipFlag flag) {
        // Minecraft's tooltip also adds enchantments, lore, attribute modifiers and, with advanced
        // tooltips, durability and item id; none appear here.
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add(func_82833_r());
        func_77973_b().func_77624_a(this, player == null ? null : player.field_70170_p, lines, flag);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    /** areItemsEqual: same item and metadata */
    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        return a == b || !a.func_190926_b() && !b.func_190926_b() && a.func_77973_b() == b.func_77973_b() && a.itemDamage == b.itemDamage;
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        if (a.func_190926_b() || b.func_190926_b()) {
            return false;
        }
        return a.stackTagCompound == null ? b.stackTagCompound == null : a.stackTagCompound.equals(b.stackTagCompound);
    }

    /** areItemStacksEqual */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        return a.func_190926_b() && b.func_190926_b()
                || func_179545_c(a, b) && a.func_190916_E() == b.func_190916_E() && func_77970_a(a, b);
    }

    @Override
    public String toString() {
        // Minecraft prints the item's translation key here, not its registry name.
        return func_190916_E() + "x" + func_77973_b().getRegistryName() + "@" + itemDamage;
    }
}
