// Stand-in for Minecraft's net.minecraft.util.text.TextComponentString: a literal text component.
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
    final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    @Override
    String ownText() {
        return text;
    }

    @Override
    TextComponentBase copyOwn() {
        return new TextComponentString(text);
    }
}
