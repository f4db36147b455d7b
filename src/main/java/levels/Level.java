/*
 * Defines levels 0 to 4, stored in VALUES at matching indices, with ZERO and TWO also named.
 */
package levels;

public final class Level {
    public static final Level ZERO = new Level(0, false);
    public static final Level TWO;
    public static final Level[] VALUES;
    public final int value;

    static {
        Level one = new Level(1, true);
        TWO = new Level(2, false);
        VALUES = new Level[]{
            ZERO,
            one,
            TWO,
            new Level(3, false),
            new Level(4, false),
        };
    }

    /**
     * The boolean is discarded, so only value distinguishes levels.
     */
    public Level(int value, boolean ignored) {
        this.value = value;
    }
}
