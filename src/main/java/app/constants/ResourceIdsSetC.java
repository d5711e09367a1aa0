/*
 * Gives code in app.constants a second name for each int id held by ResourceIdsPrimary. Every
 * public static final field here is set straight from the field of the same name in that class,
 * with no arithmetic or lookup in between. The fields come in groups of lower-case and upper-case
 * letter names, first with no suffix and then with digit suffixes 0 through 4. There are no
 * methods and no changing state, so there is no call order to keep. The only requirement is that
 * ResourceIdsPrimary declares every name used here.
 */
package app.constants;

import app.resources.ResourceIdsPrimary;

/** Re-exports the resource ids of ResourceIdsPrimary. */
public final class ResourceIdsSetC
{
   /**
    * Each value is read from ResourceIdsPrimary under the identical name. A caller can therefore
    * switch between ResourceIdsSetC.resLowerA and ResourceIdsPrimary.resLowerA by changing only
    * the qualifier; if the source field held 7, this field holds 7 as well. A name that does not
    * exist in the source class stops compilation here, which keeps the two classes in step at
    * build time.
    */
   public static final int resLowerA = ResourceIdsPrimary.resLowerA;
   public static final int resLowerB = ResourceIdsPrimary.resLowerB;
   public static final int resLowerC = ResourceIdsPrimary.resLowerC;
   public static final int resLowerD = ResourceIdsPrimary.resLowerD;
   public static final int resLowerE = ResourceIdsPrimary.resLowerE;
   public static final int resLowerF = ResourceIdsPrimary.resLowerF;
   public static final int resLowerG = ResourceIdsPrimary.resLowerG;
   public static final int resLowerH = ResourceIdsPrimary.resLowerH;
   public static final int resLowerI = ResourceIdsPrimary.resLowerI;
   public static final int resLowerJ = ResourceIdsPrimary.resLowerJ;
   public static final int resLowerK = ResourceIdsPrimary.resLowerK;
   public static final int resLowerL = ResourceIdsPrimary.resLowerL;
   public static final int resLowerM = ResourceIdsPrimary.resLowerM;
   public static final int resLowerN = ResourceIdsPrimary.resLowerN;
   public static final int resLowerO = ResourceIdsPrimary.resLowerO;
   public static final int resLowerP = ResourceIdsPrimary.resLowerP;
   public static final int resLowerQ = ResourceIdsPrimary.resLowerQ;
   public static final int resLowerR = ResourceIdsPrimary.resLowerR;
   public static final int resLowerS = ResourceIdsPrimary.resLowerS;
   public static final int resLowerT = ResourceIdsPrimary.resLowerT;
   public static final int resLowerU = ResourceIdsPrimary.resLowerU;
   public static final int resLowerV = ResourceIdsPrimary.resLowerV;
   public static final int resLowerW = ResourceIdsPrimary.resLowerW;
   public static final int resLowerX = ResourceIdsPrimary.resLowerX;
   public static final int resLowerY = ResourceIdsPrimary.resLowerY;
   public static final int resLowerZ = ResourceIdsPrimary.resLowerZ;
   
   /**
    * If the matching ResourceIdsPrimary fields are compile-time constants, these fields are
    * constant variables too, and the compiler inlines their values into every class that reads
    * them. A changed value in ResourceIdsPrimary then reaches those readers only once they are
    * recompiled, not merely once this class is.
    */
   public static final int resUpperA = ResourceIdsPrimary.resUpperA;
   public static final int resUpperB = ResourceIdsPrimary.resUpperB;
   public static final int resUpperC = ResourceIdsPrimary.resUpperC;
   public static final int resUpperD = ResourceIdsPrimary.resUpperD;
   public static final int resUpperE = ResourceIdsPrimary.resUpperE;
   public static final int resUpperF = ResourceIdsPrimary.resUpperF;
   public static final int resUpperG = ResourceIdsPrimary.resUpperG;
   public static final int resUpperH = ResourceIdsPrimary.resUpperH;
   public static final int resUpperI = ResourceIdsPrimary.resUpperI;
   public static final int resUpperJ = ResourceIdsPrimary.resUpperJ;
   public static final int resUpperK = ResourceIdsPrimary.resUpperK;
   public static final int resUpperL = ResourceIdsPrimary.resUpperL;
   public static final int resUpperM = ResourceIdsPrimary.resUpperM;
   public static final int resUpperN = ResourceIdsPrimary.resUpperN;
   public static final int resUpperO = ResourceIdsPrimary.resUpperO;
   public static final int resUpperP = ResourceIdsPrimary.resUpperP;
   public static final int resUpperQ = ResourceIdsPrimary.resUpperQ;
   public static final int resUpperR = ResourceIdsPrimary.resUpperR;
   public static final int resUpperS = ResourceIdsPrimary.resUpperS;
   public static final int resUpperT = ResourceIdsPrimary.resUpperT;
   public static final int resUpperU = ResourceIdsPrimary.resUpperU;
   public static final int resUpperV = ResourceIdsPrimary.resUpperV;
   public static final int resUpperW = ResourceIdsPrimary.resUpperW;
   public static final int resUpperX = ResourceIdsPrimary.resUpperX;
   public static final int resUpperY = ResourceIdsPrimary.resUpperY;
   public static final int resUpperZ = ResourceIdsPrimary.resUpperZ;
   
   /**
    * If the source fields are not compile-time constants, the first read of any field here
    * initializes this class. That in turn initializes ResourceIdsPrimary, and the fields are then
    * assigned one at a time in the order they appear in the class.
    */
   public static final int resLowerA0 = ResourceIdsPrimary.resLowerA0;
   public static final int resLowerB0 = ResourceIdsPrimary.resLowerB0;
   public static final int resLowerC0 = ResourceIdsPrimary.resLowerC0;
   public static final int resLowerD0 = ResourceIdsPrimary.resLowerD0;
   public static final int resLowerE0 = ResourceIdsPrimary.resLowerE0;
   public static final int resLowerF0 = ResourceIdsPrimary.resLowerF0;
   public static final int resLowerG0 = ResourceIdsPrimary.resLowerG0;
   public static final int resLowerH0 = ResourceIdsPrimary.resLowerH0;
   public static final int resLowerI0 = ResourceIdsPrimary.resLowerI0;
   public static final int resLowerJ0 = ResourceIdsPrimary.resLowerJ0;
   public static final int resLowerK0 = ResourceIdsPrimary.resLowerK0;
   public static final int resLowerL0 = ResourceIdsPrimary.resLowerL0;
   public static final int resLowerM0 = ResourceIdsPrimary.resLowerM0;
   public static final int resLowerN0 = ResourceIdsPrimary.resLowerN0;
   public static final int resLowerO0 = ResourceIdsPrimary.resLowerO0;
   public static final int resLowerP0 = ResourceIdsPrimary.resLowerP0;
   public static final int resLowerQ0 = ResourceIdsPrimary.resLowerQ0;
   public static final int resLowerR0 = ResourceIdsPrimary.resLowerR0;
   public static final int resLowerS0 = ResourceIdsPrimary.resLowerS0;
   public static final int resLowerT0 = ResourceIdsPrimary.resLowerT0;
   public static final int resLowerU0 = ResourceIdsPrimary.resLowerU0;
   public static final int resLowerV0 = ResourceIdsPrimary.resLowerV0;
   public static final int resLowerW0 = ResourceIdsPrimary.resLowerW0;
   public static final int resLowerX0 = ResourceIdsPrimary.resLowerX0;
   public static final int resLowerY0 = ResourceIdsPrimary.resLowerY0;
   public static final int resLowerZ0 = ResourceIdsPrimary.resLowerZ0;

   /**
    * Nothing here checks that ids are distinct or lie in any range. Two names that share a value
    * in ResourceIdsPrimary share it here too, and zero or negative values pass through unchanged.
    */
   public static final int resUpperA0 = ResourceIdsPrimary.resUpperA0;
   public static final int resUpperB0 = ResourceIdsPrimary.resUpperB0;
   public static final int resUpperC0 = ResourceIdsPrimary.resUpperC0;
   public static final int resUpperD0 = ResourceIdsPrimary.resUpperD0;
   public static final int resUpperE0 = ResourceIdsPrimary.resUpperE0;
   public static final int resUpperF0 = ResourceIdsPrimary.resUpperF0;
   public static final int resUpperG0 = ResourceIdsPrimary.resUpperG0;
   public static final int resUpperH0 = ResourceIdsPrimary.resUpperH0;
   public static final int resUpperI0 = ResourceIdsPrimary.resUpperI0;
   public static final int resUpperJ0 = ResourceIdsPrimary.resUpperJ0;
   public static final int resUpperK0 = ResourceIdsPrimary.resUpperK0;
   public static final int resUpperL0 = ResourceIdsPrimary.resUpperL0;
   public static final int resUpperM0 = ResourceIdsPrimary.resUpperM0;
   public static final int resUpperN0 = ResourceIdsPrimary.resUpperN0;
   public static final int resUpperO0 = ResourceIdsPrimary.resUpperO0;
   public static final int resUpperP0 = ResourceIdsPrimary.resUpperP0;
   public static final int resUpperQ0 = ResourceIdsPrimary.resUpperQ0;
   public static final int resUpperR0 = ResourceIdsPrimary.resUpperR0;
   public static final int resUpperS0 = ResourceIdsPrimary.resUpperS0;
   public static final int resUpperT0 = ResourceIdsPrimary.resUpperT0;
   public static final int resUpperU0 = ResourceIdsPrimary.resUpperU0;
   public static final int resUpperV0 = ResourceIdsPrimary.resUpperV0;
   public static final int resUpperW0 = ResourceIdsPrimary.resUpperW0;
   public static final int resUpperX0 = ResourceIdsPrimary.resUpperX0;
   public static final int resUpperY0 = ResourceIdsPrimary.resUpperY0;
   public static final int resUpperZ0 = ResourceIdsPrimary.resUpperZ0;
   
   /**
    * Every field is public, static and final, so callers can read these ids but no code can
    * reassign them after class initialization. A value read once stays the same for the life of
    * the loaded class.
    */
   public static final int resLowerA1 = ResourceIdsPrimary.resLowerA1;
   public static final int resLowerB1 = ResourceIdsPrimary.resLowerB1;
   public static final int resLowerC1 = ResourceIdsPrimary.resLowerC1;
   public static final int resLowerD1 = ResourceIdsPrimary.resLowerD1;
   public static final int resLowerE1 = ResourceIdsPrimary.resLowerE1;
   public static final int resLowerF1 = ResourceIdsPrimary.resLowerF1;
   public static final int resLowerG1 = ResourceIdsPrimary.resLowerG1;
   public static final int resLowerH1 = ResourceIdsPrimary.resLowerH1;
   public static final int resLowerI1 = ResourceIdsPrimary.resLowerI1;
   public static final int resLowerJ1 = ResourceIdsPrimary.resLowerJ1;
   public static final int resLowerK1 = ResourceIdsPrimary.resLowerK1;
   public static final int resLowerL1 = ResourceIdsPrimary.resLowerL1;
   public static final int resLowerM1 = ResourceIdsPrimary.resLowerM1;
   public static final int resLowerN1 = ResourceIdsPrimary.resLowerN1;
   public static final int resLowerO1 = ResourceIdsPrimary.resLowerO1;
   public static final int resLowerP1 = ResourceIdsPrimary.resLowerP1;
   public static final int resLowerQ1 = ResourceIdsPrimary.resLowerQ1;
   public static final int resLowerR1 = ResourceIdsPrimary.resLowerR1;
   public static final int resLowerS1 = ResourceIdsPrimary.resLowerS1;
   public static final int resLowerT1 = ResourceIdsPrimary.resLowerT1;
   public static final int resLowerU1 = ResourceIdsPrimary.resLowerU1;
   public static final int resLowerV1 = ResourceIdsPrimary.resLowerV1;
   public static final int resLowerW1 = ResourceIdsPrimary.resLowerW1;
   public static final int resLowerX1 = ResourceIdsPrimary.resLowerX1;
   public static final int resLowerY1 = ResourceIdsPrimary.resLowerY1;
   public static final int resLowerZ1 = ResourceIdsPrimary.resLowerZ1;

   /**
    * These ids come only from ResourceIdsPrimary. The field with the same name in ResourceIdsSetD
    * or ResourceIdsSetE copies a different source class, so equal names across the sets do not
    * imply equal values.
    */
   public static final int resUpperA1 = ResourceIdsPrimary.resUpperA1;
   public static final int resUpperB1 = ResourceIdsPrimary.resUpperB1;
   public static final int resUpperC1 = ResourceIdsPrimary.resUpperC1;
   public static final int resUpperD1 = ResourceIdsPrimary.resUpperD1;
   public static final int resUpperE1 = ResourceIdsPrimary.resUpperE1;
   public static final int resUpperF1 = ResourceIdsPrimary.resUpperF1;
   public static final int resUpperG1 = ResourceIdsPrimary.resUpperG1;
   public static final int resUpperH1 = ResourceIdsPrimary.resUpperH1;
   public static final int resUpperI1 = ResourceIdsPrimary.resUpperI1;
   public static final int resUpperJ1 = ResourceIdsPrimary.resUpperJ1;
   public static final int resUpperK1 = ResourceIdsPrimary.resUpperK1;
   public static final int resUpperL1 = ResourceIdsPrimary.resUpperL1;
   public static final int resUpperM1 = ResourceIdsPrimary.resUpperM1;
   public static final int resUpperN1 = ResourceIdsPrimary.resUpperN1;
   public static final int resUpperO1 = ResourceIdsPrimary.resUpperO1;
   public static final int resUpperP1 = ResourceIdsPrimary.resUpperP1;
   public static final int resUpperQ1 = ResourceIdsPrimary.resUpperQ1;
   public static final int resUpperR1 = ResourceIdsPrimary.resUpperR1;
   public static final int resUpperS1 = ResourceIdsPrimary.resUpperS1;
   public static final int resUpperT1 = ResourceIdsPrimary.resUpperT1;
   public static final int resUpperU1 = ResourceIdsPrimary.resUpperU1;
   public static final int resUpperV1 = ResourceIdsPrimary.resUpperV1;
   public static final int resUpperW1 = ResourceIdsPrimary.resUpperW1;
   public static final int resUpperX1 = ResourceIdsPrimary.resUpperX1;
   public static final int resUpperY1 = ResourceIdsPrimary.resUpperY1;
   public static final int resUpperZ1 = ResourceIdsPrimary.resUpperZ1;
   
   /**
    * To add an id to this group, first declare it in ResourceIdsPrimary and then mirror it here
    * under the same name. Adding it here first fails to compile, because the initializer names a
    * field that does not yet exist.
    */
   public static final int resLowerA2 = ResourceIdsPrimary.resLowerA2;
   public static final int resLowerB2 = ResourceIdsPrimary.resLowerB2;
   public static final int resLowerC2 = ResourceIdsPrimary.resLowerC2;
   public static final int resLowerD2 = ResourceIdsPrimary.resLowerD2;
   public static final int resLowerE2 = ResourceIdsPrimary.resLowerE2;
   public static final int resLowerF2 = ResourceIdsPrimary.resLowerF2;
   public static final int resLowerG2 = ResourceIdsPrimary.resLowerG2;
   public static final int resLowerH2 = ResourceIdsPrimary.resLowerH2;
   public static final int resLowerI2 = ResourceIdsPrimary.resLowerI2;
   public static final int resLowerJ2 = ResourceIdsPrimary.resLowerJ2;
   public static final int resLowerK2 = ResourceIdsPrimary.resLowerK2;
   public static final int resLowerL2 = ResourceIdsPrimary.resLowerL2;
   public static final int resLowerM2 = ResourceIdsPrimary.resLowerM2;
   public static final int resLowerN2 = ResourceIdsPrimary.resLowerN2;
   public static final int resLowerO2 = ResourceIdsPrimary.resLowerO2;
   public static final int resLowerP2 = ResourceIdsPrimary.resLowerP2;
   public static final int resLowerQ2 = ResourceIdsPrimary.resLowerQ2;
   public static final int resLowerR2 = ResourceIdsPrimary.resLowerR2;
   public static final int resLowerS2 = ResourceIdsPrimary.resLowerS2;
   public static final int resLowerT2 = ResourceIdsPrimary.resLowerT2;
   public static final int resLowerU2 = ResourceIdsPrimary.resLowerU2;
   public static final int resLowerV2 = ResourceIdsPrimary.resLowerV2;
   public static final int resLowerW2 = ResourceIdsPrimary.resLowerW2;
   public static final int resLowerX2 = ResourceIdsPrimary.resLowerX2;
   public static final int resLowerY2 = ResourceIdsPrimary.resLowerY2;
   public static final int resLowerZ2 = ResourceIdsPrimary.resLowerZ2;
   
   /**
    * A caller that uses these fields as switch case labels depends on them being constant
    * expressions. That holds only while the matching ResourceIdsPrimary fields are themselves
    * initialized with constants.
    */
   public static final int resUpperA2 = ResourceIdsPrimary.resUpperA2;
   public static final int resUpperB2 = ResourceIdsPrimary.resUpperB2;
   public static final int resUpperC2 = ResourceIdsPrimary.resUpperC2;
   public static final int resUpperD2 = ResourceIdsPrimary.resUpperD2;
   public static final int resUpperE2 = ResourceIdsPrimary.resUpperE2;
   public static final int resUpperF2 = ResourceIdsPrimary.resUpperF2;
   public static final int resUpperG2 = ResourceIdsPrimary.resUpperG2;
   public static final int resUpperH2 = ResourceIdsPrimary.resUpperH2;
   public static final int resUpperI2 = ResourceIdsPrimary.resUpperI2;
   public static final int resUpperJ2 = ResourceIdsPrimary.resUpperJ2;
   public static final int resUpperK2 = ResourceIdsPrimary.resUpperK2;
   public static final int resUpperL2 = ResourceIdsPrimary.resUpperL2;
   public static final int resUpperM2 = ResourceIdsPrimary.resUpperM2;
   public static final int resUpperN2 = ResourceIdsPrimary.resUpperN2;
   public static final int resUpperO2 = ResourceIdsPrimary.resUpperO2;
   public static final int resUpperP2 = ResourceIdsPrimary.resUpperP2;
   public static final int resUpperQ2 = ResourceIdsPrimary.resUpperQ2;
   public static final int resUpperR2 = ResourceIdsPrimary.resUpperR2;
   public static final int resUpperS2 = ResourceIdsPrimary.resUpperS2;
   public static final int resUpperT2 = ResourceIdsPrimary.resUpperT2;
   public static final int resUpperU2 = ResourceIdsPrimary.resUpperU2;
   public static final int resUpperV2 = ResourceIdsPrimary.resUpperV2;
   public static final int resUpperW2 = ResourceIdsPrimary.resUpperW2;
   public static final int resUpperX2 = ResourceIdsPrimary.resUpperX2;
   public static final int resUpperY2 = ResourceIdsPrimary.resUpperY2;
   public static final int resUpperZ2 = ResourceIdsPrimary.resUpperZ2;
   
   /**
    * The one-to-one naming is what lets a reader find an id's source by its name alone. Giving a
    * field here a name that differs from its source keeps compiling but loses that link.
    */
   public static final int resLowerA3 = ResourceIdsPrimary.resLowerA3;
   public static final int resLowerB3 = ResourceIdsPrimary.resLowerB3;
   public static final int resLowerC3 = ResourceIdsPrimary.resLowerC3;
   public static final int resLowerD3 = ResourceIdsPrimary.resLowerD3;
   public static final int resLowerE3 = ResourceIdsPrimary.resLowerE3;
   public static final int resLowerF3 = ResourceIdsPrimary.resLowerF3;
   public static final int resLowerG3 = ResourceIdsPrimary.resLowerG3;
   public static final int resLowerH3 = ResourceIdsPrimary.resLowerH3;
   public static final int resLowerI3 = ResourceIdsPrimary.resLowerI3;
   public static final int resLowerJ3 = ResourceIdsPrimary.resLowerJ3;
   public static final int resLowerK3 = ResourceIdsPrimary.resLowerK3;
   public static final int resLowerL3 = ResourceIdsPrimary.resLowerL3;
   public static final int resLowerM3 = ResourceIdsPrimary.resLowerM3;
   public static final int resLowerN3 = ResourceIdsPrimary.resLowerN3;
   public static final int resLowerO3 = ResourceIdsPrimary.resLowerO3;
   public static final int resLowerP3 = ResourceIdsPrimary.resLowerP3;
   public static final int resLowerQ3 = ResourceIdsPrimary.resLowerQ3;
   public static final int resLowerR3 = ResourceIdsPrimary.resLowerR3;
   public static final int resLowerS3 = ResourceIdsPrimary.resLowerS3;
   public static final int resLowerT3 = ResourceIdsPrimary.resLowerT3;
   public static final int resLowerU3 = ResourceIdsPrimary.resLowerU3;
   public static final int resLowerV3 = ResourceIdsPrimary.resLowerV3;
   public static final int resLowerW3 = ResourceIdsPrimary.resLowerW3;
   public static final int resLowerX3 = ResourceIdsPrimary.resLowerX3;
   public static final int resLowerY3 = ResourceIdsPrimary.resLowerY3;
   public static final int resLowerZ3 = ResourceIdsPrimary.resLowerZ3;
   
   /**
    * Each id is stored as a 32-bit signed int. A source value of a narrower integral type would be
    * widened on assignment, while a long source would not compile here without a cast.
    */
   public static final int resUpperA3 = ResourceIdsPrimary.resUpperA3;
   public static final int resUpperB3 = ResourceIdsPrimary.resUpperB3;
   public static final int resUpperC3 = ResourceIdsPrimary.resUpperC3;
   public static final int resUpperD3 = ResourceIdsPrimary.resUpperD3;
   public static final int resUpperE3 = ResourceIdsPrimary.resUpperE3;
   public static final int resUpperF3 = ResourceIdsPrimary.resUpperF3;
   public static final int resUpperG3 = ResourceIdsPrimary.resUpperG3;
   public static final int resUpperH3 = ResourceIdsPrimary.resUpperH3;
   public static final int resUpperI3 = ResourceIdsPrimary.resUpperI3;
   public static final int resUpperJ3 = ResourceIdsPrimary.resUpperJ3;
   public static final int resUpperK3 = ResourceIdsPrimary.resUpperK3;
   public static final int resUpperL3 = ResourceIdsPrimary.resUpperL3;
   public static final int resUpperM3 = ResourceIdsPrimary.resUpperM3;
   public static final int resUpperN3 = ResourceIdsPrimary.resUpperN3;
   public static final int resUpperO3 = ResourceIdsPrimary.resUpperO3;
   public static final int resUpperP3 = ResourceIdsPrimary.resUpperP3;
   public static final int resUpperQ3 = ResourceIdsPrimary.resUpperQ3;
   public static final int resUpperR3 = ResourceIdsPrimary.resUpperR3;
   public static final int resUpperS3 = ResourceIdsPrimary.resUpperS3;
   public static final int resUpperT3 = ResourceIdsPrimary.resUpperT3;
   public static final int resUpperU3 = ResourceIdsPrimary.resUpperU3;
   public static final int resUpperV3 = ResourceIdsPrimary.resUpperV3;
   public static final int resUpperW3 = ResourceIdsPrimary.resUpperW3;
   public static final int resUpperX3 = ResourceIdsPrimary.resUpperX3;
   public static final int resUpperY3 = ResourceIdsPrimary.resUpperY3;
   public static final int resUpperZ3 = ResourceIdsPrimary.resUpperZ3;
   
   /**
    * Each field keeps whatever value ResourceIdsPrimary held at the moment this class got it. It
    * does not follow any later change to the source field.
    */
   public static final int resLowerA4 = ResourceIdsPrimary.resLowerA4;
   public static final int resLowerB4 = ResourceIdsPrimary.resLowerB4;
   public static final int resLowerC4 = ResourceIdsPrimary.resLowerC4;
   public static final int resLowerD4 = ResourceIdsPrimary.resLowerD4;
   public static final int resLowerE4 = ResourceIdsPrimary.resLowerE4;
   public static final int resLowerF4 = ResourceIdsPrimary.resLowerF4;
   public static final int resLowerG4 = ResourceIdsPrimary.resLowerG4;
   public static final int resLowerH4 = ResourceIdsPrimary.resLowerH4;
   public static final int resLowerI4 = ResourceIdsPrimary.resLowerI4;
   public static final int resLowerJ4 = ResourceIdsPrimary.resLowerJ4;
   public static final int resLowerK4 = ResourceIdsPrimary.resLowerK4;
   public static final int resLowerL4 = ResourceIdsPrimary.resLowerL4;
   public static final int resLowerM4 = ResourceIdsPrimary.resLowerM4;
   public static final int resLowerN4 = ResourceIdsPrimary.resLowerN4;
   public static final int resLowerO4 = ResourceIdsPrimary.resLowerO4;
   public static final int resLowerP4 = ResourceIdsPrimary.resLowerP4;
   public static final int resLowerQ4 = ResourceIdsPrimary.resLowerQ4;
   public static final int resLowerR4 = ResourceIdsPrimary.resLowerR4;
   public static final int resLowerS4 = ResourceIdsPrimary.resLowerS4;
   public static final int resLowerT4 = ResourceIdsPrimary.resLowerT4;
   public static final int resLowerU4 = ResourceIdsPrimary.resLowerU4;
   public static final int resLowerV4 = ResourceIdsPrimary.resLowerV4;
   public static final int resLowerW4 = ResourceIdsPrimary.resLowerW4;
   public static final int resLowerX4 = ResourceIdsPrimary.resLowerX4;
   public static final int resLowerY4 = ResourceIdsPrimary.resLowerY4;
   public static final int resLowerZ4 = ResourceIdsPrimary.resLowerZ4;
   
   /**
    * Removing a field here only breaks code that names it through ResourceIdsSetC. The source
    * field in ResourceIdsPrimary and any code that reads it directly are not affected.
    */
   public static final int resUpperA4 = ResourceIdsPrimary.resUpperA4;
   public static final int resUpperB4 = ResourceIdsPrimary.resUpperB4;
   public static final int resUpperC4 = ResourceIdsPrimary.resUpperC4;
   public static final int resUpperD4 = ResourceIdsPrimary.resUpperD4;
   public static final int resUpperE4 = ResourceIdsPrimary.resUpperE4;
   public static final int resUpperF4 = ResourceIdsPrimary.resUpperF4;
   public static final int resUpperG4 = ResourceIdsPrimary.resUpperG4;
   public static final int resUpperH4 = ResourceIdsPrimary.resUpperH4;
   public static final int resUpperI4 = ResourceIdsPrimary.resUpperI4;
   public static final int resUpperJ4 = ResourceIdsPrimary.resUpperJ4;
   public static final int resUpperK4 = ResourceIdsPrimary.resUpperK4;
   public static final int resUpperL4 = ResourceIdsPrimary.resUpperL4;
   public static final int resUpperM4 = ResourceIdsPrimary.resUpperM4;
   public static final int resUpperN4 = ResourceIdsPrimary.resUpperN4;
   public static final int resUpperO4 = ResourceIdsPrimary.resUpperO4;
   public static final int resUpperP4 = ResourceIdsPrimary.resUpperP4;
   public static final int resUpperQ4 = ResourceIdsPrimary.resUpperQ4;
   public static final int resUpperR4 = ResourceIdsPrimary.resUpperR4;
   public static final int resUpperS4 = ResourceIdsPrimary.resUpperS4;
   public static final int resUpperT4 = ResourceIdsPrimary.resUpperT4;
}
