package com.sg.cyvidex;

/**
 * What the game asks of the phone: its SIM and its billing.
 */
public interface GDialogInterface {
	/**
	 * 0 when a SIM card is present.
	 */
	int getSimId();

	/**
	 * Asks to pay for the good of index; the answer comes back through GMessage.sendSuccess or
	 * GMessage.sendFail.
	 */
	void pay(int index);
}
