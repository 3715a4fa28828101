/*
 * A checked exception that carries only a message, passed straight to Exception's constructor.
 */
package com.my.androidlib.utility;

public class ArgumentException extends Exception {
	public ArgumentException(String msg) {
		super(msg);
	}
}
