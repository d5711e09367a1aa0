/*
 * Holds 190 fixed integer ids as public static final fields, named by letter in upper-case and
 * lower-case groups with plain, 0, 1 and 2 suffixes. Nothing here reads or changes them; callers
 * use the fields by name. Because each is a compile-time constant, Java copies its value into
 * every class that uses it, so a changed value only reaches callers that are recompiled too.
 * Except for the upper-case G2 and H2 entries, the values form seven runs of 26 consecutive
 * numbers and one run of six. By value the runs go lower, upper, lower0, upper0, lower1, upper1,
 * lower2, upper2, so every value is distinct.
 */
package app.resources;

// Attribute resource ids.
public final class ResourceIds {

    /**
     * resUpperA is 2130969437, one past resLowerZ's 2130969436. The plain upper-case run carries
     * straight on from the plain lower-case run and ends at resUpperZ with 2130969462.
     */
    public static final int resUpperA = 2130969437;
    /**
     * Each 0 variant sits 52 above its plain letter in the same case: 2130969437 + 52 =
     * 2130969489, because the whole lower0 run of 26 lies between them.
     */
    public static final int resUpperA0 = 2130969489;
    /**
     * The 1 variants are another 52 higher, 2130969489 + 52 = 2130969541, and this stride holds
     * for every letter from A1 through Z1.
     */
    public static final int resUpperA1 = 2130969541;
    /**
     * Upper-case 2 variants exist only for A through H. A2 through F2 run from 2130969593 to
     * 2130969598, directly after resLowerZ2's 2130969592.
     */
    public static final int resUpperA2 = 2130969593;

    /**
     * Within one run neighbouring letters differ by exactly 1, so resUpperB is resUpperA plus 1
     * and resUpperB2 is resUpperA2 plus 1.
     */
    public static final int resUpperB = 2130969438;
    public static final int resUpperB0 = 2130969490;
    public static final int resUpperB1 = 2130969542;
    public static final int resUpperB2 = 2130969594;

    public static final int resUpperC = 2130969439;
    public static final int resUpperC0 = 2130969491;
    public static final int resUpperC1 = 2130969543;
    public static final int resUpperC2 = 2130969595;

    public static final int resUpperD = 2130969440;
    public static final int resUpperD0 = 2130969492;
    public static final int resUpperD1 = 2130969544;
    public static final int resUpperD2 = 2130969596;

    public static final int resUpperE = 2130969441;
    public static final int resUpperE0 = 2130969493;
    public static final int resUpperE1 = 2130969545;
    public static final int resUpperE2 = 2130969597;

    public static final int resUpperF = 2130969442;
    public static final int resUpperF0 = 2130969494;
    public static final int resUpperF1 = 2130969546;
    public static final int resUpperF2 = 2130969598;

    public static final int resUpperG = 2130969443;
    public static final int resUpperG0 = 2130969495;
    public static final int resUpperG1 = 2130969547;
    /**
     * resUpperG2 is 2130969913, not 2130969599, so it and resUpperH2 do not continue the A2 to F2
     * run, and neither can be worked out from its place in the list.
     */
    public static final int resUpperG2 = 2130969913;

    public static final int resUpperH = 2130969444;
    public static final int resUpperH0 = 2130969496;
    public static final int resUpperH1 = 2130969548;
    /**
     * resUpperH2 is 2130969914, one above resUpperG2, so these two form their own short run apart
     * from the rest.
     */
    public static final int resUpperH2 = 2130969914;

    public static final int resUpperI = 2130969445;
    public static final int resUpperI0 = 2130969497;
    public static final int resUpperI1 = 2130969549;

    public static final int resUpperJ = 2130969446;
    public static final int resUpperJ0 = 2130969498;
    public static final int resUpperJ1 = 2130969550;

    public static final int resUpperK = 2130969447;
    public static final int resUpperK0 = 2130969499;
    public static final int resUpperK1 = 2130969551;

    public static final int resUpperL = 2130969448;
    public static final int resUpperL0 = 2130969500;
    public static final int resUpperL1 = 2130969552;

    public static final int resUpperM = 2130969449;
    public static final int resUpperM0 = 2130969501;
    public static final int resUpperM1 = 2130969553;

    public static final int resUpperN = 2130969450;
    public static final int resUpperN0 = 2130969502;
    public static final int resUpperN1 = 2130969554;

    public static final int resUpperO = 2130969451;
    public static final int resUpperO0 = 2130969503;
    public static final int resUpperO1 = 2130969555;

    public static final int resUpperP = 2130969452;
    public static final int resUpperP0 = 2130969504;
    public static final int resUpperP1 = 2130969556;

    public static final int resUpperQ = 2130969453;
    public static final int resUpperQ0 = 2130969505;
    public static final int resUpperQ1 = 2130969557;

    public static final int resUpperR = 2130969454;
    public static final int resUpperR0 = 2130969506;
    public static final int resUpperR1 = 2130969558;

    public static final int resUpperS = 2130969455;
    public static final int resUpperS0 = 2130969507;
    public static final int resUpperS1 = 2130969559;

    public static final int resUpperT = 2130969456;
    public static final int resUpperT0 = 2130969508;
    public static final int resUpperT1 = 2130969560;

    public static final int resUpperU = 2130969457;
    public static final int resUpperU0 = 2130969509;
    public static final int resUpperU1 = 2130969561;

    public static final int resUpperV = 2130969458;
    public static final int resUpperV0 = 2130969510;
    public static final int resUpperV1 = 2130969562;

    public static final int resUpperW = 2130969459;
    public static final int resUpperW0 = 2130969511;
    public static final int resUpperW1 = 2130969563;

    public static final int resUpperX = 2130969460;
    public static final int resUpperX0 = 2130969512;
    public static final int resUpperX1 = 2130969564;

    public static final int resUpperY = 2130969461;
    public static final int resUpperY0 = 2130969513;
    public static final int resUpperY1 = 2130969565;

    /**
     * resUpperZ at 2130969462 closes the plain upper-case run, and the next value, 2130969463, is
     * resLowerA0.
     */
    public static final int resUpperZ= 2130969462;
    public static final int resUpperZ0= 2130969514;
    /**
     * resUpperZ1 at 2130969566 is the highest value among the 1-suffix runs, and resLowerA2
     * follows at 2130969567.
     */
    public static final int resUpperZ1= 2130969566;



    /**
     * resLowerA holds 2130969411, the smallest value in the class. The plain lower-case letters a
     * through z take the 26 values up to 2130969436, one each in alphabetical order.
     */
    public static final int resLowerA = 2130969411;
    /**
     * Lower-case variants keep the same stride of 52 as the upper-case ones: 2130969411 + 52 =
     * 2130969463, with the plain upper-case run filling the gap.
     */
    public static final int resLowerA0 = 2130969463;
    public static final int resLowerA1 = 2130969515;
    /**
     * Unlike the upper case, every lower-case letter has a 2 variant, running from a2 = 2130969567
     * through z2 = 2130969592.
     */
    public static final int resLowerA2 = 2130969567;

    public static final int resLowerB = 2130969412;
    public static final int resLowerB0 = 2130969464;
    public static final int resLowerB1 = 2130969516;
    public static final int resLowerB2 = 2130969568;

    public static final int resLowerC = 2130969413;
    public static final int resLowerC0 = 2130969465;
    public static final int resLowerC1 = 2130969517;
    public static final int resLowerC2 = 2130969569;

    public static final int resLowerD = 2130969414;
    public static final int resLowerD0 = 2130969466;
    public static final int resLowerD1 = 2130969518;
    public static final int resLowerD2 = 2130969570;

    public static final int resLowerE = 2130969415;
    public static final int resLowerE0 = 2130969467;
    public static final int resLowerE1 = 2130969519;
    public static final int resLowerE2 = 2130969571;

    public static final int resLowerF = 2130969416;
    public static final int resLowerF0 = 2130969468;
    public static final int resLowerF1 = 2130969520;
    public static final int resLowerF2 = 2130969572;

    public static final int resLowerG = 2130969417;
    public static final int resLowerG0 = 2130969469;
    public static final int resLowerG1 = 2130969521;
    public static final int resLowerG2 = 2130969573;

    public static final int resLowerH = 2130969418;
    public static final int resLowerH0 = 2130969470;
    public static final int resLowerH1 = 2130969522;
    public static final int resLowerH2 = 2130969574;

    /**
     * A letter's value can be checked against its position. i is the ninth letter, so resLowerI =
     * 2130969411 + 8 = 2130969419, and resLowerI2 = 2130969419 + 3 × 52 = 2130969575.
     */
    public static final int resLowerI = 2130969419;
    public static final int resLowerI0 = 2130969471;
    public static final int resLowerI1 = 2130969523;
    public static final int resLowerI2 = 2130969575;

    public static final int resLowerJ = 2130969420;
    public static final int resLowerJ0 = 2130969472;
    public static final int resLowerJ1 = 2130969524;
    public static final int resLowerJ2 = 2130969576;

    public static final int resLowerK = 2130969421;
    public static final int resLowerK0 = 2130969473;
    public static final int resLowerK1 = 2130969525;
    public static final int resLowerK2 = 2130969577;

    public static final int resLowerL = 2130969422;
    public static final int resLowerL0 = 2130969474;
    public static final int resLowerL1 = 2130969526;
    public static final int resLowerL2 = 2130969578;

    public static final int resLowerM = 2130969423;
    public static final int resLowerM0 = 2130969475;
    public static final int resLowerM1 = 2130969527;
    public static final int resLowerM2 = 2130969579;

    public static final int resLowerN = 2130969424;
    public static final int resLowerN0 = 2130969476;
    public static final int resLowerN1 = 2130969528;
    public static final int resLowerN2 = 2130969580;

    public static final int resLowerO = 2130969425;
    public static final int resLowerO0 = 2130969477;
    public static final int resLowerO1 = 2130969529;
    public static final int resLowerO2 = 2130969581;

    public static final int resLowerP = 2130969426;
    public static final int resLowerP0 = 2130969478;
    public static final int resLowerP1 = 2130969530;
    public static final int resLowerP2 = 2130969582;

    public static final int resLowerQ = 2130969427;
    public static final int resLowerQ0 = 2130969479;
    public static final int resLowerQ1 = 2130969531;
    public static final int resLowerQ2 = 2130969583;

    public static final int resLowerR = 2130969428;
    public static final int resLowerR0 = 2130969480;
    public static final int resLowerR1 = 2130969532;
    public static final int resLowerR2 = 2130969584;

    /**
     * resLowerS follows the same arithmetic: 2130969411 + 18 = 2130969429, with S0, S1 and S2 each
     * 52 higher in turn.
     */
    public static final int resLowerS= 2130969429;
    public static final int resLowerS0= 2130969481;
    public static final int resLowerS1= 2130969533;
    public static final int resLowerS2= 2130969585;

    public static final int resLowerT = 2130969430;
    public static final int resLowerT0 = 2130969482;
    public static final int resLowerT1 = 2130969534;
    public static final int resLowerT2 = 2130969586;

    public static final int resLowerU = 2130969431;
    public static final int resLowerU0 = 2130969483;
    public static final int resLowerU1 = 2130969535;
    public static final int resLowerU2 = 2130969587;

    public static final int resLowerV = 2130969432;
    public static final int resLowerV0 = 2130969484;
    public static final int resLowerV1 = 2130969536;
    public static final int resLowerV2 = 2130969588;

    public static final int resLowerW = 2130969433;
    public static final int resLowerW0 = 2130969485;
    public static final int resLowerW1 = 2130969537;
    public static final int resLowerW2 = 2130969589;

    public static final int resLowerX = 2130969434;
    public static final int resLowerX0 = 2130969486;
    public static final int resLowerX1 = 2130969538;
    public static final int resLowerX2 = 2130969590;

    public static final int resLowerY = 2130969435;
    public static final int resLowerY0 = 2130969487;
    public static final int resLowerY1 = 2130969539;
    public static final int resLowerY2 = 2130969591;

    public static final int resLowerZ = 2130969436;
    public static final int resLowerZ0 = 2130969488;
    public static final int resLowerZ1 = 2130969540;
    /**
     * resLowerZ2 at 2130969592 ends the lower-case 2 run, and resUpperA2 at 2130969593 follows
     * directly after it.
     */
    public static final int resLowerZ2 = 2130969592;

}
