package com.dranelio.xgq_integral.model;

/**
 * The logged-in member as user_info returns it; the native code reads no field of it.
 */
public class MemberInfo {
}
