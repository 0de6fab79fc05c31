/*
 * Serializable record of one client: its app id, two device identifiers, status, type and a
 * version number. The setters for app id, device uid, status and type return this, so they can be
 * chained. The device id and version setters return void and end a chain.
 */
package com.prinonia.api.model;

import java.io.Serializable;

public class SimpleApiClient implements Serializable {
	/**
	 * A fixed serial version keeps saved instances readable across builds as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 5705677688639135311L;
	private String appId;
	private String deviceId;
	private String deviceUid;
	private ClientStatus status;
	private ClientType clientType;
	/**
	 * Primitive long, so it reads 0 until set, while the other fields start null.
	 */
	private long version;

	public String getDeviceId() {
		return this.deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public long getVersion() {
		return this.version;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	public String getAppId() {
		return this.appId;
	}

	public SimpleApiClient setAppId(String appId) {
		this.appId = appId;
		return this;
	}

	public String getDeviceUid() {
		return this.deviceUid;
	}

	public SimpleApiClient setDeviceUid(String deviceUid) {
		this.deviceUid = deviceUid;
		return this;
	}

	public ClientStatus getStatus() {
		return this.status;
	}

	public SimpleApiClient setStatus(ClientStatus status) {
		this.status = status;
		return this;
	}

	public ClientType getClientType() {
		return this.clientType;
	}

	public SimpleApiClient setClientType(ClientType clientType) {
		this.clientType = clientType;
		return this;
	}
}
