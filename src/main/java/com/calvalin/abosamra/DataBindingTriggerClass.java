/*
 * Declares an empty public class with no fields or methods.
 */
package com.calvalin.abosamra;

public class DataBindingTriggerClass {
}
