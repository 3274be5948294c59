// Stand-in for Minecraft's net.minecraft.util.ActionResult: an outcome with a result value.
package net.minecraft.util;

public class ActionResult<T> {
    private final EnumActionResult type;
    private final T result;

    public ActionResult(EnumActionResult type, T result) {
        this.type = type;
        this.result = result;
    }

}
