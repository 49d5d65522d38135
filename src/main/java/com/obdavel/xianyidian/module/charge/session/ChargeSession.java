/*
 * Runs one charging session through a shared singleton. loadChargeRule or checkCharging fills
 * pileId, pileCode and sessionId. startCharging sends the start request and retries every 3 s
 * while the pile answers state 2. startProgressPolling then runs a 1 s duration ticker and a 5 s
 * progress poll on one Handler. endCharging only marks an end as pending, and a progress reply
 * with status 2 finishes the session. Each outcome is passed to the registered listeners, and the
 * public flags isStarting, isCharging and isChecking show which phase is active.
 */
package com.obdavel.xianyidian.module.charge.session;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.umeng.socialize.utils.ContextUtil;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.util.TimeUtils;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.PileChargeRuleLoader;
import com.obdavel.xianyidian.data.network.loader.PileEndLoader;
import com.obdavel.xianyidian.data.network.loader.PileIsChargingLoader;
import com.obdavel.xianyidian.data.network.loader.PileProgressLoader;
import com.obdavel.xianyidian.data.network.loader.PileStartLoader;
import com.obdavel.xianyidian.data.persistent.PreferencesUtil;
import com.obdavel.xianyidian.model.params.ChargeRuleInfo;
import com.obdavel.xianyidian.model.params.PileChargingData;
import com.obdavel.xianyidian.model.params.PileCode;
import com.obdavel.xianyidian.model.params.PileStatus;
import com.obdavel.xianyidian.model.params.RecordListModel;
import com.obdavel.xianyidian.presenter.app.YdApplication;

import java.util.HashSet;

/**
 * 充电管理类，负责开始、进度轮询和结束充电
 */
public class ChargeSession {
	/**
	 * Listeners are held in a HashSet, so adding the same one twice registers it once, and the
	 * order of notification is not fixed.
	 */
	private HashSet<ChargeSessionListener> listeners = new HashSet<>();
	public static final String ACTION_CHARGING_CHECK = "ChargingCheckIsCharging";
	public static final String KEY_CHARGING_BEGIN_TIME = "ChargingBeginTime";


	public void notifyChargeRuleLoaded(ChargeRuleInfo ruleInfo) {
		for (ChargeSessionListener listener : listeners) {
			listener.onChargeRuleLoaded(ruleInfo);
		}
	}

	public void notifyCheckDone() {
		for (ChargeSessionListener listener : listeners) {
			listener.onCheckDone();
		}
	}

	public void notifyStartWaiting() {
		for (ChargeSessionListener listener : listeners) {
			listener.onStartWaiting();
		}
	}

	public void notifyChargeBegin() {
		for (ChargeSessionListener listener : listeners) {
			listener.onChargeBegin();
		}
	}

	public void notifyChargeProgress(PileChargingData data, String duration) {
		for (ChargeSessionListener listener : listeners) {
			listener.onChargeProgress(data, duration);
		}
	}

	public void notifyChargeFinished(PileChargingData data) {
		for (ChargeSessionListener listener : listeners) {
			listener.onChargeFinished(data);
		}
	}

	public void notifyChargeError(int errCode, String errMsg) {
		// Start errors also come here through handleChargeError, so they are tracked under both
		// start_charge_error and this event.
		EventTracker.onEvent(ContextUtil.getContext(), "end_charge_error", "charge");
		for (ChargeSessionListener listener : listeners) {
			listener.onChargeError(errCode, errMsg);
		}
	}

	public void addListener(ChargeSessionListener listener) {
		listeners.add(listener);
	}

	public void removeListener(ChargeSessionListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Both wait limits are compared against uptime milliseconds counted from startWaitSince or
	 * endWaitSince; 150000 ms is 150 s.
	 */
	public static final int START_TIMEOUT_MS = 150000;
	public static final int END_TIMEOUT_MS = 150000;
	public static final int POLL_RETRY_DELAY_MS = 3000;
	public static final int REFRESH_INTERVAL_MS = 1000;
	public static final int MAX_RETRY_COUNT = 50;

	private static ChargeSession instance;
	public ChargeRuleInfo chargeRule;
	public RecordListModel.BillInfo billInfo;
	public PileChargingData lastChargingData;

	public PileStartLoader startLoader;
	private PileProgressLoader progressLoader;
	private PileEndLoader endLoader;

	private String pileId;
	private long startWaitSince = 0;
	private long endWaitSince = 0;
	public long chargingBeginTime = 0;
	/**
	 * Every delayed task (start retry, progress poll and duration ticker) runs through this one
	 * Handler, which binds to the looper of the thread that first calls getInstance.
	 */
	private Handler handler = new Handler();
	public String sessionId;
	private String pileCode;
	public boolean isStarting = false;
	public boolean isCharging = false;
	public boolean isChecking = false;

	/**
	 * Passed to the start loader on each retry. It is 0 for the first request and set to 1 once
	 * the pile answers state 2. resetState and startProgressPolling set it back to 0.
	 */
	private int requestType = 0;
	private boolean isReset = false;
	/**
	 * isEndPending and endWaitSince mark an end request that has been sent and is waiting for a
	 * final status in the progress replies. isFinishing keeps handleChargeFinished from running
	 * twice, and only startCharging clears it.
	 */
	private boolean isEndPending = false;
	private boolean isFinishing = false;

	/**
	 * Clears the phase flags and wait timestamps but keeps the ids, the rule and any scheduled
	 * tasks; release does the full teardown.
	 */
	public void resetState() {
		isStarting = false;
		isCharging = false;
		isChecking = false;
		requestType = 0;
		isReset = true;
		startWaitSince = 0;
		endWaitSince = 0;
		isEndPending = false;
	}

	public void release() {
		// These runnables are rescheduled while the session runs, so they must be removed before
		// the state is cleared, or they keep firing.
		handler.removeCallbacks(progressTask);
		handler.removeCallbacks(timerTask);
		handler.removeCallbacks(startPollTask);

		resetState();

		pileId = null;
		pileCode = null;
		chargeRule = null;
		progressLoader = null;
	}

	/**
	 * Returns the single shared session and creates it on the first call.
	 */
	public static ChargeSession getInstance() {
		if (instance == null) {
			synchronized (ChargeSession.class) {
				instance = new ChargeSession();
			}
		}

		return instance;
	}

	/**
	 * Asks the server whether a session is already under way and resumes it. A starting session
	 * re-enters startCharging, and a running one resumes progress polling. Does nothing while
	 * isCharging is true.
	 */
	public void checkCharging() {
		if (!isCharging) {
			isChecking = true;
			// billInfo is rebuilt from the values that loadChargeRule stored in preferences,
			// because no rule is loaded on this path.
			billInfo = new RecordListModel.BillInfo();
			billInfo.title = PreferencesUtil.get().getString("site_name", "");
			billInfo.station_pic = PreferencesUtil.get().getString("station_pic", "");
			billInfo.pile_id = PreferencesUtil.get().getString("pile_id", "");

			PileIsChargingLoader pileIsCharging = new PileIsChargingLoader();
			pileIsCharging.load(new LoaderListener<PileCode>() {
				@Override
				public void onLoadEnd(int pageflag, PileCode pileCode) {
					// All three ids must be present. Otherwise nothing is resumed and only
					// onCheckDone is sent.
					if (pileCode != null && !TextUtils.isEmpty(pileCode.pile_id)
							&& !TextUtils.isEmpty(pileCode.sid)
							&& !TextUtils.isEmpty(pileCode.pile_code)) {
						sessionId = pileCode.sid;
						pileId = pileCode.pile_id;
						ChargeSession.this.pileCode = pileCode.pile_code;
						if (pileCode.is_starting) {
							isStarting = true;
							isCharging = false;
							startCharging();
						} else {
							isStarting = false;
							isCharging = true;
							// Reuses the begin time saved by onStartStatus. If none is stored, the
							// current uptime is used, so the shown duration starts from zero.
							chargingBeginTime = PreferencesUtil.get().getLong(KEY_CHARGING_BEGIN_TIME, SystemClock.uptimeMillis());
							startProgressPolling();
						}
						// Sent only when an active session was found.
						Intent intent = new Intent(ACTION_CHARGING_CHECK);
						LocalBroadcastManager.getInstance(YdApplication.getApplication()).sendBroadcast(intent);
					}

					// Runs in both outcomes, so onCheckDone fires whether or not a session was
					// found.
					isChecking = false;
					notifyCheckDone();
				}

				@Override
				public void onLoadError(int pageflag, int code, String msg) {
					isChecking = false;
					notifyCheckDone();
				}
			});
		}
	}

	public String getPileCode() {
		if (pileCode != null) {
			return pileCode;
		} else {
			return null;
		}
	}

	/**
	 * On success, stores pileId and saves the site name, picture and pile id to preferences so
	 * checkCharging can rebuild billInfo later. A null rule maps to error -7 and is_downline equal
	 * to 1 maps to 1000. Load errors map 800 to -7, 1000 to -10 and any other code to -1.
	 */
	public void loadChargeRule(String pileCode) {
		this.pileCode = pileCode;

		PileChargeRuleLoader ruleLoader = new PileChargeRuleLoader(pileCode);
		ruleLoader.load(new LoaderListener<ChargeRuleInfo>() {
			@Override
			public void onLoadEnd(int pageflag, ChargeRuleInfo ruleInfo) {
				if (ruleInfo == null) {
					notifyChargeError(-7, null);
				} else if (ruleInfo.is_downline == 1) {
					notifyChargeError(1000, null);
				} else {
					chargeRule = ruleInfo;
					pileId = ruleInfo.pile_id;

					billInfo = new RecordListModel.BillInfo();
					billInfo.title = ruleInfo.site_name;
					billInfo.station_pic = ruleInfo.sitepic;
					billInfo.pile_id = ruleInfo.pile_id;

					PreferencesUtil.get().put("site_name", ruleInfo.site_name);
					PreferencesUtil.get().put("station_pic", ruleInfo.sitepic);
					PreferencesUtil.get().put("pile_id", ruleInfo.pile_id);

					notifyChargeRuleLoaded(ruleInfo);
				}
			}

			@Override
			public void onLoadError(int pageflag, int code, String msg) {
				Logger.error("Pile charge rule failed. errCode:" + code + ", errMsg:");
				Logger.info(msg);

				if (code == 800) {
					notifyChargeError(-7, msg);
				} else if (code == 1000) {
					notifyChargeError(-10, msg);
				} else {
					notifyChargeError(-1, msg);
				}
			}
		});
	}

	/**
	 * Needs pileId from loadChargeRule or checkCharging. The first request uses type 0 and no
	 * session id, and later retries go through startPollTask. Clearing isFinishing lets a new
	 * session finish again.
	 */
	public void startCharging() {
		this.startLoader = new PileStartLoader(pileId);
		startLoader.setRequestParams(0, null);
		startLoader.load(startListener);
		isEndPending = false;
		isFinishing = false;
	}

	private LoaderListener<PileStatus> startListener = new LoaderListener<PileStatus>() {
		@Override
		public void onLoadEnd(int pageflag, PileStatus pileStatus) {
			onStartStatus(pageflag, pileStatus);
		}

		public void onStartStatus(int pageflag, PileStatus pileStatus) {
			if (pileStatus != null) {
				Logger.debug((Object) ("Charge:start pile status:" + pileStatus.state));
			}

			// Late start replies are ignored once progress polling has taken over.
			if (isCharging) {
				return;
			}

			if (pileStatus == null) {
				handleChargeError(-6, null);
			} else if (pileStatus.state == 0) {
				EventTracker.onEvent(ContextUtil.getContext(), "start_charge_success", "charge");
				chargingBeginTime = SystemClock.uptimeMillis();
				PreferencesUtil.get().put(KEY_CHARGING_BEGIN_TIME, chargingBeginTime);
				startProgressPolling();
			} else if (pileStatus.state == 2) {
				sessionId = pileStatus.sid;
				isStarting = true;
				isCharging = false;
				requestType = 1;
				// Only the first waiting reply sets the timestamp; resetState zeroes it so the
				// next session measures its wait afresh.
				if (startWaitSince == 0) {
					startWaitSince = SystemClock.uptimeMillis();
				}

				if (!isStartTimedOut()) {
					handler.postDelayed(startPollTask, POLL_RETRY_DELAY_MS);
					notifyStartWaiting();
				} else {
					handleChargeError(-9, null);
				}
			} else if (pileStatus.state == 5
					&& (pileStatus.msg != null && pileStatus.msg.length() > 0)) {
				handleChargeError(-9, null);
			} else if (pileStatus.state == 4) {
				handler.postDelayed(startPollTask, POLL_RETRY_DELAY_MS);
				handleChargeError(pileStatus.state, null);
			} else {
				handleChargeError(pileStatus.state, null);
			}
		}

		@Override
		public void onLoadError(int pageflag, int code, String msg) {
			handleChargeError(-4, msg);
		}
	};

	private Runnable startPollTask = new Runnable() {
		@Override
		public void run() {
			// Retries reuse the loader from startCharging with the current requestType and the
			// sessionId from the state-2 reply.
			startLoader.setRequestParams(requestType, sessionId);
			startLoader.load(startListener);
		}
	};

	private boolean isStartTimedOut() {
		long waitPeriod = SystemClock.uptimeMillis() - startWaitSince;
		return waitPeriod > START_TIMEOUT_MS;
	}

	private boolean isEndTimedOut() {
		long waitPeriod = SystemClock.uptimeMillis() - endWaitSince;
		return waitPeriod > END_TIMEOUT_MS;
	}

	private void handleChargeError(int errCode, String errMsg) {
		EventTracker.onEvent(ContextUtil.getContext(), "start_charge_error", "charge");

		resetState();

		// Code 4 keeps the retry that onStartStatus already posted; every other code cancels any
		// pending start poll.
		if (errCode != 4) {
			handler.removeCallbacks(startPollTask);
		}

		notifyChargeError(errCode, errMsg);
	}

	private void startProgressPolling() {
		// Without a pile id nothing starts and the flags stay as they were.
		if (TextUtils.isEmpty(pileId)) {
			return;
		}

		isStarting = false;
		isCharging = true;
		requestType = 0;
		isReset = true;
		// Stops any start retry so a late reply cannot restart the waiting phase.
		handler.removeCallbacks(startPollTask);
		notifyChargeBegin();

		progressLoader = new PileProgressLoader(pileId, sessionId);
		progressLoader.load(progressListener);
		// The 1 s ticker runs apart from the 5 s progress poll, so the duration keeps updating
		// even while progress requests are slow or failing.
		handler.postDelayed(timerTask, REFRESH_INTERVAL_MS);
	}

	private LoaderListener<PileChargingData> progressListener = new LoaderListener<PileChargingData>() {
		@Override
		public void onLoadEnd(int pageflag, PileChargingData progressData) {
			onProgressData(pageflag, progressData);
		}

		public void onProgressData(int pageflag, PileChargingData progressData) {
			if (progressData != null) {
				Logger.debug((Object) ("Charge:update pile status:" + progressData.status));
			}

			// Replies that arrive after a finish or reset are dropped and do not reschedule, which
			// ends the poll loop.
			if (!isCharging) {
				return;
			}

			{
				String chargingDuration = TimeUtils.formatDuration(
						Math.max(0, SystemClock.uptimeMillis() - chargingBeginTime));
				handleProgress(progressData, chargingDuration);
			}
		}

		@Override
		public void onLoadError(int pageflag, int code, String msg) {
			// A failed poll still goes through handleProgress with null data, so the next poll is
			// scheduled and the end timeout is checked.
			if (isCharging) {
				String chargingDuration = TimeUtils.formatDuration(
						Math.max(0, SystemClock.uptimeMillis() - chargingBeginTime));
				handleProgress(null, chargingDuration);
			}
		}
	};

	private Runnable progressTask = new Runnable() {
		@Override
		public void run() {
			progressLoader.load(progressListener);
		}
	};

	private Runnable timerTask = new Runnable() {
		@Override
		public void run() {
			String chargingDuration = TimeUtils.formatDuration(
					Math.max(0, SystemClock.uptimeMillis() - chargingBeginTime));
			// Ticks pass null data, so listeners receive progress updates that carry only a
			// duration.
			notifyChargeProgress(null, chargingDuration);
			handler.postDelayed(timerTask, REFRESH_INTERVAL_MS);
		}
	};

	private void handleProgress(PileChargingData progressData, String chargingDuration) {
		// Example: an end reply at uptime 20000 makes the first progress reply after 170000 raise
		// -8 once and clear the pending flag. Polling continues afterwards.
		if (isEndPending && isEndTimedOut()) {
			notifyChargeError(-8, null);
			isEndPending = false;
			endWaitSince = 0;
		}

		if (progressData != null) {
			progressData.ruleInfo = chargeRule;

			// Status 3 raises -8 if the reply carries a message and -5 if it does not. The data is
			// still passed to listeners and polling continues.
			if (progressData.status == 3) {
				if (progressData.msg != null && progressData.msg.length() > 0) {
					notifyChargeError(-8, null);
				} else {
					notifyChargeError(-5, null);
				}

				isEndPending = false;
				endWaitSince = 0;
			}

			notifyChargeProgress(progressData, chargingDuration);
			lastChargingData = progressData;

			// Status 2 ends the session. Returning here skips the reschedule below, and
			// isFinishing stops a second status-2 reply from notifying again.
			if (progressData.status == 2) {
				if (isFinishing) {
					return;
				}
				isFinishing = true;

				handleChargeFinished(progressData);

				isEndPending = false;
				endWaitSince = 0;

				return;
			}
		}

		// Every other case, including null data, polls again after 5000 ms.
		handler.postDelayed(progressTask, 5000);
	}

	/**
	 * Uses pileId and sessionId from the start or check path. The stop is confirmed only through
	 * progress polling.
	 */
	public void endCharging() {
		endLoader = new PileEndLoader(pileId, sessionId);
		endLoader.load(endListener);
	}

	private LoaderListener<PileChargingData> endListener = new LoaderListener<PileChargingData>() {
		@Override
		public void onLoadEnd(int pageflag, PileChargingData pileStatus) {
			onEndData(pageflag, pileStatus);
		}

		public void onEndData(int pageflag, PileChargingData pileStatus) {
			if (pileStatus != null) {
				Logger.debug((Object) ("Charge:end pile status:" + pileStatus.status));
			}

			//结束命令执行完毕，然后等待进度轮询返回结束状态
			isEndPending = true;
			endWaitSince = SystemClock.uptimeMillis();
		}

		@Override
		public void onLoadError(int pageflag, int code, String msg) {
			Logger.error("End charging failed, errCode:" + code + ", errMsg");
			Logger.info(msg);

			// A failed end request is reported as -5 without setting isEndPending, so no end
			// timeout is tracked.
			notifyChargeError(-5, null);
		}
	};

	/**
	 * Cancels the poll and the ticker before notifying, so no further progress updates follow
	 * onChargeFinished.
	 */
	private void handleChargeFinished(PileChargingData data) {
		resetState();
		handler.removeCallbacks(progressTask);
		handler.removeCallbacks(timerTask);

		// Gives the final data the same rule that progress updates carry.
		data.ruleInfo = chargeRule;
		notifyChargeFinished(data);
	}
}
