/*
 * Defines a single shared string constant, named for use as a warning tag.
 */
package com.mellerel.superutil;

public class Constant {
	public static final String tagWarn = "mellerel";
}
