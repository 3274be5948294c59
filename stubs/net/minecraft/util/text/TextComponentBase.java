// Stand-in for Minecraft's net.minecraft.util.text.TextComponentBase: a component's style and sibling components.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

/**
 * Neither this class nor TextComponentString overrides equals or hashCode, so components compare
 * by identity here, unlike Minecraft, where equal text, style and siblings make components equal.
 */
public abstract class TextComponentBase implements ITextComponent {
    final List<ITextComponent> siblings = new ArrayList<>();
    Style style = new Style();

    // This component's own text, without siblings or codes.
    abstract String ownText();

    // A copy of this component's own content, without style or siblings.
    abstract TextComponentBase copyOwn();

    void append(ITextComponent sibling) {
        sibling.func_150256_b().parent = style;
        siblings.add(sibling);
    }

    void setStyle(Style style) {
        this.style = style;
        for (ITextComponent sibling : siblings) sibling.func_150256_b().parent = style;
    }

    /** getStyle */
    @Override
    public Style func_150256_b() {
        return style;
    }

    /** getUnformattedText */
    @Override
    public String func_150260_c() {
        StringBuilder text = new StringBuilder(ownText());
        for (ITextComponent sibling : siblings) text.append(sibling.func_150260_c());
        return text.toString();
    }

    /** getFormattedText */
    @Override
    public String func_150254_d() {
        StringBuilder text = new StringBuilder();
        String own = ownText();
        if (!own.isEmpty()) text.append(style.formattingCode()).append(own).append(TextFormatting.RESET);
        for (ITextComponent sibling : siblings) text.append(sibling.func_150254_d());
        return text.toString();
    }

    /** createCopy */
    @Override
    public ITextComponent func_150259_f() {
        TextComponentBase copy = copyOwn();
        copy.style = style.copy();
        for (ITextComponent sibling : siblings) copy.append(sibling.func_150259_f());
        return copy;
    }
}
