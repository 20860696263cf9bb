/*
 * Parses the brace-wrapped, colon-separated frame handed over by the controller, turns it into a
 * staff data DTO and queues it as a device message. processData strips the braces, reads six
 * header fields and cuts off the remaining body by character offset, then dispatches on the
 * message code. T29 carries a location fix, either a Wi-Fi list or longitude and latitude, and T50
 * carries a status record with steps, wear state, position and heart rate. Any other code yields
 * no DTO and nothing is sent. throwData copies each filled DTO field group into a parameter map,
 * tags the message with the joined list of business data types and hands it to MsgThrower.
 */
package com.valdanix.watch.das.service;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valdanix.common.protocol.BusinessDataEnum;
import com.valdanix.common.protocol.util.BusinessDataEnumUtil;
import com.valdanix.common.util.StringUtils;
import com.valdanix.das.bean.MsgThrower;
import com.valdanix.das.msg.DeviceMsg;
import com.valdanix.staff.data.dto.StaffHttpAcsDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 智能腕表处理方法
 *
 */
@Service
public class NbWatchService {
    private static final Logger LOGGER = LoggerFactory.getLogger(NbWatchService.class);

    /**
     * Prefix added to every device ID; its five characters are what throwData later splits off
     * again with substring(0, 5).
     */
    final String DEVICETYPE = "STAFF";
    /**
     * Regex for a literal pipe, because String.split takes a pattern and a bare pipe would match
     * the empty string at every position.
     */
    final String SPLITE = "\\|";

    @Autowired
    private MsgThrower msgThrower;

    /**2000年1月1日 时间戳*/
    private static Long BASE_TIMEMILLIS = 946656000000L;

    /**
     * A frame with fewer than six colon fields throws ArrayIndexOutOfBoundsException, which the
     * controller turns into its failure result.
     */
    public void processData(String data) {
        // Removes every brace, not just the outer pair, so any braces inside the body disappear
        // too.
        data = data.replaceAll("}", "");
        data = data.replaceAll("\\{", "");
        // Tracks the character offset where the body starts: each header field adds its length
        // plus one for the colon after it.
        int length = 0;

        String[] datas = data.split(":");
        String deviceType = datas[0];
        length += deviceType.length() + 1;
        String version = datas[1];
        length += version.length() + 1;
        String desType = datas[2];
        length += desType.length() + 1;
        String IdCode = datas[3];
        length += IdCode.length() + 1;
        // The prefix is only added to the stored ID; the next line subtracts its length so the
        // offset still counts the raw field. For example, raw 123 gives STAFF123, which adds 8 + 1
        // - 5 = 4.
        String deviceId = DEVICETYPE + datas[4];
        length += deviceId.length() + 1 - DEVICETYPE.length();
        String msgCode = datas[5];
        length += msgCode.length() + 1;

        // The body is cut by offset rather than taken from datas[6], so colons inside it survive.
        // For X:V:D:I:123:T29:rest the offset is 2+2+2+2+4+4 = 16, leaving rest.
        String body=data.substring(length);

        // Only T29 and T50 produce a DTO; for other codes dto stays null and throwData returns
        // without sending.
        StaffHttpAcsDto dto = null;
        // 得到不同的值
        switch (msgCode) {
	        case "T29":
	            dto = processT29(body, deviceId);
	            break;
	        case "T50":
	        	dto = processT50(body, deviceId);
	            break;
	        default:
	        	LOGGER.info("未实现: {}", msgCode);
	            break;
        }
        throwData(dto);
   }
    
    /**
     * Bean for one Wi-Fi sample; processT29 fills it and serializes it with fastjson, so its
     * getters decide the keys ssid, mac and signalIntensity in the resulting maps.
     */
    public class WifiParam {
    	private String ssid;
    	private String mac;
    	private int signalIntensity;
		public String getSsid() {
			return ssid;
		}
		public void setSsid(String ssid) {
			this.ssid = ssid;
		}
		public String getMac() {
			return mac;
		}
		public void setMac(String mac) {
			this.mac = mac;
		}
		public int getSignalIntensity() {
			return signalIntensity;
		}
		public void setSignalIntensity(int signalIntensity) {
			this.signalIntensity = signalIntensity;
		}
    	
    	
    }

    private StaffHttpAcsDto processT29(String data, String deviceId) {
        String[] datas = data.split(","); // {标识1},{WiFi数据},{设备当前时间戳}\r
        String type = datas[0];
        StaffHttpAcsDto dto = new StaffHttpAcsDto();

        dto.setDeviceId(deviceId);

        Date now = new Date();
        dto.setCreateTime(now);

        switch (type) {
            case "3": // 此数据判定定位方式为LBS:WIFI
                // Each entry is mac&signal, so aa&-50 gives mac aa and signal -50. A missing or
                // non-numeric signal throws, which fails the whole request.
                String[] wifis = datas[1].split("\\|");
                List<WifiParam> wifiParamList = new ArrayList<WifiParam>();
                for(String wifi : wifis){
                	String[] str = wifi.split("&");
                	WifiParam wifiParam = new WifiParam();
                	wifiParam.setMac(str[0]);
                	wifiParam.setSsid("");
                	wifiParam.setSignalIntensity(Integer.parseInt(str[1]));
                	wifiParamList.add(wifiParam);
                }
                
                // Round-trips the beans through JSON so the DTO receives plain maps instead of
                // WifiParam objects.
                String json = JSON.toJSONString(wifiParamList);
                List<Map> mapList = JSON.parseObject(json, List.class);
                
                // Mode 2 together with a non-empty Wi-Fi list is what routes this DTO into the LBS
                // Wi-Fi branch of throwData.
                dto.setLocationMode("2");
                dto.setWifiParams(mapList);
                // The timestamp is in seconds and becomes milliseconds, so 1600000000 turns into
                // 1600000000000.
                dto.setGpsTime(Long.parseLong(datas[2])*1000);
                
                
                dto.setMcc(0);	// 国家码		中国 460
                dto.setMnc(0);	// 运营码		联通 01  移动 00  电信 03
                dto.setStationParams(new ArrayList<>());
                

				
                break;
            case "4": // 此数据判定定位方式为GPS 有线上的报文
                // Longitude comes first and latitude second. With mode 1 and a non-blank
                // longitude, throwData takes its GPS branch; type 5 below is handled the same way.
                String[] gps = datas[1].split("\\|");
                dto.setGpsTime(Long.parseLong(datas[2]) * 1000);
                dto.setGpsNum("0"); // GPS 是异步回调填充值 假的
                dto.setGpsSpeed("0"); // GPS 是异步回调填充值 假的
                dto.setGpsAltitude("0"); // GPS 是异步回调填充值 假的
                dto.setGpsDirection("0"); // GPS 是异步回调填充值 假的
                dto.setLng(gps[0]);
                dto.setLat(gps[1]);
                dto.setLocationMode("1");
                break;
            case "5": // 此数据判定定位方式为GPS 实际数据
                String[] gpss = datas[1].split("\\|");
                dto.setGpsTime(Long.parseLong(datas[2]) * 1000);
                dto.setGpsNum("0"); // GPS 是异步回调填充值 假的
                dto.setGpsSpeed("0"); // GPS 是异步回调填充值 假的
                dto.setGpsAltitude("0"); // GPS 是异步回调填充值 假的
                dto.setGpsDirection("0"); // GPS 是异步回调填充值 假的
                dto.setLng(gpss[0]);
                dto.setLat(gpss[1]);
                dto.setLocationMode("1");
                break;

            case "1": // 此定位数据，判定定位方式为lbs:基站
            case "2": // 此定位数据，判定定位方式为多基站
            case "6": // agps  理解为LBS:基站(和type1是一个意思)
            case "7": // agps  理解为LBS:多基站(和type2是一个意思)
            default:
            	// Every other type keeps only deviceId and createTime; the DTO is still returned
            	// and passed to throwData, where it matches no location branch.
            	LOGGER.info("未实现: {}", data);
                break;
        }
        return dto;
    }

    /**
     * Parses the comma-separated status body. It needs at least eight fields, because datas[7],
     * the timestamp in seconds, is read first and shared as steps, wear, heart-rate and GPS time.
     */
    private StaffHttpAcsDto processT50(String data, String deviceId) {
        String[] datas = data.split(","); // 数据比较多
        StaffHttpAcsDto dto = new StaffHttpAcsDto();

        dto.setDeviceId(deviceId);

        Long time = Long.parseLong(datas[7]) * 1000;

        Date now = new Date();
        dto.setCreateTime(now);

        String[] motionStates = datas[0].split(SPLITE); // 运动状态：4|0|13|0|11|666
        dto.setSteps(motionStates[0]);
        dto.setStepsTime(time);
        if (!(motionStates[1].equals("0") || motionStates[1].equals("1"))) // 若佩戴状态上传异常值，默认上传1已佩戴状态
            dto.setWearDetection("1");
        else
            dto.setWearDetection(motionStates[1]);
        // Mode 1, with the longitude set below, sends this record through the GPS branch of
        // throwData.
        dto.setLocationMode("1");

        dto.setWearDetectionTime(time);

        String[] batteryStates = datas[1].split(SPLITE); // 剩余电量：0|1|1|1|1|-1
        String[] locationModeStates = datas[2].split(SPLITE);// 定位方式：本次定位方式:LBS:wifi|
        String[] signalStates = datas[3].split(SPLITE);// 信号强度：-1|-1|-1|-1|-1|-1|-1|-1
        String[] lngLats = datas[4].split(SPLITE);// 经纬度：-180.000000|-180.000000|-180.000000|-180.000000
        // Only the first two pipe fields are used, as longitude and then latitude.
        dto.setLng(lngLats[0]);
        dto.setLat(lngLats[1]);
        String[] physiologyStates = datas[5].split(SPLITE);// 获取生理信信息：-1.000000|-1.000000|-1.000000|-1.000000|-1.000000|-1.000000|-1.000000|-1.000000|-1.000000|-1.000000|-1|-1|50|-1.000000


        // Heart rate is the twelfth pipe field (index 11), copied as text; a placeholder such as
        // -1 is not blank, so it is still forwarded.
        dto.setHeartRate(physiologyStates[11]);
        dto.setHeartRateTime(time);

        dto.setGpsTime(time);
        dto.setGpsNum("0"); // GPS 是异步回调填充值 假的
        dto.setGpsSpeed("0"); // GPS 是异步回调填充值 假的
        dto.setGpsAltitude("0"); // GPS 是异步回调填充值 假的
        dto.setGpsDirection("0"); // GPS 是异步回调填充值 假的

        return dto;
    }

    /**
     * Each group of DTO fields is copied into paramMap only when its value is present, and its
     * BusinessDataEnum is appended, so the joined list names the groups the message carries.
     */
    private void throwData(StaffHttpAcsDto dto) {
        if (dto == null) {
            return;
        }

        LOGGER.info("receive msg: {}", JSON.toJSONString(dto));
        // 定义数据类型
        List<BusinessDataEnum> dataTypeList = Lists.newArrayList();
        // 参数Map
        Map<String, Object> paramMap = Maps.newHashMap();

        if (StringUtils.isNotBlank(dto.getBattery())) {
            paramMap.put("battery", dto.getBattery());
            paramMap.put("batteryTime", dto.getBatteryTime());
            dataTypeList.add(BusinessDataEnum.STAFF_BATTERY);
        }

        if (StringUtils.isNotBlank(dto.getSteps())) {
            paramMap.put("steps", dto.getSteps());
            paramMap.put("stepsTime", dto.getStepsTime());
            dataTypeList.add(BusinessDataEnum.STAFF_STEPS);
        }

        // Pressure is reported when either value is present, and both keys are written even if one
        // of them is null.
        if (StringUtils.isNotBlank(dto.getHighPressure()) || StringUtils.isNotBlank(dto.getLowPressure())) {
            paramMap.put("highPressure", dto.getHighPressure());
            paramMap.put("lowPressure", dto.getLowPressure());
            // Uses pressureTime when it is set and falls back to bloodPressureTime otherwise.
            paramMap.put("pressureTime", dto.getPressureTime() == null ? dto.getBloodPressureTime() : dto.getPressureTime());
            dataTypeList.add(BusinessDataEnum.STAFF_PRESSURE);
        }

        if (StringUtils.isNotBlank(dto.getSignalLevel())) {
            paramMap.put("signalLevel", dto.getSignalLevel());
            paramMap.put("signalLevelTime", dto.getSignalLevelTime());
            dataTypeList.add(BusinessDataEnum.STAFF_SIGNAL);
        }

        if (StringUtils.isNotBlank(dto.getWearDetection())) {
            paramMap.put("wearDetection", dto.getWearDetection());
            paramMap.put("wearDetectionTime", dto.getWearDetectionTime());
            dataTypeList.add(BusinessDataEnum.STAFF_WEAR_DETECTION);
        }

        paramMap.put("locationMode", dto.getLocationMode());

        // 如果wifiParams存在数据，判定为lbs数据
        if (dto.getLocationMode() != null && dto.getLocationMode().equals("2") && CollectionUtils.isNotEmpty(dto.getWifiParams())) {
            // wifi数据组
            paramMap.put("mnc", dto.getMnc()); // 运营码 mnc 联通 01  移动 00  电信 03
            paramMap.put("mcc", dto.getMcc()); // 国家码 mcc 中国 460
            paramMap.put("stationParams", dto.getStationParams()); // 基站参数集
            paramMap.put("wifiParams", dto.getWifiParams()); // Wi-Fi参数集
            // The station count is 0 for an empty or null list and otherwise the list size; the
            // Wi-Fi count below follows the same rule.
            if (CollectionUtils.isEmpty(dto.getStationParams()))
                paramMap.put("stationNumber", 0); //基站数目
            else
                paramMap.put("stationNumber", dto.getStationParams().size()); //基站数目
            if (CollectionUtils.isEmpty(dto.getWifiParams()))
                paramMap.put("wifiNumber", 0); ////Wi-Fi 数目
            else
                paramMap.put("wifiNumber", dto.getWifiParams().size()); ////Wi-Fi 数目
            // This branch excludes the GPS branch below, so a DTO is tagged either as LBS Wi-Fi or
            // as GPS, never both.
            dataTypeList.add(BusinessDataEnum.STAFF_LBS_WIFI);

            paramMap.put("gpsSpeed", dto.getGpsSpeed()); // GPS 是异步回调填充值 假的
            paramMap.put("worldSeconds", dto.getGpsTime()); //GPS 真实时间
            paramMap.put("gpsSpeed", dto.getGpsSpeed()); // GPS 是异步回调填充值 假的
            paramMap.put("gpsNum", dto.getGpsNum()); // GPS 是异步回调填充值 假的
            paramMap.put("gpsDirection", dto.getGpsDirection()); // GPS 是异步回调填充值 假的
            paramMap.put("gpsAltitude", dto.getGpsAltitude()); // GPS 是异步回调填充值 假的
            paramMap.put("gpsMaxSignalLevel", dto.getGpsMaxSignalLevel()); // GPS 是异步回调填充值 假的
            paramMap.put("gsmSignalLevel", dto.getGsmSignalLevel()); // GPS 是异步回调填充值 假的

        }
        // 如果lng存在值，判定为GPS数据
        else if (StringUtils.isNotBlank(dto.getLng())) {
            // Reached only when the Wi-Fi branch was not taken and a longitude exists; the
            // hemisphere flags are fixed at E and N whatever the sign of the coordinate.
            paramMap.put("worldSeconds", dto.getGpsTime()); //GPS 真实时间
            paramMap.put("lngLocation", "E");   // 经度标志，可为 E、W,也就是东西
            paramMap.put("lng", dto.getLng());   // 经度
            paramMap.put("latLocation", "N"); // 纬度标志，可为 N、S,也就是南北
            paramMap.put("lat", dto.getLat());   //  纬度
            paramMap.put("gpsSpeed", dto.getGpsSpeed()); // GPS 是异步回调填充值 假的
            paramMap.put("gpsNum", dto.getGpsNum()); // GPS 是异步回调填充值 假的
            paramMap.put("gpsDirection", dto.getGpsDirection()); // GPS 是异步回调填充值 假的
            paramMap.put("gpsAltitude", dto.getGpsAltitude()); // GPS 是异步回调填充值 假的
            paramMap.put("gpsMaxSignalLevel", dto.getGpsMaxSignalLevel()); // GPS 是异步回调填充值 假的
            paramMap.put("gsmSignalLevel", dto.getGsmSignalLevel()); // GPS 是异步回调填充值 假的
            dataTypeList.add(BusinessDataEnum.STAFF_GPS);
        }

        // SOS and clock events are included only when their time is non-null and non-zero.
        if (dto.getSosTime() != null && dto.getSosTime() != 0) {
            paramMap.put("sosTime", dto.getSosTime());
            paramMap.put("sosType", dto.getSosType());
            dataTypeList.add(BusinessDataEnum.STAFF_SOS);
        }

        if (dto.getClockTime() != null && dto.getClockTime() != 0) {
            paramMap.put("clockTime", dto.getClockTime());
            paramMap.put("clockType", dto.getClockType());
            dataTypeList.add(BusinessDataEnum.STAFF_CLOCK);
        }

        if (StringUtils.isNotBlank(dto.getHeartRate())) {
            paramMap.put("heartRateTime", dto.getHeartRateTime());
            paramMap.put("heartRate", dto.getHeartRate());
            dataTypeList.add(BusinessDataEnum.STAFF_HEART_RATE);
        }


        // 设置数据类型
        paramMap.put("businessDataType", BusinessDataEnumUtil.joinType(dataTypeList.toArray(new BusinessDataEnum[0])));

        // Below, the device ID is split into its five-character prefix and the rest, so STAFF123
        // gives STAFF and 123; processData adds that prefix to every ID it builds.
        DeviceMsg deviceMsg = DeviceMsg.newMsgToCloud("999");
        // 设备标识前五位固定值STAFF, 其后为设备编号
        deviceMsg.setSourceDevice(dto.getDeviceId().substring(0, 5), dto.getDeviceId().substring(5));
        deviceMsg.setParams(paramMap);
        // The tag is the same joined type string that is stored under businessDataType.
        deviceMsg.setTag(paramMap.get("businessDataType"));

        msgThrower.sendToQueue(deviceMsg);
    }
}
