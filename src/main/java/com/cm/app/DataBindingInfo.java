/*
 * Declares an empty public class with no fields or methods.
 */
package com.cm.app;

public class DataBindingInfo {
}
