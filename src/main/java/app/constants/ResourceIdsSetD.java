/*
 * Mirrors the int ids of ResourceIdsSecondary under identical names, so code in app.constants can
 * reach them through ResourceIdsSetD. Each public static final field is assigned directly from its
 * source field, with nothing computed. The names follow the same letter-case and digit-suffix
 * groups as the sibling sets, but the values come from a different class and need not match those
 * sets. There are no methods and no state that changes after class initialization, so callers have
 * no call order to keep.
 */
package app.constants;

import app.resources.ResourceIdsSecondary;

/** Re-exports the resource ids of ResourceIdsSecondary. */
public final class ResourceIdsSetD
{
   /**
    * ResourceIdsSetD.resLowerA always equals ResourceIdsSecondary.resLowerA and has no tie to
    * ResourceIdsSetC.resLowerA, which reads ResourceIdsPrimary. A caller moving from one set to
    * another must expect different numbers under the same name.
    */
   public static final int resLowerA = ResourceIdsSecondary.resLowerA;
   public static final int resLowerB = ResourceIdsSecondary.resLowerB;
   public static final int resLowerC = ResourceIdsSecondary.resLowerC;
   public static final int resLowerD = ResourceIdsSecondary.resLowerD;
   public static final int resLowerE = ResourceIdsSecondary.resLowerE;
   public static final int resLowerF = ResourceIdsSecondary.resLowerF;
   public static final int resLowerG = ResourceIdsSecondary.resLowerG;
   public static final int resLowerH = ResourceIdsSecondary.resLowerH;
   public static final int resLowerI = ResourceIdsSecondary.resLowerI;
   public static final int resLowerJ = ResourceIdsSecondary.resLowerJ;
   public static final int resLowerK = ResourceIdsSecondary.resLowerK;
   public static final int resLowerL = ResourceIdsSecondary.resLowerL;
   public static final int resLowerM = ResourceIdsSecondary.resLowerM;
   public static final int resLowerN = ResourceIdsSecondary.resLowerN;
   public static final int resLowerO = ResourceIdsSecondary.resLowerO;
   public static final int resLowerP = ResourceIdsSecondary.resLowerP;
   public static final int resLowerQ = ResourceIdsSecondary.resLowerQ;
   public static final int resLowerR = ResourceIdsSecondary.resLowerR;
   public static final int resLowerS = ResourceIdsSecondary.resLowerS;
   public static final int resLowerT = ResourceIdsSecondary.resLowerT;
   public static final int resLowerU = ResourceIdsSecondary.resLowerU;
   public static final int resLowerV = ResourceIdsSecondary.resLowerV;
   public static final int resLowerW = ResourceIdsSecondary.resLowerW;
   public static final int resLowerX = ResourceIdsSecondary.resLowerX;
   public static final int resLowerY = ResourceIdsSecondary.resLowerY;
   public static final int resLowerZ = ResourceIdsSecondary.resLowerZ;

   /**
    * If the ResourceIdsSecondary fields are compile-time constants, the compiler inlines these
    * values into their readers. Those readers then see a changed source value only after they are
    * recompiled themselves.
    */
   public static final int resUpperA = ResourceIdsSecondary.resUpperA;
   public static final int resUpperB = ResourceIdsSecondary.resUpperB;
   public static final int resUpperC = ResourceIdsSecondary.resUpperC;
   public static final int resUpperD = ResourceIdsSecondary.resUpperD;
   public static final int resUpperE = ResourceIdsSecondary.resUpperE;
   public static final int resUpperF = ResourceIdsSecondary.resUpperF;
   public static final int resUpperG = ResourceIdsSecondary.resUpperG;
   public static final int resUpperH = ResourceIdsSecondary.resUpperH;
   public static final int resUpperI = ResourceIdsSecondary.resUpperI;
   public static final int resUpperJ = ResourceIdsSecondary.resUpperJ;
   public static final int resUpperK = ResourceIdsSecondary.resUpperK;
   public static final int resUpperL = ResourceIdsSecondary.resUpperL;
   public static final int resUpperM = ResourceIdsSecondary.resUpperM;
   public static final int resUpperN = ResourceIdsSecondary.resUpperN;
   public static final int resUpperO = ResourceIdsSecondary.resUpperO;
   public static final int resUpperP = ResourceIdsSecondary.resUpperP;
   public static final int resUpperQ = ResourceIdsSecondary.resUpperQ;
   public static final int resUpperR = ResourceIdsSecondary.resUpperR;
   public static final int resUpperS = ResourceIdsSecondary.resUpperS;
   public static final int resUpperT = ResourceIdsSecondary.resUpperT;
   public static final int resUpperU = ResourceIdsSecondary.resUpperU;
   public static final int resUpperV = ResourceIdsSecondary.resUpperV;
   public static final int resUpperW = ResourceIdsSecondary.resUpperW;
   public static final int resUpperX = ResourceIdsSecondary.resUpperX;
   public static final int resUpperY = ResourceIdsSecondary.resUpperY;
   public static final int resUpperZ = ResourceIdsSecondary.resUpperZ;

   /**
    * For non-constant sources, the first read of any field here initializes this class, which
    * first initializes ResourceIdsSecondary. The fields are then assigned from top to bottom in
    * the order written.
    */
   public static final int resLowerA0 = ResourceIdsSecondary.resLowerA0;
   public static final int resLowerB0 = ResourceIdsSecondary.resLowerB0;
   public static final int resLowerC0 = ResourceIdsSecondary.resLowerC0;
   public static final int resLowerD0 = ResourceIdsSecondary.resLowerD0;
   public static final int resLowerE0 = ResourceIdsSecondary.resLowerE0;
   public static final int resLowerF0 = ResourceIdsSecondary.resLowerF0;
   public static final int resLowerG0 = ResourceIdsSecondary.resLowerG0;
   public static final int resLowerH0 = ResourceIdsSecondary.resLowerH0;
   public static final int resLowerI0 = ResourceIdsSecondary.resLowerI0;
   public static final int resLowerJ0 = ResourceIdsSecondary.resLowerJ0;
   public static final int resLowerK0 = ResourceIdsSecondary.resLowerK0;
   public static final int resLowerL0 = ResourceIdsSecondary.resLowerL0;
   public static final int resLowerM0 = ResourceIdsSecondary.resLowerM0;
   public static final int resLowerN0 = ResourceIdsSecondary.resLowerN0;
   public static final int resLowerO0 = ResourceIdsSecondary.resLowerO0;
   public static final int resLowerP0 = ResourceIdsSecondary.resLowerP0;
   public static final int resLowerQ0 = ResourceIdsSecondary.resLowerQ0;
   public static final int resLowerR0 = ResourceIdsSecondary.resLowerR0;
   public static final int resLowerS0 = ResourceIdsSecondary.resLowerS0;
   public static final int resLowerT0 = ResourceIdsSecondary.resLowerT0;
   public static final int resLowerU0 = ResourceIdsSecondary.resLowerU0;
   public static final int resLowerV0 = ResourceIdsSecondary.resLowerV0;
   public static final int resLowerW0 = ResourceIdsSecondary.resLowerW0;
   public static final int resLowerX0 = ResourceIdsSecondary.resLowerX0;
   public static final int resLowerY0 = ResourceIdsSecondary.resLowerY0;
   public static final int resLowerZ0 = ResourceIdsSecondary.resLowerZ0;

   /**
    * No check is made for duplicate, zero or negative ids. Whatever ResourceIdsSecondary holds is
    * copied exactly as it is, and two names may well share one number.
    */
   public static final int resUpperA0 = ResourceIdsSecondary.resUpperA0;
   public static final int resUpperB0 = ResourceIdsSecondary.resUpperB0;
   public static final int resUpperC0 = ResourceIdsSecondary.resUpperC0;
   public static final int resUpperD0 = ResourceIdsSecondary.resUpperD0;
   public static final int resUpperE0 = ResourceIdsSecondary.resUpperE0;
   public static final int resUpperF0 = ResourceIdsSecondary.resUpperF0;
   public static final int resUpperG0 = ResourceIdsSecondary.resUpperG0;
   public static final int resUpperH0 = ResourceIdsSecondary.resUpperH0;
   public static final int resUpperI0 = ResourceIdsSecondary.resUpperI0;
   public static final int resUpperJ0 = ResourceIdsSecondary.resUpperJ0;
   public static final int resUpperK0 = ResourceIdsSecondary.resUpperK0;
   public static final int resUpperL0 = ResourceIdsSecondary.resUpperL0;
   public static final int resUpperM0 = ResourceIdsSecondary.resUpperM0;
   public static final int resUpperN0 = ResourceIdsSecondary.resUpperN0;
   public static final int resUpperO0 = ResourceIdsSecondary.resUpperO0;
   public static final int resUpperP0 = ResourceIdsSecondary.resUpperP0;
   public static final int resUpperQ0 = ResourceIdsSecondary.resUpperQ0;
   public static final int resUpperR0 = ResourceIdsSecondary.resUpperR0;
   public static final int resUpperS0 = ResourceIdsSecondary.resUpperS0;
   public static final int resUpperT0 = ResourceIdsSecondary.resUpperT0;
   public static final int resUpperU0 = ResourceIdsSecondary.resUpperU0;
   public static final int resUpperV0 = ResourceIdsSecondary.resUpperV0;
   public static final int resUpperW0 = ResourceIdsSecondary.resUpperW0;
   public static final int resUpperX0 = ResourceIdsSecondary.resUpperX0;
   public static final int resUpperY0 = ResourceIdsSecondary.resUpperY0;
   public static final int resUpperZ0 = ResourceIdsSecondary.resUpperZ0;

   /**
    * A new id in this group must exist in ResourceIdsSecondary before it is mirrored here, or the
    * class stops compiling. Once assigned, each field holds a fixed value that does not track
    * later changes to its source.
    */
   public static final int resLowerA1 = ResourceIdsSecondary.resLowerA1;
   public static final int resLowerB1 = ResourceIdsSecondary.resLowerB1;
   public static final int resLowerC1 = ResourceIdsSecondary.resLowerC1;
   public static final int resLowerD1 = ResourceIdsSecondary.resLowerD1;
   public static final int resLowerE1 = ResourceIdsSecondary.resLowerE1;
   public static final int resLowerF1 = ResourceIdsSecondary.resLowerF1;
   public static final int resLowerG1 = ResourceIdsSecondary.resLowerG1;
   public static final int resLowerH1 = ResourceIdsSecondary.resLowerH1;
   public static final int resLowerI1 = ResourceIdsSecondary.resLowerI1;
   public static final int resLowerJ1 = ResourceIdsSecondary.resLowerJ1;
   public static final int resLowerK1 = ResourceIdsSecondary.resLowerK1;
   public static final int resLowerL1 = ResourceIdsSecondary.resLowerL1;
   public static final int resLowerM1 = ResourceIdsSecondary.resLowerM1;
   public static final int resLowerN1 = ResourceIdsSecondary.resLowerN1;
   public static final int resLowerO1 = ResourceIdsSecondary.resLowerO1;
   public static final int resLowerP1 = ResourceIdsSecondary.resLowerP1;
   public static final int resLowerQ1 = ResourceIdsSecondary.resLowerQ1;
   public static final int resLowerR1 = ResourceIdsSecondary.resLowerR1;
   public static final int resLowerS1 = ResourceIdsSecondary.resLowerS1;
   public static final int resLowerT1 = ResourceIdsSecondary.resLowerT1;
   public static final int resLowerU1 = ResourceIdsSecondary.resLowerU1;
   public static final int resLowerV1 = ResourceIdsSecondary.resLowerV1;
   public static final int resLowerW1 = ResourceIdsSecondary.resLowerW1;
   public static final int resLowerX1 = ResourceIdsSecondary.resLowerX1;
}
