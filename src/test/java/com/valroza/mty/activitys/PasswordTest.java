/*
 * Drives the forgotten-password and change-password screens end to end against the inherited
 * server object, then reads the stored password back to prove each reset worked. The code flows
 * first run sendCodeTwice. It clears the server's code map before every request, so the code read
 * afterwards is always the one issued last. That code is then typed with a matching new password,
 * and the test waits for the screen to finish.
 */
package com.valroza.mty.activitys;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valroza.mty.R;
import com.valroza.mty.activitys.user.AccountTestCase;

import org.junit.Test;

/**
 * A forgotten password reset by SMS code, and a change by code or by the old password.
 */
public class PasswordTest extends AccountTestCase {

	private String password(String phone) {
		// optString gives an empty string for a missing field, so a lost password makes the
		// assertion fail instead of throwing.
		return server.users.byPhone.get(phone).optString("password");
	}

	/** Asks twice for a code: each time the button counts down from 60 and then offers a new code. */
	private void sendCodeTwice(Activity screen, int button, TextView sendCode, String phone) {
		for (int i = 0; i < 2; i++) {
			// Clearing first means the wait below can only be satisfied by the code from this
			// click, not by one left over from the first round.
			server.users.codes.clear();
			click(screen, button);
			// Both conditions must hold: the code has reached the server, and the button has
			// turned unclickable because its countdown started.
			waitFor(() -> server.users.codes.containsKey(phone) && !sendCode.isClickable());
			advance(1000);
			assertEquals("59", sendCode.getText().toString());
			// With the first second, 62 seconds have now passed, which is beyond the 60-second
			// countdown. The label is back to the send-code text, so the second round starts from
			// a clickable button.
			advance(61000);
			assertEquals("发送验证码", sendCode.getText().toString());
		}
	}

	@Test
	public void forgottenPasswordIsResetByCode() {
		ForgetPassWordActivity forget = start(ForgetPassWordActivity.class, new Intent());
		type(forget, R.id.edit_phone, "13800138000");
		sendCodeTwice(forget, R.id.user_login_sendcode, forget.sendCodeText, "13800138000");
		// This is the code from the second request, because the map was cleared just before it.
		type(forget, R.id.edit_code, server.users.codes.get("13800138000"));
		type(forget, R.id.edit_new_password, "abcd1234");
		type(forget, R.id.edit_again_password, "abcd1234");
		click(forget, R.id.completeView);
		waitFor(forget::isFinishing);
		assertEquals("abcd1234", password("13800138000"));
	}

	@Test
	public void changeByOldPasswordAndItsChecks() {
		signIn("13800138000");
		UpdataPassWordActivity change = start(UpdataPassWordActivity.class, new Intent());
		// Toggles the change mode so that the old password, not a code, is what the screen checks.
		click(change, R.id.updata_password_way);
		type(change, R.id.updata_old_password, "123456");
		// Seven characters, one short of the eight the toast asks for.
		type(change, R.id.updata_new_password, "abcd123");
		click(change, R.id.completeView);
		assertEquals("请输入8位及以上的数字或字母的新密码", toast());
		type(change, R.id.updata_new_password, "abcd1234");
		// Differs from the new password only in its last character, so only the match check fails.
		type(change, R.id.updata_again_password, "abcd1235");
		click(change, R.id.completeView);
		assertEquals("请确保两次密码输入一致", toast());
		type(change, R.id.updata_again_password, "abcd1234");
		click(change, R.id.completeView);
		waitFor(change::isFinishing);
		// The toast is read after the screen finishes, so it comes from the successful change.
		assertEquals("密码修改成功", toast());
		assertEquals("abcd1234", password("13800138000"));
	}

	@Test
	public void changeByCodeRestartsTheCountdown() {
		signIn("13900139000");
		UpdataPassWordActivity change = start(UpdataPassWordActivity.class, new Intent());
		sendCodeTwice(change, R.id.updata_password_sendcode, change.sendCodeText, "13900139000");
		type(change, R.id.updata_password_code, server.users.codes.get("13900139000"));
		type(change, R.id.updata_new_password, "abcd1234");
		type(change, R.id.updata_again_password, "abcd1234");
		click(change, R.id.completeView);
		waitFor(change::isFinishing);
		assertEquals("abcd1234", password("13900139000"));
	}
}
