/*
 * Checks the user refresh against the server's session table. After a login for this device,
 * requestUserInfo fills Mty_Application.userInfo and writes one row to the user table. Once the
 * sessions are cleared, the same call empties both. The waits poll the phone number because the
 * reply arrives asynchronously.
 */
package com.valroza.mty;

import static org.junit.Assert.assertEquals;

import com.data.db.LocationStore;

import org.junit.Test;

/**
 * The user refresh: a 200 reply stores the signed-in user, a 411 reply clears it.
 */
public class UserInfoTest extends AppTestCase {

	@Test
	public void userInfoStoresTheUserAndA411ClearsIt() {
		server.users.login(Mty_Application.deviceId, "13800138000");
		Mty_Application.requestUserInfo(null, 0);
		waitFor(() -> Mty_Application.userInfo.getPhone().equals("13800138000"));
		String[][] rows = LocationStore.queryAll(Mty_Application.databaseHelper, Mty_Application.userTable);
		assertEquals(1, rows.length);
		// Column 2 of the stored row holds the user's name.
		assertEquals("张三", rows[0][2]);

		server.users.sessions.clear();
		Mty_Application.requestUserInfo(null, 0);
		waitFor(() -> Mty_Application.userInfo.getPhone().equals(""));
		assertEquals(0, LocationStore.queryAll(Mty_Application.databaseHelper, Mty_Application.userTable).length);
	}
}
