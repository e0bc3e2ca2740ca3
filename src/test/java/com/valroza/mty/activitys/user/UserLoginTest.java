/*
 * Checks UserLoginActivity against the test server. A sent code or a password signs the user in
 * and stores them in the app and its database. Input is checked before any request, a wrong code
 * is refused, and the send button counts down before it works again. It also checks the terms link
 * and the dialog shown when the same phone signs in on another device.
 */
package com.valroza.mty.activitys.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import com.data.db.LocationStore;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.Mty_Text_Activity;
import com.valroza.mty.activitys.recommend.MerchantsDetailsTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Log in by SMS code or by password, the checks before a request, and the login dialog.
 */
public class UserLoginTest extends AccountTestCase {

	private UserLoginActivity open() {
		return start(UserLoginActivity.class, new Intent());
	}

	/** Types the phone and asks for a code; returns the code the stand-in sent. */
	private String sendCode(UserLoginActivity login, String phone) {
		// Keeps the helper held before the click; a different one afterwards marks the reply as
		// handled.
		Object sent = login.signHelper;
		type(login, R.id.edit_phone, phone);
		click(login, R.id.user_login_sendcode);
		// the reply's handling replaces signHelper and starts the countdown
		waitFor(() -> login.signHelper != sent);
		// Returns the code the server recorded for this phone, so tests can type it back.
		return server.users.codes.get(phone);
	}

	@Test
	public void logInByCodeStoresTheUser() {
		UserLoginActivity login = open();
		String code = sendCode(login, "13800138000");
		assertEquals("验证码已发送，注意查收", toast());
		// The send button stays unclickable while its countdown runs.
		assertFalse(login.sendCodeText.isClickable());
		type(login, R.id.edit_code, code);
		click(login, R.id.user_login_bt);
		waitFor(login::isFinishing);
		assertEquals("登录成功", toast());
		assertEquals("三哥", Mty_Application.userInfo.getNickName());
		// Row 0 of the user table holds the user's name in column 2, while the app's user shows
		// the nickname.
		assertEquals("张三", LocationStore.queryAll(Mty_Application.databaseHelper, Mty_Application.userTable)[0][2]);
	}

	@Test
	public void logInByPassword() {
		UserLoginActivity login = open();
		click(login, R.id.user_login_password_way);
		assertTrue(login.findViewById(R.id.user_pwlogin_editly).isShown());
		type(login, R.id.edit_phone, "13900139000");
		type(login, R.id.edit_pw, "654321");
		click(login, R.id.user_login_bt);
		waitFor(login::isFinishing);
		// A different phone and password sign in a different user.
		assertEquals("小李", Mty_Application.userInfo.getNickName());
	}

	@Test
	public void inputIsCheckedBeforeAnyRequest() {
		UserLoginActivity login = open();
		// Ten digits are too few for a phone number, so both send and login refuse it.
		type(login, R.id.edit_phone, "1380013800");
		click(login, R.id.user_login_sendcode);
		assertEquals("请输入正确的手机号码", toast());
		click(login, R.id.user_login_bt);
		assertEquals("请输入正确的手机号码", toast());
		type(login, R.id.edit_phone, "13800138000");
		// Five digits are too few for a code; below, five characters are too few for a password.
		type(login, R.id.edit_code, "12345");
		click(login, R.id.user_login_bt);
		assertEquals("请输入有效验证码", toast());
		click(login, R.id.user_login_password_way);
		type(login, R.id.edit_pw, "12345");
		click(login, R.id.user_login_bt);
		assertEquals("请输入有效的密码", toast());
		((CheckBox) login.findViewById(R.id.user_login_checkbox)).setChecked(false);
		// With the terms box cleared just above, even a valid six-character password is stopped.
		type(login, R.id.edit_pw, "123456");
		click(login, R.id.user_login_bt);
		assertEquals("请先阅读乐途服务条款并同意", toast());
		// No session and no code exist on the server, so none of the attempts reached it.
		assertTrue(server.users.sessions.isEmpty() && server.users.codes.isEmpty());
	}

	@Test
	public void wrongCodeIsRefusedByTheServer() {
		UserLoginActivity login = open();
		String code = sendCode(login, "13800138000");
		// Types a code that is sure to differ from the one sent.
		type(login, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
		click(login, R.id.user_login_bt);
		waitFor(() -> "验证码输入错误".equals(toast()));
		assertFalse(login.isFinishing());
		assertTrue(server.users.sessions.isEmpty());
	}

	@Test
	public void countdownRestartsOnTheNextCode() {
		UserLoginActivity login = open();
		sendCode(login, "13800138000");
		advance(1000);
		// One second in, the button shows 59.
		assertEquals("59", text(login, R.id.user_login_sendcode));
		// A further 61 seconds runs the countdown out: the label returns and the button is
		// clickable again.
		advance(61000);
		assertEquals("发送验证码", text(login, R.id.user_login_sendcode));
		assertTrue(login.sendCodeText.isClickable());
		sendCode(login, "13800138000");
		advance(1000);
		assertEquals("59", text(login, R.id.user_login_sendcode));
	}

	@Test
	public void loginDialogAndTermsLinkOpenTheirScreens() {
		UserLoginActivity login = open();
		click(login, R.id.user_login_server);
		Intent terms = nextStarted(login);
		assertEquals(Mty_Text_Activity.class.getName(), terms.getComponent().getClassName());
		// The terms link opens the text screen with flag 1.
		assertEquals(1, terms.getIntExtra("flag", -1));

		// signed in here, the same phone signs in on another device: the next request for the
		// user's orders is answered 203
		signIn("13800138000");
		server.users.login("another-device", "13800138000");
		User_Center_Activity center = start(User_Center_Activity.class, new Intent());
		MerchantsDetailsTest.click(center, "我的订单");
		UserOrderActivity orders = start(UserOrderActivity.class, nextStarted(center));
		waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("您的帐号已在其他设备上登录，请重新登录", shadowOf(dialog).getMessage().toString());
		// The negative button leads to the login screen.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		advance(0);
		assertEquals(UserLoginActivity.class.getName(), nextStarted(orders).getComponent().getClassName());
	}
}
