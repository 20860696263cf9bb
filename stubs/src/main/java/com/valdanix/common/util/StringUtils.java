/*
 * Whitespace-only text counts as blank.
 */
package com.valdanix.common.util;

/**
 * 字符串工具（替身）
 * 代替厂商共享库中无法获取的同名类，交给 commons-lang3。
 */
public class StringUtils {

	public static boolean isNotBlank(CharSequence cs) {
		return org.apache.commons.lang3.StringUtils.isNotBlank(cs);
	}
}
