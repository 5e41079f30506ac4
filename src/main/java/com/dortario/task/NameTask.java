/*
 * Declares an empty public class in the task package, with no members.
 */
package com.dortario.task;

public class NameTask {
    }
