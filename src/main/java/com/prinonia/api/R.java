package com.prinonia.api;

public final class R {

	private R() {
	}

}
