/*
 * Declares an empty public class with no fields or methods.
 */
package com.dortario.http;

public class Dortario_NewHttp {

	
}
