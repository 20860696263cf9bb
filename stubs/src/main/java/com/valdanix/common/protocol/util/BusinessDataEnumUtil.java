/*
 * Comma-joins constant names in argument order.
 */
package com.valdanix.common.protocol.util;

import com.valdanix.common.protocol.BusinessDataEnum;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * 业务数据类型工具（替身）
 * 代替厂商共享库中无法获取的同名类。
 */
public class BusinessDataEnumUtil {

	/**
	 * 把数据类型连成一个值：名称以逗号分隔
	 */
	public static String joinType(BusinessDataEnum... types) {
		return Arrays.stream(types).map(Enum::name).collect(Collectors.joining(","));
	}
}
