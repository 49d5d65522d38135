/*
 * Callbacks that ChargeSession passes to every registered listener, one for each phase: rule
 * loaded, check done, start waiting, begin, progress, finish and error.
 */
package com.obdavel.xianyidian.module.charge.session;

import com.obdavel.xianyidian.model.params.ChargeRuleInfo;
import com.obdavel.xianyidian.model.params.PileChargingData;

/**
 * 充电状态回调
 */
public interface ChargeSessionListener {
	void onChargeRuleLoaded(ChargeRuleInfo ruleInfo);

	void onCheckDone();

	void onStartWaiting();

	void onChargeBegin();

	void onChargeProgress(PileChargingData progressData, String chargingDuration);

	void onChargeFinished(PileChargingData progressData);

	void onChargeError(int code, String msg);
}
