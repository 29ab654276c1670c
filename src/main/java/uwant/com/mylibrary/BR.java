/*
 * Integer ids for data-binding variables; the binding's setVariable switches on url.
 */
package uwant.com.mylibrary;

public class BR {
  public static final int _all = 0;
  public static final int events = 1;
  public static final int url = 2;
}
