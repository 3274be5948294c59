// Stand-in for Forge's net.minecraftforge.common.config.Property: one typed value or list of a config file.
package net.minecraftforge.common.config;

public class Property {
    private final String name;
    private final Type type;
    private final boolean isList;
    private String value;
    private String[] values;
    private String comment = "";
    private boolean changed;
    private boolean requiresMcRestart;

    public Property(String name, String value, Type type) {
        this.name = name;
        this.type = type;
        this.isList = false;
        this.value = value;
    }

    public Property(String name, String[] values, Type type) {
        this.name = name;
        this.type = type;
        this.isList = true;
        this.values = values.clone();
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public boolean isList() {
        return isList;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getString() {
        return value;
    }

    public String[] getStringList() {
        return values.clone();
    }

    public boolean isBooleanValue() {
        return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
    }

    /** Like Forge's: a value that is not a boolean gives the default. */
    public boolean getBoolean(boolean defaultValue) {
        return isBooleanValue() ? Boolean.parseBoolean(value) : defaultValue;
    }

    public void set(String value) {
        // Only a different value marks the property changed here, while Forge's setValue marks it
        // changed on every call.
        changed |= !value.equals(this.value);
        this.value = value;
    }

    public void set(boolean value) {
        set(Boolean.toString(value));
    }

    public boolean hasChanged() {
        return changed;
    }

    public void resetChangedState() {
        changed = false;
    }

    public boolean requiresMcRestart() {
        return requiresMcRestart;
    }

    public Property setRequiresMcRestart(boolean requiresMcRestart) {
        this.requiresMcRestart = requiresMcRestart;
        return this;
    }

    /**
     * Forge's Type also has COLOR and MOD_ID, so a file written with them reads back as STRING
     * through tryParse here.
     */
    public enum Type {
        STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

        private final char id;

        Type(char id) {
            this.id = id;
        }

        public char getID() {
            return id;
        }

        public static Type tryParse(char id) {
            for (Type type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return STRING;
        }
    }
}
