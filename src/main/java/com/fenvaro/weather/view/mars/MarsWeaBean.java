package com.fenvaro.weather.view.mars;

import java.util.List;

/** Mars sol weather as the sol-weather feed sends it (Gson fields): one entry per sol, newest first. */
public final class MarsWeaBean {
    private List<Sol> sols;

    public List<Sol> getSols() {
        return sols;
    }

    /** Weather of one sol; temperatures in °C, pressure in Pa, times as local mean solar time. */
    public static final class Sol {
        public String sol;
        public String terrestrialDate;
        public String minTemp;
        public String maxTemp;
        public String pressure;
        public String sunrise;
        public String sunset;
    }
}
