/*
 * Declares an empty public class with no fields or methods.
 */
package com.dortario.mian;

public class RouteGuideDemos {

}
