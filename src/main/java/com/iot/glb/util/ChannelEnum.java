package com.iot.glb.util;

/**
 * Statistics codes of the older home screen's two credit checks, sent as config_data_id of the
 * Statics call. They follow on from the numbers of com.iot.glb.utils.StatisticsCode.
 */
public enum ChannelEnum {
	/** 央行征信报告 */
	Yanghang("140"),
	/** 芝麻信用分 */
	Zhima("141");

	private final String no;

	private ChannelEnum(String no) {
		this.no = no;
	}

	/**
	 * @return the statistics code as sent to the server
	 */
	public String getNo() {
		return no;
	}
}
