package app.util.log;

/**
 * Every method is empty, so logging has no effect. Callers still evaluate the arguments, such as
 * ExceptionUtils.getStackTrace(e).
 */
public class Logger {

    public static void verbose(String tag, String msg) {
    }

    public static void verbose(String tag, String msg, Throwable tr) {
    }

    public static void error(String tag, String msg) {
    }

    public static void error(String tag, String msg, Throwable tr) {
    }

    public static void info(String tag, String msg) {
    }

    public static void info(String tag, String msg, Throwable tr) {
    }

    public static void debug(String tag, String msg) {
    }

    public static void warning(String tag, String msg) {
    }
}
