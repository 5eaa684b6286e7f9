/*
 * Stand-in for the weather services the app's data layer talks to: the four forecast sources
 * (current, hourly, daily, alerts, earthquakes, life indices, air quality), the city search and the
 * AQI stations of a map area, the astronomy picture of the day (the Moon's phase on that date, as
 * a drawn image) and the last week of Mars sol weather. It serves the wire format documented in weatherdata.WeatherApi on
 * loopback, computing every value from the requested place, time and source (no canned answers),
 * and finds cities in cities.csv beside this file. Nothing in the app references it; runs and tests
 * start it and point the setting weather_service_url at it.
 * Under /jma/ it also serves the JMA press list and earthquake feed (settings jma_press_list_url
 * and jma_eqvol_url), built from the Japanese cities' alerts and earthquakes.
 */
package weatherservice;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/** The stand-in weather service: start(port) for tests, main(port) for runs (0 = a free port). */
public final class WeatherService {
    private static final Gson GSON = new Gson();
    private static final long HOUR = 3600_000L;
    private static final String[] DESCRIPTIONS = {"Unknown", "Sunny", "Clear", "Partly cloudy",
            "Partly cloudy", "Overcast", "Rain", "Thunderstorm", "Snow", "Thundersnow", "Hail",
            "Fog", "Hot", "Cold", "Cloudy"};
    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    private WeatherService() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("weather service on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the service on the loopback address; port 0 takes a free port (getAddress().getPort()). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", WeatherService::handle);
        server.createContext("/jma/", WeatherService::handleJma);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        Object body;
        try {
            switch (exchange.getRequestURI().getPath()) {
                case "/weather":
                    body = weather(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon")),
                            ZoneId.of(q.getOrDefault("tz", "UTC")), Integer.parseInt(q.getOrDefault("source", "1")),
                            q.containsKey("time") ? Long.parseLong(q.get("time")) : System.currentTimeMillis());
                    break;
                case "/search":
                    body = search(q.getOrDefault("q", ""));
                    break;
                case "/aqi":
                    body = aqiStations(q.get("bounds"), System.currentTimeMillis());
                    break;
                case "/apod":
                    body = astronomyPicture(q.containsKey("date") ? LocalDate.parse(q.get("date")) : LocalDate.now(ZoneOffset.UTC),
                            "http://" + exchange.getRequestHeaders().getFirst("Host"));
                    break;
                case "/apod/image":
                    sendPng(exchange, moonImage(LocalDate.parse(q.get("date"))));
                    return;
                case "/mars/weather":
                    body = marsWeather(System.currentTimeMillis());
                    break;
                default:
                    send(exchange, 404, "{\"error\":\"not found\"}");
                    return;
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"error\":\"bad request\"}");
            return;
        } catch (IOException e) {
            send(exchange, 500, "{\"error\":\"no city data\"}");
            return;
        }
        send(exchange, 200, GSON.toJson(body));
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    // ---- the computation; public so tests can work out the expected values ----

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static double sourceOffset(int source) {
        return new double[]{0, 0, 0.8, -0.6, 0.3}[Math.max(0, Math.min(4, source))];
    }

    /** Temperature (°C) at a place and moment: latitude, season, hour of day, longitude and source. */
    public static double temperature(double lat, double lon, long timeMs, ZoneId zone, int source) {
        ZonedDateTime t = Instant.ofEpochMilli(timeMs).atZone(zone);
        double season = 0.15 * Math.abs(lat) * Math.cos(2 * Math.PI * (t.getDayOfYear() - 200) / 365.0) * (lat >= 0 ? 1 : -1);
        double day = 4 * Math.cos(2 * Math.PI * (t.getHour() - 15) / 24.0);
        return round1(30 - 0.4 * Math.abs(lat) + season + day + 1.5 * Math.sin(lon / 7) + sourceOffset(source));
    }

    /** Relative humidity (%). */
    public static int humidity(double lat, double lon, long timeMs, ZoneId zone, int source) {
        ZonedDateTime t = Instant.ofEpochMilli(timeMs).atZone(zone);
        return (int) Math.max(5, Math.min(100, 60 + 30 * Math.sin(lat / 9 + lon / 17 + t.getDayOfYear() / 30.0 + t.getHour() / 5.0) + 2 * source));
    }

    /** Chance of precipitation (%). */
    public static int precipitation(double lat, double lon, long timeMs, ZoneId zone, int source) {
        ZonedDateTime t = Instant.ofEpochMilli(timeMs).atZone(zone);
        return (int) Math.max(0, Math.min(100, 45 + 50 * Math.sin(lat / 5 + lon / 13 + t.getDayOfYear() / 3.0 + t.getHour() / 8.0 + source)));
    }

    /** Wind speed (km/h). */
    public static double windSpeed(double lat, double lon, long timeMs, ZoneId zone, int source) {
        ZonedDateTime t = Instant.ofEpochMilli(timeMs).atZone(zone);
        return round1(6 + 18 * Math.abs(Math.sin(lon / 11 + lat / 23 + t.getHour() / 4.0 + t.getDayOfYear() / 9.0)) + source);
    }

    /** Weather code 1-14 (see PermissionGate.getWeatherIconName) from the other values. */
    public static int weatherCode(double lat, double lon, long timeMs, ZoneId zone, int source) {
        int hour = Instant.ofEpochMilli(timeMs).atZone(zone).getHour();
        boolean day = hour >= 6 && hour < 18;
        int precip = precipitation(lat, lon, timeMs, zone, source);
        double temp = temperature(lat, lon, timeMs, zone, source);
        if (precip > 90) return temp < 0 ? 9 : 7;
        if (precip > 70) return temp < 0 ? 8 : 6;
        if (humidity(lat, lon, timeMs, zone, source) > 95) return 11;
        if (precip > 50) return 5;
        if (precip > 30) return day ? 3 : 4;
        if (temp > 35) return 12;
        if (temp < -15) return 13;
        return day ? 1 : 2;
    }

    /** Air quality index. */
    public static int aqi(double lat, double lon, long timeMs, int source) {
        int doy = Instant.ofEpochMilli(timeMs).atZone(ZoneId.of("UTC")).getDayOfYear();
        return (int) (20 + 120 * Math.abs(Math.sin(lat / 3 + lon / 5 + doy / 7.0)) + 3 * source);
    }

    private static Map<String, Object> detail(int type, String title, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("title", title);
        m.put("value", String.valueOf(value));
        return m;
    }

    private static String uvLevel(int uv) {
        return uv < 3 ? "Low" : uv < 6 ? "Moderate" : uv < 8 ? "High" : uv < 11 ? "Very high" : "Extreme";
    }

    private static List<Map<String, Object>> hourDetails(double lat, double lon, long t, ZoneId zone, int source) {
        double temp = temperature(lat, lon, t, zone, source);
        double wind = windSpeed(lat, lon, t, zone, source);
        int hum = humidity(lat, lon, t, zone, source);
        int precip = precipitation(lat, lon, t, zone, source);
        int hour = Instant.ofEpochMilli(t).atZone(zone).getHour();
        int degrees = (int) ((lon * 7 + lat * 3 + hour * 15 + source * 20) % 360 + 360) % 360;
        int uv = hour < 6 || hour >= 18 ? 0 : (int) Math.max(0, Math.round((11 - Math.abs(lat) / 9) * Math.sin(Math.PI * (hour - 6) / 12.0) * (1 - precip / 200.0)));
        List<Map<String, Object>> d = new ArrayList<>();
        d.add(detail(10, "Feels like", round1(temp - wind / 10 + (hum - 50) / 20.0)));
        d.add(detail(13, "Wind speed", wind));
        d.add(detail(14, "Wind direction", degrees));
        d.add(detail(15, "Wind from", DIRECTIONS[(int) Math.round(degrees / 45.0) % 8]));
        d.add(detail(17, "Wind gust", round1(wind * 1.5)));
        d.add(detail(21, "Humidity", hum));
        d.add(detail(22, "Visibility", round1(10 - precip / 20.0)));
        d.add(detail(24, "Cloud cover", Math.min(100, precip + 10)));
        d.add(detail(25, "Precipitation", round1(precip > 50 ? (precip - 50) / 10.0 : 0)));
        d.add(detail(26, "Chance of precipitation", precip));
        d.add(detail(32, "UV index", uv));
        d.add(detail(33, "UV level", uvLevel(uv)));
        d.add(detail(40, "Wind chill", round1(temp - wind / 8)));
        d.add(detail(72, "Pressure", round1(1013 + 8 * Math.sin(lon / 20 + t / (86400_000.0 * 5)))));
        return d;
    }

    private static Map<String, Object> hourly(double lat, double lon, long t, ZoneId zone, int source) {
        Map<String, Object> h = new LinkedHashMap<>();
        int code = weatherCode(lat, lon, t, zone, source);
        h.put("time", t);
        h.put("temperature", temperature(lat, lon, t, zone, source));
        h.put("feelsLikeTemperature", Double.parseDouble((String) hourDetails(lat, lon, t, zone, source).get(0).get("value")));
        h.put("weatherCode", code);
        h.put("description", DESCRIPTIONS[code]);
        h.put("precipProb", precipitation(lat, lon, t, zone, source));
        h.put("details", hourDetails(lat, lon, t, zone, source));
        return h;
    }

    private static Map<String, Object> daily(double lat, double lon, ZonedDateTime midnight, ZoneId zone, int source) {
        long start = midnight.toInstant().toEpochMilli();
        double max = -999, min = 999;
        for (int h = 0; h < 24; h++) {
            double temp = temperature(lat, lon, start + h * HOUR, zone, source);
            max = Math.max(max, temp);
            min = Math.min(min, temp);
        }
        long noon = start + 13 * HOUR, night = start + 22 * HOUR;
        int doy = midnight.getDayOfYear();
        double decl = Math.toRadians(23.44 * Math.sin(2 * Math.PI * (284 + doy) / 365.0));
        double cosH = Math.max(-1, Math.min(1, -Math.tan(Math.toRadians(lat)) * Math.tan(decl)));
        double halfDay = Math.toDegrees(Math.acos(cosH)) / 15.0;
        double solarNoon = 12 - (lon / 15.0 - midnight.getOffset().getTotalSeconds() / 3600.0);
        long moonrise = start + ((doy * 50L + 360) % 1440) * 60_000L;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("time", start);
        d.put("maxTemp", max);
        d.put("minTemp", min);
        d.put("dayWeatherCode", weatherCode(lat, lon, noon, zone, source));
        d.put("nightWeatherCode", weatherCode(lat, lon, night, zone, source));
        d.put("dayDesc", DESCRIPTIONS[weatherCode(lat, lon, noon, zone, source)]);
        d.put("nightDesc", DESCRIPTIONS[weatherCode(lat, lon, night, zone, source)]);
        d.put("dayLongDesc", DESCRIPTIONS[weatherCode(lat, lon, noon, zone, source)] + ", high " + max + "°C");
        d.put("nightLongDesc", DESCRIPTIONS[weatherCode(lat, lon, night, zone, source)] + ", low " + min + "°C");
        d.put("headline", DESCRIPTIONS[weatherCode(lat, lon, noon, zone, source)] + " from " + min + " to " + max + "°C");
        d.put("dayPrecipProb", precipitation(lat, lon, noon, zone, source));
        d.put("nightPrecipProb", precipitation(lat, lon, night, zone, source));
        d.put("sunriseTime", start + (long) ((solarNoon - halfDay) * HOUR));
        d.put("sunsetTime", start + (long) ((solarNoon + halfDay) * HOUR));
        d.put("moonriseTime", moonrise);
        d.put("moonsetTime", moonrise + 745 * 60_000L);
        d.put("hasNight", true);
        List<Map<String, Object>> day = hourDetails(lat, lon, noon, zone, source);
        day.add(detail(51, "Overnight feels like high", round1(max - 1)));
        day.add(detail(52, "Feels like high", round1(max + 1)));
        day.add(detail(53, "Overnight feels like low", round1(min - 2)));
        day.add(detail(54, "Feels like low", round1(min - 1)));
        d.put("dayDetails", day);
        d.put("nightDetails", hourDetails(lat, lon, night, zone, source));
        return d;
    }

    /** The answer of GET weather: 48 hours from the current one, 10 days from today, and the rest. */
    public static Map<String, Object> weather(double lat, double lon, ZoneId zone, int source, long nowMs) {
        ZonedDateTime hour = Instant.ofEpochMilli(nowMs).atZone(zone).truncatedTo(ChronoUnit.HOURS);
        ZonedDateTime today = hour.truncatedTo(ChronoUnit.DAYS);
        List<Object> hourly = new ArrayList<>();
        double maxTemp = -999, maxWind = 0;
        for (int i = 0; i < 48; i++) {
            long t = hour.plusHours(i).toInstant().toEpochMilli();
            hourly.add(hourly(lat, lon, t, zone, source));
            if (i < 24) {
                maxTemp = Math.max(maxTemp, temperature(lat, lon, t, zone, source));
                maxWind = Math.max(maxWind, windSpeed(lat, lon, t, zone, source));
            }
        }
        List<Object> daily = new ArrayList<>();
        for (int i = 0; i < 10; i++) daily.add(daily(lat, lon, today.plusDays(i), zone, source));
        List<Object> alerts = new ArrayList<>();
        long now = hour.toInstant().toEpochMilli();
        if (maxTemp > 30) alerts.add(alert("Heat advisory", "Temperatures up to " + maxTemp + "°C", 0xFFFF9800, source, now));
        if (maxWind > 25) alerts.add(alert("Wind advisory", "Wind up to " + maxWind + " km/h", 0xFFFFEB3B, source, now));
        List<Object> earthquakes = new ArrayList<>();
        double magnitude = round1(3 + Math.abs(Math.sin(lat * lon + today.getDayOfYear())) * 3);
        Map<String, Object> quake = new LinkedHashMap<>();
        quake.put("title", "M" + magnitude + " earthquake");
        quake.put("summary", "About " + (int) (50 + Math.abs(lon * 3) % 300) + " km from " + round1(lat) + ", " + round1(lon));
        quake.put("color", magnitude >= 5 ? 0xFFF44336 : 0xFFFFC107);
        earthquakes.add(quake);
        int uv = Integer.parseInt((String) hourDetails(lat, lon, today.plusHours(13).toInstant().toEpochMilli(), zone, source).get(10).get("value"));
        int rain = precipitation(lat, lon, today.plusHours(13).toInstant().toEpochMilli(), zone, source);
        List<Object> indices = new ArrayList<>();
        indices.add(index(1, "Sunscreen", uvLevel(uv), now));
        indices.add(index(2, "Umbrella", rain > 50 ? "Needed" : "Not needed", now));
        indices.add(index(3, "Clothing", maxTemp > 25 ? "Light" : maxTemp > 12 ? "Layers" : "Warm coat", now));
        indices.add(index(4, "Running", rain > 60 || maxTemp > 32 ? "Poor" : "Good", now));
        int aqi = aqi(lat, lon, nowMs, source);
        Map<String, Object> air = new LinkedHashMap<>();
        air.put("aqi", aqi);
        air.put("pm25", round1(aqi * 0.6));
        air.put("pm10", round1(aqi * 0.9));
        air.put("so2", round1(3 + aqi / 20.0));
        air.put("no2", round1(10 + aqi / 5.0));
        air.put("o3", round1(30 + aqi / 3.0));
        air.put("co", round1(0.3 + aqi / 200.0));
        List<Object> airDaily = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            long dayMs = today.plusDays(i).plusHours(12).toInstant().toEpochMilli();
            int dayAqi = aqi(lat, lon, dayMs, source);
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("time", dayMs);
            day.put("aqi", dayAqi);
            day.put("max", dayAqi + dayAqi / 4);
            day.put("min", dayAqi - dayAqi / 4);
            airDaily.add(day);
        }
        air.put("daily", airDaily);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("source", source);
        body.put("time", nowMs);
        body.put("timeZone", placeZone(lat, lon));
        body.put("hourly", hourly);
        body.put("daily", daily);
        body.put("alerts", alerts);
        body.put("earthquakes", earthquakes);
        body.put("indices", indices);
        body.put("aqi", air);
        return body;
    }

    private static Map<String, Object> alert(String title, String summary, int color, int source, long now) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("title", title);
        a.put("summary", summary);
        a.put("text", title + ": " + summary + " in the next 24 hours.");
        a.put("source", "Source " + source);
        a.put("color", color);
        a.put("startTime", now);
        a.put("endTime", now + 12 * HOUR);
        return a;
    }

    private static Map<String, Object> index(int type, String title, String value, long now) {
        Map<String, Object> m = detail(type, title, value);
        m.put("time", now);
        return m;
    }

    /** The cities whose name contains text (case and spaces ignored); empty text finds none. */
    public static List<Map<String, Object>> search(String text) throws IOException {
        String key = text.toLowerCase(Locale.ROOT).replaceAll("\\s", "");
        List<Map<String, Object>> found = new ArrayList<>();
        if (key.isEmpty()) return found;
        for (String[] c : cities()) {
            if (!c[0].toLowerCase(Locale.ROOT).replaceAll("\\s", "").contains(key)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cityName", c[0]);
            m.put("adminArea", c[1]);
            m.put("countryName", c[2]);
            m.put("countryCode", c[3]);
            m.put("latitude", Double.parseDouble(c[4]));
            m.put("longitude", Double.parseDouble(c[5]));
            m.put("timeZone", c[6]);
            found.add(m);
        }
        return found;
    }

    /**
     * The place's own zone, as a real service names it: the zone of the city in cities.csv nearest
     * to lat, lon on the globe (the largest cosine of the angle between them); null, left out of
     * the answer, when that file cannot be read.
     */
    private static String placeZone(double lat, double lon) {
        String zone = null;
        double nearest = -2;
        try {
            for (String[] c : cities()) {
                double cLat = Math.toRadians(Double.parseDouble(c[4]));
                double cos = Math.sin(Math.toRadians(lat)) * Math.sin(cLat) + Math.cos(Math.toRadians(lat)) * Math.cos(cLat)
                        * Math.cos(Math.toRadians(Double.parseDouble(c[5]) - lon));
                if (cos > nearest) {
                    nearest = cos;
                    zone = c[6];
                }
            }
        } catch (IOException e) {
            return null;
        }
        return zone;
    }

    /** A 3 x 3 grid of stations over bounds "lat1,lng1,lat2,lng2". */
    public static Map<String, Object> aqiStations(String bounds, long nowMs) {
        String[] b = bounds.split(",");
        double lat1 = Double.parseDouble(b[0]), lng1 = Double.parseDouble(b[1]);
        double lat2 = Double.parseDouble(b[2]), lng2 = Double.parseDouble(b[3]);
        List<Object> stations = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                double lat = Math.round((lat1 + (lat2 - lat1) * (i + 0.5) / 3) * 100) / 100.0;
                double lng = Math.round((lng1 + (lng2 - lng1) * (j + 0.5) / 3) * 100) / 100.0;
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("name", "Station " + lat + "," + lng);
                s.put("latitude", lat);
                s.put("longitude", lng);
                s.put("aqi", aqi(lat, lng, nowMs, 1));
                stations.add(s);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("stations", stations);
        return body;
    }

    /** Days from a new moon (2000-01-06 18:14 UTC) to noon UTC of date, in synodic months' days. */
    private static double moonAge(LocalDate date) {
        double days = (date.atTime(12, 0).toEpochSecond(ZoneOffset.UTC) - 947182440L) / 86400.0;
        return ((days % 29.530589) + 29.530589) % 29.530589;
    }

    /** The picture of the day: the Moon on date, its age, lit share and phase name in a template. */
    public static Map<String, Object> astronomyPicture(LocalDate date, String base) {
        double age = moonAge(date);
        int lit = (int) Math.round(50 * (1 - Math.cos(2 * Math.PI * age / 29.530589)));
        String[] names = {"New Moon", "Waxing Crescent", "First Quarter", "Waxing Gibbous", "Full Moon",
                "Waning Gibbous", "Last Quarter", "Waning Crescent"};
        String phase = names[(int) Math.floor(age / 29.530589 * 8 + 0.5) % 8];
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("title", phase + " on " + date);
        body.put("hdurl", base + "/apod/image?date=" + date);
        body.put("date", date.toString());
        body.put("copyright", "Drawn by the stand-in service");
        body.put("explanation", String.format(Locale.US, "On %s the Moon is %.1f days past new and %d%% of its "
                + "disc is lit: a %s. The picture shows the lit part as seen from the northern hemisphere.",
                date, age, lit, phase.toLowerCase(Locale.US)));
        return body;
    }

    /** A 512 px picture of the Moon's disc on date: lit from the right while waxing, left while waning. */
    private static BufferedImage moonImage(LocalDate date) {
        double phase = moonAge(date) / 29.530589;
        int size = 512;
        double r = size * 0.4;
        double c = size / 2.0;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.BLACK);
        g.fillRect(0, 0, size, size);
        g.dispose();
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                double dx = (x - c) / r;
                double dy = (y - c) / r;
                if (dx * dx + dy * dy > 1) continue;
                // The terminator is the ellipse x = cos(2 pi phase) * sqrt(1 - y^2) on the lit side.
                double edge = Math.cos(2 * Math.PI * phase) * Math.sqrt(1 - dy * dy);
                boolean lit = phase < 0.5 ? dx > edge : -dx > edge;
                image.setRGB(x, y, lit ? 0xDDDDCC : 0x222222);
            }
        }
        return image;
    }

    private static void sendPng(HttpExchange exchange, BufferedImage image) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = exchange.getResponseBody()) {
            bytes.writeTo(out);
        }
    }

    /**
     * The last seven sols' weather at a Martian equatorial site, newest first: sols counted from
     * 2021-02-18 20:55 UTC, temperatures (°C) and pressure (Pa) following the Martian year
     * (668.6 sols) with a small day-to-day swing, sunrise and sunset in local mean solar time.
     */
    public static Map<String, Object> marsWeather(long nowMs) {
        long solMs = 88_775_244L;
        long epoch = 1613681700_000L;
        long today = (nowMs - epoch) / solMs;
        List<Object> sols = new ArrayList<>();
        for (long sol = today; sol > today - 7; sol--) {
            double season = Math.sin(2 * Math.PI * sol / 668.6);
            int shift = (int) Math.round(20 * season);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sol", String.valueOf(sol));
            m.put("terrestrialDate", Instant.ofEpochMilli(epoch + sol * solMs).atZone(ZoneOffset.UTC).toLocalDate().toString());
            m.put("minTemp", String.valueOf(Math.round(-80 + 8 * season + 3 * Math.sin(sol * 1.7))));
            m.put("maxTemp", String.valueOf(Math.round(-15 + 8 * season + 2 * Math.cos(sol * 1.3))));
            m.put("pressure", String.valueOf(Math.round(750 + 110 * season)));
            m.put("sunrise", String.format(Locale.US, "%02d:%02d", (360 + shift) / 60, (360 + shift) % 60));
            m.put("sunset", String.format(Locale.US, "%02d:%02d", (1080 - shift) / 60, (1080 - shift) % 60));
            sols.add(m);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("sols", sols);
        return body;
    }

    // ---- the JMA feeds the report and volcano screens read (jma.ui's data managers) ----

    /** GET /jma/press_list.js and GET /jma/eqvol.xml. */
    private static void handleJma(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        long now = System.currentTimeMillis();
        String body = path.equals("/jma/press_list.js") ? pressList(now) : path.equals("/jma/eqvol.xml") ? eqvolFeed(now) : null;
        if (body == null) {
            send(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (path.endsWith(".xml") ? "application/atom+xml" : "application/javascript") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The press list: a line "array[num++] = [region, link, year - 2018, month, day, title]" for
     * each alert each source gives a Japanese city, dated by the alert's start in the city's zone
     * and linked site-relative.
     */
    public static String pressList(long nowMs) throws IOException {
        StringBuilder js = new StringBuilder("var array = new Array();\nvar num = 0;\n");
        for (String[] c : cities()) {
            if (!c[3].equals("JP")) continue;
            ZoneId zone = ZoneId.of(c[6]);
            for (int source = 1; source <= 4; source++) {
                for (Object o : (List<?>) weather(Double.parseDouble(c[4]), Double.parseDouble(c[5]), zone, source, nowMs).get("alerts")) {
                    Map<?, ?> a = (Map<?, ?>) o;
                    ZonedDateTime day = Instant.ofEpochMilli((Long) a.get("startTime")).atZone(zone);
                    String link = String.format(Locale.US, "/jma/press/%ty%<tm/%<td/", day)
                            + (c[0] + "-" + a.get("title") + "-" + source).toLowerCase(Locale.ROOT).replace(' ', '-') + ".html";
                    String title = a.get("title") + " for " + c[0] + ": " + a.get("summary") + " (" + a.get("source") + ")";
                    js.append("array[num++] = ").append(GSON.toJson(List.of(c[1], link, String.valueOf(day.getYear() - 2018),
                            String.valueOf(day.getMonthValue()), String.valueOf(day.getDayOfMonth()), title))).append('\n');
                }
            }
        }
        return js.toString();
    }

    /**
     * The earthquake and volcano feed (Atom): an earthquake report, code VXSE53 in its link, for
     * the earthquake computed near each Japanese city, updated at the current hour.
     */
    public static String eqvolFeed(long nowMs) throws IOException {
        ZonedDateTime hour = Instant.ofEpochMilli(nowMs).atZone(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS);
        // The feed gives a title and an updated time but no id or author elements, unlike the JMA
        // Atom feed, which carries both.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<feed xmlns=\"http://www.w3.org/2005/Atom\">\n"
                + "<title>eqvol</title>\n<updated>" + hour.toInstant() + "</updated>\n");
        for (String[] c : cities()) {
            if (!c[3].equals("JP")) continue;
            Map<?, ?> quake = (Map<?, ?>) ((List<?>) weather(Double.parseDouble(c[4]), Double.parseDouble(c[5]), ZoneId.of(c[6]), 1, nowMs).get("earthquakes")).get(0);
            // Every entry is rebuilt on each request, one per Japanese city in cities.csv, and
            // dated at the current UTC hour. The JMA feed instead lists reports as they are
            // issued, each with its own time.
            String link = String.format(Locale.US, "https://www.data.jma.go.jp/developer/xml/data/%tY%<tm%<td%<tH%<tM%<tS_VXSE53_%s.xml",
                    hour, c[0].toLowerCase(Locale.ROOT).replace(' ', '-'));
            // The screen reads the link's second attribute, so href follows type.
            xml.append("<entry>\n<title>").append(quake.get("title")).append(" near ").append(c[0]).append("</title>\n<id>").append(link)
                    .append("</id>\n<updated>").append(hour.toInstant()).append("</updated>\n<link type=\"application/xml\" href=\"").append(link)
                    .append("\"/>\n<content type=\"text\">").append(quake.get("summary")).append("</content>\n</entry>\n");
        }
        return xml.append("</feed>\n").toString();
    }

    private static List<String[]> cities() throws IOException {
        InputStream in = WeatherService.class.getResourceAsStream("cities.csv");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/weatherservice/cities.csv"));
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) rows.add(line.split(","));
            }
        }
        return rows;
    }
}
