/*
 * Does nothing: every call returns at once with no effect.
 */
package net.solrotec.deathnote.procedures;

public class DeathNoteGuiWhileThisGUIIsOpenTickProcedure {
	public static void execute() {
	}
}
