/*
 * Mutable bean for one watch report. It holds location data (Wi-Fi and station lists of raw maps,
 * mcc/mnc, GPS details, lng/lat as strings) and readings such as steps, heart rate, battery and
 * pressure, many paired with a Long time field. Every field starts null, so readers must treat any
 * value as possibly absent.
 */
package com.valdanix.staff.data.dto;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 员工腕表数据（替身）
 * 代替厂商共享库中无法获取的同名类，
 * 只有本项目读写的字段。
 */
public class StaffHttpAcsDto {
	private String deviceId;
	private Date createTime;
	private String locationMode;
	private List<Map> wifiParams;
	private List<Map> stationParams;
	private Integer mcc;
	private Integer mnc;
	private Long gpsTime;
	private String gpsNum;
	private String gpsSpeed;
	private String gpsAltitude;
	private String gpsDirection;
	private String gpsMaxSignalLevel;
	private String gsmSignalLevel;
	private String lng;
	private String lat;
	private String steps;
	private Long stepsTime;
	private String wearDetection;
	private Long wearDetectionTime;
	private String heartRate;
	private Long heartRateTime;
	private String battery;
	private Long batteryTime;
	private String highPressure;
	private String lowPressure;
	private Long pressureTime;
	private Long bloodPressureTime;
	private String signalLevel;
	private Long signalLevelTime;
	private Long sosTime;
	private String sosType;
	private Long clockTime;
	private String clockType;
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public String getLocationMode() {
		return locationMode;
	}
	public void setLocationMode(String locationMode) {
		this.locationMode = locationMode;
	}
	public List<Map> getWifiParams() {
		return wifiParams;
	}
	public void setWifiParams(List<Map> wifiParams) {
		this.wifiParams = wifiParams;
	}
	public List<Map> getStationParams() {
		return stationParams;
	}
	public void setStationParams(List<Map> stationParams) {
		this.stationParams = stationParams;
	}
	public Integer getMcc() {
		return mcc;
	}
	public void setMcc(Integer mcc) {
		this.mcc = mcc;
	}
	public Integer getMnc() {
		return mnc;
	}
	public void setMnc(Integer mnc) {
		this.mnc = mnc;
	}
	public Long getGpsTime() {
		return gpsTime;
	}
	public void setGpsTime(Long gpsTime) {
		this.gpsTime = gpsTime;
	}
	public String getGpsNum() {
		return gpsNum;
	}
	public void setGpsNum(String gpsNum) {
		this.gpsNum = gpsNum;
	}
	public String getGpsSpeed() {
		return gpsSpeed;
	}
	public void setGpsSpeed(String gpsSpeed) {
		this.gpsSpeed = gpsSpeed;
	}
	public String getGpsAltitude() {
		return gpsAltitude;
	}
	public void setGpsAltitude(String gpsAltitude) {
		this.gpsAltitude = gpsAltitude;
	}
	public String getGpsDirection() {
		return gpsDirection;
	}
	public void setGpsDirection(String gpsDirection) {
		this.gpsDirection = gpsDirection;
	}
	public String getGpsMaxSignalLevel() {
		return gpsMaxSignalLevel;
	}
	public String getGsmSignalLevel() {
		return gsmSignalLevel;
	}
	public String getLng() {
		return lng;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getSteps() {
		return steps;
	}
	public void setSteps(String steps) {
		this.steps = steps;
	}
	public Long getStepsTime() {
		return stepsTime;
	}
	public void setStepsTime(Long stepsTime) {
		this.stepsTime = stepsTime;
	}
	public String getWearDetection() {
		return wearDetection;
	}
	public void setWearDetection(String wearDetection) {
		this.wearDetection = wearDetection;
	}
	public Long getWearDetectionTime() {
		return wearDetectionTime;
	}
	public void setWearDetectionTime(Long wearDetectionTime) {
		this.wearDetectionTime = wearDetectionTime;
	}
	public String getHeartRate() {
		return heartRate;
	}
	public void setHeartRate(String heartRate) {
		this.heartRate = heartRate;
	}
	public Long getHeartRateTime() {
		return heartRateTime;
	}
	public void setHeartRateTime(Long heartRateTime) {
		this.heartRateTime = heartRateTime;
	}
	public String getBattery() {
		return battery;
	}
	public Long getBatteryTime() {
		return batteryTime;
	}
	public String getHighPressure() {
		return highPressure;
	}
	public String getLowPressure() {
		return lowPressure;
	}
	public Long getPressureTime() {
		return pressureTime;
	}
	public Long getBloodPressureTime() {
		return bloodPressureTime;
	}
	public String getSignalLevel() {
		return signalLevel;
	}
	public Long getSignalLevelTime() {
		return signalLevelTime;
	}
	public Long getSosTime() {
		return sosTime;
	}
	public String getSosType() {
		return sosType;
	}
	public Long getClockTime() {
		return clockTime;
	}
	public String getClockType() {
		return clockType;
	}
}
