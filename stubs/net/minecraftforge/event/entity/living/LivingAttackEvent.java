// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingAttackEvent: an entity is about to be attacked;
// cancelling stops the attack.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class LivingAttackEvent extends LivingEvent {
    private final DamageSource source;

    /**
     * The amount is ignored here; Forge's event keeps it for getAmount.
     */
    public LivingAttackEvent(EntityLivingBase entity, DamageSource source, float amount) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() {
        return source;
    }
}
