/*
 * Lists the three client kinds stored in SimpleApiClient's clientType field.
 */
package com.prinonia.api.model;

public enum ClientType {
	box,  desktop,  mobile;

	private ClientType() {
	}
}
