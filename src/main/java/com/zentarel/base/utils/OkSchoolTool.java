/*
 * Keeps a shared static map from school post code to name, with lookups in both directions.
 */
package com.zentarel.base.utils;

import java.util.HashMap;
import java.util.Map;

public class OkSchoolTool {
    public static Map<String,String> schoolPostList=new HashMap<>();

    public static String getSchoolPostName(String code){
        return schoolPostList.get(code);
    }

    /**
     * Scans entries in HashMap order and returns the first key whose name matches, or an empty
     * string when none matches; getSchoolPostName returns null instead.
     */
    public static String getSchoolPost(String name){
        String res="";
        for (Map.Entry<String, String> stringStringEntry : schoolPostList.entrySet()) {
            if(stringStringEntry.getValue().equals(name)){
                res=stringStringEntry.getKey();
                break;
            }
        }
        return res;
    }
}
