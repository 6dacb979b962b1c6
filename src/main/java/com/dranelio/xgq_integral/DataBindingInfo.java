/*
 * Empty class with no fields, constructors or methods.
 */
package com.dranelio.xgq_integral;

public class DataBindingInfo {
}
