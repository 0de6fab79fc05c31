/*
 * Lists the three statuses a SimpleApiClient can carry.
 */
package com.prinonia.api.model;

public enum ClientStatus {
	online,  lost,  offline;

	private ClientStatus() {
	}
}
