// Stand-in for Minecraft's net.minecraft.util.text.event.ClickEvent: what clicking a piece of chat text does.
package net.minecraft.util.text.event;

public class ClickEvent {
    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    /** getAction */
    public Action func_150669_a() {
        return action;
    }

    /** getValue */
    public String func_150668_b() {
        return value;
    }

    // The actions chat text may carry; vanilla's open_file may not, so it is left out and reads as no event.
    public enum Action {
        OPEN_URL, RUN_COMMAND, SUGGEST_COMMAND, CHANGE_PAGE
    }
}
