/*
 * Holds integer identifiers for the cardview library's style resources as compile-time constants.
 */
package androidx.cardview;

public final class R$style {
  public static final int Base_CardView = 2131886098;

  public static final int CardView = 2131886366;

  public static final int CardView_Dark = 2131886367;

  public static final int CardView_Light = 2131886368;

  private R$style() {}
}
