/*
 * Holds 128 named int constants on the same naming scheme as ResourceIdsPrimary, but with fewer
 * suffixes. Their values form the unbroken run 2131165951 through 2131166078, which lies entirely
 * above the primary run, so no number appears in both classes. As in the primary class, the values
 * are laid out in blocks of 52, lowercase a to z and then uppercase A to Z. The first block has no
 * suffix, then comes suffix 0, and then a suffix 1 block that holds lowercase a to x only.
 */
package app.resources;

/**
 * Like its primary counterpart, the class is final and holds no instance state. Because the field
 * names are shared, a bare name such as resLowerA resolves to whichever class is imported or
 * qualified, and the two classes give different numbers: 2131100297 in the primary class,
 * 2131165951 here.
 */
public final class ResourceIdsSecondary {
  /**
   * This is the lowest value here. A letter at position p (a = 0) gets 2131165951 + p when it has
   * no suffix, so resLowerZ is 2131165951 + 25 = 2131165976.
   */
  public static final int resLowerA = 2131165951;
  
  /**
   * Suffix 0 sits 52 above the unsuffixed value, 2131165951 + 52 = 2131166003, and suffix 1 sits
   * another 52 on, at 2131166055.
   */
  public static final int resLowerA0 = 2131166003;
  
  public static final int resLowerA1 = 2131166055;
  
  public static final int resLowerB = 2131165952;
  
  public static final int resLowerB0 = 2131166004;
  
  public static final int resLowerB1 = 2131166056;
  
  public static final int resLowerC = 2131165953;
  
  public static final int resLowerC0 = 2131166005;
  
  public static final int resLowerC1 = 2131166057;
  
  public static final int resLowerD = 2131165954;
  
  public static final int resLowerD0 = 2131166006;
  
  public static final int resLowerD1 = 2131166058;
  
  public static final int resLowerE = 2131165955;
  
  public static final int resLowerE0 = 2131166007;
  
  public static final int resLowerE1 = 2131166059;
  
  public static final int resLowerF = 2131165956;
  
  public static final int resLowerF0 = 2131166008;
  
  public static final int resLowerF1 = 2131166060;
  
  public static final int resLowerG = 2131165957;
  
  public static final int resLowerG0 = 2131166009;
  
  public static final int resLowerG1 = 2131166061;
  
  public static final int resLowerH = 2131165958;
  
  public static final int resLowerH0 = 2131166010;
  
  public static final int resLowerH1 = 2131166062;
  
  public static final int resLowerI = 2131165959;
  
  public static final int resLowerI0 = 2131166011;
  
  public static final int resLowerI1 = 2131166063;
  
  public static final int resLowerJ = 2131165960;
  
  public static final int resLowerJ0 = 2131166012;
  
  public static final int resLowerJ1 = 2131166064;
  
  public static final int resLowerK = 2131165961;
  
  public static final int resLowerK0 = 2131166013;
  
  public static final int resLowerK1 = 2131166065;
  
  public static final int resLowerL = 2131165962;
  
  public static final int resLowerL0 = 2131166014;
  
  public static final int resLowerL1 = 2131166066;
  
  public static final int resLowerM = 2131165963;
  
  public static final int resLowerM0 = 2131166015;
  
  public static final int resLowerM1 = 2131166067;
  
  public static final int resLowerN = 2131165964;
  
  public static final int resLowerN0 = 2131166016;
  
  public static final int resLowerN1 = 2131166068;
  
  public static final int resLowerO = 2131165965;
  
  public static final int resLowerO0 = 2131166017;
  
  public static final int resLowerO1 = 2131166069;
  
  public static final int resLowerP = 2131165966;
  
  public static final int resLowerP0 = 2131166018;
  
  public static final int resLowerP1 = 2131166070;
  
  public static final int resLowerQ = 2131165967;
  
  public static final int resLowerQ0 = 2131166019;
  
  public static final int resLowerQ1 = 2131166071;
  
  public static final int resLowerR = 2131165968;
  
  public static final int resLowerR0 = 2131166020;
  
  public static final int resLowerR1 = 2131166072;
  
  public static final int resLowerS = 2131165969;
  
  public static final int resLowerS0 = 2131166021;
  
  public static final int resLowerS1 = 2131166073;
  
  public static final int resLowerT = 2131165970;
  
  public static final int resLowerT0 = 2131166022;
  
  public static final int resLowerT1 = 2131166074;
  
  public static final int resLowerU = 2131165971;
  
  public static final int resLowerU0 = 2131166023;
  
  public static final int resLowerU1 = 2131166075;
  
  public static final int resLowerV = 2131165972;
  
  public static final int resLowerV0 = 2131166024;
  
  public static final int resLowerV1 = 2131166076;
  
  public static final int resLowerW = 2131165973;
  
  public static final int resLowerW0 = 2131166025;
  
  public static final int resLowerW1 = 2131166077;
  
  public static final int resLowerX = 2131165974;
  
  public static final int resLowerX0 = 2131166026;
  
  public static final int resLowerX1 = 2131166078;
  
  /**
   * Lowercase y and z stop at suffix 0. The suffix 1 block therefore ends with resLowerX1 at
   * 2131166055 + 23 = 2131166078, the highest value in the class.
   */
  public static final int resLowerY = 2131165975;
  
  public static final int resLowerY0 = 2131166027;
  
  public static final int resLowerZ = 2131165976;
  
  public static final int resLowerZ0 = 2131166028;
  
  /**
   * Uppercase letters sit 26 above the matching lowercase ones and carry only suffix 0: resUpperA
   * = 2131165977 and resUpperA0 = 2131166029.
   */
  public static final int resUpperA = 2131165977;
  
  public static final int resUpperA0 = 2131166029;
  
  public static final int resUpperB = 2131165978;
  
  public static final int resUpperB0 = 2131166030;
  
  public static final int resUpperC = 2131165979;
  
  public static final int resUpperC0 = 2131166031;
  
  public static final int resUpperD = 2131165980;
  
  public static final int resUpperD0 = 2131166032;
  
  public static final int resUpperE = 2131165981;
  
  public static final int resUpperE0 = 2131166033;
  
  public static final int resUpperF = 2131165982;
  
  public static final int resUpperF0 = 2131166034;
  
  public static final int resUpperG = 2131165983;
  
  public static final int resUpperG0 = 2131166035;
  
  public static final int resUpperH = 2131165984;
  
  public static final int resUpperH0 = 2131166036;
  
  public static final int resUpperI = 2131165985;
  
  public static final int resUpperI0 = 2131166037;
  
  public static final int resUpperJ = 2131165986;
  
  public static final int resUpperJ0 = 2131166038;
  
  public static final int resUpperK = 2131165987;
  
  public static final int resUpperK0 = 2131166039;
  
  public static final int resUpperL = 2131165988;
  
  public static final int resUpperL0 = 2131166040;
  
  public static final int resUpperM = 2131165989;
  
  public static final int resUpperM0 = 2131166041;
  
  public static final int resUpperN = 2131165990;
  
  public static final int resUpperN0 = 2131166042;
  
  public static final int resUpperO = 2131165991;
  
  public static final int resUpperO0 = 2131166043;
  
  public static final int resUpperP = 2131165992;
  
  public static final int resUpperP0 = 2131166044;
  
  public static final int resUpperQ = 2131165993;
  
  public static final int resUpperQ0 = 2131166045;
  
  public static final int resUpperR = 2131165994;
  
  public static final int resUpperR0 = 2131166046;
  
  public static final int resUpperS = 2131165995;
  
  public static final int resUpperS0 = 2131166047;
  
  public static final int resUpperT = 2131165996;
  
  public static final int resUpperT0 = 2131166048;
  
  public static final int resUpperU = 2131165997;
  
  public static final int resUpperU0 = 2131166049;
  
  public static final int resUpperV = 2131165998;
  
  public static final int resUpperV0 = 2131166050;
  
  public static final int resUpperW = 2131165999;
  
  public static final int resUpperW0 = 2131166051;
  
  public static final int resUpperX = 2131166000;
  
  public static final int resUpperX0 = 2131166052;
  
  public static final int resUpperY = 2131166001;
  
  public static final int resUpperY0 = 2131166053;
  
  /**
   * 2131166002 closes the unsuffixed block, and resLowerA0 continues at 2131166003.
   */
  public static final int resUpperZ = 2131166002;
  
  /**
   * This is the last field in source order, at 2131166054, and it ends the suffix 0 block. The
   * suffix 1 values of the lowercase letters lie above it numerically.
   */
  public static final int resUpperZ0 = 2131166054;
}
