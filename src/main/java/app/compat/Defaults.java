/*
 * Holds one shared static instance, created once with argument 2.
 */
package app.compat;

public abstract class Defaults {
    public static final com.amap.api.col._3l.n5_2 executor = new com.amap.api.col._3l.n5_2(2);
}
