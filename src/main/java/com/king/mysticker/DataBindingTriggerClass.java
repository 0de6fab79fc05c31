/*
 * Declares an empty public class with no fields or methods.
 */
package com.king.mysticker;

public class DataBindingTriggerClass {
}
