package com.fenvaro.weather.base.bean;

/** One star sign in the sign picker: its type key, name, birth-date range and icon. */
public class ConstellationDivine {
    public int type;
    public String name;
    public String birth;
    public int res;
}
