package app.log;

/**
 * Logger settings: the tag and whether anything is logged.
 */
public class LogConfig {
    public String tag = "app";
    /**
     * When false, LogManager drops every info and error call.
     */
    public boolean enabled = true;
}
