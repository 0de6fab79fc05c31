/*
 * Holds an app id and secret pair through plain getters and setters. Also builds the service
 * endpoint URLs as constants by appending paths to one shared domain, so changing the domain moves
 * every endpoint at once.
 */
package com.prinonia.api.conf;

public class FddApiConfig {

	/**
	 * Both credentials stay null until their setters are called.
	 */
	private String appId;
	private String appSecret;
	/**
	 * 前缀
	 */
	public static final String URL_DOMAIN = "https://iot-app-prod.fengdada.cn";

   public static final String URL_BIND = URL_DOMAIN + "/mk/api/printer/bind";

    public static final String URL_CAPTCHA = URL_DOMAIN + "/mk/api/print/captcha";

    public static final String URL_PRINT = URL_DOMAIN + "/mk/api/print";
    /**
     * 查询打印机连接状态
     */
    public static final String URL_QUERY_PRINTER_STATUS = URL_DOMAIN + "/mk/api/printer/status/query";
    /**
     * 批量查询打印机连接状态
     */
    public static final String URL_QUERY_PRINTER_STATUS_BATCH = URL_DOMAIN + "/mk/api/printer/status/batchQuery";

	public String getAppId() {
		return this.appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppSecret() {
		return this.appSecret;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}
}
