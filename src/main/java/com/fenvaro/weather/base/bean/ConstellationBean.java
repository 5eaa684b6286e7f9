/*
 * Holds one zodiac sign's horoscope reading and maps sign indexes to display resources. A sign
 * name string becomes an index from 0 to 11 through the static name lookup, and that index then
 * picks background art, icon, localized sign name and date range through parallel if-chains. Every
 * chain except the date range falls back to the first sign for an index outside 0 to 11. The
 * instance fields are filled by setters and read back by getters, except the health score, which
 * is computed from three other scores rather than stored.
 */
package com.fenvaro.weather.base.bean;

import weather.forecast.storm.radar.R;

public class ConstellationBean {

    /**
     * The twelve sign indexes run 0 to 11, starting from the sign whose range begins in March;
     * every static lookup below compares against these constants, so renumbering them shifts all
     * lookups together.
     */
    public static final int ARIES = 0;//白羊座
    public static final int TAURUS = 1;//金牛座
    public static final int GEMINI = 2;//双子座
    public static final int CANCER = 3;//巨蟹座
    public static final int LEO = 4;//狮子座
    public static final int VIRGO = 5;//处女座
    public static final int LIBRA = 6;//天秤座
    public static final int SCORPIO = 7;//天蝎座
    public static final int SAGITTARIUS = 8;//射手座
    public static final int CAPRICORN = 9;//山羊座
    public static final int AQUARIUS = 10;//水瓶座
    public static final int PISCES = 11;//双鱼座

    private String birthMonth;
    private String date;
    private int rank;

    private String day;
    private String sign;

    private String item;
    private String color;

    private String content;
    /**
     * Sign index in the 0 to 11 range of the constants above, set by setType and read by the
     * instance getType.
     */
    private int type;

    private int total;

    /**
     * Written by setHealth but not read anywhere in this class; getHealth derives its value from
     * love, job and money instead.
     */
    private int health;
    private int love;

    private int money;
    private int job;

    public int getType() {
        return type;
    }

    /**
     * Maps a sign name to its index by exact equals comparison against twelve fixed names; a null
     * or unmatched name reaches the final return and yields ARIES, so callers cannot tell an
     * unknown name from a real first sign.
     */
    public static int getType(String name) {
        if ("牡羊座".equals(name))
            return ARIES;
        if ("牡牛座".equals(name))
            return TAURUS;
        if ("双子座".equals(name))
            return GEMINI;
        if ("蟹座".equals(name))
            return CANCER;
        if ("獅子座".equals(name))
            return LEO;
        if ("乙女座".equals(name))
            return VIRGO;
        if ("天秤座".equals(name))
            return LIBRA;
        if ("蠍座".equals(name))
            return SCORPIO;
        if ("射手座".equals(name))
            return SAGITTARIUS;
        if ("山羊座".equals(name))
            return CAPRICORN;
        if ("水瓶座".equals(name))
            return AQUARIUS;
        if ("魚座".equals(name))
            return PISCES;
        return ARIES;
    }

    /**
     * Returns the background drawable for a sign index; any index outside 0 to 11 gets the first
     * sign's background, so a bad index shows the wrong art instead of failing.
     */
    public static int getBgRes(int type){
        if(type == ConstellationBean.ARIES) return R.mipmap.bg_sign_01_aries;
        else if(type == ConstellationBean.TAURUS) return R.mipmap.bg_sign_02_taurus;
        else if(type == ConstellationBean.GEMINI) return R.mipmap.bg_sign_03_gemini;
        else if(type == ConstellationBean.CANCER) return R.mipmap.bg_sign_04_cancer;
        else if(type == ConstellationBean.LEO) return R.mipmap.bg_sign_05_leo;
        else if(type == ConstellationBean.VIRGO) return R.mipmap.bg_sign_06_virgo;
        else if(type == ConstellationBean.LIBRA) return R.mipmap.bg_sign_07_libra;
        else if(type == ConstellationBean.SCORPIO) return R.mipmap.bg_sign_08_scorpio;
        else if(type == ConstellationBean.SAGITTARIUS) return R.mipmap.bg_sign_09_sagittarius;
        else if(type == ConstellationBean.CAPRICORN) return R.mipmap.bg_sign_10_caprbgornus;
        else if(type == ConstellationBean.AQUARIUS) return R.mipmap.bg_sign_11_aquarius;
        else if(type == ConstellationBean.PISCES) return R.mipmap.bg_sign_12_pisces;
        return R.mipmap.bg_sign_01_aries;
    }

    /**
     * Returns the span as "month.day-month.day"; for example, 10 gives "1.20-2.18". The CAPRICORN
     * range "12.22-1.19" crosses the year end, so code parsing these strings cannot assume the
     * start precedes the end.
     */
    public static String getBirthMonth(int type){

        if(type == ConstellationBean.ARIES) return "3.21-4.19";
        else if(type == ConstellationBean.TAURUS) return "4.20-5.20";
        else if(type == ConstellationBean.GEMINI) return "5.21-6.21";
        else if(type == ConstellationBean.CANCER) return "6.22-7.22";
        else if(type == ConstellationBean.LEO) return "7.23-8.22";
        else if(type == ConstellationBean.VIRGO) return "8.23-9.22";
        else if(type == ConstellationBean.LIBRA) return "9.23-10.23";
        else if(type == ConstellationBean.SCORPIO) return "10.24-11.22";
        else if(type == ConstellationBean.SAGITTARIUS) return "11.23-12.21";
        else if(type == ConstellationBean.CAPRICORN) return "12.22-1.19";
        else if(type == ConstellationBean.AQUARIUS) return "1.20-2.18";
        else if(type == ConstellationBean.PISCES) return "2.19-3.20";

        // Unlike the resource lookups, an unknown index yields an empty string rather than the
        // first sign's range.
        return "";
    }

    /**
     * Turns a fortune level into a string resource: 5 down to 2 each have their own text, and
     * every other value, including 1, 0, negatives and anything above 5, gets the lowest text.
     */
    public static int getHoroscopeDesc(int level){
        if(level == 5) return R.string.co_horoscope_fortune_Great;
        else if(level == 4) return R.string.co_horoscope_fortune_Lucky;
        else if(level == 3) return R.string.co_horoscope_fortune_Fair;
        else if(level == 2) return R.string.co_horoscope_fortune_Normal;
        return R.string.co_horoscope_fortune_Bad;
    }

    /**
     * Same index-to-resource chain as getBgRes but for the sign icon, with the same first-sign
     * fallback for an index outside 0 to 11.
     */
    public static int getIconRes(int type) {
        if (type == ConstellationBean.ARIES) return R.mipmap.ic_sign_01_aries;
        else if (type == ConstellationBean.TAURUS) return R.mipmap.ic_sign_02_taurus;
        else if (type == ConstellationBean.GEMINI) return R.mipmap.ic_sign_03_gemini;
        else if (type == ConstellationBean.CANCER) return R.mipmap.ic_sign_04_cancer;
        else if (type == ConstellationBean.LEO) return R.mipmap.ic_sign_05_leo;
        else if (type == ConstellationBean.VIRGO) return R.mipmap.ic_sign_06_virgo;
        else if (type == ConstellationBean.LIBRA) return R.mipmap.ic_sign_07_libra;
        else if (type == ConstellationBean.SCORPIO) return R.mipmap.ic_sign_08_scorpio;
        else if (type == ConstellationBean.SAGITTARIUS) return R.mipmap.ic_sign_09_sagittarius;
        else if (type == ConstellationBean.CAPRICORN) return R.mipmap.ic_sign_10_capricornus;
        else if (type == ConstellationBean.AQUARIUS) return R.mipmap.ic_sign_11_aquarius;
        else if (type == ConstellationBean.PISCES) return R.mipmap.ic_sign_12_pisces;
        return R.mipmap.ic_sign_01_aries;
    }

    /**
     * Returns a string resource id, not text, so the caller must resolve it through a Context; an
     * unknown index resolves to the first sign's name.
     */
    public static int getSignName(int type){
        if (type == ConstellationBean.ARIES) return R.string.co_horoscope_sign_Aries;
        else if (type == ConstellationBean.TAURUS) return R.string.co_horoscope_sign_Taurus;
        else if (type == ConstellationBean.GEMINI) return R.string.co_horoscope_sign_Gemini;
        else if (type == ConstellationBean.CANCER) return R.string.co_horoscope_sign_Cancer;
        else if (type == ConstellationBean.LEO) return R.string.co_horoscope_sign_Leo;
        else if (type == ConstellationBean.VIRGO) return R.string.co_horoscope_sign_Virgo;
        else if (type == ConstellationBean.LIBRA) return R.string.co_horoscope_sign_Libra;
        else if (type == ConstellationBean.SCORPIO) return R.string.co_horoscope_sign_Scorpio;
        else if (type == ConstellationBean.SAGITTARIUS) return R.string.co_horoscope_sign_Sagittarius;
        else if (type == ConstellationBean.CAPRICORN) return R.string.co_horoscope_sign_Capricornus;
        else if (type == ConstellationBean.AQUARIUS) return R.string.co_horoscope_sign_Aquarius;
        else if (type == ConstellationBean.PISCES) return R.string.co_horoscope_sign_Pisces;
        return R.string.co_horoscope_sign_Aries;
    }

    /**
     * Returns the string stored by setBirthMonth, which can differ from what the static
     * getBirthMonth(int) gives for the same type.
     */
    public String getBirthMonth() {
        return birthMonth;
    }

    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    /**
     * Integer mean of love, job and money, with the fraction dropped: love 5, job 4 and money 4
     * give 13 / 3 = 4.
     */
    public int getHealth() {
        return (love + job + money)/3;
    }

    public String getItem() {
        return item;
    }

    public int getJob() {
        return job;
    }

    public int getLove() {
        return love;
    }

    public int getMoney() {
        return money;
    }

    public int getRank() {
        return rank;
    }

    public String getSign() {
        return sign;
    }

    public int getTotal() {
        return total;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Stores a value that getHealth ignores; to change the health score returned, set love, job or
     * money.
     */
    public void setHealth(int health) {
        this.health = health;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setJob(int job) {
        this.job = job;
    }

    public void setLove(int love) {
        this.love = love;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }
}
