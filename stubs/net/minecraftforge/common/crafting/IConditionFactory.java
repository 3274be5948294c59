// Stand-in for Forge's net.minecraftforge.common.crafting.IConditionFactory: turns a recipe's JSON condition into a check.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

public interface IConditionFactory {
    BooleanSupplier parse(JsonContext context, JsonObject json);
}
