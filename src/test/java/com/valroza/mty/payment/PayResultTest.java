package com.valroza.mty.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valroza.mty.AppTestCase;

import org.junit.Test;

/**
 * The Alipay result string: its resultStatus is the text between the braces, wherever it stands.
 */
public class PayResultTest extends AppTestCase {

	@Test
	public void readsResultStatusAndIsNullWithoutIt() {
		assertEquals("9000", new PayResult("resultStatus={9000};memo={};result={subject=\"门票\"}").getResultStatus());
		assertEquals("6001", new PayResult("memo={用户取消};resultStatus={6001};result={}").getResultStatus());
		assertNull(new PayResult("memo={};result={}").getResultStatus());
		assertNull(new PayResult(null).getResultStatus());
	}
}
