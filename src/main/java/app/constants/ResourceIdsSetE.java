/*
 * Mirrors int ids from ResourceIdsTertiary under the same field names. That class is imported from
 * the package resources, not app.resources as in the other sets. Each public static final field
 * takes its source value once, either at class initialization or, when the source is a
 * compile-time constant, at compile time, and keeps it from then on. There are no methods or
 * shared state, so callers have no call order to keep.
 */
package app.constants;

import resources.ResourceIdsTertiary;

/** Re-exports the resource ids of ResourceIdsTertiary. */
public final class ResourceIdsSetE
{
   /**
    * These values come from ResourceIdsTertiary, so a name here can hold a different number from
    * the same name in ResourceIdsSetC or ResourceIdsSetD. Any name not declared in the source
    * class stops compilation here.
    */
   public static final int resLowerA = ResourceIdsTertiary.resLowerA;
   public static final int resLowerB = ResourceIdsTertiary.resLowerB;
   public static final int resLowerC = ResourceIdsTertiary.resLowerC;
   public static final int resLowerD = ResourceIdsTertiary.resLowerD;
   public static final int resLowerE = ResourceIdsTertiary.resLowerE;
   public static final int resLowerF = ResourceIdsTertiary.resLowerF;
   public static final int resLowerG = ResourceIdsTertiary.resLowerG;
   public static final int resLowerH = ResourceIdsTertiary.resLowerH;
   public static final int resLowerI = ResourceIdsTertiary.resLowerI;
   public static final int resLowerJ = ResourceIdsTertiary.resLowerJ;
   public static final int resLowerK = ResourceIdsTertiary.resLowerK;
   public static final int resLowerL = ResourceIdsTertiary.resLowerL;
   public static final int resLowerM = ResourceIdsTertiary.resLowerM;
   public static final int resLowerN = ResourceIdsTertiary.resLowerN;
   public static final int resLowerO = ResourceIdsTertiary.resLowerO;
   public static final int resLowerP = ResourceIdsTertiary.resLowerP;
   public static final int resLowerQ = ResourceIdsTertiary.resLowerQ;
   public static final int resLowerR = ResourceIdsTertiary.resLowerR;
   public static final int resLowerS = ResourceIdsTertiary.resLowerS;
   public static final int resLowerT = ResourceIdsTertiary.resLowerT;
   public static final int resLowerU = ResourceIdsTertiary.resLowerU;
   public static final int resLowerV = ResourceIdsTertiary.resLowerV;
   public static final int resLowerW = ResourceIdsTertiary.resLowerW;
   public static final int resLowerX = ResourceIdsTertiary.resLowerX;
   public static final int resLowerY = ResourceIdsTertiary.resLowerY;
   public static final int resLowerZ = ResourceIdsTertiary.resLowerZ;

   /**
    * The same int is copied without checks for range or uniqueness. If ResourceIdsTertiary gives
    * two names one value, both names here carry that value too.
    */
   public static final int resUpperA = ResourceIdsTertiary.resUpperA;
   public static final int resUpperB = ResourceIdsTertiary.resUpperB;
   public static final int resUpperC = ResourceIdsTertiary.resUpperC;
   public static final int resUpperD = ResourceIdsTertiary.resUpperD;
   public static final int resUpperE = ResourceIdsTertiary.resUpperE;
   public static final int resUpperF = ResourceIdsTertiary.resUpperF;
   public static final int resUpperG = ResourceIdsTertiary.resUpperG;
   public static final int resUpperH = ResourceIdsTertiary.resUpperH;
   public static final int resUpperI = ResourceIdsTertiary.resUpperI;
   public static final int resUpperJ = ResourceIdsTertiary.resUpperJ;
   public static final int resUpperK = ResourceIdsTertiary.resUpperK;
   public static final int resUpperL = ResourceIdsTertiary.resUpperL;
   public static final int resUpperM = ResourceIdsTertiary.resUpperM;
   public static final int resUpperN = ResourceIdsTertiary.resUpperN;
   public static final int resUpperO = ResourceIdsTertiary.resUpperO;
   public static final int resUpperP = ResourceIdsTertiary.resUpperP;
   public static final int resUpperQ = ResourceIdsTertiary.resUpperQ;
   public static final int resUpperR = ResourceIdsTertiary.resUpperR;
   public static final int resUpperS = ResourceIdsTertiary.resUpperS;
   public static final int resUpperT = ResourceIdsTertiary.resUpperT;
   public static final int resUpperU = ResourceIdsTertiary.resUpperU;
   public static final int resUpperV = ResourceIdsTertiary.resUpperV;
   public static final int resUpperW = ResourceIdsTertiary.resUpperW;
   public static final int resUpperX = ResourceIdsTertiary.resUpperX;
   public static final int resUpperY = ResourceIdsTertiary.resUpperY;
   public static final int resUpperZ = ResourceIdsTertiary.resUpperZ;

   /**
    * Adding an id to this group means declaring it in ResourceIdsTertiary first and then copying
    * it here under the same name. With constant sources, classes that read the new field also need
    * recompiling whenever its source value changes.
    */
   public static final int resLowerA0 = ResourceIdsTertiary.resLowerA0;
   public static final int resLowerB0 = ResourceIdsTertiary.resLowerB0;
   public static final int resLowerC0 = ResourceIdsTertiary.resLowerC0;
   public static final int resLowerD0 = ResourceIdsTertiary.resLowerD0;
   public static final int resLowerE0 = ResourceIdsTertiary.resLowerE0;
   public static final int resLowerF0 = ResourceIdsTertiary.resLowerF0;
   public static final int resLowerG0 = ResourceIdsTertiary.resLowerG0;
   public static final int resLowerH0 = ResourceIdsTertiary.resLowerH0;
   public static final int resLowerI0 = ResourceIdsTertiary.resLowerI0;
   public static final int resLowerJ0 = ResourceIdsTertiary.resLowerJ0;
   public static final int resLowerK0 = ResourceIdsTertiary.resLowerK0;
   public static final int resLowerL0 = ResourceIdsTertiary.resLowerL0;
   public static final int resLowerM0 = ResourceIdsTertiary.resLowerM0;
   public static final int resLowerN0 = ResourceIdsTertiary.resLowerN0;
   public static final int resLowerO0 = ResourceIdsTertiary.resLowerO0;
   public static final int resLowerP0 = ResourceIdsTertiary.resLowerP0;
   public static final int resLowerQ0 = ResourceIdsTertiary.resLowerQ0;
   public static final int resLowerR0 = ResourceIdsTertiary.resLowerR0;
   public static final int resLowerS0 = ResourceIdsTertiary.resLowerS0;
   public static final int resLowerT0 = ResourceIdsTertiary.resLowerT0;
   public static final int resLowerU0 = ResourceIdsTertiary.resLowerU0;
   public static final int resLowerV0 = ResourceIdsTertiary.resLowerV0;
}
