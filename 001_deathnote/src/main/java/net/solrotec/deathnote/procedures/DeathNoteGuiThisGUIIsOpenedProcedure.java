/*
 * Sets the entity's persistent ".dn_openTime" value to 0; a null entity is ignored.
 */
package net.solrotec.deathnote.procedures;

import net.minecraft.world.entity.Entity;

public class DeathNoteGuiThisGUIIsOpenedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().m_128347_(".dn_openTime", 0);
	}
}
