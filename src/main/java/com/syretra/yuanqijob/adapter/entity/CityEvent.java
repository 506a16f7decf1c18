/*
 * Immutable pair of an int type code and a city name, both fixed by the constructor.
 */
package com.syretra.yuanqijob.adapter.entity;

/**
 * 城市事件：1 重新定位，2 选定城市
 */
public class CityEvent {

    private final int type;
    private final String city;

    public CityEvent(int type, String city) {
        this.type = type;
        this.city = city;
    }

    public int getType() {
        return type;
    }

    public String getCity() {
        return city;
    }
}
