/*
 * Runs the account and station flow against the backend replacement. An SMS code is requested,
 * read back from the backend and used to log in, and the login's token then lets a user-info call
 * succeed. Next it queries stations around a point, stores the nearest one in the search history
 * database and checks the stored copy.
 */
package com.obdavel.xianyidian.data.network;

import static com.obdavel.xianyidian.TestBackend.BACKEND;
import static com.obdavel.xianyidian.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.database.dao.SearchHistoryDao;
import com.obdavel.xianyidian.data.database.model.DBSearchHistory;
import com.obdavel.xianyidian.data.network.loader.Applycode;
import com.obdavel.xianyidian.data.network.loader.GetUserInfoLoader;
import com.obdavel.xianyidian.data.network.loader.NearsiteLoader;
import com.obdavel.xianyidian.data.network.loader.UserLogin;
import com.obdavel.xianyidian.model.params.NearsiteListModel;
import com.obdavel.xianyidian.model.params.User;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountAndStationsTest {

    private static final String PHONE = "13912345678";

    @Test
    public void logsInWithTheTextedCodeThenListsStationsNearAPointAndKeepsTheSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        await(new Applycode(PHONE)::load);
        // The backend records the SMS it would send, and the first run of six digits in it is
        // taken as the code.
        Matcher code = Pattern.compile("\\d{6}").matcher(BACKEND.lastSms(PHONE));
        assertTrue(code.find());
        // A successful login leaves UserCache marked as logged in, which the next assertion
        // checks.
        User user = await(listener -> UserLogin.get(app, PHONE, code.group(), "", 0, listener));
        assertEquals(PHONE, user.phone);
        assertTrue(UserCache.getInstance().isLogined());
        // the token that login gave goes with later calls: a call that needs it answers
        User info = await(listener -> new GetUserInfoLoader().load(listener));
        assertEquals(user.user_id, info.user_id);

        // near the Bell Tower: the stations within reach, nearest first, the one 150 km off left out
        NearsiteLoader nearby = new NearsiteLoader();
        // The arguments go longitude first, then latitude: 108.9420 and 34.2610.
        nearby.setRequestParams(108.9420, 34.2610);
        NearsiteListModel near = await(nearby::load);
        assertEquals(7, near.lists.size());
        NearsiteListModel.NearsiteModel first = near.lists.get(0);
        assertEquals("1001", first.site_id);
        // The nearest station is 1001, at 462 give or take 5, with free_num 3.
        assertEquals(462, first.distance, 5);
        assertEquals(3, first.free_num);
        // Each distance is no smaller than the one before it, so the list comes nearest first.
        for (int i = 1; i < near.lists.size(); i++) {
            assertTrue(near.lists.get(i - 1).distance <= near.lists.get(i).distance);
        }

        // Only the name, the id and the coordinates are copied into the history entry.
        DBSearchHistory entry = new DBSearchHistory();
        entry.setName(first.site_name);
        entry.setStation_id(first.site_id);
        entry.setLatitude(first.latitude);
        entry.setLongitude(first.longitude);
        SearchHistoryDao history = new SearchHistoryDao();
        history.addSearchHistory(entry);
        // One entry is expected, so the history starts empty here. The stored latitude 34.2614 is
        // the station's own, not the query point's.
        List<DBSearchHistory> kept = history.querySearchHistory();
        assertEquals(1, kept.size());
        assertEquals("钟楼地下停车场充电站", kept.get(0).getName());
        assertEquals(34.2614, kept.get(0).getLatitude(), 1e-9);
    }
}
