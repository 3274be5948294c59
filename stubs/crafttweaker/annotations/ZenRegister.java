// Stand-in for CraftTweaker's crafttweaker.annotations.ZenRegister: marks a class that CraftTweaker hands to its scripts.
package crafttweaker.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ZenRegister {
}
