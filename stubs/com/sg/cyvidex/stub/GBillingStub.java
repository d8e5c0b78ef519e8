package com.sg.cyvidex.stub;

import com.sg.cyvidex.GDialogInterface;
import com.sg.cyvidex.core.util.GMessage;

/**
 * STAND-IN for the phone's SIM and billing SDK: there is no SIM, and every pay request is
 * answered unpaid.
 */
public class GBillingStub implements GDialogInterface {
	@Override
	public int getSimId() {
		return 1;
	}

	@Override
	public void pay(int index) {
		GMessage.sendFail();
	}
}
