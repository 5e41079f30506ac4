/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.dortario.dapter;

public class ActivityZhekouAdapter {
	
}
