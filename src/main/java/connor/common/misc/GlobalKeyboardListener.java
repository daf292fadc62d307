package connor.common.misc;

import java.util.EventListener;

/**
 * Listener for global hotkey events
 */
public interface GlobalKeyboardListener extends EventListener
{
	/** Called when one of the Registered Global Hotkeys is Pressed */
	public void onGlobalHotkeysPressed();
}
