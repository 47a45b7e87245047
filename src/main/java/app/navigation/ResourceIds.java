/*
 * Holds two public, mutable static integer IDs that any code can reassign.
 */
package app.navigation;

public abstract class ResourceIds {
    public static int primaryId = 2131362188;
    public static int secondaryId = 2131362383;
}
