// Stand-in for Minecraft's Button: a button that runs its action when pressed.
package net.minecraft.client.gui.components;

public abstract class Button extends AbstractButton {
	private final OnPress onPress;

	protected Button(int x, int y, int width, int height, OnPress onPress) {
		super(x, y, width, height);
		this.onPress = onPress;
	}

	@Override
	public void m_5691_() {
		onPress.onPress(this);
	}

	public interface OnPress {
		void onPress(Button button);
	}
}
