/*
 * Wraps one nullable Long; with no annotation, Gson by default uses the field name value as the
 * JSON key.
 */
package com.melvilin.game.socket.match;

public class LongValueBox {

	private Long value;

	public Long getValue() {
		return value;
	}

	public void setValue(Long value) {
		this.value = value;
	}

}
