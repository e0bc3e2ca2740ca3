/*
 * Computes the MD5 digest of a byte array and formats its 16 bytes as 32 uppercase hex characters,
 * returning null if MD5 is unavailable.
 */
package com.tools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具
 */
public final class Md5Util {
	
	/**
	 * 功能描述：计算字节数组的MD5值，返回大写十六进制字符串，算法不可用时返回null
	 * @param loader
	 * @return
	 */
	public static String md5Hex(byte[] loader) {
		String md5Code = null;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			md5.update(loader);
			byte[] digest = md5.digest();
			// 每个字节转成两位十六进制
			StringBuilder builder = new StringBuilder();
			for (byte b : digest) {
				// Masking turns byte -1 into 255 ("ff") rather than "ffffffff"; one-digit results
				// such as "a" get a leading zero.
				String str = Integer.toHexString(b & 0xFF);
				if (str.length() == 1) {
					builder.append('0');
				}
				builder.append(str);
			}
			md5Code = builder.toString().toUpperCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return md5Code;
	}
	
}
