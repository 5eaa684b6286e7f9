/*
 * Thrown when the Application lacks an IStatisticsConfig returning the app's internal name.
 */
package statistics;

/**
 * <p>
 * 缺失统计配置的错误
 * <p>
 */
public final class MissingStatsConfigException extends IllegalArgumentException {

    public MissingStatsConfigException() {
        super("请在Application中实现IStatisticsConfig接口并返回应用内部名称");
    }
}
