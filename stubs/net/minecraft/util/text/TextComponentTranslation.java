// Stand-in for Minecraft's net.minecraft.util.text.TextComponentTranslation: a key's translated text
// (the key itself when no language file names it) formatted with arguments.
package net.minecraft.util.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextComponentTranslation extends TextComponentBase {
    /**
     * Vanilla accepts only %s and %% and rejects codes such as %d, which are filled like %s here.
     */
    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    final String key;
    final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    // %s and %d take the next argument, %2$s a numbered one, %% is a percent sign; a placeholder without an argument stays as written.
    @Override
    String ownText() {
        StringBuffer text = new StringBuffer();
        Matcher matcher = PLACEHOLDER.matcher(net.minecraft.util.text.translation.I18n.func_74838_a(key));
        int next = 0;
        while (matcher.find()) {
            String replacement = matcher.group();
            if (matcher.group(2).equals("%")) {
                replacement = "%";
            } else {
                int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
                if (index >= 0 && index < args.length) {
                    Object arg = args[index];
                    // Argument styles are dropped here; vanilla keeps them in formatted text.
                    replacement = arg instanceof ITextComponent ? ((ITextComponent) arg).func_150260_c() : String.valueOf(arg);
                }
            }
            matcher.appendReplacement(text, Matcher.quoteReplacement(replacement));
        }
        return matcher.appendTail(text).toString();
    }

    @Override
    TextComponentBase copyOwn() {
        Object[] copied = new Object[args.length];
        for (int index = 0; index < args.length; index++) {
            copied[index] = args[index] instanceof ITextComponent ? ((ITextComponent) args[index]).func_150259_f() : args[index];
        }
        return new TextComponentTranslation(key, copied);
    }
}
