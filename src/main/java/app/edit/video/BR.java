package app.edit.video;

/** Binding variable ids of the trim screen's layout. */
public class BR {
  /**
   * _all (0) notifies every binding variable at once; handler has id 1.
   */
  public static final int _all = 0;
  public static final int handler = 1;
}
