/*
 * Holds only int constants and int arrays, with no logic. Each array is in strictly ascending
 * order, and the number after "Of" in its name is its length. The hex digits after "styleable" are
 * the array's first element written in hex. Each constant ending in "IndexN" holds N, a zero-based
 * position below the length of the array named by its prefix, so pairing the two picks one entry.
 * Not every position has such a constant, and many values recur across arrays.
 */
package res.ids;

public final class ResourceIdsLarge {
    /**
     * The index constants are declared interleaved across arrays; as compile-time constants their
     * order has no effect. Here styleable7f020031Of6[3] is 2130837639, which is also position 13
     * of styleable7f020031Of29.
     */
    public static final int styleable7f020031Of6Index3 = 3;
    /**
     * Index120 is the last position of the 121-entry array, so it selects 2130837832. An entry
     * inserted anywhere before it would push that value to position 121.
     */
    public static final int styleable01010057Of121Index120 = 120;
    /**
     * styleable01010002Of23 has a constant for all 23 positions. Positions 0 to 12 hold values
     * below 17 million and 13 to 22 values above 2 billion, and Index17 selects 2130837596.
     */
    public static final int styleable01010002Of23Index17 = 17;
    /**
     * styleable010100afOf29 has a constant for every position except 1, so its second entry,
     * 16843072, has no named index. Index19 selects 2130837774.
     */
    public static final int styleable010100afOf29Index19 = 19;
    public static final int styleable7f020031Of6Index4 = 4;
    public static final int styleable01010002Of23Index18 = 18;
    public static final int styleable010100afOf29Index20 = 20;
    public static final int styleable7f020031Of6Index5 = 5;
    /**
     * styleable7f020026Of1 has one entry, so Index0 is its only valid position and selects
     * 2130837542.
     */
    public static final int styleable7f020026Of1Index0 = 0;
    public static final int styleable01010002Of23Index19 = 19;
    public static final int styleable010100afOf29Index21 = 21;
    public static final int styleable01010002Of23Index20 = 20;
    public static final int styleable010100afOf29Index22 = 22;
    /**
     * styleable010100f2Of8 has a constant for each of its 8 positions. Its first entry, 16842994,
     * is also position 1 of styleable010100d0Of3.
     */
    public static final int styleable010100f2Of8Index0 = 0;
    /**
     * In styleable010101a5Of3, Index0 and Index1 select the two values below 17 million and Index2
     * selects 2130837543.
     */
    public static final int styleable010101a5Of3Index0 = 0;
    public static final int styleable01010002Of23Index21 = 21;
    public static final int styleable010100afOf29Index23 = 23;
    public static final int styleable010100f2Of8Index1 = 1;
    public static final int styleable010101a5Of3Index1 = 1;
    public static final int styleable01010002Of23Index22 = 22;
    public static final int styleable010100afOf29Index24 = 24;
    public static final int styleable010100f2Of8Index2 = 2;
    public static final int styleable010101a5Of3Index2 = 2;
    public static final int styleable010100afOf29Index25 = 25;
    public static final int styleable010100f2Of8Index3 = 3;
    /**
     * styleable010100aeOf9 has constants only for positions 1, 5, 7 and 8, which select 16843052,
     * 16843056, 2130837743 and 2130837770. Its position 0, 16842926, is also position 1 of
     * styleable01010057Of121.
     */
    public static final int styleable010100aeOf9Index1 = 1;
    public static final int styleable010100afOf29Index26 = 26;
    public static final int styleable010100f2Of8Index4 = 4;
    /**
     * styleable01010107Of3 has constants for all 3 positions, and Index0 selects 16843015.
     */
    public static final int styleable01010107Of3Index0 = 0;
    public static final int styleable010100aeOf9Index5 = 5;
    public static final int styleable010100afOf29Index27 = 27;
    public static final int styleable010100f2Of8Index5 = 5;
    public static final int styleable01010107Of3Index1 = 1;
    public static final int styleable010100aeOf9Index7 = 7;
    public static final int styleable010100afOf29Index28 = 28;
    public static final int styleable010100f2Of8Index6 = 6;
    public static final int styleable01010107Of3Index2 = 2;
    public static final int styleable010100aeOf9Index8 = 8;
    public static final int styleable010100f2Of8Index7 = 7;
    /**
     * styleable01010000Of5 has constants only for its two ends: Index0 selects 16842752 and Index4
     * selects 2130837792.
     */
    public static final int styleable01010000Of5Index0 = 0;
    /**
     * styleable010100afOf9 has a constant for each of its 9 positions and shares its first entry,
     * 16842927, with styleable010100afOf29. Its Index5 selects 2130837611, which is also position
     * 11 of styleable7f020031Of29.
     */
    public static final int styleable010100afOf9Index0 = 0;
    /**
     * styleable01010176Of3 has no Index1 constant. Index2 selects 2130837732, and Index0 selects
     * 16843126, which is also position 1 of styleable010100b2Of5.
     */
    public static final int styleable01010176Of3Index0 = 0;
    public static final int styleable01010000Of5Index4 = 4;
    /**
     * styleable01010119Of4 has constants for positions 1 to 3 only; its first entry, 16843033, has
     * none.
     */
    public static final int styleable01010119Of4Index1 = 1;
    public static final int styleable010100afOf9Index1 = 1;
    public static final int styleable01010176Of3Index2 = 2;
    public static final int styleable01010119Of4Index2 = 2;
    public static final int styleable010100afOf9Index2 = 2;
    /**
     * styleable010100d4Of3 has all 3 positions named, and Index1 selects 2130837556.
     */
    public static final int styleable010100d4Of3Index0 = 0;
    public static final int styleable01010119Of4Index3 = 3;
    public static final int styleable010100afOf9Index3 = 3;
    /**
     * Both positions of styleable7f0200e5Of2 are named, selecting 2130837733 and 2130837736.
     */
    public static final int styleable7f0200e5Of2Index0 = 0;
    public static final int styleable010100d4Of3Index1 = 1;
    public static final int styleable010100afOf9Index4 = 4;
    public static final int styleable7f0200e5Of2Index1 = 1;
    public static final int styleable010100d4Of3Index2 = 2;
    public static final int styleable01010142Of4Index0 = 0;
    public static final int styleable010100afOf9Index5 = 5;
    public static final int styleable01010142Of4Index1 = 1;
    public static final int styleable010100afOf9Index6 = 6;
    /**
     * styleable010100b2Of5 has all 5 positions named. Index4 selects 2130837741, which also sits
     * at position 22 of styleable7f020031Of29 and position 16 of styleable010100afOf29.
     */
    public static final int styleable010100b2Of5Index0 = 0;
    /**
     * styleable010100d0Of3 has all 3 positions named. Its Index0 value, 16842960, is also position
     * 1 of styleable0101000eOf6 and position 2 of styleable01010002Of23.
     */
    public static final int styleable010100d0Of3Index0 = 0;
    public static final int styleable01010142Of4Index2 = 2;
    public static final int styleable010100afOf9Index7 = 7;
    public static final int styleable010100b2Of5Index1 = 1;
    public static final int styleable010100d0Of3Index1 = 1;
    public static final int styleable01010142Of4Index3 = 3;
    public static final int styleable010100afOf9Index8 = 8;
    public static final int styleable010100b2Of5Index2 = 2;
    public static final int styleable010100d0Of3Index2 = 2;
    public static final int styleable010100b2Of5Index3 = 3;
    /**
     * styleable01010034Of7 has all 7 positions named. It shares only its first entry, 16842804,
     * with styleable01010034Of11.
     */
    public static final int styleable01010034Of7Index0 = 0;
    /**
     * styleable010100b3Of4 has only Index0 and Index3, and Index3 selects 16843137. Its first
     * entry, 16842931, is also the sole entry of styleable010100b3Of1.
     */
    public static final int styleable010100b3Of4Index0 = 0;
    public static final int styleable010100b2Of5Index4 = 4;
    public static final int styleable01010034Of7Index1 = 1;
    public static final int styleable010100b3Of4Index3 = 3;
    public static final int styleable01010034Of7Index2 = 2;
    /**
     * styleable01010095Of13 has constants for positions 0 to 5 and 10 to 12, and none for 6 to 9.
     * Index10 selects 16843692, Index11 selects 2130837627 and Index12 selects 2130837781; the
     * last two are also positions 7 and 10 of styleable01010034Of11.
     */
    public static final int styleable01010095Of13Index0 = 0;
    public static final int styleable01010034Of7Index3 = 3;
    public static final int styleable010102acOf2Index0 = 0;
    public static final int styleable01010095Of13Index1 = 1;
    public static final int styleable01010034Of7Index4 = 4;
    public static final int styleable010102acOf2Index1 = 1;
    public static final int styleable01010095Of13Index2 = 2;
    /**
     * styleable7f020031Of29 has constants for 18 of its 29 positions. Index7 selects 2130837601
     * and Index20 selects 2130837723. Positions 4 to 6, 8, 11, 16, 18, 19, 21, 23 and 24 have
     * none.
     */
    public static final int styleable7f020031Of29Index0 = 0;
    public static final int styleable01010034Of7Index5 = 5;
    public static final int styleable01010095Of13Index3 = 3;
    public static final int styleable7f020031Of29Index1 = 1;
    public static final int styleable01010034Of7Index6 = 6;
    /**
     * styleable0101000eOf6 has all 6 positions named. Its first five values recur in
     * styleable01010002Of23 at positions 1, 2, 4, 5 and 6, but its last, 16843232, does not.
     */
    public static final int styleable0101000eOf6Index0 = 0;
    public static final int styleable01010095Of13Index4 = 4;
    public static final int styleable7f020031Of29Index2 = 2;
    public static final int styleable0101000eOf6Index1 = 1;
    public static final int styleable01010095Of13Index5 = 5;
    public static final int styleable7f020031Of29Index3 = 3;
    /**
     * styleable01010034Of11 has constants for positions 1 to 6, 8 and 9, and none for 0, 7 or 10.
     * Index8 selects 2130837653.
     */
    public static final int styleable01010034Of11Index1 = 1;
    public static final int styleable0101000eOf6Index2 = 2;
    public static final int styleable01010095Of13Index10 = 10;
    public static final int styleable7f020031Of29Index7 = 7;
    public static final int styleable01010034Of11Index2 = 2;
    public static final int styleable0101000eOf6Index3 = 3;
    public static final int styleable01010095Of13Index11 = 11;
    public static final int styleable7f020031Of29Index9 = 9;
    public static final int styleable01010034Of11Index3 = 3;
    public static final int styleable0101000eOf6Index4 = 4;
    public static final int styleable01010095Of13Index12 = 12;
    public static final int styleable7f020031Of29Index10 = 10;
    public static final int styleable01010034Of11Index4 = 4;
    public static final int styleable0101000eOf6Index5 = 5;
    public static final int styleable7f020031Of29Index12 = 12;
    public static final int styleable01010034Of11Index5 = 5;
    public static final int styleable010100afOf29Index0 = 0;
    public static final int styleable7f020031Of29Index13 = 13;
    public static final int styleable01010034Of11Index6 = 6;
    public static final int styleable01010002Of23Index0 = 0;
    public static final int styleable010100afOf29Index2 = 2;
    public static final int styleable7f020031Of29Index14 = 14;
    public static final int styleable01010034Of11Index8 = 8;
    public static final int styleable01010002Of23Index1 = 1;
    public static final int styleable010100afOf29Index3 = 3;
    public static final int styleable7f020031Of29Index15 = 15;
    public static final int styleable01010034Of11Index9 = 9;
    public static final int styleable01010002Of23Index2 = 2;
    public static final int styleable010100afOf29Index4 = 4;
    public static final int styleable7f020031Of29Index17 = 17;
    public static final int styleable01010002Of23Index3 = 3;
    public static final int styleable010100afOf29Index5 = 5;
    public static final int styleable7f020031Of29Index20 = 20;
    /**
     * styleable01010057Of121 has constants only for positions 0, 1, 80 and 110 to 120. Index80
     * selects 2130837737 and Index110 selects 2130837821. Index111 to Index120 select the unbroken
     * run from 2130837823 to 2130837832.
     */
    public static final int styleable01010057Of121Index0 = 0;
    public static final int styleable01010002Of23Index4 = 4;
    public static final int styleable010100afOf29Index6 = 6;
    public static final int styleable7f020031Of29Index22 = 22;
    public static final int styleable01010057Of121Index1 = 1;
    public static final int styleable01010002Of23Index5 = 5;
    public static final int styleable010100afOf29Index7 = 7;
    public static final int styleable7f020031Of29Index25 = 25;
    public static final int styleable01010057Of121Index80 = 80;
    public static final int styleable01010002Of23Index6 = 6;
    public static final int styleable010100afOf29Index8 = 8;
    public static final int styleable7f020031Of29Index26 = 26;
    public static final int styleable01010057Of121Index110 = 110;
    public static final int styleable01010002Of23Index7 = 7;
    public static final int styleable010100afOf29Index9 = 9;
    public static final int styleable7f020031Of29Index27 = 27;
    public static final int styleable01010057Of121Index111 = 111;
    public static final int styleable01010002Of23Index8 = 8;
    public static final int styleable010100afOf29Index10 = 10;
    public static final int styleable7f020031Of29Index28 = 28;
    public static final int styleable01010057Of121Index112 = 112;
    public static final int styleable01010002Of23Index9 = 9;
    public static final int styleable010100afOf29Index11 = 11;
    public static final int styleable01010057Of121Index113 = 113;
    public static final int styleable01010002Of23Index10 = 10;
    public static final int styleable010100afOf29Index12 = 12;
    public static final int styleable010100b3Of1Index0 = 0;
    public static final int styleable01010057Of121Index114 = 114;
    public static final int styleable01010002Of23Index11 = 11;
    public static final int styleable010100afOf29Index13 = 13;
    public static final int styleable01010057Of121Index115 = 115;
    public static final int styleable01010002Of23Index12 = 12;
    public static final int styleable010100afOf29Index14 = 14;
    public static final int styleable0101013fOf1Index0 = 0;
    public static final int styleable01010057Of121Index116 = 116;
    public static final int styleable01010002Of23Index13 = 13;
    public static final int styleable010100afOf29Index15 = 15;
    public static final int styleable01010057Of121Index117 = 117;
    public static final int styleable01010002Of23Index14 = 14;
    public static final int styleable010100afOf29Index16 = 16;
    public static final int styleable7f020031Of6Index0 = 0;
    public static final int styleable01010057Of121Index118 = 118;
    public static final int styleable01010002Of23Index15 = 15;
    public static final int styleable010100afOf29Index17 = 17;
    public static final int styleable7f020031Of6Index2 = 2;
    public static final int styleable01010057Of121Index119 = 119;
    public static final int styleable01010002Of23Index16 = 16;
    public static final int styleable010100afOf29Index18 = 18;

    /**
     * Entries rise strictly, with no repeats. An entry added out of order or in the middle shifts
     * every later position, and each IndexN constant past it would then select a different value.
     */
    public static final int[] styleable7f020031Of29 = {
            2130837553,
            2130837554,
            2130837555,
            2130837597,
            2130837598,
            2130837599,
            2130837600,
            2130837601,
            2130837602,
            2130837605,
            2130837610,
            2130837611,
            2130837622,
            2130837639,
            2130837640,
            2130837641,
            2130837642,
            2130837643,
            2130837648,
            2130837651,
            2130837723,
            2130837730,
            2130837741,
            2130837744,
            2130837745,
            2130837772,
            2130837775,
            2130837802,
            2130837811,
    };

    /**
     * styleable010100b3Of1 and styleable0101013fOf1 each hold a single value, 16842931 and
     * 16843071, selected by their Index0 constants.
     */
    public static final int[] styleable010100b3Of1 = {
            16842931,
    };

    public static final int[] styleable0101013fOf1 = {
            16843071,
    };

    public static final int[] styleable7f020031Of6 = {
            2130837553,
            2130837554,
            2130837578,
            2130837639,
            2130837775,
            2130837811,
    };

    public static final int[] styleable010100f2Of8 = {
            16842994,
            2130837568,
            2130837569,
            2130837714,
            2130837715,
            2130837727,
            2130837761,
            2130837762,
    };

    public static final int[] styleable01010119Of4 = {
            16843033,
            2130837767,
            2130837800,
            2130837801,
    };

    public static final int[] styleable01010142Of4 = {
            16843074,
            2130837797,
            2130837798,
            2130837799,
    };

    public static final int[] styleable01010034Of7 = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667,
    };

    public static final int[] styleable01010034Of11 = {
            16842804,
            2130837548,
            2130837549,
            2130837550,
            2130837551,
            2130837552,
            2130837625,
            2130837627,
            2130837653,
            2130837711,
            2130837781,
    };

    /**
     * The first two entries lie below 17 million and the rest run upward from 2130837504 with
     * gaps. For example, 2130837517 is absent here but is position 13 of styleable01010002Of23.
     */
    public static final int[] styleable01010057Of121 = {
            16842839,
            16842926,
            2130837504,
            2130837505,
            2130837506,
            2130837507,
            2130837508,
            2130837509,
            2130837510,
            2130837511,
            2130837512,
            2130837513,
            2130837514,
            2130837515,
            2130837516,
            2130837518,
            2130837519,
            2130837520,
            2130837521,
            2130837522,
            2130837523,
            2130837524,
            2130837525,
            2130837526,
            2130837527,
            2130837528,
            2130837529,
            2130837530,
            2130837531,
            2130837532,
            2130837533,
            2130837534,
            2130837537,
            2130837538,
            2130837539,
            2130837540,
            2130837541,
            2130837547,
            2130837561,
            2130837562,
            2130837563,
            2130837564,
            2130837565,
            2130837566,
            2130837570,
            2130837571,
            2130837575,
            2130837576,
            2130837582,
            2130837583,
            2130837584,
            2130837585,
            2130837586,
            2130837587,
            2130837588,
            2130837589,
            2130837590,
            2130837591,
            2130837603,
            2130837607,
            2130837608,
            2130837609,
            2130837612,
            2130837614,
            2130837617,
            2130837618,
            2130837619,
            2130837620,
            2130837621,
            2130837641,
            2130837647,
            2130837712,
            2130837713,
            2130837716,
            2130837717,
            2130837718,
            2130837719,
            2130837720,
            2130837721,
            2130837722,
            2130837737,
            2130837738,
            2130837739,
            2130837740,
            2130837742,
            2130837748,
            2130837749,
            2130837750,
            2130837751,
            2130837754,
            2130837755,
            2130837756,
            2130837757,
            2130837764,
            2130837765,
            2130837779,
            2130837782,
            2130837783,
            2130837784,
            2130837785,
            2130837786,
            2130837787,
            2130837788,
            2130837789,
            2130837790,
            2130837791,
            2130837812,
            2130837813,
            2130837814,
            2130837815,
            2130837821,
            2130837823,
            2130837824,
            2130837825,
            2130837826,
            2130837827,
            2130837828,
            2130837829,
            2130837830,
            2130837831,
            2130837832,
    };

    public static final int[] styleable7f020026Of1 = {
            2130837542,
    };

    public static final int[] styleable010101a5Of3 = {
            16843173,
            16843551,
            2130837543,
    };

    public static final int[] styleable01010107Of3 = {
            16843015,
            2130837572,
            2130837573,
    };

    public static final int[] styleable010100afOf9 = {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130837611,
            2130837613,
            2130837726,
            2130837759,
    };

    public static final int[] styleable010100b3Of4 = {
            16842931,
            16842996,
            16842997,
            16843137,
    };

    public static final int[] styleable010102acOf2 = {
            16843436,
            16843437,
    };

    public static final int[] styleable0101000eOf6 = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232,
    };

    public static final int[] styleable01010002Of23 = {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130837517,
            2130837535,
            2130837536,
            2130837544,
            2130837596,
            2130837644,
            2130837645,
            2130837731,
            2130837758,
            2130837816,
    };

    public static final int[] styleable010100aeOf9 = {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130837743,
            2130837770,
    };

    public static final int[] styleable01010176Of3 = {
            16843126,
            16843465,
            2130837732,
    };

    public static final int[] styleable7f0200e5Of2 = {
            2130837733,
            2130837736,
    };

    public static final int[] styleable010100b2Of5 = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130837741,
    };

    public static final int[] styleable01010095Of13 = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            2130837627,
            2130837781,
    };

    public static final int[] styleable010100afOf29 = {
            16842927,
            16843072,
            2130837567,
            2130837579,
            2130837580,
            2130837597,
            2130837598,
            2130837599,
            2130837600,
            2130837601,
            2130837602,
            2130837723,
            2130837724,
            2130837725,
            2130837728,
            2130837729,
            2130837741,
            2130837772,
            2130837773,
            2130837774,
            2130837802,
            2130837803,
            2130837804,
            2130837805,
            2130837806,
            2130837807,
            2130837808,
            2130837809,
            2130837810,
    };

    public static final int[] styleable01010000Of5 = {
            16842752,
            16842970,
            2130837734,
            2130837735,
            2130837792,
    };

    public static final int[] styleable010100d4Of3 = {
            16842964,
            2130837556,
            2130837557,
    };

    public static final int[] styleable010100d0Of3 = {
            16842960,
            16842994,
            16842995,
    };
}
