/*
 * Keeps unseen-notice state in preferences under three keys. Call saveLatestNotice before
 * clearNotice, because clearing copies whatever was last saved as latest into the seen key. The
 * new-time key works as the flag: any value above 0 means there is something new.
 */
package com.obdavel.xianyidian.common.widget;

import com.obdavel.xianyidian.data.persistent.PreferencesUtil;
import com.obdavel.xianyidian.model.params.LatestNoticeModel;

/**
 * Whether there is news the user has not seen: the server's latest notice ids are saved, and
 * showNotice raises the new-notice mark when they differ from those the user last cleared.
 * Clearing marks the latest ids as seen.
 */
public class NoticeManager {

    private static final String KEY_LATEST = "notice_latest_ids";
    private static final String KEY_SEEN = "notice_seen_ids";
    private static final String KEY_NEW_TIME = "notice_new_time";

    private static final NoticeManager instance = new NoticeManager();

    public static NoticeManager getInstance() {
        return instance;
    }

    /**
     * All five ids joined with commas; a change in any one of them makes the string differ. The
     * result always contains commas, so it is never empty.
     */
    private static String ids(LatestNoticeModel notice) {
        return notice.id + "," + notice.comp_id + "," + notice.bill_id + "," + notice.receipt_id + "," + notice.msg_id;
    }

    public void saveLatestNotice(LatestNoticeModel notice) {
        PreferencesUtil.get().put(KEY_LATEST, ids(notice));
    }

    public void showNotice(LatestNoticeModel notice) {
        // Compares against the seen ids. Before the first clear the seen key is empty, so the
        // first notice always raises the flag.
        if (!ids(notice).equals(PreferencesUtil.get().getString(KEY_SEEN, ""))) {
            PreferencesUtil.get().put(KEY_NEW_TIME, System.currentTimeMillis());
        }
    }

    public boolean hasNewNotice() {
        // Only whether the time is set matters; nothing in this class reads its actual value.
        return PreferencesUtil.get().getLong(KEY_NEW_TIME, 0) > 0;
    }

    public boolean checkNewNotice() {
        return hasNewNotice();
    }

    public void clearNotice() {
        PreferencesUtil.get().put(KEY_SEEN, PreferencesUtil.get().getString(KEY_LATEST, ""));
        // 0 resets the flag that hasNewNotice reads.
        PreferencesUtil.get().put(KEY_NEW_TIME, 0L);
    }

    public void clearNewNoticeTime() {
        clearNotice();
    }
}
