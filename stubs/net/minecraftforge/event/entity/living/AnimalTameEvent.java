// Stand-in for Forge's net.minecraftforge.event.entity.living.AnimalTameEvent: a player is about to tame an animal;
// cancelling prevents it.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class AnimalTameEvent extends LivingEvent {

    /**
     * The tamer is ignored here; Forge's event keeps it for getTamer.
     */
    public AnimalTameEvent(EntityAnimal animal, EntityPlayer tamer) {
        super(animal);
    }
}
