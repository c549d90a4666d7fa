package com.renvozo.debug;

import com.renvozo.media.mtmvcore.MTMVConfig;

import core.debug.config.LogConfig;

/**
 * Static logger. A call prints only when its level number is at least the current level, and the
 * printed tag is always the global tag followed by the per-call tag.
 */
public class Logger {

  // 日志级别：1 verbose，2 debug，3 info，4 warn，5 error，7 不打印
  private static int level = 4;
  // 默认TAG
  private static String tag = LogConfig.DEFAULT_TAG;
  // 打印器
  private static LogWriter printer = new LogWriter();
  // 指定用户，给指定用户打印
  @Deprecated private static String user = "";

  /**
   * 以指定级别打印信息
   *
   * @param pLoggerLevel Logger级别
   * @param pMessage Logger消息
   */
  @Deprecated
  public static void log(LoggerLevel pLoggerLevel, String pMessage) {
    // NONE has no case here and prints nothing. The `Logger` constant routes to debug. A null
    // level throws NullPointerException from the switch.
    switch (pLoggerLevel) {
      case VERBOSE:
        verbose(pMessage);
        break;
      case INFO:
        info(pMessage);
        break;
      case Logger:
        debug(pMessage);
        break;
      case WARNING:
        warn(pMessage);
        break;
      case ERROR:
        error(pMessage);
        break;
      default:
        break;
    }
  }

  /**
   * 以指定级别打印信息
   *
   * @param pTag Logger标签
   * @param pMessage Logger消息
   */
  @Deprecated
  public static void log(LoggerLevel pLoggerLevel, String pTag, String pMessage) {
    // Uses the same level-to-method mapping as the message-only overload.
    switch (pLoggerLevel) {
      case VERBOSE:
        verbose(pTag, pMessage);
        break;
      case INFO:
        info(pTag, pMessage);
        break;
      case Logger:
        debug(pTag, pMessage);
        break;
      case WARNING:
        warn(pTag, pMessage);
        break;
      case ERROR:
        error(pTag, pMessage);
        break;
      default:
        break;
    }
  }

  /**
   * 以指定级别打印信息
   *
   * @param pTag Logger标签
   * @param pTr 异常
   */
  @Deprecated
  public static void log(LoggerLevel pLoggerLevel, String pTag, Throwable pTr) {
    switch (pLoggerLevel) {
      case VERBOSE:
        verbose(pTag, pTr);
        break;
      case INFO:
        info(pTag, pTr);
        break;
      case Logger:
        debug(pTag, pTr);
        break;
      case WARNING:
        warn(pTag, pTr);
        break;
      case ERROR:
        error(pTag, pTr);
        break;
      default:
        break;
    }
  }

  /**
   * 以指定级别打印信息
   *
   * @param pTag Logger标签
   * @param pMessage Logger消息
   * @param pTr 异常
   */
  @Deprecated
  public static void log(LoggerLevel pLoggerLevel, String pTag, String pMessage, Throwable pTr) {
    switch (pLoggerLevel) {
      case VERBOSE:
        verbose(pTag, pMessage, pTr);
        break;
      case INFO:
        info(pTag, pMessage, pTr);
        break;
      case Logger:
        debug(pTag, pMessage, pTr);
        break;
      case WARNING:
        warn(pTag, pMessage, pTr);
        break;
      case ERROR:
        error(pTag, pMessage, pTr);
        break;
      default:
        break;
    }
  }

  /** @return 返回Logger级别 */
  @Deprecated
  public static LoggerLevel getLevel() {
    // The value 0 has no case in intToLevel and comes back as ALL, which is VERBOSE.
    return intToLevel(level);
  }

  /** @return 获取Logger Tag */
  public static String getTag() {
    return tag;
  }

  /**
   * 设置Logger级别
   *
   * @param pLoggerLevel 取值范围 0~7
   */
  public static void setLevel(int pLoggerLevel) {
    // Accepts 0 to 7. Levels 6 and 7 silence every Java call because the highest threshold is 5
    // (error), and level 0 prints the same as level 1.
    if (pLoggerLevel < 0 || pLoggerLevel > 7) {
      throw new IllegalArgumentException("pLoggerLevel is not valid:" + pLoggerLevel);
    } else {
      level = pLoggerLevel;
    }
  }

  /**
   * 设置Logger级别，同时设置native的log级别
   *
   * @param pLoggerLevel Logger级别
   */
  public static void setGlobalLevel(int pLoggerLevel) {
    // setLevel runs first, so an out-of-range value throws before the native level is touched.
    setLevel(pLoggerLevel);
    setNativeLogLevel(pLoggerLevel);
  }

  /**
   * 设置用户
   *
   * @param pLoggerUser 用户
   */
  @Deprecated
  public static void setUser(String pLoggerUser) {
    // Keeps user non-null, so the equals calls in the *ForUser methods never throw.
    if (pLoggerUser != null) {
      user = pLoggerUser;
    } else {
      throw new IllegalArgumentException("pLoggerUser must not be null!");
    }
  }

  /**
   * 设置Logger级别
   *
   * @param pLoggerLevel 级别
   */
  @Deprecated
  public static void setLevel(LoggerLevel pLoggerLevel) {
    if (pLoggerLevel != null) {
      // levelToInt gives a value from 1 to 7 for every constant, so the range check in
      // setLevel(int) always passes here.
      setLevel(levelToInt(pLoggerLevel));
    } else {
      throw new IllegalArgumentException("pLoggerLevel must not be null!");
    }
  }

  /**
   * 设置Tag
   *
   * @param pLoggerTag 标签
   */
  public static void setTag(String pLoggerTag) {
    // There is no null check. A null tag makes every printed tag start with "null", because of
    // string concatenation.
    tag = pLoggerTag;
  }

  /**
   * 以error级别打印异常
   *
   * @param tr 异常
   */
  public static void error(Throwable tr) {
    // Both tag and message are empty, so the printed tag is the global tag alone.
    error("", tr);
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void errorForUser(Throwable tr, String user) {
    // Every *ForUser method prints only when its argument equals the user stored by setUser. A
    // null argument never matches.
    if (Logger.user.equals(user)) {
      error(tr);
    }
  }

  /**
   * 以error级别打印
   *
   * @param tag 标签
   * @param msg 信息
   */
  public static void error(String tag, String msg) {
    error(tag, msg, null);
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void errorForUser(String tag, String msg, String user) {
    if (Logger.user.equals(user)) {
      error(tag, msg);
    }
  }

  /**
   * 以error级别打印异常
   *
   * @param tag 标签
   * @param tr 异常
   */
  public static void error(String tag, Throwable tr) {
    error(tag, "", tr);
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void errorForUser(String tag, Throwable tr, String user) {
    if (Logger.user.equals(user)) {
      error(tag, tr);
    }
  }

  /**
   * 以error级别打印
   *
   * @param tag Logger标签
   * @param msg Logger消息
   * @param tr 异常
   */
  public static void error(String tag, String msg, Throwable tr) {
    // Threshold 5: error prints at every level from 0 to 5.
    if (isLoggable(5)) {
      // The tags are joined with no separator. For example, a global tag "App" and a call tag
      // "Net" print as "AppNet".
      printer.error(Logger.tag + tag, msg, tr);
    }
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void errorForUser(String tag, String msg, Throwable tr, String user) {
    if (Logger.user.equals(user)) {
      error(tag, msg, tr);
    }
  }

  /**
   * 以warn级别打印异常
   *
   * @param tr 异常
   */
  public static void warn(Throwable tr) {
    warn("", tr);
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void warnForUser(Throwable tr, String user) {
    if (Logger.user.equals(user)) {
      warn(tr);
    }
  }

  /**
   * 以warn级别打印
   *
   * @param tag Logger标签
   * @param msg Logger消息
   */
  public static void warn(String tag, String msg) {
    warn(tag, msg, null);
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void warnForUser(String tag, String msg, String user) {
    if (Logger.user.equals(user)) {
      warn(tag, msg);
    }
  }

  /**
   * 以warn级别打印
   *
   * @param tag Logger标签
   * @param msg Logger消息
   * @param tr 异常
   */
  public static void warn(String tag, String msg, Throwable tr) {
    // Threshold 4: warn prints at levels 0 to 4, including the default.
    if (isLoggable(4)) {
      printer.warn(Logger.tag + tag, msg, tr);
    }
  }

  /**
   * 仅对指定用户打印
   *
   * @param tag Logger标签
   * @param msg Logger消息
   * @param user 用户
   */
  @Deprecated
  public static void warnForUser(String tag, String msg, Throwable tr, String user) {
    if (Logger.user.equals(user)) {
      warn(tag, msg, tr);
    }
  }

  /**
   * 以debug级别打印
   *
   * @param msg Logger消息
   */
  public static void debug(String msg) {
    debug("", msg, null);
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void debugForUser(String msg, String user) {
    if (Logger.user.equals(user)) {
      debug(msg);
    }
  }

  /**
   * 以debug级别打印
   *
   * @param tag Logger标签
   * @param msg Logger消息
   */
  public static void debug(String tag, String msg) {
    debug(tag, msg, null);
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void debugForUser(String tag, String msg, String user) {
    if (Logger.user.equals(user)) {
      debug(tag, msg);
    }
  }

  /**
   * 以debug级别打印异常
   *
   * @param tag Logger标签
   * @param tr 异常
   */
  public static void debug(String tag, Throwable tr) {
    debug(tag, "", tr);
  }

  /**
   * 仅对指定用户打印
   *
   * @param tag Logger标签
   * @param tr 异常
   * @param user 用户
   */
  @Deprecated
  public static void debugForUser(String tag, Throwable tr, String user) {
    if (Logger.user.equals(user)) {
      debug(tag, tr);
    }
  }

  /**
   * 以debug级别打印
   *
   * @param tag Logger标签
   * @param msg Logger消息
   * @param tr 异常
   */
  public static void debug(String tag, String msg, Throwable tr) {
    // Threshold 2: debug prints only at levels 0 to 2.
    if (isLoggable(2)) {
      printer.debug(Logger.tag + tag, msg, tr);
    }
  }

  /**
   * 仅对指定用户打印
   *
   * @param tag Logger标签
   * @param msg Logger消息
   * @param user 用户
   */
  @Deprecated
  public static void debugForUser(String tag, String msg, Throwable tr, String user) {
    if (Logger.user.equals(user)) {
      debug(tag, msg, tr);
    }
  }

  /**
   * 以warn级别打印异常
   *
   * @param tr 异常
   */
  public static void warn(String tag, Throwable tr) {
    warn(tag, "", tr);
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void warnForUser(String tag, Throwable tr, String user) {
    if (Logger.user.equals(user)) {
      warn(tag, tr);
    }
  }

  /**
   * 以info级别打印
   *
   * @param tag Logger标签
   * @param msg Logger消息
   * @param tr 异常
   */
  public static void info(String tag, String msg, Throwable tr) {
    // Threshold 3: info prints only at levels 0 to 3.
    if (isLoggable(3)) {
      printer.info(Logger.tag + tag, msg, tr);
    }
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void infoForUser(String tag, Throwable tr, String user) {
    if (Logger.user.equals(user)) {
      info(tag, tr);
    }
  }

  /**
   * 以info级别打印
   *
   * @param msg Logger消息
   */
  public static void info(String msg) {
    info("", msg, null);
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void infoForUser(String msg, String user) {
    if (Logger.user.equals(user)) {
      info(msg);
    }
  }

  /**
   * 以info级别打印
   *
   * @param tag Logger标签
   * @param msg Logger消息
   */
  public static void info(String tag, String msg) {
    info(tag, msg, null);
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void infoForUser(String tag, String msg, String user) {
    if (Logger.user.equals(user)) {
      info(tag, msg);
    }
  }

  /**
   * 以error级别打印
   *
   * @param msg Logger消息
   */
  public static void error(String msg) {
    error("", msg, null);
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void errorForUser(String msg, String user) {
    if (Logger.user.equals(user)) {
      error(msg);
    }
  }

  /**
   * 以info级别打印异常
   *
   * @param tr 异常
   */
  public static void info(String tag, Throwable tr) {
    info(tag, "", tr);
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void infoForUser(String tag, String msg, Throwable tr, String user) {
    if (Logger.user.equals(user)) {
      info(tag, msg, tr);
    }
  }

  /**
   * 以warn级别打印
   *
   * @param msg Logger消息
   */
  public static void warn(String msg) {
    warn("", msg, null);
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  public static void warnForUser(String msg, String user) {
    if (Logger.user.equals(user)) {
      warn(msg);
    }
  }

  /**
   * 以verbose级别打印
   *
   * @param tag Logger标签
   * @param msg Logger消息
   * @param tr 异常
   */
  public static void verbose(String tag, String msg, Throwable tr) {
    // Threshold 1: verbose prints only at levels 0 and 1.
    if (isLoggable(1)) {
      printer.verbose(Logger.tag + tag, msg, tr);
    }
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void verboseForUser(String tag, String msg, Throwable tr, String user) {
    if (Logger.user.equals(user)) {
      verbose(tag, msg, tr);
    }
  }

  /**
   * 以verbose级别打印
   *
   * @param msg Logger消息
   */
  public static void verbose(String msg) {
    verbose("", msg, null);
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void verboseForUser(String msg, String user) {
    if (Logger.user.equals(user)) {
      verbose(msg);
    }
  }

  /**
   * 以verbose级别打印
   *
   * @param tag Logger标签
   * @param msg Logger消息
   */
  public static void verbose(String tag, String msg) {
    verbose(tag, msg, null);
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void verboseForUser(String tag, String msg, String user) {
    if (Logger.user.equals(user)) {
      verbose(tag, msg);
    }
  }

  /**
   * 以verbose级别打印异常
   *
   * @param tag Logger标签
   * @param tr 异常
   */
  public static void verbose(String tag, Throwable tr) {
    verbose(tag, "", tr);
  }

  /**
   * 仅对指定用户打印
   *
   * @param user 用户
   */
  @Deprecated
  public static void verboseForUser(String tag, Throwable tr, String user) {
    if (Logger.user.equals(user)) {
      verbose(tag, tr);
    }
  }

  /**
   * 是否可以打印
   *
   * @param pLoggerLevel 级别
   * @return 指定级别下当前是否可以打印
   */
  private static boolean isLoggable(int pLoggerLevel) {
    // Example: at level 3, info (3), warn (4) and error (5) print, while debug (2) and verbose (1)
    // are dropped. The default level of 4 lets only warn and error through.
    return level <= pLoggerLevel;
  }

  /**
   * @param pLoggerLevel Logger级别
   * @return int
   */
  @Deprecated
  private static int levelToInt(LoggerLevel pLoggerLevel) {
    int intLogger = 0;

    // The enum's declaration order does not follow these numbers (NONE is declared first but maps
    // to 7), so convert through this switch and never through ordinal().
    switch (pLoggerLevel) {
      case NONE:
        intLogger = 7;
        break;
      case VERBOSE:
        intLogger = 1;
        break;
      case Logger:
        intLogger = 2;
        break;
      case INFO:
        intLogger = 3;
        break;
      case WARNING:
        intLogger = 4;
        break;
      case ERROR:
        intLogger = 5;
        break;
      default:
        intLogger = 0;
        break;
    }

    return intLogger;
  }

  /**
   * @param pLoggerLevel 级别
   * @return LoggerLevel
   */
  @Deprecated
  private static LoggerLevel intToLevel(int pLoggerLevel) {
    LoggerLevel loggerLevel = LoggerLevel.ALL;

    switch (pLoggerLevel) {
      case 6:
      case 7:
        {
          loggerLevel = LoggerLevel.NONE;
        }
        break;
      case 1:
        {
          loggerLevel = LoggerLevel.VERBOSE;
        }
        break;
      case 2:
        {
          loggerLevel = LoggerLevel.Logger;
        }
        break;
      case 3:
        {
          loggerLevel = LoggerLevel.INFO;
        }
        break;
      case 4:
        {
          loggerLevel = LoggerLevel.WARNING;
        }
        break;
      case 5:
        {
          loggerLevel = LoggerLevel.ERROR;
        }
        break;
    }

    return loggerLevel;
  }

  /**
   * native log 的log级别控制
   *
   * @param nLoggerLevel native log 的log级别
   */
  public static void setNativeLogLevel(int nLoggerLevel) {
    // No range check is made here. The value reaches MTMVConfig.setLogLevel unchanged.
    MTMVConfig.setLogLevel(nLoggerLevel);
  }

  /** Logger级别 */
  @Deprecated
  public enum LoggerLevel {
    // 不打印信息
    NONE,
    // 打印错误信息
    ERROR,
    // 打印警示信息
    WARNING,
    // 打印一般消息
    INFO,
    // 打印Logger信息
    Logger,
    // 打印所有信息
    VERBOSE;

    // 打印所有信息
    public static LoggerLevel ALL = LoggerLevel.VERBOSE;
  }
}
