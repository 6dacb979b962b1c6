/*
 * Tree node for cascading option pickers: name is the displayed text, code is the returned value,
 * and subs holds the next level down.
 */
package pers.lizechao.android_lib.ui.ok.city;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.List;

/**
 * 省市区，读自 assets/city_code.json
 */
public class CityCode implements OptionDataSet {
    private String code;
    private String name;
    private List<CityCode> subs;

    @Override
    public CharSequence getCharSequence() {
        return name;
    }

    @Override
    public String getValue() {
        return code;
    }

    @Override
    public List<CityCode> getSubs() {
        return subs;
    }
}
