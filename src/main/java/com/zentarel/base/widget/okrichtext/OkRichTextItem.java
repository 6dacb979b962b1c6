/*
 * Holds one editable row: its text, its type tag, its id and the row binding attached by
 * OkRichTextEdit. Every setter returns this, so calls can be chained.
 */
package com.zentarel.base.widget.okrichtext;

public class OkRichTextItem {

    /**
     * Typed as Object so any row binding fits; OkRichTextEdit casts it back to its own row binding
     * type.
     */
    private Object binding;
    /**
     * String fields start as "" rather than null, so the equals calls in OkRichTextEdit work on
     * items that were never given a value.
     */
    private String info="";
    private String str1="";
    private String str2="";
    private String str3="";
    /**
     * OkRichTextEdit only builds, shows and outputs items whose type is "text".
     */
    private String type="";
    private String id="";

    public Object getBinding() {
        return binding;
    }

    public OkRichTextItem setBinding(Object binding) {
        this.binding = binding;
        return this;
    }

    public String getInfo() {
        return info;
    }

    public OkRichTextItem setInfo(String info) {
        this.info = info;
        return this;
    }

    public String getStr1() {
        return str1;
    }

    public OkRichTextItem setStr1(String str1) {
        this.str1 = str1;
        return this;
    }

    public String getStr2() {
        return str2;
    }

    public OkRichTextItem setStr2(String str2) {
        this.str2 = str2;
        return this;
    }

    public String getStr3() {
        return str3;
    }

    public OkRichTextItem setStr3(String str3) {
        this.str3 = str3;
        return this;
    }

    public String getType() {
        return type;
    }

    public OkRichTextItem setType(String type) {
        this.type = type;
        return this;
    }

    public String getId() {
        return id;
    }

    public OkRichTextItem setId(String id) {
        this.id = id;
        return this;
    }
}
