// Stand-in for the Farmers Future Delight mod's xy177.farmersfuturedelight.api.WorkstationRegistryEvent: posted when
// its workstations collect the recipes other mods add through WorkstationRecipes.
package xy177.farmersfuturedelight.api;

import net.minecraftforge.fml.common.eventhandler.Event;

public class WorkstationRegistryEvent extends Event {
}
