/*
 * Six int constants, a through f, each copied from the field of the same name in ResourceIdsSetA.
 */
package resids;

import app.constants.ResourceIdsSetA;

public final class AttrRefs {
    public static final int a = ResourceIdsSetA.a;
    public static final int b = ResourceIdsSetA.b;
    public static final int c = ResourceIdsSetA.c;
    public static final int d = ResourceIdsSetA.d;
    public static final int e = ResourceIdsSetA.e;
    public static final int f = ResourceIdsSetA.f;

}
