// Stand-in for Forge's Event: cancelling and results.
package net.minecraftforge.eventbus.api;

public class Event {
	private boolean canceled;
	private Result result = Result.DEFAULT;

	/**
	 * This is a fixed false unless a subclass overrides it, whereas Forge reads it from an event's
	 * Cancelable annotation.
	 */
	public boolean isCancelable() {
		return false;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean canceled) {
		if (!isCancelable())
			throw new UnsupportedOperationException("not cancelable: " + getClass().getSimpleName());
		this.canceled = canceled;
	}

	public boolean hasResult() {
		return false;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public enum Result {
		DENY, DEFAULT, ALLOW
	}
}
