package app.calendar.config;

/**
 * 编译时生成的构建常量
 */
public final class BuildConfig {
  /** the application ID */
  public static final String applicationId = "com.example.add_2_calendar";
  /** 调试模式 */
  public static final boolean debug = false;
  /** build类型 */
  public static final String buildType = "release";
}
