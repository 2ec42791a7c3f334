/*
 * Sums the agency funds of the ungathered members and the payments of the gathered members, then
 * posts both totals as arg1 and arg2 of message 8.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.util.MessageSender;

class GatheringTotalsTask implements Runnable {

	final GatheringActivity owner;

	GatheringTotalsTask(GatheringActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		int unGatheredAmount = 0;
		for (int i = 0; i < owner.ungatheredItems.size(); i++) {

			float amount = Float.parseFloat(owner.ungatheredItems.get(i)
					.getAgencyFund());
			// int += float drops the fraction after each add: 0 + 12.5 gives 12, then 12 + 3.7
			// gives 15. Text that is not a number makes parseFloat throw.
			unGatheredAmount += amount;
		}

		int gatheredAmount = 0;
		for (int i = 0; i < owner.gatheredItems.size(); i++) {

			float amount = Float.parseFloat(owner.gatheredItems.get(i)
					.getPayment());
			gatheredAmount += amount;
		}

		MessageSender.send(owner.handler, 8,
				unGatheredAmount, gatheredAmount);
	}

}
