/*
 * Holds 306 named int constants whose values form the unbroken run 2131100297 through 2131100602.
 * Each name is built from a letter case, a letter and an optional digit suffix from 0 to 4. No
 * method reads or writes them: callers refer to them by name, and because each is a compile-time
 * constant the compiler copies its value into every class that uses it. The values are laid out in
 * blocks of 52, lowercase a to z and then uppercase A to Z. The first block has no suffix, then
 * come suffixes 0, 1, 2 and 3, and finally a shorter block for suffix 4.
 */
package app.resources;

/**
 * The class is final and holds no instance state, so every use goes through the static fields.
 * ResourceIdsSecondary uses the same field names, so code that static-imports both classes with
 * wildcards must qualify any shared name such as resLowerA, or the compiler reports the use as
 * ambiguous.
 */
public final class ResourceIdsPrimary {
  /**
   * This is the lowest value in the class. Within each suffix block the lowercase letters take
   * consecutive values in alphabet order, so resLowerA through resLowerZ run from 2131100297 to
   * 2131100322, one apart.
   */
  public static final int resLowerA = 2131100297;
  
  /**
   * Suffix 0 starts a second block exactly 52 above the unsuffixed one, which is 26 lowercase plus
   * 26 uppercase letters: 2131100297 + 52 = 2131100349. The same step of 52 separates each digit
   * from the next for a given letter, so resLowerA1 is 2131100401 and resLowerA2 is 2131100453.
   */
  public static final int resLowerA0 = 2131100349;
  
  public static final int resLowerA1 = 2131100401;
  
  public static final int resLowerA2 = 2131100453;
  
  public static final int resLowerA3 = 2131100505;
  
  public static final int resLowerA4 = 2131100557;
  
  /**
   * The fields are listed letter by letter with all of each letter's suffixes, while the values
   * are ordered suffix by suffix. Neighbouring lines therefore differ by 52, and each new letter
   * restarts one above the previous letter: resLowerB = resLowerA + 1 = 2131100298.
   */
  public static final int resLowerB = 2131100298;
  
  public static final int resLowerB0 = 2131100350;
  
  public static final int resLowerB1 = 2131100402;
  
  public static final int resLowerB2 = 2131100454;
  
  public static final int resLowerB3 = 2131100506;
  
  public static final int resLowerB4 = 2131100558;
  
  /**
   * For a lowercase letter at position p (a = 0) with suffix digit d, the value is 2131100349 +
   * 52·d + p, and the unsuffixed value is 2131100297 + p. For c, p = 2 and d = 3 give 2131100349 +
   * 156 + 2 = 2131100507, which matches resLowerC3.
   */
  public static final int resLowerC = 2131100299;
  
  public static final int resLowerC0 = 2131100351;
  
  public static final int resLowerC1 = 2131100403;
  
  public static final int resLowerC2 = 2131100455;
  
  public static final int resLowerC3 = 2131100507;
  
  public static final int resLowerC4 = 2131100559;
  
  public static final int resLowerD = 2131100300;
  
  public static final int resLowerD0 = 2131100352;
  
  public static final int resLowerD1 = 2131100404;
  
  public static final int resLowerD2 = 2131100456;
  
  public static final int resLowerD3 = 2131100508;
  
  public static final int resLowerD4 = 2131100560;
  
  public static final int resLowerE = 2131100301;
  
  public static final int resLowerE0 = 2131100353;
  
  public static final int resLowerE1 = 2131100405;
  
  public static final int resLowerE2 = 2131100457;
  
  public static final int resLowerE3 = 2131100509;
  
  public static final int resLowerE4 = 2131100561;
  
  public static final int resLowerF = 2131100302;
  
  public static final int resLowerF0 = 2131100354;
  
  public static final int resLowerF1 = 2131100406;
  
  public static final int resLowerF2 = 2131100458;
  
  public static final int resLowerF3 = 2131100510;
  
  public static final int resLowerF4 = 2131100562;
  
  public static final int resLowerG = 2131100303;
  
  public static final int resLowerG0 = 2131100355;
  
  public static final int resLowerG1 = 2131100407;
  
  public static final int resLowerG2 = 2131100459;
  
  public static final int resLowerG3 = 2131100511;
  
  public static final int resLowerG4 = 2131100563;
  
  public static final int resLowerH = 2131100304;
  
  public static final int resLowerH0 = 2131100356;
  
  public static final int resLowerH1 = 2131100408;
  
  public static final int resLowerH2 = 2131100460;
  
  public static final int resLowerH3 = 2131100512;
  
  public static final int resLowerH4 = 2131100564;
  
  public static final int resLowerI = 2131100305;
  
  public static final int resLowerI0 = 2131100357;
  
  public static final int resLowerI1 = 2131100409;
  
  public static final int resLowerI2 = 2131100461;
  
  public static final int resLowerI3 = 2131100513;
  
  public static final int resLowerI4 = 2131100565;
  
  public static final int resLowerJ = 2131100306;
  
  public static final int resLowerJ0 = 2131100358;
  
  public static final int resLowerJ1 = 2131100410;
  
  public static final int resLowerJ2 = 2131100462;
  
  public static final int resLowerJ3 = 2131100514;
  
  public static final int resLowerJ4 = 2131100566;
  
  public static final int resLowerK = 2131100307;
  
  public static final int resLowerK0 = 2131100359;
  
  public static final int resLowerK1 = 2131100411;
  
  public static final int resLowerK2 = 2131100463;
  
  public static final int resLowerK3 = 2131100515;
  
  public static final int resLowerK4 = 2131100567;
  
  public static final int resLowerL = 2131100308;
  
  public static final int resLowerL0 = 2131100360;
  
  public static final int resLowerL1 = 2131100412;
  
  public static final int resLowerL2 = 2131100464;
  
  public static final int resLowerL3 = 2131100516;
  
  public static final int resLowerL4 = 2131100568;
  
  public static final int resLowerM = 2131100309;
  
  public static final int resLowerM0 = 2131100361;
  
  public static final int resLowerM1 = 2131100413;
  
  public static final int resLowerM2 = 2131100465;
  
  public static final int resLowerM3 = 2131100517;
  
  public static final int resLowerM4 = 2131100569;
  
  public static final int resLowerN = 2131100310;
  
  public static final int resLowerN0 = 2131100362;
  
  public static final int resLowerN1 = 2131100414;
  
  public static final int resLowerN2 = 2131100466;
  
  public static final int resLowerN3 = 2131100518;
  
  public static final int resLowerN4 = 2131100570;
  
  public static final int resLowerO = 2131100311;
  
  public static final int resLowerO0 = 2131100363;
  
  public static final int resLowerO1 = 2131100415;
  
  public static final int resLowerO2 = 2131100467;
  
  public static final int resLowerO3 = 2131100519;
  
  public static final int resLowerO4 = 2131100571;
  
  public static final int resLowerP = 2131100312;
  
  public static final int resLowerP0 = 2131100364;
  
  public static final int resLowerP1 = 2131100416;
  
  public static final int resLowerP2 = 2131100468;
  
  public static final int resLowerP3 = 2131100520;
  
  public static final int resLowerP4 = 2131100572;
  
  public static final int resLowerQ = 2131100313;
  
  public static final int resLowerQ0 = 2131100365;
  
  public static final int resLowerQ1 = 2131100417;
  
  public static final int resLowerQ2 = 2131100469;
  
  public static final int resLowerQ3 = 2131100521;
  
  public static final int resLowerQ4 = 2131100573;
  
  public static final int resLowerR = 2131100314;
  
  public static final int resLowerR0 = 2131100366;
  
  public static final int resLowerR1 = 2131100418;
  
  public static final int resLowerR2 = 2131100470;
  
  public static final int resLowerR3 = 2131100522;
  
  public static final int resLowerR4 = 2131100574;
  
  /**
   * Lowercase s sits at position 18, giving 2131100297 + 18 = 2131100315 here and 2131100349 +
   * 52·4 + 18 = 2131100575 for resLowerS4.
   */
  public static final int resLowerS = 2131100315;
  
  public static final int resLowerS0 = 2131100367;
  
  public static final int resLowerS1 = 2131100419;
  
  public static final int resLowerS2 = 2131100471;
  
  public static final int resLowerS3 = 2131100523;
  
  public static final int resLowerS4 = 2131100575;
  
  public static final int resLowerT = 2131100316;
  
  public static final int resLowerT0 = 2131100368;
  
  public static final int resLowerT1 = 2131100420;
  
  public static final int resLowerT2 = 2131100472;
  
  public static final int resLowerT3 = 2131100524;
  
  public static final int resLowerT4 = 2131100576;
  
  public static final int resLowerU = 2131100317;
  
  public static final int resLowerU0 = 2131100369;
  
  public static final int resLowerU1 = 2131100421;
  
  public static final int resLowerU2 = 2131100473;
  
  public static final int resLowerU3 = 2131100525;
  
  public static final int resLowerU4 = 2131100577;
  
  public static final int resLowerV = 2131100318;
  
  public static final int resLowerV0 = 2131100370;
  
  public static final int resLowerV1 = 2131100422;
  
  public static final int resLowerV2 = 2131100474;
  
  public static final int resLowerV3 = 2131100526;
  
  public static final int resLowerV4 = 2131100578;
  
  public static final int resLowerW = 2131100319;
  
  public static final int resLowerW0 = 2131100371;
  
  public static final int resLowerW1 = 2131100423;
  
  public static final int resLowerW2 = 2131100475;
  
  public static final int resLowerW3 = 2131100527;
  
  public static final int resLowerW4 = 2131100579;
  
  public static final int resLowerX = 2131100320;
  
  public static final int resLowerX0 = 2131100372;
  
  public static final int resLowerX1 = 2131100424;
  
  public static final int resLowerX2 = 2131100476;
  
  public static final int resLowerX3 = 2131100528;
  
  public static final int resLowerX4 = 2131100580;
  
  public static final int resLowerY = 2131100321;
  
  public static final int resLowerY0 = 2131100373;
  
  public static final int resLowerY1 = 2131100425;
  
  public static final int resLowerY2 = 2131100477;
  
  public static final int resLowerY3 = 2131100529;
  
  public static final int resLowerY4 = 2131100581;
  
  /**
   * This is the last lowercase entry of each block. Its unsuffixed value 2131100322 sits directly
   * below resUpperA, so no value is skipped between the two letter cases.
   */
  public static final int resLowerZ = 2131100322;
  
  public static final int resLowerZ0 = 2131100374;
  
  public static final int resLowerZ1 = 2131100426;
  
  public static final int resLowerZ2 = 2131100478;
  
  public static final int resLowerZ3 = 2131100530;
  
  /**
   * This ends the lowercase part of the suffix 4 block at 2131100582, and resUpperA4 continues at
   * 2131100583.
   */
  public static final int resLowerZ4 = 2131100582;
  
  /**
   * Uppercase letters follow the lowercase ones inside each block, 26 above the lowercase letter
   * with the same suffix: resUpperA = resLowerA + 26 = 2131100323. For an uppercase letter at
   * position p with digit d, the value is 2131100375 + 52·d + p.
   */
  public static final int resUpperA = 2131100323;
  
  public static final int resUpperA0 = 2131100375;
  
  public static final int resUpperA1 = 2131100427;
  
  public static final int resUpperA2 = 2131100479;
  
  public static final int resUpperA3 = 2131100531;
  
  /**
   * From here the suffix 4 block holds uppercase letters only from A to T. It therefore ends at
   * 2131100602 with resUpperT4 and holds 46 entries, 26 lowercase plus 20 uppercase, rather than
   * 52.
   */
  public static final int resUpperA4 = 2131100583;
  
  public static final int resUpperB = 2131100324;
  
  public static final int resUpperB0 = 2131100376;
  
  public static final int resUpperB1 = 2131100428;
  
  public static final int resUpperB2 = 2131100480;
  
  public static final int resUpperB3 = 2131100532;
  
  public static final int resUpperB4 = 2131100584;
  
  public static final int resUpperC = 2131100325;
  
  public static final int resUpperC0 = 2131100377;
  
  public static final int resUpperC1 = 2131100429;
  
  public static final int resUpperC2 = 2131100481;
  
  public static final int resUpperC3 = 2131100533;
  
  public static final int resUpperC4 = 2131100585;
  
  public static final int resUpperD = 2131100326;
  
  public static final int resUpperD0 = 2131100378;
  
  public static final int resUpperD1 = 2131100430;
  
  public static final int resUpperD2 = 2131100482;
  
  public static final int resUpperD3 = 2131100534;
  
  public static final int resUpperD4 = 2131100586;
  
  public static final int resUpperE = 2131100327;
  
  public static final int resUpperE0 = 2131100379;
  
  public static final int resUpperE1 = 2131100431;
  
  public static final int resUpperE2 = 2131100483;
  
  public static final int resUpperE3 = 2131100535;
  
  public static final int resUpperE4 = 2131100587;
  
  public static final int resUpperF = 2131100328;
  
  public static final int resUpperF0 = 2131100380;
  
  public static final int resUpperF1 = 2131100432;
  
  public static final int resUpperF2 = 2131100484;
  
  public static final int resUpperF3 = 2131100536;
  
  public static final int resUpperF4 = 2131100588;
  
  public static final int resUpperG = 2131100329;
  
  public static final int resUpperG0 = 2131100381;
  
  public static final int resUpperG1 = 2131100433;
  
  public static final int resUpperG2 = 2131100485;
  
  public static final int resUpperG3 = 2131100537;
  
  public static final int resUpperG4 = 2131100589;
  
  public static final int resUpperH = 2131100330;
  
  public static final int resUpperH0 = 2131100382;
  
  public static final int resUpperH1 = 2131100434;
  
  public static final int resUpperH2 = 2131100486;
  
  public static final int resUpperH3 = 2131100538;
  
  public static final int resUpperH4 = 2131100590;
  
  public static final int resUpperI = 2131100331;
  
  public static final int resUpperI0 = 2131100383;
  
  public static final int resUpperI1 = 2131100435;
  
  public static final int resUpperI2 = 2131100487;
  
  public static final int resUpperI3 = 2131100539;
  
  public static final int resUpperI4 = 2131100591;
  
  public static final int resUpperJ = 2131100332;
  
  public static final int resUpperJ0 = 2131100384;
  
  public static final int resUpperJ1 = 2131100436;
  
  public static final int resUpperJ2 = 2131100488;
  
  public static final int resUpperJ3 = 2131100540;
  
  public static final int resUpperJ4 = 2131100592;
  
  public static final int resUpperK = 2131100333;
  
  public static final int resUpperK0 = 2131100385;
  
  public static final int resUpperK1 = 2131100437;
  
  public static final int resUpperK2 = 2131100489;
  
  public static final int resUpperK3 = 2131100541;
  
  public static final int resUpperK4 = 2131100593;
  
  public static final int resUpperL = 2131100334;
  
  public static final int resUpperL0 = 2131100386;
  
  public static final int resUpperL1 = 2131100438;
  
  public static final int resUpperL2 = 2131100490;
  
  public static final int resUpperL3 = 2131100542;
  
  public static final int resUpperL4 = 2131100594;
  
  public static final int resUpperM = 2131100335;
  
  public static final int resUpperM0 = 2131100387;
  
  public static final int resUpperM1 = 2131100439;
  
  public static final int resUpperM2 = 2131100491;
  
  public static final int resUpperM3 = 2131100543;
  
  public static final int resUpperM4 = 2131100595;
  
  public static final int resUpperN = 2131100336;
  
  public static final int resUpperN0 = 2131100388;
  
  public static final int resUpperN1 = 2131100440;
  
  public static final int resUpperN2 = 2131100492;
  
  public static final int resUpperN3 = 2131100544;
  
  public static final int resUpperN4 = 2131100596;
  
  public static final int resUpperO = 2131100337;
  
  public static final int resUpperO0 = 2131100389;
  
  public static final int resUpperO1 = 2131100441;
  
  public static final int resUpperO2 = 2131100493;
  
  public static final int resUpperO3 = 2131100545;
  
  public static final int resUpperO4 = 2131100597;
  
  public static final int resUpperP = 2131100338;
  
  public static final int resUpperP0 = 2131100390;
  
  public static final int resUpperP1 = 2131100442;
  
  public static final int resUpperP2 = 2131100494;
  
  public static final int resUpperP3 = 2131100546;
  
  public static final int resUpperP4 = 2131100598;
  
  public static final int resUpperQ = 2131100339;
  
  public static final int resUpperQ0 = 2131100391;
  
  public static final int resUpperQ1 = 2131100443;
  
  public static final int resUpperQ2 = 2131100495;
  
  public static final int resUpperQ3 = 2131100547;
  
  public static final int resUpperQ4 = 2131100599;
  
  public static final int resUpperR = 2131100340;
  
  public static final int resUpperR0 = 2131100392;
  
  public static final int resUpperR1 = 2131100444;
  
  public static final int resUpperR2 = 2131100496;
  
  public static final int resUpperR3 = 2131100548;
  
  public static final int resUpperR4 = 2131100600;
  
  public static final int resUpperS = 2131100341;
  
  public static final int resUpperS0 = 2131100393;
  
  public static final int resUpperS1 = 2131100445;
  
  public static final int resUpperS2 = 2131100497;
  
  public static final int resUpperS3 = 2131100549;
  
  public static final int resUpperS4 = 2131100601;
  
  public static final int resUpperT = 2131100342;
  
  public static final int resUpperT0 = 2131100394;
  
  public static final int resUpperT1 = 2131100446;
  
  public static final int resUpperT2 = 2131100498;
  
  public static final int resUpperT3 = 2131100550;
  
  /**
   * This is the highest value in the class. Every one of the 306 constants lies between 2131100297
   * and this value, and no two share a value, so each number maps back to exactly one name. Each
   * constant can also serve as a switch case label.
   */
  public static final int resUpperT4 = 2131100602;
  
  /**
   * From U to Z the uppercase letters carry suffixes only up to 3, so they have five constants
   * each instead of six. Their values still follow the same block layout: resUpperU3 = 2131100375
   * + 52·3 + 20 = 2131100551.
   */
  public static final int resUpperU = 2131100343;
  
  public static final int resUpperU0 = 2131100395;
  
  public static final int resUpperU1 = 2131100447;
  
  public static final int resUpperU2 = 2131100499;
  
  public static final int resUpperU3 = 2131100551;
  
  public static final int resUpperV = 2131100344;
  
  public static final int resUpperV0 = 2131100396;
  
  public static final int resUpperV1 = 2131100448;
  
  public static final int resUpperV2 = 2131100500;
  
  public static final int resUpperV3 = 2131100552;
  
  public static final int resUpperW = 2131100345;
  
  public static final int resUpperW0 = 2131100397;
  
  public static final int resUpperW1 = 2131100449;
  
  public static final int resUpperW2 = 2131100501;
  
  public static final int resUpperW3 = 2131100553;
  
  public static final int resUpperX = 2131100346;
  
  public static final int resUpperX0 = 2131100398;
  
  public static final int resUpperX1 = 2131100450;
  
  public static final int resUpperX2 = 2131100502;
  
  public static final int resUpperX3 = 2131100554;
  
  public static final int resUpperY = 2131100347;
  
  public static final int resUpperY0 = 2131100399;
  
  public static final int resUpperY1 = 2131100451;
  
  public static final int resUpperY2 = 2131100503;
  
  public static final int resUpperY3 = 2131100555;
  
  /**
   * This closes the unsuffixed block at 2131100348, and resLowerA0 at 2131100349 opens the next
   * one, so block boundaries fall exactly 52 apart.
   */
  public static final int resUpperZ = 2131100348;
  
  public static final int resUpperZ0 = 2131100400;
  
  public static final int resUpperZ1 = 2131100452;
  
  public static final int resUpperZ2 = 2131100504;
  
  /**
   * This is the last field in source order but not the highest value. The suffix 4 block,
   * 2131100557 to 2131100602, lies above it numerically, so source order and numeric order differ
   * here.
   */
  public static final int resUpperZ3 = 2131100556;
}
