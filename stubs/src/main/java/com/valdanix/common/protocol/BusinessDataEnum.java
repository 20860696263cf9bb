/*
 * Ten staff data types.
 */
package com.valdanix.common.protocol;

/**
 * 业务数据类型（替身）
 * 代替厂商共享库中无法获取的同名枚举。
 */
public enum BusinessDataEnum {
	STAFF_BATTERY, STAFF_STEPS, STAFF_PRESSURE, STAFF_SIGNAL, STAFF_WEAR_DETECTION,
	STAFF_LBS_WIFI, STAFF_GPS, STAFF_SOS, STAFF_CLOCK, STAFF_HEART_RATE
}
